package com.ixbebex.arya3.screens.positivePay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.enums.AlertType;
import com.ixbebex.arya3.screens.positivePay.adapters.PositivePayHistoryAdapter;
import com.ixbebex.arya3.screens.positivePay.serverObjects.accountNumber.AccountsResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.exportResponse.PositivePayHistoryExportResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayHistoryDeleteResponse.PositivePayHistoryDeleteResponse;
import com.ixbebex.arya3.screens.positivePay.serverObjects.positivepaysearchHistoryResponse.PositivePaySearchHistoryResponse;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request this screen sends reads the filter fields at the moment it is built, so the
 * filters on screen always decide what is searched, deleted around, or exported.
 */
public class PositivePayHistoryActivity extends AppCompatActivity {
    ImageView logout_btn;
    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    /**
     * The search button triggers callPositivePayHistoryAPI and the export button opens the format
     * popup; the summary button's listener has an empty body.
     */
    Button positive_pay_history_summary_btn, pospay_history_export_btn, issued_cheque_input_search_btn;
    /**
     * The plain account-number field is shown only for bank-employee logins, and the spinner only
     * for customer logins; request builders read whichever one matches
     * LoginActivity.isBankEmployeeLogin.
     */
    EditText pstv_pay_history_account__number, pstv_pay_history_search_editText;
    Spinner pstv_pay_history_acnt_number_spinner;
    /**
     * The wrappers take clicks as well as their inner text fields, so tapping the outline or the
     * text both open the same date picker for the date pairs.
     */
    TextInputLayout pstv_pay_history_from_issue_date_editTextWrapper, pstv_pay_history_to_issue_date_editTextWrapper,
            pstv_pay_history_from_pay_date_editTextWrapper, pstv_pay_history_to_pay_date_editTextWrapper,
            pstv_pay_history_from_issue_amount_editTextWrapper, pstv_pay_history_to_issue_amount_editTextWrapper,
            pstv_pay_history_from_pay_amount_editTextWrapper, pstv_pay_history_to_pay_amount_editTextWrapper,
            pstv_pay_history_from_chq_nmbr_editTextWrapper, pstv_pay_history_to_chq_nmbr_editTextWrapper;
    /**
     * Date fields receive dd/MM/yyyy text from ShowDatePickerDialog; amount and cheque-number
     * fields are typed freely and are sent to the server as trimmed strings, empty when blank.
     */
    EditText pstv_pay_history_from_issue_date_editText, pstv_pay_history_to_issue_date_editText,
            pstv_pay_history_from_pay_date_editText, pstv_pay_history_to_pay_date_editText,
            pstv_pay_history_from_issue_amount_editText, pstv_pay_history_to_issue_amount_editText,
            pstv_pay_history_from_pay_amount_editText, pstv_pay_history_to_pay_amount_editText,
            pstv_pay_history_from_chq_nmbr_editText, pstv_pay_history_to_chq_nmbr_editText;

    LinearLayout pospay_export_lay;
    TextView pstv_pay_paid_chq_file_import_txtvw;
    /**
     * Kept as a field so the popup's own click listeners can dismiss it before starting the export
     * flow.
     */
    private PopupWindow mPopupWindow;
    RecyclerView positive_pay_history_rcw;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Built in init from the key set of Constants.account_number, so its order follows that map's
     * key iteration order.
     */
    private ArrayList accountNumber_list;
    /**
     * Rows handed to PositivePayHistoryAdapter; callSearchHistory clears and refills this same
     * list on every successful search before a new adapter is attached.
     */
    private ArrayList<PositivePayHistoryDataModel> static_data_list = new ArrayList<>();
    /**
     * Each response field holds the most recent parsed reply of its call and is overwritten on the
     * next successful response of that call.
     */
    public PositivePaySearchHistoryResponse positivePaySearchHistoryResponse;
    PositivePayHistoryAdapter positivePayHistoryAdapter;
    public PositivePayHistoryDeleteResponse positivePayHistoryDeleteResponse;
    public PositivePayHistoryExportResponse positivePayHistoryExportResponse;
    public AccountsResponse positivePayAccountNumbersResponse;
    /**
     * Backing list for the spinner adapter; callAddAccountsToList clears it before refilling, so
     * repeated calls never duplicate entries.
     */
    public ArrayList<String> accountsListDataa = new ArrayList<>();

    /**
     * acntNumber is set only by the spinner listener for positions other than 0. strType keeps the
     * chosen export label because the permission request returns later, in
     * onRequestPermissionsResult, which needs it to start the download.
     */
    String acntNumber = "", strType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run after setContentView because every findViewById there needs the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positivepay_history);
        init();
        // Customer logins fill the spinner straight from the stored login response; bank employees
        // type the account number, so no list is built for them.
        if (!LoginActivity.isBankEmployeeLogin) {
            callAddAccountsToList();
        }
    }

    /**
     * Binds every view, sets click and selection listeners, and switches between the spinner and
     * the typed account field by login type; it sends no network request itself.
     */
    public void init() {
        imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);
        logout_btn = findViewById(R.id.logout_btn);
        pstv_pay_history_account__number = findViewById(R.id.pstv_pay_history_account__number);
        pstv_pay_paid_chq_file_import_txtvw = findViewById(R.id.pstv_pay_paid_chq_file_import_txtvw);
        pstv_pay_history_acnt_number_spinner = findViewById(R.id.pstv_pay_history_acnt_number_spinner);
        pstv_pay_history_from_issue_date_editTextWrapper = findViewById(R.id.pstv_pay_history_from_issue_date_editTextWrapper);
        pstv_pay_history_to_issue_date_editTextWrapper = findViewById(R.id.pstv_pay_history_to_issue_date_editTextWrapper);
        pstv_pay_history_from_pay_date_editTextWrapper = findViewById(R.id.pstv_pay_history_from_pay_date_editTextWrapper);
        pstv_pay_history_to_pay_date_editTextWrapper = findViewById(R.id.pstv_pay_history_to_pay_date_editTextWrapper);
        pstv_pay_history_from_issue_amount_editTextWrapper = findViewById(R.id.pstv_pay_history_from_issue_amount_editTextWrapper);
        pstv_pay_history_to_issue_amount_editTextWrapper = findViewById(R.id.pstv_pay_history_to_issue_amount_editTextWrapper);
        pstv_pay_history_from_pay_amount_editTextWrapper = findViewById(R.id.pstv_pay_history_from_pay_amount_editTextWrapper);
        pstv_pay_history_to_pay_amount_editTextWrapper = findViewById(R.id.pstv_pay_history_to_pay_amount_editTextWrapper);
        pstv_pay_history_from_chq_nmbr_editTextWrapper = findViewById(R.id.pstv_pay_history_from_chq_nmbr_editTextWrapper);
        pstv_pay_history_to_chq_nmbr_editTextWrapper = findViewById(R.id.pstv_pay_history_to_chq_nmbr_editTextWrapper);
        pstv_pay_history_from_issue_date_editText = findViewById(R.id.pstv_pay_history_from_issue_date_editText);
        pstv_pay_history_to_issue_date_editText = findViewById(R.id.pstv_pay_history_to_issue_date_editText);
        pstv_pay_history_from_pay_date_editText = findViewById(R.id.pstv_pay_history_from_pay_date_editText);
        pstv_pay_history_to_pay_date_editText = findViewById(R.id.pstv_pay_history_to_pay_date_editText);
        pstv_pay_history_from_issue_amount_editText = findViewById(R.id.pstv_pay_history_from_issue_amount_editText);
        pstv_pay_history_to_issue_amount_editText = findViewById(R.id.pstv_pay_history_to_issue_amount_editText);
        pstv_pay_history_from_pay_amount_editText = findViewById(R.id.pstv_pay_history_from_pay_amount_editText);
        pstv_pay_history_to_pay_amount_editText = findViewById(R.id.pstv_pay_history_to_pay_amount_editText);
        pstv_pay_history_from_chq_nmbr_editText = findViewById(R.id.pstv_pay_history_from_chq_nmbr_editText);
        pstv_pay_history_to_chq_nmbr_editText = findViewById(R.id.pstv_pay_history_to_chq_nmbr_editText);
        pospay_history_export_btn = findViewById(R.id.pospay_history_export_btn);
        pstv_pay_history_search_editText = findViewById(R.id.pstv_pay_history_search_editText);
        issued_cheque_input_search_btn = findViewById(R.id.issued_cheque_input_search_btn);
        positive_pay_history_summary_btn = findViewById(R.id.positive_pay_history_summary_btn);
        pospay_export_lay = findViewById(R.id.pospay_export_lay);

        // Any exception from setting the bar title is swallowed so the rest of init still wires
        // the listeners.
        try {
            textViewBarTitle.setText("Issue History");
        } catch (Exception e) {
        }

        // Each tap sends a fresh search built from the current field values; earlier results stay
        // on screen until a non-null response replaces them.
        issued_cheque_input_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPositivePayHistoryAPI();
            }
        });

        // The list starts hidden and is shown only when a search returns at least one row.
        positive_pay_history_rcw = (RecyclerView) findViewById(R.id.positive_pay_history_rcw);
        positive_pay_history_rcw.setVisibility(View.GONE);
        positive_pay_history_rcw.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        positive_pay_history_rcw.setLayoutManager(layoutManager);
        positive_pay_history_rcw.setItemAnimator(new DefaultItemAnimator());
        // The cast to RecyclerView and this list copy do not depend on the login type, so they run
        // for both modes.
        accountNumber_list = new ArrayList<String>(Constants.account_number.keySet());

        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pstv_pay_paid_chq_file_import_txtvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PositivePayHistoryActivity.this,
                        PaidChequeFileImportActivity.class));
            }
        });

        // The string tag passed here is matched case-insensitively in ShowDatePickerDialog to pick
        // the field that receives the chosen date.
        pstv_pay_history_from_issue_date_editTextWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "FromIssueDate");

            }
        });

        pstv_pay_history_from_issue_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "FromIssueDate");
            }
        });
        // Same pattern for the upper bound of the issue-date range; both wrapper and text field
        // route to the ToIssueDate target.
        pstv_pay_history_to_issue_date_editTextWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "ToIssueDate");
            }
        });

        pstv_pay_history_to_issue_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "ToIssueDate");
            }
        });

        // Pay-date pickers fill their fields, but the pay-date fields are not read by the search,
        // export check or download builders shown here.
        pstv_pay_history_from_pay_date_editTextWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "FromPayDate");
            }
        });

        pstv_pay_history_from_pay_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "FromPayDate");
            }
        });

        pstv_pay_history_to_pay_date_editTextWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "ToPayDate");
            }
        });

        pstv_pay_history_to_pay_date_editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePickerDialog(PositivePayHistoryActivity.this, "ToPayDate");
            }
        });

        positive_pay_history_summary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Position 0 is skipped, so choosing the first account leaves acntNumber unchanged; the
        // request builders read getSelectedItem directly and so still see that first account.
        pstv_pay_history_acnt_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    acntNumber = pstv_pay_history_acnt_number_spinner.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Only one account input is visible at a time, matching the branch each request builder
        // takes on the same flag.
        if (LoginActivity.isBankEmployeeLogin) {
            pstv_pay_history_account__number.setVisibility(View.VISIBLE);
            pstv_pay_history_acnt_number_spinner.setVisibility(View.GONE);
        } else {
            pstv_pay_history_account__number.setVisibility(View.GONE);
            pstv_pay_history_acnt_number_spinner.setVisibility(View.VISIBLE);
        }

        // The popup is anchored under the export layout and lets the user choose PDF or
        // comma-separated output.
        pospay_history_export_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayExportTypePopup(pospay_export_lay);
            }
        });
        // Logout goes through a Yes/No confirmation instead of leaving at once.
        logout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayAlertDialog("Do You Want To Exit?");
            }
        });

    }

    /**
     * Posts a fixed account number with isEncrypted to the availability endpoint inside the usual
     * envelope. On a parsed success it rebuilds the spinner from the login response, not from the
     * fields of this reply.
     */
    private void callPositivePayAccountNumbersAPI() {

        // The dialog cannot be cancelled, so the screen stays blocked until one of the callbacks
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.fetching_data));
        progressDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "check/accountnumber/availability";
        JSONObject issueInput = new JSONObject();
        try {
            issueInput.accumulate("accountNo", "1289463849384915");
            issueInput.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Data :===> " + issueInput.toString());
        // The inner filter travels encoded in data, data2 carries the SHA256 helper's result for
        // the same key, and data3 carries a fixed identifier string.
        String jwt = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, issueInput);
        String sha256_hash = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        String uniqueId = "300000000000200";

        JSONObject mainJson = new JSONObject();
        try {
            mainJson.accumulate("data", jwt);
            mainJson.accumulate("data2", sha256_hash);
            mainJson.accumulate("data3", uniqueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Fetch Positive Pay IssueInput Request body: " + mainJson.toString());

        // Errors are first parsed as ResponseFailed. If that yields null and the text is exactly
        // the timeout message, only an alert shows. Any other raw message ends every activity in
        // the task through finishAffinity once OK is pressed. A parsed failure shows the server's
        // message in an error alert.
        VolleyUtils.requestPostJSON(url, mainJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay History Error Response: " + message);
                ResponseFailed responseFailed = (ResponseFailed) VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                progressDialog.dismiss();
                if (responseFailed == null) {
                    if (message.equalsIgnoreCase("Request Timed Out")) {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> {
                        });
                    } else {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> finishAffinity());
                    }
                } else {
                    CommonUtil.showCustomAlert(PositivePayHistoryActivity.this, responseFailed.getResponseData().getMessage(), AlertType.ERROR, () -> {
                    });
                }
            }

            @Override
            public void onResponse(Object response) {

                progressDialog.dismiss();
                Log.d("Data", "Fetch Positive Pay IssuedChequeInput Success Encrypted Response : " + response.toString());
                positivePayAccountNumbersResponse = (AccountsResponse) VolleyUtils.parseGsonResponse(response.toString(), AccountsResponse.class);


                // A reply that fails to parse leaves the spinner as it was, with no message to the
                // user.
                if (positivePayAccountNumbersResponse != null) {
                    callAddAccountsToList();
                }
            }
        });
    }
    /**
     * Copies every account number from the customer login response into accountsListDataa and
     * binds it to the spinner. It expects LoginActivity.positivePayCustLoginResponse and its
     * nested result and account array to be present. Example: two accounts give a spinner of two
     * items with the first selected; zero accounts give a toast and the spinner keeps its old
     * adapter.
     */
    private void callAddAccountsToList() {
        accountsListDataa.clear();
        for (int i = 0; i < LoginActivity.positivePayCustLoginResponse.getResponseData().getResult().getCustomerAccounts().length; i++) {
            accountsListDataa.add(
                    LoginActivity.positivePayCustLoginResponse.getResponseData().getResult().getCustomerAccounts()[i].getAccountNo());
        }

        // An empty list skips the adapter and shows a toast, so the search then sends an empty
        // account string if no adapter was set before.
        if (accountsListDataa.size() > 0) {
            callAccountNumber(accountsListDataa);
        } else {
            Toast.makeText(PositivePayHistoryActivity.this, "No Accounts are available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Wraps the given list in an ArrayAdapter using the platform drop-down row for both the closed
     * and open states. The override returns the normal drop-down view unchanged. The list is
     * passed by reference, so later changes to it show after notifyDataSetChanged.
     */
    private void callAccountNumber(ArrayList<String> accountNoArryLst) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(PositivePayHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, accountNoArryLst) {
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textMsg = (TextView) super.getView(position, convertView, parent);

                return view;
            }
        };
        // Setting the drop-down resource before setAdapter makes the open list use the same row
        // layout as the closed spinner.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pstv_pay_history_acnt_number_spinner.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the issue-history filter from the fields on screen, encodes it and posts it to the
     * list endpoint, then rebuilds the list on success. Example: a bank employee who leaves the
     * account blank but enters a from-amount of 100 sends accNo [""], fromAmount "100", the other
     * range fields as "" and accountNumberCount false.
     */
    private void callPositivePayHistoryAPI() {


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.fetching_data));
        progressDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "list/issue/input";

        // The account goes in as a one-element JSON array. With no spinner selection,
        // Objects.toString turns the null item into an empty string, so the array is never empty.
        JSONArray accno = new JSONArray();

        if (LoginActivity.isBankEmployeeLogin) {
            accno.put(pstv_pay_history_account__number.getText().toString());
        } else {
            accno.put(Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), ""));
        }

        JSONObject issueInputHistory = new JSONObject();
        try {
            issueInputHistory.accumulate("isEncrypted", true);
            issueInputHistory.accumulate("accNo", accno);
            // Status is always All here, so the screen never filters by record status.
            issueInputHistory.accumulate("status", "All");
            // isSubUser is added only when the general login response and its flag are both
            // non-null; otherwise the key is omitted and not sent as false.
            if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData() != null &&
                    LoginActivity.loginResponse.getResponseData().getIsSubUser()!=null) {
                issueInputHistory.accumulate("isSubUser", LoginActivity.loginResponse.getResponseData().getIsSubUser());
            }
            // Values are trimmed but not checked for format or order, so a from-amount larger than
            // the to-amount is passed to the server as typed.
            issueInputHistory.accumulate("fromAmount", pstv_pay_history_from_issue_amount_editText.getText().toString().trim());
            issueInputHistory.accumulate("toAmount", pstv_pay_history_to_issue_amount_editText.getText().toString().trim());
            issueInputHistory.accumulate("fromCheckNo", pstv_pay_history_from_chq_nmbr_editText.getText().toString().trim());
            issueInputHistory.accumulate("toCheckNo", pstv_pay_history_to_chq_nmbr_editText.getText().toString().trim());
            // Issue dates are sent in the dd/MM/yyyy form the picker writes, or as typed if the
            // user edited the text.
            issueInputHistory.accumulate("issueFromDate", pstv_pay_history_from_issue_date_editText.getText().toString().trim());
            issueInputHistory.accumulate("issueToDate", pstv_pay_history_to_issue_date_editText.getText().toString().trim());
            // accountNumberCount is true exactly when the active account input gives a non-empty
            // string; for the typed field no trimming is done, so a lone space counts as given.
            if (LoginActivity.isBankEmployeeLogin) {
                if(!pstv_pay_history_account__number.getText().toString().equalsIgnoreCase("")){
                    issueInputHistory.accumulate("accountNumberCount", true);
                }else {
                    issueInputHistory.accumulate("accountNumberCount", false);
                }

            } else {
                if(!Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), "").equalsIgnoreCase("")){
                    issueInputHistory.accumulate("accountNumberCount", true);
                }else {
                    issueInputHistory.accumulate("accountNumberCount", false);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "History_Data :===> " + issueInputHistory.toString());

        // Same envelope as the other calls: the encoded filter, the key digest, and the fixed
        // identifier.
        String jwt = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, issueInputHistory);
        String sha256_hash = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        String uniqueId = "300000000000200";

        JSONObject mainJson = new JSONObject();
        try {
            mainJson.accumulate("data", jwt);
            mainJson.accumulate("data2", sha256_hash);
            mainJson.accumulate("data3", uniqueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Fetch Positive Pay History Request body: " + mainJson.toString());

        // Error handling matches the other calls, including closing the task through
        // finishAffinity on an unparsed, non-timeout error.
        VolleyUtils.requestPostJSON(url, mainJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay History Error Response: " + message);
                ResponseFailed responseFailed = (ResponseFailed) VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                progressDialog.dismiss();
                if (responseFailed == null) {
                    if (message.equalsIgnoreCase("Request Timed Out")) {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> {
                        });
                    } else {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> finishAffinity());
                    }
                } else {
                    CommonUtil.showCustomAlert(PositivePayHistoryActivity.this, responseFailed.getResponseData().getMessage(), AlertType.ERROR, () -> {

                    });
                }
            }

            @Override
            public void onResponse(Object response) {
                // The dialog is dismissed before parsing so it closes even if the list rebuild
                // throws.
                progressDialog.dismiss();
                positivePaySearchHistoryResponse = (PositivePaySearchHistoryResponse) VolleyUtils.parseGsonResponse(response.toString(), PositivePaySearchHistoryResponse.class);
                Log.d("Data", "Fetch Positive Pay History Success Encrypted Response : " + response.toString());

                // A null parse leaves the previous rows and list visibility as they were.
                if (positivePaySearchHistoryResponse != null) {
                    callSearchHistory();
                }
            }
        });
    }

    /**
     * Maps each issue input of the last search response to a PositivePayHistoryDataModel and shows
     * the rows, or hides the list with a toast when there are none. Each row's date is turned from
     * month-first to day-first order; for example, month 03 and day 15 in MM/dd/yyyy text comes
     * out as 15/03 with the same year.
     */
    private void callSearchHistory() {
        static_data_list.clear();

        // The getter chain runs again on every access inside the loop, so the loop relies on the
        // response array staying the same object while it runs.
        for (int i = 0; i < positivePaySearchHistoryResponse.getResponseData().getIssueInputs().length; i++) {

            PositivePayHistoryDataModel positivePayHistoryDataModel = new PositivePayHistoryDataModel();
            positivePayHistoryDataModel.setAccountNumber(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getAccountNo());
            positivePayHistoryDataModel.setChqNumber(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getCheckNo());
            String dateInput = positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getDate();
            // On a ParseException the original date string is kept, so unparseable dates show as
            // sent by the server instead of failing the row.
            SimpleDateFormat parser = new SimpleDateFormat("MM/dd/yyyy");
            try {
                Date date = parser.parse(dateInput);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                dateInput = formatter.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            positivePayHistoryDataModel.setIssueDate(dateInput);
            positivePayHistoryDataModel.setPayee(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getPayeeName());
            positivePayHistoryDataModel.setOrgination(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getType());
            positivePayHistoryDataModel.setAmount(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getAmount());
            positivePayHistoryDataModel.setStatus(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getStatus());
            positivePayHistoryDataModel.setIssueInputId(positivePaySearchHistoryResponse.getResponseData().getIssueInputs()[i].getIssueInputId());

            static_data_list.add(positivePayHistoryDataModel);
        }


        // A new adapter over the refilled list replaces any earlier one, which resets the scroll
        // position on each search.
        if (static_data_list.size() > 0) {
            positive_pay_history_rcw.setVisibility(View.VISIBLE);

            positivePayHistoryAdapter = new PositivePayHistoryAdapter(PositivePayHistoryActivity.this, static_data_list);
            positive_pay_history_rcw.setAdapter(positivePayHistoryAdapter);
        } else {
            // Hiding the list on an empty result means stale rows from an earlier search do not
            // stay visible.
            positive_pay_history_rcw.setVisibility(View.GONE);
            Toast.makeText(PositivePayHistoryActivity.this, "No history found", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Opens a date picker set to today and writes the chosen date as dd/MM/yyyy into the field
     * named by DateType. The picker's month is zero-based, hence the +1. Example: month 2 and day
     * 5 give "05/03/" followed by the year. The four branches add a leading zero only where the
     * day or month is below 10.
     */
    private void ShowDatePickerDialog(Activity activity, String DateType) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);



        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                String selectedDate = "";
                if ((month + 1) < 10) {
                    if (day < 10) {
                        selectedDate = "0" + day + "/0" + (month + 1) + "/" + year;
                    } else
                        selectedDate = day + "/0" + (month + 1) + "/" + year;

                } else {
                    if (day < 10) {
                        selectedDate = "0" + day + "/" + (month + 1) + "/" + year;
                    } else
                        selectedDate = day + "/" + (month + 1) + "/" + year;

                }
                // Any tag other than the first three, including a misspelt one, writes into the
                // to-pay-date field.
                if (DateType.equalsIgnoreCase("FromIssueDate")) {
                    pstv_pay_history_from_issue_date_editText.setText(selectedDate);

                } else if (DateType.equalsIgnoreCase("ToIssueDate")) {
                    pstv_pay_history_to_issue_date_editText.setText(selectedDate);
                } else if (DateType.equalsIgnoreCase("FromPayDate")) {
                    pstv_pay_history_from_pay_date_editText.setText(selectedDate);
                } else {
                    pstv_pay_history_to_pay_date_editText.setText(selectedDate);
                }

            }
        }, year, month, day);

        datePickerDialog.show();

    }

    /**
     * Deletes one issue record by id and shows the server's message; the listPosition argument is
     * only passed through to callSuccessMsg. The record is wrapped as a one-element issueInputList
     * array whose item carries issueInputId and isEncrypted, then encoded and posted like the
     * other calls.
     */
    public void deleteItem(int listPosition, String issueInputId) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.fetching_data));
        progressDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "delete/issue/input";

        JSONArray issueInputList = new JSONArray();
        JSONObject issueInput = new JSONObject();
        try {
            issueInput.accumulate("issueInputId", issueInputId);
            issueInput.accumulate("isEncrypted", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The array is built even if the accumulate calls above threw, so a JSONException would
        // send an item missing those keys.
        issueInputList.put(issueInput);

        JSONObject issueInputHistoryDelete = new JSONObject();
        try {
            issueInputHistoryDelete.accumulate("issueInputList", issueInputList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "History_Delete_Data :===> " + issueInputHistoryDelete.toString());

        String jwt = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, issueInputHistoryDelete);
        String sha256_hash = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        String uniqueId = "300000000000200";

        JSONObject mainJson = new JSONObject();
        try {
            mainJson.accumulate("data", jwt);
            mainJson.accumulate("data2", sha256_hash);
            mainJson.accumulate("data3", uniqueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Fetch Positive Pay History Delete Request body: " + mainJson.toString());

        // Failure handling matches the search call; a failed delete leaves the list untouched.
        VolleyUtils.requestPostJSON(url, mainJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay History delete Error Response: " + message);
                ResponseFailed responseFailed = (ResponseFailed) VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                progressDialog.dismiss();
                if (responseFailed == null) {
                    if (message.equalsIgnoreCase("Request Timed Out")) {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> {
                        });
                    } else {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> finishAffinity());
                    }
                } else {
                    CommonUtil.showCustomAlert(PositivePayHistoryActivity.this, responseFailed.getResponseData().getMessage(), AlertType.ERROR, () -> {
                    });
                }
            }

            @Override
            public void onResponse(Object response) {

                progressDialog.dismiss();
                positivePayHistoryDeleteResponse = (PositivePayHistoryDeleteResponse) VolleyUtils.parseGsonResponse(response.toString(), PositivePayHistoryDeleteResponse.class);
                Log.d("Data", "Fetch Positive Pay History Delete Success Encrypted Response : " + response.toString());

                // On a parsed reply the list is not edited locally; callSuccessMsg reruns the
                // search after the dialog closes so the rows match the server.
                if (positivePayHistoryDeleteResponse != null) {

                    callSuccessMsg(listPosition, positivePayHistoryDeleteResponse.getResponseData().getMessage());

                }
            }
        });
    }

    /**
     * Shows a custom full-width dialog with a transparent window background holding the given
     * message. Its close button dismisses it and runs callPositivePayHistoryAPI again with the
     * current filters, which refreshes the list after a delete.
     */
    private void callSuccessMsg(int listOosition, String msg) {
        final Dialog dialog_show = new Dialog(this);
        Window window = dialog_show.getWindow();
        // requestWindowFeature must come before setContentView, or the platform throws when the
        // feature is requested after content is added.
        dialog_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_show.setContentView(R.layout.issueinput_success_popup);
        dialog_show.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_show.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        Button btn_close = (Button) dialog_show.findViewById(R.id.btn_close);
        TextView txt_msg = (TextView) dialog_show.findViewById(R.id.saved_succesfully_txt);
        // String concatenation turns a null message into the text "null" instead of throwing.
        txt_msg.setText(msg + "");
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show.dismiss();
                callPositivePayHistoryAPI();

            }
        });
        dialog_show.show();
    }

    /**
     * Shows a focusable popup under the export layout with PDF and comma-separated options. Both
     * options follow the same steps: store the label as strType, close the popup, check that at
     * least one criterion is set, then go to the permission check.
     */
    private void DisplayExportTypePopup(LinearLayout parentLayout) {
        final View customView = LayoutInflater.from(this).inflate(R.layout.positivepay_export_popup, null);
        mPopupWindow = new PopupWindow(
                customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(customView);

        TextView pospay_export_pdf_txt = customView.findViewById(R.id.pospay_export_pdf_txt);
        TextView pospay_export_comma_sprtd_txt = customView.findViewById(R.id.pospay_export_comma_sprtd_txt);

        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        cd.setAlpha(130);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(parentLayout, 0, 0, 5);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ColorDrawable cd = new ColorDrawable(Color.WHITE);
            }
        });
        // Set a click listener for popup's text view
        pospay_export_pdf_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // strType is the option's visible label; callDownLoadAPI compares it with PDF
                // ignoring case, and any other text selects CSV.
                strType = pospay_export_pdf_txt.getText().toString().trim();

                mPopupWindow.dismiss();
                String accountNo = "";
                if (LoginActivity.isBankEmployeeLogin) {
                    accountNo = pstv_pay_history_account__number.getText().toString();
                } else {
                    accountNo = Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), "");
                }
                // The export needs at least one of these: account, amount range, cheque-number
                // range, or issue-date range. Pay-date fields are not part of this check, so pay
                // dates alone still trigger the toast.
                if (accountNo.isEmpty()
                        && pstv_pay_history_from_issue_amount_editText.getText().toString().isEmpty()
                        && pstv_pay_history_to_issue_amount_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_from_chq_nmbr_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_to_chq_nmbr_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_from_issue_date_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_to_issue_date_editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(PositivePayHistoryActivity.this, "Please select atleast one search criteria", Toast.LENGTH_LONG).show();
                } else {
                    checkStoragePermission(strType);
                }
            }
        });
        // Set a click listener for popup's comma separated text view
        pospay_export_comma_sprtd_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strType = pospay_export_comma_sprtd_txt.getText().toString().trim();

                mPopupWindow.dismiss();
                String accountNo = "";
                if (LoginActivity.isBankEmployeeLogin) {
                    accountNo = pstv_pay_history_account__number.getText().toString();
                } else {
                    accountNo = Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), "");
                }
                if (accountNo.isEmpty()
                        && pstv_pay_history_from_issue_amount_editText.getText().toString().isEmpty()
                        && pstv_pay_history_to_issue_amount_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_from_chq_nmbr_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_to_chq_nmbr_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_from_issue_date_editText.getText().toString().trim().isEmpty()
                        && pstv_pay_history_to_issue_date_editText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(PositivePayHistoryActivity.this, "Please select atleast one search criteria", Toast.LENGTH_LONG).show();
                } else {
                    checkStoragePermission(strType);
                }

            }
        });
    }

    /**
     * Java's && binds tighter than ||, so the test passes when any conjunct group holds: both
     * legacy storage permissions, both image and audio media permissions, or video media
     * permission by itself. Otherwise all five permissions are requested under code 101, and the
     * download starts later from onRequestPermissionsResult.
     */
    private void checkStoragePermission(String strType) {
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)

        {
            callDownLoadAPI(strType);//storage permission is already available so proceed
        } else {
            //Request Storage Write Permission
            ActivityCompat.requestPermissions(this, new String[]
                    {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                    }, 101);
        }
    }

    //Callback on Request Permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 101 and starts the download if any one of the five listed
        // storage or media permissions was granted. Example: results of denied then granted stop
        // the loop at the second entry and start the download. When none is granted and none of
        // the four checked permissions would show a rationale, as after a permanent denial, an
        // alert points the user to the app settings.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            boolean permissionsGranted = false;
            // An empty result array, as when the request is interrupted, leaves permissionsGranted
            // false and goes to the denial branch.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];

                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = true;
                    } else {
                        permissionsGranted = false;
                    }
                } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = true;
                    } else {
                        permissionsGranted = false;
                    }
                } else if (permission.equals(Manifest.permission.READ_MEDIA_VIDEO)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = true;
                    } else {
                        permissionsGranted = false;
                    }
                } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = true;
                    } else {
                        permissionsGranted = false;
                    }
                } else if (permission.equals(Manifest.permission.READ_MEDIA_AUDIO)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = true;
                    } else {
                        permissionsGranted = false;
                    }
                }
                if (permissionsGranted) {
                    break;
                }

            }

            // The first storage permission granted in the list decides
            if (permissionsGranted) {
                // Uses the strType field set by the popup, since the type is not carried through
                // the permission request.
                callDownLoadAPI(strType);
            } else {
                //Check if user checked final denial check box
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                    // Not Checked Then show custom message
                    showStorageAlert("Unable to Access Storage permissions ", "To enable go to Settings - " + getResources().getString(R.string.app_name) + " - Storage");

                }
            }
        }
    }

    /**
     * The first argument becomes the dialog title and the second its body; the dialog cannot be
     * cancelled, so OK is the only way out and it opens the app settings.
     */
    private void showStorageAlert(String message, String desc) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(PositivePayHistoryActivity.this);
        builder1.setMessage(desc);
        builder1.setTitle(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        enablePemissions();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Opens the system app-details screen for this package, where the user can grant storage
     * access by hand.
     */
    private void enablePemissions() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Builds the same filter as the search, but with isSubUser always false, no isEncrypted key,
     * and a download format of pdf or csv. It posts the filter to the download endpoint. On
     * success it encodes the returned path, file name and extension into a second payload and
     * appends that to BASE_URL plus file/ to form the URL that is then downloaded.
     */
    private void callDownLoadAPI(String strType) {


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.fetching_data));
        progressDialog.show();

        String url = getResources().getString(R.string.BASE_URL) + "list/issue/input/download";

        JSONArray accno = new JSONArray();
        String accountNumber = "";
        // The account is read twice: once into the array sent as accNo, and once as a string used
        // only to set accountNumberCount.
        if (LoginActivity.isBankEmployeeLogin) {
            accno.put(pstv_pay_history_account__number.getText().toString());
            accountNumber = pstv_pay_history_account__number.getText().toString();
        } else {
            accno.put(Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), ""));
            accountNumber = Objects.toString(pstv_pay_history_acnt_number_spinner.getSelectedItem(), "");
        }
        JSONObject issueInputHistory = new JSONObject();
        try {

            issueInputHistory.accumulate("accNo", accno);
            issueInputHistory.accumulate("status", "All");
            issueInputHistory.accumulate("isSubUser", false);
            issueInputHistory.accumulate("fromAmount", pstv_pay_history_from_issue_amount_editText.getText().toString().trim());
            issueInputHistory.accumulate("toAmount", pstv_pay_history_to_issue_amount_editText.getText().toString().trim());
            issueInputHistory.accumulate("fromCheckNo", pstv_pay_history_from_chq_nmbr_editText.getText().toString().trim());
            issueInputHistory.accumulate("toCheckNo", pstv_pay_history_to_chq_nmbr_editText.getText().toString().trim());
            issueInputHistory.accumulate("issueFromDate", pstv_pay_history_from_issue_date_editText.getText().toString().trim());
            issueInputHistory.accumulate("issueToDate", pstv_pay_history_to_issue_date_editText.getText().toString().trim());
            // accountNumberCount is true for any non-empty account text, matching the rule used by
            // the search call.
            if (accountNumber != null && accountNumber.length() > 0) {
                issueInputHistory.accumulate("accountNumberCount", true);
            } else {
                issueInputHistory.accumulate("accountNumberCount", false);
            }
            // Example: a label of "pdf" or "PDF" sends pdf, while any other label, such as the
            // comma-separated option, sends csv.
            if (strType.equalsIgnoreCase("PDF")) {
                issueInputHistory.accumulate("download", "pdf");
            } else {
                issueInputHistory.accumulate("download", "csv");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Document_Data :===> " + issueInputHistory.toString());

        String jwt = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, issueInputHistory);
        String sha256_hash = JwtSecurity.SHA256(CommonUtil.encryptionKey);

        String uniqueId = "300000000000200";

        JSONObject mainJson = new JSONObject();
        try {
            mainJson.accumulate("data", jwt);
            mainJson.accumulate("data2", sha256_hash);
            mainJson.accumulate("data3", uniqueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Fetch Positive Pay Document_Data Request body: " + mainJson.toString());

        VolleyUtils.requestPostJSON(url, mainJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay Document_Data Response: " + message);
                ResponseFailed responseFailed = (ResponseFailed) VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                // Error handling is the same as for the other calls, including ending the task on
                // an unparsed, non-timeout error.
                progressDialog.dismiss();
                if (responseFailed == null) {
                    if (message.equalsIgnoreCase("Request Timed Out")) {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> {
                        });
                    } else {
                        CommonUtil.okAlert(PositivePayHistoryActivity.this, message, () -> finishAffinity());
                    }
                } else {
                    CommonUtil.showCustomAlert(PositivePayHistoryActivity.this, responseFailed.getResponseData().getMessage(), AlertType.ERROR, () -> {
                    });
                }
            }

            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();

                Log.d("Data", "Fetch Positive Pay Document_Data Success Encrypted Response : " + response.toString());
                positivePayHistoryExportResponse = (PositivePayHistoryExportResponse) VolleyUtils.parseGsonResponse(response.toString(), PositivePayHistoryExportResponse.class);

                if (positivePayHistoryExportResponse != null) {
                    JSONObject js = null;

                    try {

                        js = new JSONObject();
                        // The server path goes under the key date, next to fileName and fileExt;
                        // these three keys form the payload encoded into the file URL.
                        js.accumulate("date", positivePayHistoryExportResponse.getResponseData().getPath());
                        Log.i("TAG", "getFileName : " + positivePayHistoryExportResponse.getResponseData().getFileName());
                        js.accumulate("fileName", positivePayHistoryExportResponse.getResponseData().getFileName());
                        js.accumulate("fileExt", positivePayHistoryExportResponse.getResponseData().getFileExt());
                        Log.d("TAG", "Get Mime types" + positivePayHistoryExportResponse.getResponseData().getFileExt());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Log.i("TAG", "onResponse JS: " + js);

                    // If building js threw after it was created, the partly filled object is still
                    // encoded; if the constructor itself threw, null would be passed.
                    String encodedKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, js);

                    Log.i("TAG", "onResponse encodedKey: " + encodedKey);

                    String encodedurl = getResources().getString(R.string.BASE_URL) + "file/" + encodedKey;
                    // The saved name joins the name and extension with a dot; for example, name
                    // report and extension pdf give report.pdf.
                    redirectUsingCustomTab(encodedurl, positivePayHistoryExportResponse.getResponseData().getFileExt(), positivePayHistoryExportResponse.getResponseData().getFileName().concat(".").concat(positivePayHistoryExportResponse.getResponseData().getFileExt()));
                }
            }
        });
    }

    /**
     * Enqueues a DownloadManager request for the given URL, titled with the file name and with a
     * notification kept after completion. The file goes to the public Downloads directory under
     * fileName; fileExt is only logged. Enqueueing returns at once, and the system service does
     * the transfer after the activity moves on.
     */
    private void redirectUsingCustomTab(String url, String fileExt, String fileName) {
        Log.d("TAG", "file extension: " + fileExt);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // A Downloads subfolder is created under the app-specific downloads directory when absent;
        // the request below targets the public Downloads directory instead.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) +  "/Downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Log.i("TAG", "Name of the file: " + fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }



    /**
     * Two-step exit: the first call sets the flag and shows a toast, and a second call within 3000
     * ms shows the exit dialog. Example: calls one second apart show the dialog; calls four
     * seconds apart show the toast twice.
     */
    public void backclickevent() {
        if (doubleBackToExitPressedOnce) {
            DisplayAlertDialog("Do You Want To Exit?");

            return;
        }
        this.doubleBackToExitPressedOnce = true;

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is tied to the calling thread's looper, so the reset runs on that thread
        // after the delay and reopens the two-step window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }

        }, 3000);

    }

    /**
     * Set by backclickevent and cleared by its delayed runnable; it only decides whether the next
     * call shows the dialog or the toast.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Shows a non-cancellable Yes/No dialog with the given message. Yes finishes this activity and
     * starts LoginActivity with the forPosLogout extra set to the same text; No only closes the
     * dialog.
     */
    public void DisplayAlertDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(PositivePayHistoryActivity.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // finish is called before startActivity; finish only marks the activity
                        // for closing, so the intent below is still sent.
                        finish();
                        Intent intent = new Intent(PositivePayHistoryActivity.this, LoginActivity.class);
                        intent.putExtra("forPosLogout", "forPosLogout");
                        startActivity(intent);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends a home-screen intent so the app moves to the background without finishing this
     * activity.
     */
    public void minimizeApp() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }
}
