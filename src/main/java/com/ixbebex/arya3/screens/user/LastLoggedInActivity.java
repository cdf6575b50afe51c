/*
 * Shows the user id passed in the launching intent's userId extra, and lets the user start over
 * with another account. loginWithDifferentUser sets the differentUser preference to true, starts
 * LoginActivity with clear-top and then finishes this screen.
 */
package com.ixbebex.arya3.screens.user;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;

public class LastLoggedInActivity extends AppCompatActivity {
    TextView txtLastLoggedInUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_logged_in);
        txtLastLoggedInUserId = findViewById(R.id.txtLastLoggedInUserId);
        // A missing extra gives null, and setText with null shows an empty field.
        txtLastLoggedInUserId.setText(getIntent().getStringExtra("userId"));
    }

    public void loginWithDifferentUser(View view) {
        // commit writes the flag synchronously, unlike apply, so it is already stored when
        // LoginActivity starts.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("differentUser", true).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is reused and every
        // activity above it is closed, instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
