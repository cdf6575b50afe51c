/*
 * Fingerprint callback that starts a FingerprintManager scan and reacts to its result. startAuth
 * starts the scan only when USE_FINGERPRINT is granted, and this object receives every callback.
 * Error, help and failure callbacks only show toasts. On success, VerifyBiometric posts an encoded
 * request to "verify/biometrics", stores the returned touch-ID factor in default
 * SharedPreferences, and, when the server's next step is "nextAccOverview", opens the accounts
 * screen chosen by the logged-in customer's geo and role.
 */
package com.ixbebex.arya3.screens.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.biometricResponse.BiometricResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;

    /**
     * Both are assigned only inside the network response handler; they are not set before then.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;

    // Constructor
    public FingerprintHandler(Context mContext) {
        context = mContext;
    }

    public void startAuth(FingerprintManager fingerprintManager,
                          FingerprintManager.CryptoObject cryptoObject) {

        CancellationSignal cancellationSignal = new CancellationSignal();
        // Without the permission the method returns silently and no scan starts.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Flags are 0 and the handler is null, so callbacks arrive on the main looper and go to
        // this object.
        fingerprintManager
                .authenticate(cryptoObject, cancellationSignal, 0, this, null);

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Shows the system's error text as given; no retry is started here.
        Toast.makeText(context,  "" + errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(context,  "Authentication failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Toast.makeText(context,  "" + helpString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {

        // Verification is asynchronous, so the toast below does not wait for the server's answer.
        VerifyBiometric();

        Toast.makeText(context, "Success!", Toast.LENGTH_LONG).show();
    }

    private void VerifyBiometric(){
        JSONObject mJsonObjectPram = new JSONObject();
        try {
            mJsonObjectPram.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same envelope as the other encoded requests: the encoded payload, the SHA-256 of the
        // shared key, and the data3 resource string.
        String encodedData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, mJsonObjectPram);
        String encKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.accumulate("data", encodedData);
            jsonParams.accumulate("data2", encKey);
            jsonParams.accumulate("data3", context.getResources().getString( R.string.data3) );
        } catch (JSONException e) {
        }

        String URL = context.getResources().getString(R.string.BASE_URL) + "verify/biometrics";
        VolleyUtils.requestPostJSON(URL, jsonParams, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                // Errors are only logged; the user gets no message and stays on the current
                // screen.
                Log.d("FingerPrintHandler","<<Error>>" + message);
            }

            @Override
            public void onResponse(Object response) {
                settings = PreferenceManager.getDefaultSharedPreferences(context);
                String decodedResponse = JwtSecurity.decodeToJSON("", response.toString());
                Log.d("FingerPrintHandler","<<Response>>");

                BiometricResponse biometricResponse = VolleyUtils.parseGsonResponse(decodedResponse, BiometricResponse.class);
                // An unparseable reply or a reply without response data stops here, before
                // anything is stored.
                if (biometricResponse == null || biometricResponse.getResponseData() == null) {
                    Log.d("FingerPrintHandler","<<Error>> empty response");
                    return;
                }

                String touchIDfactor = biometricResponse.getResponseData().getTouchIdFactor();
                String nextStep = biometricResponse.getResponseData().getNextStep();

                Log.d("FingerPrintHandler","<<NextStep>>" + nextStep);

                editor = settings.edit();
                // Concatenating with "" turns a null factor into the text "null" instead of
                // failing; commit writes synchronously.
                editor.putString("touchIdfactor", touchIDfactor + "");
                editor.commit();

                // Only "nextAccOverview" navigates; any other step, including null, stores the
                // factor and leaves the user where they are.
                if("nextAccOverview".equals(nextStep)){
                    // US customers with the CUMember role go to CUAccountOverView and all others
                    // go to AccountsActivity, using the static LoginActivity.loginResponse.
                    if ((LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))
                            &&(LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember"))){
                        Intent intent = new Intent(context, CUAccountOverView.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, AccountsActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
