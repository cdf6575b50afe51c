/*
 * Runs the second login step, in which the user answers two security questions. onCreate posts to
 * "mfa/question", shows the first two returned questions and copies their ids and texts into the
 * shared securityQuestions object. ContinueToAccounts reads that object back, so it depends on the
 * first response having arrived, and posts the trimmed answers to "verify/mfa". On success it
 * stores the returned x-factor value for the user in default SharedPreferences and picks the next
 * screen from nextStep. Both requests use the same data/data2/data3 envelope, and showAlert
 * reports failures for both.
 */
package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.BaseActivity;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.SecurityQuestions;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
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

public class LoginSecurityQuestionsActivity extends BaseActivity {

    private TextView txtFirstLoginSecurityQuestion, txtSecondLoginSecurityQuestion;
    private String sMessage;
    private EditText editTextFirstSecurityAnswer, editTextSecondSecurityAnswer;
    private TextInputLayout securityAnswerWrapper1, securityAnswerWrapper2;
    /**
     * These fields are filled from the question response, but the verify request reads its ids and
     * texts from securityQuestions, not from these copies.
     */
    private String firstSecurityQuestionId = "", secondSecurityQuestionId = "", firstSecurityQuestion = "", secondSecurityQuestion = "";
    /**
     * Checked in afterTextChanged and reset to true after each edit, so the empty-answer check
     * runs on every change.
     */
    private Boolean firstSecAnswerError = true, secondSecAnswerError = true;
    private ProgressDialog progressDialog;
    private Vibrator vibe;
    private Animation shake;
    /**
     * This object is filled by the mfa/question response and read by ContinueToAccounts. Answers
     * sent before that response arrives carry whatever the object held right after construction.
     */
    private SecurityQuestions securityQuestions;
    /**
     * Comes from the intent extra of the same name, defaults to false, and is sent in the verify
     * payload as rememberDevice.
     */
    private Boolean rememberDevice=false;
    private SharedPreferences settings;
    /**
     * The editor is only created when the verify response carries an x-factor object.
     */
    private SharedPreferences.Editor editor;
    private ImageView imgActionBarBack;
    /**
     * Comes from the fingerPrintEnabled extra, defaults to false, and is sent as
     * isTouchEnableSeletcted in the verify payload.
     */
    private Boolean fingerPrint=false;
    /**
     * Captured from CommonUtil.username in onCreate and used as the key looked up inside the
     * x-factor object.
     */
    private String userId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_security_questions);

        txtFirstLoginSecurityQuestion = findViewById(R.id.txtFirstLoginSecurityQuestion);
        txtSecondLoginSecurityQuestion = findViewById(R.id.txtSecondLoginSecurityQuestion);

        // hasExtra guarantees the extras bundle exists before getExtras is read, and a missing
        // extra leaves the field at false.
        if(getIntent().hasExtra("rememberDevice")){
            rememberDevice = getIntent().getExtras().getBoolean("rememberDevice", false);
        }
        if(getIntent().hasExtra("fingerPrintEnabled")){
            fingerPrint = getIntent().getExtras().getBoolean("fingerPrintEnabled", false);
        }
        Log.d("LoginSecQues","<<FingerPrint>>"+rememberDevice+"<<>>"+fingerPrint);
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        vibe = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);

        // The custom bar replaces the default up navigation, so its back icon goes through the
        // logout confirmation instead of closing the screen.
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });

        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        String title = "SECURITY QUESTIONS";
        txtTitle.setText(title);

        userId = CommonUtil.username;
        editTextFirstSecurityAnswer = (EditText) findViewById(R.id.editTextFirstSecurityAnswer);
        editTextSecondSecurityAnswer = (EditText) findViewById(R.id.editTextSecondSecurityAnswer);

        securityAnswerWrapper1 = (TextInputLayout) findViewById(R.id.securityAnswerWrapper1);
        securityAnswerWrapper2 = (TextInputLayout) findViewById(R.id.securityAnswerWrapper2);

        // One watcher class serves both answer fields and tells them apart by the view id it was
        // built with.
        editTextFirstSecurityAnswer.addTextChangedListener(new MyTextWatcher(editTextFirstSecurityAnswer));
        editTextSecondSecurityAnswer.addTextChangedListener(new MyTextWatcher(editTextSecondSecurityAnswer));

        // The loading dialog stays up until one of the question request callbacks dismisses it.
        progressDialog = new ProgressDialog(LoginSecurityQuestionsActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_loginsecurityquestions));
        progressDialog.show();


        securityQuestions = new SecurityQuestions();

        Log.d("Vsoft <<-->> App","Volley Utils Key : "+VolleyUtils.cookieValue);

        String BACKEND_URL = getResources().getString(R.string.BASE_URL);
        String url = BACKEND_URL +"mfa/question";

        // The inner payload only carries the isEncrypted flag, and it is encoded before sending.
        JSONObject inputJson = new JSONObject();
        try {
            inputJson.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body sent is an envelope: data holds the payload encoded with
        // CommonUtil.encryptionKey, data2 holds JwtSecurity.SHA256 of that same key, and data3
        // holds a fixed string resource. ContinueToAccounts builds the same envelope.
        String encodedKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, inputJson);
        String volleyEnryptionKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        Log.d("MFA ENcoded Key", "" + encodedKey);
        Log.d("Volley encryption key", "" + volleyEnryptionKey);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("data", encodedKey);
            jsonObject.accumulate("data2", volleyEnryptionKey);
            jsonObject.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException ex) {
        }
        Log.d("Final Json Data", "" + jsonObject.toString());

        VolleyUtils.requestPostJSON(url, jsonObject, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                ResponseFailed responseFailed;
                Log.d("MFA Error", "" + message);
                // If the message cannot be parsed as a ResponseFailed, the raw message is shown
                // with status "close", and pressing Ok ends the app task. Otherwise the server's
                // own message is shown and Ok only dismisses the dialog.
                responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                if (null == responseFailed) {
                    showAlert("Error", message, "close");
                } else {
                    Log.d("MFA Error cfged", responseFailed.getResponseData().getMessage() + "<Status>" + responseFailed.getStatus());

                    showAlert("Error", responseFailed.getResponseData().getMessage(), "open");
                }
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Object response) {
                Log.d("MFA REspo", "" + response.toString());
                // The response string is decoded with an empty key before Gson parsing.
                String decodeString=JwtSecurity.decodeToJSON("",response.toString());
                GetMFA getMFA = VolleyUtils.parseGsonResponse(decodeString, GetMFA.class);
                getMFA.getResponseData().setUserId(getMFA.getResponseData().getUserId());
                getMFA.getResponseData().setSecurityQuestion(getMFA.getResponseData().getSecurityQuestion());
                // Only array entries 0 and 1 are read, so any further questions in the response
                // are ignored.
                firstSecurityQuestionId = getMFA.getResponseData().getSecurityQuestion()[0].getQuestionId();
                secondSecurityQuestionId = getMFA.getResponseData().getSecurityQuestion()[1].getQuestionId();

                // These copies are what the verify request later sends, so the ids and texts sent
                // match the questions on screen.
                securityQuestions.setFirstSecurityQuestionId(getMFA.getResponseData().getSecurityQuestion()[0].getQuestionId());
                securityQuestions.setSecondSecurityQuestionId(getMFA.getResponseData().getSecurityQuestion()[1].getQuestionId());

                securityQuestions.setFirstSecurityQuestion(getMFA.getResponseData().getSecurityQuestion()[0].getQuestion());
                securityQuestions.setSecondSecurityQuestion(getMFA.getResponseData().getSecurityQuestion()[1].getQuestion());

                firstSecurityQuestion = getMFA.getResponseData().getSecurityQuestion()[0].getQuestion();
                secondSecurityQuestion = getMFA.getResponseData().getSecurityQuestion()[1].getQuestion();

                Log.d("Security Question is : ", "Sec Ques is: " + getMFA.getResponseData().getSecurityQuestion()[0].getQuestion());
                Log.d("Security Q        : ", "Sec is: " + getMFA.getResponseData().getSecurityQuestion()[1].getQuestion());

                txtFirstLoginSecurityQuestion.setText(getMFA.getResponseData().getSecurityQuestion()[0].getQuestion());
                txtSecondLoginSecurityQuestion.setText(getMFA.getResponseData().getSecurityQuestion()[1].getQuestion());


                progressDialog.dismiss();
            }

        });
    }

    /**
     * The dialog cannot be cancelled by touching outside it. LOGOUT opens LoginActivity and
     * finishes this screen, while Cancel only closes the dialog and keeps the user here.
     */
    private void goToLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginSecurityQuestionsActivity.this);
        builder.setMessage("Do you want to logout of the application?");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "LOGOUT",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(LoginSecurityQuestionsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        LoginSecurityQuestionsActivity.this.finish();
                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Back never leaves the screen directly; it always asks for logout confirmation first.
     */
    @Override
    public void onBackPressed() {
        goToLogin();
    }

    /**
     * Both answers are trimmed, so whitespace-only input counts as empty. For example, a first
     * answer of "  " marks the first field, and if both answers are empty only the first field
     * gets the error, shake and vibration.
     */
    public void ContinueToAccounts(View view) {
        String ansFirstSecurityQuestion = editTextFirstSecurityAnswer.getText().toString().trim();
        String ansSecondSecurityQuestion = editTextSecondSecurityAnswer.getText().toString().trim();


        if (!ansFirstSecurityQuestion.equals("") && !ansSecondSecurityQuestion.equals("")) {
            securityQuestions.setFirstSecurityAnswer(ansFirstSecurityQuestion);
            securityQuestions.setSecondSecurityAnswer(ansSecondSecurityQuestion);

            // Each answer object carries questionId, questionquestion and answer under exactly
            // these keys. The array keeps the first question before the second.
            JSONObject firstQuesion = new JSONObject();
            try {
                firstQuesion.accumulate("questionId", securityQuestions.getFirstSecurityQuestionId());
                firstQuesion.accumulate("questionquestion", securityQuestions.getFirstSecurityQuestion());
                firstQuesion.accumulate("answer", securityQuestions.getFirstSecurityAnswer());

            } catch (JSONException ex) {
            }

            JSONObject secondQuestion = new JSONObject();
            try {
                secondQuestion.accumulate("questionId", securityQuestions.getSecondSecurityQuestionId());
                secondQuestion.accumulate("questionquestion", securityQuestions.getSecondSecurityQuestion());
                secondQuestion.accumulate("answer", securityQuestions.getSecondSecurityAnswer());

            } catch (JSONException ex) {
            }

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(firstQuesion);
            jsonArray.put(secondQuestion);
            String BACKEND_URL = getResources().getString(R.string.BASE_URL);
            String url = BACKEND_URL +"verify/mfa";

            // The inner payload combines both answers with the rememberDevice and fingerprint
            // choices taken from the intent.
            JSONObject inputJson = new JSONObject();
            try {
                inputJson.accumulate("rememberDevice", rememberDevice);
                inputJson.accumulate("securityQuestion", jsonArray);
                inputJson.accumulate("isEncrypted", true);
                inputJson.accumulate("isTouchEnableSeletcted", fingerPrint);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String encodedKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, inputJson);
            String volleyEnryptionKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("data", encodedKey);
                jsonObject.accumulate("data2", volleyEnryptionKey);
                jsonObject.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException ex) {
            }
            Log.d("Final Json Data", "" + jsonObject.toString());

            // Errors here are handled like the question request's, with the same "close" versus
            // "open" choice based on whether the message parses as a ResponseFailed.
            VolleyUtils.requestPostJSON(url, jsonObject, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    ResponseFailed responseFailed;
                    Log.d("MFAVerify Error", "" + message);
                    responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                    if (null == responseFailed) {
                        showAlert("", message, "close");
                    } else {
                        showAlert("Error", responseFailed.getResponseData().getMessage(), "open");
                    }
                    progressDialog.dismiss();

                }

                @Override
                public void onResponse(Object response) {
                    String decodeString=JwtSecurity.decodeToJSON("",response.toString());

                    String nextStep = "";
                    // nextStep decides the route below. A value other than touchIdTerms or
                    // nextAccOverview starts nothing and leaves this screen open.
                    VerifyMFA verifyMFA = VolleyUtils.parseGsonResponse(decodeString, VerifyMFA.class);
                    nextStep = verifyMFA.getResponseData().getNextStep();
                    Log.d("MFA NextStep", "" + nextStep);

                    try {
                        // The decoded string is parsed again to reach responseData.x-factor. If
                        // either key is absent, getJSONObject throws, the catch logs it, nothing
                        // is stored, and navigation still goes ahead.
                        JSONObject jsonObject=new JSONObject(decodeString).getJSONObject("responseData").getJSONObject("x-factor");

                        if(jsonObject==null || jsonObject.equals("")){
                            Log.d("XFactor","<<Value>>null");
                        }else{
                            // Keep the remember-device token issued for this user
                            editor = settings.edit();
                            // Stores the x-factor entry keyed by the user id as a string. For
                            // example, with x-factor {"u1":"abc"} and userId "u1", the value "abc"
                            // is stored. A missing key throws before commit, so nothing is saved.
                            editor.putString(CommonUtil.XFACTOR, "" +jsonObject.get(userId));
                            editor.putString("userId", CommonUtil.username);
                            // commit writes synchronously, so the values are on disk before the
                            // next screen starts.
                            editor.commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (nextStep.equals("touchIdTerms")) {
                        Intent intent = new Intent(LoginSecurityQuestionsActivity.this, TouchIdTermsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_to_right,
                                R.anim.slide_from_left);
                        finish();
                    } else if(nextStep.equals("nextAccOverview")){
                        // This depends on the static LoginActivity.loginResponse still holding the
                        // login response. A CUMember only goes to CUAccountOverView when geo is
                        // US, and otherwise falls to the BankCustomer check. If neither branch
                        // matches, no activity is started, but finish still runs.
                        if(LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") &&
                                LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")){
                            Intent intent = new Intent(LoginSecurityQuestionsActivity.this, CUAccountOverView.class);
                            startActivity(intent);
                        }else if(LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")){
                            Intent intent = new Intent(LoginSecurityQuestionsActivity.this, AccountsActivity.class);
                            startActivity(intent);
                        }
                        overridePendingTransition(R.anim.slide_to_right,
                                R.anim.slide_from_left);
                        finish();
                    }
                }
            });
        } else {
            // Only the first empty field is flagged. The else branch is reached only when the
            // first answer is filled and the second is empty.
            if (ansFirstSecurityQuestion.equals("")) {
                securityAnswerWrapper1.startAnimation(shake);
                securityAnswerWrapper1.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextFirstSecurityAnswer.requestFocus();
            } else {
                securityAnswerWrapper2.startAnimation(shake);
                securityAnswerWrapper2.setError(getApplicationContext().getString(R.string.validAnswer));
                vibe.vibrate(50);
                editTextSecondSecurityAnswer.requestFocus();
            }
            // Dismisses the loading dialog from onCreate in case it is still showing when
            // validation fails.
            progressDialog.dismiss();
            editTextFirstSecurityAnswer.requestFocus();
        }

    }

    /**
     * Keeps the EditText it watches. onTextChanged recolours that field as the user types, and
     * afterTextChanged sets or clears the error on its wrapper.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Every keystroke sets the field's text colour to lightnavy, whether or not it was
         * flagged.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {

                case R.id.editTextFirstSecurityAnswer:
                    editTextFirstSecurityAnswer.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;

                case R.id.editTextSecondSecurityAnswer:
                    editTextSecondSecurityAnswer.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            Log.d("Editing Text Id", "" + view.getId());
            switch (view.getId()) {


                // Empty text puts "Enter Valid Answer" on the wrapper. Non-empty text turns the
                // error display off, which also clears the validAnswer error set by
                // ContinueToAccounts.
                case R.id.editTextFirstSecurityAnswer:
                    if (firstSecAnswerError) {
                        if (TextUtils.isEmpty(editTextFirstSecurityAnswer.getText().toString())) {
                            sMessage = sMessage + "Enter Valid Answer";
                            securityAnswerWrapper1.setError("Enter Valid Answer");
                        } else if (!TextUtils.isEmpty(editTextFirstSecurityAnswer.getText().toString())) {
                            securityAnswerWrapper1.setErrorEnabled(false);
                        }
                    }
                    firstSecAnswerError = true;
                    break;
                // Mirrors the first-field case for the second answer and its wrapper.
                case R.id.editTextSecondSecurityAnswer:
                    if (secondSecAnswerError) {
                        if (TextUtils.isEmpty(editTextSecondSecurityAnswer.getText().toString())) {
                            sMessage = sMessage + "Enter Valid Answer";
                            securityAnswerWrapper2.setError("Enter Valid Answer");
                        } else if (!TextUtils.isEmpty(editTextSecondSecurityAnswer.getText().toString())) {
                            securityAnswerWrapper2.setErrorEnabled(false);
                        }
                    }
                    secondSecAnswerError = true;
                    break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok. Status "close" calls
     * finishAffinity, which finishes this activity and the ones below it in the task that share
     * its affinity; any other status only dismisses the dialog.
     */
    private void showAlert(String title, String message, final  String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginSecurityQuestionsActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(status.equals("close")){
                    finishAffinity();
                }else {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();

    }
}
