/*
 * Collects answers to two security questions for the forgot-password flow and sends them to the
 * server for checking. onCreate decodes an MFA response passed in the launching Intent into getMFA
 * and shows its first two questions. submitSecurityAnswersForgotPassword pairs each answer with
 * its question ID, wraps the payload with JwtSecurity and posts it through VolleyUtils. On
 * success, onResponse stores the decoded reply in verifyMFA and shows a timed message via
 * showCustomAlert, whose delayed callback reads verifyMFA to open either the OTP screen or the
 * login screen. On error, showAlert either keeps the screen open or closes the task.
 */
package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.SecurityQuestions;
import com.ixbebex.arya3.serverobjects.VerifyMFA.VerifyMFA;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.getMFA.GetMFA;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Forgot password Security questions
 */
public class ForgotPasswordSecurityQuestionsActivity extends AppCompatActivity {

    private TextView txtUserID;
    private TextView txtForgotPasswordLoginSecurityQuestion1;
    private EditText editTextForgotPasswordSecurityAnswer1;
    private TextView txtForgotPasswordLoginSecurityQuestion2;
    private EditText editTextForgotPasswordSecurityAnswer2;
    private TextView txtForgotPasswordContinue;
    private String userID;
    private TextInputLayout forgotSecuritySecurityAnswerWrapper1, forgotPasswordSecurityAnswerWrapper2;
    /**
     * Both flags start false and are set true after a field's first afterTextChanged, so
     * empty-field feedback from the watcher only begins on that field's second edit.
     */
    private Boolean firstSecAnswerError = false, secondSecAnswerError = false;
    /**
     * Filled in onCreate from the first two entries of the decoded MFA response. The IDs are sent
     * back with the answers so the server can match each answer to its question.
     */
    private String firstSecurityQuestionId = "", secondSecurityQuestionId = "", firstSecurityQuestion = "", secondSecurityQuestion = "";
    /**
     * Set once in onCreate and read again on submit for the userId sent to the server.
     */
    private GetMFA getMFA;
    private SecurityQuestions securityQuestions;
    private String sMessage;
    private Vibrator vibe;
    private Animation shake;
    private ImageView imgActionBarBack;
    private TextView txtSuccessMessage;
    /**
     * Read from the launching Intent and passed to showCustomAlert.
     */
    String forgotPassOtpUserId= "";
    /**
     * Replaced by the parsed reply in onResponse and read later by the delayed runnable in
     * showCustomAlert, so it must be set before that runnable fires.
     */
    VerifyMFA verifyMFA = new VerifyMFA();

    /**
     * otp receives the server's next-step string and otpForService is set to "forgotPassword";
     * both become extras for EnterOtpActivity.
     */
    String otp="", otpForService="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_security_questions);
        // getExtras() returns null when the Intent carries no extras, so the launching screen must
        // always supply extras here or this line throws.
        userID = getIntent().getExtras().getString("UserID");
        forgotPassOtpUserId = getIntent().getExtras().getString("forgotPassOtpUserId");
        // Must run before the text watchers are added below, because the view fields stay null
        // until initViews binds them.
        initViews();
        // Each watcher keeps the EditText it watches, so its callbacks can switch on that view's
        // id.
        editTextForgotPasswordSecurityAnswer1.addTextChangedListener(new ForgotPasswordSecurityQuestionsActivity.MyTextWatcher(editTextForgotPasswordSecurityAnswer1));
        editTextForgotPasswordSecurityAnswer2.addTextChangedListener(new ForgotPasswordSecurityQuestionsActivity.MyTextWatcher(editTextForgotPasswordSecurityAnswer2));


        // Customizing ActionBar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();

        //Register ImageView Listener
        imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText("SECURITY QUESTIONS");

        // Showing progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_forgotpasswordsecurityquestions));
        progressDialog.show();

        // Extra holding the encoded MFA response. It is decoded to JSON and then parsed into
        // GetMFA.
        String sGetMFAResponse = getIntent().getExtras().getString("WireActivitiesResponseData");

        // Decode response data and parse data with GetMFA object
        String wireResponseData = JwtSecurity.decodeToJSON("", sGetMFAResponse);
        getMFA = VolleyUtils.parseGsonResponse(wireResponseData, GetMFA.class);

        //Get securityQuestionIDs
        firstSecurityQuestionId = getMFA.getResponseData().getSecurityQuestions()[0].getQuestionId();
        secondSecurityQuestionId = getMFA.getResponseData().getSecurityQuestions()[1].getQuestionId();

        //Get securityQuestions
        firstSecurityQuestion = getMFA.getResponseData().getSecurityQuestions()[0].getQuestion();
        secondSecurityQuestion = getMFA.getResponseData().getSecurityQuestions()[1].getQuestion();

        // Vibrator and Animation
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator and shake animation give feedback when the submit check finds an empty
        // answer.
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);

        //Set UserID
        txtUserID.setText(userID);
        //Set the security questions
        txtForgotPasswordLoginSecurityQuestion1.setText(firstSecurityQuestion);
        txtForgotPasswordLoginSecurityQuestion2.setText(secondSecurityQuestion);

        progressDialog.dismiss(); //Hiding progress dialog

        // Holds the two answers between reading the fields and building the request JSON.
        securityQuestions = new SecurityQuestions();
    }

    /*Custom Methods*/
    /**
     * Description: Binding layout and model objects
     */
    private void initViews() {
        txtUserID = (TextView) findViewById(R.id.txtUserID);
        txtForgotPasswordLoginSecurityQuestion1 = (TextView) findViewById(R.id.txtForgotPasswordLoginSecurityQuestion1);
        editTextForgotPasswordSecurityAnswer1 = (EditText) findViewById(R.id.editTextForgotPasswordSecurityAnswer1);
        txtForgotPasswordLoginSecurityQuestion2 = (TextView) findViewById(R.id.txtForgotPasswordLoginSecurityQuestion2);
        editTextForgotPasswordSecurityAnswer2 = (EditText) findViewById(R.id.editTextForgotPasswordSecurityAnswer2);
        txtForgotPasswordContinue = (TextView) findViewById(R.id.txtForgotPasswordContinue);
        forgotSecuritySecurityAnswerWrapper1 = (TextInputLayout) findViewById(R.id.forgotSecuritySecurityAnswerWrapper1);
        forgotPasswordSecurityAnswerWrapper2 = (TextInputLayout) findViewById(R.id.forgotPasswordSecurityAnswerWrapper2);
    }

    /**
     * Description: Closes the Forgot Password Security Questions screen
     *
     * @param v
     */
    public void backFromForgotPassword(View v) {
        finish();
    }

    /*Event Handlers*/

    /**
     * Description: Method to submit security answers
     *
     * @param v security answer1, answer2
     */

    public void submitSecurityAnswersForgotPassword(View v) {

        // Trimmed, so an answer made only of spaces counts as empty and is rejected below.
        String answer1 = editTextForgotPasswordSecurityAnswer1.getText().toString().trim();
        String answer2 = editTextForgotPasswordSecurityAnswer2.getText().toString().trim();

        // A request is sent only when both answers are non-empty. Otherwise the else-if chain
        // marks just one field per tap: if both are empty, only the first field gets the error.
        if (!(answer1.equals("")) && !(answer2.equals(""))) {

            //Triggering Forgot Password Security Questions Service

            // Sending SecQues into JSON object
            final ProgressDialog progressDialog = new ProgressDialog(ForgotPasswordSecurityQuestionsActivity.this);
            progressDialog.setTitle("Arya Forgot Password");
            progressDialog.setMessage(ForgotPasswordSecurityQuestionsActivity.this.getResources().getString(R.string.sendingsecurityquestions_forgotpasswordsecurityquestions));
            progressDialog.show(); // Showing progress dialog

            securityQuestions.setFirstSecurityAnswer(answer1);
            securityQuestions.setSecondSecurityAnswer(answer2);


            // Each answer object has the form {"questionId": id, "answer": text}. Array order is
            // first question then second, matching the screen.
            JSONObject json1 = new JSONObject();
            try {
                json1.accumulate("questionId", firstSecurityQuestionId);
                json1.accumulate("answer", securityQuestions.getFirstSecurityAnswer());
            } catch (JSONException e) {
            }

            JSONObject json2 = new JSONObject();
            try {
                json2.accumulate("questionId", secondSecurityQuestionId);
                json2.accumulate("answer", securityQuestions.getSecondSecurityAnswer());
            } catch (JSONException e) {
            }

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json1);
            jsonArray.put(json2);

            String sUrl = getResources().getString(R.string.BASE_URL) + "verify/security/question";

            // Verify ecure Questions Json
            JSONObject verifySecQues = new JSONObject();
            try {
                verifySecQues.accumulate("userId", getMFA.getResponseData().getUserId());
                verifySecQues.accumulate("securityQuestion", jsonArray);
                verifySecQues.accumulate("isEncrypted",true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Encoding  with JWT
            String encodedMFALoginDetails = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, verifySecQues);

            // SHA of encryption key
            String shaRes = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject verifyMFAJson = new JSONObject();
            try {
                verifyMFAJson.accumulate("data", encodedMFALoginDetails);
                verifyMFAJson.accumulate("data2", shaRes);
                verifyMFAJson.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) { }

            //***************************************************Below lines are used to Hit the verify SecurityQue API**************************************************************
            VolleyUtils.requestPostJSON(sUrl, verifyMFAJson, new VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            //Clearing the answer fields
                            editTextForgotPasswordSecurityAnswer1.setText("");
                            editTextForgotPasswordSecurityAnswer2.setText("");

                            // If the error body parses as ResponseFailed, the server's message is
                            // shown with status "open", which only dismisses the dialog. Otherwise
                            // the raw message is shown with "close", which calls finishAffinity.
                            ResponseFailed objResponseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                            if (objResponseFailed == null)
                                showAlert("", message, "close");
                            else {
                                showAlert("Error", objResponseFailed.getResponseData().getMessage(), "open");
                            }
                            progressDialog.dismiss();
                        }

                        // Decoding the response and showing its message
                        @Override
                        public void onResponse(Object response) {
                            String sResponse = response.toString();
                            // Decoded the same way as the MFA response in onCreate, then parsed
                            // into the verifyMFA field that showCustomAlert's runnable reads
                            // later.
                            String data = JwtSecurity.decodeToJSON("", sResponse);
                            verifyMFA = VolleyUtils.parseGsonResponse(data, VerifyMFA.class);
                            Log.d("Next Step after", "VerifySecQues:=====>" + verifyMFA.getResponseData().getNextStep());

                            String messageD =  verifyMFA.getResponseData().getMessage();
                            Log.d("Message", "VerifySecQues"+verifyMFA.getResponseData().getMessage());

                            // The next-step string is forwarded unchanged; showCustomAlert decides
                            // the destination by comparing it with "otp".
                            otp = verifyMFA.getResponseData().getNextStep();
                            otpForService = "forgotPassword";

                            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

                            inflater.inflate(R.layout.forgotusercredentialspopup, null);
                            // Dismissed before the custom alert appears, so the two dialogs never
                            // overlap.
                            progressDialog.dismiss(); // Dismiss dialog

                            if (verifyMFA.getResponseData().getNextStep().equalsIgnoreCase(otp)) {
                                showCustomAlert(messageD,  otp, otpForService, forgotPassOtpUserId, "from_forgotpassword_security_questions");
                            } else {
                                finish();
                            }
                        }
                    }
            );
        } else if (answer1.equals("")) {
            forgotSecuritySecurityAnswerWrapper1.setError("Please enter a valid security answer");
            forgotSecuritySecurityAnswerWrapper1.startAnimation(shake);
            vibe.vibrate(50);
            editTextForgotPasswordSecurityAnswer1.requestFocus();
        } else if (answer2.equals("")) {
            forgotPasswordSecurityAnswerWrapper2.setError("Please enter a valid security answer");
            forgotPasswordSecurityAnswerWrapper2.startAnimation(shake);
            vibe.vibrate(50);
            editTextForgotPasswordSecurityAnswer2.requestFocus();
        }
    }

    /**
     * Description: Method to display error alerts
     *
     * @param title
     * @param message
     */

    private void showAlert(String title, String message, String status) {
        // The dialog cannot be cancelled, so the OK button is the only way to close it. status
        // must be non-null because the click handler calls status.equals.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // "close" calls finishAffinity, which finishes this activity and those
                        // below it in the same task. Any other status only closes the dialog.
                        if(status.equals("close")) {
                            finishAffinity();
                        }
                        else {
                            dialog.dismiss();
                        }
                    }
                });
        //Creating dialog box
        builder.show();
    }

    /**
     * Description: Closes this screen
     *
     * @param v
     */
    public void goToForgotCaptcha(View v) {
        finish();
    }

    /**
     * Description: Finishes the activity on back press
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*Listeners*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused EditText's on-screen bounds, focus is cleared and
        // the soft keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                // getGlobalVisibleRect gives screen coordinates, which is why the check below uses
                // getRawX and getRawY rather than view-relative coordinates.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    Log.i("LoginActivity", "(error!=null) : 1234546789");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on afterwards, so the tap still reaches whatever view was
        // touched.
        return super.dispatchTouchEvent(ev);
    }

    /*Private Classes*/

    /**
     * Description: Text watcher method to keep tab with user input
     *
     * @param view layout view
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Every change resets the edited field's text colour to lightnavy.
            switch (view.getId()) {
                case R.id.editTextForgotPasswordSecurityAnswer1:
                    editTextForgotPasswordSecurityAnswer1.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextForgotPasswordSecurityAnswer2:
                    editTextForgotPasswordSecurityAnswer2.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The first change to a field only arms its flag. From then on, an empty field shows
            // the validAnswer error and a non-empty one turns the error off. Example: typing "a"
            // arms the flag with no other effect; deleting it shows the error; typing "b" removes
            // it.
            switch (view.getId()) {

                case R.id.editTextForgotPasswordSecurityAnswer1:
                    if (firstSecAnswerError) {
                        if (TextUtils.isEmpty(editTextForgotPasswordSecurityAnswer1.getText().toString())) {
                            // The same validAnswer string is appended to sMessage and set on the
                            // wrapper.
                            sMessage += getApplicationContext().getString(R.string.validAnswer);
                            forgotSecuritySecurityAnswerWrapper1.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!TextUtils.isEmpty(editTextForgotPasswordSecurityAnswer1.getText().toString())) {
                            forgotSecuritySecurityAnswerWrapper1.setErrorEnabled(false);
                        }
                    }
                    firstSecAnswerError = true;
                    break;


                case R.id.editTextForgotPasswordSecurityAnswer2:
                    if (secondSecAnswerError) {
                        if (TextUtils.isEmpty(editTextForgotPasswordSecurityAnswer2.getText().toString())) {
                            sMessage += getApplicationContext().getString(R.string.validAnswer);
                            forgotPasswordSecurityAnswerWrapper2.setError(getApplicationContext().getString(R.string.validAnswer));
                        } else if (!TextUtils.isEmpty(editTextForgotPasswordSecurityAnswer2.getText().toString())) {
                            forgotPasswordSecurityAnswerWrapper2.setErrorEnabled(false);
                        }
                    }
                    secondSecAnswerError = true;
                    break;
            }
        }
    }

    /**
     * Shows the server message in a custom non-cancelable dialog for 2800 ms. The delayed callback
     * then picks the next screen: if the stored next step equals "otp" (any case), it goes to
     * EnterOtpActivity with the OTP extras; otherwise it goes to LoginActivity. Either way this
     * activity is finished.
     */
    private void showCustomAlert(String message, String  otp, String otpForService, String userId, String fromScreen) {
        AlertDialog al = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.custom_alert_recipientadded, null);
        dialog_layout.findViewById(R.id.txtViewSuccessMsg);
        // Keeps a reference to the message TextView inside the inflated dialog layout so its text
        // can be set before showing.
        txtSuccessMessage = (TextView) dialog_layout.findViewById(R.id.txtViewSuccessMsg);
        al.setView(dialog_layout);
        txtSuccessMessage.setText(message);
        al.setCancelable(false);
        // A transparent window background lets only the custom layout's own drawing show around
        // the message.
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        al.show();
        // The no-argument Handler posts to the Looper of the thread that creates it, so the
        // runnable runs on that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Navigation happens only if the dialog is still showing when the delay ends; if
                // it is already gone, the runnable does nothing.
                if (al.isShowing()) {
                    al.dismiss();
                    // Reads the verifyMFA field stored by onResponse, not the otp parameter of
                    // this method.
                    if (!verifyMFA.getResponseData().getNextStep().equalsIgnoreCase("otp")) {
                        startActivity(new Intent(ForgotPasswordSecurityQuestionsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        Intent intentlogout = new Intent(ForgotPasswordSecurityQuestionsActivity.this, EnterOtpActivity.class);
                        intentlogout.putExtra("otp", otp);
                        intentlogout.putExtra("otpForService", otpForService);
                        // The fromScreen value is stored under the key
                        // "from_forgotpassword_security_questions", and "userId" is taken from the
                        // userID field.
                        intentlogout.putExtra("userId", userID);
                        intentlogout.putExtra("from_forgotpassword_security_questions", fromScreen);
                        startActivity(intentlogout);
                        // The same slide animation is used for both the entering and exiting
                        // activity.
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right);
                        finish();
                    }
                }
            }
        }, 2800);
    }

}
