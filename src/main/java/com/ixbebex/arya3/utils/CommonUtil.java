/*
 * Shared static state and helpers for the screens: session values, SharedPreferences key names,
 * app-wide flags, and helpers for alerts, hiding the keyboard, masking account numbers, extracting
 * amounts and picking the country. The static fields are process-wide and mutable, so each screen
 * sees whatever the last writer set. The three public alert helpers all build the same
 * non-cancelable dialog through alert, and they differ only in their buttons and title.
 */
package com.ixbebex.arya3.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import com.ixbebex.arya3.screens.enums.AlertType;
import com.ixbebex.arya3.screens.enums.CUSortByType;
import com.ixbebex.arya3.screens.enums.Country;
import com.ixbebex.arya3.screens.enums.TransactionType;
import com.ixbebex.arya3.screens.user.LoginActivity;

public class CommonUtil {

    // the session: the key is the value of the cookie that init (and login) sets
    public static String encryptionKey;
    /**
     * Process-wide session values that stay until a screen overwrites them or the process ends.
     */
    public static String cookieString;
    public static String username;
    public static String USERID;

    // SharedPreferences keys
    public static final String XFACTOR = "x-factor";
    /**
     * Key names only; RememberMePreferencesActivity stores the values under these keys in the
     * default preferences.
     */
    public static final String TOUCHFACTOR = "touchIdfactor";
    public static final String mPinValidationFactor = "mPinValidationFactor";

    /**
     * Flags set and read across screens; they go back to their defaults only when the process
     * restarts.
     */
    public static boolean LOGIN_WITH_DIFFERENT_USER;
    public static boolean billPayStatus;
    public static boolean totalBalances;
    public static boolean isShowAccounts;
    /**
     * BALANCE until some screen changes it.
     */
    public static CUSortByType sortByType = CUSortByType.BALANCE;
    public static TransactionType transactionType;

    /**
     * The callback runs only when OK is pressed. Since the dialog is non-cancelable, back and
     * outside touches don't close it.
     */
    public static void okAlert(Context context, String message, CustomAlert customAlert) {
        alert(context, message)
                .setPositiveButton("OK", (dialog, which) -> customAlert.alertComplete())
                .show();
    }

    public static void showCustomAlert(Context context, String message, AlertType alertType, CustomAlert customAlert) {
        // The title is the enum constant's name in sentence case, using the default locale; a
        // constant named WARNING would show as "Warning".
        String type = alertType.name();
        alert(context, message)
                .setTitle(type.charAt(0) + type.substring(1).toLowerCase())
                .setPositiveButton("OK", (dialog, which) -> customAlert.alertComplete())
                .show();
    }

    /**
     * Only the chosen button's callback runs, and the dialog can't be left without choosing one of
     * the two.
     */
    public static void alertWithActions(Context context, String message, String yes, String no, CommonAlertWithActions actions) {
        alert(context, message)
                .setPositiveButton(yes, (dialog, which) -> actions.actionYes())
                .setNegativeButton(no, (dialog, which) -> actions.actionNo())
                .show();
    }

    private static AlertDialog.Builder alert(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view's window token is used, so this works whichever view has focus; the
        // activity must have a window.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    // null while no MPIN is registered on this device
    public static String getMPinFactor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(mPinValidationFactor, null);
    }

    // all but the last four characters as X
    public static String maskAccNo(String accNo) {
        // The number of masked characters is the length minus four, floored at zero. "12345678"
        // masks 4 characters and gives "XXXX5678", while "123" masks 0 and comes back unchanged. A
        // null argument throws.
        int masked = Math.max(accNo.length() - 4, 0);
        // The regex "." matches each character of the prefix, turning it into X.
        return accNo.substring(0, masked).replaceAll(".", "X") + accNo.substring(masked);
    }

    // the number in an amount text, without grouping or currency signs
    public static String recognizedAmount(String amount) {
        // Keeps only digits, points and minus signs: "$1,250.50" gives "1250.50" and "-$3.00"
        // gives "-3.00". Repeated points or signs are kept as they are, so the result may not
        // parse as a number.
        String number = amount.replaceAll("[^0-9.-]", "");
        // Text with no digit, point or minus at all, such as "N/A", gives "0" rather than an empty
        // result.
        return number.isEmpty() ? "0" : number;
    }

    public static Country getCountry() {
        // Needs LoginActivity.loginResponse to be set, so call it only after login. A geo of "IN"
        // in any letter case gives Country.IN, and anything else, null included, gives Country.US.
        return "IN".equalsIgnoreCase(LoginActivity.loginResponse.getResponseData().getGeo()) ? Country.IN : Country.US;
    }
}
