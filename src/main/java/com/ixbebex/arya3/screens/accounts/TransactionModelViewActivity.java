/*
 * Lets the user pick how transaction lists are laid out, by two separate routes. The standardView,
 * detailedView and basicView handlers store the choice locally under the modalViewSelected key in
 * the default shared preferences and close the screen at once. The select handlers instead call
 * updateTransactionViewType, which posts the chosen TransactionType to the server. On success it
 * records the type in CommonUtil and in the cached login response, then closes. settings is
 * assigned in onCreate, so no local handler may run before it.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.enums.TransactionType;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionModelViewActivity extends Activity {

    private TextView textViewBarTitle;
    private ImageButton imgBtnBackAddRecipients;
    private ProgressDialog progressDialog;
    private DrawerLayout mDrawerLayout;
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    public static final String MyPREFERENCES = "MyPrefs";

    private static final String TAG = TransactionModelViewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_model_view);

        imgBtnBackAddRecipients = findViewById(R.id.imgActionBarBack);
        textViewBarTitle = findViewById(R.id.txtTitle);
        textViewBarTitle.setText("TRANSACTION LAYOUT");
        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionModelViewActivity.this.finish();
            }
        });
        settings = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Each handler takes a View to fit the signature of a click handler. commit writes
     * synchronously, so the stored value is saved before this screen finishes.
     */
    public void standardView(View v) {
        editor = settings.edit();
        editor.putString("modalViewSelected", "standardView");
        editor.commit();
        Log.d("TransModelViewActivity", "<-->StandardView Clicked");
        this.finish();
    }

    public void detailedView(View v) {
        editor = settings.edit();
        editor.putString("modalViewSelected", "detailedView");
        editor.commit();
        Log.d("TransModelViewActivity", "<-->DetailedView Clicked");
        this.finish();
    }

    public void basicView(View v) {
        editor = settings.edit();
        editor.putString("modalViewSelected", "basicView");
        editor.commit();
        Log.d("TransModelViewActivity", "<-->BasicView Clicked");
        this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public void selectStandardConversationView(View view) {
        // Each select handler pairs the enum with the label written into the login response; for
        // example, the Detailed enum goes with the label "Detailed".
        updateTransactionViewType(TransactionType.Standard, "Standard");
    }

    public void selectDetailedconversationView(View view) {
        updateTransactionViewType(TransactionType.Detailed, "Detailed");
    }

    public void selectBasicView(View view) {
        updateTransactionViewType(TransactionType.Basic, "Basic");
    }

    private void updateTransactionViewType(final TransactionType transactionType, final String type) {
        // The dialog is not cancelable, so the user waits until one of the two callbacks dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = getResources().getString(R.string.BASE_URL) + "user/update/transactionViewType";
        JSONObject dataJson = new JSONObject();
        try {
            // The enum object itself goes into the body, and isEncrypted is always true. As with
            // the other requests, the body is encoded with the shared key and wrapped with the
            // key's hash and a resource string.
            dataJson.accumulate("viewType", transactionType);
            dataJson.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, dataJson);
        String encKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.accumulate("data", encData);
            requestJson.accumulate("data2", encKey);
            requestJson.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
        }


        Log.d(TAG, "updateTransactionViewType: URL : " + url);
        Log.d(TAG, "updateTransactionViewType: Request body :" + requestJson);
        VolleyUtils.requestPostJSON(url, requestJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d(TAG, "onError: " + message);
                progressDialog.dismiss();
                // On error the dialog is dismissed and the message shown, but the screen stays
                // open so another choice can be made.
                CommonUtil.okAlert(getApplicationContext(), message, () -> {
                });
            }

            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "onResponseTransactionViewType: " + response);
                progressDialog.dismiss();
                // Success updates both the in-memory view type and the cached login response, so
                // later screens reading either see the new choice. LoginActivity.loginResponse
                // must be non-null by this point.
                CommonUtil.transactionType = transactionType;
                LoginActivity.loginResponse.getResponseData().setTransactionViewType(type);
                TransactionModelViewActivity.this.finish();
            }
        });
        // This assignment runs as soon as the request is queued, before either callback, so the
        // in-memory type reflects the choice from the moment it is sent, whatever the server
        // replies.
        CommonUtil.transactionType = transactionType;
    }

    private void showAlert(String error) {
        Log.d("in show alert", "entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(TransactionModelViewActivity.this);
        builder.setMessage(error);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        Log.d("in show alert", "completed");
    }
}
