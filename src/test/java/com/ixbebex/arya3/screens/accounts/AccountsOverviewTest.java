/*
 * Runs journeys over the accounts screens against the in-process bank server. Each test logs in
 * through Journey and waits for a list to load, then clicks views and checks the texts, dialogs
 * and started intents that follow. The private helpers flatten what a view tree shows into a list
 * of strings, find a row by its text, and poll the main looper until the screen matches, so every
 * check tolerates asynchronous loading. Some tests clear static fields first, since statics can
 * carry values from one test into the next.
 */
package com.ixbebex.arya3.screens.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTransferRecipientsData;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.user.MPINSetupActivity;
import com.ixbebex.arya3.screens.user.PasswordSetupActivity;
import com.ixbebex.arya3.utils.StaticAccountRecipientsList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The accounts overview, its search and favourites, the payments calendar, the credit-union overview. */
public class AccountsOverviewTest extends Journey {

    /** The texts a view tree shows, in order. */
    private static List<String> texts(View v) {
        // Walks the tree depth first, each parent before its children and the children in index
        // order. A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with its whole
        // subtree, and an empty TextView adds nothing.
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            // The instanceof test in the loop condition ends the loop at once for a plain view, so
            // only ViewGroups recurse.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list's row that shows the text, once the list shows it. */
    private static View row(RecyclerView list, String text) {
        // Matching uses List.contains, so it is whole-text equality: "CD" finds a row showing
        // exactly CD, not one showing "CDs".
        idleUntil(() -> texts(list).contains(text));
        // Rows are the list's direct children, and the first one whose subtree shows the text is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Reached only if the list stopped showing the text between the wait and the scan.
        throw new AssertionError(text);
    }

    /** The intent of the activity the app started next, without starting it (other issues own those screens). */
    private static Intent started(Class<?> expected) {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] intent = new Intent[1];
        // Each poll takes the next queued start request, so an intent read here is consumed and a
        // later call sees the one after it. Unlike Journey.next, the activity itself is never
        // built.
        idleUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Waits until the view tree shows just these texts. */
    private static void shows(View v, String... expected) {
        try {
            idleUntil(() -> texts(v).equals(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            // On timeout the equality is asserted again, so a failure shows the expected and
            // actual text lists instead of a bare timed-out error.
            assertEquals(Arrays.asList(expected), texts(v));
        }
    }

    /** The alert shown (not the progress dialogs shown after it). */
    private static AlertDialog alert(String message) {
        AlertDialog[] shown = new AlertDialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // ProgressDialog is itself an AlertDialog, hence the second check. The loop keeps
                // overwriting, so the last showing alert in shown order is taken.
                if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                    shown[0] = (AlertDialog) d;
                }
            }
            // The holder is never cleared, so the wait ends on the first poll that finds any
            // alert.
            return shown[0] != null;
        });
        // Fails at once if that alert carries another message; it does not keep waiting for the
        // expected one.
        assertEquals(message, ((TextView) shown[0].findViewById(android.R.id.message)).getText().toString());
        return shown[0];
    }

    private static AccountsActivity overview() {
        // Waits for the Rainy day row after login, so callers get a screen whose account list has
        // loaded.
        AccountsActivity a = loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        row(a.findViewById(R.id.recyclerViewFavoriteAccounts), "Rainy day");
        return a;
    }

    @Test
    public void bankCustomerOverview() {
        AccountsActivity a = overview();
        RecyclerView list = a.findViewById(R.id.recyclerViewFavoriteAccounts);
        // Sections read in the order shown: Favorites, then deposits, then loans. Amounts use US
        // grouping with two decimals, and the CD and loan rows show no Options text.
        shows(list, "Favorites", "Rainy day", "XXXXXX0002", "10,250.00", "Current Balance", "Options",
                "Deposit Accounts", "Everyday", "XXXXXX0001", "2,450.75", "Current Balance", "Options",
                "CD", "XXXXXX0003", "5,000.00", "Current Balance",
                "Loan Accounts", "INSTALLMENT_LOAN", "XXXXXX0004", "14,320.55", "Current Balance");
        // The deposit total adds the three deposit balances in the list, 10,250.00 + 2,450.75 +
        // 5,000.00 = 17,700.75, while the loan total is the one loan's balance.
        shows(a.findViewById(R.id.linearLayoutTotalBalancesAccountsActivity), "Deposits", "17,700.75", "Loans", "14,320.55");
        // After login the static Constants.MobileNumber holds the customer's mobile number.
        assertEquals("5551234567", Constants.MobileNumber);

        // The favourites header toggles the list: the first click hides it and the second shows it
        // again.
        a.findViewById(R.id.layoutFavourites).performClick();
        assertEquals(View.GONE, list.getVisibility());
        a.findViewById(R.id.layoutFavourites).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        View everyday = row(list, "Everyday");
        // Options swaps the row's balance block for a grid of actions, here only Account Transfer;
        // the row's back button swaps them back.
        everyday.findViewById(R.id.options).performClick();
        RecyclerView grid = everyday.findViewById(R.id.recyclerViewAccountsButtonCard);
        shows(grid, "Account Transfer");
        assertEquals(View.GONE, everyday.findViewById(R.id.savings_linearLayout).getVisibility());
        everyday.findViewById(R.id.backButton).performClick();
        assertEquals(View.VISIBLE, everyday.findViewById(R.id.savings_linearLayout).getVisibility());

        // The ideas pager and the payments calendar share one place on screen. The calendar button
        // shows the calendar and hides the ideas, and the ideas button does the reverse.
        View ideas = a.findViewById(R.id.viewPagerLinearLayout), calendar = a.findViewById(R.id.horizontalCalendarRelativeLayout);
        assertTrue(ideas.isShown());
        assertEquals(5, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        a.findViewById(R.id.calendarViewButtonLinearLayout).performClick();
        assertTrue(calendar.isShown());
        assertFalse(ideas.isShown());
        ViewGroup days = (ViewGroup) ((ViewGroup) a.findViewById(R.id.payment_dues_horizontalcalendar)).getChildAt(0);
        // The horizontal calendar's first child holds 29 day cells. Clicking the cell at index 16
        // loads that day's payment events into the calendar list, each prefixed with a bullet.
        assertEquals(29, days.getChildCount());
        days.getChildAt(16).performClick();
        RecyclerView events = a.findViewById(R.id.recyclerViewCalendar);
        idleUntil(() -> events.isShown() && texts(events).contains("\u25CF Spectrum *2313 for 149.99"));
        a.findViewById(R.id.ideasButtonLinearLayout).performClick();
        assertTrue(ideas.isShown());
        assertFalse(calendar.isShown());
    }

    @Test
    public void indianCustomerIsOfferedTheMpinAndSeesTransactionAndShareAccounts() {
        AccountsActivity a = loggedIn("raj.kumar1", "Mumbai@2024", AccountsActivity.class);
        // For this customer the M-PIN offer appears after login and stays open while the list is
        // checked, until its positive button is clicked below.
        AlertDialog offer = alert("You may log into device with the M-PIN instead of entering your User ID and Password.");
        RecyclerView list = a.findViewById(R.id.recyclerViewFavoriteAccounts);
        // Indian grouping keeps the last three digits and then groups in pairs, so 154320.50 reads
        // 1,54,320.50. These rows label balances Available or Outstanding, and a Share Accounts
        // section appears.
        shows(list, "Transaction Accounts", "SB", "XXXXXX0001", "1,54,320.50", "Available Balance", "Options",
                "CR", "XXXXXX0002", "4,12,000.00", "Available Balance", "Options",
                "Deposit Accounts", "FD", "XXXXXX0006", "2,00,000.00", "Current Balance",
                "Loan Accounts", "LN", "XXXXXX0003", "24,50,000.00", "Outstanding Balance",
                "OD", "XXXXXX0004", "35,000.00", "Outstanding Balance",
                "Share Accounts", "SH", "XXXXXX0005", "5,000.00", "Current Balance");
        // Deposits sum the transaction and deposit rows, 1,54,320.50 + 4,12,000.00 + 2,00,000.00 =
        // 7,66,320.50. Loans add 24,50,000.00 and 35,000.00 to 24,85,000.00, and Shares hold the
        // one share account.
        shows(a.findViewById(R.id.linearLayoutTotalBalancesAccountsActivity),
                "Deposits", "7,66,320.50", "Loans", "24,85,000.00", "Shares", "5,000.00");
        // For this customer the reorder button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btnReorderAccounts).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer starts M-PIN setup with fromAccountsActivity set; started only
        // checks the intent and never opens that screen.
        assertTrue(started(MPINSetupActivity.class).getBooleanExtra("fromAccountsActivity", false));
    }

    @Test
    public void passwordAboutToExpireIsPromptedForAChange() {
        loggedIn("pat.soon1", "Expiring#1", AccountsActivity.class);
        // The negative button of the expiry alert is the one that leads to the password change.
        // The message is matched exactly as the app words it.
        alert("Your password has expire 5 days.You must change your password to continue.")
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(started(PasswordSetupActivity.class).getBooleanExtra("fromAccountsActivity", false));
    }

    @Test
    public void openAnAccount() {
        AccountsActivity a = overview();
        // Tapping the CD row's balance area opens its details. The extras carry the account
        // number, category, type, product name and term, plus the maturity amount as a plain
        // 5203.50 with no grouping.
        row(a.findViewById(R.id.recyclerViewFavoriteAccounts), "CD").findViewById(R.id.savingsHorizontalLinearLayout).performClick();
        Intent details = started(AccountTransactionsActivity.class);
        assertEquals("1000000003", details.getStringExtra("accNo"));
        assertEquals("CD", details.getStringExtra("accCategory"));
        assertEquals("CD", details.getStringExtra("accType"));
        assertEquals("Certificate of Deposit", details.getStringExtra("productName"));
        assertEquals("12 months", details.getStringExtra("term"));
        assertEquals("5203.50", details.getStringExtra("maturityAmount"));
        assertEquals(10, details.getIntExtra("from", 0));
    }

    @Test
    public void searchAccounts() {
        AccountsActivity a = overview();
        // The search screen is opened for real through next, so its list is live.
        a.findViewById(R.id.searchAccountsButton).performClick();
        SearchAccountsActivity search = next(SearchAccountsActivity.class);
        RecyclerView hits = search.findViewById(R.id.recyclerViewsearchAccounts);
        EditText field = search.findViewById(R.id.editTextSearchAccounts);
        // Case is ignored: lowercase rainy yields the Rainy day row, and shows requires that it be
        // the only one.
        field.setText("rainy");
        shows(hits, "Rainy day", "XXXXXX0002", "10,250.00", "Current Balance", "Options");
        // The last account digits find the loan row; row only checks that the row is present.
        field.setText("0004");
        row(hits, "INSTALLMENT_LOAN");
        // The plain amount 5000.00 finds the CD row, which shows it grouped as 5,000.00.
        field.setText("5000.00");
        shows(hits, "CD", "XXXXXX0003", "5,000.00", "Current Balance");
        field.setText("no such account");
        // With no match, the no-matches text shows and the result list hides.
        idleUntil(() -> search.findViewById(R.id.noMatchesFoundTextview).isShown() && !hits.isShown());
        // Cancel empties the field, which brings back unfiltered rows such as the loan and
        // Everyday.
        search.findViewById(R.id.cancelButton).performClick();
        assertEquals("", field.getText().toString());
        row(hits, "INSTALLMENT_LOAN");
        row(hits, "Everyday").findViewById(R.id.savingsHorizontalLinearLayout).performClick();
        assertEquals("1000000001", started(AccountTransactionsActivity.class).getStringExtra("accNo"));
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        AccountsActivity a = overview();
        // The reorder button opens the favourites editor, where each row's add button moves the
        // account into or out of Favorites.
        a.findViewById(R.id.btnReorderAccounts).performClick();
        AccountsReorderActivity favourites = next(AccountsReorderActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recyclerViewReorderAccounts);
        row(list, "Everyday").findViewById(R.id.btnAddFavoriteAccountsReorder).performClick();
        // After adding, Everyday follows Rainy day under Favorites; subList(0, 5) looks only at
        // the top of the list.
        idleUntil(() -> texts(list).subList(0, 5).equals(Arrays.asList("Favorites", "Rainy day", "XXXXXX0002", "Everyday", "XXXXXX0001")));
        row(list, "Rainy day").findViewById(R.id.btnAddFavoriteAccountsReorder).performClick();
        // Removing Rainy day leaves Everyday alone in Favorites and puts Rainy day back under
        // Deposit Accounts.
        idleUntil(() -> texts(list).subList(0, 6).equals(Arrays.asList("Favorites", "Everyday", "XXXXXX0001", "Deposit Accounts", "Rainy day", "XXXXXX0002")));

        // Back from the editor starts a fresh accounts screen, whose list must reflect the new
        // favourites with Everyday's balance shown.
        favourites.onBackPressed();
        AccountsActivity again = next(AccountsActivity.class);
        RecyclerView accounts = again.findViewById(R.id.recyclerViewFavoriteAccounts);
        row(accounts, "Rainy day");
        assertEquals(Arrays.asList("Favorites", "Everyday", "XXXXXX0001", "2,450.75", "Current Balance", "Options",
                "Deposit Accounts", "Rainy day"), texts(accounts).subList(0, 8));
    }

    /** Ascending or descending order of a CU list as the rows' titles. */
    private static List<String> titles(RecyclerView list) {
        // Waits until every adapter item has a laid-out child and no layout is pending, so the
        // titles come from the finished sort. This holds only while the whole list fits on screen,
        // since off-screen items never become children.
        idleUntil(() -> list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0 && !list.isLayoutRequested());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewInvestmentTitle)).getText().toString());
        }
        return out;
    }

    @Test
    public void creditUnionOverviewSortsAndOpensAnAccount() {
        // These statics are cleared so that values left by an earlier test cannot replace this
        // member's data.
        AccountsAdapter.accountInquiry = null;
        Constants.accountTypeNew = null;
        AccountsUtil.customerAccounts = null;
        CUAccountOverView cu = loggedIn("mary.cu1", "Credit#2024", CUAccountOverView.class);
        RecyclerView investments = cu.findViewById(R.id.recyclerViewTotalInvestements);
        RecyclerView loans = cu.findViewById(R.id.recyclerViewTotalLoans);
        row(investments, "Money market");
        // The investment total 8,000.00 + 3,150.25 = 11,150.25 and the YTD interest 120.40 + 18.75
        // = 139.15 each sum the two investment rows.
        assertEquals("11,150.25", ((TextView) cu.findViewById(R.id.textViewTotalInvestmentsNumberInvestments)).getText().toString());
        assertEquals("139.15", ((TextView) cu.findViewById(R.id.textViewYTDInterestPaidAmountInvestments)).getText().toString());
        // The loan total shows without decimals here, unlike the 6,200.00 on the loan's details
        // screen.
        assertEquals("6,200", ((TextView) cu.findViewById(R.id.textViewTotalLoansNumber)).getText().toString());
        shows(investments, "Share certificate", "8,000.00", "Money market", "3,150.25");

        // The YTD interest button switches the amounts shown from balances to interest, and each
        // Descending press flips the current order.
        cu.findViewById(R.id.buttonYTDInterestInvestments).performClick();
        shows(investments, "Share certificate", "120.40", "Money market", "18.75");
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        shows(investments, "Money market", "18.75", "Share certificate", "120.40");
        cu.findViewById(R.id.buttonAccountOpenDateInvestments).performClick();
        // The open-date order is read rather than spelled out, and the next Descending press must
        // give exactly its reverse.
        List<String> byOpenDate = titles(investments);
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        List<String> reversed = new ArrayList<>(titles(investments));
        java.util.Collections.reverse(reversed);
        assertEquals(byOpenDate, reversed);

        // Tapping the loan's title-and-amount area opens its details and leaves that account's
        // inquiry in the static AccountsAdapter.accountInquiry.
        row(loans, "Auto loan").findViewById(R.id.relativeLayoutInvestmentTitleandAmount).performClick();
        AccountTransactionsActivity details = next(AccountTransactionsActivity.class);
        assertEquals("2000000003", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountNo());
        assertEquals("6,200.00", ((TextView) details.findViewById(R.id.txtViewAvailableBalance)).getText().toString());
        // Waits until the transaction history shows the Loan payment row.
        row(details.findViewById(R.id.recyclerViewTransactionHistory), "Loan payment");
    }

    @Test
    public void creditUnionDateSortsOrderByDateAcrossAYearEnd() {
        CUAccountOverView cu = loggedIn("leo.cu2", "Drafts#2026", CUAccountOverView.class);
        RecyclerView investments = cu.findViewById(R.id.recyclerViewTotalInvestements);
        RecyclerView loans = cu.findViewById(R.id.recyclerViewTotalLoans);
        row(investments, "Share draft");
        // Open-date and payment-due sorts are checked against fixed orders, first as sorted and
        // then flipped by one Descending press, for each list separately.
        cu.findViewById(R.id.buttonAccountOpenDateInvestments).performClick();
        assertEquals(List.of("Share draft", "Regular share"), titles(investments));
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        assertEquals(List.of("Regular share", "Share draft"), titles(investments));
        cu.findViewById(R.id.buttonNewPaymentDueDateTotalLoans).performClick();
        assertEquals(List.of("Boat loan", "Signature loan"), titles(loans));
        cu.findViewById(R.id.buttonDescendingTotalLoans).performClick();
        assertEquals(List.of("Signature loan", "Boat loan"), titles(loans));
    }

    @Test
    public void creditUnionListsSortByFractionalRatesEachByItsOwnChoice() {
        CUAccountOverView cu = loggedIn("leo.cu2", "Drafts#2026", CUAccountOverView.class);
        RecyclerView investments = cu.findViewById(R.id.recyclerViewTotalInvestements);
        row(investments, "Share draft");
        // Sorting by interest rate and pressing Descending once puts Share draft first; a second
        // press reverses it.
        cu.findViewById(R.id.buttonInterestRateInvestments).performClick();
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        assertEquals(List.of("Share draft", "Regular share"), titles(investments));
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        assertEquals(List.of("Regular share", "Share draft"), titles(investments));
        // Each list keeps its own sort choice: after the loans switch to monthly payment, the
        // investments' Descending button still flips the interest-rate order.
        cu.findViewById(R.id.buttonMonthlyPaymentTotalLoans).performClick();
        cu.findViewById(R.id.buttonDescendingInvestments).performClick();
        assertEquals(List.of("Share draft", "Regular share"), titles(investments));
    }

    @Test
    public void recipientsSearchFiltersByName() {
        // The recipients search reads this static list, so it is emptied first and again at the
        // end so other tests never see these entries.
        StaticAccountRecipientsList.accountTransferRecipientsData.clear();
        for (String name : new String[] {"Anna Lee", "Bob Stone"}) {
            AccountTransferRecipientsData recipient = new AccountTransferRecipientsData();
            recipient.setBeneficiaryName(name);
            StaticAccountRecipientsList.accountTransferRecipientsData.add(recipient);
        }
        // Built directly, without logging in.
        SearchAccountsRecipientsActivity search = Robolectric.buildActivity(SearchAccountsRecipientsActivity.class).setup().get();
        EditText field = search.findViewById(R.id.editTextSearchAccountsRecipients);
        View none = search.findViewById(R.id.textViewNoAccountsFound);
        // A name matching no recipient shows the no-accounts text; uppercase STONE hides it again,
        // so the name match ignores case.
        field.setText("zed");
        idleUntil(none::isShown);
        field.setText("STONE");
        idleUntil(() -> !none.isShown());
        // Cancel empties the search field.
        search.findViewById(R.id.cancelButtonSearchAccountRecipients).performClick();
        assertEquals("", field.getText().toString());
        StaticAccountRecipientsList.accountTransferRecipientsData.clear();
    }
}
