/*
 * Runs a one-time-password step: the user types a code, which is posted with
 * Constants.MobileNumber for validation, and a 200 status opens PositivePayMainActivity and closes
 * this screen. A 60-second CountDownTimer held in cdt decides which button shows: continue while
 * it ticks, resend once it ends or a validation fails. Resend posts the mobile number again and,
 * on a 200 status, chains a policy request, storing both parsed replies in static fields. Every
 * request wraps its JSON in the same data/data2/data3 envelope built from
 * CommonUtil.encryptionKey.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse.PositivePayCustLoginResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.pospayLoginErrorResponse.PospayLoginErrorResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.otpvalidateresponse.PositivePayOtpValidateResponse;
import com.ixbebex.arya3.serverobjects.policyresponse.Policyresponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the layout positivepay_otp_screen to hold every view id that init looks up; findViewById
 * returns null for an id it cannot find.
 */
public class PositivePayOTPActivity extends AppCompatActivity {

    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    EditText chq_dtls_acnt_number_editText;
    TextView chq_dtls_paid_chq_file_import_txtvw;
    Button positive_pay_otp_back_btn, positive_pay_otp_cntnue_btn, positive_pay_re_send_btn;
    TextView pstv_pay_time_left_txt;
    EditText pstv_pay_history_search_editText;
    ProgressDialog progressDialog;
    /**
     * Replaced on each callOTPTimer call; the back and continue handlers cancel whatever timer it
     * holds, so they rely on init having started one.
     */
    CountDownTimer cdt = null;
    String otpTimeCount = "";
    /**
     * Countdown length in milliseconds: 60000 * 1 gives 60 seconds, ticking once per second.
     */
    int otptime = 60000 * 1;

    public static final String TAG = "PositivePayOTPActivity";
    /**
     * Static, so the value outlives this activity instance; written by a resend reply and read by
     * the policy callback to check the next step.
     */
    public static PositivePayCustLoginResponse positivePayCustLoginResponse = null;
    /**
     * Starts as an empty Policyresponse and is overwritten with whatever the policy reply parses
     * to.
     */
    public static Policyresponse policyresponse = new Policyresponse();

    /**
     * setContentView must run before init, since every findViewById there searches the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positivepay_otp_screen);
        init();
    }

    public void init() {
        imgBtnBackAddRecipients = (ImageButton) findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = (TextView) findViewById(R.id.textViewBarTitle);
        chq_dtls_acnt_number_editText = (EditText) findViewById(R.id.chq_dtls_acnt_number_editText);
        chq_dtls_paid_chq_file_import_txtvw = (TextView) findViewById(R.id.chq_dtls_paid_chq_file_import_txtvw);
        positive_pay_otp_back_btn = (Button) findViewById(R.id.positive_pay_otp_back_btn);
        positive_pay_otp_cntnue_btn = (Button) findViewById(R.id.positive_pay_otp_cntnue_btn);
        positive_pay_re_send_btn = (Button) findViewById(R.id.positive_pay_re_send_btn);
        pstv_pay_time_left_txt = (TextView) findViewById(R.id.pstv_pay_time_left_txt);
        pstv_pay_history_search_editText = (EditText) findViewById(R.id.pstv_pay_history_search_editText);

        // Hidden at start; only onFinish or callAlert make it visible, and each tick hides it
        // again.
        positive_pay_re_send_btn.setVisibility(View.GONE);

        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer first keeps onTick from updating views of a finishing
                // activity.
                cdt.cancel();
                finish();
            }
        });

        // If setting the title throws, the exception is dropped so the remaining listeners are
        // still attached.
        try {
            textViewBarTitle.setText("OTP Screen");
        } catch (Exception e) {
        }

        positive_pay_otp_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        positive_pay_otp_cntnue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once cancelled, the timer never reaches onFinish, so after a failed check the
                // resend button is revealed by callAlert instead. An input that is empty after
                // trimming only shows a toast.
                cdt.cancel();
                String otp_number = pstv_pay_history_search_editText.getText().toString().trim();
                if (otp_number.length() > 0) {
                    callOTPValidationAPI(otp_number, Constants.MobileNumber);
                } else {
                    Toast.makeText(PositivePayOTPActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }


            }
        });

        positive_pay_re_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resend request and a fresh 60-second countdown start together; the countdown
                // does not wait for the reply.
                callReSendOTPAPI();
                callOTPTimer(otptime);
            }
        });

        callOTPTimer(otptime);
    }

    /**
     * Builds a timer of otpTimerCount ms with 1000 ms ticks and assigns it to cdt before starting
     * it. Each tick shows the whole seconds left and keeps continue visible and resend hidden.
     */
    public void callOTPTimer(int otpTimerCount) {
        cdt = new CountDownTimer(otpTimerCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                pstv_pay_time_left_txt.setVisibility(View.VISIBLE);
                // Seconds below ten get a leading zero: at 9500 ms left, 9500 / 1000 is 9 in long
                // division, shown as "00 : 09"; at 42300 ms it shows "00 : 42".
                if ((int) millisUntilFinished < 10000) {
                    pstv_pay_time_left_txt.setText("Seconds remaining : 00 : " + "0" + millisUntilFinished / 1000);
                } else {
                    pstv_pay_time_left_txt.setText("Seconds remaining : 00 : " + millisUntilFinished / 1000);
                }

                positive_pay_otp_cntnue_btn.setVisibility(View.VISIBLE);
                positive_pay_re_send_btn.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                pstv_pay_time_left_txt.setText("Seconds remaining : 00 : 00");
                positive_pay_otp_cntnue_btn.setVisibility(View.GONE);
                positive_pay_re_send_btn.setVisibility(View.VISIBLE);
            }
        };
        cdt.start();
    }


    // Validates the entered OTP for the given mobile number
    private void callOTPValidationAPI(String otp_number, String mobileNumber) {

        // Local, non-cancelable dialog, so the user cannot dismiss it; both callbacks dismiss it
        // before showing anything else.
        ProgressDialog pd = new ProgressDialog(PositivePayOTPActivity.this);
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.fetching_data));
        pd.show();

        String BASE_URL = getResources().getString(R.string.BASE_URL) + "PosPayMember/login/validate";
        JSONObject jsonbody = new JSONObject();
        try {
            // On a fresh JSONObject, accumulate just stores the value; it would build an array
            // only if the key were already present.
            jsonbody.accumulate("otp", otp_number);
            jsonbody.accumulate("mobileNo", mobileNumber);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body sent is not the OTP JSON itself: data holds JwtSecurity.encodeJSON of it under
        // CommonUtil.encryptionKey, data2 holds JwtSecurity.SHA256 of that key, and data3 a fixed
        // string, the same envelope used by the other two requests.
        String payload = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonbody);
        String payloadkey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.accumulate("data", payload);
            requestBody.accumulate("data2", payloadkey);
            requestBody.accumulate("data3", "300000000000200");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("req", "req:===> " + BASE_URL + " == " + requestBody.toString());
        VolleyUtils.requestPostJSON(BASE_URL, requestBody, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay checkValidation Error Response: " + message);
                // The error text is tried as a ResponseFailed body; a server message taken from it
                // wins over the raw text.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                pd.dismiss();
                if (responseFailed == null) {
                    // Only the text "Request Timed Out" (any letter case) gets a plain OK alert
                    // that leaves the buttons as they are; any other unparsed text goes through
                    // callAlert, which clears the field and shows resend.
                    if (message.equalsIgnoreCase("Request Timed Out")) {
                        CommonUtil.okAlert(PositivePayOTPActivity.this, message, () -> {
                        });
                    } else {
                        callAlert(message);

                    }
                } else {
                    callAlert(responseFailed.getResponseData().getMessage());

                }
            }

            @Override
            public void onResponse(Object response) {

                pd.dismiss();
                Log.d("Data", "Fetch Positive Pay checkValidation Success Encrypted Response : " + response.toString());
                PositivePayOtpValidateResponse positivePayOtpValidateResponse = VolleyUtils.parseGsonResponse(response.toString(), PositivePayOtpValidateResponse.class);
                // Success needs a parsed reply whose status, turned into a string, equals "200"; a
                // null parse or any other status falls to the "Invalid OTP" alert. Example: status
                // 200 passes, 401 does not.
                if (positivePayOtpValidateResponse != null
                        && "200".equalsIgnoreCase(String.valueOf(positivePayOtpValidateResponse.getStatus()))) {
                    pstv_pay_history_search_editText.setText("");
                    // The extra from=login goes to the next screen; finish removes this one from
                    // the back stack.
                    startActivity(new Intent(PositivePayOTPActivity.this, PositivePayMainActivity.class).putExtra("from", "login"));
                    finish();
                } else {
                    callAlert("Invalid OTP");
                }


            }
        });
    }

    /**
     * Resets the screen for another try: clears the typed OTP, hides continue, shows resend, then
     * shows the given text in a title-less dialog built from pos_otp_validate_error_alert, which
     * must contain views with ids text, image and dialogButtonOK.
     */
    private void callAlert(String responseFailed) {
        pstv_pay_history_search_editText.setText("");
        positive_pay_otp_cntnue_btn.setVisibility(View.GONE);
        positive_pay_re_send_btn.setVisibility(View.VISIBLE);
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // The no-title feature has to be requested before setContentView, as Android rejects
        // window features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pos_otp_validate_error_alert);
        // Set after the content so the dialog spans the screen width while its height fits the
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText(responseFailed);
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.errorx);

        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    // Requests a new OTP for the stored mobile number
    private void callReSendOTPAPI() {
        // Stores the dialog in the progressDialog field rather than a local because
        // showPositivePayPolicy dismisses the same field later.
        String BASE_URL = getResources().getString(R.string.BASE_URL) + "PosPayMember/login";
        progressDialog = new ProgressDialog(PositivePayOTPActivity.this);
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();
        JSONObject jsonbody = new JSONObject();
        try {
            jsonbody.accumulate("mobileNo", Constants.MobileNumber);
            jsonbody.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonbody);
        String payloadkey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.accumulate("data", payload);
            requestBody.accumulate("data2", payloadkey);
            requestBody.accumulate("data3", "300000000000200");

        } catch (JSONException e) {
        }

        Log.d("Final Json Data", "" + requestBody.toString());
        VolleyUtils.requestPostJSON(BASE_URL, requestBody, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Login", "PositivePay Login error Response:===> " + message);
                progressDialog.dismiss();
                // A null error message leaves only the log entry and the dismissed dialog.
                if (message != null) {

                    PospayLoginErrorResponse pospaylogErrorResp = VolleyUtils.parseGsonResponse(message, PospayLoginErrorResponse.class);

                    // Falls back to the raw error text when it does not parse as a
                    // PospayLoginErrorResponse.
                    String errorMessage = pospaylogErrorResp != null ? pospaylogErrorResp.getResponseData().getMessage() : message;


                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();


                }


            }

            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();

                Log.d("Login", "PositivePay Login succes Response:===> " + response.toString());


                // Written to the static field even when parsing yields null, which then stops the
                // chain at the check below.
                positivePayCustLoginResponse = VolleyUtils.parseGsonResponse(response.toString(), PositivePayCustLoginResponse.class);

                // Only a non-null reply with status "200" (any case) leads on to the policy
                // request; otherwise nothing more happens.
                if (positivePayCustLoginResponse != null && positivePayCustLoginResponse.getStatus().equalsIgnoreCase("200")) {

                    Log.e("nextgstep", "next step =" + positivePayCustLoginResponse.getResponseData().getNextStep());

                    showPositivePayPolicy();
                }
            }
        });

    }

    /**
     * Must run after callReSendOTPAPI has set progressDialog, since both callbacks here dismiss
     * that field; its only caller is the resend success path.
     */
    private void showPositivePayPolicy() {
        String url = getResources().getString(R.string.BASE_URL) + "show/policy";
        Log.d("PolicyCall", "<<<Invoked>>");
        JSONObject jsonObject = new JSONObject();
        try {
            // The inner payload carries just the isEncrypted flag, wrapped in the same
            // data/data2/data3 envelope as the OTP calls.
            jsonObject.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        String payLoadKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject requestBodyObj = new JSONObject();
        try {
            requestBodyObj.accumulate("data", payload);
            requestBodyObj.accumulate("data2", payLoadKey);
            requestBodyObj.accumulate("data3", "300000000000200");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Policy request body is: " + requestBodyObj);

        VolleyUtils.requestPostJSON(url, requestBodyObj, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Policy--Error", "" + message);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Object response) {
                Log.d("Policy--Response", "" + response.toString());
                // Replaces the static policyresponse with the parsed reply.
                policyresponse = VolleyUtils.parseGsonResponse(response.toString(), Policyresponse.class);

                if (positivePayCustLoginResponse != null && positivePayCustLoginResponse.getResponseData().getNextStep().equalsIgnoreCase("firstTimeLogin")) {

                } else if (positivePayCustLoginResponse != null && positivePayCustLoginResponse.getResponseData().getNextStep().equalsIgnoreCase("OTP")) {
                }

                progressDialog.dismiss();
            }
        });
    }
}
