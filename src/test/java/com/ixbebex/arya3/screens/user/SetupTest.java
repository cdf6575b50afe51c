/*
 * Walks a first-time user through choosing a user ID, a password and security questions, and
 * covers the variant confirmed by OTP when MFA is off. It also covers a user who adds missing
 * questions, and the MPIN de-registration, registration and forgotten-MPIN reset. Helpers fill the
 * fields the way each screen reads them: rule-checked fields are typed one character at a time,
 * and answers and digit boxes are set whole, before the screen's continue button is tapped. OTP
 * codes are parsed from outbox lines by service name, and each wrong code is picked so that it
 * differs from the real one. Spinner choice, side menu, success pop-up and dialog button taps come
 * from AfterLoginTest helpers.
 */
package com.ixbebex.arya3.screens.user;

import static com.ixbebex.arya3.screens.user.AfterLoginTest.choose;
import static com.ixbebex.arya3.screens.user.AfterLoginTest.sideMenu;
import static com.ixbebex.arya3.screens.user.AfterLoginTest.successShown;
import static com.ixbebex.arya3.screens.user.AfterLoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetupTest extends Journey {
    /** The last question of each of the seed's five sets. */
    private static final String[] LAST = {"What is your favourite food?", "What was your childhood nickname?",
            "Which street did you grow up on?", "What was your grandfather's first name?", "What is your dream destination?"};
    private static final int[] SPINNERS = {R.id.spinnerOne, R.id.spinnerTwo, R.id.spinnerThree, R.id.spinnerFour, R.id.spinnerFive};
    private static final int[] ANSWERS = {R.id.editTextSecurityQuestionsOne, R.id.editTextSecurityQuestionsTwo,
            R.id.editTextSecurityQuestionsThree, R.id.editTextSecurityQuestionsFour, R.id.editTextSecurityQuestionsFive};
    /**
     * Holds eight boxes: OTPs fill as many as they have digits, and MPINs always fill the first
     * four.
     */
    private static final int[] DIGITS = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour,
            R.id.editTextFive, R.id.editTextSix, R.id.editTextSeven, R.id.editTextEight};

    private static String error(View layout) {
        // String.valueOf turns a missing error into "null", so comparing with equals never throws.
        return String.valueOf(((TextInputLayout) layout).getError());
    }

    /** Types the text a key at a time, as the screens' rule checks expect. */
    private static void type(View field, String text) {
        ((EditText) field).setText("");
        for (char c : text.toCharArray()) {
            ((EditText) field).append(String.valueOf(c));
        }
    }

    private static void chooseUserId(UserIDSetup setup, String userId) {
        type(setup.findViewById(R.id.editTextUserID), userId);
        setup.findViewById(R.id.textViewContinueUserIDSetup).performClick();
    }

    private static void choosePassword(PasswordSetupActivity setup, String password, String confirm) {
        type(setup.findViewById(R.id.editTextNewPasswordPasswordSetup), password);
        type(setup.findViewById(R.id.editTextConfirmNewPasswordPasswordSetup), confirm);
        setup.findViewById(R.id.textViewContinuePasswordSetup).performClick();
    }

    /** Picks the last question of each set, gives the answers and taps the Continue button. */
    private static void answer(FirstTimeLoginSecurityQuestionsActivity questions, int button, String... answers) {
        // Needs at least five answers; fewer would run past the answers array.
        for (int i = 0; i < 5; i++) {
            choose(questions.findViewById(SPINNERS[i]), LAST[i]);
            ((EditText) questions.findViewById(ANSWERS[i])).setText(answers[i]);
        }
        questions.findViewById(button).performClick();
    }

    /** The OTP the server sent last for the service. */
    private String otp(String service) {
        // For an outbox line like "OTP 482910 for firstTimeLogin" the group is "482910"; with no
        // match, the assertion fails instead of group throwing.
        Matcher m = Pattern.compile("OTP (\\d+) for " + service).matcher(outbox("for " + service));
        assertTrue(m.find());
        return m.group(1);
    }

    private static void enterOtp(EnterOtpActivity screen, String otp) {
        // An OTP longer than eight digits would run past DIGITS.
        for (int i = 0; i < otp.length(); i++) {
            ((EditText) screen.findViewById(DIGITS[i])).setText(otp.substring(i, i + 1));
        }
        screen.submitOTP(null);
    }

    /** The user ID setup a first-time user reaches through the internet-banking terms. */
    private static UserIDSetup termsAccepted() {
        // These are the credentials of a first-time user, and accepting the terms leads to user ID
        // setup.
        logIn(loginScreen(), "newuser1", "Welcome#1");
        next(TouchIdTermsActivity.class).findViewById(R.id.cardviewAcceptBtn).performClick();
        return next(UserIDSetup.class);
    }

    /** Lets the pop-up shown for 2.8 s go by. */
    private static void popUpShown() {
        // Three seconds is enough to cover the 2.8 s pop-up, so the screen after it can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstTimeSetupChoosesUserIdPasswordAndQuestions() {
        UserIDSetup ids = termsAccepted();
        // The rule text begins with a bullet character.
        assertEquals("\u2022 6 characters minimum", ((TextView) ids.findViewById(R.id.minimumCharactersTextviewUserId)).getText());
        chooseUserId(ids, "jdoe01");
        // The taken-ID error appears only after the check completes, so the test waits for that
        // exact text on the layout.
        idleUntil(() -> error(ids.findViewById(R.id.textInputLayoutUserID)).equals("The user ID jdoe01 is already taken"));
        chooseUserId(ids, "nina.new1");

        PasswordSetupActivity password = next(PasswordSetupActivity.class);
        // A mismatched confirmation is reported in a toast, not as a field error.
        choosePassword(password, "Spring#2026", "Spring#2027");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        // A short password that matches its confirmation fails the first password rule, shown as a
        // field error.
        choosePassword(password, "Spr#206", "Spr#206");
        assertEquals(password.getString(R.string.validPasswordFirst), error(password.findViewById(R.id.newPasswordWrapperPasswordSetup)));
        choosePassword(password, "Spring#2026", "Spring#2026");
        assertEquals("Great", ((TextView) password.findViewById(R.id.strengthTextView)).getText());

        FirstTimeLoginSecurityQuestionsActivity questions = next(FirstTimeLoginSecurityQuestionsActivity.class);
        // The third answer is left blank, so the error appears on the third layout.
        answer(questions, R.id.textViewContinueFirstTimeLogin, "Pizza", "Nini", "", "Otto", "Lisbon");
        assertEquals(questions.getString(R.string.validAnswer),
                error(questions.findViewById(R.id.textInputLayoutSecurityQuestionsThree)));
        // The fourth answer repeats the first, so the error appears on the fourth layout.
        answer(questions, R.id.textViewContinueFirstTimeLogin, "Pizza", "Nini", "Elm", "Pizza", "Lisbon");
        assertEquals(questions.getString(R.string.securityAnswerCannotBeSame),
                error(questions.findViewById(R.id.textInputLayoutSecurityQuestionsFour)));
        answer(questions, R.id.textViewContinueFirstTimeLogin, "Pizza", "Nini", "Elm", "Otto", "Lisbon");
        assertEquals("Your user ID, password and security questions are set up", successShown());
        popUpShown();
        next(AccountsActivity.class);
        // Logging in again with the new user ID and password now reaches the security question
        // login.
        logIn(loginScreen(), "nina.new1", "Spring#2026");
        next(LoginSecurityQuestionsActivity.class);
    }

    @Test
    public void firstTimeSetupWithoutQuestionsIsConfirmedByOtp() throws Exception {
        // Reaches the server's private state and its config object by reflection and sets
        // isMFAEnabledInClient to false for this test; this relies on the field names "state" and
        // "config".
        Field state = server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Field config = state.getType().getDeclaredField("config");
        config.setAccessible(true);
        ((JsonObject) config.get(state.get(server))).addProperty("isMFAEnabledInClient", false);

        UserIDSetup ids = termsAccepted();
        // Cancelling and confirming returns to the login screen, and the same user then logs in
        // again.
        ids.findViewById(R.id.txtViewCancelUserIDSetup).performClick();
        assertEquals("Are you sure you want to cancel user setup? All entered details will be lost.", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        logIn(next(LoginActivity.class), "newuser1", "Welcome#1");
        chooseUserId(next(UserIDSetup.class), "nina.new1");
        choosePassword(next(PasswordSetupActivity.class), "Spring#2026", "Spring#2026");

        EnterOtpActivity otp = next(EnterOtpActivity.class);
        // Six boxes shown and the seventh hidden means a six-digit OTP is expected.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.editTextSix).getVisibility());
        assertEquals(View.GONE, otp.findViewById(R.id.editTextSeven).getVisibility());
        // Uses "111111" when the real code is "000000" and "000000" otherwise, so the code sent
        // never matches.
        enterOtp(otp, otp("firstTimeLogin").equals("000000") ? "111111" : "000000");
        assertEquals("The OTP is not correct", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        enterOtp(otp, otp("firstTimeLogin"));
        assertEquals("Your user ID and password are set up", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        next(AccountsActivity.class);
    }

    @Test
    public void userWithoutQuestionsAddsThem() {
        logIn(loginScreen(), "lee.noq1", "NoQuest#2024");
        answer(next(FirstTimeLoginSecurityQuestionsActivity.class), R.id.textViewContinueSingleFirstTimeLogin,
                "Pizza", "Nini", "Elm", "Otto", "Lisbon");
        assertEquals("Your security questions are set up", successShown());
        popUpShown();
        next(AccountsActivity.class);
    }

    @Test
    public void mpinIsDeregisteredRegisteredAndReset() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A stored validation factor makes the MPIN screen open in de-registration mode.
        prefs.edit().putString("mPinValidationFactor", "mpin-factor-raj").commit();
        sideMenu(loggedIn("raj.kumar1", "Mumbai@2024", AccountsActivity.class), "MPIN Preferences");
        MPINSetupActivity mpin = next(MPINSetupActivity.class);
        assertEquals("MPIN DE-REGISTRATION", ((TextView) mpin.findViewById(R.id.textViewBarTitle)).getText());
        // De-registration needs no confirmation, so the confirm boxes are left empty.
        enterMpin(mpin, "1234", "");
        assertTrue(dialogMessage().startsWith("An OTP has been sent to your mobile"));
        tap(AlertDialog.BUTTON_POSITIVE);
        enterOtp(next(EnterOtpActivity.class), otp("mpinDeregistration"));
        assertEquals("Your MPIN is de-registered", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        // De-registering removes the stored factor from preferences.
        assertNull(prefs.getString("mPinValidationFactor", null));

        next(AccountsActivity.class);
        // After de-registration the accounts screen offers MPIN setup, and its message is found
        // even while a progress dialog is shown over it.
        shownWith("You may log into device with the M-PIN").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        mpin = next(MPINSetupActivity.class);
        // A mismatched confirmation is reported in a toast.
        enterMpin(mpin, "4321", "4312");
        assertEquals("MPIN and Confirm MPIN did not match", ShadowToast.getTextOfLatestToast());
        enterMpin(mpin, "4321", "4321");
        assertTrue(dialogMessage().startsWith("An OTP has been sent to your mobile"));
        tap(AlertDialog.BUTTON_POSITIVE);
        EnterOtpActivity otp = next(EnterOtpActivity.class);
        // Same trick as above: "000000" when the real code is "999999", otherwise "999999".
        enterOtp(otp, "999999".equals(otp("mpinRegistration")) ? "000000" : "999999");
        assertEquals("The OTP is not correct", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        enterOtp(otp, otp("mpinRegistration"));
        assertEquals("Your MPIN is registered", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        // A successful registration stores a new factor of 32 lowercase hex characters.
        assertTrue(prefs.getString("mPinValidationFactor", "").matches("[0-9a-f]{32}"));
        next(AccountsActivity.class);

        LoginActivity login = loginScreen();
        // The forget-MPIN link sits on the MPIN pop-up shown on the login screen, and a password
        // login after it opens the MPIN reset.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtForgetMPIN).performClick();
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("Mumbai@2024");
        login.Login(null);
        mpin = next(MPINSetupActivity.class);
        assertEquals("MPIN FORGET", ((TextView) mpin.findViewById(R.id.textViewBarTitle)).getText());
        enterMpin(mpin, "5678", "5678");
        // The OTP notice is only waited for here; its text is not checked.
        dialogMessage();
        tap(AlertDialog.BUTTON_POSITIVE);
        enterOtp(next(EnterOtpActivity.class), otp("mpinForgot"));
        next(LoginActivity.class);
        // The forgot-MPIN flag is cleared once the reset completes.
        assertEquals(false, LoginActivity.forgotMPIN);
        // No submit follows; filling the four boxes is all this test does before the accounts
        // screen is expected.
        enterMpinPopUp("5678");
        next(AccountsActivity.class);
    }

    /** The dialog on show whose message starts with the text (the overview shows its progress dialog over it). */
    private static AlertDialog shownWith(String message) {
        // A one-element array lets the lambda hand its match back to the method.
        AlertDialog[] found = new AlertDialog[1];
        idleUntil(() -> {
            // Scans every dialog shown so far and keeps the last showing match, so a newer dialog
            // with the same text wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog.isShowing() && text != null && text.getText().toString().startsWith(message)) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void enterMpin(MPINSetupActivity screen, String mpin, String confirm) {
        int[] confirmIds = {R.id.editTextConfirmOne, R.id.editTextConfirmTwo, R.id.editTextConfirmThree, R.id.editTextConfirmFour};
        // Each of the four MPIN digits goes into its own box; mpin must have at least four
        // characters.
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(DIGITS[i])).setText(mpin.substring(i, i + 1));
        }
        // Only as many confirm boxes are filled as confirm has characters, so an empty confirm
        // leaves them all blank.
        for (int i = 0; i < confirm.length(); i++) {
            ((EditText) screen.findViewById(confirmIds[i])).setText(confirm.substring(i, i + 1));
        }
    }

    private static void enterMpinPopUp(String mpin) {
        // Waits for the MPIN pop-up, which is the dialog that contains the forget-MPIN link.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtForgetMPIN) != null);
        for (int i = 0; i < 4; i++) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(DIGITS[i])).setText(mpin.substring(i, i + 1));
        }
    }
}
