/*
 * Walks the screens that follow a password check: the security-question challenge, the terms and
 * disclosures, an expired or changed password, and security answers changed from the right side
 * menu. Each test starts from the inherited login helpers, fills fields or calls click handlers
 * directly on the activity, and takes the next screen with next, while dialogs and toasts are read
 * from Robolectric's shadows. answer looks each shown question up in ANSWERS, so those answers
 * have to match the seeded account. Stored device factors and the static login response carry over
 * between the steps of a test, so steps run in the order written.
 */
package com.ixbebex.arya3.screens.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.RightMenuModel;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;
import java.util.Map;

import androidkeystore.AndroidKeyStoreProvider;

public class AfterLoginTest extends Journey {
    /** jdoe01's answers in the seed, by question. */
    private static final Map<String, String> ANSWERS = Map.of("What was the name of your first pet?", "Rex",
            "In which city were you born?", "Chicago", "What is your favourite sport?", "Baseball",
            "What is your favourite book?", "Dune", "What is your favourite season?", "Autumn");

    /** Answers the two questions shown, the second with the given answer or, when null, the right one. */
    private static void answer(LoginSecurityQuestionsActivity mfa, String second) {
        TextView q1 = mfa.findViewById(R.id.txtFirstLoginSecurityQuestion);
        TextView q2 = mfa.findViewById(R.id.txtSecondLoginSecurityQuestion);
        // Waits until the second question has text before the lookups; a question missing from
        // ANSWERS gives null, which leaves the field empty.
        idleUntil(() -> q2.getText().length() > 0);
        ((EditText) mfa.findViewById(R.id.editTextFirstSecurityAnswer)).setText(ANSWERS.get(q1.getText().toString()));
        ((EditText) mfa.findViewById(R.id.editTextSecondSecurityAnswer))
                .setText(second != null ? second : ANSWERS.get(q2.getText().toString()));
        // The handler is called directly with a null view.
        mfa.ContinueToAccounts(null);
    }

    /** The message of the dialog shown once the request in progress has been answered. */
    static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void securityQuestionsLetTheUserInAndRememberTheDevice() {
        logIn(loginScreen(), "jdoe01", "Passw0rd!");
        LoginSecurityQuestionsActivity mfa = next(LoginSecurityQuestionsActivity.class);
        // An empty second answer must put the validAnswer error on the second answer's wrapper.
        answer(mfa, "");
        assertEquals(mfa.getString(R.string.validAnswer), ((TextInputLayout)
                mfa.findViewById(R.id.securityAnswerWrapper2)).getError().toString());
        // A wrong second answer passes that check and is refused in a dialog, which is dismissed
        // next.
        answer(mfa, "Nobody");
        assertTrue(dialogMessage().startsWith("The answers to the security questions are not correct."));
        tap(AlertDialog.BUTTON_POSITIVE);
        // Backing out asks to log out, and confirming leads back to LoginActivity.
        mfa.onBackPressed();
        assertEquals("Do you want to logout of the application?", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);

        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.chBoxRememberMe)).setChecked(true);
        // With remember-me ticked, passing the questions stores a device id under x-factor, which
        // must be 32 lowercase hex characters.
        logIn(login, "jdoe01", "Passw0rd!");
        answer(next(LoginSecurityQuestionsActivity.class), null);
        next(AccountsActivity.class);
        String device = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("x-factor", null);
        // The id is the failure message, and a missing id fails with a NullPointerException from
        // matches.
        assertTrue(device, device.matches("[0-9a-f]{32}"));
    }

    @Test
    public void internetBankingTermsAreMailedOrDeclined() {
        // This login stops at the internet banking terms before any accounts.
        logIn(loginScreen(), "newuser1", "Welcome#1");
        TouchIdTermsActivity terms = next(TouchIdTermsActivity.class);
        terms.findViewById(R.id.cardviewEmailDisclosureBtn).performClick();
        idleUntil(() -> "The disclosure has been e-mailed to n***@example.com".equals(ShadowToast.getTextOfLatestToast()));
        // The mail body captured under internetBankingTerms must contain the disclosure text.
        assertTrue(outbox("internetBankingTerms").contains("internet disclosure"));
        // Declining the terms leads back to the login screen.
        terms.findViewById(R.id.cardviewDeclineBtn).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void touchIdTermsEnrolTheFingerprint() {
        Application app = RuntimeEnvironment.getApplication();
        Security.addProvider(new AndroidKeyStoreProvider());
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.chBoxTouchId)).setChecked(true);
        // Ticking the fingerprint box before logging in brings the Touch ID terms after the
        // questions.
        logIn(login, "jdoe01", "Passw0rd!");
        answer(next(LoginSecurityQuestionsActivity.class), null);
        TouchIdTermsActivity terms = next(TouchIdTermsActivity.class);
        terms.findViewById(R.id.cardviewEmailDisclosureBtn).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The disclosure has been e-mailed"));
        assertTrue(outbox("touchIdTerms").contains("touch id terms"));
        terms.findViewById(R.id.cardviewAcceptBtn).performClick();
        // The accepted terms wait for a fingerprint, so it is supplied before the accounts screen
        // is expected.
        fingerprints.authenticationSucceeds();
        next(AccountsActivity.class);
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("touchIdfactor", null);
        // The stored Touch ID factor must also be 32 lowercase hex characters.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
    }

    @Test
    public void mobileDepositDisclosureIsMailedAndAccepted() {
        loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        // Runs each AsyncTask inline on the calling thread, so the disclosure's e-mail task
        // completes during the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The screen is built directly rather than through the menu; setup() runs it through
        // create, start and resume and makes it visible.
        DepositDisclosureAcitivityTwo disclosure = Robolectric.buildActivity(DepositDisclosureAcitivityTwo.class).setup().get();
        disclosure.findViewById(R.id.cardviewEmailDepositDisclosureBtn).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The disclosure has been e-mailed"));
        assertTrue(outbox("rdcDisclosure").contains("deposit disclosure"));
        disclosure.findViewById(R.id.cardviewAcceptBtn).performClick();
        next(AccountsActivity.class);
        // Accepting leaves the response held since login untouched, and only the next login
        // reports it accepted.
        assertEquals(false, LoginActivity.loginResponse.getResponseData().getIsRdcDisclosureAccepted());
        loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        assertTrue(LoginActivity.loginResponse.getResponseData().getIsRdcDisclosureAccepted());
    }

    @Test
    public void expiredPasswordIsChanged() {
        logIn(loginScreen(), "sam.expired1", "Expired#2023");
        PasswordSetupActivity setup = next(PasswordSetupActivity.class);
        // A confirmation that differs from the new password is caught with a toast.
        changePassword(setup, "Expired#2023", "Fresh#2025", "Fresh#2026");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        changePassword(setup, "Wrong#2023", "Fresh#2025", "Fresh#2025");
        // A wrong current password is refused in a dialog, which is dismissed before the next try.
        assertEquals("The current password is not correct.", dialogMessage());
        tap(AlertDialog.BUTTON_POSITIVE);
        changePassword(setup, "Expired#2023", "Fresh#2025", "Fresh#2025");
        // The successful change finishes the screen later, so the toast is read only once it is
        // finishing.
        idleUntil(setup::isFinishing);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        // The new password is accepted, and the flow goes on to the security questions as for any
        // login.
        logIn(loginScreen(), "sam.expired1", "Fresh#2025");
        next(LoginSecurityQuestionsActivity.class);
    }

    private static void changePassword(PasswordSetupActivity setup, String current, String password, String confirm) {
        ((EditText) setup.findViewById(R.id.editTextTemporaryPasswordPasswordSetup)).setText(current);
        ((EditText) setup.findViewById(R.id.editTextNewPasswordPasswordSetup)).setText(password);
        ((EditText) setup.findViewById(R.id.editTextConfirmNewPasswordPasswordSetup)).setText(confirm);
        // Fills current, new and confirm in that order, then calls the click handler directly with
        // a null view.
        setup.changePassword(null);
    }

    @Test
    public void sideMenuChangesThePasswordAndTheSecurityAnswers() {
        AccountsActivity accounts = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        // sideMenu clicks the list without opening the drawer.
        sideMenu(accounts, "Change Password");
        PasswordSetupActivity setup = next(PasswordSetupActivity.class);
        changePassword(setup, "Passw0rd!", "Newer#2025", "Newer#2025");
        idleUntil(setup::isFinishing);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());

        sideMenu(accounts, "Change Security Answers");
        FirstTimeLoginSecurityQuestionsActivity questions = next(FirstTimeLoginSecurityQuestionsActivity.class);
        EditText fifth = questions.findViewById(R.id.editTextSecurityQuestionsFive);
        idleUntil(() -> fifth.getText().length() > 0);
        // The fifth answer is filled from the seed once the screen's data has loaded.
        assertEquals("Autumn", fifth.getText().toString());
        // choose only selects a question that the spinner actually offers.
        choose(questions.findViewById(R.id.spinnerFive), "What is your dream destination?");
        fifth.setText("Kyoto");
        questions.findViewById(R.id.textViewContinueSingleFirstTimeLogin).performClick();
        assertEquals("Your security questions are updated", successShown());
        // Saving starts a new accounts overview, and the next menu tap must use that one.
        accounts = next(AccountsActivity.class);

        sideMenu(accounts, "Change Security Answers");
        questions = next(FirstTimeLoginSecurityQuestionsActivity.class);
        EditText changed = questions.findViewById(R.id.editTextSecurityQuestionsFive);
        idleUntil(() -> changed.getText().length() > 0);
        assertEquals("Kyoto", changed.getText().toString());
        // Both the new answer and the chosen question must come back on reopening.
        assertEquals("What is your dream destination?", ((Spinner) questions.findViewById(R.id.spinnerFive)).getSelectedItem());
    }

    /** Taps the entry of the overview's right-hand side menu. */
    static void sideMenu(Activity overview, String entry) {
        ExpandableListView menu = overview.findViewById(R.id.expandableListViewRightMenu);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            // Matching uses contains, so a partial name such as Change Password finds the entry,
            // and the first match wins.
            if (((RightMenuModel) menu.getExpandableListAdapter().getGroup(g)).menuKey.contains(entry)) {
                // The group index is passed as the flat position, which equals it only while no
                // group above is expanded.
                menu.performItemClick(null, g, g);
                return;
            }
        }
        throw new AssertionError("no side-menu entry " + entry);
    }

    /** Selects the question as a person can: among the items the spinner offers. */
    static void choose(Spinner spinner, String question) {
        // The adapter must be set before its items can be searched.
        idleUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are compared with equals against the question, so the adapter's items must be
            // the question strings themselves.
            if (question.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(question + " cannot be selected");
    }

    /** The text of the success pop-up shown last. */
    static String successShown() {
        // Waits until the latest dialog has the success message view, and a missing latest dialog
        // throws inside the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtViewSuccessMsg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtViewSuccessMsg)).getText().toString();
    }
}
