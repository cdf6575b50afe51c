/*
 * Robolectric journey tests that drive the positive-pay screens as a customer, who comes in from
 * the side menu, and as a bank employee, who comes in through an OTP screen. Each test builds its
 * path from private helpers: customerInPositivePay feeds chequeInput, and employeeOtpScreen feeds
 * employeeInPositivePay. From there the tests click views, hand activity results back by hand, and
 * read dialogs, toasts, the download manager and the outbox. State shared across screens lives in
 * static fields such as AccountsActivity.customerInquiry, LoginActivity.positivePayLoginResponse
 * and Constants.account_number, which the tests check directly.
 */
package com.ixbebex.arya3.screens.positivePay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.Journey;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.MenuModel;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.sidemenu.NavigationActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Inherits from Journey the login, typing, waiting, next-activity, outbox and dialog helpers that
 * every test here relies on.
 */
public class PositivePayTest extends Journey {

    /**
     * A customer's main screen hides the issued-file import button, while an employee's shows it,
     * and both see the same two account numbers.
     */
    @Test
    public void customerReachesPositivePayFromTheSideMenu() {
        PositivePayMainActivity main = customerInPositivePay();
        assertEquals(View.GONE, main.findViewById(R.id.btnIssued_Cheque_File_Import).getVisibility());
        assertEquals("[3000000001, 3000000002]", Constants.account_number.keySet().toString());
    }

    /**
     * Runs the OTP countdown to zero, resends, rejects a wrong code, then accepts the code read
     * from the outbox and later logs out.
     */
    @Test
    public void bankEmployeeLogsInWithTheOtp() {
        PositivePayOTPActivity otp = employeeOtpScreen();
        // Idling 61 seconds moves the clock past the full minute, so the countdown label must read
        // zero.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("Seconds remaining : 00 : 00", ((TextView) otp.findViewById(R.id.pstv_pay_time_left_txt)).getText().toString());
        otp.findViewById(R.id.positive_pay_re_send_btn).performClick();
        // The resend is only complete once the continue button shows again, so the wrong code
        // below is typed into a live form.
        idleUntil(() -> otp.findViewById(R.id.positive_pay_otp_cntnue_btn).getVisibility() == View.VISIBLE);

        // Six zeros stand in as a code that never matches, and the OK button must close that error
        // before the resend.
        type(otp, R.id.pstv_pay_history_search_editText, "000000");
        otp.findViewById(R.id.positive_pay_otp_cntnue_btn).performClick();
        assertEquals("The OTP is not correct", shownDialogText(R.id.text));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        otp.findViewById(R.id.positive_pay_re_send_btn).performClick();
        idleUntil(() -> otp.findViewById(R.id.positive_pay_otp_cntnue_btn).getVisibility() == View.VISIBLE);
        // The second resend issues a fresh code, and otp() reads it from the outbox message for
        // the posPayLogin service.
        type(otp, R.id.pstv_pay_history_search_editText, otp("posPayLogin"));
        otp.findViewById(R.id.positive_pay_otp_cntnue_btn).performClick();

        PositivePayMainActivity main = next(PositivePayMainActivity.class);
        assertNotNull(LoginActivity.positivePayLoginResponse);
        // Both activities must hold the very same response object, not an equal copy.
        assertSame(LoginActivity.positivePayLoginResponse, NavigationActivity.positivePayLoginResponse);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnIssued_Cheque_File_Import).getVisibility());
        assertEquals("[3000000001, 3000000002]", Constants.account_number.keySet().toString());
        main.findViewById(R.id.logout_btn).performClick();
        assertEquals("Do You Want To Exit?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Accepting the exit prompt returns to the login screen with the forPosLogout extra set to
        // its own key name.
        assertEquals("forPosLogout", next(LoginActivity.class).getIntent().getStringExtra("forPosLogout"));
    }

    /**
     * An empty add lists every missing field; two cheques are then added, the second deleted, and
     * the rest submitted.
     */
    @Test
    public void customerEntersChequesDeletesOneAndSubmitsThem() {
        IssuedChequeInputActivity input = chequeInput();
        type(input, R.id.issued_cheque_input_chq_number, "12345");
        input.findViewById(R.id.issued_cheque_input_add_btn).performClick();
        // Only the cheque number was typed, so the message names each other required field, one
        // per line, in the form's order.
        assertEquals("\nPlease enter valid amount\nPlease enter valid serial number\nPlease enter valid routing number\n"
                + "Please enter payee name\nPlease enter valid transaction code\n", dialogMessage());

        Intent front = click(input, R.id.issued_cheque_input_front_img);
        PositivePayDepositCheckCaptureActivity camera = camera(front);
        takePicture(camera);
        // The capture activity's result is handed back by hand, as the test drives both activities
        // itself.
        shadowOf(input).receiveResult(front, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        cheque(input, "000201", "2500", "Mehta Traders");
        cheque(input, "000202", "99", "Wrong Payee");
        RecyclerView list = input.findViewById(R.id.issued_cheque_input_rcw);
        idleUntil(() -> list.getChildCount() == 2);
        // Child 1 is the second cheque, 000202 for 99, so after the delete only the 2500 cheque
        // stays.
        list.getChildAt(1).findViewById(R.id.delete_item).performClick();
        assertEquals("Are you sure you want to delete this issue input?", shownDialogText(R.id.nmbr_of_inputs_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cnfrm).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // The submit handler is called directly with a null view, as the button's click handler
        // would.
        input.submitIssueList(null);
        // The total counts only what is left after the delete: 2500 rather than 2500 + 99 = 2599.
        assertEquals("Are you sure you want to submit the number of issue inputs:  1\nTotal Amount: 2500.0",
                shownDialogText(R.id.nmbr_of_inputs_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cnfrm).performClick();
        assertEquals("1 issued cheque(s) imported", dialogMessage());
        // A successful submit empties the input list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Checks the preview, focus and flash, a picture handed back as the front image, and a
     * cancelled rear capture.
     */
    @Test
    public void capturesTheChequeImagesWithTheCamera() {
        IssuedChequeInputActivity input = chequeInput();
        Intent front = click(input, R.id.issued_cheque_input_front_img);
        PositivePayDepositCheckCaptureActivity camera = camera(front);
        // The capture activity keeps its Camera in a private field named camera, read by
        // reflection so the shadow can drive it.
        Camera device = ReflectionHelpers.getField(camera, "camera");
        assertTrue(shadowOf(device).isPreviewing());
        camera.focus(null);
        shadowOf(device).invokeAutoFocusCallback(true, device);
        camera.flash(null);
        // Flash is refused until the package manager reports FEATURE_CAMERA_FLASH, and after that
        // the same call turns on torch mode.
        assertEquals("Sorry, your device doesn't support flash light!", dialogMessage());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        camera.flash(null);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, device.getParameters().getFlashMode());

        takePicture(camera);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(input).receiveResult(front, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) input.findViewById(R.id.issued_cheque_input_front_img)).getDrawable()).getBitmap();
        // The bitmap is read back from the front image view, so the result intent must have
        // reached the input screen.
        assertEquals("1600x720", shown.getWidth() + "x" + shown.getHeight());

        Intent rear = click(input, R.id.issued_cheque_input_rear_img);
        PositivePayDepositCheckCaptureActivity cleared = camera(rear);
        // Clearing ends the capture with RESULT_CANCELED and finishes it.
        cleared.imageButtonClear(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cleared).getResultCode());
        assertTrue(cleared.isFinishing());
    }

    /**
     * Lists the history, narrows it by date, deletes the pending cheque, exports PDF and CSV, then
     * opens the paid-cheque import.
     */
    @Test
    public void customerSearchesDeletesAndExportsTheHistory() throws Exception {
        customerInPositivePay().findViewById(R.id.btnHistory).performClick();
        PositivePayHistoryActivity history = next(PositivePayHistoryActivity.class);
        assertEquals(2, ((Spinner) history.findViewById(R.id.pstv_pay_history_acnt_number_spinner)).getCount());
        history.findViewById(R.id.issued_cheque_input_search_btn).performClick();
        RecyclerView rows = history.findViewById(R.id.positive_pay_history_rcw);
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertEquals("000146 Paid", text(rows.getChildAt(1), R.id.pstv_pay_chq_nmbr_txtvw) + " " + text(rows.getChildAt(1), R.id.pstv_pay_status_txtvw));
        // A paid cheque gets no delete control.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.pp_textViewDelete).getVisibility());

        history.findViewById(R.id.pstv_pay_history_from_issue_date_editText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate weekAgo = LocalDate.now().minusDays(7);
        // DatePickerDialog months count from 0, so the LocalDate month is reduced by one.
        picker.updateDate(weekAgo.getYear(), weekAgo.getMonthValue() - 1, weekAgo.getDayOfMonth());
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The field is compared with the dd/MM/yyyy text the picker writes, waiting for the
        // dialog's result to reach the view.
        idleUntil(() -> text(history.getWindow().getDecorView(), R.id.pstv_pay_history_from_issue_date_editText)
                .equals(weekAgo.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        history.findViewById(R.id.issued_cheque_input_search_btn).performClick();
        // A week-ago lower bound leaves one row, so 000146, which the CSV below dates twelve days
        // back, drops out.
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("000147 Pending", text(rows.getChildAt(0), R.id.pstv_pay_chq_nmbr_txtvw) + " " + text(rows.getChildAt(0), R.id.pstv_pay_status_txtvw));
        rows.getChildAt(0).findViewById(R.id.pp_textViewDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pp_btn_cnfrm).performClick();
        assertEquals("1 issued cheque(s) deleted", shownDialogText(R.id.saved_succesfully_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        // Once the only matching cheque is gone, the search finds nothing, a toast reports it, and
        // the list is hidden.
        idleUntil(() -> "No history found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, rows.getVisibility());

        // Clearing the from date lets the export cover 000146 again, as the CSV below shows.
        type(history, R.id.pstv_pay_history_from_issue_date_editText, "");
        history.findViewById(R.id.pospay_history_export_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pospay_export_pdf_txt).performClick();
        // an older device grants the storage pair and denies the media permissions it does not have
        String[] asked = shadowOf(history).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // The grant results are matched by position to the permissions the screen asked for, and
        // 101 is the request code the screen's callback handles.
        history.onRequestPermissionsResult(101, asked, new int[]{granted, granted, denied, denied, denied});
        DownloadManager downloads = (DownloadManager) history.getSystemService(Context.DOWNLOAD_SERVICE);
        idleUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        // PDF files begin with the bytes %PDF, which is enough to show the export is a real PDF.
        assertEquals("%PDF", export(history, R.id.pospay_export_pdf_txt).substring(0, 4));
        // Each field is quoted and each line ends with CRLF, and the issue date is computed the
        // same way the server data was dated.
        assertEquals("\"Issue date\",\"Account\",\"Cheque\",\"Payee\",\"Amount\",\"Type\",\"Status\"\r\n\"" + LocalDate.now().minusDays(12)
                + "\",\"3000000001\",\"000146\",\"Sai Builders\",\"48000.00\",\"Manual\",\"Paid\"\r\n",
                export(history, R.id.pospay_export_comma_sprtd_txt));

        history.findViewById(R.id.pstv_pay_paid_chq_file_import_txtvw).performClick();
        next(PaidChequeFileImportActivity.class);
    }

    /**
     * Opens the import screen, opens the template, imports a two-row sheet, submits it, and finds
     * the rows in the history by account.
     */
    @Test
    public void bankEmployeeImportsAnIssueFile() throws Exception {
        PositivePayMainActivity main = employeeInPositivePay();
        main.findViewById(R.id.btnIssued_Cheque_File_Import).performClick();
        IssuedFileImportActivity importer = next(IssuedFileImportActivity.class);
        // The storage grant comes before the import button, because that button writes the
        // template to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        importer.findViewById(R.id.issued_file_import_import_btn).performClick();
        Intent template = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The template opens as an Excel file through a content URI from the app's FileProvider
        // authority.
        assertEquals(Intent.ACTION_VIEW + " application/vnd.ms-excel com.ixbebex.positivepay.mahendragarh.provider",
                template.getAction() + " " + template.getType() + " " + template.getData().getAuthority());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PositivePayIssueImportTemplate.xls").exists());

        // Columns run: account, cheque number, issue date, amount, transaction code, bank, routing
        // number, payee, then an optional ninth number that the second row leaves out.
        pick(importer, xls(new Object[]{3000000002.0, "000601", day(2025, 3, 15), 1000.5, 29.0, "Arya Demo Bank", "400123002", "Kiran Exports", 654321.0},
                new Object[]{3000000002.0, "000602", day(2025, 3, 16), 500.0, 29.0, "Arya Demo Bank", "400123002", "Office Rent"}));
        importer.submitIssueList(null);
        // The total adds the amount cells: 1000.5 + 500.0 = 1500.5.
        assertEquals("Are you sure you want to submit the number of issue inputs:  2\nToatal Amount: 1500.5",
                shownDialogText(R.id.nmbr_of_inputs_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cnfrm).performClick();
        assertEquals("2 issued cheque(s) imported", dialogMessage());

        main.findViewById(R.id.btnHistory).performClick();
        PositivePayHistoryActivity history = next(PositivePayHistoryActivity.class);
        type(history, R.id.pstv_pay_history_account__number, "3000000002");
        history.findViewById(R.id.issued_cheque_input_search_btn).performClick();
        RecyclerView rows = history.findViewById(R.id.positive_pay_history_rcw);
        // Four rows are awaited for this account, and the row at index 2 is the first cheque from
        // the file, dated and marked as File origin.
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 4);
        assertEquals("000601 15/03/2025 File", text(rows.getChildAt(2), R.id.pstv_pay_chq_nmbr_txtvw) + " "
                + text(rows.getChildAt(2), R.id.pstv_pay_issue_date_txtvw) + " " + text(rows.getChildAt(2), R.id.pstv_pay_origintn_txtvw));
    }

    /**
     * One valid row and one row with many bad cells, where the second row's faults are reported
     * together in one alert.
     */
    @Test
    public void anImportedRowThatBreaksARuleIsReportedNotSent() throws Exception {
        employeeInPositivePay().findViewById(R.id.btnIssued_Cheque_File_Import).performClick();
        IssuedFileImportActivity importer = next(IssuedFileImportActivity.class);
        pick(importer, xls(new Object[]{3000000002.0, "000601", day(2025, 3, 15), 1000.5, 29.0, "Arya Demo Bank", "400123002", "Kiran Exports"},
                new Object[]{3000000002.0, "60", day(2025, 3, 16), -5.0, 2.0, "Arya Demo Bank", "4001230", "Office Rent", 12345.0}));
        importer.submitIssueList(null);
        // The second row has a two-digit cheque number, a negative amount, transaction code 2, a
        // seven-digit routing value and a ninth cell, and the alert lists five errors.
        assertEquals("\nPlease enter valid amount\nPlease enter valid serial number\nPlease enter valid routing number\n"
                + "Please enter valid SAN number\nPlease enter valid transaction code\n\n", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        RecyclerView rows = importer.findViewById(R.id.issued_file_import_rcw);
        // After the alert is dismissed the import list is emptied.
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * Logs in as a customer, waits for the inquiry, then clicks the Positive Pay side-menu group.
     */
    private static PositivePayMainActivity customerInPositivePay() {
        // Clearing the static first means the wait below can end only when this login fills it
        // again, not on a value from an earlier test.
        AccountsActivity.customerInquiry = null;
        AccountsActivity accounts = loggedIn("raj.kumar1", "Mumbai@2024", AccountsActivity.class);
        idleUntil(() -> AccountsActivity.customerInquiry != null);
        ExpandableListView menu = accounts.findViewById(R.id.expandableListViewLeftMenu);
        // Each group is checked by its menu name rather than by position, and the matching one is
        // clicked with position and id set to its index.
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) menu.getExpandableListAdapter().getGroup(i)).menuName.equals("Positive Pay")) {
                menu.performItemClick(null, i, i);
            }
        }
        return next(PositivePayMainActivity.class);
    }

    /**
     * Writes the device keys to the default preferences, then signs in an employee with a password
     * up to the OTP screen.
     */
    private PositivePayOTPActivity employeeOtpScreen() {
        // commit() writes at once, so the keys are in place before the app starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("x-factor", "device-emp.anita1").putString("userId", "emp.anita1").commit();
        start().bankEmployeeLogin(null);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.editTextPassword, "Branch#2024");
        login.Login(null);
        return next(PositivePayOTPActivity.class);
    }

    private PositivePayMainActivity employeeInPositivePay() {
        PositivePayOTPActivity otp = employeeOtpScreen();
        type(otp, R.id.pstv_pay_history_search_editText, otp("posPayLogin"));
        otp.findViewById(R.id.positive_pay_otp_cntnue_btn).performClick();
        return next(PositivePayMainActivity.class);
    }

    /**
     * Finds the first message in the outbox for the service and returns the digits that follow
     * OTP.
     */
    private String otp(String service) {
        Matcher m = Pattern.compile("OTP (\\d+) for " + service).matcher(outbox("for " + service));
        // If nothing matches, group(1) throws IllegalStateException and the test fails there.
        m.find();
        return m.group(1);
    }

    private static IssuedChequeInputActivity chequeInput() {
        customerInPositivePay().findViewById(R.id.btnIssued_Cheque_Input).performClick();
        return next(IssuedChequeInputActivity.class);
    }

    /** Clicks the view and returns the intent the activity started for a result. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Reading the started intent also takes it off the shadow's queue, so each click must be
        // paired with one read.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The capture screen as the intent starts it, its preview surface made and sized. */
    private static PositivePayDepositCheckCaptureActivity camera(Intent intent) {
        // After setup, each callback the activity put on the fake surface holder is driven by
        // hand: created, then resized to 1080 by 1920.
        PositivePayDepositCheckCaptureActivity camera = Robolectric.buildActivity(PositivePayDepositCheckCaptureActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        return camera;
    }

    /** Taps the shutter; the camera focuses, then takes the picture. */
    private static void takePicture(PositivePayDepositCheckCaptureActivity camera) {
        camera.imageButtonCamera(null);
        Camera device = ReflectionHelpers.getField(camera, "camera");
        // A successful focus callback is what moves the shutter on to taking the picture, after
        // which the activity must be finishing.
        shadowOf(device).invokeAutoFocusCallback(true, device);
        assertTrue(camera.isFinishing());
    }

    /**
     * Fills every field of the input form, using a fixed date, transaction code 29 and routing
     * number 400123002, then presses add.
     */
    private static void cheque(IssuedChequeInputActivity input, String number, String amount, String payee) {
        type(input, R.id.issued_cheque_input_chq_number, number);
        type(input, R.id.issued_cheque_input_amount, amount);
        type(input, R.id.issued_cheque_input_payee, payee);
        type(input, R.id.issued_cheque_input_issue_date, "15/03/2025");
        type(input, R.id.issued_cheque_input_transaction_code, "29");
        type(input, R.id.issued_cheque_input_micr, "400123002");
        input.findViewById(R.id.issued_cheque_input_add_btn).performClick();
    }

    /** The file the history export asked for, fetched from the server as the download manager would. */
    private static String export(PositivePayHistoryActivity history, int type) throws Exception {
        history.findViewById(R.id.pospay_history_export_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(type).performClick();
        DownloadManager downloads = (DownloadManager) history.getSystemService(Context.DOWNLOAD_SERVICE);
        // Counting requests first means the new request sits at index before, even when earlier
        // exports already queued some.
        int before = shadowOf(downloads).getRequestCount();
        idleUntil(() -> shadowOf(downloads).getRequestCount() > before);
        Uri uri = shadowOf(shadowOf(downloads).getRequest(before)).getUri();
        try (InputStream in = new URL(uri.toString()).openStream()) {
            // ISO-8859-1 turns each byte into one char, so a binary PDF header comes through
            // intact.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Picks the file in the import screen's file chooser; waits until its rows are listed. */
    private static void pick(IssuedFileImportActivity importer, File file) {
        // The browse button must start ACTION_GET_CONTENT, and the test answers it with a file
        // URI, as a chooser would.
        importer.findViewById(R.id.issued_file_import_browse_btn).performClick();
        Intent chooser = shadowOf(importer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(importer).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        RecyclerView rows = importer.findViewById(R.id.issued_file_import_rcw);
        // The rows are read from the file after the result comes in, so the wait ends once the
        // adapter has any item.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    /** An issue-import .xls as a person fills in the template: the header row, then one row of cells per cheque. */
    private static File xls(Object[]... cheques) throws Exception {
        // A temp file is used, removed when the JVM exits, so each call gets its own file.
        File file = File.createTempFile("issues", ".xls");
        file.deleteOnExit();
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("Issue Import");
            // A Date is stored as a numeric cell, so this dd/mm/yyyy style is what marks it as a
            // date in the sheet.
            CellStyle date = workbook.createCellStyle();
            date.setDataFormat(workbook.createDataFormat().getFormat("dd/mm/yyyy"));
            // Only the first header cell is written, and the data starts on row 1.
            sheet.createRow(0).createCell(0).setCellValue("Account Number");
            for (int r = 0; r < cheques.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < cheques[r].length; c++) {
                    Object value = cheques[r][c];
                    // A Double or a Date cell keeps its type, and anything else is cast to String,
                    // so any other type throws ClassCastException.
                    if (value instanceof Double) {
                        row.createCell(c).setCellValue((Double) value);
                    } else if (value instanceof Date) {
                        row.createCell(c).setCellValue((Date) value);
                        row.getCell(c).setCellStyle(date);
                    } else {
                        row.createCell(c).setCellValue((String) value);
                    }
                }
            }
            workbook.write(out);
        }
        return file;
    }

    private static Date day(int year, int month, int day) {
        // GregorianCalendar months count from 0, so day(2025, 3, 15) gives 15 March 2025.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The message of the alert shown last, once one other than a progress dialog is shown. */
    /** The text of the view in the dialog shown last, once one is shown. */
    private static String shownDialogText(int id) {
        // Waits until the latest dialog is showing and contains the view, so the text is never
        // read from a dialog not yet inflated or already replaced.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
