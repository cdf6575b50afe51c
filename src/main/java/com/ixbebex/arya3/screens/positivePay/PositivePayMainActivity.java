/*
 * Acts as the positive pay hub: onCreate binds the buttons, rebuilds the shared
 * Constants.account_number map from the customer login response, and copies the login response to
 * NavigationActivity when launched from login. The buttons open the issued cheque input, file
 * import and history screens. The logout icon asks for confirmation, then closes this screen and
 * opens LoginActivity with a logout extra, while back simply finishes.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse.CustomerAccounts;
import com.ixbebex.arya3.screens.sidemenu.NavigationActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;

public class PositivePayMainActivity extends AppCompatActivity {

    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    ImageView logout_btn;
    Button btnIssued_Cheque_Input,btnIssued_Cheque_File_Import,btnHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positive_pay_main_activity);
        init();
        // Clearing first keeps the map to the accounts of the current login; each account number
        // maps to its transaction code type, and a repeated account number keeps the last value
        // put.
        Constants.account_number.clear();
        // Requires LoginActivity.positivePayCustLoginResponse to be filled before this screen
        // opens; if it or a nested part is null, this line throws a NullPointerException.
        for (CustomerAccounts account : LoginActivity.positivePayCustLoginResponse.getResponseData().getResult().getCustomerAccounts()) {
            Constants.account_number.put(account.getAccountNo(), account.getTransactionCodeType());
        }

        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("from")){
                // Only the value "login" triggers the copy; any other "from" value, or no extra,
                // leaves NavigationActivity.positivePayLoginResponse as it was.
                if (intent.getStringExtra("from").equals("login")){
                    NavigationActivity.positivePayLoginResponse = LoginActivity.positivePayLoginResponse;
                }
            }
        }
    }

    public void init(){
        imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);
        logout_btn = findViewById(R.id.logout_btn);
        btnIssued_Cheque_Input = findViewById(R.id.btnIssued_Cheque_Input);
        btnIssued_Cheque_File_Import = findViewById(R.id.btnIssued_Cheque_File_Import);
        btnHistory = findViewById(R.id.btnHistory);

        // Constants.userType must be non-null here, since equalsIgnoreCase is called on it.
        if(Constants.userType.equalsIgnoreCase("fromCustomer"))
            btnIssued_Cheque_File_Import.setVisibility(View.GONE);

        try {
            textViewBarTitle.setText("Positive Pay");

        } catch (Exception e) {
        }

        // Both branches set visibility explicitly, so the file import button ends VISIBLE for
        // every user type except "fromCustomer" in any letter case, for example "FROMCUSTOMER".
        if(Constants.userType.equalsIgnoreCase("fromCustomer")) {
            btnIssued_Cheque_File_Import.setVisibility(View.GONE);
        } else {
            btnIssued_Cheque_File_Import.setVisibility(View.VISIBLE);
        }

        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnIssued_Cheque_Input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PositivePayMainActivity.this,IssuedChequeInputActivity.class));
            }
        });

        btnIssued_Cheque_File_Import.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PositivePayMainActivity.this,IssuedFileImportActivity.class));
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PositivePayMainActivity.this, PositivePayHistoryActivity.class));
            }
        });

        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout goes through the confirmation dialog rather than leaving at once.
                DisplayAlertDialog("Do You Want To Exit?");
            }
        });
    }

    /**
     * This flag is read and reset only by backclickevent; onBackPressed below does not consult it.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // Back closes this screen directly, with no double-press check and no exit prompt.
        finish();
    }

    /**
     * The first call sets the flag and shows a toast, and a second call within 3000 ms opens the
     * exit dialog. For example, a press at 0 s shows the toast, one at 2 s opens the dialog, and
     * one at 4 s shows the toast again.
     */
    public void backclickevent() {
        if (doubleBackToExitPressedOnce) {
            DisplayAlertDialog("Do You Want To Exit?");
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the looper of the calling thread (the main thread for UI calls),
        // so the reset runs there after 3000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    public void DisplayAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), back or an outside tap cannot dismiss the dialog; only Yes or
        // No closes it.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // After finishing this screen, LoginActivity is started carrying the extra
                        // "forPosLogout" under the same key, which it can check to know it was
                        // opened by this logout.
                        finish();
                        Intent intent = new Intent(PositivePayMainActivity.this, LoginActivity.class);
                        intent.putExtra("forPosLogout","forPosLogout");
                        startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }

    public void minimizeApp() {
        // Starting the home intent brings the launcher to the front while this activity stays in
        // its task instead of finishing.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
