/*
 * Shows either a Touch ID terms page or an internet-banking disclosure page in a WebView, chosen
 * by whether the launching intent has the "internetDisclosure" extra, and handles the Accept,
 * Decline and Email buttons. In disclosure mode, Accept posts an acceptance to the server and then
 * routes by the "nextStepAfter" extra. In Touch ID mode, Accept opens a fingerprint dialog,
 * creates an AES key in the Android Keystore that needs user authentication, and starts a scan
 * with a cipher built on that key. A successful scan either returns RESULT_OK to a caller that
 * passed "fromRememberMePrefs", or calls verify/biometrics, stores the returned touch factor and
 * opens an account screen. Routing reads the static LoginActivity.loginResponse, and every request
 * uses CommonUtil.encryptionKey, so both must be set before this screen is used.
 */
package com.ixbebex.arya3.screens.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.biometricResponse.BiometricResponse;
import com.ixbebex.arya3.serverobjects.commonsuccess.SuccessResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the three card buttons share one onClick that dispatches on
 * the view id.
 */
public class TouchIdTermsActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webViewTouchIdTerms;
    private CardView cardviewAcceptBtn, cardviewDeclineBtn, cardviewEmailDisclosureBtn;
    private String touchIdTermsUrl;
    private TextView txtTouchIdTermsTitle;
    private ImageView imgActionBarBack;
    /**
     * Assigned in generateKey and read again in initCipher, so generateKey has to run before
     * initCipher.
     */
    private KeyStore keyStore;
    // Variable used for storing the key in the Android Keystore container
    private static final String KEY_NAME = "yourKey";
    /**
     * Initialised by initCipher and wrapped in a CryptoObject, so the Keystore key behind it is
     * only usable once the fingerprint scan succeeds.
     */
    private Cipher cipher;
    private TextView txtCustomAlertMsgText;
    private ImageView imgCustomAlertFingerPrintIcon;
    private Button btnCustomAlertFingerPrintCancel;
    private AlertDialog fingerPrintAlertDialog;
    /**
     * Null until checkForFingerprint gets as far as startAuth; kept so the dialog's Cancel button
     * can stop the scan that is running.
     */
    private FingerprintHandler fingerprintHandler;
    private static final String TAG = TouchIdTermsActivity.class.getSimpleName();
    private String verifyBiometricUrl;
    /**
     * Holds the last HTML fetched by GetHtmlText; it is written in onPostExecute just before it is
     * sent to the email endpoint.
     */
    private String htmlText = "";
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_id_terms);

        initViews();

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);//Using the customization option , we are disabling home button
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View v = getSupportActionBar().getCustomView();

        imgActionBarBack = v.findViewById(R.id.imgActionBarBack);
        // The back arrow in the custom bar is hidden, so the bar shows only the title.
        imgActionBarBack.setVisibility(View.GONE);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        txtTitle.setText("TERMS & CONDITIONS");


        // No separator is added between the resource and the path, so the Branding_URL and
        // BASE_URL resources must end with a slash for these URLs to be valid.
        touchIdTermsUrl = this.getResources().getString(R.string.Branding_URL) + "tpl/bank_data/EN/touch_id_terms.html";
        verifyBiometricUrl = this.getResources().getString(R.string.BASE_URL) + "verify/biometrics";

        cardviewAcceptBtn.setOnClickListener(this);
        cardviewDeclineBtn.setOnClickListener(this);
        cardviewEmailDisclosureBtn.setOnClickListener(this);


        final WebSettings webSettings = webViewTouchIdTerms.getSettings();
        // JavaScript is turned on for whichever page is loaded below.
        webSettings.setJavaScriptEnabled(true);

        webSettings.getDisplayZoomControls();
        // A plain WebViewClient makes links open inside this WebView instead of being handed to an
        // external browser.
        webViewTouchIdTerms.setWebViewClient(new WebViewClient());

        // Only whether the "internetDisclosure" extra is present matters, not its value; the same
        // check is repeated in onClick, GetHtmlText and the decline branch to pick the disclosure
        // flow.
        if (getIntent().hasExtra("internetDisclosure")) {

            webViewTouchIdTerms.loadUrl(this.getResources().getString(R.string.internet_disclosure_url));
            // The Touch ID heading does not apply to the disclosure page, so it is hidden.
            txtTouchIdTermsTitle.setVisibility(View.GONE);
        } else {
            webViewTouchIdTerms.loadUrl(touchIdTermsUrl);
        }
    }


    private void initViews() {
        webViewTouchIdTerms = findViewById(R.id.webViewTouchIdTerms);
        txtTouchIdTermsTitle = findViewById(R.id.txtTouchIdTermsTitle);
        cardviewAcceptBtn = findViewById(R.id.cardviewAcceptBtn);
        cardviewDeclineBtn = findViewById(R.id.cardviewDeclineBtn);
        cardviewEmailDisclosureBtn = findViewById(R.id.cardviewEmailDisclosureBtn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardviewAcceptBtn:
                // Accept in disclosure mode records the acceptance on the server; in Touch ID mode
                // it starts the fingerprint flow instead.
                if (getIntent().hasExtra("internetDisclosure")) {

                    String internetDisclosureUrl = this.getResources().getString(R.string.BASE_URL) + "internetBankingDisclosure/acceptDisclosure";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The inner payload carries only the isEncrypted flag; it is then wrapped
                        // in the data/data2/data3 envelope that the other requests here also use.
                        jsonObject.accumulate("isEncrypted", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // data is the result of JwtSecurity.encodeJSON over the payload with the
                    // shared key, and data2 is the SHA256 of that key. data3 comes from
                    // R.string.data_version here, while the two other requests take it from
                    // R.string.data3.
                    String data = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
                    String data2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.accumulate("data", data);
                        jsonObject1.accumulate("data2", data2);
                        jsonObject1.accumulate("data3", getResources().getString(R.string.data_version));
                    } catch (JSONException e) {
                    }
                    // The response body is only logged, never parsed, so any success reply
                    // triggers navigation. onError only logs, so on failure the user stays on this
                    // screen.
                    VolleyUtils.requestPostJSON(internetDisclosureUrl, jsonObject1, new VolleyResponseListener() {
                        @Override
                        public void onError(String error) {
                            Log.d(" Internet Disc Error", "" + error);
                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.d(TAG, " Internet Disclosure Success Encrypted Response: " + response.toString());

                            // Without a "nextStepAfter" extra, a successful acceptance leads
                            // nowhere and the activity stays open.
                            if (getIntent().hasExtra("nextStepAfter")) {
                                String nextStep = getIntent().getExtras().getString("nextStepAfter");
                                // "firstTimeLogin" goes to UserIDSetup, "nextAccOverview" goes to
                                // an account screen chosen by role, and any other value goes to
                                // LoginSecurityQuestionsActivity; each route finishes this
                                // activity.
                                if (nextStep.equals("firstTimeLogin")) {
                                    Intent emailIntent = new Intent(TouchIdTermsActivity.this, UserIDSetup.class);
                                    startActivity(emailIntent);
                                    finish();
                                } else if (nextStep.equals("nextAccOverview")) {
                                    // A CUMember whose geo is US gets CUAccountOverView, and a
                                    // BankCustomer gets AccountsActivity. Any other pair, such as
                                    // role "CUMember" with geo "CA", matches neither branch, so
                                    // nothing happens.
                                    if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                                        Intent intent = new Intent(TouchIdTermsActivity.this, CUAccountOverView.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    } else if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")) {
                                        Intent intent = new Intent(TouchIdTermsActivity.this, AccountsActivity.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    }
                                } else {
                                    Intent secIntent = new Intent(TouchIdTermsActivity.this, LoginSecurityQuestionsActivity.class);
                                    startActivity(secIntent);
                                    finish();
                                }
                            }
                        }
                    });
                } else {
                    // Touch ID mode: the terms are accepted by passing a fingerprint scan.
                    checkBiometricAuthentication();
                }

                break;
            case R.id.cardviewDeclineBtn:
                // The "fromRememberMePrefs" check comes before the disclosure check. With that
                // extra set to true the activity finishes with RESULT_CANCELED; with it present
                // but false, Decline does nothing.
                if (getIntent().hasExtra("fromRememberMePrefs")) {
                    if (getIntent().getExtras().getBoolean("fromRememberMePrefs")) {
                        setResult(RESULT_CANCELED, new Intent());// Result cancelled when user decline Touch ID prompt while trying to change Remember Me validity
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        finish();
                    }
                } else if (getIntent().hasExtra("internetDisclosure")) {
                    // Returns to LoginActivity without calling finish, so this screen stays on the
                    // back stack under it.
                    Intent LoginIntent = new Intent(TouchIdTermsActivity.this, LoginActivity.class);
                    startActivity(LoginIntent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {

                    // Declining the Touch ID terms still opens the account screen for the user's
                    // role; this activity is not finished, so Back returns to it.
                    if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        Intent intent = new Intent(TouchIdTermsActivity.this, CUAccountOverView.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")) {
                        Intent intent = new Intent(TouchIdTermsActivity.this, AccountsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                    }
                }
                break;
            case R.id.cardviewEmailDisclosureBtn:
                // AsyncTask runs the network read off the main thread; its onPostExecute then
                // posts the result.
                new GetHtmlText().execute();
                break;
        }
    }

    /**
     * Inner, non-static task, so it reads the activity's intent, resources and touchIdTermsUrl
     * directly. doInBackground fetches the raw page, and onPostExecute, on the UI thread, sends it
     * to the server.
     */
    private class GetHtmlText extends AsyncTask<Object, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... arg0) {
            try {
                StringBuilder builder = new StringBuilder();
                URL url;
                if (getIntent().hasExtra("internetDisclosure")) {
                    url = new URL(getResources().getString(R.string.internet_disclosure_url));
                } else {
                    url = new URL(touchIdTermsUrl);
                }

                // readLine drops line endings and nothing is put back, so the lines are joined
                // with no separator: "Hello" and "World" on two lines become "HelloWorld". The
                // stream is read with the platform's default charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
                String str;
                while ((str = reader.readLine()) != null) {
                    builder.append(str);
                }

                reader.close();
                return builder.toString();
            } catch (Exception e) {
                // Any failure, whether a bad URL, an I/O error or an HTTP error from openStream,
                // returns null, which onPostExecute reports with a toast.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            Log.d(TAG, "onPostExecute: str: " + str);
            if (str == null) {
                Toast.makeText(TouchIdTermsActivity.this, "Unable to load terms", Toast.LENGTH_SHORT).show();
                return;
            }

            Log.d("TouchIDTermsActivity", "response : " + Html.fromHtml(str));
            htmlText = str;
            Log.d("TouchIDTermsActivity", "HTML TEXT : " + htmlText);
            String url = null;
            JSONObject jsonObject = new JSONObject();
            // The mode picks both the endpoint and the field name: emailDisclosure with
            // internetBankingTerms, or biometric/emailterms with touchIdTerms.
            if (getIntent().hasExtra("internetDisclosure")) {
                url = getResources().getString(R.string.BASE_URL) + "internetBankingDisclosure/emailDisclosure";
                try {
                    jsonObject.accumulate("internetBankingTerms", htmlText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                url = getResources().getString(R.string.BASE_URL) + "biometric/emailterms";

                try {
                    jsonObject.accumulate("touchIdTerms", htmlText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Same envelope as the other requests: the encoded payload, the key hash, and the
            // data3 resource.
            String data = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
            String data2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.accumulate("data", data);
                jsonObject1.accumulate("data2", data2);
                jsonObject1.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) {
            }

            VolleyUtils.requestPostJSON(url, jsonObject1, new VolleyResponseListener() {
                @Override
                public void onError(String error) {
                    Log.d(TAG, "Internet Disclosure Error Response: " + error);
                }

                @Override
                public void onResponse(Object response) {
                    Log.d(TAG, "Internet Disclosure Success Encrypted Response: " + response.toString());

                    // The reply is passed through JwtSecurity.decodeToJSON, parsed as a
                    // SuccessResponse, and its message is shown in a toast; send failures only
                    // reach the log.
                    SuccessResponse prefsResponse = VolleyUtils.parseGsonResponse(JwtSecurity.decodeToJSON("", response.toString()), SuccessResponse.class);
                    Log.d(TAG, "Internet Disclosure Message: " + prefsResponse.getResponseData().getMessage());
                    Toast.makeText(TouchIdTermsActivity.this, prefsResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the dialog from fingerprint_custom_alert and stores its icon and text views in
     * fields, because the FingerprintHandler callbacks write scan progress into them.
     * setCancelable(false) stops Back and outside taps from closing the dialog, so the Cancel
     * button is the way to close it by hand.
     */
    private void checkBiometricAuthentication() {
        AlertDialog.Builder Builder = new AlertDialog.Builder(TouchIdTermsActivity.this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.fingerprint_custom_alert, null);
        Builder.setView(view);

        imgCustomAlertFingerPrintIcon = view.findViewById(R.id.imgCustomAlertFingerPrintIcon);
        txtCustomAlertMsgText = view.findViewById(R.id.txtCustomAlertMsgText);
        btnCustomAlertFingerPrintCancel = view.findViewById(R.id.btnCustomAlertFingerPrintCancel);

        fingerPrintAlertDialog = Builder.create();
        fingerPrintAlertDialog.setCancelable(false);
        fingerPrintAlertDialog.show();

        // The dialog views are assigned before this call, because the callbacks started here
        // update them.
        checkForFingerprint();

        btnCustomAlertFingerPrintCancel.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Closing the dialog does not stop the sensor, so the running scan is cancelled
                // through its CancellationSignal as well.
                fingerPrintAlertDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Cancel the authentication that is actually running
                    if (fingerprintHandler != null) {
                        fingerprintHandler.stopFingerAuth();
                    }
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkForFingerprint() {
        FingerprintManager fingerprintManager;
        KeyguardManager keyguardManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Get an instance of KeyguardManager and FingerprintManager

            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);


            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                //Fingerprint scanner not detected in Device
                Log.d("FingerPrint", "<<FingerPrint not available for device");

            } else if (ActivityCompat.checkSelfPermission(TouchIdTermsActivity.this, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(TouchIdTermsActivity.this, "Fingerprint authentication permission not enabled", Toast.LENGTH_SHORT).show();
                Log.d("FingerPrint", "<<FingerPrint permission not enabled");

            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Log.d("FingerPrint", "<<FingerPrint not registered in device>>");

                // This happens when no fingerprints are registered.
                Toast.makeText(TouchIdTermsActivity.this,
                        "Register at least one fingerprint in Settings",
                        Toast.LENGTH_SHORT).show();


            } else if (!keyguardManager.isKeyguardSecure()) {
                // Toast for Set up Fingerprint in Screen Lock Security option in Settings
                Toast.makeText(TouchIdTermsActivity.this,
                        "Lock screen security not enabled in Settings",
                        Toast.LENGTH_SHORT).show();

            } else {

                try {
                    // A failure in key generation is only printed here; initCipher still runs
                    // afterwards.
                    generateKey();
                } catch (FingerprintException e) {
                    e.printStackTrace();
                }

                // initCipher returns false when the key has been permanently invalidated, for
                // example after the enrolled fingerprints change; no scan is started then.
                if (initCipher()) {
                    // If the cipher is initialized successfully, then create a CryptoObject instance
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);

                    // A new handler replaces the field on each attempt, so Cancel always targets
                    // the latest scan.
                    fingerprintHandler = new FingerprintHandler(this);
                    fingerprintHandler.startAuth(fingerprintManager, cryptoObject);
                }


            }
        }
    }

    //Creating a key in Android KeyStore using KeyGenerator.
    @TargetApi(Build.VERSION_CODES.M)
    private void generateKey() throws FingerprintException {

        // Each call generates a new key under KEY_NAME, replacing any earlier key with that alias
        // in the AndroidKeyStore.
        try {
            // Obtain a reference to the Keystore defined using "AndroidKeyStore"
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            // Generating a key with the default key properties.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // The AndroidKeyStore instance must be loaded, with a null parameter, before it can be
            // used.
            keyStore.load(null);

            // The key can only be used after the user has authenticated with their fingerprint.

            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());


            keyGenerator.generateKey();// Key created and stored in the keyStore under KEY_NAME


        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            // All the keystore and generator exceptions are wrapped in the one checked
            // FingerprintException type for the caller.
            throw new FingerprintException(exc);
        }
    }


    //Creating a Cipher. Initialize it. If the initialization is successful, we return true. If
// KeyPermanentlyInvalidatedException is thrown, then we return false.
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean initCipher() {

        // The transformation must match the CBC block mode and PKCS7 padding the key was generated
        // with, or cipher.init rejects the key.
        try {
            //Cipher holds the encryption algorithm details used
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            // A missing AES/CBC/PKCS7 provider is treated as unrecoverable and crashes the flow
            // with a RuntimeException.
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            //at this step we load the key chosen at the KEY_NAME location from the keystore into
            //memory, once we load it, then we will initialize the cipher instance with it
            keyStore.load(null);
            // AndroidKeyStore keys have no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);
            // In ENCRYPT_MODE with no IV given, the cipher creates its own IV. Init succeeds
            // before any scan; the authentication-bound key becomes usable for encryption only
            // after the fingerprint succeeds.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            //If the cipher is initialized successfully, then return true
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // Invalidation is expected when fingerprints change, so it returns false and no scan
            // starts instead of throwing.
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            // Any other keystore or key failure is treated as fatal.
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Receives the FingerprintManager callbacks for one scan and shows each outcome in the dialog
     * views held by the activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
        private Context context;
        private CancellationSignal cancellationSignal;
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        public FingerprintHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Terminal error, which also arrives when the scan is cancelled through the signal;
            // the message is shown both as a toast and in the dialog.
            imgCustomAlertFingerPrintIcon.setBackgroundResource(0);

            Toast.makeText(context, "" + errString,
                    Toast.LENGTH_LONG).show();
            txtCustomAlertMsgText.setText(errString);
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);
        }

        @Override
        public void onAuthenticationFailed() {
            // A finger that did not match; the scan stays active, so the user can try again.
            imgCustomAlertFingerPrintIcon.setBackground(null);
            txtCustomAlertMsgText.setText("Authentication failed");
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // A recoverable hint from the sensor, such as a partial touch, shown in place of the
            // dialog message.
            imgCustomAlertFingerPrintIcon.setBackground(null);
            txtCustomAlertMsgText.setText(helpString);
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);
        }

        @Override
        public void onAuthenticationSucceeded(
                FingerprintManager.AuthenticationResult result) {
            // The old icon is cleared before the success tick is set, in the same way as the other
            // callbacks.
            imgCustomAlertFingerPrintIcon.setBackground(null);
            txtCustomAlertMsgText.setText(getResources().getString(R.string.FingerPrint_Recognized));
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_success_tick);

            Log.d("TouchID TErms Activity", "from RememberMePrefs Activity" + getIntent().hasExtra("fromRememberMePrefs"));
            Log.d("TouchIdTermsActivity", "CommonUtil.UserName: " + CommonUtil.username + " CommonUtil.UserId :" + CommonUtil.USERID);
            // With "fromRememberMePrefs" set to true, the activity closes with RESULT_OK; present
            // but false does nothing; absent calls verify/biometrics, and the dialog is left
            // showing on that path.
            if (getIntent().hasExtra("fromRememberMePrefs")) {
                Log.d("TouchID TErms Activity", "from RememberMePrefs Activity inside if " + getIntent().getExtras().getBoolean("fromRememberMePrefs"));
                if (getIntent().getExtras().getBoolean("fromRememberMePrefs")) {
                    fingerPrintAlertDialog.dismiss();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                VerifyBiometric();

            }
        }

        /**
         * A fresh CancellationSignal is stored before the permission check, so stopFingerAuth
         * always has a signal to act on. Flags 0 and a null handler mean the callbacks arrive on
         * the main thread.
         */
        public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
            // Kept so that a running authentication can be cancelled later
            cancellationSignal = new CancellationSignal();

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        public void stopFingerAuth() {
            // Only an active signal is cancelled, so pressing Cancel after a scan has ended does
            // nothing.
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
        }

        /**
         * Sends the same isEncrypted envelope as disclosure acceptance to verify/biometrics. On
         * success it stores the touch factor and the username, then routes by nextStep.
         */
        private void VerifyBiometric() {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("isEncrypted", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String data = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
            String data2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.accumulate("data", data);
                jsonObject1.accumulate("data2", data2);
                jsonObject1.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) {
            }

            VolleyUtils.requestPostJSON(getResources().getString(R.string.BASE_URL) + "verify/biometrics", jsonObject1, new VolleyResponseListener() {
                @Override
                public void onError(String error) {
                    Log.d("FingerPrintHandler", "<<Error>>" + error);
                }

                @Override
                public void onResponse(Object response) {

                    settings = PreferenceManager.getDefaultSharedPreferences(context);
                    // The reply is passed through JwtSecurity.decodeToJSON before it is parsed
                    // into a BiometricResponse.
                    String decodedPayload = JwtSecurity.decodeToJSON("", response.toString());

                    Log.d(TAG, "Verify Biometric Success Decrypted Response received");

                    BiometricResponse getVerifyBiometricResponse = VolleyUtils.parseGsonResponse(decodedPayload, BiometricResponse.class);

                    String touchFactor = getVerifyBiometricResponse.getResponseData().getTouchIdFactor();
                    String nextStep = getVerifyBiometricResponse.getResponseData().getNextStep();
                    Log.d(TAG, "<<NextStep>>" + nextStep);

                    editor = settings.edit();
                    // "" + touchFactor turns a null factor into the text "null", so the key is
                    // always written.
                    editor.putString(CommonUtil.TOUCHFACTOR, "" + touchFactor);
                    editor.putString("userId", CommonUtil.username);
                    // commit writes the preferences synchronously on the main thread, so they are
                    // saved before any account screen starts.
                    editor.commit();
                    // Only "nextAccOverview" navigates, using the same role and geo rules as
                    // Accept; any other value leaves the user here with the dialog open.
                    if (nextStep.equals("nextAccOverview")) {
                        //Flow to next Activity
                        if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                            Intent intent = new Intent(TouchIdTermsActivity.this, CUAccountOverView.class);
                            startActivity(intent);
                        } else if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")) {
                            Intent intent = new Intent(TouchIdTermsActivity.this, AccountsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Wraps the checked exceptions from key generation, so generateKey declares a single exception
     * type.
     */
    private class FingerprintException extends Exception {

        public FingerprintException(Exception e) {
            super(e);
        }
    }
}
