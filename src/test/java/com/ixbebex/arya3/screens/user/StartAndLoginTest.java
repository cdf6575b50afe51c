/*
 * Checks app start and every login route: session set-up in the splash screen, maintenance and
 * no-network handling, field checks and server refusals, routing by next step, remembered devices,
 * captcha, fingerprint and MPIN login, user switching, quick links and the bank employee flag.
 * Most tests stop at the Intent the app starts, read through started(), without building the next
 * screen. Preferences written with remember() make the device look known to the server.
 * LoginActivity keeps login state in static fields, so these are reset after each test to keep
 * tests apart.
 */
package com.ixbebex.arya3.screens.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.utils.CommonUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Security;

import androidkeystore.AndroidKeyStoreProvider;

public class StartAndLoginTest extends Journey {
    /**
     * The Robolectric application, used for system services, preferences, strings and started
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void deviceKeyStore() {
        // Registers the keystore provider once for the class, before any test runs.
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @After
    public void forgetTheLastLogin() {
        // Static fields outlive a test in the same JVM, so they are cleared here or the next test
        // would start with this one's login.
        LoginActivity.loginResponse = null;
        LoginActivity.forgotMPIN = false;
    }

    /** The screen the app started next, without building it. */
    private Intent started() {
        Intent[] s = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields a newer start;
        // the array lets the lambda keep the result.
        idleUntil(() -> (s[0] = shadowOf(app).getNextStartedActivity()) != null);
        return s[0];
    }

    /** The message of the alert shown last (not the progress dialog). */
    /** The text of the captcha the login screen shows, once its image is in. */
    private String captchaText(LoginActivity login) {
        ImageView image = login.findViewById(R.id.imgForgotPasswordCaptchaLoginActivity);
        // The image and uUid are both needed, since the outbox line is looked up by uUid.
        idleUntil(() -> image.getDrawable() != null && login.uUid != null);
        // Drops everything up to and including " reads "; for "captcha abc reads XY7" the result
        // is "XY7".
        return outbox("captcha " + login.uUid).replaceAll(".* reads ", "");
    }

    private String refreshedCaptcha(LoginActivity login) {
        // The uUid before the refresh is kept so the wait can tell when a new captcha has arrived
        // and the old outbox line is not read.
        String shown = login.uUid;
        login.findViewById(R.id.imgForgotPasswordCaptchaRefreshLoginActivity).performClick();
        idleUntil(() -> !shown.equals(login.uUid));
        return captchaText(login);
    }

    private void remember(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    private String openedScreen(String userId, String password) {
        logIn(loginScreen(), userId, password);
        return started().getComponent().getClassName();
    }

    /** The login screen of a device the server remembers for the user (seed "devices"): it shows the user masked. */
    private LoginActivity rememberedLoginScreen(String userName) {
        // The x-factor "device-" plus the user name is what makes the server treat the device as
        // remembered.
        remember("x-factor", "device-" + userName);
        remember("userId", userName);
        return loginScreen();
    }

    private static void logInWithPassword(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.Login(null);
    }

    @Test
    public void startTakesTheSessionOrShowsWhyNot() throws Exception {
        start().customerLogin(null);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The first session cookie must hold the encryption key right after "ARYASESSION=".
        assertTrue(SplashScreenActivity.listOfCookies.get(0).startsWith("ARYASESSION=" + CommonUtil.encryptionKey));
        assertEquals("Arya Demo Bank", SplashScreenActivity.initResponse.getBankName());

        // The real server is stopped, and a stub on loopback port 8790 answers every path with 503
        // and no body, since -1 means no response body.
        server.stop();
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8790), 0);
        down.createContext("/", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            NetworkMaintenanceActivity maintenance = next(NetworkMaintenanceActivity.class);
            maintenance.findViewById(R.id.txtViewExitNetworkMaintenance).performClick();
            assertTrue(maintenance.isFinishing());
        } finally {
            // Stopping the stub in finally frees the port even when an assertion fails.
            down.stop(0);
        }

        // With no active network the splash screen shows the no-network alert instead of calling
        // the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("No network connection, Please try again", dialogMessage());
    }

    @Test
    public void passwordLoginChecksTheFieldsAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        // An empty user ID gets a field error and no request, which the check for no dialog below
        // confirms.
        logIn(login, "", "Passw0rd!");
        assertEquals(app.getString(R.string.validUserName), ((TextInputLayout) login.findViewById(R.id.usernameWrapper)).getError());
        logIn(login, "jdoe01", "");
        assertEquals(app.getString(R.string.validPassword), ((TextInputLayout) login.findViewById(R.id.passwordWrapper)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        logIn(login, "jdoe01", "wrong");
        // A wrong password shows the server's message with the attempts left.
        assertEquals("Invalid user ID or password. 2 attempt(s) left.", dialogMessage());

        logIn(login, "jdoe01", "Passw0rd!");
        next(LoginSecurityQuestionsActivity.class);
        // The "mfa" next step leads to the security question login, and the password policy is
        // loaded too; its minimum length is held as a string.
        assertEquals("mfa", LoginActivity.loginResponse.getResponseData().getNextStep());
        assertEquals("8", LoginActivity.policyresponse.getResponseData().getPasswordRestrictions().getMinimumLength());
    }

    @Test
    public void eachNextStepOpensItsScreen() {
        logIn(loginScreen(), "newuser1", "Welcome#1");
        Intent terms = started();
        assertEquals(TouchIdTermsActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen gets the disclosure flag and the step to take after the terms.
        assertTrue(terms.getBooleanExtra("internetDisclosure", false));
        assertEquals("firstTimeLogin", terms.getStringExtra("nextStepAfter"));
        // An expired password opens password setup, and a user without questions opens question
        // setup.
        assertEquals(PasswordSetupActivity.class.getName(), openedScreen("sam.expired1", "Expired#2023"));
        assertEquals(FirstTimeLoginSecurityQuestionsActivity.class.getName(), openedScreen("lee.noq1", "NoQuest#2024"));

        LoginActivity login = rememberedLoginScreen("jdoe01");
        ((CheckBox) login.findViewById(R.id.chBoxTouchId)).setChecked(true);
        logInWithPassword(login, "Passw0rd!");
        assertEquals(TouchIdTermsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void rememberedDeviceGoesToTheAccounts() {
        loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        loggedIn("mary.cu1", "Credit#2024", CUAccountOverView.class);
    }

    @Test
    public void captchaShownWhenInitAsksAndRefreshed() throws Exception {
        // Reaches the server's private config by reflection and turns on the login captcha; the
        // value is the string "true".
        Field state = server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object st = state.get(server);
        Field config = st.getClass().getDeclaredField("config");
        config.setAccessible(true);
        ((JsonObject) config.get(st)).getAsJsonObject("captcha").addProperty("login", "true");

        LoginActivity login = loginScreen();
        assertEquals(View.VISIBLE, login.findViewById(R.id.linearLayoutImageCaptcha).getVisibility());
        String first = captchaText(login);
        // After the refresh the first text is stale, so the login with it is refused.
        refreshedCaptcha(login);
        ((EditText) login.findViewById(R.id.editTextForgotPasswordCaptchaLoginActivity)).setText(first);
        logIn(login, "jdoe01", "Passw0rd!");
        assertEquals("The captcha is not correct. Please try the new one.", dialogMessage());
        ((EditText) login.findViewById(R.id.editTextForgotPasswordCaptchaLoginActivity)).setText(refreshedCaptcha(login));
        logIn(login, "jdoe01", "Passw0rd!");
        next(LoginSecurityQuestionsActivity.class);
    }

    /** A fingerprint reader with one finger enrolled, on a device with a secure lock screen. */
    private ShadowFingerprintManager fingerprintReader() {
        // Permissions, hardware, one enrolled finger and a secure lock screen are all set up for
        // fingerprint login.
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        return reader;
    }

    @Test
    public void fingerprintLogsInWithTheTouchIdTheServerIssued() {
        ShadowFingerprintManager reader = fingerprintReader();
        remember("userId", "raj.kumar1");
        // A Touch ID value the server did not issue for this user leads to the alert below, not to
        // a login.
        remember("touchIdfactor", "touch-id-of-another-phone");
        loginScreen();
        reader.authenticationSucceeds();
        assertEquals("Touch ID is not set up for this user on this device. Please log in with your password.", dialogMessage());

        remember("touchIdfactor", "touch-id-raj");
        loginScreen();
        reader.authenticationSucceeds();
        assertEquals(AccountsActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("raj.kumar1", LoginActivity.loginResponse.getResponseData().getUserName());
    }

    @Test
    public void mpinAfterTwoFailedFingerprintsOnceTheLoginWasIndian() {
        ShadowFingerprintManager reader = fingerprintReader();
        // A password login is done first, before the MPIN and Touch ID factors are stored below.
        logInWithPassword(rememberedLoginScreen("raj.kumar1"), "Mumbai@2024");
        assertEquals(AccountsActivity.class.getName(), started().getComponent().getClassName());
        remember(CommonUtil.mPinValidationFactor, "mpin-factor-raj");
        remember("touchIdfactor", "touch-id-raj");
        loginScreen();
        // Two fingerprint failures make the MPIN pop-up appear.
        reader.authenticationFails();
        reader.authenticationFails();
        EditText[] digits = mpinBoxes();
        digits[0].setText("1");
        digits[1].setText("2");
        digits[2].setText("3");
        // Entering "1235" is refused, and changing the last box to "4" makes "1234", which logs in
        // with no submit.
        digits[3].setText("5");
        assertEquals("The MPIN is not correct. 2 attempt(s) left.", dialogMessage());
        digits[3].setText("4");
        assertEquals(AccountsActivity.class.getName(), started().getComponent().getClassName());

        LoginActivity login = loginScreen();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Cancelling the fingerprint prompt brings up the MPIN pop-up, whose forget link and a
        // password login lead to the MPIN reset.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCustomAlertFingerPrintCancel).performClick();
        mpinBoxes();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtForgetMPIN).performClick();
        logInWithPassword(login, "Mumbai@2024");
        Intent reset = started();
        assertEquals(MPINSetupActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("fromForgetMpin", false));
    }

    private EditText[] mpinBoxes() {
        // Waits for a dialog that has the MPIN digit boxes, then returns the first four in order.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editTextOne) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return new EditText[]{d.findViewById(R.id.editTextOne), d.findViewById(R.id.editTextTwo), d.findViewById(R.id.editTextThree), d.findViewById(R.id.editTextFour)};
    }

    @Test
    public void rememberedUserCanBeSwitched() {
        LoginActivity login = rememberedLoginScreen("jdoe01");
        EditText user = login.findViewById(R.id.editTextUserName);
        // For the six-character "jdoe01" the field shows the first two characters followed by four
        // asterisks.
        assertEquals("jd****", user.getText().toString());
        user.performClick();
        LastLoggedInActivity last = next(LastLoggedInActivity.class);
        assertEquals("jdoe01", ((TextView) last.findViewById(R.id.txtLastLoggedInUserId)).getText().toString());
        last.loginWithDifferentUser(null);
        login = next(LoginActivity.class);
        assertEquals("", ((EditText) login.findViewById(R.id.editTextUserName)).getText().toString());
        // After switching user the remember-me box is hidden, and the stored userId is gone by the
        // end of the test.
        assertEquals(View.GONE, login.findViewById(R.id.chBoxRememberMe).getVisibility());
        logIn(login, "mary.cu1", "Credit#2024");
        next(LoginSecurityQuestionsActivity.class);
        assertEquals("mary.cu1", LoginActivity.loginResponse.getResponseData().getUserName());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("userId", null));
    }

    @Test
    public void quickLinksOpenTheBanksPages() {
        LoginActivity login = loginScreen();
        login.moreActions(null);
        QuickLinksActivity links = next(QuickLinksActivity.class);
        RecyclerView list = links.findViewById(R.id.recyclerViewOptionsQuickLinks);
        // Measuring and laying out the list makes it create its rows; without this getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View faq = list.getChildAt(0);
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.textViewLabelName)).getText().toString());
        faq.performClick();
        QuickLinksCustomWebViewActivity page = next(QuickLinksCustomWebViewActivity.class);
        // The FAQ row opens the link of the first other option from the init response.
        String url = SplashScreenActivity.initResponse.getBranding().getQuickLinks().getOtherOptions()[0].getLink();
        assertEquals(url, ((ShadowWebView) Shadow.extract(page.findViewById(R.id.webViewQuickLinks))).getLastLoadedUrl());
        // The share menu item starts an ACTION_SEND intent carrying the page URL as its text.
        shadowOf(page).clickMenuItem(R.id.itemShare);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        login.termsNConditions(null);
        // The terms link starts a screen with the terms URL as its "url" extra.
        assertEquals(SplashScreenActivity.initResponse.getBranding().getQuickLinks().getTermAndConditions(), started().getStringExtra("url"));
    }

    @Test
    public void bankEmployeeLoginIsKnownOnEveryLoginScreen() {
        start().bankEmployeeLogin(null);
        next(LoginActivity.class);
        assertTrue(LoginActivity.isBankEmployeeLogin);
        // A logout intent keeps the bank employee flag, while a plain login screen clears it.
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("logout", "logout")).setup();
        assertTrue(LoginActivity.isBankEmployeeLogin);
        loginScreen();
        assertFalse(LoginActivity.isBankEmployeeLogin);

        // A "message" extra is shown as an alert when the login screen opens.
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("message", "Your password is changed")).setup();
        assertEquals("Your password is changed", dialogMessage());
    }
}
