/*
 * Screen that shows the deposit terms in a WebView and lets the user accept them, decline them, or
 * have them e-mailed. At creation it loads the terms page into the WebView and, in parallel,
 * downloads the same URL as raw text through an AsyncTask so the HTML is ready for the e-mail
 * request. Accept and e-mail both post a JSON envelope built with JwtSecurity and
 * CommonUtil.encryptionKey through VolleyUtils. Decline routes the user by intent extras, or by
 * the logged-in customer's role and geo. The htmlText field is the only state shared between the
 * background download and the click handler.
 */
package com.ixbebex.arya3.screens.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.commonsuccess.SuccessResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositDisclosureAcitivityTwo extends AppCompatActivity implements View.OnClickListener {

    private WebView webViewDepositDisclosure;
    private CardView cardviewAcceptBtn,cardviewDeclineBtn,cardviewEmailDisclosureBtn;
    /**
     * Built in onCreate from BASE_URL and used by acceptDisclosure.
     */
    private String acceptDepositDisclosureUrl;

    private static final String KEY_NAME = "yourKey";
    private Cipher cipher;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;

    private ImageView imgActionBarBack;
    /**
     * Starts empty and is filled only when the download finishes, so an e-mail tap before then
     * sends an empty disclosure.
     */
    private String htmlText = "";
    String depositDisclosureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_disclosure_two);

        // Must run before the click listeners are attached below, because it assigns the card
        // views they are set on.
        initViews();

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setVisibility(View.VISIBLE);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText("DEPOSIT TERMS & CONDITIONS");


        // The acceptance endpoint is resolved once here from the BASE_URL resource.
        acceptDepositDisclosureUrl = getResources().getString(R.string.BASE_URL) + "rdc/acceptRdcDisclosure";

        cardviewAcceptBtn.setOnClickListener(this);
        cardviewDeclineBtn.setOnClickListener(this);
        cardviewEmailDisclosureBtn.setOnClickListener(this);

        WebSettings webSettings = webViewDepositDisclosure.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.getDisplayZoomControls();
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webViewDepositDisclosure.setWebViewClient(new WebViewClient());
        webViewDepositDisclosure.loadUrl(getResources().getString(R.string.deposit_disclosure_url));
        // The WebView only renders the page; this task fetches the same URL as text so it can be
        // sent in the e-mail request.
        new GetHtmlText().execute();
    }

    private void initViews()
    {
        webViewDepositDisclosure = (WebView) findViewById(R.id.webViewDepositDisclosure);
        cardviewAcceptBtn = (CardView) findViewById(R.id.cardviewAcceptBtn);
        cardviewDeclineBtn = (CardView) findViewById(R.id.cardviewDeclineBtn);
        cardviewEmailDisclosureBtn = (CardView) findViewById(R.id.cardviewEmailDepositDisclosureBtn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cardviewAcceptBtn:
                acceptDisclosure();
            case R.id.cardviewDeclineBtn:
                // With fromRememberMePrefs set to true, the screen returns RESULT_CANCELED and
                // closes; set to false, nothing happens. With internetDisclosure, it opens
                // LoginActivity. Otherwise, the logged-in user's data picks the accounts screen.
                if (getIntent().hasExtra("fromRememberMePrefs")) {
                    if (getIntent().getExtras().getBoolean("fromRememberMePrefs")) {
                        setResult(Activity.RESULT_CANCELED, new Intent());
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        finish();
                    }
                } else if (getIntent().hasExtra("internetDisclosure")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    // US customers with the CUMember role go to CUAccountOverView and everyone
                    // else goes to AccountsActivity. Both checks read LoginActivity.loginResponse,
                    // so it must be populated.
                    if ((LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")) && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        startActivity(new Intent(this, CUAccountOverView.class));
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                    } else {
                        startActivity(new Intent(this, AccountsActivity.class));
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                    }
                }
                break;
            case R.id.cardviewEmailDepositDisclosureBtn:
                Log.d("DepositCheckDisclosre", "onClick: invoked"+htmlText);
                // Sends the downloaded HTML under the key "rdcDisclosure" to the e-mail endpoint.
                String URL = getResources().getString(R.string.BASE_URL) + "rdc/emailSendRdcDisclosure";
                JSONObject mJsonObjectPram = new JSONObject();

                try {
                    mJsonObjectPram.accumulate("rdcDisclosure", htmlText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The payload is encoded with the shared encryption key, and the key's SHA-256
                // goes alongside it as data2; this same three-field envelope is used by
                // acceptDisclosure and by the biometric request.
                String encodedData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, mJsonObjectPram );
                String encKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
                JSONObject jsonParams = new JSONObject();
                try {
                    jsonParams.accumulate("data", encodedData);
                    jsonParams.accumulate("data2", encKey);
                    jsonParams.accumulate("data3", getResources().getString(R.string.data3));
                } catch (JSONException e) {
                }

                VolleyUtils.requestPostJSON(URL, jsonParams, new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        Log.d(" Internet Disc Error", "" + message);
                        // Network errors are shown to the user as a short toast.
                        Toast.makeText(DepositDisclosureAcitivityTwo.this, message, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(Object response) {
                        Log.d(" Internet Disc Response", "" + response.toString());
                        String decodedData = JwtSecurity.decodeToJSON("", response.toString());
                        // The decoded reply is parsed as a SuccessResponse and its message is
                        // shown as a toast.
                        SuccessResponse successResponse = VolleyUtils.parseGsonResponse(decodedData, SuccessResponse.class);
                        Log.d(" Internet Disc Response", "" + successResponse.getResponseData().getMessage());
                        Toast.makeText(DepositDisclosureAcitivityTwo.this, successResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * Posts an envelope whose inner payload is only {"isEncrypted": true}. A failure logs the
     * error and closes the screen, and a success is ignored.
     */
    private void acceptDisclosure(){
        JSONObject mJsonObjectPram = new JSONObject();
        try {
            mJsonObjectPram.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, mJsonObjectPram );
        String encKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.accumulate("data", encodedData);
            jsonParams.accumulate("data2", encKey);
            jsonParams.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
        }

        VolleyUtils.requestPostJSON(acceptDepositDisclosureUrl, jsonParams, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("DepositTerms", "<Error>" + message);
                finish();
            }

            @Override
            public void onResponse(Object response) {

            }
        });
    }

    /**
     * Downloads the terms page off the main thread and hands the text back in onPostExecute.
     */
    private class GetHtmlText extends AsyncTask<Object,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                StringBuilder buf = new StringBuilder();
                URL url = new URL(getResources().getString(R.string.deposit_disclosure_url));
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                String str;
                while ((str = in.readLine()) != null) {
                    // readLine drops line breaks, so the HTML is joined into one line without
                    // separators.
                    buf.append(str);
                }
                in.close();
                return buf.toString();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Any failure to open or read the URL yields an empty string rather than null.
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // Keep the disclosure HTML so it can be sent by e-mail
            Log.e("TouchIDTermsActivity","response : "+ Html.fromHtml(response));
            // onPostExecute runs on the main thread, the same thread as onClick, so the e-mail
            // handler sees this value once it is set.
            htmlText = response;
            Log.e("TouchIDTermsActivity","HTML TEXT : "+ htmlText);
        }
    }
}
