/*
 * Screen for choosing the login role. Each of the two click handlers opens LoginActivity with a
 * "fromLogin" extra, sets a matching static Constants.userType value, and then finishes itself, so
 * back does not return here.
 */
package com.ixbebex.arya3.screens.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;

public class UserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);


    }

    public void customerLogin(View view) {
        Intent intent=new Intent(this,LoginActivity.class);
        intent.putExtra("fromLogin","customer");
        Constants.userType = "fromCustomer";
        startActivity(intent);
        finish();

    }

    public void bankEmployeeLogin(View view) {
        Intent intent=new Intent(this,LoginActivity.class);
        intent.putExtra("fromLogin","bank");
        Constants.userType = "fromBankUser";
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity together with every activity below it in the same
        // task, after the default back handling.
        finishAffinity();
    }
}
