/*
 * Guides a user through setting or changing a password against limits read from the login policy,
 * checks the new password live as it is typed, and then posts it to the server. onCreate reads the
 * minimum counts from LoginActivity.policyresponse, hides rules whose minimum is zero, and
 * rearranges the screen according to intent extras. MyTextWatcher feeds each edit of the new
 * password into passwordValidation, which sets the rule flags that isPasswordValidated combines
 * and the shared score that passwordStrength draws as bars. There are two submit paths:
 * changePassword posts the current and new passwords to change/password, while the Continue button
 * either hands off to the security questions screen or calls continueFirstTimeLogin for
 * first/change. Each request body is wrapped the same way, and replies are routed to alerts, the
 * OTP screen, or an account overview chosen from LoginActivity.loginResponse.
 */
package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.mfafailed.MfaFailed;
import com.ixbebex.arya3.serverobjects.passwordSetupResponse.PasswordSetupResponse;
import com.ixbebex.arya3.utils.CommonAlertWithActions;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validation state lives in plain fields that listeners change on the main thread. The flags and
 * counters below are shared between MyTextWatcher, passwordValidation and the submit handlers, so
 * any new code path must leave them consistent with the new-password text.
 */
public class PasswordSetupActivity extends AppCompatActivity {

    public static final String TAG = "PasswordSetupActivity";

    TextInputLayout temporaryPasswordWrapper, newPasswordWrapper, confirmNewPasswordWrapper;

    EditText editTextTemporaryPassword, editTextNewPassword, editTextConfirmNewPassword;

    TextView oneUppercaseTextview, oneLowerCaseTextview, oneNumberTextview,
            oneSpecialCharacterTextview, strengthTextview, minimumcharactersTextview;

    LinearLayout passwordValidationsLinearLayout;
    LinearLayout linearLayoutSubmitPasswordSetup;
    LinearLayout linearLayoutCancelContinuePasswordSetup;

    TextView txtViewCancelPasswordSetup, textViewContinuePasswordSetup;

    String changePasswordUrl;
    /**
     * Used only by continueFirstTimeLogin, where both response callbacks dismiss it;
     * changePassword and aryaLogOut build their own local dialogs.
     */
    ProgressDialog progressDialog;
    ImageView imgActionBarBack;

    View firstView, secondView, thirdView, fourthView;
    /**
     * Loaded once in onCreate and reused for every shake that marks an input error.
     */
    Animation shake;

    /**
     * These gate the error checks in afterTextChanged. Each branch sets its flag back to true
     * after checking, so the check runs on every edit of that field.
     */
    Boolean tempPassError = true, newPassError = true, confirmNewPassError = true;
    String sMessage = "";
    /**
     * One flag per policy rule; true means the rule is met or has a zero minimum.
     * showHideRestrictions presets the zero-minimum ones, passwordValidation recomputes the four
     * character-class flags, and onTextChanged owns is8Characters. isPasswordValidated needs all
     * five.
     */
    Boolean isUppercase=false,isLowercase=false,isNumber = false,isSpecialCharacter = false,is8Characters = false;
    Vibrator vibe;
    /**
     * count is the strength score (0 to 5) passed to passwordStrength. numberCount, upperCount,
     * lowerCount and specialCharCount tally calls that matched each pattern. minimumCharCount,
     * minimumNumberCount, upperCaseCount, lowerCaseCount and specialCharacterCount hold the parsed
     * policy limits. upperCase and lowerCase are per-call letter tallies that passwordValidation
     * resets itself.
     */
    int count = 0,numberCount = 0, upperCount = 0, lowerCount=0, specialCharCount = 0, minimumCharCount = 0,
            minimumNumberCount = 0, upperCaseCount = 0, lowerCaseCount = 0, specialCharacterCount = 0, upperCase = 0, lowerCase = 0;

    /**
     * Holds the most recent timed alert. Both showCustomAlert overloads overwrite it, and their
     * delayed runnables read this field, not a local, when deciding whether to dismiss.
     */
    AlertDialog al;
    TextView txtSuccessMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setup);
        // This must run first, because the policy block below writes into the rule TextViews that
        // initViews looks up.
        initViews();

        // Without a policy response every minimum stays 0, so showHideRestrictions hides all five
        // rule labels and marks each rule as met.
        if (LoginActivity.policyresponse!=null&&LoginActivity.policyresponse.getResponseData()!=null) {

            // Integer.parseInt throws NumberFormatException if the policy sends a null or
            // non-numeric limit, which would end onCreate here.
            minimumCharCount = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumLength());
            minimumNumberCount = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumNumericChars());
            upperCaseCount = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumUpperCaseChars());
            lowerCaseCount = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumLowerCaseChars());
            specialCharacterCount = Integer.parseInt(LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumSpecialChars());

            // The labels show the raw policy strings after a bullet; for a minimum length of 8 the
            // first reads "• 8 characters minimum".
            minimumcharactersTextview.setText("\u2022" + " " + LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumLength() + " characters minimum");
            oneNumberTextview.setText("\u2022" + " atleast " + LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumNumericChars() + " number(s)");
            oneUppercaseTextview.setText("\u2022" + " atleast " + LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumUpperCaseChars() + " uppercase character(s)");
            oneLowerCaseTextview.setText("\u2022" + " atleast " + LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumLowerCaseChars() + " lowercase character(s)");
            oneSpecialCharacterTextview.setText("\u2022" + " atleast " + LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumSpecialChars() + " special character(s) (ex. $#*@)");

        }else {
            Log.i(TAG, "policyresponse is null: ");
        }


        // This runs after the limits are parsed so it sees the real minimums rather than the field
        // defaults of 0.
        showHideRestrictions();

        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // load the animation
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View customView = getSupportActionBar().getCustomView();

        imgActionBarBack = (ImageView) customView.findViewById(R.id.imgActionBarBack);
        // The custom action bar's back image only finishes this screen; unlike onBackPressed, it
        // never reopens LoginActivity.
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView txtViewTitle = (TextView) customView.findViewById(R.id.txtTitle);
        txtViewTitle.setText("PASSWORD SETUP");
        txtViewTitle.setGravity(Gravity.CENTER);

        // Both navigation entries relabel the first field, which otherwise takes a temporary
        // password.
        if (getIntent().hasExtra("fromNavigation")) {
            temporaryPasswordWrapper.setHint("Current Password");
        }

        if (getIntent().hasExtra("fromAccountsActivity")) {
            temporaryPasswordWrapper.setHint("Current Password");
        }

        // First-time setup hides the current-password field and the Submit row and shows
        // Cancel/Continue, so that flow is driven only by the Continue button below.
        if (getIntent().hasExtra("fromUserIDSetup")) {
            linearLayoutSubmitPasswordSetup.setVisibility(View.GONE);
            linearLayoutCancelContinuePasswordSetup.setVisibility(View.VISIBLE);
            temporaryPasswordWrapper.setVisibility(View.GONE);
        }


        changePasswordUrl = getString(R.string.BASE_URL) + "change/password";

        // Each field gets its own watcher instance, which switches on the view id to decide what
        // to do.
        editTextTemporaryPassword.addTextChangedListener(new MyTextWatcher(editTextTemporaryPassword));
        editTextNewPassword.addTextChangedListener(new MyTextWatcher(editTextNewPassword));
        editTextConfirmNewPassword.addTextChangedListener(new MyTextWatcher(editTextConfirmNewPassword));

        editTextNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the new-password field brings back the rules panel that the Next key or
                // a confirmation touch may have hidden.
                passwordValidationsLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        // Pressing Next on the keyboard hides the rules panel; returning false lets the keyboard
        // still move focus to the next field.
        editTextNewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Log.d("Pass SetUp Activity", "editText new PassOnEditorList Invoked");
                    passwordValidationsLinearLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // This runs on every touch event (down, move and up), not once per tap. While the new
        // password fails isPasswordValidated, each event shakes, vibrates and sets the error.
        // Returning false keeps normal touch handling, so the confirmation field still takes focus
        // either way.
        editTextConfirmNewPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("Pass SetUp Activity", "editText Confirm PassOnClick Invoked");
                //here Has to validate the newPassWord First
             if(isPasswordValidated()){
                 passwordValidationsLinearLayout.setVisibility(View.GONE);
                 editTextConfirmNewPassword.requestFocus();
             }else {
                 passwordValidationsLinearLayout.setVisibility(View.VISIBLE);
                 newPasswordWrapper.startAnimation(shake);
                 vibe.vibrate(50);
                 newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
             }
                return false;
            }
        });


        // Cancel asks for confirmation. A user who came from the accounts screen is logged out:
        // the logout request is sent and this screen finishes without waiting for the reply.
        // Anyone else is sent back to LoginActivity.
        txtViewCancelPasswordSetup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                CommonUtil.alertWithActions(PasswordSetupActivity.this, "Are you sure you want to cancel user setup? All entered details will be lost.", "YES", "NO", new CommonAlertWithActions() {
                    @Override
                    public void actionYes() {
                        if (getIntent().hasExtra("fromAccountsActivity")) {
                            aryaLogOut();
                            finish();
                        } else {
                            Intent intent = new Intent(PasswordSetupActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void actionNo() {

                    }
                });


            }
        });

        // Continue is the first-time-setup submit. Checks run in this order: empty fields,
        // mismatch, then the policy flags. Only the first failure is reported.
        textViewContinuePasswordSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.hideKeyboard(PasswordSetupActivity.this);
                passwordValidationsLinearLayout.setVisibility(View.GONE);
                // Both values are trimmed, so leading or trailing spaces are ignored by the empty
                // and match checks.
                String password = editTextNewPassword.getText().toString().trim();
                String confirmPassword = editTextConfirmNewPassword.getText().toString().trim();

                if (!password.equals("") && !confirmPassword.equals("")) {

                    if (password.equals(confirmPassword)) {

                        if(isPasswordValidated()){

                            // With MFA enabled on the client, the password is not sent from here.
                            // It travels as an extra to the security questions screen, together
                            // with the userID taken from the launching intent.
                            if (SplashScreenActivity.initResponse.isMFAEnabledInClient()) {
                                Intent intent = new Intent(PasswordSetupActivity.this, FirstTimeLoginSecurityQuestionsActivity.class);
                                // getExtras() must carry a userID; a launch with no extras at all
                                // would make this call throw.
                                intent.putExtra("userID", PasswordSetupActivity.this.getIntent().getExtras().getString("userID"));
                                intent.putExtra("password", editTextNewPassword.getText().toString().trim());
                                intent.putExtra("fromPasswordSetup", true);
                                startActivity(intent);
                            } else {

                                if (password.equals(confirmPassword)) {
                                    // Without MFA, the new password is posted straight to
                                    // first/change.
                                    continueFirstTimeLogin();
                                } else {

                                    editTextConfirmNewPassword.setText("");
                                    passwordValidationsLinearLayout.setVisibility(View.GONE);
                                    Toast.makeText(PasswordSetupActivity.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                                    confirmNewPasswordWrapper.setError(getString(R.string.validPasswordFirst));

                                }
                            }

                        } else {
                            // Both fields are filled and equal, but at least one policy flag is
                            // unset.
                            newPasswordWrapper.startAnimation(shake);
                            vibe.vibrate(50);
                            newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                        }

                    } else {

                        // A mismatch clears only the confirmation field, so the user retypes it
                        // against the kept new password.
                        editTextConfirmNewPassword.setText("");
                        passwordValidationsLinearLayout.setVisibility(View.GONE);
                        Toast.makeText(PasswordSetupActivity.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                        confirmNewPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                    }

                } else if (password.equals("")) {
                    // When both fields are blank, only the new-password field is flagged, because
                    // this branch is tested first.
                    newPasswordWrapper.startAnimation(shake);
                    vibe.vibrate(50);
                    newPasswordWrapper.setError(getString(R.string.validPasswordFirst));

                } else if (confirmPassword.equals("")) {
                    vibe.vibrate(50);
                    confirmNewPasswordWrapper.startAnimation(shake);
                    confirmNewPasswordWrapper.setError(getString(R.string.validPasswordFirst));

                }


            }
        });

    }


    /**
     * Posts the new password for a first-time login, then routes the reply to a timed alert, the
     * OTP screen, or an error alert. The field-held progress dialog is shown here and dismissed
     * from both callbacks.
     */
    private void continueFirstTimeLogin() {
        progressDialog = new ProgressDialog(PasswordSetupActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_firsttimeloginsecurityquestions));
        progressDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "first/change";

        JSONObject jsonToServer = new JSONObject();
        try {
            JSONArray answersList = new JSONArray();
            // The body carries userName from the intent extras, the trimmed new password, an empty
            // securityQuestion array, and checkUserId and isEncrypted set to true.
            jsonToServer.accumulate("userName", PasswordSetupActivity.this.getIntent().getExtras().getString("userID"));
            jsonToServer.accumulate("password", editTextNewPassword.getText().toString().trim());
            jsonToServer.accumulate("securityQuestion", answersList);
            jsonToServer.accumulate("checkUserId", true);
            jsonToServer.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This builds the request envelope. data holds the JSON encoded by JwtSecurity with the
        // shared key, data2 a SHA256 of that key, and data3 a fixed resource string.
        // changePassword and aryaLogOut build the same three fields.
        String encryptedJsonString = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonToServer);
        String key2Data = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject postKeyJson = new JSONObject();

        try {
            postKeyJson.accumulate("data", encryptedJsonString);
            postKeyJson.accumulate("data2", key2Data);
            postKeyJson.accumulate("data3", getResources().getString(R.string.data3));

        } catch (JSONException e) {

        }


        Log.d("Final Json Data", "" + postKeyJson.toString());
        VolleyUtils.requestPostJSON(url, postKeyJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.i(TAG, "First Time Login Error: " + message);
                // On a transport error, the server message is shown in an OK alert whose action
                // does nothing.
                CommonUtil.okAlert(PasswordSetupActivity.this, message, () -> {});
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "First Time Login Response: " + response.toString());
                // The reply is decoded through JwtSecurity before Gson maps it to MfaFailed. The
                // status arrives as a string and is compared case-insensitively with "200".
                MfaFailed mfafailed = VolleyUtils.parseGsonResponse(JwtSecurity.decodeToJSON("", response.toString()), MfaFailed.class);
                String nextStep;
                String message;
                // On success, the timed alert is shown with the next step in either branch;
                // showCustomAlert decides 2.8 s later which overview, if any, to open.
                if (mfafailed.getStatus().equalsIgnoreCase("200")) {
                    message = mfafailed.getResponseData().getMessage();
                    nextStep = mfafailed.getResponseData().getNextStep();

                    Log.i(TAG, "FirstTime Login Message" + message);
                    Log.i(TAG, "FirstTime Login Next Step" + (mfafailed.getResponseData().getNextStep().equals("nextAccOverview")));
                    if (mfafailed.getResponseData().getNextStep().equals("nextAccOverview")) {

                        showCustomAlert(message, nextStep);
                    } else {

                        showCustomAlert(message, nextStep);

                    }
                } else {
                    // Non-200 replies get a titled alert with status "open", whose OK only
                    // dismisses it and clears the three fields.
                    showAlert("Error", mfafailed.getResponseData().getMessage(), "open");
                }
                // This runs whatever the status. An otp next step opens EnterOtpActivity with
                // request code 100. A non-200 reply without one also shows the timed message on
                // top of the alert above. getResponseData() and getNextStep() must be non-null
                // here for both outcomes.
                if (mfafailed.getResponseData().getNextStep().equalsIgnoreCase("otp")) {

                    // The "from" value tells EnterOtpActivity which flow launched it;
                    // otpForService is passed through from the reply.
                    Intent intent = new Intent(PasswordSetupActivity.this, EnterOtpActivity.class);
                    intent.putExtra("from", "PasswordSetupActivityFirstTime");
                    intent.putExtra("otpForService", mfafailed.getResponseData().getResponse().getOtpForService());
                    startActivityForResult(intent, 100);

                } else if (!mfafailed.getStatus().equalsIgnoreCase("200")) {
                    message = mfafailed.getResponseData().getMessage();
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.forgotusercredentialspopup, null);
                    showCustomAlert(message);
                }


                // The dialog is dismissed last, after any alert or activity has already been
                // started.
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Looks up every view that later code touches. It must run before anything reads these fields,
     * since they are null until then.
     */
    private void initViews() {
        temporaryPasswordWrapper = (TextInputLayout) findViewById(R.id.temporaryPasswordWrapperPasswordSetup);
        newPasswordWrapper = (TextInputLayout) findViewById(R.id.newPasswordWrapperPasswordSetup);
        confirmNewPasswordWrapper = (TextInputLayout) findViewById(R.id.confirmNewPasswordWrapperPasswordSetup);

        editTextTemporaryPassword = (EditText) findViewById(R.id.editTextTemporaryPasswordPasswordSetup);
        editTextNewPassword = (EditText) findViewById(R.id.editTextNewPasswordPasswordSetup);
        editTextConfirmNewPassword = (EditText) findViewById(R.id.editTextConfirmNewPasswordPasswordSetup);

        passwordValidationsLinearLayout = (LinearLayout) findViewById(R.id.rulesLinearLayout);

        firstView = findViewById(R.id.firstView);
        secondView = findViewById(R.id.secondView);
        thirdView = findViewById(R.id.thirdView);
        fourthView = findViewById(R.id.fourthView);

        strengthTextview = (TextView) findViewById(R.id.strengthTextView);
        minimumcharactersTextview = (TextView) findViewById(R.id.minimumCharactersTextview1);
        oneNumberTextview = (TextView) findViewById(R.id.oneNumberTextview2);
        oneUppercaseTextview = (TextView) findViewById(R.id.oneUppercaseTextview3);
        oneLowerCaseTextview = (TextView) findViewById(R.id.oneLowercaseTextview4);
        oneSpecialCharacterTextview = (TextView) findViewById(R.id.oneSpecialCharacterTextview5);

        linearLayoutSubmitPasswordSetup = (LinearLayout) findViewById(R.id.linearLayoutSubmitPasswordSetup);
        linearLayoutCancelContinuePasswordSetup = (LinearLayout) findViewById(R.id.linearLayoutCancelContinuePasswordSetup);
        txtViewCancelPasswordSetup = (TextView) findViewById(R.id.txtViewCancelPasswordSetup);
        textViewContinuePasswordSetup = (TextView) findViewById(R.id.textViewContinuePasswordSetup);

    }

    /**
     * Shows a rule label only when its minimum is positive. A zero minimum hides the label and
     * presets that rule's flag to true, so isPasswordValidated does not wait on a rule the policy
     * does not set. For example, lowerCaseCount 0 hides the lowercase line and sets isLowercase.
     */
    private void showHideRestrictions() {

        if (minimumCharCount > 0) {
            minimumcharactersTextview.setVisibility(View.VISIBLE);
        } else {
            minimumcharactersTextview.setVisibility(View.GONE);
            is8Characters=true;
        }

        if (minimumNumberCount > 0) {
            oneNumberTextview.setVisibility(View.VISIBLE);
        } else {
            oneNumberTextview.setVisibility(View.GONE);
            isNumber=true;
        }

        if (upperCaseCount > 0) {
            oneUppercaseTextview.setVisibility(View.VISIBLE);
        } else {
            oneUppercaseTextview.setVisibility(View.GONE);
            isUppercase=true;
        }

        if (lowerCaseCount > 0) {
            oneLowerCaseTextview.setVisibility(View.VISIBLE);
        } else {
            oneLowerCaseTextview.setVisibility(View.GONE);
            isLowercase=true;
        }

        if (specialCharacterCount > 0) {
            oneSpecialCharacterTextview.setVisibility(View.VISIBLE);
        } else {
            oneSpecialCharacterTextview.setVisibility(View.GONE);
            isSpecialCharacter=true;
        }

    }

    /**
     * True only when all five flags are set. It reads the flags as the last watcher callback left
     * them, so it reflects the text as of the most recent edit rather than running a fresh check.
     */
    private boolean isPasswordValidated() {
        boolean isValidPassword = false;

        if ( is8Characters && (isUppercase && isLowercase && isNumber && isSpecialCharacter)) {
            isValidPassword = true;
        }
        return isValidPassword;
    }


    /**
     * Back from the navigation or first-time-setup entries just closes this screen; any other
     * entry reopens LoginActivity and then closes this one.
     */
    @Override
    public void onBackPressed() {

        if (getIntent().hasExtra("fromNavigation")) {
            finish();
        } else if (getIntent().hasExtra("fromUserIDSetup")) {
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Submit path for changing a password using the current one; the View parameter is not read.
     * Checks run in order: all three fields non-empty, then length, lowercase, uppercase, digit
     * and special-character counts against the policy, then the match. The first failure shows an
     * error and a Toast, and nothing is sent.
     */
    public void changePassword(View view) {
        CommonUtil.hideKeyboard(this);
        passwordValidationsLinearLayout.setVisibility(View.GONE);
        // This is a local dialog, separate from the field, captured by the callbacks below; it is
        // shown only once every check passes.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.requestprocessing_passwordsetup));
        String temporaryPassword = editTextTemporaryPassword.getText().toString().trim();
        String newPassword = editTextNewPassword.getText().toString().trim();
        String confirmNewPassword = editTextConfirmNewPassword.getText().toString().trim();


        // Each count is found by deleting what does not belong. strupperCase keeps only a-z, so
        // its length is the lowercase count and is compared with lowerCaseCount. strLowerCase
        // keeps only A-Z and is compared with upperCaseCount. For "Ab1$cd" that gives 3 lowercase
        // and 1 uppercase.
        String strupperCase = newPassword.replaceAll("[^a-z]+", "");
        String strLowerCase = newPassword.replaceAll("[^A-Z]+", "");
        // strNumbers keeps digits and also '-' and '?', which are listed in the kept class.
        // strsplChars deletes letters, digits, '.' and '?', so every other character, spaces and
        // '-' included, counts as special. For "Ab1$cd" both have length 1.
        String strNumbers = newPassword.replaceAll("[^-?0-9]+", "");
        String strsplChars = newPassword.replaceAll("[a-zA-Z0-9.?]*", "");
        String strAlphabets = newPassword.replaceAll("[^a-zA-Z]+", "");

        if (!temporaryPassword.equals("") && !newPassword.equals("") && !confirmNewPassword.equals("")) {


            // The length check fails only when both fields are shorter than minimumCharCount. It
            // uses the untrimmed EditText lengths, so trailing spaces count here even though the
            // empty checks above trimmed them.
            if (editTextNewPassword.length() < minimumCharCount && editTextConfirmNewPassword.length() < minimumCharCount) {
                newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                Toast.makeText(this, "" + getResources().getString(R.string.min_char), Toast.LENGTH_SHORT).show();
            } else if (strupperCase.length() < lowerCaseCount) {
                newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                Toast.makeText(this, "" + getResources().getString(R.string.min_lowercase), Toast.LENGTH_SHORT).show();
            } else if (strLowerCase.length() < upperCaseCount) {
                newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                Toast.makeText(this, "" + getResources().getString(R.string.min_uppercase), Toast.LENGTH_SHORT).show();
            } else if (strNumbers.length() < minimumNumberCount) {
                newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                Toast.makeText(this, "" + getResources().getString(R.string.min_digit), Toast.LENGTH_SHORT).show();
            } else if (strsplChars.length() < specialCharacterCount) {
                newPasswordWrapper.setError(getString(R.string.validPasswordFirst));
                Toast.makeText(this, "" +getResources().getString(R.string.min_special_char), Toast.LENGTH_SHORT).show();
            } else if (newPassword.equals(confirmNewPassword)) {
                progressDialog.show();

                JSONObject jsonToServer = new JSONObject();
                try {

                    jsonToServer.accumulate("currentPassword", temporaryPassword);
                    jsonToServer.accumulate("newPassword", newPassword);
                    jsonToServer.accumulate("isEncrypted", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String encryptedJsonString = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonToServer);
                String key2Data = JwtSecurity.SHA256(CommonUtil.encryptionKey);

                JSONObject postKeyJson = new JSONObject();

                try {
                    postKeyJson.accumulate("data", encryptedJsonString);
                    postKeyJson.accumulate("data2", key2Data);
                    postKeyJson.accumulate("data3", getResources().getString(R.string.data3));

                } catch (JSONException e) {

                }

                VolleyUtils.requestPostJSON(changePasswordUrl, postKeyJson, new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        Log.d("Error", "Change password<<>>" + message);
                        // An error message is first parsed as a PasswordSetupResponse so the
                        // server's own text can be shown; if that yields null, the raw message is
                        // shown. Either alert's OK clears all three fields.
                        PasswordSetupResponse failedresponseobject = VolleyUtils.parseGsonResponse(message, PasswordSetupResponse.class);
                        if (failedresponseobject != null) {
                            Log.d("Failed Response", "<<Message>>" + failedresponseobject.getResponseData().getMessage());
                            String failedmessage = failedresponseobject.getResponseData().getMessage();
                            showAlert("Change Password", failedmessage);
                        } else {
                            showAlert("Change Password", message);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.d("Success", "Change password<<>>" + response.toString());
                        // Success shows the server message as a long Toast and closes the screen.
                        PasswordSetupResponse passwordsetupresponse = VolleyUtils.parseGsonResponse(response.toString(), PasswordSetupResponse.class);
                        String message = passwordsetupresponse.getResponseData().getMessage();
                        String nextStep = passwordsetupresponse.getResponseData().getNextStep();
                        progressDialog.dismiss();
                        Toast.makeText(PasswordSetupActivity.this, message, Toast.LENGTH_LONG).show();
                        finish();


                    }
                });

            } else {
                // A mismatch keeps the new password and clears only the confirmation.
                passwordValidationsLinearLayout.setVisibility(View.GONE);
                editTextConfirmNewPassword.setText("");
                Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                confirmNewPasswordWrapper.setError(getString(R.string.validPasswordFirst));
            }

        } else if (temporaryPassword.equals("")) {
            // When several fields are empty, only the first in the order current, new, confirm is
            // flagged.
            temporaryPasswordWrapper.startAnimation(shake);
            vibe.vibrate(50);
            temporaryPasswordWrapper.setError(getString(R.string.validPasswordFirst));
        } else if (newPassword.equals("")) {
            newPasswordWrapper.startAnimation(shake);
            vibe.vibrate(50);
            newPasswordWrapper.setError(getString(R.string.validPasswordFirst));

        } else if (confirmNewPassword.equals("")) {
            vibe.vibrate(50);
            confirmNewPasswordWrapper.startAnimation(shake);
            confirmNewPasswordWrapper.setError(getString(R.string.validPasswordFirst));

        }

    }

    /**
     * One instance is attached to each of the three EditTexts. The stored view's id picks the
     * branch in every callback, so a single class serves all fields.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }


        /**
         * Before each edit, the current-password error is hidden, and the rules panel is shown for
         * the new password and hidden for the confirmation.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            switch (view.getId()) {

                case R.id.editTextTemporaryPasswordPasswordSetup:

                    temporaryPasswordWrapper.setErrorEnabled(false);
                    break;

                case R.id.editTextNewPasswordPasswordSetup:
                    //show the validations linearlayout
                    passwordValidationsLinearLayout.setVisibility(View.VISIBLE);
                    break;

                case R.id.editTextConfirmNewPasswordPasswordSetup:
                    //Hide the validations linearlayout
                    passwordValidationsLinearLayout.setVisibility(View.GONE);

                    break;

            }

        }


        /**
         * For the new-password field, this drives validation and the strength bars on every
         * change. The other two fields only reset their text colour.
         */
        @Override
        public void onTextChanged(CharSequence ch, int start, int before, int count) {
            switch (view.getId()) {

                case R.id.editTextTemporaryPasswordPasswordSetup:

                    editTextTemporaryPassword.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;

                case R.id.editTextNewPasswordPasswordSetup:
                    //show the validations linearlayout
                    passwordValidationsLinearLayout.setVisibility(View.VISIBLE);

                    // An edit whose net change is exactly one character is treated as a single
                    // keystroke and passed to passwordValidation with the full text. Anything else
                    // resets every counter and flag, repaints the bars as Very Weak, and
                    // revalidates the whole current text. For example, typing a letter gives count
                    // 1 and before 0; deleting one gives count 0 and before 1, so deletions take
                    // the reset path.
                    if ((count - before) == 1) {
                        Log.i(TAG, "Character added.");

                        passwordValidation(ch);

                    } else {
                        Log.i(TAG, "Character deleted.");

                        // PasswordSetupActivity.this is needed because the parameter named count
                        // hides the score field.
                        PasswordSetupActivity.this.count = 0;
                        numberCount = 0;
                        lowerCount = 0;
                        upperCount = 0;
                        specialCharCount = 0;
                        is8Characters = false;
                        isUppercase = false;
                        isLowercase = false;
                        isNumber = false;
                        isSpecialCharacter = false;
                        passwordStrength(PasswordSetupActivity.this.count);
                        CharSequence sequence = editTextNewPassword.getText().toString();
                        Log.i(TAG, "The character sequence length is: " + sequence.length());
                        passwordValidation(sequence);


                    }


                    editTextNewPassword.setTextColor(getResources().getColor(R.color.lightnavy));

                    Log.i(TAG, "Length of new password : " + editTextNewPassword.getText().toString().length());
                    Log.i(TAG, "is8Characters: " + is8Characters);

                    // The length rule is handled here rather than in passwordValidation. The flag
                    // is set, and the score raised by one, the first time the length reaches
                    // minimumCharCount. Because any shrinking edit takes the reset path, the flag
                    // is rechecked whenever text is removed.
                    if (editTextNewPassword.getText().toString().length() >= minimumCharCount) {
                        if (!is8Characters) {
                            Log.i(TAG, "8 characters  satisfied ");
                            is8Characters = true;
                            minimumcharactersTextview.setTextColor(Color.BLACK);
                            PasswordSetupActivity.this.count++;
                        }
                    }


                    // The bars are repainted after every new-password edit, using the score as it
                    // now stands.
                    passwordStrength(PasswordSetupActivity.this.count);
                    Log.i(TAG, "count : " + PasswordSetupActivity.this.count);

                    break;

                case R.id.editTextConfirmNewPasswordPasswordSetup:

                    editTextConfirmNewPassword.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;


            }

        }


        /**
         * Sets error state once the edit is done: an empty field gets the validPasswordFirst
         * error, and a non-empty one has its error turned off. sMessage grows by that same string
         * on every check except the non-empty confirmation case.
         */
        public void afterTextChanged(Editable s) {

            switch (view.getId()) {


                case R.id.editTextTemporaryPasswordPasswordSetup:
                    if (tempPassError) {
                        if (TextUtils.isEmpty(editTextTemporaryPassword.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPasswordFirst);
                            temporaryPasswordWrapper.setError(getApplicationContext().getString(R.string.validPasswordFirst));
                        } else {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPasswordFirst);
                            temporaryPasswordWrapper.setErrorEnabled(false);
                        }
                    }
                    tempPassError = true;


                    break;
                case R.id.editTextNewPasswordPasswordSetup:

                    if (newPassError) {
                        if (TextUtils.isEmpty(editTextNewPassword.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPasswordFirst);
                            newPasswordWrapper.setError(getApplicationContext().getString(R.string.validPasswordFirst));
                        } else {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPasswordFirst);
                            newPasswordWrapper.setErrorEnabled(false);
                        }
                    }
                    newPassError = true;


                    break;
                case R.id.editTextConfirmNewPasswordPasswordSetup:
                    if (confirmNewPassError) {
                        if (TextUtils.isEmpty(editTextConfirmNewPassword.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPasswordFirst);
                            confirmNewPasswordWrapper.setError(getApplicationContext().getString(R.string.validPasswordFirst));
                        } else {
                            confirmNewPasswordWrapper.setErrorEnabled(false);
                        }
                    }
                    confirmNewPassError = true;


                    break;


            }
        }
    }


    /**
     * Recomputes the four character-class rules for the given text and colours their labels, and
     * can also raise the strength score. It works in two phases. A pattern phase bumps hit
     * counters and the score. A counting phase then sets isNumber, isUppercase, isLowercase and
     * isSpecialCharacter from exact tallies, overwriting what the first phase set.
     */
    public void passwordValidation(CharSequence sequence) {
        //validations according to the characters typed

        Pattern numbersPattern = Pattern.compile("(.*[0-9]+.*)");
        Pattern uppercasePattern = Pattern.compile("(.*[A-Z]+.*)");
        Pattern lowercasePattern = Pattern.compile("(.*[a-z]+.*)");
        // This pattern recognises only !&^%$*#@()/, while the counting phase below also counts '_'
        // and '.'.
        Pattern symbolsPattern = Pattern.compile(".*[!&^%$*#@()/]+.*");

        Matcher numbermatcher = numbersPattern.matcher(sequence);

        // The pattern phase counts calls, not characters. Each call whose text holds any digit
        // adds one to numberCount, and the score point is added when that tally equals
        // minimumNumberCount. With a minimum of 2, typing "a1b" calls this with "a", "a1" and
        // "a1b", giving numberCount 2 and one point, even though the text holds one digit.
        if (numbermatcher.matches() && !isNumber) {
            //Display at least one number

            numberCount += 1;
            if (numberCount == minimumNumberCount) {
                isNumber = true;
                Log.i(TAG, "Number case satisfied");
                count++;

            }
        }

        Matcher uppercaseMatcher = uppercasePattern.matcher(sequence);
        // Uppercase, lowercase and symbols follow the same scheme; the !isX guard stops a rule
        // that is already met from counting again.
        if (uppercaseMatcher.matches() && !isUppercase) {

            //Display at least one uppercase alphabet
            upperCount += 1;
            if (upperCount == upperCaseCount) {
                isUppercase = true;
                Log.i(TAG, "uppercase  satisfied ");
                count++;
            }
        }

        Matcher lowercaseMatcher = lowercasePattern.matcher(sequence);
        if (lowercaseMatcher.matches() && !isLowercase) {

            //Display at least one lowercase alphabet
            lowerCount += 1;
            if (lowerCount == lowerCaseCount) {
                isLowercase = true;
                Log.i(TAG, "lowercase satisfied");
                count++;
            }
        }

        Matcher splCharMatcher = symbolsPattern.matcher(sequence);
        if (splCharMatcher.matches() && !isSpecialCharacter) {

            //Display at least one special character
            specialCharCount += 1;
            if (specialCharCount == specialCharacterCount) {
                isSpecialCharacter = true;
                Log.i(TAG, "special character satisfied");
                count++;
            }

        }

        // Start of the counting phase. res counts characters from this thirteen-symbol set, and
        // res2 counts ASCII digits.
        final Set<Character> splChars = new HashSet<>();
        // add special chars
        splChars.add('!');
        splChars.add('&');
        splChars.add('^');
        splChars.add('%');
        splChars.add('$');
        splChars.add('*');
        splChars.add('#');
        splChars.add('@');
        splChars.add('(');
        splChars.add(')');
        splChars.add('/');
        splChars.add('_');
        splChars.add('.');

        String str1 = sequence.toString();
        int str1Length = str1.length();
        int res = 0;

        for (int i = 0; i < str1Length; i++) {
            if (splChars.contains(str1.charAt(i))) {
                res++;
            }
        }

        final Set<Character> digits = new HashSet<>();
        // add digits
        digits.add('0');
        digits.add('1');
        digits.add('2');
        digits.add('3');
        digits.add('4');
        digits.add('5');
        digits.add('6');
        digits.add('7');
        digits.add('8');
        digits.add('9');

        String str2 = sequence.toString();
        int str2Length = str1.length();
        int res2 = 0;
        for (int i = 0; i < str2Length; i++) {
            if (digits.contains(str2.charAt(i))) {
                res2++;
            }
        }

        //reset the count
        lowerCase = 0;
        upperCase = 0;

        // upperCase and lowerCase are fields zeroed just above, so each call tallies the whole
        // text afresh. Character.isUpperCase and isLowerCase also accept non-ASCII letters; for
        // example, "AbC1" gives upperCase 2 and lowerCase 1.
        for (int i = 0; i < sequence.length(); i++) {
            if (Character.isUpperCase(sequence.charAt(i))) {
                upperCase += 1;
            }
            if (Character.isLowerCase(sequence.charAt(i))) {
                lowerCase += 1;
            }
        }

        //set the TextView Colours
        if (res >= specialCharacterCount) {
            // A rule is met when its tally reaches the policy minimum; met labels turn black and
            // unmet ones grey. With specialCharacterCount 1, "Ab1$" gives res 1 and sets
            // isSpecialCharacter.
            isSpecialCharacter = true;
            oneSpecialCharacterTextview.setTextColor(Color.BLACK);
        } else {
            oneSpecialCharacterTextview.setTextColor(Color.GRAY);
            isSpecialCharacter = false;
        }

        if (res2 >= minimumNumberCount) {
            oneNumberTextview.setTextColor(Color.BLACK);
            isNumber = true;
        } else {
            isNumber = false;
            oneNumberTextview.setTextColor(Color.GRAY);

        }

        if (upperCase >= upperCaseCount) {
            isUppercase = true;
            oneUppercaseTextview.setTextColor(Color.BLACK);
        } else {
            isUppercase = false;
            oneUppercaseTextview.setTextColor(Color.GRAY);
        }

        if (lowerCase >= lowerCaseCount) {
            isLowercase = true;
            oneLowerCaseTextview.setTextColor(Color.BLACK);
        } else {
            isLowercase = false;
            oneLowerCaseTextview.setTextColor(Color.GRAY);
        }

        // The length label follows the EditText's own text, not the passed sequence, and leaves
        // the length flag to onTextChanged.
        if (editTextNewPassword.getText().toString().length() >= minimumCharCount) {
            minimumcharactersTextview.setTextColor(Color.BLACK);
        } else {
            minimumcharactersTextview.setTextColor(Color.GRAY);
        }

        // Empty text greys every label, even where a zero minimum made the tests above pass; the
        // flags themselves are left unchanged.
        if (editTextNewPassword.getText().length() == 0) {
            oneNumberTextview.setTextColor(Color.GRAY);
            oneUppercaseTextview.setTextColor(Color.GRAY);
            oneLowerCaseTextview.setTextColor(Color.GRAY);
            oneSpecialCharacterTextview.setTextColor(Color.GRAY);
            minimumcharactersTextview.setTextColor(Color.GRAY);
        }


    }

    /**
     * Blocking OK alert used by changePassword. OK clears all three password fields so the user
     * starts over.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                editTextTemporaryPassword.setText("");
                editTextNewPassword.setText("");
                editTextConfirmNewPassword.setText("");
            }
        });

        builder.show();
    }

    /**
     * Shows the message in a dialog that cannot be cancelled and dismisses it after 2800 ms via a
     * Handler on this thread. Only if the dialog is still showing then does it navigate. A US geo
     * with the CUMember role opens CUAccountOverView regardless of nextStep. Otherwise
     * nextAccOverview opens AccountsActivity, and any other step just closes the dialog.
     * LoginActivity.loginResponse must be set by then.
     */
    private void showCustomAlert(String message, String nextStep) {

        al = new AlertDialog.Builder(PasswordSetupActivity.this).create();
        View v2 = getLayoutInflater().inflate(R.layout.custom_alert_recipientadded, null);
        TextView txtViewSuccessMsg = (TextView) v2.findViewById(R.id.txtViewSuccessMsg);
        txtSuccessMessage = (TextView) v2.findViewById(R.id.txtViewSuccessMsg);
        al.setView(v2);
        txtSuccessMessage.setText(message);
        al.setCancelable(false);
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        al.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (al.isShowing()) {
                    al.dismiss();
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")
                            && LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")) {
                        Intent intent = new Intent(PasswordSetupActivity.this, CUAccountOverView.class);
                        startActivity(intent);
                    } else  if (nextStep.equals("nextAccOverview")) {
                        Intent intent = new Intent(PasswordSetupActivity.this, AccountsActivity.class);
                        startActivity(intent);
                    }

                }
            }
        }, 2800);
    }

    // Updates the strength label and bars for the number of satisfied rules
    private void passwordStrength(int count) {
        // Scores map to labels as 0 Very Weak, 1–2 Weak, 3 So-So, 4 Good and 5 Great, lighting
        // none, one, two, three or four bars. Any other value leaves the previous label and bars
        // as they were.
        if (count == 0) {
            strengthTextview.setText("Very Weak");
            firstView.setBackgroundColor(Color.GRAY);
            secondView.setBackgroundColor(Color.GRAY);
            thirdView.setBackgroundColor(Color.GRAY);
            fourthView.setBackgroundColor(Color.GRAY);

        }

        if (count == 1 || count == 2) {

            strengthTextview.setText("Weak");
            firstView.setBackgroundColor(Color.YELLOW);
            secondView.setBackgroundColor(Color.GRAY);
            thirdView.setBackgroundColor(Color.GRAY);
            fourthView.setBackgroundColor(Color.GRAY);

        }

        if (count == 3) {
            strengthTextview.setText("So-So");
            firstView.setBackgroundColor(Color.YELLOW);
            secondView.setBackgroundColor(Color.RED);
            thirdView.setBackgroundColor(Color.GRAY);
            fourthView.setBackgroundColor(Color.GRAY);

        }

        if (count == 4) {
            strengthTextview.setText("Good");
            firstView.setBackgroundColor(Color.YELLOW);
            secondView.setBackgroundColor(Color.RED);
            thirdView.setBackgroundColor(Color.BLUE);
            fourthView.setBackgroundColor(Color.GRAY);

        }

        if (count == 5) {

            strengthTextview.setText("Great");
            firstView.setBackgroundColor(Color.YELLOW);
            secondView.setBackgroundColor(Color.RED);
            thirdView.setBackgroundColor(Color.BLUE);
            fourthView.setBackgroundColor(Color.GREEN);
        }

    }

    /**
     * The OK action depends on status. "close" calls finishAffinity and still falls through to the
     * navigation below. "open" only dismisses. Any other value dismisses, then opens
     * CUAccountOverView for a CUMember in the US or AccountsActivity otherwise. Only "open" is
     * passed in this class.
     */
    private void showAlert(String title, String message, String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PasswordSetupActivity.this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (status.equals("close")) {
                    finishAffinity();
                }

                dialog.dismiss();

                if (status.equals("open")) {
                    return;
                }

                if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")&&LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                    Intent intent = new Intent(PasswordSetupActivity.this, CUAccountOverView.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PasswordSetupActivity.this, AccountsActivity.class);
                    startActivity(intent);
                }


            }
        });

        builder.show();
    }

    /**
     * Message-only variant: the same timed, non-cancellable dialog, but after 2800 ms it only
     * dismisses and never navigates.
     */
    private void showCustomAlert(String message) {

        al = new AlertDialog.Builder(PasswordSetupActivity.this).create();
        View v2 = getLayoutInflater().inflate(R.layout.custom_alert_recipientadded, null);
        TextView txtViewSuccessMsg = (TextView) v2.findViewById(R.id.txtViewSuccessMsg);
        al.setView(v2);
        txtViewSuccessMsg.setText(message);
        al.setCancelable(false);
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        al.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (al.isShowing()) {
                    al.dismiss();
                }
            }
        }, 2800);
    }


    /**
     * Posts an encrypted logout whose body holds only isEncrypted, inside the same three-field
     * envelope. Replies and errors are logged and otherwise not acted on. The caller in the Cancel
     * dialog finishes right after calling this, so nothing waits for the outcome.
     */
    public void aryaLogOut() {
        String url = getResources().getString(R.string.BASE_URL) + "logout";

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging Out Please Wait....");


        JSONObject jsonToServer = new JSONObject();
        try {
            jsonToServer.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encryptedJsonString = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonToServer);
        String key2Data = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject postKeyJson = new JSONObject();

        try {
            postKeyJson.accumulate("data", encryptedJsonString);
            postKeyJson.accumulate("data2", key2Data);
            postKeyJson.accumulate("data3", getResources().getString(R.string.data3));

        } catch (JSONException e) {

        }


        Log.d("Final Json Data", "" + postKeyJson.toString());
        VolleyUtils.requestPostJSON(url, postKeyJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("LogoutError", "" + message);
            }

            @Override
            public void onResponse(Object response) {
                Log.d("Logout Response", "" + response.toString());

                String decodedjson = JwtSecurity.decodeToJSON("", response.toString());
            }

        });
    }
}
