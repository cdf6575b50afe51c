/*
 * Runs the sign-in screen. It takes a user ID, a password and, when the init response asks for it,
 * a captcha. It also offers fingerprint and four-box MPIN sign-in to users whose device factors
 * are stored in default preferences. Each path builds a JSON body, encodes it with
 * CommonUtil.encryptionKey and posts it on an AsyncTask with the cookies left by
 * SplashScreenActivity. A 200 reply replaces those cookies and the key from Set-Cookie, is decoded
 * into the static response fields, and leads to showPolicy, which opens the screen named by the
 * reply's nextStep. Preference values read in onCreate decide which controls show and whether the
 * fingerprint dialog opens by itself.
 */
package com.ixbebex.arya3.screens.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.screens.positivePay.PositivePayOTPActivity;
import com.ixbebex.arya3.screens.user.FirstTimeLoginSecurityQuestionsActivity;
import com.ixbebex.arya3.screens.user.ForgotPasswordCaptchaActivity;
import com.ixbebex.arya3.screens.user.ForgotUserIDActivity;
import com.ixbebex.arya3.screens.user.LastLoggedInActivity;
import com.ixbebex.arya3.screens.user.LoginSecurityQuestionsActivity;
import com.ixbebex.arya3.screens.user.MPINSetupActivity;
import com.ixbebex.arya3.screens.user.NetworkMaintenanceActivity;
import com.ixbebex.arya3.screens.user.PasswordSetupActivity;
import com.ixbebex.arya3.screens.user.QuickLinksActivity;
import com.ixbebex.arya3.screens.user.QuickLinksCustomWebViewActivity;
import com.ixbebex.arya3.screens.user.TextViewClickMovement;
import com.ixbebex.arya3.screens.user.TouchIdTermsActivity;
import com.ixbebex.arya3.screens.user.UserIDSetup;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse.PositivePayCustLoginResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.PositivePayLoginResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.generateCaptchaResponse.GenerateCaptchaResponse;
import com.ixbebex.arya3.serverobjects.loginresponse.LoginResponse;
import com.ixbebex.arya3.serverobjects.policyresponse.Policyresponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the forgot links and the fingerprint shortcut. It is
 * also its own Google Play services connection and location listener, but those callbacks only
 * log. Its three login paths share one pattern: a background task posts an encoded envelope, and
 * on HTTP 200 the shared cookie list and CommonUtil.encryptionKey are replaced before showPolicy
 * routes the user onward.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<Status>, TextViewClickMovement.OnTextViewClickMovementListener {
    public static final String TAG = LoginActivity.class.getSimpleName();
    FingerprintManager fingerprintManager;
    StringBuilder builder;
    ProgressDialog progressDialog;
    CheckBox chBoxRememberMe, chBoxTouchId;
    EditText userNameField;
    TextInputLayout usernameWrapper, forgotPasswordCaptchaWrapperLoginActivity;
    TextInputLayout passwordWrapper;
    ImageView closeMpinPopUp, imgViewLoginBrandingInfo1, imgViewLoginBrandingInfo2, imgViewLoginBrandingInfo3, imgForgotPasswordCaptchaLoginActivity, imgForgotPasswordCaptchaRefreshLoginActivity, imageViewBanner, imageViewAryaLoginHeader, imgCustomAlertFingerPrintIcon;
    EditText passwordField;
    public String userName;
    public String password;
    @Nullable
    TextView txtLogin, txtForgotUserId, txtForgotPassword, txtFingerPrintWithIcon, txtForgetMpin, txtCancelMpin, txtCustomAlertMsgText;
    Map<String, List<String>> headerFields = new HashMap<String, List<String>>();
    SharedPreferences sharedPreferences;
    ResponseFailed responseFailed;
    Vibrator vibe;
    /**
     * Both flags go into the login body and are passed on to LoginSecurityQuestionsActivity; Login
     * sets them from the two checkboxes just before it sends the request.
     */
    Boolean rememberDevice = false;
    Boolean fingerPrint = false;
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    private LocationRequest locationRequest;
    private Location lastLocation;
    private GoogleApiClient googleApiClient;
    private final int UPDATE_INTERVAL = 1000;
    private final int FASTEST_INTERVAL = 900;
    /**
     * Set from each successful login response and read by showPolicy to pick the next screen; it
     * stays empty until a login succeeds.
     */
    String nextStep = "";
    Animation shake;
    private String sMessage;
    /**
     * Counts unmatched fingerprints across the current dialog; FingerprintHandler resets it to
     * zero when it reaches 2.
     */
    int authenticationCount;
    LinearLayout layoutBrandingInfo1, layoutBrandingInfo2, layoutBrandingInfo3, linearLayoutImageCaptcha;
    double latitude = 17.5123152;
    double longitude = 78.366857;
    String generateCaptchaURL, uUid;
    EditText editTextForgotPasswordCaptchaLoginActivity;
    AlertDialog fingerPrintAlertDialog;
    FingerprintHandler fingerprintHandler;
    /**
     * Set by onPause when it has to tear down a visible fingerprint dialog, so that onResume can
     * show a new one with a fresh scan.
     */
    boolean fingerPrintShowingOnPause;
    @Nullable
    Button btnCustomAlertFingerPrintCancel;
    /********************** Multifactor reference Key ******************/
    private String xFactor = null;
    /**
     * Like xFactor and mpinFactor, read from default preferences in onCreate, where the literal
     * string "null" marks a missing value. A real null reference remains only when onCreate took
     * the different-user branch, which skips these reads.
     */
    private String touchIdfactor;
    private String mpinFactor;
    String userId;
    /**
     * Gate flags for MyTextWatcher's error handling; each watcher sets its flag back to true after
     * every edit.
     */
    Boolean textUserNameError = true, textPasswordError = true, editTextEnterImageTextError = true;
    /***************************** For Finger Print *********************************************/
    private static final String KEY_NAME = "yourKey";
    /**
     * Filled by initCipher and wrapped in the CryptoObject handed to
     * FingerprintManager.authenticate. keyStore is assigned in generateKey and reused by
     * initCipher, so generateKey has to run first.
     */
    private Cipher cipher;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;

    /**
     * The four single-character MPIN boxes, bound by showMPINPopUp; MPINByPostMethod joins their
     * text in order into the PIN it sends.
     */
    EditText editTextOne, editTextTwo, editTextThree, editTextFour;
    /**
     * Set when the user taps the forget-MPIN link; showPolicy then sends the next successful login
     * to MPINSetupActivity instead of following nextStep.
     */
    public static boolean forgotMPIN;
    /**
     * Static, so later instances of this activity can read the last parsed login. onCreate and the
     * MPIN fallbacks read its geo field, which exists only if a login already succeeded in this
     * process.
     */
    public static LoginResponse loginResponse;
    public static Policyresponse policyresponse;
    /**
     * theUserName and uId are written on the background thread by the post methods; uId ends up as
     * the name actually sent to the login endpoint.
     */
    public static String theUserName = "", uId = "";
    /**
     * Captcha flags copied from the init response by showOrHideBranding and returned by
     * getForgotPassword and getForgotUserID.
     */
    public static String forgotPassword;
    public static String forgotUserID;
    /**
     * True when Constants.userType equals "fromBankUser", recomputed at the start of each
     * onCreate.
     */
    public static boolean isBankEmployeeLogin;
    public static PositivePayCustLoginResponse positivePayCustLoginResponse;
    public static PositivePayLoginResponse positivePayLoginResponse;

    /**
     * Builds the screen in a fixed order. initViews must bind the views before showOrHideBranding
     * and the image loads use them. The checkboxes must exist before the fingerprint and
     * remembered-user branches change their visibility. Stored preference values then choose
     * between a blank form, a masked remembered user ID, an automatic fingerprint prompt, or the
     * MPIN pop-up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isBankEmployeeLogin = "fromBankUser".equals(Constants.userType);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        initViews();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loggingin_biometricauthactivity));
        progressDialog.setCancelable(false);

        // generateCaptcha, reached through showOrHideBranding right below, reads this field, so it
        // has to be set before that call.
        generateCaptchaURL = getResources().getString(R.string.BASE_URL) + "generateCaptcha?dt=1539766963667";
        showOrHideBranding();

        // Header and banner images load through Glide from fixed paths under Branding_URL, without
        // blocking onCreate.
        Glide.with(this).load(getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/header_logo.png").into(imageViewAryaLoginHeader);

        Log.i(TAG, "onCreate Logo url: " + getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/small_image.png");
        Glide.with(this).load(getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/small_image.png").into(imageViewBanner);
        // Cleared on every creation and set to true again below only when the one-shot
        // differentUser preference is present; ByPostMethod reads it to choose which user ID to
        // send.
        CommonUtil.LOGIN_WITH_DIFFERENT_USER = false;
        //disabling Fingerprint if not supported for Marshmallow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //for FingerPrint
            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            // The fingerprint checkbox is shown only on API 23+ devices that report fingerprint
            // hardware; older devices hide it and keep fingerPrint false. A null manager leaves
            // the checkbox as the layout defines it.
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    Log.i(TAG, "Finger Print Hardware not Detected");
                    chBoxTouchId.setVisibility(View.GONE);
                } else {
                    if (!fingerprintManager.isHardwareDetected()) {
                        Log.i(TAG, "Finger Print not Able to Identify");
                        chBoxTouchId.setVisibility(View.GONE);
                        fingerPrint = false;
                    } else {
                        Log.i(TAG, "Finger Print Hardware Detected");
                        chBoxTouchId.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            Log.i(TAG, "Finger Print not Detected");
            chBoxTouchId.setVisibility(View.GONE);
            fingerPrint = false;
        }
        // Choosing fingerprint login forces Remember Me on and locks it. Unchecking unlocks
        // Remember Me but leaves it checked.
        chBoxTouchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    chBoxRememberMe.setChecked(true);
                    chBoxRememberMe.setEnabled(false);
                } else {
                    chBoxRememberMe.setEnabled(true);
                }
            }
        });
        usernameWrapper.setHint("User ID");
        passwordWrapper.setHint("Password");
        userNameField.setText("");
        passwordField.setText("");
        editTextForgotPasswordCaptchaLoginActivity.setText("");
        // Each field gets its own watcher instance, which switches on the view id it was built
        // with.
        userNameField.addTextChangedListener(new MyTextWatcher(userNameField));
        passwordField.addTextChangedListener(new MyTextWatcher(passwordField));
        editTextForgotPasswordCaptchaLoginActivity.addTextChangedListener(new MyTextWatcher(editTextForgotPasswordCaptchaLoginActivity));
        // The vibrator and shake animation are used together by Login for each empty-field error.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        shake = AnimationUtils.loadAnimation(this, R.anim.buttonanimator);
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        /******************FOR USERID AND PASSWORD **************/
        if (settings.getBoolean("differentUser", false) == true) {
            // A different-user launch hides both checkboxes. The flag is removed at once with
            // commit, so the next launch returns to the remembered-user layout.
            CommonUtil.LOGIN_WITH_DIFFERENT_USER = true;
            Log.d("Login with ", "Different user prefs :" + settings.getBoolean("differentUser", false));
            chBoxTouchId.setVisibility(View.GONE);
            chBoxRememberMe.setVisibility(View.GONE);
            editor = settings.edit();
            editor.remove("differentUser").commit();

        } else {
            // updateUI sets the checkbox states from preferences first; the branches below then
            // override them for the remembered-user cases.
            updateUI();
            // Each lookup defaults to the literal string "null", and later checks compare against
            // that string rather than against a null reference.
            userId = settings.getString("userId", "null");
            xFactor = settings.getString("x-factor", "null");
            touchIdfactor = settings.getString("touchIdfactor", "null");
            mpinFactor = settings.getString(CommonUtil.mPinValidationFactor, "null");

            if (!touchIdfactor.equals("null") || !xFactor.equals("null")) {
                if (xFactor.equals("null") && xFactor == null) {
                    chBoxRememberMe.setEnabled(false);
                    chBoxTouchId.setVisibility(View.GONE);
                    txtFingerPrintWithIcon.setVisibility(View.VISIBLE);
                } else {
                    chBoxRememberMe.setVisibility(View.VISIBLE);
                    chBoxRememberMe.setEnabled(false);
                }
            }
            Log.d("Remembered UserId", "UserId" + userId);
            Log.d("Rememb LoginActivity", "<<" + "touchIdFactor" + ">>" + touchIdfactor + "<<" + "xFactor" + ">>" + xFactor);
            // A stored touchIdfactor means fingerprint login was enabled earlier. The user ID is
            // then shown masked, for example "johnsmith" as "jo****", and the fingerprint dialog
            // opens straight away. Tapping the masked field opens LastLoggedInActivity with the
            // full stored ID.
            if (!touchIdfactor.equals("null")) {
                chBoxTouchId.setEnabled(false);
                Log.d("TouchId not null", "<<<<<<<<>>>>>>>>>> ");
                if (!userId.equals("null")) {
                    userNameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user, 0, R.drawable.right_arrow_black, 0);
                    userNameField.setText(formattedName(userId));
                    userNameField.setCursorVisible(false);
                    chBoxRememberMe.setVisibility(View.VISIBLE);
                    chBoxTouchId.setVisibility(View.GONE);
                    txtFingerPrintWithIcon.setVisibility(View.VISIBLE);
                    if (txtFingerPrintWithIcon.getVisibility() == View.VISIBLE) {
                        showFingerPrintDialog();
                    }
                    chBoxRememberMe.setEnabled(false);
                    chBoxTouchId.setEnabled(false);
                    userNameField.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent lastLoggedIn = new Intent(LoginActivity.this, LastLoggedInActivity.class);
                            lastLoggedIn.putExtra("userId", userId);
                            startActivity(lastLoggedIn);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    });
                }
                txtFingerPrintWithIcon.setOnClickListener(this);
            } else {
                // Without a touch factor, a stored MPIN factor offers the MPIN pop-up. This
                // happens only when a login response from earlier in this process has geo "IN"; in
                // a fresh process loginResponse is null and the pop-up is skipped.
                if (!mpinFactor.equals("null")) {
                    if (loginResponse != null && loginResponse.getResponseData() != null) {
                        if (loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                            showMPINPopUp();
                        }
                    }
                }
                // A stored xFactor marks a remembered device: the masked ID is shown with Remember
                // Me locked on. The fingerprint checkbox stays available on capable devices, so
                // the user can turn on fingerprint login at the next password login.
                if (!xFactor.equals("null")) {
                    rememberDevice = true;
                    Log.d("Remembered UserID", " " + userId + "<<xFactor>>" + xFactor);
                    if (!userId.equals("null")) {
                        userNameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user, 0, R.drawable.right_arrow_black, 0);
                        userNameField.setText(formattedName(userId));
                        userNameField.setCursorVisible(false);
                        rememberDevice = true;
                        chBoxRememberMe.setVisibility(View.VISIBLE);
                        chBoxRememberMe.setEnabled(false);
                        if (fingerprintManager != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (fingerprintManager.isHardwareDetected()) {
                                    Log.i(TAG, "Finger Print Hardware Detected");
                                    chBoxTouchId.setVisibility(View.VISIBLE);
                                } else {
                                    chBoxTouchId.setVisibility(View.GONE);
                                }
                            } else {
                                chBoxTouchId.setVisibility(View.GONE);
                            }
                        }
                        userNameField.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent lastLoggedIn = new Intent(LoginActivity.this, LastLoggedInActivity.class);
                                lastLoggedIn.putExtra("userId", userId);
                                startActivity(lastLoggedIn);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            }
                        });
                    }
                }
            }
        }
        // A caller can pass a "message" extra to have it shown once in a plain alert after setup.
        if (getIntent().hasExtra("message")) {
            showAlert(getIntent().getStringExtra("message"));
        }
    }

    /**
     * Plain alert with a dismiss-only OK button; the isFinishing check avoids showing a dialog on
     * an activity that is already closing, which Android rejects with a window error.
     */
    private void showAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            alertDialogBuilder.show();
        }

    }

    /**
     * Reverse-geocodes the point and returns the country of the first match. Returns null when
     * there is no match or when the geocoder throws IOException, for example with no network.
     */
    public String getCountryName(Context context, double lattitude, double longitude) {
        String cntryName = null;
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(lattitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Log.d("Country Name", " : " + addresses.get(0).getCountryName());
                cntryName = addresses.get(0).getCountryName();
            }
        } catch (
                IOException ignored) {
        }

        return cntryName;
    }

    /**
     * The client is built once per activity instance and reconnected on every start; the
     * connection and location callbacks below only write log lines.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        googleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "OnConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed");
    }

    @Override
    public void onResult(@NonNull Status status) {
        Log.d(TAG, "onResult");
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "onLocationChanged");
    }

    /**
     * Masks a user ID for display as the first two characters followed by four asterisks, whatever
     * the real length. So "johnsmith" becomes "jo****" and "abcd" becomes "ab****". An empty name
     * returns an empty string.
     */
    public String formattedName(String name) {
        StringBuilder builder = new StringBuilder();
        if (name.length() > 0) {
            for (int i = 0; i < 6; i++) {
                if (i < (2)) {
                    builder.append(name.charAt(i));

                } else {
                    builder.append("*");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Requests a new captcha image and its uuid. The uuid is kept in uUid and sent with the next
     * password login, which pairs the typed text with this image. Errors go to the three-argument
     * showAlert, which either closes the task or retries.
     */
    private void generateCaptcha() {
        VolleyUtils.requestGetJSON(generateCaptchaURL, null, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Volley Error", "" + message);
                // A body that does not parse as ResponseFailed is passed "close", which ends the
                // task on OK. A parsed failure shows its message and asks for a new captcha when
                // dismissed.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if (responseFailed == null) {
                    showAlert("Forgot Password", message, "close");
                } else {
                    String responseMessage = responseFailed.getResponseData().getMessage();
                    showAlert("Forgot Password", responseMessage, "open");
                }
            }

            @Override
            public void onResponse(Object response) {
                Log.d("Volley Success", "" + response.toString());
                GenerateCaptchaResponse captchaResponse = VolleyUtils.parseGsonResponse(response.toString(), GenerateCaptchaResponse.class);
                uUid = captchaResponse.getResponseData().getUuid();
                // The first 22 characters of the image string are dropped before Base64 decoding;
                // the remainder must be plain Base64 for convertStringToBitmap to yield a bitmap.
                String captchaStr = captchaResponse.getResponseData().getCaptchaImage();
                Log.d("Captcha Response", "UUid>" + uUid + " <Captcha" + captchaStr.substring(22));
                imgForgotPasswordCaptchaLoginActivity.setImageBitmap(convertStringToBitmap(captchaStr.substring(22)));
            }
        });
    }

    /**
     * Decodes Base64 text into a Bitmap. Invalid Base64 is caught and gives null, and
     * BitmapFactory itself returns null for bytes that are not an image, so setImageBitmap then
     * just clears the view.
     */
    private Bitmap convertStringToBitmap(String encodedString) {
        Log.i("ForgotPasswordCaptcha", "convertStringTOBitmap() invoked." + encodedString);
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Log.d("ForgotPasswordCaptcha", "<ByteArray>" + encodeByte);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            Log.d("ForgotPasswordCaptcha", "Exception>>" + e.getMessage());
            e.getMessage();
            return null;
        }
    }

    /**
     * Status selects what OK does. "close" calls finishAffinity, ending this activity and those
     * below it in the task. Any other value dismisses, clears the old captcha image and fetches a
     * new image with a new uuid.
     */
    private void showAlert(String title, String message, String Status) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                if (Status.equals("close")) {
                    LoginActivity.this.finishAffinity();
                } else {
                    dialog.dismiss();
                    imgForgotPasswordCaptchaLoginActivity.setImageBitmap(null);
                    generateCaptcha();
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Sets the default checkbox state from preferences before onCreate applies its own rules. A
     * non-empty xFactor other than "null" checks Remember Me, shows the masked stored ID and
     * copies the full ID into CommonUtil.username. A missing or empty xFactor gives unchecked
     * boxes, with the fingerprint checkbox offered only on devices that report the hardware.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateUI() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (sharedPreferences.contains(CommonUtil.XFACTOR) && sharedPreferences.getString(CommonUtil.XFACTOR, "null").length() > 0) {
            if (!sharedPreferences.getString(CommonUtil.XFACTOR, "null").equals("null")) {
                chBoxRememberMe.setVisibility(View.VISIBLE);
                chBoxRememberMe.setChecked(true);
                userNameField.setText(formattedName(sharedPreferences.getString("userId", "")));
                CommonUtil.username = sharedPreferences.getString("userId", "");
            }
            // The touch factor is looked at only inside the xFactor branch. A real value shows the
            // fingerprint shortcut; the "null" string hides both fingerprint controls.
            if (sharedPreferences.contains(CommonUtil.TOUCHFACTOR) && sharedPreferences.getString(CommonUtil.TOUCHFACTOR, "null").length() > 0) {
                if (!sharedPreferences.getString(CommonUtil.TOUCHFACTOR, "null").equals("null")) {
                    txtFingerPrintWithIcon.setVisibility(View.VISIBLE);
                } else {
                    chBoxTouchId.setVisibility(View.GONE);
                    txtFingerPrintWithIcon.setVisibility(View.GONE);
                }
            }
        } else {
            /*****************************If there are no details in SharedPrefs then update UI as Default  checkboxes not checked***************************************/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    if (fingerprintManager.isHardwareDetected()) {
                        chBoxTouchId.setVisibility(View.VISIBLE);
                    }
                }
            }
            Log.i(TAG, "No xfactor and touchid factor");
            chBoxRememberMe.setVisibility(View.VISIBLE);
            chBoxRememberMe.setChecked(false);
            chBoxTouchId.setChecked(false);
        }
    }

    /**
     * Reopens the fingerprint dialog only if onPause tore it down. The flag is cleared first, so
     * one pause yields one reopened dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fingerPrintShowingOnPause) {
            fingerPrintShowingOnPause = false;
            showFingerPrintDialog();
        }
    }

    /**
     * Binds the login form views; the fingerprint dialog and MPIN pop-up views are bound later,
     * when those dialogs are inflated. This must run before anything in onCreate touches a view
     * field.
     */
    private void initViews() {
        usernameWrapper = findViewById(R.id.usernameWrapper);
        passwordWrapper = findViewById(R.id.passwordWrapper);
        userNameField = findViewById(R.id.editTextUserName);
        passwordField = findViewById(R.id.editTextPassword);
        chBoxRememberMe = findViewById(R.id.chBoxRememberMe);
        txtLogin = findViewById(R.id.txtLogin);
        txtForgotUserId = findViewById(R.id.txtForgotUserId);
        txtForgotPassword = findViewById(R.id.txtForgotPassword);
        chBoxTouchId = findViewById(R.id.chBoxTouchId);
        txtFingerPrintWithIcon = findViewById(R.id.txtFingerPrintWithIcon);
        txtForgotUserId.setOnClickListener(this);
        txtForgotPassword.setOnClickListener(this);

        linearLayoutImageCaptcha = findViewById(R.id.linearLayoutImageCaptcha);
        imgForgotPasswordCaptchaLoginActivity = findViewById(R.id.imgForgotPasswordCaptchaLoginActivity);
        imgForgotPasswordCaptchaRefreshLoginActivity = findViewById(R.id.imgForgotPasswordCaptchaRefreshLoginActivity);
        // The refresh icon fetches a new captcha image and uuid.
        imgForgotPasswordCaptchaRefreshLoginActivity.setOnClickListener(v -> generateCaptcha());
        forgotPasswordCaptchaWrapperLoginActivity = findViewById(R.id.forgotPasswordCaptchaWrapperLoginActivity);
        editTextForgotPasswordCaptchaLoginActivity = findViewById(R.id.editTextForgotPasswordCaptchaLoginActivity);

        imageViewBanner = findViewById(R.id.imageViewBanner);

        layoutBrandingInfo1 = findViewById(R.id.layoutBrandingInfo1);
        layoutBrandingInfo2 = findViewById(R.id.layoutBrandingInfo2);
        layoutBrandingInfo3 = findViewById(R.id.layoutBrandingInfo3);

        imgViewLoginBrandingInfo1 = findViewById(R.id.imgViewLoginBrandingInfo1);
        imgViewLoginBrandingInfo2 = findViewById(R.id.imgViewLoginBrandingInfo2);
        imgViewLoginBrandingInfo3 = findViewById(R.id.imgViewLoginBrandingInfo3);

        imageViewAryaLoginHeader = findViewById(R.id.imageViewArya);
    }


    /**
     * Handles the views registered with setOnClickListener(this). Forgot password passes userName,
     * which is null until Login has run and then holds the trimmed field text, possibly the masked
     * ID.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtForgotUserId) {
            Intent forgotUserId = new Intent(this, ForgotUserIDActivity.class);
            startActivity(forgotUserId);
        } else if (v.getId() == R.id.txtForgotPassword) {
            Intent forgotPassword = new Intent(this, ForgotPasswordCaptchaActivity.class);
            forgotPassword.putExtra("userIDfromLogin", userName);
            startActivity(forgotPassword);
        } else if (v.getId() == R.id.txtFingerPrintWithIcon) {
            showFingerPrintDialog();
        }
    }

    /**
     * Inflates the fingerprint dialog and stores its icon, text and cancel button in fields for
     * FingerprintHandler to update. It then shows the dialog and starts the sensor through
     * checkForFingerprint. The dialog is not cancelable, so back and outside taps do nothing and
     * the cancel button is the user's way out.
     */
    private void showFingerPrintDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(com.ixbebex.arya3.R.layout.fingerprint_custom_alert, null);
        alertDialog.setView(customView);
        imgCustomAlertFingerPrintIcon = customView.findViewById(R.id.imgCustomAlertFingerPrintIcon);
        txtCustomAlertMsgText = customView.findViewById(R.id.txtCustomAlertMsgText);
        btnCustomAlertFingerPrintCancel = customView.findViewById(R.id.btnCustomAlertFingerPrintCancel);
        fingerPrintAlertDialog = alertDialog.create();
        fingerPrintAlertDialog.setCancelable(false);
        fingerPrintAlertDialog.show();
        checkForFingerprint();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnCustomAlertFingerPrintCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored MPIN factor and a last login from geo "IN", cancel swaps this
                // dialog for the MPIN pop-up; with no stored MPIN factor it just closes the
                // dialog. The pending fingerprint scan is cancelled in both cases so the sensor
                // stops listening.
                if (!mpinFactor.equals("null")) {
                    if (loginResponse != null && loginResponse.getResponseData() != null && loginResponse.getResponseData().getGeo() != null) {
                        if (loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                            showMPINPopUp();
                            fingerPrintAlertDialog.dismiss();
                        }
                    }
                } else {
                    fingerPrintAlertDialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fingerprintHandler != null) {
                        fingerprintHandler.stopFingerAuth();
                    }
                }
            }
        });
    }

    /**
     * Entry point for the login button. At least one session cookie from the splash screen is
     * required, because ByPostMethod replays those cookies on the request; with none it shows an
     * alert and sends nothing.
     */
    public void Login(View view) {
        if (SplashScreenActivity.listOfCookies.size() == 0) {
            showAlert("Arya Login", "Something went wrong, Please try again");
        } else {
            // Focus listeners recolour the fields so the one in focus stands out; they are
            // reattached on each tap, replacing the previous ones.
            passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    userNameField.setTextColor(getResources().getColor(R.color.colorAccent));
                    passwordField.setTextColor(getResources().getColor(R.color.colorPrimary));
                    editTextForgotPasswordCaptchaLoginActivity.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            });
            userNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    passwordField.setTextColor(getResources().getColor(R.color.colorAccent));
                    userNameField.setTextColor(getResources().getColor(R.color.colorPrimary));
                    editTextForgotPasswordCaptchaLoginActivity.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            });
            editTextForgotPasswordCaptchaLoginActivity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    passwordField.setTextColor(getResources().getColor(R.color.colorAccent));
                    userNameField.setTextColor(getResources().getColor(R.color.colorPrimary));
                    editTextForgotPasswordCaptchaLoginActivity.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            });
            userName = userNameField.getText().toString().trim();
            password = passwordField.getText().toString().trim();
            String captcha = editTextForgotPasswordCaptchaLoginActivity.getText().toString().trim();
            // Remember Me alone sets rememberDevice. The fingerprint checkbox sets both flags and
            // checks Remember Me if it was not checked already.
            if (chBoxRememberMe.isChecked() && !chBoxTouchId.isChecked()) {
                Log.d("Remember ME ", "Checked: True");
                rememberDevice = true;

            } else if (chBoxTouchId.isChecked()) {
                if (!chBoxRememberMe.isChecked()) {
                    chBoxRememberMe.setChecked(true);
                }
                fingerPrint = true;
                rememberDevice = true;
                Log.d("TouchID ", "Checked: True");
            }
            // The request goes out when user ID and password are both non-empty after trimming.
            // Otherwise the first empty one is shaken, marked with an error, vibrated for 50 ms
            // and focused. When login captcha is on, the captcha field gets the same treatment.
            if (!userName.equals("") && !password.equals("")) {
                Log.d("LoginInfo", "UserName " + userName);
                String url = getResources().getString(R.string.BASE_URL) + "login";
                new HTTPostAsync().execute(url, "Post");
            } else {
                if (userName.equals("")) {
                    usernameWrapper.startAnimation(shake);
                    usernameWrapper.setError(getApplicationContext().getString(R.string.validUserName));
                    vibe.vibrate(50);
                    userNameField.requestFocus();
                } else if (password.equals("")) {
                    passwordWrapper.startAnimation(shake);
                    passwordWrapper.setError(getApplicationContext().getString(R.string.validPassword));
                    vibe.vibrate(50);
                    passwordField.requestFocus();
                }
                if (SplashScreenActivity.initResponse.getCaptcha().getLogin().equalsIgnoreCase("true")) {
                    if (captcha.equals("")) {
                        forgotPasswordCaptchaWrapperLoginActivity.startAnimation(shake);
                        forgotPasswordCaptchaWrapperLoginActivity.setError(getApplicationContext().getString(R.string.validCaptcha));
                        vibe.vibrate(50);
                        editTextForgotPasswordCaptchaLoginActivity.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Opens the quick links screen with the slide-in transition.
     */
    public void moreActions(View view) {
        Log.d(TAG, "MoreActions btn invoked");
        Intent quickLinksIntent = new Intent(this, QuickLinksActivity.class);
        startActivity(quickLinksIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onLinkClicked(String linkName, TextViewClickMovement.LinkType linkType) {
        Log.d(TAG, "onLinkClicked Clicked Link text " + linkName);
    }

    @Override
    public void onLongClick(String linkText) {
        Log.d(TAG, "onLongClick ClickedLink text " + linkText);
    }


    /**
     * Runs ByPostMethod off the main thread while the progress dialog shows. params[0] is the URL,
     * and params[1] must be "Post" or nothing is sent and null is returned.
     */
    public class HTTPostAsync extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String stringUrl = params[0];
            Log.d("URL:", stringUrl);
            String inputLine = null;
            if (params[1].equals("Post")) {
                inputLine = ByPostMethod(stringUrl);
            }
            return inputLine;
        }

        /**
         * The result is the status string of the parsed login response on HTTP 200, the server's
         * message on failure, or empty if an exception stopped the request. Only "200" counts as
         * success: the user name and ID then go to CommonUtil and showPolicy continues the flow.
         * Without Remember Me, the stored userId is removed.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("PostExecute>>", "Result: " + result);
            if (result.equals("200")) {
                Log.d("LoginActivity", "UserName from Response : " + loginResponse.getResponseData().getUserName());
                CommonUtil.username = loginResponse.getResponseData().getUserName();
                CommonUtil.USERID = loginResponse.getResponseData().getUserId();
                if (rememberDevice) {
                    if (xFactor == null || xFactor.equals("null")) {
                        Log.d("UserId Before saving", " in prefs" + userNameField.getText().toString().trim());
                    }
                } else {
                    settings.edit().remove("userId").apply();
                }
                showPolicy();
                Log.d("PostExecute Login ", "Result: " + result);
            } else {
                if (!result.isEmpty()) {
                    showAlert("Login Failed!", result);
                } else {
                    showAlert("Login Failed!", "Something Might have gone Wrong!, Please try to Login Again");
                }
                Log.d("PostExecute", " Failed Result: " + result);
            }
            progressDialog.dismiss();

        }
    }

    /**
     * Runs on the background thread. Builds the login body, encodes it with the current
     * CommonUtil.encryptionKey and posts it with the splash-screen cookies. On HTTP 200 it
     * replaces the shared cookie list and encryption key from Set-Cookie before decoding the
     * reply. The return value feeds HTTPostAsync.onPostExecute.
     */
    String ByPostMethod(String urls) {
        Log.i(TAG, "ByPostMethod invoked.");
        CookieHandler.setDefault(new CookieManager());
        Log.d("post method cookies", SplashScreenActivity.listOfCookies.size() + "");
        builder = new StringBuilder();
        // Joins the saved cookies for the Cookie header: a "; " follows the first entry, so two
        // saved cookies "a=1" and "b=2" give "a=1; b=2".
        for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
            builder.append(SplashScreenActivity.listOfCookies.get(i));
            if (i == 0) {
                builder.append("; ");
            }
        }
        HttpCookie cookie = new HttpCookie("Cookie", builder + "");
        Log.d("post method tot cookies", builder.length() + "");
        Log.d("post method tot cookies", cookie.getName() + "");
        // The password goes through JwtSecurity.SHA256 on the untrimmed field text; only that
        // result is placed in the body.
        String shaPassword = JwtSecurity.SHA256(passwordField.getText().toString());
        uId = userNameField.getText().toString().trim();
        theUserName = userNameField.getText().toString().trim();
        Log.d("ByPostMethod", "Before if UserName" + userName + " UID" + uId + " Is xfactor null? " + (xFactor == null));
        // Chooses the user ID to send. On a remembered device the field shows only the masked ID,
        // such as "jo****", so the full ID is read back from preferences. After a different-user
        // launch, or when xFactor is the "null" string or was never loaded, the typed text is
        // used.
        if (xFactor != null) {
            if (!xFactor.equals("null")) {
                if (CommonUtil.LOGIN_WITH_DIFFERENT_USER) {
                    if (CommonUtil.LOGIN_WITH_DIFFERENT_USER) {
                        uId = userNameField.getText().toString().trim();
                    }
                    Log.d("ByPostMethod", " Contains DiffUser Inside if  UID" + uId);
                } else {
                    uId = settings.getString("userId", "");
                }
                Log.d("ByPostMethod", "Inside if  UID" + uId);
            }
        } else {
            uId = userNameField.getText().toString().trim();
        }
        Log.d("ByPostMethod", "After if UserName" + userName + " UID = " + uId);
        Log.d("UserID VAlue", "Before Login API " + uId);
        // Inner body for the login endpoint. Android's org.json drops a key whose value is null,
        // so a null xFactor or the null csrf token leaves that key out.
        JSONObject jsonInnerObject = new JSONObject();
        try {
            jsonInnerObject.accumulate("isEncrypted", true);
            jsonInnerObject.accumulate("userName", uId);
            jsonInnerObject.accumulate("password", shaPassword);
            jsonInnerObject.accumulate("x-factor", xFactor);
            jsonInnerObject.accumulate("rememberDevice", rememberDevice);
            jsonInnerObject.accumulate("uuid", uUid);
            jsonInnerObject.accumulate("captcha", editTextForgotPasswordCaptchaLoginActivity.getText().toString().trim());
            jsonInnerObject.accumulate("isTouchEnableSeletcted", fingerPrint);
            jsonInnerObject.accumulate("x-mobile-uuid", "eb4d2723ed28566f");
            jsonInnerObject.accumulate("x-lang", "EN");
            jsonInnerObject.accumulate("x-mobile-app", true);
            jsonInnerObject.accumulate("x-csrf-token", null);
            jsonInnerObject.accumulate("x-app-version", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The inner JSON is encoded with the session key taken from the last Set-Cookie. The
        // SHA-256 of that key goes alongside as data2 and the app version as data3; every request
        // in this class uses this three-field envelope.
        String encodeData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInnerObject);
        String SHAKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        HashMap<String, String> dataToPost = new HashMap<>();
        dataToPost.put("data", encodeData);
        dataToPost.put("data2", SHAKey);
        dataToPost.put("data3", getResources().getString(R.string.data3)); // (app Version number)
        String inputLine = "";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(urls);
        post.setHeader("Cookie", builder.toString() + "");
        try {
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.accumulate("data", encodeData);
                mainObject.accumulate("data2", SHAKey);
                mainObject.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException j) {

            }
            Log.d("Login Request Body", "" + mainObject.toString());

            StringEntity params = new StringEntity(mainObject.toString(), HTTP.UTF_8);
            params.setContentType("application/json");
            post.setEntity(params);
            // A network failure throws here and lands in the catch-all below. inputLine stays
            // empty, so onPostExecute shows its generic failure alert.
            HttpResponse responses = httpClient.execute(post);
            post.getHeaders("Set-Cookie");
            for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
                Log.d("Cookies cleared are ", "" + i);
            }
            Log.d("Cookies cleasred", SplashScreenActivity.listOfCookies.size() + "");
            Header[] allHeaders = responses.getAllHeaders();
            Log.i("Test>>", " Status :" + responses.getStatusLine().getStatusCode());
            // Only a 200 reply rotates the session: the old cookie list is cleared and each
            // non-empty Set-Cookie value is added back. The key is the value of the first
            // name=value pair, so "sid=abc; Path=/" sets encryptionKey to "abc". With several
            // Set-Cookie headers the last one wins.
            if (responses.getStatusLine().getStatusCode() == 200) {
                SplashScreenActivity.listOfCookies.clear();
                for (Header hs : allHeaders) {
                    if (hs.getName().equalsIgnoreCase("Set-Cookie")) {
                        if (hs.getValue().length() > 0) {
                            CommonUtil.encryptionKey = hs.getValue().split(";")[0].split("=")[1];
                            SplashScreenActivity.listOfCookies.add(hs.getValue());
                        }
                    }
                    Log.d("Headers---->", "Key : " + hs.getName());
                }
                allHeaders = responses.getAllHeaders();
                Log.d("Headers after for---->", "Key : " + responses.getLastHeader("Set-Cookie").getName());
                // The refreshed cookie list is published to CommonUtil and VolleyUtils, so later
                // Volley calls, including showPolicy, send the new cookies.
                CommonUtil.cookieString = SplashScreenActivity.listOfCookies.toString();
                VolleyUtils.cookieValue = CommonUtil.cookieString;
                Log.d("Vooolleeyy ut cookie : ", "count " + SplashScreenActivity.listOfCookies.size());
                if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("ASync iftask data", "If Loop");
                    byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                    String responseBody = new String(byteArrayResponse, "UTF-8");
                    // The body is decoded by JwtSecurity.decodeToJSON and parsed three times, into
                    // LoginResponse and the two PositivePay response types, which are kept in the
                    // static fields.
                    String respon = JwtSecurity.decodeToJSON(responses.getLastHeader("Cookie") + "", responseBody);
                    loginResponse = VolleyUtils.parseGsonResponse(respon, LoginResponse.class);
                    positivePayLoginResponse = VolleyUtils.parseGsonResponse(respon, PositivePayLoginResponse.class);
                    positivePayCustLoginResponse = VolleyUtils.parseGsonResponse(respon, PositivePayCustLoginResponse.class);
                    saveWidgetsStatus();
                    inputLine = loginResponse.getStatus();
                }


                // Customer ID, name and last login time are saved with commit, which blocks until
                // written; this method already runs off the main thread.
                String custId = loginResponse.getResponseData().getCustomerId();
                String custName = loginResponse.getResponseData().getCustomerName();
                String lastLogin = loginResponse.getResponseData().getLastLogin();
                Log.i(TAG, "Last login from login response is: " + loginResponse.getResponseData().getLastLogin());
                nextStep = loginResponse.getResponseData().getNextStep();
                Log.d("Accounts OrderChecks", "Length" + loginResponse.getResponseData().getPrivileges().getAccess().getAccountsAccess().length);
                for (int i = 0; i < loginResponse.getResponseData().getPrivileges().getAccess().getAccountsAccess().length; i++) {
                    Log.d("Accounts OrderChecks", "" + loginResponse.getResponseData().getPrivileges().getAccess().getAccountsAccess()[i].getAccountNo());
                }
                Log.d("CusName ", loginResponse.getResponseData().getCustomerName() + loginResponse.getResponseData().getLastLogin());
                Log.d("Next Step", "" + nextStep);
                Log.d("CustomerId:====>", custId);
                editor = settings.edit();
                editor.putString("CUSTOMERID", custId);
                editor.putString("custName", custName);
                editor.putString("lastLogin", lastLogin);
                editor.commit();
                Log.i(TAG, "Fetching Saved custId: " + settings.getString("CUSTOMERID", "No data Available"));
                Log.d("Response Shared->", "" + settings.getString("lastLogin", ""));
                Log.d("Response ------>", "" + loginResponse.getResponseData().toString());
                Log.d("LastHeader--->", "" + (post.getLastHeader("Cookie") != null));

            } else {
                Log.d("ASync else task data", "Else Loop");
                byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                String responseBody = new String(byteArrayResponse, "UTF-8");
                responseFailed = VolleyUtils.parseGsonResponse(responseBody, ResponseFailed.class);
                inputLine = responseFailed.getResponseData().getMessage();
                Log.d("Login Failed : ", "Status Code :" + responseFailed.getStatus() + "   responseData : " + responseFailed.getResponseData().getMessage());
                progressDialog.dismiss();
                Log.d("ASync else task data", "" + responseBody);

            }


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        Log.d("asdasd", "" + inputLine);
        return inputLine;
    }


    /**
     * Copies the bill pay and total balance flags from the login response into CommonUtil. It must
     * run after loginResponse is parsed, as all three post methods do.
     */
    private void saveWidgetsStatus() {
        if (loginResponse.getResponseData().getCheckfreeBillPay().getEnabled()) {
            CommonUtil.billPayStatus = true;
        } else {
            CommonUtil.billPayStatus = false;
        }
        if (loginResponse.getResponseData().isShowTotalBalance()) {
            CommonUtil.totalBalances = true;
        } else {
            CommonUtil.totalBalances = false;
        }
    }

    /**
     * Failure alert for login attempts. OK always clears the password, but clears the user ID only
     * when xFactor is the "null" string, so a remembered masked ID stays in place.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                if (xFactor != null && xFactor.equals("null")) {
                    userNameField.setText("");
                }
                passwordField.setText("");
            }
        });
        alertDialogBuilder.show();
    }


    /**
     * The four quick-link handlers each open the in-app web view on a URL from the init response
     * fetched by the splash screen; they differ only in which link they pass.
     */
    public void termsNConditions(View view) {
        Intent intent = new Intent(this, QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url", SplashScreenActivity.initResponse.getBranding().getQuickLinks().getTermAndConditions());
        startActivity(intent);
    }

    public void privacyPolicy(View view) {
        Intent intent = new Intent(this, QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url", SplashScreenActivity.initResponse.getBranding().getQuickLinks().getPrivacyPolicy());
        startActivity(intent);
    }

    public void locations(View view) {
        Intent intent = new Intent(this, QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url", SplashScreenActivity.initResponse.getBranding().getQuickLinks().getOurLocations());
        startActivity(intent);
    }

    public void contactUs(View view) {
        Intent intent = new Intent(this, QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url", SplashScreenActivity.initResponse.getBranding().getQuickLinks().getContactUs());
        startActivity(intent);
    }

    /**
     * Second step after every successful login. Posts an encoded empty object with the refreshed
     * key and cookies, stores the parsed policy, and routes by forgotMPIN or nextStep. Errors only
     * close the progress dialog, so the user stays on this screen.
     */
    private void showPolicy() {
        String url = getResources().getString(R.string.BASE_URL) + "show/policy";
        Log.d("PolicyCall", "<<<Invoked>>");
        // The payload is an empty object, wrapped in the same data/data2/data3 envelope as the
        // login calls.
        JSONObject jsonObject = new JSONObject();
        String policyAccept = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        String policySHAKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        Log.d("Policy ENcoded Key", "" + policyAccept);
        Log.d("Volley encryption key", "" + policySHAKey);
        JSONObject accObj = new JSONObject();
        try {
            accObj.accumulate("data", policyAccept);
            accObj.accumulate("data2", policySHAKey);
            accObj.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Policy request body: " + true);
        Log.i(TAG, "Policy request body is: " + accObj);
        VolleyUtils.requestPostJSON(url, accObj, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Policy--Error", "" + message);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Object response) {
                Log.d("Policy--Response", "" + response.toString());
                Log.i(TAG, "loginResponse.getResponseData().getCustomerRole(): " + loginResponse.getResponseData().getCustomerRole());
                Log.d(TAG, "onResponse: NEXTSTEP--->" + nextStep);
                policyresponse = VolleyUtils.parseGsonResponse(JwtSecurity.decodeToJSON("", response.toString()), Policyresponse.class);
                // A pending forgot-MPIN request overrides nextStep and opens MPIN setup with the
                // fromForgetMpin extra.
                if (forgotMPIN) {
                    Intent mpinIntent = new Intent(LoginActivity.this, MPINSetupActivity.class);
                    mpinIntent.putExtra("fromForgetMpin", true);
                    startActivity(mpinIntent);
                } else {
                    // Each known nextStep opens its own screen. Every step except
                    // internetBankingTerms also finishes this activity, so back does not return to
                    // the login form. An unrecognised value leaves the user here with the progress
                    // dialog closed.
                    if (nextStep.equals("internetBankingTerms")) {
                        Intent intent = new Intent(LoginActivity.this, TouchIdTermsActivity.class);
                        intent.putExtra("internetDisclosure", true);
                        intent.putExtra("nextStepAfter", loginResponse.getResponseData().getNextStepAfter());
                        startActivity(intent);
                    } else if (nextStep.equals("mfa")) {
                        Intent intent = new Intent(LoginActivity.this, LoginSecurityQuestionsActivity.class);
                        intent.putExtra("rememberDevice", rememberDevice);
                        intent.putExtra("fingerPrintEnabled", fingerPrint);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        startActivity(intent);
                        finish();
                    } else if (nextStep.equals("firstTimeLogin")) {
                        Intent intent = new Intent(LoginActivity.this, UserIDSetup.class);
                        intent.putExtra("FROM", 0);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else if (nextStep.equals("nextAccOverview")) {
                        // Account overview depends on role and geo: a CUMember in geo "US" gets
                        // CUAccountOverView and a BankCustomer gets AccountsActivity. Any other
                        // combination starts no screen before finish runs.
                        if (loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                            Log.i(TAG, "NAVIGATING TO CU OVERVIEW SCREEN");
                            Intent intent = new Intent(LoginActivity.this, CUAccountOverView.class);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            startActivity(intent);
                        } else if (loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("BankCustomer")) {
                            Log.i(TAG, "NOT NAVIGATING TO CU OVERVIEW SCREEN");
                            Intent intent = new Intent(LoginActivity.this, AccountsActivity.class);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            startActivity(intent);
                        }
                        finish();
                    } else if (nextStep.equals("changePassword")) {
                        Intent intent = new Intent(LoginActivity.this, PasswordSetupActivity.class);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        startActivity(intent);
                        finish();
                    } else if (nextStep.equals("touchIdTerms")) {
                        Intent intent = new Intent(LoginActivity.this, TouchIdTermsActivity.class);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        startActivity(intent);
                        finish();
                    } else if (nextStep.equals("addNewSecurityQ")) {
                        Intent intent = new Intent(LoginActivity.this, FirstTimeLoginSecurityQuestionsActivity.class);
                        intent.putExtra("FROM", 1);
                        startActivity(intent);
                        finish();
                    } else if (nextStep.equals("OTP")) {
                        // The OTP step takes the mobile number from the PositivePay customer
                        // response, which only ByPostMethod parses; the biometric and MPIN paths
                        // do not refresh it.
                        Constants.MobileNumber = positivePayCustLoginResponse.getResponseData().getResult().getMobileNo();
                        startActivity(new Intent(LoginActivity.this, PositivePayOTPActivity.class));
                        finish();
                    }
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * A tap outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed to super, so the tapped view receives it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    Log.i("LoginActivity", "(error!=null) : " + "1234546789");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the static captcha flag set by showOrHideBranding, or null before it runs.
     */
    public String getForgotPassword() {
        return forgotPassword;
    }

    public String getForgotUserID() {
        return forgotUserID;
    }

    /**
     * Walks the prerequisites in order: hardware, USE_FINGERPRINT permission, at least one
     * enrolled finger, then a secure lock screen. A toast is shown for each missing one except
     * hardware. Only when all hold does it create the key, initialise the cipher and start
     * listening; if initCipher returns false the dialog stays open with no scan running.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkForFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    Log.d("FingerPrint", "<<FingerPrint not available for device");
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Fingerprint authentication permission not enabled", Toast.LENGTH_SHORT).show();
                        Log.d("FingerPrint", "<<FingerPrint permission not enabled");
                    } else {
                        if (!fingerprintManager.hasEnrolledFingerprints()) {
                            Log.d("FingerPrint", "<<FingerPrint not registered in device>>");
                            Toast.makeText(this, "Register at least one fingerprint in Settings", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!keyguardManager.isKeyguardSecure()) {
                                Toast.makeText(this, "Lock screen security not enabled in Settings", Toast.LENGTH_SHORT).show();
                            } else {
                                // generate the key in the Android keystore
                                try {
                                    generateKey();
                                } catch (FingerprintException e) {
                                    e.printStackTrace();
                                }
                                //To create an entity of Cipher which is response for encrypting and Decrypting data
                                if (initCipher()) {
                                    //If the cipher initialized Successfully and then create a crypto object
                                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                    //here it's start authentication process
                                    fingerprintHandler = new FingerprintHandler(this);
                                    fingerprintHandler.startAuth(fingerprintManager, cryptoObject);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the sensor callbacks and reflects each result in the dialog built by
     * showFingerPrintDialog; that dialog's icon and text fields must be set before authentication
     * starts.
     */
    private class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

        private CancellationSignal cancellationSignal;
        private Context context;
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        //to use context from activity above
        public FingerprintHandler(Context context) {
            this.context = context;

        }

        /**
         * The cancellation signal is created before the permission check, so stopFingerAuth always
         * has a signal to test after this call. A null handler delivers the callbacks on the main
         * thread, so they can update the dialog views directly.
         */
        public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            cancellationSignal = new CancellationSignal();
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        /**
         * Cancels a scan still in progress; a repeated call, or one before startAuth, does
         * nothing.
         */
        public void stopFingerAuth() {
            if (cancellationSignal != null) {
                if (!cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
            }
        }

        /**
         * Shows the error text both as a toast and in the dialog, with the error icon.
         */
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            imgCustomAlertFingerPrintIcon.setBackground(null);

            Toast.makeText(context, "" + errString, Toast.LENGTH_LONG).show();
            txtCustomAlertMsgText.setText(errString);
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);
        }

        /**
         * A finger was read but not matched. After the second miss the dialog closes and the count
         * restarts at zero. The MPIN pop-up then opens if the last login had geo "IN".
         */
        @Override
        public void onAuthenticationFailed() {
            imgCustomAlertFingerPrintIcon.setBackground(null);
            authenticationCount++;
            txtCustomAlertMsgText.setText("Authentication failed");
            if (authenticationCount == 2) {
                if (fingerPrintAlertDialog != null) {
                    if (fingerPrintAlertDialog.isShowing()) {
                        fingerPrintAlertDialog.dismiss();
                    }
                }
                authenticationCount = 0;
                if (loginResponse != null && loginResponse.getResponseData() != null && loginResponse.getResponseData().getGeo() != null
                        && loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                    showMPINPopUp();
                }
            }
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);
        }


        /**
         * A recoverable hint, such as a partial read; the text is shown but the failure count is
         * left alone.
         */
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            imgCustomAlertFingerPrintIcon.setBackground(null);

            txtCustomAlertMsgText.setText(helpString);
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_incorrect);

        }

        /**
         * A match starts the biometric login. The dialog stays up with the success icon until
         * BiometricHTTPostAsync closes it.
         */
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            imgCustomAlertFingerPrintIcon.setBackground(null);
            txtCustomAlertMsgText.setText(getResources().getString(R.string.FingerPrint_Recognized));
            imgCustomAlertFingerPrintIcon.setBackgroundResource(R.drawable.ic_success_tick);
            loginWithFingerPrint();
        }

        /**
         * Posts to biometric/login using the user ID and factors loaded in onCreate.
         */
        private void loginWithFingerPrint() {
            String url = getResources().getString(R.string.BASE_URL) + "biometric/login";
            new BiometricHTTPostAsync().execute(url, "Post");
        }
    }


    /**
     * Generates an AES key in the Android keystore under KEY_NAME, for CBC with PKCS7 padding,
     * that can be used only after the user authenticates. It runs each time the dialog opens and
     * also assigns keyStore, which initCipher needs. Checked exceptions are wrapped in
     * FingerprintException.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void generateKey() throws FingerprintException {
        try {
            // Obtain a reference to the Keystore using the standard Android keyStore container identifier("AndriodKeystore")
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            //Generate the key
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            //Initialize an empty KeyStore
            keyStore.load(null);
            //Initialize the keyGenerator
            keyGenerator.init(new
                    //Specify the operation(s) this key can be used for
                    KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    //Configure this key so that the user has to confirm their identity with a fingerPrint each time they want to use it
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            //Generate the key
            keyGenerator.generateKey();
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            throw new FingerprintException(exc);
        }
    }

    /**
     * Wraps keystore setup failures, so checkForFingerprint needs to catch only one type.
     */
    private class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }
    }

    /**
     * Prepares the cipher to encrypt with the stored key and returns true when ready. Returns
     * false when the key was permanently invalidated, for example after a new fingerprint is
     * enrolled or the secure lock screen is removed. Every other failure is rethrown as a
     * RuntimeException.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            //Obtain a cipher instance and configure it with the properties required for fingerPrint authentication
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Unable to get a cipher
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException |
                NoSuchAlgorithmException | InvalidKeyException e) {
            // Unable to init cipher
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Called by MPINTextWatcher once all four boxes hold a character; posts to mpin/login on a
     * background task.
     */
    private void loginWithMPINCall() {

        String url = getResources().getString(R.string.BASE_URL) + "mpin/login";
        new MPINHTTPostAsync().execute(url, "Post");
    }

    /**
     * Fingerprint counterpart of ByPostMethod. The body names the stored userId and both stored
     * factors instead of a password, with an empty captcha. Cookie rotation and parsing match
     * ByPostMethod, but showPolicy is started from here. Failures are also shown from here through
     * runOnUiThread, because BiometricHTTPostAsync.onPostExecute shows nothing.
     */
    String BiometricByPostMethod(String urls) {
        Log.i(TAG, "BiometricByPostMethod invoked.");
        CookieHandler.setDefault(new CookieManager());
        Log.d("post method cookies", SplashScreenActivity.listOfCookies.size() + "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
            builder.append(SplashScreenActivity.listOfCookies.get(i));
            if (i == 0) {
                builder.append("; ");
            }
        }
        HttpCookie cookie = new HttpCookie("Cookie", builder + "");
        Log.d("post method tot cookies", builder.length() + "");
        Log.d("post method tot cookies", cookie.getName() + "");
        theUserName = userId;
        JSONObject jsonInnerObject = new JSONObject();
        try {
            jsonInnerObject.accumulate("userName", userId);
            jsonInnerObject.accumulate("isEncrypted", true);
            jsonInnerObject.accumulate("x-factor", xFactor);
            jsonInnerObject.accumulate("touchIdFactor", touchIdfactor);
            jsonInnerObject.accumulate("captcha", "");
            jsonInnerObject.accumulate("biometricType", "touch");
            jsonInnerObject.accumulate("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInnerObject);
        String SHAKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonObjectNew = new JSONObject();
        try {
            jsonObjectNew.accumulate("data", encodeData);
            jsonObjectNew.accumulate("data2", SHAKey);
            jsonObjectNew.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        String inputLine = "";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(urls);
        post.setHeader("Cookie", builder.toString() + "");
        try {
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.accumulate("data", encodeData);
                mainObject.accumulate("data2", SHAKey);
                mainObject.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException j) {

            }
            Log.d("Login Request Body", "" + mainObject.toString());

            StringEntity params = new StringEntity(mainObject.toString(), HTTP.UTF_8);
            params.setContentType("application/json");
            post.setEntity(params);
            HttpResponse responses = httpClient.execute(post);
            post.getHeaders("Set-Cookie");
            for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
                Log.d("Cookies cleared are ", "" + i);
            }
            Log.d("Cookies cleasred", SplashScreenActivity.listOfCookies.size() + "");
            Header[] allHeaders = responses.getAllHeaders();
            Log.i("Test>>", " Status :" + responses.getStatusLine().getStatusCode());
            if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                SplashScreenActivity.listOfCookies.clear();
                for (Header hs : allHeaders) {
                    if (hs.getName().equalsIgnoreCase("Set-Cookie")) {
                        if (hs.getValue().length() > 0) {
                            CommonUtil.encryptionKey = hs.getValue().split(";")[0].split("=")[1];
                            SplashScreenActivity.listOfCookies.add(hs.getValue());
                        }
                    }
                    Log.d("Headers---->", "Key : " + hs.getName());
                }
                allHeaders = responses.getAllHeaders();
                Log.d("Headers after for---->", "Key : " + responses.getLastHeader("Set-Cookie").getName());
                CommonUtil.cookieString = SplashScreenActivity.listOfCookies.toString();
                VolleyUtils.cookieValue = CommonUtil.cookieString;
                Log.d("Vooolleeyy ut cookie : ", "count " + SplashScreenActivity.listOfCookies.size());
                if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("ASync iftask data", "If Loop");
                    byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                    String responseBody = new String(byteArrayResponse, "UTF-8");
                    String respon = JwtSecurity.decodeToJSON(responses.getLastHeader("Cookie") + "", responseBody);
                    loginResponse = VolleyUtils.parseGsonResponse(respon, LoginResponse.class);
                    saveWidgetsStatus();
                    inputLine = loginResponse.getStatus();
                }


                String custId = loginResponse.getResponseData().getCustomerId();
                String custName = loginResponse.getResponseData().getCustomerName();
                String lastLogin = loginResponse.getResponseData().getLastLogin();
                nextStep = loginResponse.getResponseData().getNextStep();
                Log.d("CusName ", loginResponse.getResponseData().getCustomerName() + "<<LastLogin>>" + loginResponse.getResponseData().getLastLogin());
                Log.d("LoginActiiiivity", " **********UserId : " + loginResponse.getResponseData().getUserId());
                CommonUtil.USERID = loginResponse.getResponseData().getUserId();
                // Unlike the password path, which sets these in onPostExecute, the biometric and
                // MPIN paths set CommonUtil.USERID and username here on the background thread.
                CommonUtil.username = loginResponse.getResponseData().getUserName();
                Log.d("LoginActiiiivity", " **********UserId CommUtil: " + CommonUtil.USERID);
                Log.d("LoginActiiiivity", " **********UserName CommUtil: " + CommonUtil.username);
                Log.d("Next Step", "" + nextStep);
                Log.d("CustomerId : ", custId);
                editor = settings.edit();
                editor.putString("CUSTOMERID", custId);
                editor.putString("custName", custName);
                editor.putString("lastLogin", lastLogin);
                editor.commit();
                Log.d("LastHeader--->", "" + (post.getLastHeader("Cookie") != null));
                Log.d(TAG, "BiometricByPostMethod: BEFORE SHOWPOLICY");
                showPolicy();
            } else {
                Log.d("ASync else task data", "Response Status: " + responses.getStatusLine().getStatusCode());
                byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                String responseBody = new String(byteArrayResponse, "UTF-8");
                // A 5xx status from this set opens NetworkMaintenanceActivity without parsing the
                // body. The screen change is posted with runOnUiThread because this code runs in
                // doInBackground.
                if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR /*Internal server error*/ ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_NOT_IMPLEMENTED /*Not Implemented*/ ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_BAD_GATEWAY /* Bad gateway */ ||
                        (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE /* Service Unavailable*/ |
                                responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT /* Gateway Timeout*/) ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_VERSION /*500, 501, 502, 503, 504, 505*/) {
                    runOnUiThread(new Runnable() { // show service interruption message if there is any server error i.e in (500-505)range.
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                } else {
                    // Other failures are parsed as ResponseFailed; the message is both returned
                    // and shown, and dismissing the alert clears the password field.
                    responseFailed = VolleyUtils.parseGsonResponse(responseBody, ResponseFailed.class);
                    inputLine = responseFailed.getResponseData().getMessage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlert("", responseFailed.getResponseData().getMessage());
                        }
                    });
                    Log.d("Login Failed : ", "Status Code :" + responseFailed.getStatus() + "   responseData : " + responseFailed.getResponseData().getMessage());
                }
                progressDialog.dismiss();
                Log.d("ASync else task data", "" + responseBody);
            }


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        Log.d("Response>>>>>>>>>>>", "" + inputLine);
        return inputLine;
    }

    /**
     * Runs BiometricByPostMethod in the background. Navigation happens inside that method through
     * showPolicy, so onPostExecute only closes dialogs.
     */
    private class BiometricHTTPostAsync extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String stringUrl = params[0];
            Log.d("URL:", stringUrl);
            String inputLine = null;
            if (params[1].equals("Post")) {
                inputLine = BiometricByPostMethod(stringUrl);
            }
            return inputLine;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("PostExecute>>", "Result: " + result);
            progressDialog.dismiss();
            // The fingerprint dialog closes after success and failure alike, leaving the user on
            // the form behind any alert or maintenance screen raised by BiometricByPostMethod.
            fingerPrintAlertDialog.dismiss();
            Log.d("PostExecute", " Failed Result: " + result);

        }
    }

    /**
     * Back leaves the app instead of returning to earlier screens: finishAffinity closes this
     * activity and those below it in the task.
     */
    @Override
    public void onBackPressed() {
        progressDialog.dismiss();
        finishAffinity();
    }

    /**
     * Opens the maintenance screen; the biometric and MPIN paths call it on the main thread
     * through runOnUiThread.
     */
    public void showServiceInterruptionAlert() {
        Log.d("showServiceInterruption", "Invoked");
        Intent networkMaintenance = new Intent(this, NetworkMaintenanceActivity.class);
        startActivity(networkMaintenance);
    }

    /**
     * Closes the fingerprint dialog and stops the sensor when the activity goes to the background.
     * On API 23+ it also records that it did so, so onResume can reopen the dialog with a fresh
     * scan.
     */
    @Override
    protected void onPause() {
        if (fingerPrintAlertDialog != null && fingerPrintAlertDialog.isShowing()) {
            fingerPrintAlertDialog.dismiss();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (fingerprintHandler != null) {
                    fingerprintHandler.stopFingerAuth();
                }
                fingerPrintShowingOnPause = true;
            }
        }
        Log.d("LoginActivity", "onPause");
        super.onPause();
    }


    /**
     * Same shape as BiometricHTTPostAsync for the MPIN path; showPolicy, started inside
     * MPINByPostMethod, does the navigation.
     */
    private class MPINHTTPostAsync extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String stringUrl = params[0];
            Log.d("URL:", stringUrl);
            String inputLine = null;
            if (params[1].equals("Post")) {
                inputLine = MPINByPostMethod(stringUrl);
            }
            return inputLine;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("PostExecute>>", "Result: " + result);
            progressDialog.dismiss();
            Log.d("PostExecute", " Failed Result: " + result);
        }
    }

    /**
     * MPIN counterpart of ByPostMethod. The PIN is the four boxes joined in order, so 1, 2, 3, 4
     * gives "1234". It is sent with the stored userId, the stored xFactor and the factor from
     * CommonUtil.getMPinFactor. Cookie rotation, response handling and the 5xx check follow
     * BiometricByPostMethod.
     */
    String MPINByPostMethod(String urls) {
        Log.i(TAG, "MPINByPostMethod invoked.");
        CookieHandler.setDefault(new CookieManager());
        Log.d("post method cookies", SplashScreenActivity.listOfCookies.size() + "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
            builder.append(SplashScreenActivity.listOfCookies.get(i));
            if (i == 0) {
                builder.append("; ");
            }
        }
        HttpCookie cookie = new HttpCookie("Cookie", builder + "");
        Log.d("post method tot cookies", builder.length() + "");
        Log.d("post method tot cookies", cookie.getName() + "");
        theUserName = userId;
        String mPinPassword = editTextOne.getText().toString() + editTextTwo.getText().toString() +
                editTextThree.getText().toString() + editTextFour.getText().toString();
        JSONObject jsonInnerObject = new JSONObject();
        try {
            jsonInnerObject.accumulate("userName", userId);
            jsonInnerObject.accumulate("x-factor", settings.getString(CommonUtil.XFACTOR, "null"));
            // x-factor is reread from preferences here and the MPIN factor comes from
            // CommonUtil.getMPinFactor, not from the fields loaded in onCreate.
            jsonInnerObject.accumulate("mPinValidationFactor", CommonUtil.getMPinFactor(LoginActivity.this));
            jsonInnerObject.accumulate("mpin", mPinPassword);
            jsonInnerObject.accumulate("isEncrypted", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonInnerObject);
        String SHAKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonObjectNew = new JSONObject();
        try {
            jsonObjectNew.accumulate("data", encodeData);
            jsonObjectNew.accumulate("data2", SHAKey);
            jsonObjectNew.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        String inputLine = "";
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(urls);
        post.setHeader("Cookie", builder.toString() + "");
        try {
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.accumulate("data", encodeData);
                mainObject.accumulate("data2", SHAKey);
                mainObject.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException j) {

            }
            Log.d("Login Request Body", "" + mainObject.toString());

            StringEntity params = new StringEntity(mainObject.toString(), HTTP.UTF_8);
            params.setContentType("application/json");
            post.setEntity(params);
            HttpResponse responses = httpClient.execute(post);
            post.getHeaders("Set-Cookie");
            for (int i = 0; i < SplashScreenActivity.listOfCookies.size(); i++) {
                Log.d("Cookies cleared are ", "" + i);
            }
            Log.d("Cookies cleasred", SplashScreenActivity.listOfCookies.size() + "");
            Header[] allHeaders = responses.getAllHeaders();
            Log.i("Test>>", " Status :" + responses.getStatusLine().getStatusCode());
            if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                SplashScreenActivity.listOfCookies.clear();
                for (Header hs : allHeaders) {
                    if (hs.getName().equalsIgnoreCase("Set-Cookie")) {
                        if (hs.getValue().length() > 0) {
                            CommonUtil.encryptionKey = hs.getValue().split(";")[0].split("=")[1];
                            SplashScreenActivity.listOfCookies.add(hs.getValue());
                        }
                    }
                    Log.d("Headers---->", "Key : " + hs.getName());
                }
                allHeaders = responses.getAllHeaders();
                Log.d("Headers after for---->", "Key : " + responses.getLastHeader("Set-Cookie").getName());
                CommonUtil.cookieString = SplashScreenActivity.listOfCookies.toString();
                VolleyUtils.cookieValue = CommonUtil.cookieString;
                Log.d("Vooolleeyy ut cookie : ", "count " + SplashScreenActivity.listOfCookies.size());
                if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("ASync iftask data", "If Loop");
                    byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                    String responseBody = new String(byteArrayResponse, "UTF-8");
                    String respon = JwtSecurity.decodeToJSON(responses.getLastHeader("Cookie") + "", responseBody);
                    loginResponse = VolleyUtils.parseGsonResponse(respon, LoginResponse.class);
                    saveWidgetsStatus();
                    inputLine = loginResponse.getStatus();
                }


                String custId = loginResponse.getResponseData().getCustomerId();
                String custName = loginResponse.getResponseData().getCustomerName();
                String lastLogin = loginResponse.getResponseData().getLastLogin();
                nextStep = loginResponse.getResponseData().getNextStep();
                Log.d("CusName ", loginResponse.getResponseData().getCustomerName() + "<<LastLogin>>" + loginResponse.getResponseData().getLastLogin());
                Log.d("LoginActiiiivity", " **********UserId : " + loginResponse.getResponseData().getUserId());
                CommonUtil.USERID = loginResponse.getResponseData().getUserId();
                CommonUtil.username = loginResponse.getResponseData().getUserName();
                Log.d("LoginActiiiivity", " **********UserId CommUtil: " + CommonUtil.USERID);
                Log.d("LoginActiiiivity", " **********UserName CommUtil: " + CommonUtil.username);
                Log.d("Next Step", "" + nextStep);
                Log.d("CustomerId : ", custId);
                editor = settings.edit();
                editor.putString("CUSTOMERID", custId);
                editor.putString("custName", custName);
                editor.putString("lastLogin", lastLogin);
                editor.commit();
                Log.d("LastHeader--->", "" + (post.getLastHeader("Cookie") != null));
                Log.d(TAG, "BiometricByPostMethod: BEFORE SHOWPOLICY");
                showPolicy();
            } else {
                Log.d("ASync else task data", "Response Status: " + responses.getStatusLine().getStatusCode());
                byte[] byteArrayResponse = EntityUtils.toByteArray(responses.getEntity());
                String responseBody = new String(byteArrayResponse, "UTF-8");
                // Same 500 to 505 set as the biometric path. Some operators here are the
                // non-short-circuit |, which gives the same true or false for these boolean
                // comparisons.
                if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR /*Internal server error*/ ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_NOT_IMPLEMENTED /*Not Implemented*/ ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_BAD_GATEWAY /* Bad gateway */ |
                                responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE /* Service Unavailable*/ |
                                responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT /* Gateway Timeout*/ ||
                        responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_VERSION /*500, 501, 502, 503, 504, 505*/) {
                    runOnUiThread(new Runnable() { // show service interruption message if there is any server error i.e in (500-505)range.
                        @Override
                        public void run() {
                            showServiceInterruptionAlert();
                        }
                    });
                } else {
                    responseFailed = VolleyUtils.parseGsonResponse(responseBody, ResponseFailed.class);
                    inputLine = responseFailed.getResponseData().getMessage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlert("", responseFailed.getResponseData().getMessage());
                        }
                    });
                    Log.d("Login Failed : ", "Status Code :" + responseFailed.getStatus() + "   responseData : " + responseFailed.getResponseData().getMessage());
                }
                progressDialog.dismiss();
                Log.d("ASync else task data", "" + responseBody);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        Log.d("Response>>>>>>>>>>>", "" + inputLine);
        return inputLine;
    }


    /**
     * Builds the four-box MPIN dialog and stores the boxes in fields for the watcher and
     * MPINByPostMethod to read. The window background is made transparent so only the inflated
     * layout shows. Cancel and close only dismiss; forget MPIN sets forgotMPIN and dismisses, so
     * the next successful login opens MPIN setup.
     */
    private void showMPINPopUp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View popUpView = inflater.inflate(R.layout.popup_mpin_set_password, null);
        editTextOne = popUpView.findViewById(R.id.editTextOne);
        editTextTwo = popUpView.findViewById(R.id.editTextTwo);
        editTextThree = popUpView.findViewById(R.id.editTextThree);
        editTextFour = popUpView.findViewById(R.id.editTextFour);
        closeMpinPopUp = popUpView.findViewById(R.id.closeMpinPopUp);
        txtCancelMpin = popUpView.findViewById(R.id.txtCancelMPIN);
        txtForgetMpin = popUpView.findViewById(R.id.txtForgetMPIN);

        AlertDialog alert = alertDialog.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setView(popUpView);
        alert.setCancelable(false);
        if (alert != null) {
            alert.show();
        }

        editTextOne.addTextChangedListener(new MPINTextWatcher(editTextOne));
        editTextTwo.addTextChangedListener(new MPINTextWatcher(editTextTwo));
        editTextThree.addTextChangedListener(new MPINTextWatcher(editTextThree));
        editTextFour.addTextChangedListener(new MPINTextWatcher(editTextFour));

        txtCancelMpin.setOnClickListener(view -> alert.dismiss());
        closeMpinPopUp.setOnClickListener(view -> alert.dismiss());
        txtForgetMpin.setOnClickListener(view -> {
            forgotMPIN = true;
            alert.dismiss();
        });
    }

    /**
     * One instance is attached to each MPIN box, but its logic reads all four boxes rather than
     * the view it was built with.
     */
    public class MPINTextWatcher implements TextWatcher {
        private View view;

        public MPINTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (editTextOne.getText().toString().length() != 0 && editTextTwo.getText().toString().length() != 0 && editTextThree.getText().toString().length() != 0 && editTextFour.getText().toString().length() != 0) {
                loginWithMPINCall();
            }
        }

        /**
         * Moves focus along the boxes. After a character is typed, every filled box passes focus
         * forward, so with all four filled focus lands on the last box and the keyboard is hidden.
         * After a deletion, every empty box passes focus back toward the first.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 1) {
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
                    CommonUtil.hideKeyboard(LoginActivity.this);
                }
            } else if (editable.length() == 0) {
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
     * Applies init-response settings. It stores the two captcha flags and shows each of the three
     * info banners only when enabled, loading its image. When login captcha is "true" it shows the
     * captcha row and fetches an image. SplashScreenActivity.initResponse must be set before this
     * runs.
     */
    private void showOrHideBranding() {
        forgotPassword = SplashScreenActivity.initResponse.getCaptcha().getForgotPassword();
        forgotUserID = SplashScreenActivity.initResponse.getCaptcha().getForgotUsername();
        Log.d("Init Call Regex", SplashScreenActivity.initResponse.getRestrictedCharSet().getCharSet());
        Log.d("Captcha true/false", forgotPassword + "<->" + forgotUserID);
        if (SplashScreenActivity.initResponse.getBranding().getApp().getInfoOne()) {
            layoutBrandingInfo1.setVisibility(View.VISIBLE);
            // Only an exception thrown while starting the load hides the banner.
            try {
                Glide.with(this).load(getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/info_one.png").into(imgViewLoginBrandingInfo1);
            } catch (Exception e) {
                layoutBrandingInfo1.setVisibility(View.GONE);
            }
        } else {
            layoutBrandingInfo1.setVisibility(View.GONE);
        }
        if (SplashScreenActivity.initResponse.getBranding().getApp().getInfoTwo()) {
            layoutBrandingInfo2.setVisibility(View.VISIBLE);
            try {
                Glide.with(this).load(getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/info_two.png").into(imgViewLoginBrandingInfo2);
            } catch (Exception e) {
                layoutBrandingInfo2.setVisibility(View.GONE);
            }
        } else {
            layoutBrandingInfo2.setVisibility(View.GONE);
        }
        if (SplashScreenActivity.initResponse.getBranding().getApp().getInfoThree()) {
            layoutBrandingInfo3.setVisibility(View.VISIBLE);
            Glide.with(this).load(getResources().getString(R.string.Branding_URL) + "/imgs/branding/EN/info_three.png").into(imgViewLoginBrandingInfo3);
        } else {
            layoutBrandingInfo3.setVisibility(View.GONE);
        }

        if (SplashScreenActivity.initResponse.getCaptcha().getLogin().equals("true")) {
            linearLayoutImageCaptcha.setVisibility(View.VISIBLE);
            generateCaptcha();
        } else {
            linearLayoutImageCaptcha.setVisibility(View.GONE);
        }
    }

    /**
     * Shared watcher for the three login fields; the view passed to the constructor picks the
     * branch.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        /**
         * Any edit returns the field to black, replacing the colour set by Login's focus
         * listeners.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.editTextUserName:
                    userNameField.setTextColor(getResources().getColor(R.color.black));
                    break;
                case R.id.editTextPassword:
                    passwordField.setTextColor(getResources().getColor(R.color.black));
                    break;
                case R.id.editTextForgotPasswordCaptchaLoginActivity:
                    editTextForgotPasswordCaptchaLoginActivity.setTextColor(getResources().getColor(R.color.black));
                    break;
            }
        }

        /**
         * Shows the field's error when its text becomes empty and clears it once there is text;
         * the error string is also appended to sMessage.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.editTextUserName:
                    if (textUserNameError) {
                        if (TextUtils.isEmpty(userNameField.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validUserName);
                            usernameWrapper.setError(getApplicationContext().getString(R.string.validUserName));
                        } else {
                            usernameWrapper.setErrorEnabled(false);
                        }
                    }
                    textUserNameError = true;
                    break;
                case R.id.editTextPassword:
                    if (textPasswordError) {
                        if (TextUtils.isEmpty(passwordField.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validPassword);
                            passwordWrapper.setError(getApplicationContext().getString(R.string.validPassword));
                        } else {
                            passwordWrapper.setErrorEnabled(false);
                        }
                    }
                    textPasswordError = true;
                    break;
                case R.id.editTextForgotPasswordCaptchaLoginActivity:
                    if (editTextEnterImageTextError) {
                        if (TextUtils.isEmpty(editTextForgotPasswordCaptchaLoginActivity.getText().toString())) {
                            sMessage = sMessage + getApplicationContext().getString(R.string.validCaptcha);
                            forgotPasswordCaptchaWrapperLoginActivity.setError(getApplicationContext().getString(R.string.validCaptcha));
                        } else {
                            if (!TextUtils.isEmpty(editTextForgotPasswordCaptchaLoginActivity.getText().toString())) {
                                forgotPasswordCaptchaWrapperLoginActivity.setErrorEnabled(false);
                            }
                        }
                    }
                    editTextEnterImageTextError = true;
                    break;
            }
        }
    }

    /**
     * Accepts an edit only if the resulting text could still grow into a match; it rejects when
     * the pattern neither matches nor reached the end of input. With pattern "[a-z]{3}[0-9]", "ab"
     * is kept because the matcher hit the end, while "a1" is refused because "1" fails before the
     * end. Returning null keeps the edit; "" drops the inserted characters.
     */
    public class PartialRegexInputFilter implements InputFilter {
        private Pattern mPattern;

        public PartialRegexInputFilter(String pattern) {
            mPattern = Pattern.compile(pattern);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dest with the range dstart to dend replaced by source from start to end, which is
            // the text the field would hold after the edit.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches() && !matcher.hitEnd()) {
                return "";
            }
            return null;
        }
    }

    /**
     * Downloads an HTML page from the branding server on a background thread and joins its lines
     * without separators; any failure returns null. The number passed in is only stored and
     * logged, and onPostExecute only logs the result.
     */
    private class BrandingInfo extends AsyncTask<Object, Void, String> {
        int brandingNo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Object... object) {
            brandingNo = (int) object[0];
            Log.d(TAG, "Branding No : " + brandingNo);
            try {
                StringBuilder stringBuilder = new StringBuilder();
                URL url = new URL(getResources().getString(R.string.Branding_URL) + "tpl/branding/EN/info_one_description.html");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                String eachLineData;
                while ((eachLineData = bufferedReader.readLine()) != null) {
                    stringBuilder.append(eachLineData);
                }
                bufferedReader.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            Log.d(TAG, "Branding Response" + response);
            progressDialog.dismiss();
        }
    }

    /**
     * A link span whose click only logs the URL, overriding URLSpan's default of opening it.
     */
    private class LinkSpan extends URLSpan {
        private LinkSpan(String url) {
            super(url);
            Log.d("LinkSpan", "invoked");
        }

        @Override
        public void onClick(View widget) {
            Log.d("LinkSpan", " OnClick url : " + getURL());
        }
    }

    /**
     * Arrow-key movement plus link handling. A press on a ClickableSpan selects the span's text
     * and a release calls its onClick; both events are consumed. Touches elsewhere fall through to
     * the default behaviour.
     */
    public class EnhancedLinkMovementMethod extends ArrowKeyMovementMethod {
        private EnhancedLinkMovementMethod sInstance;
        private Rect sLineBounds = new Rect();

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int charIndex = getCharIndexAt(widget, event);
                if (charIndex != -1) {
                    ClickableSpan[] link = buffer.getSpans(charIndex, charIndex, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }
                        return true;
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        /**
         * Maps a touch to a character offset in the TextView, or -1 when it falls outside the line
         * bounds or on an empty line. The touch is moved into layout coordinates by removing
         * padding and adding scroll; leading margins are then subtracted and character widths
         * measured.
         */
        private int getCharIndexAt(TextView view, MotionEvent event) {
            int minimumX = (int) event.getX();
            int x = minimumX;
            int minimumY = (int) event.getY();

            x -= view.getTotalPaddingLeft();
            int y = minimumY - view.getTotalPaddingTop();

            x += view.getScrollX();
            y += view.getScrollY();

            Layout layout = view.getLayout();
            int line = layout.getLineForVertical(y);
            synchronized (this.sLineBounds) {
                layout.getLineBounds(line, this.sLineBounds);
                if (!this.sLineBounds.contains(x, y)) {
                    return -1;
                }
            }
            Spanned buffer = (Spanned) view.getText();
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            int lineLength = lineEnd - lineStart;
            if (lineLength == 0) {
                return -1;
            }
            float widthForLine = 0.0f;
            Spanned line2 = (Spanned) buffer.subSequence(lineStart, lineEnd);
            float[] widths = new float[lineLength];
            LeadingMarginSpan[] spans = line2.getSpans(0, lineLength, LeadingMarginSpan.class);
            if (spans != null) {
                for (LeadingMarginSpan obj : spans) {
                    widthForLine += obj.getLeadingMargin(true);
                }
            }
            x = (int) (((float) x) - widthForLine);
            view.getPaint().getTextWidths(line2, 0, lineLength, widths);
            // widthForLine is reused: it first held the summed leading margins, and from here it
            // holds the view's text size, the base for scaling AbsoluteSizeSpan runs.
            widthForLine = view.getTextSize();
            AbsoluteSizeSpan[] spans2 = line2.getSpans(0, lineLength, AbsoluteSizeSpan.class);
            if (spans2 != null) {
                for (AbsoluteSizeSpan absoluteSpan : spans2) {
                    AbsoluteSizeSpan absoluteSpan2 = absoluteSpan;
                    int spanStart = line2.getSpanStart(absoluteSpan2);
                    int spanEnd = line2.getSpanEnd(absoluteSpan2);
                    // A span sized 28 in a view whose text size is 14 gives scale 2, doubling the
                    // measured widths of its characters.
                    float scale = ((float) absoluteSpan2.getSize()) / widthForLine;
                    for (int j = Math.max(lineStart, spanStart); j < Math.min(lineEnd, spanEnd); j++) {
                        widths[j] = widths[j] * scale;
                    }
                }
            }
            // Adds widths until the running right edge reaches x, then returns the nearer edge of
            // that character. With widths 10, 10, 10 and x = 14, the second character spans 10 to
            // 20; 14 is 4 from its start and 6 from its end, so lineStart + 1 is returned, while x
            // = 17 gives lineStart + 2.
            int i = 0;
            float lineRight = 0;
            while (true) {
                if (i < lineLength) {
                    lineRight += widths[i];
                    float f = (float) x;
                    if (lineRight >= f) {
                        // pick the previous char if the touch lies closer to its end than to the current char's end
                        if (f - (lineRight - widths[i]) < lineRight - f) {
                            minimumY = i;
                        } else {
                            minimumY = i + 1;
                        }
                        return lineStart + minimumY;
                    }
                    i++;
                } else {
                    // x lies beyond the right edge of the last character on the line.
                    return -1;
                }
            }
        }
    }
}
