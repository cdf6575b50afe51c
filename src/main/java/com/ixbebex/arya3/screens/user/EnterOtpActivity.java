/*
 * Collects a one-time passcode typed one character per box, with the number of boxes (four to
 * eight) taken from the splash screen's init response, and posts it inside an encoded envelope to
 * a validation endpoint. Intent extras read in onCreate drive both the request (which endpoint,
 * whether a user id is sent) and what happens after a successful reply: saving or removing mPIN
 * preferences, setting a result code for the caller, opening another screen, or logging out. The
 * inner TextWatcher moves focus between the boxes as characters are typed or deleted. Box
 * visibility must be set before submission, because getOTP builds the code from the visible boxes
 * only.
 */
package com.ixbebex.arya3.screens.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auth0.jwt.internal.com.fasterxml.jackson.databind.ObjectMapper;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.enums.AlertType;
import com.ixbebex.arya3.serverobjects.MPINRegisterSuccessResponseModel.MpinRegisterSucessResponseModel;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterOtpActivity extends AppCompatActivity {

    private TextView tittleBar;
    private ImageView backArrow;
    private LinearLayout layoutOTP;
    private LinearLayout layoutMpinOTP;
    private EditText editTextOne;
    private EditText editTextTwo;
    private EditText editTextThree;
    private EditText editTextFour;
    private EditText editTextFive;
    private EditText editTextSix;
    private EditText editTextSeven;
    private EditText editTextEight;
    private String otp;
    private TextView txtMpinContinue;
    private TextView txtContinue;
    private boolean fromMpinSetupActivity;
    private boolean fromMpinForgot;
    private boolean fromCheckOrders;
    private boolean fromMpinDeRegistration;
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    /**
     * Holds the most recently parsed validation reply, so the alert callbacks that run after the
     * user taps OK read the same object the branch logic checked.
     */
    private MpinRegisterSucessResponseModel mpinRegisterSucessResponseModel;
    ImageView imgActionBarBack;
    private static final String TAG = "EnterOtpActivity";
    /**
     * A string from "4" to "8" compared literally in getEditTexts; any other value changes no
     * visibility, so the layout's own settings decide which boxes show.
     */
    private String otpLength;
    /**
     * Sent as "otpService" in the request; the value "forgotPassword", in any letter case,
     * switches to the forgot-password endpoint and adds "userId" to the payload.
     */
    String otpService = "";
    /**
     * Selects the success branch in onResponse once none of the mPIN flags is set; an empty value
     * falls into the final branch, which logs out and returns to login.
     */
    String from = "";
    String forgotPassOtpUserId = "";
    String from_forgotpassword_security_questions = "";
    private RelativeLayout layoutPopUpParent;
    /**
     * Static, so the check-order success message set in onResponse outlives this activity after it
     * finishes with result 101.
     */
    public static String orderChecksSuccess = "";
    String userID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole setup is in one try block: an exception at any step is printed, and the steps
        // after it, such as attaching the box watchers, do not run.
        try
        {
            setContentView(R.layout.activity_enter_otp);

            settings = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

            // Each extra is read only when present, so absent ones leave the empty-string defaults
            // that the later equalsIgnoreCase calls rely on.
            if(getIntent().hasExtra("otpForService"))
            {
                otpService = getIntent().getStringExtra("otpForService");
            }

            if(getIntent().hasExtra("from")){

                from=getIntent().getStringExtra("from");

            }
            if(getIntent().hasExtra("forgotPassOtpUserId")){
                forgotPassOtpUserId=getIntent().getStringExtra("forgotPassOtpUserId");

            }
            if(getIntent().hasExtra("from_forgotpassword_security_questions")){
                from_forgotpassword_security_questions=getIntent().getStringExtra("from_forgotpassword_security_questions");

            }

            if(getIntent().hasExtra("userId")){
                userID = getIntent().getStringExtra("userId");
            }

            Log.d("userId","userID:======>"+userID);

            fromMpinSetupActivity = getIntent().getBooleanExtra("fromMpinSetupActivity", false);
            fromMpinForgot = getIntent().getBooleanExtra("fromMpinForgot", false);
            // The key contains a hyphen, so the sender must use exactly "fromMpinDe-Registration"
            // for this flag to be set.
            fromMpinDeRegistration = getIntent().getBooleanExtra("fromMpinDe-Registration", false);

            txtMpinContinue = (TextView) findViewById(R.id.txtMpinContinue);
            txtContinue = (TextView) findViewById(R.id.txtContinue);
            layoutOTP = (LinearLayout) findViewById(R.id.layoutOTP);
            layoutMpinOTP = (LinearLayout) findViewById(R.id.layoutMpinOTP);
            // Kept as a local view because it is only needed here, to hide it in the mPIN branch
            // below.
            EditText edtEnterMpinOtp=(EditText)findViewById(R.id.edtEnterMpinOTP);
            editTextOne = findViewById(R.id.editTextOne);
            editTextTwo = findViewById(R.id.editTextTwo);
            editTextThree = findViewById(R.id.editTextThree);
            editTextFour = findViewById(R.id.editTextFour);
            editTextFive = findViewById(R.id.editTextFive);
            editTextSix = findViewById(R.id.editTextSix);
            editTextSeven = findViewById(R.id.editTextSeven);
            editTextEight = findViewById(R.id.editTextEight);


            tittleBar = (TextView) findViewById(R.id.textViewBarTitle);
            backArrow = (ImageView) findViewById(R.id.imgBtnBackAddRecipients);

            layoutPopUpParent=(RelativeLayout)findViewById(R.id.layoutPopUpParent);
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            tittleBar.setText("ONE TIME PASSWORD");

            // Reads the static init response populated by the splash screen; if it has not been
            // set, the call throws, the outer catch prints it and the watchers below are never
            // attached.
            otpLength = SplashScreenActivity.initResponse.getOtpLength();
            getEditTexts(otpLength);

            // Any one of the three mPIN flags swaps the visible continue button and shows the box
            // row in place of the single mPIN field.
            if (fromMpinSetupActivity || fromMpinDeRegistration || fromMpinForgot) {
                txtContinue.setVisibility(View.GONE);
                txtMpinContinue.setVisibility(View.VISIBLE);

                layoutOTP.setVisibility(View.VISIBLE);
                edtEnterMpinOtp.setVisibility(View.GONE);
            }
            editTextOne.requestFocus();
            // Every one of the eight boxes gets its own watcher, hidden ones included; each
            // watcher checks all boxes, not only the one it was created for.
            editTextOne.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextOne));
            editTextTwo.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextTwo));
            editTextThree.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextThree));
            editTextFour.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextFour));
            editTextFive.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextFive));
            editTextSix.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextSix));
            editTextSeven.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextSeven));
            editTextEight.addTextChangedListener(new EnterOtpActivity.TextWatcher(editTextEight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the boxes beyond the configured length and leaves boxes one to four alone, so for "6"
     * boxes one to six show and seven and eight are GONE. The otp field is filled only when the
     * checked box already has text, which is normally not the case when this runs from onCreate.
     */
    private void getEditTexts(String otpLength) {
        try {
            if (otpLength.equals("4")) {
                editTextFive.setVisibility(View.GONE);
                editTextSix.setVisibility(View.GONE);
                editTextSeven.setVisibility(View.GONE);
                editTextEight.setVisibility(View.GONE);
                if (editTextFour.getText().length() > 0) {
                    otp = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                            editTextFour.getText().toString();
                }
            } else if (otpLength.equals("5")) {
                editTextFive.setVisibility(View.VISIBLE);
                editTextSix.setVisibility(View.GONE);
                editTextSeven.setVisibility(View.GONE);
                editTextEight.setVisibility(View.GONE);
                if (editTextFive.getText().length() > 0) {
                    otp = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                            editTextFour.getText().toString() + editTextFive.getText().toString();
                }
            } else if (otpLength.equals("6")) {
                editTextFive.setVisibility(View.VISIBLE);
                editTextSix.setVisibility(View.VISIBLE);
                editTextSeven.setVisibility(View.GONE);
                editTextEight.setVisibility(View.GONE);
                if (editTextFour.getText().length() > 0) {
                    otp = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                            editTextFour.getText().toString() + editTextFive.getText().toString() + editTextSix.getText().toString();
                }
            } else if (otpLength.equals("7")) {
                editTextFive.setVisibility(View.VISIBLE);
                editTextSix.setVisibility(View.VISIBLE);
                editTextSeven.setVisibility(View.VISIBLE);
                editTextEight.setVisibility(View.GONE);
                if (editTextFour.getText().length() > 0) {
                    otp = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                            editTextFour.getText().toString() + editTextFive.getText().toString() + editTextSix.getText().toString() + editTextSeven.getText().toString();
                }
            } else if (otpLength.equals("8")) {
                editTextFive.setVisibility(View.VISIBLE);
                editTextSix.setVisibility(View.VISIBLE);
                editTextSeven.setVisibility(View.VISIBLE);
                editTextEight.setVisibility(View.VISIBLE);
                if (editTextFour.getText().length() > 0) {
                    otp = editTextOne.getText().toString() + editTextTwo.getText().toString() + editTextThree.getText().toString() +
                            editTextFour.getText().toString() + editTextFive.getText().toString() + editTextSix.getText().toString() + editTextSeven.getText().toString()
                            + editTextEight.getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks only boxes one to four for blanks; blanks in later visible boxes are not rejected
     * here, and getOTP simply contributes nothing for them.
     */
    public void submitOTP(View view) {
        try {
            String OTP1 = editTextOne.getText().toString().trim();
            String OTP2 = editTextTwo.getText().toString().trim();
            String OTP3 = editTextThree.getText().toString().trim();
            String OTP4 = editTextFour.getText().toString().trim();
            if (OTP1.equals("") || OTP2.equals("") || OTP3.equals("") || OTP4.equals("")) {
                Toast.makeText(this, "Please Enter the OTP", Toast.LENGTH_SHORT).show();
            } else {
                // The code passed on is rebuilt from the visible boxes rather than taken from the
                // otp field.
                validateOTP(getOTP());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void backToSecurityQuestions(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Concatenates the visible boxes in order and skips GONE ones, so the visibility set by
     * getEditTexts fixes the length. For length "5" with boxes holding 1, 2, 3, 4 and 5, the
     * result is "12345", and any text left in boxes six to eight is ignored.
     */
    private String getOTP() {
        StringBuilder sb = new StringBuilder();
        if (editTextOne.getVisibility() == View.VISIBLE) {
            sb.append(editTextOne.getText().toString());
        }
        if (editTextTwo.getVisibility() == View.VISIBLE) {
            sb.append(editTextTwo.getText().toString());
        }
        if (editTextThree.getVisibility() == View.VISIBLE) {
            sb.append(editTextThree.getText().toString());
        }
        if (editTextFour.getVisibility() == View.VISIBLE) {
            sb.append(editTextFour.getText().toString());
        }
        if (editTextFive.getVisibility() == View.VISIBLE) {
            sb.append(editTextFive.getText().toString());
        }
        if (editTextSix.getVisibility() == View.VISIBLE) {
            sb.append(editTextSix.getText().toString());
        }
        if (editTextSeven.getVisibility() == View.VISIBLE) {
            sb.append(editTextSeven.getText().toString());
        }
        if (editTextEight.getVisibility() == View.VISIBLE) {
            sb.append(editTextEight.getText().toString());
        }

        return sb.toString();

    }

    private void validateOTP(String otp) {
        try {
            // Not cancelable, so the user cannot dismiss it while the request runs; both callbacks
            // dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Sending Request Please Wait...");
            progressDialog.show();

            // Defaults to the general validation path; the forgot-password service replaces it
            // with its own path on the same base URL.
            String url = getResources().getString(R.string.BASE_URL) + "validate/otp";
            if (otpService.equalsIgnoreCase("forgotPassword")) {
                url = getResources().getString(R.string.BASE_URL) + "validate/forgot/password/otp";
            }
            // Builds the inner payload; userId is added only for the forgot-password service, and
            // a JSONException here is printed, leaving the fields added before it.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("otpService", otpService);
                if (otpService.equalsIgnoreCase("forgotPassword")) {
                    jsonObject.accumulate("userId", userID);
                }
                jsonObject.accumulate("otp", otp);
                jsonObject.accumulate("isEncrypted", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("URL", "MpinValidateOTP:========>" + url);

            Log.d("MpinValidateOTP Json ", "MpinValidateOTP:=========>" + otpService);
            //Encrypt
            String encodeData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
            String Sha256 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject encryption = new JSONObject();
            try {
                encryption.accumulate("data", encodeData);
                encryption.accumulate("data2", Sha256);
                encryption.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("MpinValidateOTP Json","Total_MpinValidateOTP:======>"+ encryption.toString());

            // The request is asynchronous: validateOTP returns at once, and all navigation happens
            // later in these callbacks.
            VolleyUtils.requestPostJSON(url, encryption, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    try
                    {
                        progressDialog.dismiss();
                        Log.d("MpinValidateOTP","onError:======>"+message);
                        // The error text is parsed as a failure model first; if it does not parse,
                        // the raw text is shown, and if it parses but carries no message, no alert
                        // is shown at all.
                        ResponseFailed fail = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                            if(fail == null) {
                            CommonUtil.okAlert(EnterOtpActivity.this,message,()->{});
                        } else {
                                String failedMsg = fail.getResponseData().getMessage();
                                if(failedMsg !=null) {
                                    CommonUtil.okAlert(EnterOtpActivity.this,failedMsg,()->{});
                                }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        Log.d("MpinValidateOTP","onError: "+message);
                    }
                }
                @Override
                public void onResponse(Object response) {
                    try
                    {
                        // Logs the raw reply before decoding; the finally block logs it again
                        // whatever happens.
                        Log.d("MpinValidateOTP","onError: "+response.toString());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Log.i(TAG, "onResponse otp validate: "+response.toString());
                    }
                    finally
                    {
                        Log.d("MpinValidateOTP","onError: "+response.toString());
                    }

                    Log.d(TAG,"onResponse otp validate:==+++=>"+response.toString());
                    // Dismissed before decoding, so a failure in decoding or parsing does not
                    // leave the blocking dialog on screen; the second dismiss on an already
                    // dismissed dialog has no further effect.
                    progressDialog.dismiss();
                    try {
                        progressDialog.dismiss();
                        Log.i(TAG, "onResponse otp validate: "+response.toString());

                        //Decrypt
                        String decodeData = JwtSecurity.decodeToJSON("",response.toString());
                        Log.i(TAG, "OTP Validation Response: " + decodeData);

                        mpinRegisterSucessResponseModel =VolleyUtils.parseGsonResponse(decodeData,MpinRegisterSucessResponseModel.class);

                        // A reply that does not parse leaves the model null, and then nothing is
                        // shown and the user stays on this screen.
                        if(mpinRegisterSucessResponseModel !=null) {

                            editor = settings.edit();

                            // The mPIN flags are tested before the from value, so any one of them
                            // decides the branch whatever from holds.
                            if(fromMpinSetupActivity) {

                                editor.putString(CommonUtil.mPinValidationFactor , mpinRegisterSucessResponseModel.getResponseData().getMPinValidationFactor());

                                // When the server reports a changed x-factor, the factor object is
                                // converted to a Map with Jackson and the entry keyed by the
                                // logged-in user name is saved.
                                if (mpinRegisterSucessResponseModel.getResponseData().getIsXfactorChanged().equalsIgnoreCase("true")) {

                                    Object xFactor = mpinRegisterSucessResponseModel.getResponseData().getXFactor();
                                    Map mpinResponseData = new ObjectMapper().convertValue(xFactor, Map.class);
                                    // If the map or the user name is null, no alert is shown and
                                    // no screen is opened, so the user stays here; only the
                                    // validation factor put above gets written.
                                    if (mpinResponseData != null) {
                                        if(LoginActivity.theUserName != null) {
                                            if(editor != null) {

                                                if (mpinResponseData.get(LoginActivity.theUserName) != null) {
                                                    Log.i(TAG, "onResponse theUserNameToString: received");
                                                    editor.putString(CommonUtil.XFACTOR, mpinResponseData.get(LoginActivity.theUserName).toString());
                                                }
                                                // Stores the user name under "userId" even when the
                                                // map has no entry for it, so that key is updated
                                                // whenever this inner block runs.
                                                editor.putString("userId", LoginActivity.theUserName);

                                                CommonUtil.okAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), () -> {
                                                    finish();
                                                    Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), AccountsActivity.class);
                                                    startActivity(intent);
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    CommonUtil.okAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), () -> {
                                        finish();
                                        Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), AccountsActivity.class);
                                        startActivity(intent);
                                    });
                                }
                                // Commits synchronously before the user taps OK, because the alert
                                // callbacks that navigate away run later.
                                editor.commit();
                            } else if(fromMpinDeRegistration) {
                                //remove mpin factor
                                editor.remove(CommonUtil.mPinValidationFactor);
                                editor.commit();
                                CommonUtil.okAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), () -> {
                                    finish();
                                    Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), AccountsActivity.class);
                                    startActivity(intent);
                                });
                            } else if(fromMpinForgot) {
                                // Clears the static forgot-mPIN flag on LoginActivity and opens
                                // the login screen at once, without an alert.
                                LoginActivity.forgotMPIN = false;
                                finish();
                                Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                            } else if(from.equalsIgnoreCase("checkOrders")) {

                                // A top-level status other than 200 shows nothing. Status codes
                                // 780, 785, 787 and 2420 take the in-progress alert; any other
                                // code is treated as success.
                                if(mpinRegisterSucessResponseModel.getStatus() == 200) {
                                    if (mpinRegisterSucessResponseModel.getResponseData().getStatus().getStatusCode().equalsIgnoreCase("780") ||
                                            mpinRegisterSucessResponseModel.getResponseData().getStatus().getStatusCode().equalsIgnoreCase("785") ||
                                            mpinRegisterSucessResponseModel.getResponseData().getStatus().getStatusCode().equalsIgnoreCase("787") ||
                                            mpinRegisterSucessResponseModel.getResponseData().getStatus().getStatusCode().equalsIgnoreCase("2420")) {

                                        // The in-progress result depends on the login geo: "IN"
                                        // gives 102 and "US" gives 103; any other geo shows no
                                        // alert and does not finish.
                                        if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN") ){
                                            CommonUtil.okAlert(EnterOtpActivity.this,getResources().getString(R.string.orderchequeisinprogress_orderchequebook),()->{
                                                setResult(102);
                                                finish();
                                            });
                                        }else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")){
                                            CommonUtil.okAlert(EnterOtpActivity.this,getResources().getString(R.string.orderchequeisinprogress_orderchequebook),()->{
                                                setResult(103);
                                                finish();
                                            });
                                        }
                                    } else {
                                        // The result is set before the alert so it is already in
                                        // place when the callback finishes the activity.
                                        setResult ( 101 );
                                        orderChecksSuccess=mpinRegisterSucessResponseModel.getResponseData().getMessage ();
                                        CommonUtil.showCustomAlert(EnterOtpActivity.this,mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS,() -> {
                                                    finish();
                                                }
                                        );
                                    }
                                }
                            } else if (from.equalsIgnoreCase("stopPayments")) {
                                // Stop-payment success sets result 301 only when the user
                                // dismisses the alert.
                                CommonUtil.showCustomAlert(EnterOtpActivity.this,mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS,() -> {
                                            setResult(301);
                                            finish();
                                        }
                                );

                            }
                            else if(from.equalsIgnoreCase("forgotPasswordCaptchaActivity")){
                                // Returns to login with the "forgot" extra after the user
                                // dismisses the alert.
                                CommonUtil.showCustomAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, () -> {
                                    finish();
                                    Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), LoginActivity.class);
                                    intent.putExtra("forgot", "forgot");
                                    startActivity(intent);
                                });
                            } else if(from.equalsIgnoreCase("passwordSetupActivity")){
                                // Opens the accounts screen with the same "forgot" extra.
                                CommonUtil.showCustomAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, () -> {
                                    finish();
                                    Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), AccountsActivity.class);
                                    intent.putExtra("forgot","forgot");
                                    startActivity(intent);
                                });

                            }
                            else if(from.equalsIgnoreCase("PasswordSetupActivityFirstTime")){
                                // Matched case-insensitively like every from comparison, so
                                // "passwordsetupactivityfirsttime" also lands here.
                                CommonUtil.showCustomAlert(EnterOtpActivity.this,mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS,() -> {
                                            finish();
                                            Intent intnt = new Intent(EnterOtpActivity.this.getApplicationContext(),AccountsActivity.class);
                                            startActivity(intnt);
                                        }
                                );
                            } else if (!from.equalsIgnoreCase("checkOrders") && !from.equalsIgnoreCase("stopPayments")) {
                                CommonUtil.showCustomAlert(EnterOtpActivity.this, mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS, () -> {
                                    aryaLogOut();
                                    finish();
                                    Intent intent = new Intent(EnterOtpActivity.this.getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                });
                            } else if (from.equalsIgnoreCase("PasswordSetupActivityFirstTime")){
                                CommonUtil.showCustomAlert(EnterOtpActivity.this,mpinRegisterSucessResponseModel.getResponseData().getMessage(), AlertType.SUCCESS,() -> {
                                            finish();
                                            Intent intnt = new Intent(EnterOtpActivity.this.getApplicationContext(),AccountsActivity.class);
                                            startActivity(intnt);
                                        }
                                );
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves focus forward when a digit is typed and backward when a box is cleared
    public class TextWatcher implements android.text.TextWatcher {

        /**
         * The view argument is not stored; focus moves are worked out from all eight boxes each
         * time.
         */
        public TextWatcher(View view) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Forward case: the checks run in order and the last requestFocus wins. With boxes one
            // and two filled and the rest empty, focus goes to two and then three, ending on
            // three. A request for a GONE box is refused by the view, so focus stays where the
            // last visible request left it.
            if (s.length() == 1) {
                if (editTextOne.length() == 1) {
                    editTextTwo.requestFocus();
                }
                if (editTextTwo.length() == 1) {
                    editTextThree.requestFocus();
                }
                if (editTextThree.length() == 1) {
                    editTextFour.requestFocus();
                }
                if (editTextFour.length() == 1) {
                    editTextFive.requestFocus();
                }
                if (editTextFive.length() == 1) {
                    editTextSix.requestFocus();
                }
                if (editTextSix.length() == 1) {
                    editTextSeven.requestFocus();
                }
                if (editTextSeven.length() == 1) {
                    editTextEight.requestFocus();
                }
            } else if (s.length() == 0) {

                if (editTextEight.length() == 0) {
                    editTextSeven.requestFocus();
                }
                if (editTextSeven.length() == 0) {
                    editTextSix.requestFocus();
                }
                if (editTextSix.length() == 0) {
                    editTextFive.requestFocus();
                }
                if (editTextFive.length() == 0) {
                    editTextFour.requestFocus();
                }
                if (editTextFour.length() == 0) {
                    editTextThree.requestFocus();
                }
                if (editTextThree.length() == 0) {
                    editTextTwo.requestFocus();
                }
                if (editTextTwo.length() == 0) {
                    editTextOne.requestFocus();
                }
            }

        }
    }

    /**
     * On each press it clears focus and hides the keyboard when the touch falls outside the
     * focused EditText. The event is always handed to the superclass, so taps still reach their
     * views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v;

        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() instanceof EditText) {
                v=getCurrentFocus ();
                Rect outRect = new Rect ();
                v.getGlobalVisibleRect (outRect);
                // Compares raw screen coordinates with the view's global visible rectangle, so
                // both are in screen space.
                if (!outRect.contains ((int) ev.getRawX (), (int) ev.getRawY ())) {
                    v.clearFocus ();
                    Log.i("LoginActivity", "(error!=null) : 1234546789");
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService (INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow ( v.getWindowToken (),0 );
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends an encoded logout request with only the isEncrypted flag, in the same three-field
     * envelope as validateOTP. Its outcome affects nothing else: the reply is logged and decoded,
     * and the dialog is dismissed in either callback.
     */
    private void aryaLogOut() {

        try {
            String url = getResources().getString(R.string.BASE_URL) + "logout";

            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Logging Out Please Wait....");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("isEncrypted", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //Encrypt
            String encodeData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
            String Sha256 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject encryption = new JSONObject();
            try {
                encryption.accumulate("data", encodeData);
                encryption.accumulate("data2", Sha256);
                encryption.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) {
            }
            Log.d("Final Json Data", "" + encryption.toString());

            // Runs asynchronously; it is called just before this activity finishes, so the
            // callbacks may run after the screen is gone.
            VolleyUtils.requestPostJSON(url, encryption, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    Log.d("LogoutError", "" + message);
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Object response) {

                    Log.d("Logout Response", "" + response.toString());

                    //Decrypt
                    JwtSecurity.decodeToJSON("", response.toString());

                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
