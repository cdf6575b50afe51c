/*
 * Collects a four-digit M-PIN through four single-character fields, plus a second row of four for
 * confirmation, and sends it to the server in one of three modes: registration, de-registration or
 * forgot-M-PIN. onCreate picks the mode from the intent extras and the stored validation factor,
 * and sets the titles to match. In de-registration mode it hides the confirmation row. One
 * MPINTextWatcher per field moves focus between the fields and rebuilds both PIN strings on every
 * edit. Once enough digits are present, the watcher calls the request method for the mode. On
 * success that method opens EnterOtpActivity with the OTP service value from the shared response
 * model.
 */
package com.ixbebex.arya3.screens.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.screens.enums.AlertType;
import com.ixbebex.arya3.serverobjects.MPINRegistrationResponseModel.MpinRegistrationResponseModel;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.CustomAlert;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MPINSetupActivity extends AppCompatActivity {
    public static final String TAG = MPINSetupActivity.class.getSimpleName();
    /**
     * Static, so one instance is shared by all three request methods. Each success handler
     * overwrites it, and the alert callback reads it afterwards to get otpForService.
     */
    public static MpinRegistrationResponseModel mpinRegistrationResponseModel;
    private ImageView backArrow;
    private TextView tittleBar;
    private EditText editTextOne, editTextTwo, editTextThree, editTextFour, editTextConfirmOne, editTextConfirmTwo, editTextConfirmThree, editTextConfirmFour;
    private boolean value = false;
    /**
     * Both builders are recreated from the field contents after every text change, so they always
     * reflect the current fields rather than a running history of keystrokes.
     */
    private StringBuilder mPin, confirmMPin;
    private TextView txtLoginAndForgetMpin, txtEnterNewMpin, txtConfirmMpin;
    private LinearLayout layoutConfirmMpin;
    /**
     * Read once from the launching intent in onCreate. Each flag is false when the extra is
     * absent.
     */
    private boolean fromForgetMpin;
    private boolean fromAccountsActivity,fromNavigationActivity;
    SharedPreferences.Editor editor;
    /**
     * Stored M-PIN validation factor, or null if none is saved. When it is non-empty and the
     * server enables login PIN, the screen switches to de-registration.
     */
    private String mpinFactor;
    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView, because findViewById can only find views once
        // the layout is inflated.
        setContentView(R.layout.activity_mpinsetup);
        initView();

        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mpinFactor = settings.getString(CommonUtil.mPinValidationFactor, null);

        // The forgot flag decides both the title here and, later in the watcher, which request to
        // send. It also prevents the de-registration switch below.
        fromForgetMpin = getIntent().getBooleanExtra("fromForgetMpin", false);
        fromAccountsActivity = getIntent().getBooleanExtra("fromAccountsActivity", false);
        fromNavigationActivity = getIntent().getBooleanExtra("fromNavigationActivity", false);

        if (fromForgetMpin) {
            tittleBar.setText("MPIN FORGET");
            txtLoginAndForgetMpin.setText("Forgot M-PIN");
        } else {
            tittleBar.setText(R.string.mpim_registeration);
        }

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // De-registration mode is entered only when the init response exists, login PIN is
        // enabled, a factor is stored and this is not the forgot flow. Hiding layoutConfirmMpin is
        // the signal the watcher later checks to choose de-registration.
        if (SplashScreenActivity.initResponse!=null && SplashScreenActivity.initResponse.getMPinConfig().getIsLoginPinEnabled()){
            if (mpinFactor != null && mpinFactor.length() > 0 && !fromForgetMpin) {
                tittleBar.setText("MPIN DE-REGISTRATION");
                txtEnterNewMpin.setText("Enter M-PIN");
                txtLoginAndForgetMpin.setText("DE-Registering M-PIN");
                txtConfirmMpin.setVisibility(View.GONE);
                layoutConfirmMpin.setVisibility(View.GONE);
            }
        }



        // Every field gets its own watcher instance, which holds the field it watches so
        // afterTextChanged can tell which field changed.
        editTextOne.addTextChangedListener(new MPINTextWatcher(editTextOne));
        editTextTwo.addTextChangedListener(new MPINTextWatcher(editTextTwo));
        editTextThree.addTextChangedListener(new MPINTextWatcher(editTextThree));
        editTextFour.addTextChangedListener(new MPINTextWatcher(editTextFour));

        editTextConfirmOne.addTextChangedListener(new MPINTextWatcher(editTextConfirmOne));
        editTextConfirmTwo.addTextChangedListener(new MPINTextWatcher(editTextConfirmTwo));
        editTextConfirmThree.addTextChangedListener(new MPINTextWatcher(editTextConfirmThree));
        editTextConfirmFour.addTextChangedListener(new MPINTextWatcher(editTextConfirmFour));
    }

    /**
     * Binds every view field used elsewhere. Every other method assumes these references are
     * already set.
     */
    private void initView() {
        txtEnterNewMpin = findViewById(R.id.txtEnterNewMpin);
        layoutConfirmMpin = findViewById(R.id.layoutConfirmMpin);
        txtConfirmMpin = findViewById(R.id.txtConfirmMpin);
        txtLoginAndForgetMpin = findViewById(R.id.txtLoginAndForgetMpin);
        backArrow = findViewById(R.id.imgBtnBackAddRecipients);
        tittleBar = findViewById(R.id.textViewBarTitle);
        editTextOne = findViewById(R.id.editTextOne);
        editTextTwo = findViewById(R.id.editTextTwo);
        editTextThree = findViewById(R.id.editTextThree);
        editTextFour = findViewById(R.id.editTextFour);
        editTextConfirmOne = findViewById(R.id.editTextConfirmOne);
        editTextConfirmTwo = findViewById(R.id.editTextConfirmTwo);
        editTextConfirmThree = findViewById(R.id.editTextConfirmThree);
        editTextConfirmFour = findViewById(R.id.editTextConfirmFour);

    }

    /**
     * Shared watcher for all eight digit fields. The view it is given is compared by id to decide
     * where focus goes next.
     */
    public class MPINTextWatcher implements TextWatcher {
        private View view;

        public MPINTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after each edit. It first moves focus according to the new length of the changed
         * field, then rebuilds both PIN strings and, when complete, triggers the request for the
         * current mode.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // A field that now holds one character hands focus forward. For example, typing 7 into
            // editTextOne moves focus to editTextTwo. editTextConfirmFour has no case because it
            // is the last field.
            if (s.length() == 1) {
                switch (view.getId()) {
                    case R.id.editTextOne:
                        editTextTwo.requestFocus();
                        break;
                    case R.id.editTextTwo:
                        editTextThree.requestFocus();
                        break;
                    case R.id.editTextThree:
                        editTextFour.requestFocus();
                        break;
                    case R.id.editTextFour:
                        // In de-registration mode the confirmation row is hidden, so focus stays
                        // on the fourth field.
                        if (layoutConfirmMpin.getVisibility() == View.VISIBLE)
                            editTextConfirmOne.requestFocus();
                        break;
                    case R.id.editTextConfirmOne:
                        editTextConfirmTwo.requestFocus();
                        break;
                    case R.id.editTextConfirmTwo:
                        editTextConfirmThree.requestFocus();
                        break;
                    case R.id.editTextConfirmThree:
                        editTextConfirmFour.requestFocus();
                        break;
                }
            } else if (s.length() == 0) {
                switch (view.getId()) {
                    // The first field has no predecessor, so clearing it leaves focus in place.
                    case R.id.editTextOne:
                        break;
                    case R.id.editTextTwo:
                        editTextOne.setEnabled(true);
                        editTextOne.requestFocus();
                        break;

                    case R.id.editTextThree:
                        editTextTwo.setEnabled(true);
                        editTextTwo.requestFocus();
                        break;
                    case R.id.editTextFour:
                        editTextThree.setEnabled(true);
                        editTextThree.requestFocus();
                        break;
                    case R.id.editTextConfirmOne:
                        editTextFour.setEnabled(true);
                        editTextFour.requestFocus();
                        break;
                    case R.id.editTextConfirmTwo:
                        editTextConfirmOne.setEnabled(true);
                        editTextConfirmOne.requestFocus();
                        break;
                    case R.id.editTextConfirmThree:
                        editTextConfirmTwo.setEnabled(true);
                        editTextConfirmTwo.requestFocus();
                        break;
                    case R.id.editTextConfirmFour:
                        editTextConfirmThree.setEnabled(true);
                        editTextConfirmThree.requestFocus();
                        break;
                }

            }
            // Concatenates the trimmed field texts. With 1, 2, 3 and an empty fourth field, mPin
            // is "123" (length 3) and no request is sent.
            mPin = new StringBuilder();
            confirmMPin = new StringBuilder();
            mPin.append(editTextOne.getText().toString().trim()).append(editTextTwo.getText().toString().trim())
                    .append(editTextThree.getText().toString().trim()).append(editTextFour.getText().toString().trim());
            confirmMPin.append(editTextConfirmOne.getText().toString().trim()).append(editTextConfirmTwo.getText().toString().trim())
                    .append(editTextConfirmThree.getText().toString().trim()).append(editTextConfirmFour.getText().toString().trim());

            // Once all four digits are in, register, de-register or reset the MPIN depending on the mode
            if (mPin.toString().length() == 4) {
                // Registration mode needs both rows complete. With 1234 entered, typing the last
                // confirmation digit 4 sends the request, while 1235 shows the mismatch toast
                // instead.
                if (!fromForgetMpin && layoutConfirmMpin.getVisibility() == View.VISIBLE) {
                    if (confirmMPin.toString().length() == 4) {
                        if (mPin.toString().equalsIgnoreCase(confirmMPin.toString())) {
                            registerMPIN(confirmMPin.toString());
                        } else {
                            Toast.makeText(MPINSetupActivity.this, "MPIN and Confirm MPIN did not match", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (!fromForgetMpin && layoutConfirmMpin.getVisibility() != View.VISIBLE) {
                    // In de-registration mode the four entered digits are sent as soon as the row
                    // is full, with no confirmation step.
                    deRegisterMpinCall(mPin.toString());
                } else {
                    // Forgot mode keeps the confirmation row visible, so a reset is sent only when
                    // both rows hold the same four digits.
                    if (fromForgetMpin) {
                        if (confirmMPin.toString().length() == 4) {
                            if (mPin.toString().equalsIgnoreCase(confirmMPin.toString())) {
                                forgetMpinCall(confirmMPin.toString());
                            } else {
                                Toast.makeText(MPINSetupActivity.this, "MPIN and Confirm MPIN did not match", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else if (fromNavigationActivity && mpinFactor==null){
                        if (confirmMPin.toString().length() == 4) {
                            if (mPin.toString().equalsIgnoreCase(confirmMPin.toString())) {
                                registerMPIN(confirmMPin.toString());
                            } else {
                                Toast.makeText(MPINSetupActivity.this, "MPIN and Confirm MPIN did not match", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends a registration request to BASE_URL + "register/mpin". On success it shows an alert,
     * then moves to OTP entry and clears the fields.
     */
    private void registerMPIN(String mPinNew) {

        ProgressDialog pDialog = new ProgressDialog(MPINSetupActivity.this);
        // Non-cancelable, so the user cannot leave or re-enter digits while the request is in
        // flight. Each callback dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Sending Request Please Wait...");
        pDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "register/mpin";

        // Inner payload holding the new M-PIN and the isEncrypted flag. The whole object is
        // encoded before sending, so none of it goes out in plain form.
        JSONObject jsonInp = new JSONObject();
        try {
            jsonInp.accumulate("mpin", mPinNew);
            jsonInp.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("URL", "<MPINRegistration>" + url);

        // The inner JSON is encoded with CommonUtil.encryptionKey, and the SHA-256 of that same
        // key travels alongside it.
        String encrypted = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInp);
        String hashKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        // Outer envelope: data carries the encoded payload, data2 the key hash and data3 a value
        // from string resources.
        JSONObject finalJson = new JSONObject();
        try {
            finalJson.accumulate("data", encrypted);
            finalJson.accumulate("data2", hashKey);
            finalJson.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both callbacks run asynchronously after this method returns, so the dialog and the
        // response model are handled inside them.
        VolleyUtils.requestPostJSON(url, finalJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("MPINRegistration", "onError: " + message);
                // Tries to read the error text as a ResponseFailed. If parsing yields null, the
                // raw message is shown instead of the server's message.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                pDialog.dismiss();
                if (responseFailed == null) {
                    CommonUtil.okAlert(MPINSetupActivity.this, message, () -> {
                    });
                } else {
                    CommonUtil.okAlert(MPINSetupActivity.this, responseFailed.getResponseData().getMessage(), () -> {
                    });
                }

                pDialog.hide();
            }

            @Override
            public void onResponse(Object response) {
                pDialog.dismiss();
                // The reply is decoded back into a JSON string and then mapped into the shared
                // static response model.
                String decryptedData = JwtSecurity.decodeToJSON("", response.toString());
                mpinRegistrationResponseModel = VolleyUtils.parseGsonResponse(decryptedData, MpinRegistrationResponseModel.class);
                if (decryptedData != null) {
                    // The OTP screen opens only after the user closes the success alert.
                    CommonUtil.showCustomAlert(MPINSetupActivity.this, mpinRegistrationResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, new CustomAlert() {
                        @Override
                        public void alertComplete() {
                            Intent i = new Intent(MPINSetupActivity.this, EnterOtpActivity.class);
                            i.putExtra("fromMpinSetupActivity", true);
                            i.putExtra("otpForService", mpinRegistrationResponseModel.getResponseData().getResponse().getOtpForService());
                            startActivity(i);
                            // Runs after startActivity, so the fields are already empty if the
                            // user comes back to this screen. The clear does not trigger a new
                            // request, because the rebuilt PIN is shorter than four digits.
                            clear();
                        }
                    });
                }
            }
        });
    }

    /**
     * Empties all eight fields. Each setText("") fires its watcher, which moves focus back one
     * field at a time, so the final requestFocus is what returns the cursor to the first digit.
     */
    private void clear() {
        editTextOne.setText("");
        editTextTwo.setText("");
        editTextThree.setText("");
        editTextFour.setText("");
        editTextConfirmOne.setText("");
        editTextConfirmTwo.setText("");
        editTextConfirmThree.setText("");
        editTextConfirmFour.setText("");
        editTextOne.requestFocus();
    }

    /**
     * Same encode, envelope and callback sequence as registerMPIN, but it posts to "forgot/mpin",
     * includes the validation factor and marks the OTP intent with fromMpinForgot. It does not
     * clear the fields afterwards.
     */
    private void forgetMpinCall(String mPinNew) {

        ProgressDialog pDialog = new ProgressDialog(MPINSetupActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Sending Request Please Wait...");
        pDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "forgot/mpin";

        JSONObject jsonInp = new JSONObject();
        try {
            jsonInp.accumulate("mpin", mPinNew);
            // The factor comes from CommonUtil.getMPinFactor rather than from the mpinFactor field
            // read in onCreate.
            jsonInp.accumulate("mPinValidationFactor", CommonUtil.getMPinFactor(MPINSetupActivity.this));
            jsonInp.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("URL", "<ForgotMPIN>" + url);

        String encrypted = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInp);
        String hashKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject finalJson = new JSONObject();
        try {
            finalJson.accumulate("data", encrypted);
            finalJson.accumulate("data2", hashKey);
            finalJson.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtils.requestPostJSON(url, finalJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("ForgotMPIN", "onError: " + message);
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                pDialog.dismiss();
                if (responseFailed == null) {
                    CommonUtil.okAlert(MPINSetupActivity.this, message, () -> {
                    });
                } else {
                    CommonUtil.okAlert(MPINSetupActivity.this, responseFailed.getResponseData().getMessage(), () -> {
                    });
                }

                pDialog.hide();
            }

            @Override
            public void onResponse(Object response) {
                pDialog.dismiss();
                String decryptedData = JwtSecurity.decodeToJSON("", response.toString());
                mpinRegistrationResponseModel = VolleyUtils.parseGsonResponse(decryptedData, MpinRegistrationResponseModel.class);
                if (decryptedData != null) {
                    CommonUtil.showCustomAlert(MPINSetupActivity.this, mpinRegistrationResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, new CustomAlert() {
                        @Override
                        public void alertComplete() {
                            Intent i = new Intent(MPINSetupActivity.this, EnterOtpActivity.class);
                            i.putExtra("fromMpinForgot", true);
                            i.putExtra("otpForService", mpinRegistrationResponseModel.getResponseData().getResponse().getOtpForService());
                            startActivity(i);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the single entered M-PIN with the validation factor to "deregister/mpin". It follows
     * the same request and callback pattern as the other two calls.
     */
    private void deRegisterMpinCall(String mPin) {
        ProgressDialog pDialog = new ProgressDialog(MPINSetupActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Sending Request Please Wait...");
        pDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "deregister/mpin";

        JSONObject jsonInp = new JSONObject();
        try {
            jsonInp.accumulate("mpin", mPin);
            jsonInp.accumulate("mPinValidationFactor", CommonUtil.getMPinFactor(MPINSetupActivity.this));
            jsonInp.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("URL", "<MPINDe-Registration>" + url);

        String encrypted = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInp);
        String hashKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject finalJson = new JSONObject();
        try {
            finalJson.accumulate("data", encrypted);
            finalJson.accumulate("data2", hashKey);
            finalJson.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtils.requestPostJSON(url, finalJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d(TAG, "onError: " + message);
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                pDialog.dismiss();
                if (responseFailed == null) {
                    CommonUtil.okAlert(MPINSetupActivity.this, message, () -> {
                    });
                } else {
                    CommonUtil.okAlert(MPINSetupActivity.this, responseFailed.getResponseData().getMessage(), () -> {
                    });
                }

                pDialog.hide();

            }

            @Override
            public void onResponse(Object response) {
                pDialog.dismiss();
                String decryptedData = JwtSecurity.decodeToJSON("", response.toString());
                mpinRegistrationResponseModel = VolleyUtils.parseGsonResponse(decryptedData, MpinRegistrationResponseModel.class);
                if (decryptedData != null) {
                    CommonUtil.showCustomAlert(MPINSetupActivity.this, mpinRegistrationResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, new CustomAlert() {
                        @Override
                        public void alertComplete() {
                            Intent i = new Intent(MPINSetupActivity.this, EnterOtpActivity.class);
                            // This extra key tells EnterOtpActivity which flow launched it. Each
                            // of the three methods sets a different key.
                            i.putExtra("fromMpinDe-Registration", true);
                            i.putExtra("otpForService", mpinRegistrationResponseModel.getResponseData().getResponse().getOtpForService());
                            startActivity(i);
                        }
                    });
                }
            }
        });
    }

}
