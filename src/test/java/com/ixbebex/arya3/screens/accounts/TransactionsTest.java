/*
 * Robolectric journeys that log in with seeded users, open an account's transaction list, and
 * check its details, layouts, filters, search, transaction details and check images. The helpers
 * read the screen only through the view tree: all collects shown views by id, texts collects the
 * trimmed text of shown TextViews, and rows joins each row's texts with single spaces, so the
 * tests compare whole rows as plain strings. Each navigation helper taps a view, takes the
 * activity the tap started, and waits until the list has rows or the empty-state text shows, so it
 * returns a settled screen. Expected dates come from day(n), counted back from today.
 */
package com.ixbebex.arya3.screens.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Account transactions of jdoe01 (seed): the list and its layouts, filters, search, details and check images. */
public class TransactionsTest extends Journey {

    /** Taps the account's card on the overview, as a person does, and returns the transactions screen's controller. */
    static ActivityController<AccountTransactionsActivity> openAccount(AccountsActivity overview, String accountNo) {
        // The lookahead replaces every character that has at least four more after it, so only the
        // last four digits stay: "1000000001" becomes "XXXXXX0001", which is what the card shows.
        String masked = accountNo.replaceAll(".(?=....)", "X");
        // The lambda can only capture effectively final locals, so the one-slot array carries the
        // matching card out of it.
        View[] card = new View[1];
        idleUntil(() -> {
            for (View v : all(overview.getWindow().getDecorView(), R.id.savingsHorizontalLinearLayout)) {
                // A card that doesn't match keeps the earlier pick, so if several match, the last
                // one in tree order wins.
                card[0] = masked.equals(text(v, R.id.txtViewAccountNumber)) ? v : card[0];
            }
            return card[0] != null;
        });
        card[0].performClick();
        Intent[] started = new Intent[1];
        // The started intent is stored inside the polling condition because the tap may start the
        // activity only after the looper runs.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Robolectric does not launch the started activity on its own, so it is built from the
        // captured intent and setup() runs create, start and resume.
        ActivityController<AccountTransactionsActivity> screen = Robolectric.buildActivity(AccountTransactionsActivity.class, started[0]).setup();
        idleUntil(() -> rows(screen.get()).size() > 0 || shown(screen.get(), R.id.txtNoTransactionsFound));
        return screen;
    }

    /**
     * The jdoe01 checking account, opened from the overview card ending 0001.
     */
    static ActivityController<AccountTransactionsActivity> checking() {
        return openAccount(loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class), "1000000001");
    }

    /** Logs in as the credit-union member leo.cu2 (seed) and taps the share draft on the overview, as a person does. */
    static AccountTransactionsActivity shareDraft() {
        // Clears the shared static account name so a value left by an earlier test in the same JVM
        // cannot carry into this one.
        Constants.accountName = null;
        RecyclerView shares = loggedIn("leo.cu2", "Drafts#2026", CUAccountOverView.class).findViewById(R.id.recyclerViewTotalInvestements);
        View[] row = new View[1];
        idleUntil(() -> {
            for (View v : all(shares, R.id.relativeLayoutInvestmentTitleandAmount)) {
                row[0] = "Share draft".equals(text(v, R.id.textViewInvestmentTitle)) ? v : row[0];
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Here the next activity comes from Journey's next, not from building it from an intent as
        // openAccount does.
        AccountTransactionsActivity screen = next(AccountTransactionsActivity.class);
        idleUntil(() -> rows(screen).size() > 0 || shown(screen, R.id.txtNoTransactionsFound));
        return screen;
    }

    /**
     * Depth-first pre-order walk, so matches come back in screen order. A view counts only if
     * isShown, which also needs every ancestor visible. No match gives an empty list.
     */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The texts shown under the view, in screen order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            // Only the ends are trimmed. Spaces inside a text stay, which is why rows hold strings
            // such as "Balance   2450.75".
            found.add(((TextView) root).getText().toString().trim());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity screen, int id) {
        // Throws NullPointerException if the activity has no view with the id.
        return screen.findViewById(id).isShown();
    }

    /** The transaction rows shown, each as its texts joined by spaces. */
    static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        for (View row : all(screen.getWindow().getDecorView(), R.id.linearLayoutEntireItem)) {
            rows.add(String.join(" ", texts(row)));
        }
        return rows;
    }

    /**
     * Matches by substring and returns the first row in tree order. "Check 102" would also match a
     * row containing "Check 1020".
     */
    static View row(Activity screen, String containing) {
        for (View row : all(screen.getWindow().getDecorView(), R.id.linearLayoutEntireItem)) {
            if (String.join(" ", texts(row)).contains(containing)) {
                return row;
            }
        }
        // The message lists every shown row, so a failure shows what was actually on screen.
        throw new AssertionError("no row with " + containing + " in " + rows(screen));
    }

    /** The card of the account's details list that has the label. */
    private static View detail(View root, String label) {
        for (View v : all(root, R.id.label_name)) {
            if (((TextView) v).getText().toString().equals(label)) {
                // The label's parent is the card that holds it with its value and buttons, so
                // callers can reach siblings such as the show/hide and disclosure views.
                return (View) v.getParent();
            }
        }
        throw new AssertionError("no detail " + label + " in " + texts(root));
    }

    private static String day(int daysAgo) {
        // day(0) is today in the default zone, with leading zeros, the same shape as the list's
        // date headers.
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    @Test
    public void checkingAccountShowsItsDetailsAndTheLastTwoMonthsByDate() {
        AccountTransactionsActivity screen = checking().get();
        View root = screen.getWindow().getDecorView();
        // containsAll ignores order and extra texts, so this only proves these texts appear
        // somewhere on the screen.
        assertTrue(texts(root).containsAll(List.of("ACTIVITY", "STATEMENTS", "Everyday", "XXXXXX0001", "2,450.75",
                "Owner", "John Doe", "Overdraft Limit", "500.00", "Product Name", "Personal Checking")));
        assertTrue(text(root, R.id.txtDateRangeTransHistory).endsWith(" to " + day(0)));

        View number = detail(root, "Account Number");
        // The full number is hidden at first. Tapping show reveals "1000000001", and the same
        // button then reads HIDE.
        assertFalse(number.findViewById(R.id.details).isShown());
        number.findViewById(R.id.txtViewCheckingAccNoHideShow).performClick();
        assertEquals("1000000001", text(number, R.id.details));
        assertTrue(number.findViewById(R.id.details).isShown());
        assertEquals("HIDE", text(number, R.id.txtViewCheckingAccNoHideShow));

        // View details adds fields such as Interest Paid YTD, and view less removes them. Both
        // changes are waited for, not asserted at once.
        screen.findViewById(R.id.txt_viewDetails).performClick();
        idleUntil(() -> texts(root).contains("Interest Paid YTD"));
        assertTrue(texts(root).contains("Last Statement Date"));
        screen.findViewById(R.id.txt_viewDetailsLess).performClick();
        idleUntil(() -> !texts(root).contains("Interest Paid YTD"));

        detail(root, "Overdraft Limit").findViewById(R.id.tvDisclosure).performClick();
        assertEquals(screen.getString(R.string.overdraftlimit_message), dialogMessage());

        // grouped by day, newest first, in the login's Standard layout; the range is two months: check 101 (80 days ago) is out
        List<String> dates = texts(screen.findViewById(R.id.recyclerViewTransactionHistory));
        // The regex keeps only date-shaped texts, dropping amounts and names. The first six
        // headers are 2, 5, 12, 20, 34 and 41 days ago.
        assertEquals(List.of(day(2), day(5), day(12), day(20), day(34), day(41)),
                dates.stream().filter(t -> t.matches("\\d\\d/\\d\\d/\\d{4}")).limit(6).collect(Collectors.toList()));
        // Each row shows the balance after its transaction, so going down the list you add back
        // debits and subtract credits: 2450.75+4.75=2455.50, +250.00=2705.50, +300.00=3005.50,
        // +132.18=3137.68, and 3137.68-2100.00=1037.68.
        assertEquals(List.of("Coffee shop 4.75 Balance   2450.75", "Transfer to savings 250.00 Balance   2455.50",
                "Check 103 300.00 Balance   2705.50", "Grocery store 132.18 Balance   3005.50",
                "Payroll deposit 2100.00 Balance   3137.68", "Check 102 45.20 Balance   1037.68"), rows(screen).subList(0, 6));
        assertFalse(dates.contains(day(80)));
    }

    @Test
    public void chosenLayoutIsSavedAndShown() {
        ActivityController<AccountTransactionsActivity> screen = checking();
        // Opens the layout chooser. The transactions screen stays in the back stack and later
        // shows the chosen layout.
        screen.get().findViewById(R.id.infoTransactionLayout).performClick();
        TransactionModelViewActivity layouts = next(TransactionModelViewActivity.class);
        // Moves the transactions screen through pause and stop, as when the chooser covers it. The
        // restart after the choice makes it load again in the new layout.
        screen.pause().stop();
        // Calls the chooser's handler directly, with no view, as if the Detailed option had been
        // tapped.
        layouts.selectDetailedconversationView(null);
        idleUntil(layouts::isFinishing);
        screen.restart().start().resume();
        // The Detailed layout adds the card detail ("Card *4412") to the row text, which the
        // Standard layout leaves out.
        idleUntil(() -> rows(screen.get()).contains("Grocery store Card *4412 132.18 Balance   3005.50"));
        assertTrue(screen.get().findViewById(R.id.layout_detailedTransactionModalView).isShown());

        // Logging in again proves the choice was saved with the login, not only kept on the
        // screen.
        loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class);
        assertEquals("Detailed", LoginActivity.loginResponse.getResponseData().getTransactionViewType());
    }

    /** Taps Filters on the transactions screen, which hands over to the filters and closes. */
    private static FiltersActivity filters(AccountTransactionsActivity screen) {
        // Opening filters finishes the transactions screen, so search later starts a fresh one.
        screen.findViewById(R.id.btnFiltersActivityFragment).performClick();
        FiltersActivity filters = next(FiltersActivity.class);
        assertTrue(screen.isFinishing());
        return filters;
    }

    /** Picks the day in the date field's picker. */
    private static DatePickerDialog pick(FiltersActivity filters, int field, LocalDate day) {
        filters.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, while LocalDate months start at one, hence the -1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set listener queued by the OK tap, so the field shows the date before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static AccountTransactionsActivity search(FiltersActivity filters) {
        filters.findViewById(R.id.btnFilterAccTransSearch).performClick();
        AccountTransactionsActivity filtered = next(AccountTransactionsActivity.class);
        idleUntil(() -> rows(filtered).size() > 0 || shown(filtered, R.id.txtNoTransactionsFound));
        return filtered;
    }

    @Test
    public void filterByDatesAndCheckNumbersThenRemoveIt() {
        FiltersActivity filters = filters(checking().get());
        // The To date starts at today.
        assertEquals(day(0), text(filters.getWindow().getDecorView(), R.id.editTextFilterToDate));
        // Cancel clears both dates. Tapping To with no From date then only shows a toast.
        filters.findViewById(R.id.btnFilterAccTransCancel).performClick();
        filters.findViewById(R.id.editTextFilterToDate).performClick();
        assertEquals("Please Select From Date", ShadowToast.getTextOfLatestToast());

        // Goes back 45 days, then to the first of that month, so From falls between 45 and 75 days
        // ago.
        LocalDate from = LocalDate.now().minusDays(45).withDayOfMonth(1);
        pick(filters, R.id.editTextFilterFromDate, from);
        // The filter field shows M/d/yyyy without leading zeros, unlike the MM/dd/yyyy list
        // headers.
        assertEquals(from.format(DateTimeFormatter.ofPattern("M/d/yyyy")), text(filters.getWindow().getDecorView(), R.id.editTextFilterFromDate));
        DatePickerDialog to = pick(filters, R.id.editTextFilterToDate, LocalDate.now().minusDays(20));
        // The To picker cannot go before the chosen From date. Its minimum is epoch millis, turned
        // back into a local date in the system zone.
        assertEquals(from, Instant.ofEpochMilli(to.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        type(filters, R.id.editTextFilterFromCheck, "101");
        type(filters, R.id.editTextFilterToCheck, "103");

        AccountTransactionsActivity filtered = search(filters);
        // Only check 102 (41 days ago) fits. Check 101 (80 days) is older than From, and check 103
        // (12 days) is newer than To (20 days).
        assertEquals(List.of("Check 102 45.20 Balance   1037.68"), rows(filtered));
        assertEquals("Displaying filtered transactions", text(filtered.getWindow().getDecorView(), R.id.txtDisplayTransInfoText));

        // Removing filters reloads the unfiltered list and hides the remove link.
        filtered.findViewById(R.id.txtRemoveFilters).performClick();
        idleUntil(() -> rows(filtered).contains("Coffee shop 4.75 Balance   2450.75"));
        assertFalse(shown(filtered, R.id.txtRemoveFilters));
    }

    @Test
    public void emptyFilterShowsAllAndAnInvertedAmountRangeNone() {
        FiltersActivity filters = filters(checking().get());
        // With the default dates cleared, the search has no criteria and returns all 10 loaded
        // transactions.
        filters.findViewById(R.id.btnFilterAccTransCancel).performClick();
        AccountTransactionsActivity unfiltered = search(filters);
        assertEquals(10, rows(unfiltered).size());

        filters = filters(unfiltered);
        // The amount fields read typed digits as cents: "40000" shows as 400.00 and "4000" as
        // 40.00. From is above To, so nothing can match.
        type(filters, R.id.editTextFilterFromAmount, "40000");
        type(filters, R.id.editTextFilterToAmount, "4000");
        assertEquals("400.00", text(filters.getWindow().getDecorView(), R.id.editTextFilterFromAmount));
        AccountTransactionsActivity none = search(filters);
        assertTrue(rows(none).isEmpty());
        assertTrue(shown(none, R.id.txtNoTransactionsFound));

        filters = filters(none);
        // The slide-down button closes filters without searching.
        filters.findViewById(R.id.filtersSlideDownImageButton).performClick();
        assertTrue(filters.isFinishing());
    }

    @Test
    public void creditUnionAccountShowsItsNameAndFiltersByAmount() {
        AccountTransactionsActivity screen = shareDraft();
        assertEquals("Share draft", text(screen.getWindow().getDecorView(), R.id.txtViewAccName));
        FiltersActivity filters = filters(screen);
        // 4000 and 7000 become 40.00 to 70.00, which keeps the 63.20 and 48.50 rows.
        type(filters, R.id.editTextFilterFromAmount, "4000");
        type(filters, R.id.editTextFilterToAmount, "7000");
        AccountTransactionsActivity filtered = search(filters);
        assertEquals(List.of("Grocery store 63.20 Balance   1840.60", "Draft 48.50 Balance   1903.80"), rows(filtered));
        // The rebuilt screen still shows the credit-union account's name.
        assertEquals("Share draft", text(filtered.getWindow().getDecorView(), R.id.txtViewAccName));
    }

    @Test
    public void searchFiltersTheLoadedTransactionsAndAHitOpensItsDetails() {
        checking().get().findViewById(R.id.btnSearchTransactionsActivityFragment).performClick();
        SearchTransactionsActivity search = next(SearchTransactionsActivity.class);
        // Search is case-insensitive: "check" finds both checks.
        type(search, R.id.editTextSearchTransactionsActivity, "check");
        idleUntil(() -> rows(search).equals(List.of("Check 103 300.00 Balance   2705.50", "Check 102 45.20 Balance   1037.68")));
        type(search, R.id.editTextSearchTransactionsActivity, "zzz");
        idleUntil(() -> shown(search, R.id.textViewNoTransactionsFoundSearchTransactionsActivity));
        // "Card" finds rows by their card detail, though the Standard layout doesn't show it, so
        // search looks at more fields than the row text.
        type(search, R.id.editTextSearchTransactionsActivity, "Card");
        idleUntil(() -> rows(search).equals(List.of("Coffee shop 4.75 Balance   2450.75", "Grocery store 132.18 Balance   3005.50")));
        row(search, "Grocery store").performClick();
        TransactionDetailsActivity details = next(TransactionDetailsActivity.class);
        // The detail screen shows the card detail and the date 20 days ago.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of("Grocery store", "132.18", day(20), "Card *4412")));
    }

    @Test
    public void paperItemDetailsShowTheCheckImages() {
        AccountTransactionsActivity screen = checking().get();
        row(screen, "Check 102").performClick();
        TransactionDetailsActivity details = next(TransactionDetailsActivity.class);
        // A paper check's details include its number and the payer's name.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of("Check", "45.20", day(41), "102", "John Doe")));
        details.findViewById(R.id.textViewViewImages).performClick();
        TransactionDetailsViewImagesCheck images = next(TransactionDetailsViewImagesCheck.class);
        ViewPager pager = images.findViewById(R.id.viewPagerViewImagesCheck);
        // The pager's adapter is set only once the images load, so the test waits for it before
        // counting pages.
        idleUntil(() -> pager.getAdapter() != null);
        // Two pages, front and back, and the first page holds a decoded bitmap.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Front/Back", text(pager.getChildAt(0), R.id.textViewfrontOfCheckTransactionDetailsCheckPreview));
        assertNotNull(((BitmapDrawable) ((ImageView) pager.getChildAt(0)
                .findViewById(R.id.imageViewTransactionDetailsCheckPreview)).getDrawable()).getBitmap());
    }

    @Test
    public void creditUnionDraftDetailsShowItsImages() {
        row(shareDraft(), "Draft 48.50").performClick();
        next(TransactionDetailsActivity.class).findViewById(R.id.textViewViewImages).performClick();
        ViewPager pager = next(TransactionDetailsViewImagesCheck.class).findViewById(R.id.viewPagerViewImagesCheck);
        idleUntil(() -> pager.getAdapter() != null);
        // The credit-union draft's images also load as two pages.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void loanPaymentShowsPrincipalAndInterestAndTheLoanHasNoStatements() {
        // Account 1000000004 is the seeded loan. Its screen has no STATEMENTS tab.
        AccountTransactionsActivity loan = openAccount(loggedIn("jdoe01", "Passw0rd!", AccountsActivity.class), "1000000004").get();
        assertFalse(texts(loan.getWindow().getDecorView()).contains("STATEMENTS"));
        row(loan, "Loan payment").performClick();
        TransactionDetailsActivity details = next(TransactionDetailsActivity.class);
        // A loan payment splits into principal and interest. Their labels and amounts come from
        // four separate views.
        assertEquals(List.of("Principal", "Interest", "353.84", "71.16"), List.of(text(details.getWindow().getDecorView(), R.id.txtLoanPrincipalLabel),
                text(details.getWindow().getDecorView(), R.id.textViewLoanInterestLabel), text(details.getWindow().getDecorView(), R.id.txtLoanPrincipalAmount),
                text(details.getWindow().getDecorView(), R.id.txtLoanInterestAmount)));
        // Loan payments have no check images, so the view-images section is hidden.
        assertFalse(shown(details, R.id.linearLayoutViewImages));
    }
}
