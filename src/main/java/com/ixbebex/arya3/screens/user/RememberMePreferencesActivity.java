/*
 * Lets the user switch off remembered-device login and switch biometric login on or off. Both
 * settings are stored as SharedPreferences strings under CommonUtil.XFACTOR and
 * CommonUtil.TOUCHFACTOR. Each switch starts checked when its key holds something other than the
 * default "null". Turning biometric on launches TouchIdTermsActivity for a result, and
 * onActivityResult then either calls verifyBiometric, which posts to verify/biometrics and stores
 * the returned touch-id factor and user id, or unchecks the switch. Turning biometric off only
 * removes the stored factor.
 */
package com.ixbebex.arya3.screens.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.serverobjects.biometricResponse.BiometricResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RememberMePreferencesActivity extends AppCompatActivity {
    private static final String TAG = RememberMePreferencesActivity.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to pick out the terms screen's result.
     */
    private static final int TOUCH_ID_TERMS = 1;
    SharedPreferences settings;
    Switch switchRememberMe, switchBiometric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember_me_preferences);
        // The application's default preferences, the same store LastLoggedInActivity and
        // CommonUtil.getMPinFactor use.
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        switchRememberMe = findViewById(R.id.switchRememberMe);
        switchBiometric = findViewById(R.id.switchBiometric);

        // a device is remembered only through the security questions, so here it can only be forgotten
        switchRememberMe.setChecked(!settings.getString(CommonUtil.XFACTOR, "null").equals("null"));
        // An unset key reads as the default string "null", so the switch starts unchecked and,
        // being disabled, stays off. A stored value that is literally the text "null" counts the
        // same way.
        switchRememberMe.setEnabled(switchRememberMe.isChecked());
        switchRememberMe.setOnClickListener(view -> {
            // A click can only take the switch from checked to unchecked, because it is disabled
            // otherwise, so the factor is removed without checking the new state. Disabling the
            // switch afterwards stops the user from turning it back on.
            settings.edit().remove(CommonUtil.XFACTOR).commit();
            switchRememberMe.setEnabled(false);
        });

        // The switch is hidden unless the caller passes isTouchAvailable as true; a missing extra
        // also hides it.
        switchBiometric.setVisibility(getIntent().getBooleanExtra("isTouchAvailable", false) ? View.VISIBLE : View.GONE);
        // Same "null"-default test as the remember-me switch, this time against the touch-id
        // factor.
        switchBiometric.setChecked(!settings.getString(CommonUtil.TOUCHFACTOR, "null").equals("null"));
        switchBiometric.setOnClickListener(view -> {
            // CompoundButton toggles before its click listener runs, so isChecked here is the new
            // state, and checked means the user asked to turn biometrics on.
            if (switchBiometric.isChecked()) {
                Intent intent = new Intent(this, TouchIdTermsActivity.class);
                intent.putExtra("fromRememberMePrefs", true);
                // The switch stays checked while the terms screen is open; onActivityResult
                // unchecks it unless the result is RESULT_OK.
                startActivityForResult(intent, TOUCH_ID_TERMS);
            } else {
                // Only the factor is removed; the userId that verifyBiometric stored alongside it
                // stays in preferences.
                settings.edit().remove(CommonUtil.TOUCHFACTOR).commit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code pass through untouched.
        if (requestCode == TOUCH_ID_TERMS) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK leads on to the server call, and the switch stays checked unless
                // that call reports an error.
                verifyBiometric();
            } else {
                // Cancel, back or any other result undoes the early check; nothing had been
                // written to preferences yet.
                switchBiometric.setChecked(false);
            }
        }
    }

    // the finger was recognised on the terms screen: the server issues the touch-id factor that fingerprint login sends
    private void verifyBiometric() {
        // The payload holds just isEncrypted set to true. It is encoded with the session's
        // CommonUtil.encryptionKey into the data field below.
        JSONObject jsonObject = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            jsonObject.accumulate("isEncrypted", true);
            // data carries the encoded payload, data2 carries a SHA-256 of the same key, and data3
            // carries a string resource.
            body.accumulate("data", JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject));
            body.accumulate("data2", JwtSecurity.SHA256(CommonUtil.encryptionKey));
            body.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is the BASE_URL resource followed by verify/biometrics, and the outcome
        // comes back only through the listener below.
        VolleyUtils.requestPostJSON(getResources().getString(R.string.BASE_URL) + "verify/biometrics", body, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d(TAG, "verify/biometrics error " + message);
                // On error no factor has been stored, so unchecking the switch keeps it in step
                // with preferences.
                switchBiometric.setChecked(false);
            }

            @Override
            public void onResponse(Object response) {
                // The reply is decoded by JwtSecurity.decodeToJSON and then mapped onto
                // BiometricResponse by VolleyUtils.parseGsonResponse.
                BiometricResponse biometricResponse = VolleyUtils.parseGsonResponse(JwtSecurity.decodeToJSON("", response.toString()), BiometricResponse.class);
                // The touch-id factor and CommonUtil.username (as userId) go into one edit with
                // one commit, so both keys are written together. The switch is already showing
                // checked.
                settings.edit().putString(CommonUtil.TOUCHFACTOR, biometricResponse.getResponseData().getTouchIdFactor())
                        .putString("userId", CommonUtil.username).commit();
            }
        });
    }
}
