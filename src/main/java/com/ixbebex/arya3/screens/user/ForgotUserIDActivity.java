/*
 * Lets a user ask for their user ID by email. It loads a captcha image, checks the email and
 * captcha input, and posts them, encoded with JwtSecurity, to the verify-email endpoint. On
 * creation it also runs a background init request; that request's Set-Cookie header fills
 * CommonUtil.encryptionKey, and its cookies and body fill static fields on CommonUtil and
 * SplashScreenActivity. Each captcha response replaces uUid, which the submit request sends with
 * the typed captcha text, and submission reads the encryption key shared through CommonUtil.
 * Success shows a timed message and then opens LoginActivity; failure shows an alert that either
 * resets the form with a new captcha or calls finishAffinity.
 */
package com.ixbebex.arya3.screens.user;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.generateCaptchaResponse.GenerateCaptchaResponse;
import com.ixbebex.arya3.serverobjects.initResponse.InitResponse;
import com.ixbebex.arya3.serverobjects.mfafailed.MfaFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotUserIDActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imgActionBarBack, imgForgotUseridCaptchaRefresh, imgForgotUseridCaptcha;
    private Vibrator vibe;
    private Animation shake;
    private TextInputLayout forgotUserIDWrapper, forgotUserIDCaptchaWrapper;
    private EditText editTextForgotUserID,editTextForgotUserIDCaptchaText;
    private LinearLayout layoutParentPopUp;
    /**
     * Both flags are set true in onCreate and set true again after every watcher pass, and nothing
     * here sets them false, so the watcher's empty-field check runs on every edit.
     */
    private Boolean textUserIDError, textForgotUserIDCaptchaError;
    /**
     * uUid holds the identifier from the most recent captcha response and is sent with the typed
     * captcha; sMessage is only appended to by the text watcher.
     */
    private String sMessage, generateCaptchaURL, uUid, verifyEmailURL;
    private TextView txtSuccessMessage;
    /**
     * Replaced wholesale by the init connection's header map in creatingURLConnection.
     */
    private Map<String, List<String>> headerFields = new HashMap<>();
    ImageView backArrowForgotUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_user_id);
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);
        textUserIDError = true;
        textForgotUserIDCaptchaError = true;

        initViews();

        // Each field gets its own watcher, which switches on the id of the view it was built with.
        editTextForgotUserID.addTextChangedListener(new MyTextWatcher(editTextForgotUserID));
        editTextForgotUserIDCaptchaText.addTextChangedListener(new MyTextWatcher(editTextForgotUserIDCaptchaText));

        // The custom action bar layout supplies the back image and the title text set below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View v2 = getSupportActionBar().getCustomView();
        imgActionBarBack = v2.findViewById(R.id.imgActionBarBack);

        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        TextView titleText = v2.findViewById(R.id.txtTitle);
        titleText.setText("FORGOT USER ID");

        // Both endpoints are the resource base URL plus a path; the captcha query parameter is
        // appended exactly as written.
        generateCaptchaURL = getResources().getString(R.string.BASE_URL)+"generateCaptcha?dt=1539766963667";
        verifyEmailURL = getResources().getString(R.string.BASE_URL)+"verify/emailId";

        // The first captcha is fetched at once; the refresh image fetches another, replacing both
        // the picture and uUid.
        generateCaptcha();

        imgForgotUseridCaptchaRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateCaptcha();
            }
        });

        // The init request runs off the main thread, and its result is handled in
        // getCookieData.onPostExecute.
        new getCookieData().execute();
    }

    private void initViews(){
        editTextForgotUserID = (EditText) findViewById(R.id.editTextForgotUserID);
        editTextForgotUserIDCaptchaText = (EditText) findViewById(R.id.editTextForgotUserIDCaptchaText);
        imgForgotUseridCaptchaRefresh = (ImageView) findViewById(R.id.imgForgotUseridCaptchaRefresh);
        imgForgotUseridCaptcha = (ImageView) findViewById(R.id.imgForgotUseridCaptcha);
        forgotUserIDWrapper = (TextInputLayout) findViewById(R.id.forgotUserIDWrapper);
        forgotUserIDCaptchaWrapper = (TextInputLayout) findViewById(R.id.forgotUserIDCaptchaWrapper);
        layoutParentPopUp = (LinearLayout) findViewById(R.id.layoutParentPopUp);
    }

    /**
     * Requests a captcha as JSON. On success it stores the uuid and shows the decoded image; on
     * error it only logs, so the previous image and uUid stay as they were.
     */
    private void generateCaptcha(){
        VolleyUtils.requestGetJSON(generateCaptchaURL, null, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Volley Error", ""+message);
            }

            @Override
            public void onResponse(Object response) {
                Log.d("Volley Success", ""+response.toString());
                GenerateCaptchaResponse generateCaptchaResponse = VolleyUtils.parseGsonResponse(response.toString(), GenerateCaptchaResponse.class);
                uUid = generateCaptchaResponse.getResponseData().getUuid();
                String captchaImage = generateCaptchaResponse.getResponseData().getCaptchaImage();
                // The first 22 characters of captchaImage are dropped before Base64 decoding; a
                // string shorter than that throws StringIndexOutOfBoundsException inside this
                // callback.
                Log.d("Captcha Response", "UUid>"+uUid+" <Captcha"+captchaImage.substring(22));
                imgForgotUseridCaptcha.setImageBitmap(convertStringToBitmap(captchaImage.substring(22)));
            }
        });
    }

    /**
     * Decodes Base64 text to bytes and then to a Bitmap. It returns null if Base64 decoding
     * throws, and BitmapFactory also returns null for bytes that are not an image, so the
     * ImageView can receive null.
     */
    private Bitmap convertStringToBitmap(String encodedImage){
        Bitmap bitmap =null;
        try {
            byte[] encodeByte=Base64.decode(encodedImage, Base64.DEFAULT);
                bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        return bitmap;
    }

    /**
     * Only one problem is reported per tap, checked in order: empty email, then empty captcha,
     * then email format. Only the two empty cases shake the field and vibrate for 50 ms.
     */
    public void submitCaptchaForgotUserID(View view){
        String emailID = editTextForgotUserID.getText().toString().trim();
        String captchaText = editTextForgotUserIDCaptchaText.getText().toString().trim();
        if(emailID.equals("")  || captchaText.equals("") || !emailID.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")){
            if(emailID.equals("")){
                forgotUserIDWrapper.startAnimation(shake);
                forgotUserIDWrapper.setError(getApplicationContext().getString(R.string.validEmail));
                vibe.vibrate(50);
            }else if(captchaText.equals("")){
                forgotUserIDCaptchaWrapper.startAnimation(shake);
                forgotUserIDCaptchaWrapper.setError(getApplicationContext().getString(R.string.validCaptcha));
                vibe.vibrate(50);
            }else if(!emailID.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")){
                forgotUserIDWrapper.setError("Please enter a valid Email Address");
            }
        }else{
            // The dialog stays up until one of the two callbacks below dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ForgotUserIDActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.loading_forgotuserid));
            progressDialog.show();
            JSONObject json = new JSONObject();
            JSONObject datajson = new JSONObject();
            try {
                // On a fresh object, accumulate behaves like put, because each key is added only
                // once.
                datajson.accumulate("emailId", emailID);
                datajson.accumulate("uuid", uUid);
                datajson.accumulate("captcha", captchaText);
                datajson.accumulate("isEncrypted", true);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The inner object is encoded with CommonUtil.encryptionKey as it stands at submit
            // time, and data2 carries the SHA-256 of that same key. If the init call has not yet
            // stored a key, whatever value the static already holds is used.
            String encodedString = JwtSecurity.encodeJSON(CommonUtil.encryptionKey,datajson);
            String data2= JwtSecurity.SHA256(CommonUtil.encryptionKey);

            try {
                json.accumulate("data",encodedString);
                json.accumulate("data2",data2);
                json.accumulate("data3",getResources().getString(R.string.data3));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The POST goes out without the stored cookies, and the outer object carries only the
            // data, data2 and data3 fields.
            VolleyUtils.requestPostJSONWithoutCookie(verifyEmailURL, json, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    Log.d("ForgotPassSecQuestions", "Error"+message);
                    // If the error text does not parse into ResponseFailed, the alert uses status
                    // "close", which calls finishAffinity. Otherwise the server's message is shown
                    // with "open", which clears the form and fetches a new captcha.
                    ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                    if(responseFailed==null){
                        showAlert(message, "close");
                    }else{
                        String errorMessage = responseFailed.getResponseData().getMessage();
                        showAlert(errorMessage, "open");
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Object response) {
                    Log.d("ForgotPassSecQuestions", "Success"+response.toString());
                    // The response is decoded through JwtSecurity before Gson parses it as
                    // MfaFailed; its message is logged and then shown in the timed popup.
                    String decodedData = JwtSecurity.decodeToJSON("", response.toString());
                    MfaFailed forgotUserIDVaidateSecurityQuesResponse = VolleyUtils.parseGsonResponse(decodedData, MfaFailed.class);
                    Log.d("OnResponse ForgotUserID", forgotUserIDVaidateSecurityQuesResponse.getResponseData().getMessage());
                    progressDialog.dismiss();
                    showCustomAlert(forgotUserIDVaidateSecurityQuesResponse.getResponseData().getMessage());
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only touch-down events are checked; the event is always passed on to super, so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so they
                // can be compared directly. Example: with a field at rect (0,100)-(500,200), a tap
                // at (250,400) falls outside, so the field loses focus and the keyboard hides.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Keeps its own view so that one class can serve both fields, telling them apart by view id.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;
        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        /**
         * Any change resets that field's text colour to lightnavy.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()){
                case R.id.editTextForgotUserID:
                    editTextForgotUserID.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
                case R.id.editTextForgotUserIDCaptchaText:
                    editTextForgotUserIDCaptchaText.setTextColor(getResources().getColor(R.color.lightnavy));
                    break;
            }
        }
        /**
         * After each edit, an empty field gets the same error text used on submit, and a non-empty
         * field has its error turned off. This is how a submit-time error clears once the user
         * types.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()){
                case R.id.editTextForgotUserID:
                    if (textUserIDError) {
                        if (TextUtils.isEmpty(editTextForgotUserID.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validEmail);
                            forgotUserIDWrapper.setError(getApplicationContext().getString(R.string.validEmail));
                        } else if (!TextUtils.isEmpty(editTextForgotUserID.getText().toString())) {
                            forgotUserIDWrapper.setErrorEnabled(false);
                        }
                    }
                    textUserIDError = true;
                    break;
                case R.id.editTextForgotUserIDCaptchaText:
                    if (textForgotUserIDCaptchaError) {
                        if (TextUtils.isEmpty(editTextForgotUserIDCaptchaText.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validCaptcha);
                            forgotUserIDCaptchaWrapper.setError(getApplicationContext().getString(R.string.validCaptcha));
                        } else if (!TextUtils.isEmpty(editTextForgotUserIDCaptchaText.getText().toString())) {
                            forgotUserIDCaptchaWrapper.setErrorEnabled(false);
                        }
                    }
                    textForgotUserIDCaptchaError = true;
                    break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only the Ok button dismisses it. With "close" it calls
     * finishAffinity; with any other status it clears both fields and requests a new captcha,
     * which replaces uUid.
     */
    private void showAlert(String message, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(" ");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(status.equals("close")){
                            finishAffinity();
                        }else{
                            dialog.dismiss();
                            editTextForgotUserID.setText("");
                            editTextForgotUserIDCaptchaText.setText("");
                            generateCaptcha();
                        }
                    }
                });
        builder.show();
    }

    /**
     * Shows a non-cancellable popup with the success message. After 2800 ms it opens LoginActivity
     * with a slide transition and finishes this screen.
     */
    private void showCustomAlert(String message) {
        final AlertDialog al = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.custom_alert_recipientadded, null);
        txtSuccessMessage = view1.findViewById(R.id.txtViewSuccessMsg);
        al.setView(view1);
        txtSuccessMessage.setText(message);
        al.setCancelable(false);
        // The transparent window background lets the inflated layout set the popup's look.
        al.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        al.show();

        // The Handler is created on the main thread inside a response callback, so the delayed
        // runnable runs there too.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // It navigates only if the popup is still showing when the delay ends.
                if(al.isShowing()){
                    al.dismiss();
                    Intent intent = new Intent(ForgotUserIDActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                }
            }
        };

        handler.postDelayed(runnable, 2800);
    }

    /**
     * Performs the init GET on a background thread. It returns "" for a malformed URL, null for
     * any status other than 200 or any failure while reading, and otherwise the response body. On
     * success it also stores the encryption key and the cookies in static fields.
     */
    private String creatingURLConnection(String urlString){
        URL url = null;
        boolean connected = false;
        int response = -1;
        HttpURLConnection urlconn = null;
        // Installing this manager as the default CookieHandler with ACCEPT_ALL lets
        // HttpURLConnection record the response's cookies, which are read back from its store
        // below.
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(manager);
        try{
            url = new URL(urlString);
        }catch(Exception e){

            e.printStackTrace();
            return "";

        }
        try{
            urlconn = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request; only HTTP_OK sets connected, so every other
            // outcome returns null below.
            response = urlconn.getResponseCode();
            switch (response) {
                case HttpURLConnection.HTTP_OK: {
                    Log.d("HttpConnection", " **OK**");
                    connected = true;
                }break;
                // The 500, 501, 502, 503, 504 and 505 cases each post showServiceInterruptionAlert
                // to the UI thread, because this method runs on a background thread. The method
                // still returns null afterwards.
                case HttpURLConnection.HTTP_INTERNAL_ERROR: {
                    System.out.println("HttpConnection**http internal error");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                case HttpURLConnection.HTTP_NOT_IMPLEMENTED: {
                    System.out.println("HttpConnection**http not implemented");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                case HttpURLConnection.HTTP_BAD_GATEWAY: {
                    System.out.println("HttpConnection**bad gateway");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                case HttpURLConnection.HTTP_UNAVAILABLE: {
                    System.out.println("HttpConnection**unavailable**");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: {
                    Log.d("HttpConnection", " **gateway timeout**");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                case HttpURLConnection.HTTP_VERSION: {
                    Log.d("HttpConnection", " **HTTP_VERSION error **");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                }break;
                // Any other code only logs, leaving connected false.
                default: {
                    Log.d("HttpConnection", " **unknown response code**.");
                }
            }
        }catch (Exception ex){
            try {
                Log.d("Init call url Response", "Exception : "+" "+ex.toString());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        try{
            if(!connected){
                Log.d("If Loop", "Connected==False");
                return null;
            }
            else{
                // The content is fetched before the headers are read, and the body is read again
                // from the input stream further down.
                urlconn.getContent();
                headerFields = urlconn.getHeaderFields();
                Log.d("headerFields", ""+headerFields.toString());
                // Header keys can include null, which HttpURLConnection uses for the status line,
                // hence the null check.
                for (String headerFieldKey : headerFields.keySet())
                {
                    Log.d("headerFieldKey", ""+headerFieldKey);
                    if (headerFieldKey != null && headerFieldKey.equalsIgnoreCase("Set-Cookie"))
                    {
                        List<String> headerFieldValue = headerFields.get(headerFieldKey);
                        for (String value : headerFieldValue)
                        {
                            String[] fields=null;
                            if(value.length()>0){
                                fields = value.split(";");
                                // Example: a value "k=abc123; Path=/" gives fields[0] "k=abc123"
                                // and dataField[1] "abc123". Every non-empty Set-Cookie value
                                // overwrites the key, so the last one wins. A value with no '='
                                // throws an index exception, which the outer catch turns into a
                                // null return.
                                String cookieValue=fields[0];
                                String[] dataField=cookieValue.split("=");
                                CommonUtil.encryptionKey = dataField[1];
                                Log.d("list of values cookies", "encryption key received");
                            }
                        }
                    }
                }

                CookieStore cookieJar =  manager.getCookieStore();
                List<HttpCookie> cookies = cookieJar.getCookies();
                // The static list is replaced on each successful call, so it holds only the
                // cookies currently in this manager's store.
                SplashScreenActivity.listOfCookies =  new ArrayList<>();
                Log.d("asdsad", ""+cookies.size());
                for (HttpCookie cookie: cookies) {
                    Log.d("Async Cokkie size", ""+cookies.size());
                    SplashScreenActivity.listOfCookies.add(cookie.toString());
                    Log.d("Async Cokkie", ""+cookie.getName());

                }
                // The string form of the whole cookie list is shared through CommonUtil.
                CommonUtil.cookieString = cookies.toString();
                Log.d("list Cokkie size", ""+SplashScreenActivity.listOfCookies.size());
                Log.d("CommonUtil.cookieString", "count "+ SplashScreenActivity.listOfCookies.size());
                urlconn.getResponseCode();
                // Reads the body in chunks of up to 1024 characters until read returns -1; the
                // loop condition also stops on 0.
                InputStreamReader inputStreamReader = new InputStreamReader(urlconn.getInputStream());
                int numCharsRead;
                char[] charArray = new char[1024];
                StringBuffer sb = new StringBuffer();
                while ((numCharsRead = inputStreamReader
                        .read(charArray)) > 0) {
                    sb.append(charArray, 0, numCharsRead);
                }
                String result = sb.toString();
                return result;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Opens NetworkMaintenanceActivity without finishing this screen.
     */
    public void showServiceInterruptionAlert() {
        Log.d("showServiceInterruption", "Invoked");
        startActivity(new Intent(ForgotUserIDActivity.this, NetworkMaintenanceActivity.class));
    }

    /**
     * Runs creatingURLConnection on the init endpoint in the background and handles the result on
     * the main thread.
     */
    public class getCookieData extends AsyncTask<String, String, String> {
        String response;

        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected String doInBackground(String... args) {
            response = creatingURLConnection(getResources().getString(R.string.BASE_URL)+"init");
            Log.d("Async Task ",""+response);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result shows a toast and leaves SplashScreenActivity.initResponse untouched;
            // any other result, including "", is parsed with Gson into that static field.
            if(result==null){
                Toast.makeText(ForgotUserIDActivity.this,"Network Unreachable, Please try again..",Toast.LENGTH_SHORT).show();
            }else {
                SplashScreenActivity.initResponse = VolleyUtils.parseGsonResponse(result, InitResponse.class);
            }
        }
    }
}
