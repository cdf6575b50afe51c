/*
 * Drives the app's two side menus the way a user would, under Robolectric. Each test logs in
 * through the inherited Journey helpers and opens a drawer by clicking its top-bar icon. It then
 * taps a named group of the left or right expandable list and checks which screen was started, and
 * with which extras. Drawer movement and screen starts happen on the main looper, so steps draw
 * the window and advance the looper clock through settle before checking anything. Some tests
 * clear static responses held by the overview screens and wait until they are filled again, so the
 * steps inside a test must keep their order.
 */
package com.ixbebex.arya3.screens.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.MenuModel;
import com.ixbebex.arya3.dto.RightMenuModel;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.screens.user.DepositDisclosureAcitivityTwo;
import com.ixbebex.arya3.screens.user.FirstTimeLoginSecurityQuestionsActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.screens.user.MPINSetupActivity;
import com.ixbebex.arya3.screens.user.PasswordSetupActivity;
import com.ixbebex.arya3.screens.user.ProfileInformationActivity;
import com.ixbebex.arya3.screens.user.QuickLinksCustomWebViewActivity;
import com.ixbebex.arya3.screens.user.RememberMePreferencesActivity;
import com.ixbebex.arya3.screens.user.TouchIdTermsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test picks a seeded login whose customer type decides which menu entries appear, so the
 * expected lists depend on that login's data.
 */
public class SideMenuTest extends Journey {

    @Test
    public void leftMenuOfABankCustomer() {
        AccountsActivity overview = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        assertEquals("John Doe", text(overview, R.id.txt_nav_header_username));
        // The day must be two digits with an ordinal suffix and the month three letters, and
        // nothing after the @ is checked.
        assertTrue(text(overview, R.id.txt_nav_header_lastlogin).matches("Last Login \\d\\d(st|nd|rd|th) \\w{3}, \\d{4} @ .*"));
        // Only the fixed prefix is compared, so any ending of the greeting passes.
        assertTrue(text(overview, R.id.txtWish).startsWith("Good "));
        ImageView logo = overview.findViewById(R.id.imageView2);
        // Picasso hands its decoded images on after a delay on the clock, which only moves while time is idled away
        idleUntil(() -> {
            // Each poll moves the clock 200 ms before it looks at the drawable, so the wait ends
            // at the first poll that finds the logo set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return logo.getDrawable() != null;
        });
        // Group headers such as MONEY MOVEMENT are groups of the list too, so they count in this
        // order and in the indices that tap uses.
        assertEquals(List.of("Accounts", "MONEY MOVEMENT", "Account Transfer", "Bill Pay", "ELECTRONIC DISCLOSURE",
                "Internet Banking Terms", "Mobile Deposit Disclosure", "Fingerprint ID"), items(overview, R.id.expandableListViewLeftMenu));

        tap(overview, R.id.expandableListViewLeftMenu, "Accounts");
        // Accounts starts a new overview that carries fromNavigation=true.
        assertTrue(next(AccountsActivity.class).getIntent().getBooleanExtra("fromNavigation", false));
        tap(overview, R.id.expandableListViewLeftMenu, "Bill Pay");
        assertTrue(next(QuickLinksCustomWebViewActivity.class).getIntent().getStringExtra("url").contains("checkfreeweb"));
        tap(overview, R.id.expandableListViewLeftMenu, "Account Transfer");
        // Account Transfer starts no screen, so settle lets the drawer finish closing before the
        // checks below.
        settle(overview);
        // A null here means no further activity was queued on the application after the ones
        // already taken.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The tap must close the drawer and must keep the overview running.
        assertFalse(((DrawerLayout) overview.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertFalse(overview.isFinishing());
    }

    @Test
    public void mobileDepositDisclosureAcceptedFromTheLeftMenu() {
        AccountsActivity overview = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        // The disclosure starts out unaccepted for this login, so the later true can only come
        // from the accept click.
        assertFalse(LoginActivity.loginResponse.getResponseData().getIsRdcDisclosureAccepted());
        tap(overview, R.id.expandableListViewLeftMenu, "Mobile Deposit Disclosure");
        next(DepositDisclosureAcitivityTwo.class).findViewById(R.id.cardviewAcceptBtn).performClick();
        next(AccountsActivity.class);
        // The flag is only read after a second login, because the response held since the first
        // login still shows it unaccepted.
        loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        assertTrue(LoginActivity.loginResponse.getResponseData().getIsRdcDisclosureAccepted());
    }

    @Test
    public void rightMenuOfABankCustomer() {
        // Clearing the static inquiry first lets the wait below tell when this login's own inquiry
        // has arrived, and not one left over from an earlier test.
        AccountsActivity.customerInquiry = null;
        AccountsActivity overview = loggedIn("pat.soon1", "Expiring#1", AccountsActivity.class);
        // 'Remember Me ' keeps its trailing space because items returns menuKey exactly and tap
        // matches names with indexOf, which uses equals.
        assertEquals(List.of("Personal Information", "Accounts & Widgets", "LOGIN & SECURITY", "Remember Me ", "Change Password",
                "Change Security Answers"), items(overview, R.id.expandableListViewRightMenu));
        openDrawer(overview, R.id.menuRight, Gravity.END);
        // The drawer is opened first so that the rows exist as children of the list, and exactly
        // one of them must show an expiry label for this login.
        assertEquals(List.of("Expires in 5 days"), expiryLabels(overview));
        // The wait ensures the inquiry has arrived before Personal Information is opened and its
        // fields are compared.
        idleUntil(() -> AccountsActivity.customerInquiry != null);

        tap(overview, R.id.expandableListViewRightMenu, "Personal Information");
        assertEquals(List.of("pat.soon1", "pat.soon@example.com", "(555) 666-7777", "5 Pine Rd, Dayton, OH, 45402, US"), profile());

        tap(overview, R.id.expandableListViewRightMenu, "Change Password");
        assertTrue(next(PasswordSetupActivity.class).getIntent().getBooleanExtra("fromNavigation", false));
        tap(overview, R.id.expandableListViewRightMenu, "Change Security Answers");
        assertTrue(next(FirstTimeLoginSecurityQuestionsActivity.class).getIntent().getBooleanExtra("fromNavigation", false));

        // without fingerprint hardware the preferences only offer to forget this device
        tap(overview, R.id.expandableListViewRightMenu, "Remember Me ");
        RememberMePreferencesActivity prefs = next(RememberMePreferencesActivity.class);
        Switch rememberMe = prefs.findViewById(R.id.switchRememberMe);
        assertEquals(View.GONE, prefs.findViewById(R.id.switchBiometric).getVisibility());
        // The switch starts checked for this login.
        assertTrue(rememberMe.isChecked());
        // Unchecking remember-me must remove the device factor stored under x-factor.
        rememberMe.performClick();
        assertFalse(preferences().contains("x-factor"));
    }

    @Test
    public void creditUnionMemberMenusAndPersonalInformation() {
        // Reset for the same reason as the account inquiry in the bank-customer test.
        CUAccountOverView.customerInquiryCIFresponse = null;
        CUAccountOverView overview = loggedIn("mary.cu1", "Credit#2024", CUAccountOverView.class);
        idleUntil(() -> CUAccountOverView.customerInquiryCIFresponse != null);
        tap(overview, R.id.expandableListViewLeftMenu, "Accounts");
        // On a credit union overview, the Accounts entry restarts CUAccountOverView.
        next(CUAccountOverView.class);

        tap(overview, R.id.expandableListViewRightMenu, "Personal Information");
        assertEquals(List.of("mary.cu1", "mary.major@example.com", "(555) 987-6543", "22 Oak Ave, Madison, WI, 53703, US"), profile());
    }

    @Test
    public void indianCustomerMenus() {
        AccountsActivity overview = loggedIn("raj.kumar1", "Mumbai@2024", AccountsActivity.class);
        // This login gets MPASSBOOK and Positive Pay and none of the disclosure entries.
        assertEquals(List.of("Accounts", "MPASSBOOK", "MONEY MOVEMENT", "Account Transfer", "Positive Pay"),
                items(overview, R.id.expandableListViewLeftMenu));
        tap(overview, R.id.expandableListViewRightMenu, "MPIN Preferences");
        // The extra checked here is named fromNavigationActivity, not fromNavigation.
        assertTrue(next(MPINSetupActivity.class).getIntent().getBooleanExtra("fromNavigationActivity", false));
    }

    @Test
    public void headerLogoutAndBackKeyLogOut() {
        CUAccountOverView cu = loggedIn("mary.cu1", "Credit#2024", CUAccountOverView.class);
        openDrawer(cu, R.id.menuLeft, Gravity.START);
        // The logout link lives in navigation header 0 and not in the list, so it is found by its
        // visible text.
        ArrayList<View> logout = new ArrayList<>();
        ((NavigationView) cu.findViewById(R.id.navViewLeftMenu)).getHeaderView(0).findViewsWithText(logout, "Logout", View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view carries the text Logout.
        logout.get(0).performClick();
        assertEquals("Are you sure you want to logout ?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming must start LoginActivity with logout=logout and finish the overview.
        assertEquals("logout", next(LoginActivity.class).getIntent().getStringExtra("logout"));
        assertTrue(cu.isFinishing());

        AccountsActivity overview = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        // A back key on the overview asks the same question as the header link.
        overview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Are you sure you want to logout ?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("logout", next(LoginActivity.class).getIntent().getStringExtra("logout"));
        assertTrue(overview.isFinishing());
    }

    @Test
    public void fingerprintLoginTurnedOnThroughTheTermsAndOff() {
        // Registers the test key-store provider with java.security before any screen asks for
        // keys.
        Security.addProvider(new androidkeystore.AndroidKeyStoreProvider());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Hardware, one enrolled fingerprint, granted permissions and a secure keyguard together
        // are what this test sets, while the test without them finds the biometric switch gone.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AccountsActivity overview = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);

        // With this fingerprint setup the same right-menu entry is labelled 'Remember Me &
        // Biometric'.
        tap(overview, R.id.expandableListViewRightMenu, "Remember Me & Biometric");
        RememberMePreferencesActivity prefs = next(RememberMePreferencesActivity.class);
        Switch biometric = prefs.findViewById(R.id.switchBiometric);
        assertFalse(biometric.isChecked());

        // declining the terms leaves fingerprint login off
        biometric.performClick();
        TouchIdTermsActivity terms = next(TouchIdTermsActivity.class);
        terms.findViewById(R.id.cardviewDeclineBtn).performClick();
        // Robolectric does not route an activity result back on its own, so returnResult hands the
        // decline to the preferences screen.
        returnResult(prefs, terms);
        assertFalse(biometric.isChecked());

        // accepting them and touching the sensor stores the factor the server issues
        biometric.performClick();
        terms = next(TouchIdTermsActivity.class);
        terms.findViewById(R.id.cardviewAcceptBtn).performClick();
        // Completes the authentication that the accepted terms started, after which the factor is
        // written later on the looper, hence the wait below.
        fingerprints.authenticationSucceeds();
        returnResult(prefs, terms);
        idleUntil(() -> preferences().contains("touchIdfactor"));
        assertTrue(biometric.isChecked());

        // the stored factor logs in by fingerprint
        loginScreen();
        fingerprints.authenticationSucceeds();
        next(AccountsActivity.class);

        // Turning the switch off again must remove the stored factor.
        biometric.performClick();
        assertFalse(preferences().contains("touchIdfactor"));
    }

    /**
     * x-factor and touchIdfactor are both read from this default preference file of the test
     * application.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The personal information screen's user id, e-mail, phone and address, once it opens. */
    private static List<String> profile() {
        ProfileInformationActivity profile = next(ProfileInformationActivity.class);
        // Checking the caption first shows the profile layout is in place before its four fields
        // are read.
        assertEquals("Physical Address", text(profile, R.id.textViewPhysicalAddress));
        return List.of(text(profile, R.id.txtUserIDProfileInfo), text(profile, R.id.txtEmailIDProfileInfo),
                text(profile, R.id.txtMobileNumProfileInfo), text(profile, R.id.txtPhysicalAddrProfileInfo));
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // Only a finished screen holds its final result, so the assert stops a result from being
        // read before the screen has set it.
        assertTrue(finished.isFinishing());
        // Takes the caller's pending start-for-result entry, which also removes it from the
        // caller's queue, so its request code can be matched.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Delivers the finished screen's result code and data to the caller's onActivityResult, as
        // the system would.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The password-expiry labels the right menu shows. */
    private static List<String> expiryLabels(Activity activity) {
        ExpandableListView list = activity.findViewById(R.id.expandableListViewRightMenu);
        List<String> labels = new ArrayList<>();
        // Walks the rows attached to the list, not the adapter, so rows that are not laid out are
        // not read.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txtViewRightmenuExpiryDays);
            // Every attached row must contain the expiry label, or the visibility call throws.
            if (label.getVisibility() == View.VISIBLE) {
                labels.add(label.getText().toString());
            }
        }
        return labels;
    }

    /** The names of a side menu's entries, top to bottom. */
    private static List<String> items(Activity activity, int list) {
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(list)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Object item = adapter.getGroup(i);
            // Left lists hold MenuModel groups named by menuName and right lists hold
            // RightMenuModel groups named by menuKey, so any other group type fails the cast.
            names.add(item instanceof MenuModel ? ((MenuModel) item).menuName : ((RightMenuModel) item).menuKey);
        }
        return names;
    }

    /** Opens the side menu that holds the list as the user does (its top-bar icon) and taps the named entry. */
    private static void tap(Activity activity, int list, String item) {
        // Any list other than the left one is treated as the right menu.
        boolean left = list == R.id.expandableListViewLeftMenu;
        openDrawer(activity, left ? R.id.menuLeft : R.id.menuRight, left ? Gravity.START : Gravity.END);
        ExpandableListView view = activity.findViewById(list);
        // The first group whose name equals the item is used.
        int group = items(activity, list).indexOf(item);
        assertTrue(item + " is not in the menu", group >= 0);
        // The group index becomes a flat position because expanded children above it shift the
        // rows; for example, group 3 below an expanded group 1 with two children sits at flat
        // position 5.
        view.performItemClick(null, view.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
    }

    private static void openDrawer(Activity activity, int icon, int gravity) {
        // Settling first means a drawer still sliding from an earlier step is not read as closed.
        settle(activity);
        // The icon is clicked only when the drawer is closed, so an already open drawer is left as
        // it is.
        if (!((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(gravity)) {
            activity.findViewById(icon).performClick();
            settle(activity);
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(gravity));
    }

    /** Draws the screen frame by frame for a second: a drawer slides only while it is drawn. */
    private static void settle(Activity activity) {
        // The off-screen 480x800 bitmap is only a target for drawing, and nothing reads its
        // pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the clock 960 ms in all, and the drawer's slide must finish
        // within that.
        for (int frame = 0; frame < 60; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
