/*
 * Runs the forgot-password screen: the user types a user ID and, when the captcha views are shown,
 * the text of a captcha image fetched from the server. Pressing the login text picks one of two
 * submit paths from SplashScreenActivity.initResponse: with MFA enabled,
 * submitCaptchaForgotPassword posts to the security-question endpoint and opens
 * ForgotPasswordSecurityQuestionsActivity; otherwise forgetPassword posts to the forgot-password
 * endpoint and either opens EnterOtpActivity or shows a message that leads back to LoginActivity.
 * Both paths wrap the request the same way: the JwtSecurity.encodeJSON result goes under "data", a
 * SHA256 of CommonUtil.encryptionKey under "data2" and a resource string under "data3".
 * generateCaptcha stores the server's uuid in uUid, which is sent together with the typed captcha,
 * so a captcha must have loaded before a captcha answer is submitted. Failures go through
 * showAlert, whose status string decides whether the app closes or a fresh captcha is fetched.
 */
package com.ixbebex.arya3.screens.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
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
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.serverobjects.ForgotPasswordModel.ForgotPassword;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.generateCaptchaResponse.GenerateCaptchaResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, the current captcha uuid and the entered user ID are kept in fields so that the network
 * callbacks can read and update them after onCreate has returned.
 */
public class ForgotPasswordCaptchaActivity extends AppCompatActivity {

    TextInputLayout forgotPassworduserIDWrapper, forgotPasswordCaptchaWrapper;
    EditText editTextUserIDForgotPassword, editTextForgotPasswordCaptcha;
    /**
     * Logged next to userID in both submit methods; nothing in this class assigns it, so it logs
     * as null.
     */
    String userIDfromLogin;
    String captchaImage;
    /**
     * Written only by decodeBase64.
     */
    String s;
    TextView txtLogin, txtSuccessMessage, txtEnterImageText;
    ForgotPassword forgotPassword;

    Vibrator vibe;
    Animation shake;

    /**
     * The three endpoint URLs are built once in onCreate from the BASE_URL string resource and
     * reused by every request.
     */
    String generateCaptchaURL;
    String getSecurityQuestionsURL;
    String getForgotPasswordUrl;
    ImageView imgForgotPasswordCaptchaRefresh,imgForgotPasswordCaptcha;
    private String sMessage;
    /**
     * Both flags start true and the watcher sets them back to true after each edit, so the
     * empty-field checks in afterTextChanged run on every change.
     */
    Boolean textForgotPasswordCaptchaError = true;
    Boolean textUserIDError = true;

    ImageView imgActionBarBack;
    /**
     * Holds the last decoded captcha image; both submit methods log it with bitmap2.
     */
    Bitmap bitmap1;
    Bitmap bitmap2;
    /**
     * Set from the trimmed input on each submit attempt, then forwarded to the security-question
     * screen on success.
     */
    String userID = "";
    Base64 base64;

    /**
     * uuid of the captcha currently on screen; replaced on every generateCaptcha success and sent
     * with the user's captcha answer so the server can match the two.
     */
    String uUid;
    /**
     * Assigned only here, so the security-question screen always receives an empty string for this
     * extra.
     */
    String forgotPassOtpUserId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_captcha);

        // initViews must run before the watchers and listeners below are attached, because they
        // dereference the view fields it fills.
        initViews();

        editTextUserIDForgotPassword.addTextChangedListener(new MyTextWatcher(editTextUserIDForgotPassword));
        editTextForgotPasswordCaptcha.addTextChangedListener(new MyTextWatcher(editTextForgotPasswordCaptcha));

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));

        // The back arrow and title live inside the custom action bar layout, so they are looked up
        // in its view rather than in the activity content.
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack = view.findViewById(R.id.imgActionBarBack);

        txtLogin.setOnClickListener(view1 -> {
            // The MFA flag chooses the endpoint: true goes through the security-question check,
            // false through the forgot-password request that may lead to OTP entry.
            if (SplashScreenActivity.initResponse.isMFAEnabledInClient())
                submitCaptchaForgotPassword(view);
            else
                forgetPassword();
        });

        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView textView = view.findViewById(R.id.txtTitle);
        textView.setText("FORGOT PASSWORD");

        // The query string on the captcha URL is fixed; each call still gets a new captcha because
        // generateCaptcha reads uuid and image from each response.
        generateCaptchaURL    = getResources().getString(R.string.BASE_URL) + "generateCaptcha?dt=1539766963667";
        getSecurityQuestionsURL    = getResources().getString(R.string.BASE_URL) + "user/security/question";
        getForgotPasswordUrl    = getResources().getString(R.string.BASE_URL) + "forgot/password";

        // Refreshing replaces both the image and uUid, so any captcha text typed for the old image
        // no longer matches.
        imgForgotPasswordCaptchaRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateCaptcha();
            }
        });

        String captch_fr_lgn = LoginActivity.forgotPassword;
        Log.d("ForgotPasswordActivity", " " + captch_fr_lgn);

        // LoginActivity.forgotPassword must be non-null here. "true" fetches a captcha at once;
        // "false" hides all three captcha views, which also makes the submit methods skip the
        // empty-captcha check; any other value leaves the views visible but loads no image.
        if (LoginActivity.forgotPassword.equals("true")) {
            generateCaptcha();
        } else if (LoginActivity.forgotPassword.equals("false")) {
            editTextForgotPasswordCaptcha.setVisibility(View.GONE);
            imgForgotPasswordCaptcha.setVisibility(View.GONE);
            imgForgotPasswordCaptchaRefresh.setVisibility(View.GONE);
        }

        // vibe and shake are set last, yet the validation branches can use them safely because
        // clicks are delivered only after onCreate returns.
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);
    }

    /**
     * Validates the input, builds the wrapped request for the forgot-password endpoint and, on
     * success, branches on the server's next step: "otp" opens EnterOtpActivity, anything else
     * shows a message and returns to login.
     */
    private void forgetPassword() {
        userID = editTextUserIDForgotPassword.getText().toString().trim();
        String captcha = editTextForgotPasswordCaptcha.getText().toString().trim();

        // The captcha counts as required only while its field is visible; when both fields are
        // empty only the user ID error is raised, since the else-if never reaches the captcha
        // branch.
        if (userID.equals("") || (captcha.equals("") && editTextForgotPasswordCaptcha.getVisibility() == View.VISIBLE)) {

            if (userID.equals("")) {
                forgotPassworduserIDWrapper.setError(getApplicationContext().getString(R.string.validUserName));
                editTextUserIDForgotPassword.startAnimation(shake);
                editTextUserIDForgotPassword.requestFocus();
                vibe.vibrate(50);
            } else if (captcha.equals("")) {
                forgotPasswordCaptchaWrapper.setError(getApplicationContext().getString(R.string.validCaptcha));
                editTextForgotPasswordCaptcha.startAnimation(shake);
                editTextForgotPasswordCaptcha.requestFocus();
                vibe.vibrate(50);
            }
            return;
        }

        Log.d("response","submitCaptchaForgotPassword: "+userIDfromLogin+"/"+userID);
        Log.d("bitmap_1_nd_bitmap_2","bitmap_1_nd_bitmap_2:====> "+bitmap1+"<====>"+bitmap2);

        final ProgressDialog progressdialog;
        progressdialog = new ProgressDialog(ForgotPasswordCaptchaActivity.this);
        progressdialog.setMessage(getResources().getString(R.string.verifying_forgotpasswordcaptcha));
        progressdialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userName", userID);
            // Whether uuid and the typed captcha are sent depends on the server-side captcha
            // setting for forgot password, not on field visibility; when that setting is not
            // "true" an empty captcha is sent and uuid is omitted.
            if(SplashScreenActivity.initResponse.getCaptcha().getForgotPassword().equalsIgnoreCase("true")) {
                jsonObject.accumulate("uuid", uUid);
                jsonObject.accumulate("captcha", captcha);
            }else{
                jsonObject.accumulate("captcha","");
            }
            // JSONException from accumulate is only printed, so a failed put still sends whatever
            // fields were added before it.
            jsonObject.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String encrypteddata = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        final String signatureKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        // The outer object is what goes on the wire; the plain fields exist only inside the "data"
        // value.
        JSONObject jsonObject_three = new JSONObject();
        try {
            jsonObject_three.accumulate("data", encrypteddata);
            jsonObject_three.accumulate("data2", signatureKey);
            jsonObject_three.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This path uses requestPostJSONWithoutCookie, while the MFA path below uses
        // requestPostJSON.
        VolleyUtils.requestPostJSONWithoutCookie(getForgotPasswordUrl, jsonObject_three,
                new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        Log.d("ForgotPassword", "Error" + message);

                        // When the error body cannot be parsed as ResponseFailed, the raw message
                        // is shown with "close", which ends the app on OK; a parsed error uses
                        // "open", which reloads the captcha instead.
                        ResponseFailed errorData = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                        if(errorData==null){
                            showAlert(" ",message,"close");
                        }else{
                            String sMessage = errorData.getResponseData().getMessage();
                            showAlert(" ", sMessage,"open");
                        }
                        progressdialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.d("ForgotPassSecQuestions", "Success" + response.toString());
                        progressdialog.dismiss();

                        // The response body is run through JwtSecurity.decodeToJSON before being
                        // mapped to ForgotPassword, unlike the MFA path, which forwards the raw
                        // response string.
                        String decryptedData = JwtSecurity.decodeToJSON("",response.toString());
                        forgotPassword = VolleyUtils.parseGsonResponse(decryptedData,ForgotPassword.class);

                        if(forgotPassword.getResponseData().getNextStep().equalsIgnoreCase("otp")) {
                            Intent intent = new Intent(ForgotPasswordCaptchaActivity.this, EnterOtpActivity.class);
                            intent.putExtra("from", "forgotPasswordCaptchaActivity");
                            intent.putExtra("otpForService", forgotPassword.getResponseData().getResponse().getOtpForService());
                            // Request code 100 identifies this launch to the activity result
                            // callback.
                            startActivityForResult(intent,100);
                        }else{
                            String sMessage = forgotPassword.getResponseData().getMessage();
                            LayoutInflater uidApli = (LayoutInflater) getApplicationContext().getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View layout = uidApli.inflate(R.layout.forgotusercredentialspopup, null);
                            showCustomAlert(sMessage);
                        }
                    }
                });
    }

    /**
     * Shows the server message in a non-cancelable custom dialog with a transparent window
     * background, then after 2800 ms opens LoginActivity and finishes this screen.
     */
    private void showCustomAlert(String sMsgs) {
        final android.app.AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordCaptchaActivity.this);

        alertDialog = builder.create();

        LayoutInflater inflater = ForgotPasswordCaptchaActivity.this.getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_alert_recipientadded, null);
        View view1 = layout.findViewById(R.id.txtViewSuccessMsg);
        // txtSuccessMessage is rebound on every call to the TextView of the newly inflated layout,
        // so it always points at the dialog currently showing.
        txtSuccessMessage = layout.findViewById(R.id.txtViewSuccessMsg);
        alertDialog.setView(layout);

        txtSuccessMessage.setText(sMsgs);

        // With cancel disabled and no button added here, back and outside taps cannot dismiss the
        // dialog, so the delayed redirect is what moves the user on.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // Return to the login screen after the message has been shown
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Navigation happens only if the dialog is still on screen when the 2800 ms delay
                // ends.
                if (alertDialog.isShowing()) {
                    Intent intent = new Intent(ForgotPasswordCaptchaActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                }
            }
        }, 2800);
    }

    /**
     * Binds the content views used throughout the class; txtLogin is read by onCreate straight
     * after this call.
     */
    private void initViews() {
        txtLogin = findViewById(R.id.txtLogin);
        forgotPassworduserIDWrapper = findViewById(R.id.forgotPassworduserIDWrapper);
        forgotPasswordCaptchaWrapper = findViewById(R.id.forgotPasswordCaptchaWrapper);

        editTextUserIDForgotPassword = findViewById(R.id.editTextUserIDForgotPassword);
        editTextForgotPasswordCaptcha = findViewById(R.id.editTextForgotPasswordCaptcha);
        imgForgotPasswordCaptcha = findViewById(R.id.imgForgotPasswordCaptcha);

        imgForgotPasswordCaptchaRefresh = findViewById(R.id.imgForgotPasswordCaptchaRefresh);
    }

    /**
     * Asks the server for a new captcha and, on success, updates uUid and the displayed image
     * together so the answer and its uuid stay paired.
     */
    private void generateCaptcha() {
        VolleyUtils.requestGetJSON(generateCaptchaURL, null, new VolleyResponseListener() {
            @Override
            public void onError(String message) {

                Log.d("Volley Error", "" + message);

                // Same failure split as elsewhere: an unparseable error body closes the app on OK,
                // a parsed one offers a retry that calls this method again.
                ResponseFailed errorData = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if(errorData==null){
                    showAlert("Forgot Password",message,"close");
                }else{
                    String sMessage = errorData.getResponseData().getMessage();
                    showAlert("Forgot Password",sMessage,"open");
                }
            }

            @Override
            public void onResponse(Object response) {

                Log.d("Volley Success", "" + response.toString());

                // The image string and uuid are read from the parsed responseData.
                GenerateCaptchaResponse generateCaptcha = VolleyUtils.parseGsonResponse(response.toString(),GenerateCaptchaResponse.class);

                uUid = generateCaptcha.getResponseData().getUuid();
                captchaImage = generateCaptcha.getResponseData().getCaptchaImage();
                Log.d("genetarate","generate_captch_res:=====>" +captchaImage);

                // substring(22) throws StringIndexOutOfBoundsException when the image string is
                // shorter than 22 characters; everything after that offset is treated as Base64.
                Log.d("Captcha Response","UUid>"+uUid + " <Captcha"+captchaImage.substring(22));

                // Skip the data URI prefix before decoding the image
                imgForgotPasswordCaptcha.setImageBitmap(convertStringToBitmap(captchaImage.substring(22)));
            }
        });
    }

    /**
     * Decodes a Base64 string into a Bitmap and caches it in bitmap1.
     */
    private Bitmap convertStringToBitmap(String base_64) {

        String dcd = base_64;
        String TAG = "ForgotPasswordCaptcha";
        Log.i(TAG, "convertStringTOBitmap() invoked." + dcd);
        Log.d("bit_map_stng_1","bit_map_stng_1:====>"+base_64);

        try {
            // Base64.DEFAULT accepts line breaks in the input; malformed Base64 throws
            // IllegalArgumentException, which the catch turns into a null return.
            byte[] encodeByte = Base64.decode(dcd, Base64.DEFAULT);
            Log.d(TAG, "<ByteArray>" + encodeByte);
            // BitmapFactory returns null when the bytes are not a decodable image, so this path
            // can also return null without throwing; setImageBitmap(null) then leaves the view
            // without an image.
            bitmap1 = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            Log.d("bit_map_1","bit_map_1:====>"+bitmap1);
            return bitmap1;
        } catch (Exception e) {
            Log.d(TAG, "Exception>>" + e.getMessage());
            e.getMessage();
            return null;
        }
    }

    private Bitmap convertStringToBitmap2(String input) {

        String inputCopy = input;
        String TAG = "ForgotPasswordCaptcha";
        Log.i(TAG, "convertStringTOBitmap() invoked." + inputCopy);
        Log.d("bit_map_stng_2","bit_map_stng_2:====>"+input);

        try {
            byte[] data = input.getBytes("UTF-8");
            Log.d("bit_map_2","bit_map_2:====>"+Base64.encodeToString(data, Base64.DEFAULT));
            return bitmap2;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String decodeBase64(String captchaImage_2){

        byte[] data = new byte[0];
        try {
            data = Base64.decode(captchaImage_2.getBytes("UTF-8"), Base64.DEFAULT);
            s = new String(data);
        } catch (UnsupportedEncodingException e) {
        }
        Log.d("decode_base64","decode_base64:=====>"+s);
        return data.toString();
    }

    private void generateString(String decode_string){
        try{
            byte[] data = Base64.decode(String.valueOf(base64), Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            Log.d("bit_map_2","bit_map_2:====>"+text);
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog whose single OK button acts on status: "close" calls
     * finishAffinity, ending this activity and those below it in the same task with the same
     * affinity; any other value dismisses, clears the typed captcha and requests a new one.
     */
    private void showAlert(String title,String message,String status) {

        final String sStatus = status;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ForgotPasswordCaptchaActivity.this);
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(sStatus.equals("close")){
                    finishAffinity();
                }else{
                    dialog.dismiss();
                    // Clearing before reloading keeps an answer for the old image from being
                    // submitted with the new uuid.
                    editTextForgotPasswordCaptcha.setText("");
                    generateCaptcha();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Validates the same way as forgetPassword, but always sends uuid and captcha and posts to the
     * security-question endpoint; success opens ForgotPasswordSecurityQuestionsActivity with the
     * raw response.
     */
    public void submitCaptchaForgotPassword(View view) {

        userID = editTextUserIDForgotPassword.getText().toString().trim();
        String captcha = editTextForgotPasswordCaptcha.getText().toString().trim();

        if (userID.equals("") || (captcha.equals("") && editTextForgotPasswordCaptcha.getVisibility() == View.VISIBLE)) {
            if (userID.equals("")) {
                forgotPassworduserIDWrapper.setError(getApplicationContext().getString(R.string.validUserName));
                editTextUserIDForgotPassword.startAnimation(shake);
                editTextUserIDForgotPassword.requestFocus();
                vibe.vibrate(50);
            } else if (captcha.equals("")) {
                forgotPasswordCaptchaWrapper.setError(getApplicationContext().getString(R.string.validCaptcha));
                editTextForgotPasswordCaptcha.startAnimation(shake);
                editTextForgotPasswordCaptcha.requestFocus();
                vibe.vibrate(50);
            }
            return;
        }

        Log.d("response","submitCaptchaForgotPassword: "+userIDfromLogin+"/"+userID);
        Log.d("bitmap_1_nd_bitmap_2","bitmap_1_nd_bitmap_2:====> "+bitmap1+"<====>"+bitmap2);

        final ProgressDialog progressdialog;
        progressdialog = new ProgressDialog(ForgotPasswordCaptchaActivity.this);
        progressdialog.setMessage(getResources().getString(R.string.verifying_forgotpasswordcaptcha));
        progressdialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("userName", userID);
            // uUid is whatever the latest generateCaptcha success stored; it is still null if no
            // captcha has loaded yet.
            jsonObject.accumulate("uuid", uUid);
            jsonObject.accumulate("captcha", captcha);
            jsonObject.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String encrypteddata = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        final String signatureKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject jsonObject_two = new JSONObject();
        try {
            jsonObject_two.accumulate("data", encrypteddata);
            jsonObject_two.accumulate("data2", signatureKey);
            jsonObject_two.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtils.requestPostJSON(getSecurityQuestionsURL, jsonObject_two,
                new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        Log.d("ForgotPassSecQuestions", "Error:===>" + message);

                        ResponseFailed errorData = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                        if(errorData==null){
                            // An unparseable error body shows a fixed "Incorrect Request" text
                            // instead of the raw message, then closes the app on OK.
                            showAlert(" ","Incorrect Request","close");
                        }else{
                            String sMessage = errorData.getResponseData().getMessage();
                            Log.d("filaed","failed:======>"+sMessage);
                            showAlert(" ", sMessage,"open");
                        }
                        progressdialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.d("ForgotPassSecQuestions", "Success" + response.toString());
                        progressdialog.dismiss();
                        // The response is passed on as a string extra for the next screen to
                        // parse; this screen stays on the back stack since finish is not called.
                        Intent intent = new Intent(ForgotPasswordCaptchaActivity.this, ForgotPasswordSecurityQuestionsActivity.class);
                        intent.putExtra("UserID",userID);
                        intent.putExtra("WireActivitiesResponseData", response.toString());
                        intent.putExtra("forgotPassOtpUserId",forgotPassOtpUserId);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_to_left, R.anim.slide_from_right);
                    }
                });
    }

    /**
     * Background POST helper that shows a progress dialog while it runs and dismisses it with the
     * result.
     */
    public class getSecurityQuestions extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        HttpURLConnection httpURLConnection;
        URL url;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ForgotPasswordCaptchaActivity.this);
            progressDialog.setTitle("Arya ForgotPassword");
            String forgot_pass_captch_msg_2 = getResources().getString(R.string.sendingrequest_forgotpasswordcaptcha);
            progressDialog.setMessage(forgot_pass_captch_msg_2);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // At least three params are needed, because all three are read for the log line below;
            // a shorter array throws ArrayIndexOutOfBoundsException.
            String link = params[0];
            StringBuffer result = new StringBuffer();
            String for_capt = "<AsyncTask>";
            Log.d("DoinBackground",for_capt + params[0]+"<--1-->"+params[1] + "<--2-->" + params[2]);
            try {
                url = new URL(link);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            try {
                // If the URL was malformed, url is still unset here and openConnection throws
                // NullPointerException, which neither catch handles.
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setConnectTimeout(5000);

                OutputStream outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                String request = String.valueOf(params[0]);
                outputStream.write(request.getBytes());
                outputStream.flush();

                Log.d("Response Code","<<-->>"+httpURLConnection.getResponseCode());
                Log.d("Response Message","<<-->>"+httpURLConnection.getResponseMessage());

                BufferedInputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                Log.i("HttpResult>>","(result!=null) : "+(inputStream!=null));
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                // Lines are appended without separators, so a multi-line body arrives joined into
                // one string.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                // An empty body returns null before disconnect; on an IOException the text read so
                // far is returned, which can be an empty string.
                if (result.length() == 0) {
                    return null;
                }
                httpURLConnection.disconnect();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("OnPostExecute", "<result data for ForgotCaptcha>" + result);
            // The dialog is dismissed whatever the result, including null.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Finishing pops this screen, returning to the activity beneath it.
     */
    public void goToLogin(View view) {
        finish();
    }

    public void forgotUserID(View view) {
        Intent intent = new Intent(this, ForgotUserIDActivity.class);
        startActivity(intent);
    }

    /**
     * Per-field watcher; the view passed in selects which field's color and error state it
     * updates.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit resets the field's text color.
            switch (view.getId()) {
                case R.id.editTextUserIDForgotPassword:
                    editTextUserIDForgotPassword.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextForgotPasswordCaptcha:
                    editTextForgotPasswordCaptcha.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            switch (view.getId()) {

                case R.id.editTextForgotPasswordCaptcha:
                    if (textForgotPasswordCaptchaError) {
                        // An empty field shows its error on the wrapper; a non-empty one turns
                        // error display off, which also removes the message that the submit
                        // validation set.
                        if (TextUtils.isEmpty(editTextForgotPasswordCaptcha.getText().toString())) {
                            // The captcha field shows the validPassword string as its error here,
                            // while submit validation shows validCaptcha.
                            sMessage  = sMessage + getApplicationContext().getString(R.string.validPassword);
                            forgotPasswordCaptchaWrapper.setError(getApplicationContext().getString(R.string.validPassword));
                        } else if (!TextUtils.isEmpty(editTextForgotPasswordCaptcha.getText().toString())) {
                            forgotPasswordCaptchaWrapper.setErrorEnabled(false);
                        }
                    }
                    textForgotPasswordCaptchaError = true;
                    break;
                case R.id.editTextUserIDForgotPassword:
                    if (textUserIDError) {
                        if (TextUtils.isEmpty(editTextUserIDForgotPassword.getText().toString())) {
                            sMessage  = sMessage + getApplicationContext().getString(R.string.validUserName) ;
                            forgotPassworduserIDWrapper.setError(getApplicationContext().getString(R.string.validUserName));
                        } else if (!TextUtils.isEmpty(editTextUserIDForgotPassword.getText().toString())) {
                            forgotPassworduserIDWrapper.setErrorEnabled(false);
                        }
                    }
                    textUserIDError = true;
                    break;
            }
        }
    }

    /******on User Interaction: Hide SoftKeyBoard*******
     *
     ********/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused text field's on-screen bounds, focus is cleared and
        // the soft keyboard hidden; touches inside the field leave the keyboard up.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                // getGlobalVisibleRect yields screen coordinates, matching getRawX and getRawY
                // rather than the view-local getX and getY.
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    Log.i("LoginActivity", "(error!=null) : "+1234546789);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed to super, so the tap still reaches the view underneath after
        // the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
