/*
 * Checks the files reachable from an account's details screen: the transaction export, which needs
 * the storage permission and hands a request to DownloadManager, and the statements page, which
 * lists months and opens one through a PDF view intent. Each test reaches the screen through
 * helpers from TransactionsTest. It then fetches the address the app handed off straight from the
 * in-process bank server and checks the content. One test covers a credit-union account's export
 * and one a new account with no statements.
 */
package com.ixbebex.arya3.screens.accounts;

import static com.ixbebex.arya3.screens.accounts.TransactionsTest.all;
import static com.ixbebex.arya3.screens.accounts.TransactionsTest.checking;
import static com.ixbebex.arya3.screens.accounts.TransactionsTest.openAccount;
import static com.ixbebex.arya3.screens.accounts.TransactionsTest.shareDraft;
import static com.ixbebex.arya3.screens.accounts.TransactionsTest.shown;
import static com.ixbebex.arya3.screens.accounts.TransactionsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/** Files of jdoe01's checking account (seed): the transaction history exported, and the monthly statements. */
public class StatementsTest extends Journey {

    /** What the stand-in server serves at the address, as a person's browser or download would fetch it. */
    private static String fetch(Uri uri) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF content survives intact and
        // can be checked with startsWith.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    private static void grantStorage() {
        // Granted on the shadow application, so the app's permission check passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void exportAsksForStorageThenDownloadsTheFileAsked() throws IOException {
        AccountTransactionsActivity screen = checking().get();
        screen.findViewById(R.id.btnExportActivityFragment).performClick();
        // The export panel offers six formats; containsAll ignores their order and any other
        // texts.
        assertTrue(texts(screen.findViewById(R.id.relativeLayoutSlideUpExport)).containsAll(
                List.of("PDF", "Comma Separated", "Tab Separated", "Fixed Length", "Quicken", "QuickBooks")));
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);

        screen.findViewById(R.id.txtViewExportCommaSeperated).performClick();
        // Without the permission, the tap only requests it and nothing is queued with
        // DownloadManager.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadow.getRequestCount());

        grantStorage();
        // After the grant, the panel is opened again and the same format tapped. This time exactly
        // one download is queued and the panel closes.
        screen.findViewById(R.id.btnExportActivityFragment).performClick();
        screen.findViewById(R.id.txtViewExportCommaSeperated).performClick();
        idleUntil(() -> shadow.getRequestCount() == 1);
        assertFalse(shown(screen, R.id.relativeLayoutSlideUpExport));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        // The title is Transactions_, then the account number, then today's ISO date, so the
        // expected value follows the clock.
        assertEquals("Transactions_1000000001_" + LocalDate.now() + ".csv", request.getTitle().toString());
        String csv = fetch(request.getUri());
        // Every field is quoted and lines end with CRLF. In the check row Credit is empty and the
        // balance after it follows, and no #101 row is exported.
        assertTrue(csv, csv.startsWith("\"Date\",\"Description\",\"Reference\",\"Check\",\"Debit\",\"Credit\",\"Balance\"\r\n"));
        assertTrue(csv, csv.contains("\"Check\",\"Check #103\",\"103\",\"300.00\",\"\",\"2705.50\""));
        assertFalse(csv, csv.contains("#101"));
    }

    @Test
    public void creditUnionMemberExportsItsOwnItems() throws IOException {
        // Cleared so that a customer inquiry left in the static by an earlier test cannot replace
        // this member's data.
        AccountsActivity.customerInquiry = null;
        // Granting first means the single tap below queues the download without a permission
        // prompt.
        grantStorage();
        AccountTransactionsActivity screen = shareDraft();
        screen.findViewById(R.id.btnExportActivityFragment).performClick();
        screen.findViewById(R.id.txtViewExportCommaSeperated).performClick();
        ShadowDownloadManager shadow = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        idleUntil(() -> shadow.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        assertEquals("Transactions_2100000001_" + LocalDate.now() + ".csv", request.getTitle().toString());
        String csv = fetch(request.getUri());
        assertTrue(csv, csv.contains("\"Draft\",\"Draft #502\",\"502\",\"48.50\",\"\",\"1903.80\""));
    }

    @Test
    public void statementsListMonthsByYearAndOpenTheMonthAsPdf() throws IOException {
        AccountTransactionsActivity screen = checking().get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The statements list must start with the previous month's year heading, then its month
        // name in US English full form.
        YearMonth last = YearMonth.now().minusMonths(1);
        String month = last.getMonth().getDisplayName(TextStyle.FULL, Locale.US);
        idleUntil(() -> texts(screen.findViewById(R.id.downloadStatementsRecyclerView)).contains(month));
        List<String> listed = texts(screen.findViewById(R.id.downloadStatementsRecyclerView));
        assertEquals(List.of(String.valueOf(last.getYear()), month), listed.subList(0, 2));

        grantStorage();
        // Taps the first download link in the window; the period check below confirms it belongs
        // to the previous month.
        all(screen.getWindow().getDecorView(), R.id.txt_downloadStatement).get(0).performClick();
        Intent[] view = new Intent[1];
        // The statement opens through an ACTION_VIEW intent with the PDF type rather than a
        // DownloadManager request, and its data address is fetched from the server.
        idleUntil(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        String pdf = fetch(view[0].getData());
        DateTimeFormatter us = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        assertTrue(pdf.startsWith("%PDF-"));
        // The period runs from the first to the last day of that month, written as MM/dd/yyyy.
        assertTrue(pdf, pdf.contains("Period " + last.atDay(1).format(us) + " - " + last.atEndOfMonth().format(us)));
    }

    @Test
    public void newAccountSaysStatementsAreNotAvailableAndCloses() {
        // This new customer's account has no statements, so switching to the statements page shows
        // an alert saying so.
        AccountTransactionsActivity screen = openAccount(loggedIn("ana.fresh1", "Fresh#2024", AccountsActivity.class), "9000000001").get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString().equals("Statements not available"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the alert's positive button finishes the details screen.
        idleUntil(screen::isFinishing);
    }
}
