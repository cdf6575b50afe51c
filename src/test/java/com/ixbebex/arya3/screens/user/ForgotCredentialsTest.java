/*
 * Drives the forgotten user ID and forgotten password screens from the login screen through each
 * screen the app opens next. Each test reads the captcha text, OTP codes and temporary passwords
 * from outbox lines, types them into the fields and checks the alert or pop-up text that follows.
 * The captcha helper keeps the last image it read in a field, so a later call in the same test
 * waits for a new image instead of reading the old one again. The shown and ok helpers work as a
 * pair: shown waits for a non-progress dialog and returns its text, and ok presses that dialog's
 * positive button.
 */
package com.ixbebex.arya3.screens.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

public class ForgotCredentialsTest extends Journey {
    /**
     * Answers are keyed by the exact question text on screen; answer() looks a label up here, so a
     * question not listed gives null.
     */
    private static final Map<String, String> JDOE_ANSWERS = Map.of("What was the name of your first pet?", "Rex",
            "In which city were you born?", "Chicago", "What is your favourite sport?", "Baseball",
            "What is your favourite book?", "Dune", "What is your favourite season?", "Autumn");

    /**
     * JUnit builds a new test instance for each test method, so this starts as null in every test
     * and only links captcha calls within one test.
     */
    private Drawable lastCaptcha;

    @Test
    public void forgotUserIdMailsTheUserId() {
        LoginActivity login = loginScreen();
        // Captured before the click so the wait below can tell when the key has changed after the
        // screen opens.
        String key = CommonUtil.encryptionKey;
        login.findViewById(R.id.txtForgotUserId).performClick();
        ForgotUserIDActivity screen = next(ForgotUserIDActivity.class);
        // The captcha is read only after the key differs from the one captured above.
        idleUntil(() -> !key.equals(CommonUtil.encryptionKey));
        String captcha = captcha(screen, R.id.imgForgotUseridCaptcha);
        type(screen, R.id.editTextForgotUserID, "john.doe@example.com");
        type(screen, R.id.editTextForgotUserIDCaptchaText, captcha);
        // Calls the click handler directly with a null view instead of tapping a button.
        screen.submitCaptchaForgotUserID(null);
        assertTrue(shown(), shown().startsWith("Your user ID has been e-mailed"));
        // Advances the main looper by three seconds so the timed pop-up can go by and the login
        // screen can open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(LoginActivity.class);
        assertTrue(outbox("Your user ID").endsWith(": jdoe01"));
    }

    @Test
    public void forgotUserIdChecksTheEmail() {
        start().customerLogin(null);
        next(LoginActivity.class).findViewById(R.id.txtForgotUserId).performClick();
        ForgotUserIDActivity screen = next(ForgotUserIDActivity.class);
        String captcha = captcha(screen, R.id.imgForgotUseridCaptcha);
        TextInputLayout email = screen.findViewById(R.id.forgotUserIDWrapper);
        type(screen, R.id.editTextForgotUserIDCaptchaText, captcha);
        screen.submitCaptchaForgotUserID(null);
        // With no address typed, the error comes from the validEmail string resource.
        assertEquals(screen.getString(R.string.validEmail), email.getError().toString());
        type(screen, R.id.editTextForgotUserID, "john.doe@example");
        screen.submitCaptchaForgotUserID(null);
        // An address with no dot after the at sign gets this literal message instead.
        assertEquals("Please enter a valid Email Address", email.getError().toString());

        type(screen, R.id.editTextForgotUserID, "nobody@example.com");
        screen.submitCaptchaForgotUserID(null);
        assertEquals("No user is registered with this e-mail address.", shown());
        ok();
        // After OK the field is cleared, and the captcha call below checks that a new image
        // replaces the one read earlier.
        assertEquals("", ((EditText) screen.findViewById(R.id.editTextForgotUserID)).getText().toString());
        captcha(screen, R.id.imgForgotUseridCaptcha);
    }

    @Test
    public void forgotPasswordBySecurityQuestionsSetsATemporaryPassword() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.txtForgotPassword).performClick();
        ForgotPasswordCaptchaActivity screen = next(ForgotPasswordCaptchaActivity.class);
        captcha(screen, R.id.imgForgotPasswordCaptcha);
        type(screen, R.id.editTextUserIDForgotPassword, "jdoe01");
        // A wrong captcha is sent first, so the refusal message can be checked before the right
        // text is typed.
        type(screen, R.id.editTextForgotPasswordCaptcha, "WRONG");
        screen.findViewById(R.id.txtLogin).performClick();
        assertEquals("The captcha is not correct. Please try the new one.", shown());
        ok();
        // The refusal asks for the new captcha, so the image is read again and that text is used.
        type(screen, R.id.editTextForgotPasswordCaptcha, captcha(screen, R.id.imgForgotPasswordCaptcha));
        screen.findViewById(R.id.txtLogin).performClick();

        ForgotPasswordSecurityQuestionsActivity questions = next(ForgotPasswordSecurityQuestionsActivity.class);
        assertEquals("jdoe01", ((TextView) questions.findViewById(R.id.txtUserID)).getText().toString());
        type(questions, R.id.editTextForgotPasswordSecurityAnswer1, "wrong");
        type(questions, R.id.editTextForgotPasswordSecurityAnswer2, "wrong");
        questions.submitSecurityAnswersForgotPassword(null);
        assertEquals("The answers to the security questions are not correct.", shown());
        ok();
        // The screen can show any two of the questions, so each answer is looked up by the label
        // text that is shown.
        type(questions, R.id.editTextForgotPasswordSecurityAnswer1, answer(questions, R.id.txtForgotPasswordLoginSecurityQuestion1));
        type(questions, R.id.editTextForgotPasswordSecurityAnswer2, answer(questions, R.id.txtForgotPasswordLoginSecurityQuestion2));
        questions.submitSecurityAnswersForgotPassword(null);
        assertTrue(shown(), shown().startsWith("A temporary password has been e-mailed"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        String mail = outbox("Temporary password");
        // The temporary password is taken as the text after the last space in the mail line.
        logIn(next(LoginActivity.class), "jdoe01", mail.substring(mail.lastIndexOf(' ') + 1));
        // Logging in with the temporary password leads to the password setup screen.
        next(PasswordSetupActivity.class);
        String key = CommonUtil.encryptionKey;
        // The captcha screen object from earlier is reused to call its handlers directly and check
        // where each one leads.
        screen.forgotUserID(null);
        next(ForgotUserIDActivity.class);
        idleUntil(() -> !key.equals(CommonUtil.encryptionKey));
        screen.goToLogin(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotPasswordWithoutMfaResetsByOtp() {
        UserActivity user = start();
        // Turns MFA off in the init response before login, so the forgotten password flow asks for
        // an OTP and not for security questions.
        SplashScreenActivity.initResponse.setMFAEnabledInClient(false);
        user.customerLogin(null);
        next(LoginActivity.class).findViewById(R.id.txtForgotPassword).performClick();
        ForgotPasswordCaptchaActivity screen = next(ForgotPasswordCaptchaActivity.class);
        type(screen, R.id.editTextForgotPasswordCaptcha, captcha(screen, R.id.imgForgotPasswordCaptcha));
        type(screen, R.id.editTextUserIDForgotPassword, "jdoe01");
        screen.findViewById(R.id.txtLogin).performClick();

        EnterOtpActivity otp = next(EnterOtpActivity.class);
        String sent = outbox("for forgotPassword");
        // The code sits between "OTP " and " for"; for "OTP 123456 for forgotPassword" the +4
        // skips "OTP " and the result is "123456".
        String code = sent.substring(sent.indexOf("OTP ") + 4, sent.indexOf(" for"));
        int[] boxes = {R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour, R.id.editTextFive, R.id.editTextSix};
        // One digit goes into each box, so a code longer than six digits would run past the boxes
        // array.
        for (int i = 0; i < code.length(); i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
        otp.submitOTP(null);
        assertTrue(shown(), shown().startsWith("A temporary password has been e-mailed"));
        ok();
        next(LoginActivity.class);
        assertTrue(outbox("Temporary password").contains("(jdoe01)"));
    }

    /** Waits for a new captcha image and returns the text the server drew into it. */
    private String captcha(Activity screen, int image) {
        ImageView view = screen.findViewById(image);
        // Waits for a drawable that is not null and is not the same object as the last one read,
        // so a stale image is never used.
        idleUntil(() -> view.getDrawable() != null && view.getDrawable() != lastCaptcha);
        lastCaptcha = view.getDrawable();
        String line = outbox("captcha ");
        // The captcha text is taken as the last word of the outbox line.
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    private static String answer(Activity screen, int question) {
        // Reads the question label and returns its JDOE_ANSWERS entry, or null if the text is not
        // a key.
        return JDOE_ANSWERS.get(((TextView) screen.findViewById(question)).getText().toString());
    }

    /** The text of the alert or pop-up shown last (not a progress dialog), once one is shown. */
    private static String shown() {
        // Progress dialogs are also Dialogs, so they are skipped here; otherwise a loading spinner
        // could be taken for the answer.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.txtViewSuccessMsg);
        // Custom pop-ups carry their text in txtViewSuccessMsg, and plain alerts use the platform
        // message view, which is the fallback.
        return (text != null ? text : (TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Assumes the latest dialog is an AlertDialog; any other kind fails the cast.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper lets the effects of the click take place before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
