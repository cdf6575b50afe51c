/*
 * Shows one account's summary rows and transaction history, and exports that history as a
 * downloadable file. onCreateView reads the account from the host intent's extras and from static
 * session objects (LoginActivity.loginResponse, AccountsAdapter.accountInquiry,
 * AccountsUtil.customerAccounts). It fills the shared static lists
 * AccountTransactionsActivity.accountInfo (rows always shown) and accountInfoduplicate (rows added
 * on "view more"), then calls getTransactionHistory. Requests are JSON bodies encoded with
 * JwtSecurity under CommonUtil.encryptionKey and posted through VolleyUtils; replies are decoded,
 * parsed with Gson and flattened into header and row items. The last request's date range is kept
 * in fields for reuse by export and filters.
 */
package com.ixbebex.arya3.screens.accounts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.auth0.jwt.internal.org.apache.commons.codec.binary.Base64;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.dto.AccountInfo;
import com.ixbebex.arya3.dto.AccountTransactionData;
import com.ixbebex.arya3.dto.AccountTransactionsStatementData;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry.AccountInquiry;
import com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry.AccountSummaryData;
import com.ixbebex.arya3.screens.enums.Country;
import com.ixbebex.arya3.screens.enums.TransactionType;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.serverobjects.cutransactionhistory.CUTransactionHistory;
import com.ixbebex.arya3.serverobjects.exportresponse.ExportResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.transactionInquiry.TransactionInquiry;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ConvertAmountToDecimal;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.utils.StaticAccountTransactionsList;
import com.ixbebex.arya3.volleyService.MySingleton;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the six export entries, dispatched in onClick by view id, and
 * as a date-set listener whose interface method is empty. The FragmentLifeCycle callbacks let the
 * host refetch history when this page is resumed, or hide the remove-filters link when it is
 * paused.
 */
public class AccountTransactionsActivityFragment extends Fragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener, FragmentLifeCycle {
    private static final String TAG = "AccountTransactionsActivityFragment";

    /**
     * Adapter for the summary rows; it is given the static accountInfo list, which
     * handleShowOrHide grows and shrinks in place before calling setCheckingList and
     * notifyDataSetChanged.
     */
    private AccountTransactionsActivityFragmentCheckingAdapter adapter;
    /**
     * Most recent parsed transaction-inquiry reply; replaced on each successful history request,
     * and its earlier value is only logged.
     */
    private TransactionInquiry transactionInquiry;
    /**
     * Flattened history list handed to AccountTransactionsAdapter: one header item (item type 0)
     * per date group, followed by one item (item type 1) per transaction in that group.
     */
    private List<AccountTransactionData> accountTransactionData;
    private AccountTransactionsAdapter accountsAdapter;
    /**
     * References to the static summary lists as they stood before onCreateView rebuilds them; put
     * back into AccountTransactionsActivity when the screen shows filter results.
     */
    private List<AccountInfo> filterAccountInfo, filterAccDuplicateInfo;

    private TextView txt_viewButton, txt_viewDetailsLess, txt_hideButton;
    private TextView txt_outerAccountNumber, txt_transactions, txtNoTransactionsFound, txtDisplayTransInfoText, txtRemoveFilters;
    private TextView txt_accountNumber;
    private TextView txt_FiltersSpinnerView;
    private TextView txt_routingNumber;
    TextView tvChequeRangeFiltersAccTrans;
    TextView txt_activity, txt_availableBalance, txt_backToAccounts, txt_statements;
    private TextView txt_outerRoutingNumber;
    private TextView txtViewAccNumber, txtAccountName, txtViewAccName;
    private TextView txtAccountNo, txtViewAvailableBalance, txtViewExportPDF, txtViewExportCommaSeperated, txtViewExportTabSeperated,
            txtViewExportFixedLength, txtViewExportQuicken, txtViewExportQuickbooks;
    private TextView txtDateRangeTransHistory, noMatchesFoundTextviewAccountTransactionsActivity;
    private DatePicker datePicker;
    private ProgressBar progressBar;
    private  ProgressDialog progressDialog;
    private ImageButton imageButtonSlideDownExport;
    private Button exportButton;
    List<AccountTransactionData> searchAccountTransactionsList;
    List<AccountTransactionData> copySearchAccountTransactionsList;
    List<AccountTransactionsStatementData> accountTransactionsStatementData;
    CUTransactionHistory cuTransactionHistory;
    private RelativeLayout relativeLayoutSlideUpExport,layoutWebViewExportTransHistory ;
    private RecyclerView checkingRecyclerView;
    private Button filtersButton,
            btnSearchTransactions;

    AccountTransactionsAdapter accountTransactionsAdapter;
    private Intent mIntent;
    /**
     * Account number sent in requests and shown in the header; onCreateView sets it to null before
     * reading the bundle, so without an "accNo" extra it stays null.
     */
    private String accNo = "", userID, custName;
    private String productName, accCategory;
    private LinearLayout layout_AccountNumber, layout_OuterRoutingNumber, layout_RoutingNumber, layout_TransactionHistory;
    LinearLayout layout_TransactionActivity,layout_TransactionStatements;
    private NestedScrollView nestedScrollView;
    RecyclerView recyclerView_TransactionActivity, recyclerView_TransactionStatement;
    private LinearLayout layout_accountTransactions;
    private RecyclerView recylcerViewTransactionHistory;
    private TextView infoTransactionLayout;
    private int overdraftLimit;
    private LinearLayout linearLayoutCommaSeperated, linearLayoutTabSeperated,
            linearLayoutFixedLength, linearLayoutPDF, linearLayoutQuicken;
    LinearLayout layout_ExportsFiltersInfo;
    private Context context;
    WebView webViewExportTranHistory;
    private Button btn_filtersCancel, btn_filtersSearch;
    Parcelable recylerViewState;
    /**
     * Chooses which date field the next picked date fills: false writes the from-date field, true
     * the to-date field; pickFromDate and pickToDate set it before a date is chosen.
     */
    private Boolean dateSelect = true, currentStatementClicked = false;
    private ImageView img_dateRangeSelect;
    EditText fltr_popup_amount_rang_from_edtxt, fltr_popup_amount_rang_to_edtxt;
    private LinearLayout layout_beforeSpinnerView, layout_afterSpinnerView;
    private EditText editText_datePickerFromDate, editText_datePickerToDate;
    /**
     * Date range of the last history request as formatted strings, in the region's pattern;
     * getTransactionHistory empties them first, and the export request and the Filters screen
     * reuse them.
     */
    private String tranHistoryfromDate = "", transHistorytoDate = "", ownerName;
    private String loanAmt = "", loanAmtIndia = "";
    private String availableBal, accType = "";
    /**
     * Source marker read from the intent: 0 builds the summary from AccountsUtil.customerAccounts,
     * and any other value, including the default 10, uses AccountsAdapter.accountInquiry or the
     * bundle.
     */
    private int from = 10;
    private LinearLayout outerAccountNoLayout;
    private String customerId, statementDate = "", annualPercentage = "", interestRateSavings = "", bankLogo = "";
    private String interestRate;
    /**
     * Interest figure shown as "Interest Paid YTD"; onCreateView picks current or previous
     * year-to-date interest depending on the account type.
     */
    private Double interestPaidYTD = 0.0;
    LinearLayout moreLinearLayout;
    private LinearLayout lessLinearLayout;
    /**
     * Pagination offset; set to 0 before each history request and advanced by translength after a
     * successful reply when core pagination is on.
     */
    private int start;
    /**
     * Holds "from_Filters" only when Constants.from_Filters had that value at onCreate;
     * handleShowOrHide then records the expand or collapse state in Constants.more or
     * Constants.less.
     */
    private String from_Filters ="";

    private AccountInquiry accountInquiryData;
    /**
     * Page size taken from the page-wise configuration and sent as the request's "length"
     * everywhere except for US credit-union members.
     */
    private int translength = 0;
    /**
     * True while the extra detail rows are shown; the search and filters buttons collapse them
     * first so the shared accountInfo list is back in its short form before the screen changes.
     */
    private boolean isLessRMore;

    private double overdraftLimitAmount = 0;
    /**
     * Holds the bundle's "selectedItem"; Bundle.getInt returns 0 when the key is missing, so -1
     * remains only when there is no bundle at all.
     */
    private int selectedCUItem = -1;



    /**
     * decimalOverdraftLimit is set only when the intent carries "overdraftLimit"; it is parsed
     * from CommonUtil.recognizedAmount's text and shown with Double's default text, for example
     * 500.0.
     */
    private Double decimalOverdraftLimit,decimalInterestPaidYTD;
    private String laststatementDate;
    private TextView dateView;

    private int position;

    /**
     * Whether the current list shows FiltersActivity results; onCreateView reads the intent extra,
     * and getTransactionHistory recomputes it from the same extra on every call.
     */
    private Boolean fromFilter = false;

    /**
     * No-argument constructor the framework uses when it recreates the fragment; context then
     * arrives through onAttach.
     */
    public AccountTransactionsActivityFragment() {
    }

    /**
     * Lets the host pass a context before attachment; onAttach replaces it with the attached
     * context anyway.
     */
    public AccountTransactionsActivityFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Dialogs, preferences, intents and the Activity cast in onCreateView all read this field,
        // so it has to be set before onCreateView, which the fragment lifecycle order ensures.
        this.context = context;
    }

    /**
     * Maps the login reply's transaction view type onto the global CommonUtil.transactionType by
     * case-insensitive match on Detailed, Standard or Basic. Any other text leaves the earlier
     * global value untouched, and a null value throws at the first equalsIgnoreCase.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: invoked");
        String transactionViewType = LoginActivity.loginResponse.getResponseData().getTransactionViewType();
        Log.i(TAG, "transactionViewType: " + LoginActivity.loginResponse.getResponseData().getTransactionViewType());
        if (transactionViewType.equalsIgnoreCase("Detailed")){
            CommonUtil.transactionType = TransactionType.Detailed;
        }
        if (transactionViewType.equalsIgnoreCase("Standard")){
            CommonUtil.transactionType = TransactionType.Standard;
        }
        if (transactionViewType.equalsIgnoreCase("Basic")){
            CommonUtil.transactionType = TransactionType.Basic;
        }
        // Constants.from_Filters is copied only when it equals "from_Filters" ignoring case; any
        // exception here, such as from a null constant, is swallowed and the field keeps "".
        try {
            if (Constants.from_Filters.equalsIgnoreCase("from_Filters")){
                from_Filters  = Constants.from_Filters;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: Invoked");

    }

    /**
     * Builds the screen in a fixed order: find views, read preferences and extras, compute the
     * shown balance, wire listeners, rebuild the summary lists, request history, restore filter
     * lists, attach the summary adapter. The restore step must come after getTransactionHistory,
     * because that call sets fromFilter synchronously from the intent.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_transactions_activity_fragment, container, false);
        // The listeners below use this Activity for startActivity, the slide transition and
        // finish; the cast assumes the attached context is an Activity.
        Activity activity = (Activity) context;
        // Must run first: every view field used below is null until initViews assigns it.
        initViews(view);
        Log.i(TAG, "onCreateView: ");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Customer id comes from default shared preferences and is null when it was never stored;
        // it is sent as "customerId" in both the history and the export request.
        customerId = sharedPreferences.getString("CUSTOMERID", null);

        userID = LoginActivity.loginResponse.getResponseData().getUserId();
        custName = sharedPreferences.getString("custName", null);

        try {
            // Shows the account number and balance held in Constants first; the region branches
            // below may replace the balance text and mask or hide the number.
            txtViewAccNumber.setText(Constants.accountNumber);
            txtViewAvailableBalance.setText(Constants.accountBalance);
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // Toggles the export sheet: GONE becomes VISIBLE, and any other state becomes GONE.
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(relativeLayoutSlideUpExport.getVisibility()==View.GONE) {
                    relativeLayoutSlideUpExport.setVisibility(View.VISIBLE);//show
                } else  {
                    relativeLayoutSlideUpExport.setVisibility(View.GONE);//hide
                }
            }
        });

        imageButtonSlideDownExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayoutSlideUpExport.setVisibility(View.GONE);//hide
            }
        });
        // Collapses the extra detail rows before opening the search screen, so accountInfo no
        // longer holds the accountInfoduplicate entries when this screen is left.
        btnSearchTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLessRMore){
                    handleShowOrHide(1);
                }
                Intent searchTransactionsIntent = new Intent(getContext(), com.ixbebex.arya3.screens.accounts.SearchTransactionsActivity.class);
                activity.startActivity(searchTransactionsIntent);
            }
        });
        txtViewExportPDF.setOnClickListener(this);
        txtViewExportCommaSeperated.setOnClickListener(this);
        txtViewExportTabSeperated.setOnClickListener(this);
        txtViewExportFixedLength.setOnClickListener(this);
        txtViewExportQuicken.setOnClickListener(this);
        txtViewExportQuickbooks.setOnClickListener(this);
        // mIntent and getActivity().getIntent() refer to the same intent here; its extras are read
        // below as the bundle b.
        mIntent = getActivity().getIntent();
        if (getActivity().getIntent().hasExtra("position")){
            position = getActivity().getIntent().getIntExtra("position", 0);
        }
        // With a "from" extra, the summary values come from the static
        // AccountsAdapter.accountInquiry. The overdraft limit is read only when the intent also
        // carries "overdraftLimit"; otherwise overdraftLimit stays 0 and decimalOverdraftLimit
        // stays null.
        if (getActivity().getIntent().hasExtra("from")){
            from = getActivity().getIntent().getIntExtra("from",0);
            if (activity.getIntent().hasExtra("overdraftLimit")){
                overdraftLimit = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOverdraftLimit().getAmount();
                decimalOverdraftLimit = Double.parseDouble(CommonUtil.recognizedAmount(String.valueOf(overdraftLimit)));

                Log.i(TAG, "onCreateView OverDraftLimit: " + overdraftLimit);
            }
            statementDate = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getStatementDate().getDate();
            annualPercentage = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAnnualPercentage() + " %";
            interestRateSavings = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterestRate() + "%";
            interestRate = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterestRate() + "%";

            // interestPaidYTD is first set from previous year-to-date interest paid; the branch
            // below assigns it again and switches to the loan source when the type needs it.
            interestPaidYTD =Double.parseDouble(CommonUtil.recognizedAmount(String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getPreviousYtdInterestPaid().getAmount())));
            // Types that contain "LOAN", or equal one of the listed loan types ignoring case, use
            // current year-to-date interest; every other type uses previous year-to-date interest
            // paid. For example, "CHECKING" takes the previous-year figure and "REAL_ESTATE_LOAN"
            // takes the current one.
            if (!Constants.accountTypeNew.equalsIgnoreCase("INSTALLMENT_LOAN") && !Constants.accountTypeNew.equalsIgnoreCase("REAL_ESTATE_LOAN") && !Constants.accountTypeNew.equalsIgnoreCase("COMMERCIAL_LOAN") && !Constants.accountTypeNew.equalsIgnoreCase("CONSTRUCTION_LOAN")
                    && !Constants.accountTypeNew.equalsIgnoreCase
                    ("USER_DEFINED_LOAN") && !Constants.accountTypeNew.equalsIgnoreCase("LOAN") && !Constants.accountTypeNew.contains("LOAN")) {
                interestPaidYTD = Double.parseDouble(CommonUtil.recognizedAmount(String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getPreviousYtdInterestPaid().getAmount())));
            }else {
                interestPaidYTD = Double.parseDouble(CommonUtil.recognizedAmount(String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getYtdInterest().getAmount())));
            }
        }

        // The "fromFiltersActivity" extra marks that the intent carries filter values; the flag
        // decides later whether the pre-filter summary lists are put back.
        if (getActivity().getIntent().hasExtra("fromFiltersActivity")) {
            fromFilter = true;
        }


        Log.i(TAG, "onCreate  fromFilter : " + fromFilter);

        Bundle b = mIntent.getExtras();

        Log.i(TAG, "(bundle != null): " + (b != null));

        // Clears values left by an earlier instance before the bundle is read; accType starts as
        // "" so the comparisons further down still run when there is no bundle at all.
        accNo = null;
        accCategory = null;
       accType = "";
        availableBal = null;

        if (b != null) {
            accNo = b.getString("accNo");
            ownerName = b.getString("ownerName");
            Log.i(TAG, "Acc number from bundle is: " + accNo);
            accCategory = b.getString("accCategory");
            Log.i(TAG, "Acc category from bundle is: " + accCategory);
            accType = b.getString("accType");
            Log.i(TAG, "Acc type from bundle is:===> " + accType);
            availableBal = b.getString("availableBalance");
            Log.i(TAG, "Acc available balance from bundle is:===> " + accType);
            productName = b.getString("productName");
            laststatementDate = b.getString("lastStatementDate");
            if (b.containsKey("from")){
                from = b.getInt("from");
            }
            selectedCUItem = b.getInt("selectedItem");
        }

        ConvertAmountToDecimal decimalAmount = new ConvertAmountToDecimal();

        // US credit-union members get the balance from AccountsUtil.customerAccounts. A formatted
        // ".00" or "0" becomes "0.00", and the minus sign is dropped, so a formatted "-125.50"
        // shows as "125.50". The account number view is hidden in this case.
        if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
            if (AccountsUtil.customerAccounts != null){

            if (!decimalAmount.formatUSAmount(String.valueOf(AccountsUtil.customerAccounts.getAvailableBalance().getAmount())).equalsIgnoreCase(".00")) {
                if (!decimalAmount.formatUSAmount(String.valueOf(AccountsUtil.customerAccounts.getAvailableBalance().getAmount())).equalsIgnoreCase("0")) {
                    loanAmt = decimalAmount.formatUSAmount(String.valueOf(AccountsUtil.customerAccounts.getAvailableBalance().getAmount()));

                } else {
                    loanAmt = "0.00";
                }
            } else {
                loanAmt = "0.00";
            }
            // The sign is removed before the zero check, so a formatted "-0" becomes "0" and is
            // then normalized to "0.00".
            loanAmt = loanAmt.replace("-", "");
            if (loanAmt.equalsIgnoreCase(".00") || loanAmt.equalsIgnoreCase("0")) {
                loanAmt = "0.00";
            }
            txtViewAvailableBalance.setText(loanAmt);

            txtViewAccNumber.setVisibility(View.GONE);
            }

        } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
            String formatedAccNumber = CommonUtil.maskAccNo(accNo);
            txtViewAccNumber.setText(formatedAccNumber);
            if (availableBal != null) {
                if (!decimalAmount.formatAmount(availableBal).equalsIgnoreCase(".00")) {
                    if (!decimalAmount.formatAmount(availableBal).equalsIgnoreCase("0")) {
                        loanAmtIndia = decimalAmount.formatAmount(availableBal);
                    } else {
                        loanAmtIndia = "0.00";
                    }
                } else {
                    loanAmtIndia = "0.00";
                }

                loanAmtIndia = loanAmtIndia.replace("-", "");
                if (loanAmtIndia.equalsIgnoreCase(".00") || loanAmtIndia.equalsIgnoreCase("0")) {
                    loanAmtIndia = "0.00";
                }
                txtViewAvailableBalance.setText(loanAmtIndia);
            }
        }


        // Collapses details, then passes the account context and the last request's date range to
        // FiltersActivity. The host activity is finished right after the launch, with a slide
        // transition, and onActivityResult here only calls super.
        filtersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLessRMore){
                    handleShowOrHide(1);
                }
                Intent intent = new Intent(context, FiltersActivity.class);
                intent.putExtra("accNo", accNo);
                intent.putExtra("accCategory", accCategory);
                intent.putExtra("accType", accType);
                intent.putExtra("availableBalance", availableBal);
                intent.putExtra("productName", productName);
                intent.putExtra("overdraftLimit", overdraftLimit);
                intent.putExtra("lastStatementDate", laststatementDate);
                intent.putExtra("interestRate", interestRate);
                intent.putExtra("fromTransDate", tranHistoryfromDate);
                intent.putExtra("toTransDate", transHistorytoDate);
                intent.putExtra("depositAmount", b.getString("depositAmount"));
                intent.putExtra("from", from);
                startActivityForResult(intent, AccountsUtil.FILTERS_REQUEST_CODE);
                activity.overridePendingTransition(R.anim.slide_up_account_transactions, R.anim.slide_down_account_transactions);
                activity.finish();
            }
        });

        // "View more" marks the details as expanded and appends the extra rows to the summary
        // list.
        txt_viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLessRMore = true;
                handleShowOrHide(0);

            }
        });

        // "View less" marks the details as collapsed and removes the extra rows again.
        txt_viewDetailsLess.setOnClickListener(v -> {
            isLessRMore = false;
            handleShowOrHide(1);
            });

        // Opens the transaction view chooser with request code 999; onActivityResult only calls
        // super, so no result from that screen is handled in this class.
        infoTransactionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, TransactionModelViewActivity.class);
                startActivityForResult(intent,999);
            }
        });

        // Both RecyclerViews sit inside a NestedScrollView, so their own nested scrolling is off
        // and the outer view scrolls every row; setHasFixedSize(false) because the history size
        // changes with each reply.
        checkingRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recylcerViewTransactionHistory.setLayoutManager(linearLayoutManager);
        recylcerViewTransactionHistory.setItemAnimator(new DefaultItemAnimator());
        recylcerViewTransactionHistory.setNestedScrollingEnabled(false);
        recylcerViewTransactionHistory.setHasFixedSize(false);
        Log.d("AccInqSavedData", "ProductName" + productName + "CustName" + custName + "LastStatementDate" + laststatementDate);

        // Saves references to the lists left by the previous screen (the two new ArrayLists are
        // overwritten at once), then gives the static fields fresh lists, so the rows below are
        // built from scratch.
        filterAccountInfo = new ArrayList<>();
        filterAccDuplicateInfo = new ArrayList<>();
        filterAccountInfo = AccountTransactionsActivity.accountInfo;
        filterAccDuplicateInfo =AccountTransactionsActivity.accountInfoduplicate;

        AccountTransactionsActivity.accountInfo = new ArrayList<>();
        AccountTransactionsActivity.accountInfoduplicate = new ArrayList<>();

        // from == 0 builds rows only from AccountsUtil.customerAccounts. Each row is added only
        // when its text is non-empty, and the balance row uses the available balance for
        // INVESTMENT accounts and the principal balance for every other type.
        if (from == 0){
            if (!AccountsUtil.customerAccounts.getRateOfInterest().isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Interest Rate", AccountsUtil.customerAccounts.getRateOfInterest()));
            }
            if (!AccountsUtil.customerAccounts.getOpenDate().isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Account OpenDate", AccountsUtil.customerAccounts.getOpenDate()));
            }
            if (!String.valueOf(AccountsUtil.customerAccounts.getYtdInterest().getAmount()).isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("YTD Interest", String.valueOf(AccountsUtil.customerAccounts.getYtdInterest().getAmount())));
            }
            if (!AccountsUtil.customerAccounts.getMaturityDate().getDate().isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Maturity Date", AccountsUtil.customerAccounts.getMaturityDate().getDate()));
            }
            if (AccountsUtil.customerAccounts.getAccountType().equalsIgnoreCase("INVESTMENT")) {
                if (!String.valueOf(AccountsUtil.customerAccounts.getAvailableBalance().getAmount()).isEmpty()){
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Balance", decimalAmount.formatAmount(String.valueOf(AccountsUtil.customerAccounts.getAvailableBalance().getAmount()))));
                }
            } else {
                if (!String.valueOf(AccountsUtil.customerAccounts.getPrincipleBalance().getAmount()).isEmpty()){
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Balance", decimalAmount.formatAmount(String.valueOf(AccountsUtil.customerAccounts.getPrincipleBalance().getAmount()))));
                }
            }
            if (!AccountsUtil.customerAccounts.getDueDate().getDate().isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Next Payment Date",AccountsUtil.customerAccounts.getDueDate().getDate()));
            }
            if (!AccountsUtil.customerAccounts.getInstallmentAmount().isEmpty()){
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Monthly Payment", decimalAmount.formatAmount(AccountsUtil.customerAccounts.getInstallmentAmount())));
            }

        } else {
            // India rows: the product name row is guarded by the bundle's productName but shows
            // the inquiry's product type name. The interest rate row also needs the configuration
            // flag.
            if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                if (!productName.isEmpty()) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Product Name", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getProductTypeName()));
                }
                if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountNo().length() > 0) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Account Number", "" + AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountNo()));
                }
                if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDetails().getShowIntrestRate()) {
                    String interestRateNew = AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterestRate();
                    // The checks short-circuit in order, so null, the text "null" and "" never
                    // reach Double.parseDouble; a value such as "0.00" parses to 0 and adds no
                    // row.
                    if (interestRateNew != null && !interestRateNew.equalsIgnoreCase("null") && !interestRateNew.equalsIgnoreCase("") && Double.parseDouble(interestRateNew) > 0) {
                        AccountTransactionsActivity.accountInfo.add(new AccountInfo("Interest Rate", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterestRate()));
                    }
                }

                // For types SB and CR, the extra rows are account type and status when non-empty,
                // plus branch name when the overview configuration enables it.
                if (accType.equalsIgnoreCase("SB") || accType.equalsIgnoreCase("CR")) {
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountType().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Type", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountType()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountStatus().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Status", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountStatus()));
                    }
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getOverview().isShowBranch()) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Branch Name", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getBranch().getName()));
                    }
                }
                // Types FD, RD and PG add deposit and maturity amounts, type text, open date when
                // enabled, maturity date, status and branch, each guarded by its own non-empty or
                // configuration check.
                if (accType.equalsIgnoreCase("FD") || accType.equalsIgnoreCase("RD") || accType.equalsIgnoreCase("PG")) {
                    Log.i(TAG, "Checking_for_us:====>" + (accType.equalsIgnoreCase("FD")) + "<===>" + (accType.equalsIgnoreCase("RD")) + "<===>" + (accType.equalsIgnoreCase("PG")));

                    if (!AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getPrincipleBalance().getAmount().isEmpty()) {
                        String depositBalance = decimalAmount.formatAmount(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getPrincipleBalance().getAmount());
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Deposit Amount", depositBalance));
                    }
                    if (!AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAmountPayoff().getAmount().isEmpty()) {
                        String maturityAmount = decimalAmount.formatAmount(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAmountPayoff().getAmount());
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Maturity Amount", maturityAmount));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Type", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc()));
                    }
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getOverview().isShowOpenDate()) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Open Date", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOpenDate().getDate()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getMaturityDate().getDate().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Maturity Date", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getMaturityDate().getDate()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountStatus().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Status", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountStatus()));
                    }
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getOverview().isShowBranch()) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Branch Name", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getBranch().getName()));

                    }
                }

                // Type OD shows the ledger balance as "Outstanding Balance" only when it is above
                // zero, plus type text, sanctioned amount, term and branch.
                if (accType.equalsIgnoreCase("OD")) {
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLedgerBalance().getAmount() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Outstanding Balance", decimalAmount.formatAmount(String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLedgerBalance().getAmount()))));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Type", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount().getAmount().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Loan Sanctioned Amount", decimalAmount.formatAmount(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount().getAmount())));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getTenure().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Term", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getTenure()));
                    }
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getOverview().isShowBranch()) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Branch Name", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getBranch().getName()));
                    }

                }

                // Type LN adds the same rows as OD, then sanction date, next installment, pending
                // installments, next loan eligibility and, when enabled, the guarantor and
                // deduction groups.
                if (accType.equalsIgnoreCase("LN")) {
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLedgerBalance().getAmount() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Outstanding Balance", decimalAmount.formatAmount(String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLedgerBalance().getAmount()))));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Account Type", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAccountTypeDesc()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount().getAmount().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Loan Sanctioned Amount", decimalAmount.formatAmount(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount().getAmount())));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getTenure().length() > 0) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Term", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getTenure()));
                    }
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getOverview().isShowBranch()) {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Branch Name", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getBranch().getName()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOpenDate().getDate().length() >0){
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Date of Sanction", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOpenDate().getDate()));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAmountNextPayment().getAmount().length()>0){
                        // The next installment amount is reformatted to two decimals, so "1234.5"
                        // becomes "1234.50".
                        Double amount = Double.parseDouble(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getAmountNextPayment().getAmount());
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Next Installment Amount", String.format("%.2f",amount)));
                    }
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNoofPendingInstallments().length() >0){
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Pending Installments", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNoofPendingInstallments()));
                    }
                    // A null eligibility date shows "N/A", while an empty string adds no row at
                    // all.
                    if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNextLoanEligibleDate() != null) {
                        if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNextLoanEligibleDate().length() > 0) {
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Next Loan Eligible Date", AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNextLoanEligibleDate()));
                        }
                    } else {
                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Next Loan Eligible Date", "N/A"));
                    }
                    // When enabled, a row whose value is the literal "IM HEADER" goes before the
                    // guarantors, followed by one name and account-number row per guarantor; a
                    // null or empty guarantor array adds nothing.
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDetails().isShowGuarantor()) {
                        if ("LN".equals(accType)) {
                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getGuarantorList() != null){
                                if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getGuarantorList().length >0) {
                                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Guarantors", "IM HEADER"));
                                    for(AccountSummaryData.Guarantors guarantor : AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getGuarantorList()) {
                                        AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo(guarantor.getCustomerName(), guarantor.getAccountNumber()));
                                    }
                                }
                            }
                        }
                    }
                    // The "Deductions " header row is added whenever the flag is on, even if every
                    // amount below is zero; each amount row appears only when positive and uses
                    // Java's default number text.
                    if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDetails().isShowDeductions()) {
                        if ("LN".equals(accType)) {
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Deductions ", "IM HEADER"));

                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getShareAmount() > 0) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Share Amount", String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getShareAmount())));
                            }
                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOldLoanPrincpal() > 0) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Old Loan Principal", String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOldLoanPrincpal())));
                            }
                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterest() > 0) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest", String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getInterest())));
                            }
                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOtherDeduction() > 0) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Other Deduction", String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getOtherDeduction())));
                            }
                            if (AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNetsanctionAmount() > 0) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Net Sanction Amount", String.valueOf(AccountsAdapter.accountInquiry.getResponseData().getAccountSummaryData().getNetsanctionAmount())));
                            }
                        }
                    }
                }
            }else {
                // Non-India branch: product name, the borrower for the five loan types and the
                // account number go into the always-shown list.
                Log.i(TAG, "accountInfoUS: " + AccountTransactionsActivity.accountInfo.size());

                if (!productName.isEmpty()) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Product Name", productName));
                }
                if (accType.equals("REAL_ESTATE_LOAN") || accType.equals("INSTALLMENT_LOAN") || accType.equals("COMMERCIAL_LOAN") || accType.equals("CONSTRUCTION_LOAN")
                        || accType.equals("USER_DEFINED_LOAN")) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Borrower Name", ownerName));

                }
                // Added for every type; with a null accNo the string concatenation produces the
                // text "null".
                AccountTransactionsActivity.accountInfo.add(new AccountInfo("Account Number", "" + accNo));
                // The interest rate row needs a non-null, non-empty rate and a type that is none
                // of checking, savings, CD or the five loan types; those types show their rate
                // rows further down or not at all.
                if (interestRate != null) {
                    if (!interestRate.isEmpty() && !interestRate.equals("0") && !interestRate.equals("0.00") && !interestRate.equals(".00")) {
                        if (!accType.equals("CHECKING") && !accType.equals("SAVINGS") && !accType.equals("CD") && !accType.equals("REAL_ESTATE_LOAN") && !accType.equals("INSTALLMENT_LOAN") && !accType.equals("COMMERCIAL_LOAN") && !accType.equals("CONSTRUCTION_LOAN")
                                && !accType.equals("USER_DEFINED_LOAN")) {

                            AccountTransactionsActivity.accountInfo.add(new AccountInfo("Interest Rate", interestRate));
                        }
                    }
                }
                // CHECKING, matched in any case, shows the overdraft limit and owner up front. It
                // puts the last statement date into the extra rows, and, for every bank name
                // except one, also the annual percentage yield and interest paid.
                if (accType.equalsIgnoreCase("CHECKING")) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Overdraft Limit", String.valueOf(decimalOverdraftLimit)));
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Owner", ownerName));
                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Last Statement Date", statementDate));
                    if (SplashScreenActivity.initResponse.getBankName() != null) {
                        if (!SplashScreenActivity.initResponse.getBankName().equalsIgnoreCase("PointBank")) {
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Annual Percentage Yield", annualPercentage));
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest Paid YTD", String.valueOf(interestPaidYTD)));
                        }
                    }
                    Log.i(TAG, "addingOverdraft to accountinfo in savings and checking: " + AccountTransactionsActivity.accountInfo);


                }
                // SAVINGS is matched case-sensitively and adds the same rows as CHECKING.
                if (accType.equals("SAVINGS")) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Overdraft Limit", String.valueOf(decimalOverdraftLimit)));
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Owner", ownerName));
                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Last Statement Date", statementDate));
                    Log.i(TAG, "addingOverdraft to accountinfo in savings and checking: " + AccountTransactionsActivity.accountInfo);
                    if (SplashScreenActivity.initResponse.getBankName() != null) {
                        if (!SplashScreenActivity.initResponse.getBankName().equalsIgnoreCase("PointBank")) {
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Annual Percentage Yield", annualPercentage));
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest Paid YTD", String.valueOf(interestPaidYTD)));
                        }
                    }
                }
                // CD adds owner, overdraft limit and the same rate rows, then deposit amount,
                // maturity amount, maturity date and term from the bundle, each only when its key
                // exists and its value is non-empty.
                if (accType.equals("CD")) {
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Owner", ownerName));
                    Log.i(TAG, "addingOverdraft to accountinfo in CD: " + AccountTransactionsActivity.accountInfo);
                    AccountTransactionsActivity.accountInfo.add(new AccountInfo("Overdraft Limit", String.valueOf(decimalOverdraftLimit)));
                    if (SplashScreenActivity.initResponse.getBankName() != null) {
                        if (!SplashScreenActivity.initResponse.getBankName().equalsIgnoreCase("PointBank")) {
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Annual Percentage Yield", annualPercentage));
                            AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest Paid YTD", String.valueOf(interestPaidYTD)));
                        }
                    }
                    Log.i(TAG, "addingOverdraft to accountinfo in CD: " + AccountTransactionsActivity.accountInfo);

                    if (b != null) {
                        if (b.containsKey("depositAmount")) {
                            if (!b.getString("depositAmount").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Deposit Amount", b.getString("depositAmount")));
                            }
                        }
                        if (b.containsKey("maturityAmount")) {
                            if (!b.getString("maturityAmount").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Maturity Amount", b.getString("maturityAmount")));
                            }
                        }
                        if (b.containsKey("maturityDate")) {
                            if (!b.getString("maturityDate").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Maturity Date", b.getString("maturityDate")));
                            }
                        }
                        if (b.containsKey("term")) {
                            if (!b.getString("term").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Term", b.getString("term")));
                            }
                        }
                    }
                }
                // The five loan types take term, current balance (from the "depositAmount" key),
                // next due date and loan amount from the bundle, then always add interest rate,
                // annual percentage rate and interest paid.
                if (accType.equals("REAL_ESTATE_LOAN") || accType.equals("INSTALLMENT_LOAN") || accType.equals("COMMERCIAL_LOAN") || accType.equals("CONSTRUCTION_LOAN")
                        || accType.equals("USER_DEFINED_LOAN")) {
                    if (b != null) {
                        if (b.containsKey("term")) {
                            if (!b.getString("term").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Term", b.getString("term")));
                            }
                        }

                        if (b.containsKey("depositAmount")) {
                            if (!b.getString("depositAmount").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Current Balance", b.getString("depositAmount")));
                            }
                        }
                        if (b.containsKey("dateNextPayment")) {
                            if (!b.getString("dateNextPayment").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Next Due Date", b.getString("dateNextPayment")));
                            }
                        }
                        if (b.containsKey("loanAmount")) {
                            if (!b.getString("loanAmount").isEmpty()) {
                                AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Loan Amount", b.getString("loanAmount")));
                            }
                        }
                    }
                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest Rate", interestRate));
                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Annual Percentage Rate", annualPercentage));
                    AccountTransactionsActivity.accountInfoduplicate.add(new AccountInfo("Interest Paid YTD", String.valueOf(interestPaidYTD)));

                }

            }
        }

        Log.d(TAG, "OverAll Length of accounts: " + AccountTransactionsActivity.accountInfoduplicate.size());
        Log.d(TAG, "OverAll Length of accounts: " + AccountTransactionsActivity.accountInfo.size());

        // Sends the history request; the call also recomputes fromFilter from the intent, and the
        // restore step below depends on that value.
        getTransactionHistory();

        // For filtered results, the lists saved at the start replace the freshly built ones, so
        // the summary matches the one shown before filtering.
        if (fromFilter) {
            Log.i(TAG, "onCreateView AccountTransactionsActivity.fromFilter: " + fromFilter);
            AccountTransactionsActivity.accountInfo.clear();
            AccountTransactionsActivity.accountInfo = filterAccountInfo;
            AccountTransactionsActivity.accountInfoduplicate =new ArrayList<>();
            AccountTransactionsActivity.accountInfoduplicate =filterAccDuplicateInfo;

        }

        if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
            if (AccountTransactionsActivity.accountInfoduplicate.size() < 0){
                lessLinearLayout.setVisibility(View.GONE);
            } else {
                lessLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i(TAG, "NOT US");
            // Outside the US, the expand and collapse strip needs more than two extra rows: three
            // rows show it, two hide it.
            if (AccountTransactionsActivity.accountInfoduplicate.size() <= 2) {
                lessLinearLayout.setVisibility(View.GONE);
            } else {
                lessLinearLayout.setVisibility(View.VISIBLE);
            }
        }



        Log.i(TAG, "onCreateView AccountTransactionsActivity.fromFilter4: " + fromFilter);

        // The adapter receives the static list object itself, and handleShowOrHide adds to and
        // removes from that same list.
        adapter = new AccountTransactionsActivityFragmentCheckingAdapter(context, AccountTransactionsActivity.accountInfo, accType);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        checkingRecyclerView.setLayoutManager(linearLayoutManager1);
        checkingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        checkingRecyclerView.setAdapter(adapter);
        txt_accountNumber.setText(accNo);

        // Removing the extra makes the next getTransactionHistory call take the default date-range
        // path instead of reading filter values, and it also clears the flag.
        txtRemoveFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity().getIntent().hasExtra("fromFiltersActivity")) {
                    getActivity().getIntent().removeExtra("fromFiltersActivity");
                    fromFilter = false;
                }
                getTransactionHistory();
            }
        });
        txt_transactions.setBackgroundResource(R.drawable.toprightleftborder);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastFirstVisibleItem;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (lastFirstVisibleItem < scrollX) {
                    Toast.makeText(activity, "scrollDown", Toast.LENGTH_SHORT).show();
                }
                if (lastFirstVisibleItem > scrollX) {
                    Toast.makeText(activity, "scrollUP", Toast.LENGTH_SHORT).show();
                }
            }
        });




        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds grouping and pads to two decimals: 1234.5 gives "1,234.5" and then "1,234.50", 1234
     * gives "1,234.00", 1234.56 stays "1,234.56", and 0.5 gives ".5" and then ".50"; the pattern
     * keeps at most two decimals.
     */
    private String formattedAmount(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        String formattedAmount = decimalFormat.format(value);
        if (!formattedAmount.contains(".")) {
            formattedAmount = formattedAmount + ".00";
        } else {
            //check if 1 or 2 digits after the decimal point
            int index = formattedAmount.indexOf(".");
            if (((formattedAmount.length() - 1) - index) != 2) {
                formattedAmount = formattedAmount + "0";
            }
        }
        return formattedAmount;
    }

    /**
     * Looks up the views and shows only the enabled export types.
     */
    private void initViews(View itemView) {
        txtViewAccName = itemView.findViewById(R.id.txtViewAccName);
        txtViewAccNumber = itemView.findViewById(R.id.txtViewAccNumber);
        txtViewAvailableBalance = itemView.findViewById(R.id.txtViewAvailableBalance);

        btnSearchTransactions = itemView.findViewById(R.id.btnSearchTransactionsActivityFragment);
        noMatchesFoundTextviewAccountTransactionsActivity = itemView.findViewById(R.id.noMatchesFoundTextviewAccountTransactionsActivity);
        txtDateRangeTransHistory =itemView.findViewById(R.id.txtDateRangeTransHistory);
        txtDisplayTransInfoText = itemView.findViewById(R.id.txtDisplayTransInfoText);
        txtRemoveFilters = itemView.findViewById(R.id.txtRemoveFilters);

        filtersButton = itemView.findViewById(R.id.btnFiltersActivityFragment);
        exportButton = itemView.findViewById(R.id.btnExportActivityFragment);
        layout_TransactionHistory = itemView.findViewById(R.id.layout_transactionHistory);
        layout_accountTransactions = itemView.findViewById(R.id.layout_accountTransactions);
        layout_AccountNumber = itemView.findViewById(R.id.layout_accountNumber);
        layout_RoutingNumber = itemView.findViewById(R.id.layout_routingNumber);
        infoTransactionLayout = itemView.findViewById(R.id.infoTransactionLayout);
        lessLinearLayout = itemView.findViewById(R.id.lessLinearLayout);

        txt_viewButton = itemView.findViewById(R.id.txt_viewDetails);
        txt_viewDetailsLess = itemView.findViewById(R.id.txt_viewDetailsLess);
        txt_transactions = itemView.findViewById(R.id.txt_transactions);
        txt_accountNumber = itemView.findViewById(R.id.txt_accountNumber);
        tvChequeRangeFiltersAccTrans = itemView.findViewById(R.id.tvChequeRangeFiltersAccTrans);
        txt_routingNumber = itemView.findViewById(R.id.txt_routingNumber);
        recylcerViewTransactionHistory = itemView.findViewById(R.id.recyclerViewTransactionHistory);
        checkingRecyclerView = itemView.findViewById(R.id.checkingRecyclerView);
        txtNoTransactionsFound = itemView.findViewById(R.id.txtNoTransactionsFound);
        imageButtonSlideDownExport = itemView.findViewById(R.id.imageBtnSlideDownExports);
        relativeLayoutSlideUpExport = itemView.findViewById(R.id.relativeLayoutSlideUpExport);

        txtViewExportPDF = itemView.findViewById(R.id.txtViewExportPDF);
        txtViewExportCommaSeperated = itemView.findViewById(R.id.txtViewExportCommaSeperated);
        txtViewExportTabSeperated = itemView.findViewById(R.id.txtViewExportTabSeperated);
        txtViewExportFixedLength = itemView.findViewById(R.id.txtViewExportFixedLength);
        txtViewExportQuicken = itemView.findViewById(R.id.txtViewExportQuicken);
        txtViewExportQuickbooks = itemView.findViewById(R.id.txtViewExportQuickbooks);
        layoutWebViewExportTransHistory = itemView.findViewById(R.id.layoutWebViewExportTransHistory);

        linearLayoutCommaSeperated = itemView.findViewById(R.id.linearLayoutCommaSeperated);
        linearLayoutTabSeperated = itemView.findViewById(R.id.linearLayoutTabSeperated);
        linearLayoutFixedLength = itemView.findViewById(R.id.linearLayoutFixedLength);
        linearLayoutQuicken = itemView.findViewById(R.id.linearLayoutQuicken);
        linearLayoutPDF = itemView.findViewById(R.id.linearLayoutPDF);

        progressBar = itemView.findViewById(R.id.main_progress);
        nestedScrollView = itemView.findViewById(R.id.nestedScrollView);
        // The export button is hidden only when all six download types are disabled in the login
        // configuration; each type's entry below is then shown or hidden by its own flag.
        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isCommaSeperated() && !LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isPdf()
                && !LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isQuickBooks() && !LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isFixedLength() &&
                !LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isQuicken() && !LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isTabSeperated()) {
            exportButton.setVisibility(View.GONE);

        } else {
            exportButton.setVisibility(View.VISIBLE);
        }

        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isCommaSeperated()) {
            linearLayoutCommaSeperated.setVisibility(View.GONE);
        } else {
            linearLayoutCommaSeperated.setVisibility(View.VISIBLE);
        }
        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isPdf()) {
            linearLayoutPDF.setVisibility(View.GONE);
        } else {
            linearLayoutPDF.setVisibility(View.VISIBLE);
        }

        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isFixedLength()) {
            linearLayoutFixedLength.setVisibility(View.GONE);
        } else {
            linearLayoutFixedLength.setVisibility(View.VISIBLE);
        }

        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isQuicken()) {
            linearLayoutQuicken.setVisibility(View.GONE);
        } else {
            linearLayoutQuicken.setVisibility(View.VISIBLE);
        }

        // The "qbo" entry is hidden through its text view, while the other formats hide their
        // wrapping layouts.
        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isQuickBooks()) {
            txtViewExportQuickbooks.setVisibility(View.GONE);
        } else {
            txtViewExportQuickbooks.setVisibility(View.VISIBLE);
        }

        if (!LoginActivity.loginResponse.getResponseData().getDownloadTypesConfig().isTabSeperated()) {
            linearLayoutTabSeperated.setVisibility(View.GONE);
        } else {
            linearLayoutTabSeperated.setVisibility(View.VISIBLE);
        }

        // Any exception while setting the account name is swallowed, leaving the layout's default
        // text.
        try {
            txtViewAccName.setText(Constants.accountName);
        } catch (Exception ex) {

        }

    }


    /**
     * Code 0 appends every accountInfoduplicate row to accountInfo, code 1 removes them with
     * removeAll, and other codes do nothing. The calls must alternate: a second 0 in a row appends
     * the rows again. removeAll matches rows through AccountInfo.equals.
     */
    private void handleShowOrHide(int code) {
       if (code == 0){
           // In the filter flow, the state is also recorded in Constants.more or Constants.less;
           // these values are set here but never cleared.
           if (from_Filters.equalsIgnoreCase("from_Filters")){
               Constants.more = "more";
           }
           txt_viewButton.setVisibility(View.GONE);
           txt_viewDetailsLess.setVisibility(View.VISIBLE);
           AccountTransactionsActivity.accountInfo.addAll(AccountTransactionsActivity.accountInfoduplicate);
           adapter.setCheckingList(AccountTransactionsActivity.accountInfo);
           adapter.notifyDataSetChanged();
           Log.i(TAG, "Now It is less and size is: " + AccountTransactionsActivity.accountInfo.size());
       } else if (code == 1){
           if (from_Filters.equalsIgnoreCase("from_Filters")){
               Constants.less = "less";
           }
           txt_viewDetailsLess.setVisibility(View.GONE);
           txt_viewButton.setVisibility(View.VISIBLE);
           AccountTransactionsActivity.accountInfo.removeAll(AccountTransactionsActivity.accountInfoduplicate);
           adapter.setCheckingList(AccountTransactionsActivity.accountInfo);
           adapter.notifyDataSetChanged();
           Log.i(TAG, "Now It is more and size is: " + AccountTransactionsActivity.accountInfo.size());

       }
    }

    /**
     * Shows a non-cancelable alert whose only button finishes this activity, and those below it in
     * the same task, through finishAffinity.
     */
    private void showAlert(String message) {
        Log.d(TAG, "in show alert entered");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finishAffinity();
            }
        });
        alertDialogBuilder.show();
        Log.d(TAG, "in show alert completed");
    }

    /**
     * Shows the account number layout, hides the routing number layout, and swaps which view, hide
     * and less controls are visible.
     */
    public void ViewDetails(View v) {
        Log.d(TAG, "AccountTransActivity View Hide button click");
        layout_AccountNumber.setVisibility(View.VISIBLE);
        layout_RoutingNumber.setVisibility(View.GONE);
        txt_hideButton.setVisibility(View.GONE);
        txt_viewButton.setVisibility(View.VISIBLE);
        txt_viewDetailsLess.setVisibility(View.GONE);
    }

    /**
     * Hides both the account and routing number layouts and shows the hide control in place of the
     * view control.
     */
    public void HideDetails(View v) {
        Log.d(TAG, "AccountTransActivity View Hide button click");
        layout_AccountNumber.setVisibility(View.GONE);
        layout_RoutingNumber.setVisibility(View.GONE);
        txt_hideButton.setVisibility(View.VISIBLE);
        txt_viewButton.setVisibility(View.GONE);
    }



    /**
     * Builds a full-screen filter popup from R.layout.filterspopup, with amount fields that format
     * input as cents, a period selector that switches between two layouts, and buttons that only
     * dismiss the popup.
     */
    public void filterTransactions(View v) {
        PopupWindow popUp;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        final View inflatedView = inflater.inflate(R.layout.filterspopup, null,false);

        txt_FiltersSpinnerView = (TextView) inflatedView.findViewById(R.id.txt_currentStatementLayout);
        TextView txt_currentStatement = (TextView) inflatedView.findViewById(R.id.txt_currentStatement);

        TextView txt_last30Days = (TextView) inflatedView.findViewById(R.id.txt_last30Days);
        TextView txt_last60Days = (TextView) inflatedView.findViewById(R.id.txt_last60Days);
        TextView txt_fromTo1 = (TextView) inflatedView.findViewById(R.id.txt_fromTo1);
        TextView txt_fromTo2 = (TextView) inflatedView.findViewById(R.id.txt_fromTo2);
        TextView txt_fromTo3 = (TextView) inflatedView.findViewById(R.id.txt_fromTo3);

        layout_beforeSpinnerView = (LinearLayout) inflatedView.findViewById(R.id.layout_beforeSpinnerView);
        layout_afterSpinnerView = (LinearLayout) inflatedView.findViewById(R.id.layout_afterSpinnerView);

        btn_filtersCancel = (Button) inflatedView.findViewById(R.id.btn_filtersCancel);
        btn_filtersSearch = (Button) inflatedView.findViewById(R.id.btn_filtersSearch);

        fltr_popup_amount_rang_from_edtxt = (EditText) inflatedView.findViewById(R.id.fltr_popup_amount_rang_from_edtxt);
        fltr_popup_amount_rang_to_edtxt = (EditText) inflatedView.findViewById(R.id.fltr_popup_amount_rang_to_edtxt);

        fltr_popup_amount_rang_from_edtxt.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    // The watcher detaches itself before setText, so its own edit does not
                    // re-enter afterTextChanged, and reattaches once the text is written.
                    fltr_popup_amount_rang_from_edtxt.removeTextChangedListener(this);

                    // Every "$", "," and "." is removed and the digits are read as cents: "1234"
                    // becomes 12.34, and typing 5 after "12.34" gives "12345", which becomes
                    // 123.45.
                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    Log.d("clean string: ", cleanString);

                    // setScale(2) followed by a FLOOR division by 100 keeps two decimals; the US
                    // currency text, such as "$12,345.67", loses "$" and "," to become "12345.67"
                    // before it is written back with the cursor at the end.
                    BigDecimal parsed1 = new BigDecimal(cleanString).setScale(2, RoundingMode.FLOOR)
                            .divide(new BigDecimal(100), RoundingMode.FLOOR);
                    NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
                    String formatted = formatter.format(parsed1);

                    formatted = formatted.replaceAll("[$,]", "");
                    fltr_popup_amount_rang_from_edtxt.setText(formatted);
                    fltr_popup_amount_rang_from_edtxt.setSelection(formatted.length());
                    fltr_popup_amount_rang_from_edtxt.addTextChangedListener(this);
                }
            }
        });
        // The upper-bound field gets the same cents-style formatting as the lower-bound field.
        fltr_popup_amount_rang_to_edtxt.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    fltr_popup_amount_rang_to_edtxt.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    Log.d("clean string: ", cleanString);

                    BigDecimal parsed1 = new BigDecimal(cleanString).setScale(2, RoundingMode.FLOOR)
                            .divide(new BigDecimal(100), RoundingMode.FLOOR);
                    NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
                    String formatted = formatter.format(parsed1);

                    formatted = formatted.replaceAll("[$,]", "");

                    fltr_popup_amount_rang_to_edtxt.setText(formatted);
                    fltr_popup_amount_rang_to_edtxt.setSelection(formatted.length());
                    fltr_popup_amount_rang_to_edtxt.addTextChangedListener(this);
                }
            }
        });


        // Switches between the collapsed label layout and the expanded option list;
        // currentStatementClicked remembers which of the two is showing.
        txt_FiltersSpinnerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentStatementClicked == false) {
                    layout_beforeSpinnerView.setVisibility(View.GONE);
                    layout_afterSpinnerView.setVisibility(View.VISIBLE);
                    currentStatementClicked = true;
                } else if ( currentStatementClicked == true ) {
                    layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                    layout_afterSpinnerView.setVisibility(View.GONE);
                    currentStatementClicked = false;
                }

            }
        });


        editText_datePickerFromDate = (EditText) inflatedView.findViewById(R.id.editText_datePickerFromDate);
        editText_datePickerToDate = (EditText) inflatedView.findViewById(R.id.editText_datePickerToDate);
        img_dateRangeSelect = (ImageView) inflatedView.findViewById(R.id.img_dateRangeSelect);
        inflatedView.setBackgroundColor(Color.BLACK);
        inflatedView.setAlpha((float) 0.9);

        // Copies the typed from and to dates into the label, joined by "to" with two spaces on
        // each side.
        img_dateRangeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String FromDate = editText_datePickerFromDate.getText().toString().trim();
                String ToDate = editText_datePickerToDate.getText().toString().trim();
                txt_FiltersSpinnerView.setText(FromDate + "  to  " + ToDate);
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the screen; setFocusable(true)
        // lets its EditTexts take input, and it is centred over layout_accountTransactions.
        popUp = new PopupWindow(inflatedView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        popUp.setFocusable(true);
        popUp.update();
        popUp.showAtLocation(layout_accountTransactions, Gravity.CENTER, 0, 0);



        // Each period option collapses the list and copies its own text into the label.
        txt_currentStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_currentStatement.getText());

            }
        });

        txt_last30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_last30Days.getText());
            }
        });

        txt_last60Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_last60Days.getText());
            }
        });

        txt_fromTo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_fromTo1.getText());
            }
        });

        txt_fromTo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_fromTo2.getText());
            }
        });


        txt_fromTo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_beforeSpinnerView.setVisibility(View.VISIBLE);
                layout_afterSpinnerView.setVisibility(View.GONE);
                txt_FiltersSpinnerView.setText(txt_fromTo3.getText());
            }
        });


        // Search only dismisses the popup; the chosen period and amounts are not sent anywhere
        // from here.
        btn_filtersSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                popUp.dismiss();

            }
        });

        btn_filtersCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popUp.dismiss();
            }
        });


    }


    /**
     * Opens the transaction view chooser without a request code, so no result comes back to this
     * fragment.
     */
    public void ChangeTransactionView(View v) {

       Intent changeTransactionViewIntent = new Intent(context, TransactionModelViewActivity.class);
       startActivity(changeTransactionViewIntent);
    }

    /**
     * Makes the next picked date go to the from-date field in showDate.
     */
    public void pickFromDate(View view) {
        dateSelect = false;
    }

    /**
     * Interface callback with no body; picked dates are handled through myDateListener.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }

    /**
     * DatePicker months are zero-based, so 1 is added before display: month index 2 is shown as 3.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            showDate(i, i1 + 1, i2);
        }
    };

    /**
     * Writes day/month/year without zero padding (day 5, month 3 starts "5/3/") into the from
     * field when dateSelect is false and into the to field when true, shrinks the text to size 12
     * and confirms with a toast.
     */
    private void showDate(int year, int month, int day) {
        if (dateSelect == false) {
            editText_datePickerFromDate.setText((new StringBuilder().append(day).append("/").append(month).append("/").append(year)));
            editText_datePickerFromDate.setTextSize(12);
            Toast.makeText(context, "From Date picked : " + day + "/" + month + "/" + year, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Picked From date:" + day + "//" + month + "/" + year);

        } else if (dateSelect == true) {
            editText_datePickerToDate.setText((new StringBuilder().append(day).append("/").append(month).append("/").append(year)));
            editText_datePickerToDate.setTextSize(12);
            Log.d(TAG, "Picked To date:" + day + "//" + month + "/" + year);
            Toast.makeText(context, "To Date picked : " + day + "/" + month + "/" + year, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the next picked date go to the to-date field in showDate.
     */
    public void pickToDate(View view) {
        dateSelect =true;
    }

    /**
     * Finishes the host activity, returning to the screen beneath it.
     */
    public void backToAccounts(View view) {
        ((Activity) context).finish();
    }

    /*******
     * BottomSheet Export
     *******/

    @Override
    public void onClick(View v) {
        // Each export entry clears its compound drawables, closes the sheet and picks a file
        // extension; a view id outside the six cases leaves the format null, which is still passed
        // to exportTransHistory.
        String exportFormatType = null;
        switch (v.getId()) {
            case R.id.txtViewExportPDF:
                txtViewExportPDF.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "pdf";

                break;
            case R.id.txtViewExportCommaSeperated:
                txtViewExportCommaSeperated.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "csv";
                break;
            case R.id.txtViewExportTabSeperated:
                txtViewExportTabSeperated.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "tsv";
                break;
            case R.id.txtViewExportFixedLength:
                txtViewExportFixedLength.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "txt";
                break;
            case R.id.txtViewExportQuicken:
                txtViewExportQuicken.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "qfx";
                break;
            case R.id.txtViewExportQuickbooks:
                txtViewExportQuickbooks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                relativeLayoutSlideUpExport.setVisibility(View.GONE);
                exportFormatType = "qbo";
                break;
        }

        exportTransHistory(exportFormatType);
    }

    //export Transaction history
    public void exportTransHistory(String exportFormat) {
        // Permissions are requested, with request code 101, only when none of the four is granted;
        // the method then returns without exporting, and the export runs on a later tap. If any
        // one of them is granted, the export goes ahead.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
                   && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES},
                    101);

        } else {
            // This local dialog shadows the field of the same name, so closeProgress does not
            // dismiss it; only the two callbacks below do.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getResources().getString(R.string.loading_accounttransactionsactivityfragment));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The export URL is built on the branding base URL, whereas history requests use
            // BASE_URL.
            String url = getResources().getString(R.string.Branding_URL) + "statements/transaction/inquiry/download";

            JSONObject jsonObject = new JSONObject();
            try {
            	jsonObject.accumulate("accountCategory", accCategory);
                jsonObject.accumulate("customerId", customerId);
                jsonObject.accumulate("coreBankId", Constants.coreBankId);
                jsonObject.accumulate("accountType", accType);
                jsonObject.accumulate("accountNo", accNo);
                // India keeps dd/MM/yyyy and the US uses MM/dd/yyyy; any other country keeps the
                // dd/MM/yyyy default.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                if (CommonUtil.getCountry() == Country.IN)
                    simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                else if (CommonUtil.getCountry() == Country.US)
                    simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");

                Date currentTime = Calendar.getInstance().getTime();
                // default range: the last two months

                Date currentDate = new Date();
                String todayString = simpleDateFormat.format(currentTime);
                Calendar c = Calendar.getInstance();
                c.setTime(currentDate);
                // Calendar is lenient by default, so subtracting 2 from month index 0 or 1 moves
                // into the previous year, and a day of month past the end of the target month
                // rolls into the following month.
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 2);

                Date monthBeforeDate = c.getTime();

                JSONObject queryDate = new JSONObject();
                JSONObject fromDate = new JSONObject();


                JSONObject toDate = new JSONObject();

                // Filtered ranges are parsed and re-formatted with the same pattern, and a parse
                // failure leaves both date objects empty. With fromFilter set but an empty range,
                // neither branch runs, and empty fromDate and toDate objects are sent.
                if (fromFilter && !tranHistoryfromDate.equals("") && !transHistorytoDate.equals("")) {
                    try {
                        Date fromTransDate = simpleDateFormat.parse(tranHistoryfromDate);
                        Date toTransDate = simpleDateFormat.parse(transHistorytoDate);
                        fromDate.accumulate("date", simpleDateFormat.format(fromTransDate));
                        toDate.accumulate("date", simpleDateFormat.format(toTransDate));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (!fromFilter) {
                    fromDate.accumulate("date", simpleDateFormat.format(monthBeforeDate));
                    toDate.accumulate("date", todayString);

                }
                queryDate.accumulate("fromDate", fromDate);
                queryDate.accumulate("toDate", toDate);

                jsonObject.accumulate("queryDate", queryDate);
                jsonObject.accumulate("source", "ALL");
                jsonObject.accumulate("transactionType", "BOTH");
                jsonObject.accumulate("download", exportFormat);

		// Exports for India also send the customer name and the header logo as a base64 PNG
		// string.
		if (CommonUtil.getCountry() == Country.IN) {
		jsonObject.accumulate("customerName", LoginActivity.loginResponse.getResponseData().getCustomerName());
		jsonObject.accumulate("bankLogo", getDrawableToString(getResources().getDrawable(R.drawable.header_logo)));
            }
                jsonObject.accumulate("isEncrypted", true);
            } catch (JSONException e) {
            }

            Log.d(TAG, "ExportTranHistory JsonObject  : " + jsonObject);
            // The payload is encoded with CommonUtil.encryptionKey and sent together with that
            // key's SHA-256 hash as "data2" and a string resource as "data3"; history requests use
            // the same envelope.
            String encodedKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
            String keyHash = JwtSecurity.SHA256(CommonUtil.encryptionKey);
            JSONObject object = new JSONObject();
            try {
                object.accumulate("data", encodedKey);
                object.accumulate("data2", keyHash);
                object.accumulate("data3", getResources().getString(R.string.data3));
            } catch (JSONException e) {
            }

            Log.d(TAG, "ExportTranHistory Json" + object.toString());
            // Errors are parsed as ResponseFailed: an unparseable body shows the raw message in an
            // alert, status "400" shows the server message inline in txtNoTransactionsFound with a
            // 400-pixel height, and any other status shows an alert.
            VolleyUtils.requestPostJSON(url, object, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    Log.d(TAG, "AccountInquiry Error : " + message);
                    ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                    if (responseFailed == null) {
                        CommonUtil.okAlert(getContext(), message, () -> {
                        });
                    } else {
                        if (responseFailed.getStatus().equals("400")) {
                            txtNoTransactionsFound.setVisibility(View.VISIBLE);
                            txtNoTransactionsFound.setText(responseFailed.getResponseData().getMessage());
                            txtNoTransactionsFound.setGravity(Gravity.CENTER);
                            if (responseFailed.getStatus().equals("400")) {
                                txtNoTransactionsFound.setHeight(400);
                            }
                        } else {
                            CommonUtil.okAlert(getContext(), responseFailed.getResponseData().getMessage(), () -> {
                            });
                        }
                    }
                }

                @Override
                public void onResponse(Object response) {
                    progressDialog.dismiss();
                    Log.d(TAG, "ExportTransData Response Encrypted :" + response.toString());
                    // The decoded reply names the stored file; its path, name and extension, plus
                    // userID, are encoded into one token appended to the statements/file/ URL, and
                    // DownloadManager fetches that URL as name.ext.
                    String json = JwtSecurity.decodeToJSON("", response.toString());
                    ExportResponse exportResponse = VolleyUtils.parseGsonResponse(json, ExportResponse.class);
                    JSONObject fileName = null;
                    try {
                        fileName = new JSONObject();
                        fileName.accumulate("userId", userID);
                        // The server's file path is sent under the key "date" in the token.
                        fileName.accumulate("date", exportResponse.getResponseData().getPath());
                        Log.i(TAG, "getFileName : " + exportResponse.getResponseData().getFileName());
                        fileName.accumulate("fileName", exportResponse.getResponseData().getFileName());
                        fileName.accumulate("fileExt", exportResponse.getResponseData().getFileExt());
                        Log.d(TAG, "Get Mime types" + exportResponse.getResponseData().getFileExt());
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    Log.i(TAG, "onResponse JS: " + fileName);
                    String fileNameKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, fileName);
                    Log.i(TAG, "onResponse encodedKey: " + fileNameKey);
                    String URL = getResources().getString(R.string.Branding_URL) + "statements/file/" + fileNameKey;
                    Log.d(TAG, "ExportTransData URL :" + URL);

                    Log.d(TAG, "ExportTransData Response :" + json);
                    Log.i(TAG, "fileExt :" + exportResponse.getResponseData().getFileExt());
                    redirectUsingCustomTab(URL, exportResponse.getResponseData().getFileExt(), exportResponse.getResponseData().getFileName().concat(".").concat(exportResponse.getResponseData().getFileExt()));
                }
            });

        }
    }


    /**
     * Empties the range fields and start, builds the inquiry body (account, customer, optional
     * pagination, date range, and amount and cheque ranges for filtered requests), shows a
     * blocking progress dialog kept in the field, and posts the encoded envelope to
     * v3/transaction/inquiry on BASE_URL.
     */
    private void getTransactionHistory() {

        Log.d("getTransactionHistory", "Invoked");
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getResources().getString(R.string.loadingtransactions_accounttransactionsactivityfragment));
        progressDialog.setCancelable(false);
        progressDialog.show();

        String URL = getResources().getString(R.string.BASE_URL) + "v3/transaction/inquiry";

        tranHistoryfromDate = "";
        transHistorytoDate = "";
        start = 0;

        JSONObject jsonObject = new JSONObject();
        try {
            // US credit-union members query AccountsUtil.customerAccounts, with category
            // INVESTMENT for investment accounts and LOAN for every other type.
            if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                if (AccountsUtil.customerAccounts.getAccountType().equalsIgnoreCase("INVESTMENT")){
                    jsonObject.accumulate("accountCategory", "INVESTMENT");
                } else {
                    jsonObject.accumulate("accountCategory", "LOAN");

                }
                jsonObject.accumulate("accountType", AccountsUtil.customerAccounts.getAccountType());

                jsonObject.accumulate("accountNo", AccountsUtil.customerAccounts.getAccountNo());

            } else {

                jsonObject.accumulate("accountCategory", accCategory);
                jsonObject.accumulate("accountType", accType);
                jsonObject.accumulate("accountNo", accNo);

            }
            jsonObject.accumulate("customerId", customerId);

            // With core pagination on, US members always request start 0 and length 50, and
            // everyone else sends start (0 at this point) and the configured page size; with it
            // off, no start or length keys are sent.
            boolean isCorePagination = LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getIsCorePagination();
            if (isCorePagination) {
                translength = LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getPageSize();
                if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US") && LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember")) {
                    jsonObject.accumulate("start", 0);
                    jsonObject.accumulate("length", 50);
                } else {
                    jsonObject.accumulate("start", start);
                    jsonObject.accumulate("length", translength);
                }
            }
            Log.i(TAG, "getTransactionHistory: From FiltersActivity : " + getActivity().getIntent().hasExtra("fromFiltersActivity"));
            // fromFilter stays false unless the intent still has "fromFiltersActivity", in which
            // case the filter branch sets it to true.
            fromFilter = false;
            if (!getActivity().getIntent().hasExtra("fromFiltersActivity")) {

                SimpleDateFormat simpleDateFormat;
                if (!LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                    simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                    Log.i(TAG, "simple date format for US: " + simpleDateFormat);
                } else {
                    simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Log.i(TAG, "simple date format for India: " + simpleDateFormat);
                }

                Date currentTime = Calendar.getInstance().getTime();

                Date currentDate = new Date();
                System.out.println("Current time => " + simpleDateFormat.format(currentTime));

                String ToDate = simpleDateFormat.format(currentTime);
                Calendar c = Calendar.getInstance();
                c.setTime(currentDate);
                // The default range length comes from configuration as a string parsed with
                // Integer.parseInt, so "3" moves the start three months back; when it is null the
                // range falls back to two months.
                if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDefaultRangeInMonth() != null) {
                    Log.i(TAG, "getTransactionHistory No Of months:" + Integer.parseInt(LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDefaultRangeInMonth()));
                    c.set(Calendar.MONTH, c.get(Calendar.MONTH) - Integer.parseInt(LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getDefaultRangeInMonth()));
                } else {
                    c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 2);
                }
                Date fromTransDate = c.getTime();
                JSONObject queryDate = new JSONObject();
                JSONObject fromDate = new JSONObject();
                fromDate.accumulate("date", simpleDateFormat.format(fromTransDate));
                JSONObject toDate = new JSONObject();
                toDate.accumulate("date", ToDate);
                queryDate.accumulate("fromDate", fromDate);
                queryDate.accumulate("toDate", toDate);

                // Shows the default range label and hides the remove-filters link; the same
                // strings are saved in the range fields for the Filters screen and the export.
                txtDateRangeTransHistory.setVisibility(View.VISIBLE);
                txtDateRangeTransHistory.setText(simpleDateFormat.format(fromTransDate) + " to " + ToDate);
                txtDisplayTransInfoText.setText(getResources().getString(R.string.displaying_transactions_between));
                txtRemoveFilters.setVisibility(View.GONE);

                tranHistoryfromDate = (simpleDateFormat.format(fromTransDate));
                transHistorytoDate = ToDate;

                jsonObject.accumulate("queryDate", queryDate);
                jsonObject.accumulate("source", "ALL");
                jsonObject.accumulate("transactionType", "BOTH");
                jsonObject.accumulate("isEncrypted", true);

            }else {

                fromFilter = true;
                // The filter branch reads dates, amounts and cheque numbers as strings from the
                // intent extras and sends them unchanged; amounts carry currency "USD" and an
                // empty debitOrCredit.
                Bundle b = getActivity().getIntent().getExtras();
                String fromAmount = b.getString("fromAmount");
                String toAmount = b.getString("toAmount");

                String fromDate = b.getString("fromDate");
                Log.i(TAG, "fromDate in Account Transactions Activity Fragment: " + fromDate);
                String toDate = b.getString("toDate");
                Log.i(TAG, "toDate in Account Transactions Activity Fragment: " + toDate);
                txtDateRangeTransHistory.setVisibility(View.GONE);
                txtDisplayTransInfoText.setText(getResources().getString(R.string.displaying_transactiond_filter_text));
                txtRemoveFilters.setVisibility(View.VISIBLE);


                tranHistoryfromDate = fromDate;
                transHistorytoDate = toDate;
                String fromCheck = b.getString("fromCheck");
                String toCheck = b.getString("toCheck");

                JSONObject queryDate = new JSONObject();
                JSONObject fromDate2 = new JSONObject();
                fromDate2.accumulate("date", fromDate);
                Log.i(TAG, "jsonFromDate: " + fromDate2);
                JSONObject toDate2 = new JSONObject();
                toDate2.accumulate("date", toDate);
                Log.i(TAG, "jsonToDate: " + toDate2);
                queryDate.accumulate("fromDate", fromDate2);
                Log.i(TAG, "jsonDateRangeAccumulate: " + queryDate);
                Log.i(TAG, "jsonFromDate in Account Transactions Activity Fragment: " + fromDate2);
                queryDate.accumulate("toDate", toDate2);
                Log.i(TAG, "jsonToDate in Account Transactions Activity Fragment: " + toDate2);
                Log.i(TAG, "jsonDateRange: " + queryDate);
                JSONObject queryAmount = new JSONObject();
                JSONObject from = new JSONObject();
                from.accumulate("currency", "USD");
                from.accumulate("amount", fromAmount);
                from.accumulate("debitOrCredit", "");
                JSONObject to = new JSONObject();
                to.accumulate("currency", "USD");
                to.accumulate("amount", toAmount);
                to.accumulate("debitOrCredit", "");
                queryAmount.accumulate("fromAmount", from);
                queryAmount.accumulate("toAmount", to);

                JSONObject queryCheck = new JSONObject();
                queryCheck.accumulate("chequeNoFrom", fromCheck);
                queryCheck.accumulate("chequeNoTo", toCheck);
                jsonObject.accumulate("queryDate", queryDate);
                jsonObject.accumulate("queryAmount", queryAmount);
                jsonObject.accumulate("queryCheque", queryCheck);
                jsonObject.accumulate("source", "ALL");
                jsonObject.accumulate("transactionType", "BOTH");

                jsonObject.accumulate("isEncrypted", true);

            }

        } catch (JSONException e) {
            // Only JSONException is caught, and the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        Log.d(TAG, "AccountTransInquiry JsonObject  : " + jsonObject);
        String encodedKey = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        String keyHash = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject object = new JSONObject();
        try {
            object.accumulate("data", encodedKey);
            object.accumulate("data2", keyHash);
            object.accumulate("data3", getResources().getString(R.string.data3));

        } catch (JSONException e) {
        }
        Log.d(TAG, "v3 Transaction Inquiry request: " + object.toString());
        VolleyUtils.requestPostJSON(URL, object, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                // Errors follow the same handling as the export request: raw alert, inline message
                // for status "400", or server-message alert.
                progressDialog.dismiss();
                Log.d("AccountInquiry ", "  Error : " + message);
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if (responseFailed == null) {
                    CommonUtil.okAlert(getContext(), message, () -> {
                    });
                } else {
                    if (responseFailed.getStatus().equals("400")) {
                        txtNoTransactionsFound.setVisibility(View.VISIBLE);
                        txtNoTransactionsFound.setText(responseFailed.getResponseData().getMessage());
                        txtNoTransactionsFound.setGravity(Gravity.CENTER);
                        if (responseFailed.getStatus().equals("400")) {
                            txtNoTransactionsFound.setHeight(400);
                        }
                    } else {
                        CommonUtil.okAlert(getContext(), responseFailed.getResponseData().getMessage(), () -> {
                        });
                    }
                }
            }

            @Override
            public void onResponse(Object response) {
                try {
                    boolean isCorePagination = LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getIsCorePagination();
                    if (isCorePagination) {

                        // The offset moves forward one page per successful reply, while the next
                        // getTransactionHistory call sets it back to 0 before building its body.
                        start = start + translength;
                    }
                    String json = JwtSecurity.decodeToJSON("", response.toString());
                    Log.i(TAG, "======================");
                    Log.i(TAG, "Is transaction inquiry response null? " + (transactionInquiry == null));
                    if (transactionInquiry != null){
                        Log.i(TAG, "The transaction inquiry is: "+transactionInquiry.getResponseData());

                    }
                    Log.i(TAG, "======================");
                    // The reply is decoded with JwtSecurity before Gson parses it into
                    // TransactionInquiry.
                    transactionInquiry = VolleyUtils.parseGsonResponse(json, TransactionInquiry.class);

                    Log.d("AccTransInquiryRespo ", "< DecryptedResp > received");



                    // Flattening example: two date groups holding three and one transactions give
                    // six items, ordered header, three rows, header, one row; each header also
                    // carries the reply's total record count.
                    accountTransactionData = new ArrayList<>();

                    int lengthOfTransInquiry = transactionInquiry.getResponseData().getTransactions().length;
                    Log.d(TAG, "AccTransInquiryLength" + lengthOfTransInquiry);
                    for (int x = 0; x < lengthOfTransInquiry; x++) {

                        String dateTransHist = transactionInquiry.getResponseData().getTransactions()[x].getDate();
                        AccountTransactionData accountTransactionData1 = new AccountTransactionData();


                        accountTransactionData1.setItemType(0);
                        accountTransactionData1.setDate(transactionInquiry.getResponseData().getTransactions()[x].getDate());
                        accountTransactionData1.setTotalRecords(transactionInquiry.getResponseData().getTotalRecords());
                        accountTransactionData.add(accountTransactionData1);

                        for (int xx = 0; xx < transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData().length; xx++) {

                            // The debit and credit setters receive identical amount, balance,
                            // description and reference values; only the debitOrCredit value set
                            // as transaction type records the direction.
                            String transAmount = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getCurrentAmount();
                            String transBalance = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getStmtRunningBal();
                            String transTitle = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getDescription();
                            String transDescription = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getReference();
                            String isDebitOrCredit = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getDebitOrCredit();

                            String transactionDate = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getPostedDate().getDate();
                            String transAmount1 = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getCurrentAmount();
                            String transBalance1 = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getStmtRunningBal();
                            String transTitle1 = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getDescription();
                            String transDescription1 = transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getReference();

                            // This local name shadows the field, so the add below reaches the
                            // field through the qualified this.
                            AccountTransactionData accountTransactionData = new AccountTransactionData();
                            accountTransactionData.setTransactionDebitAmount(transAmount);
                            accountTransactionData.setTransactionDebitBalance(transBalance);
                            accountTransactionData.setTransactionDebitTitle(transTitle);
                            accountTransactionData.setTransactionDebitDescription(transDescription);
                            accountTransactionData.setTransactionType(isDebitOrCredit);
                            // US credit-union rows are dated by the transaction's entry date, and
                            // all others by their group's date.
                            if (LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                                accountTransactionData.setDate(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getEntryDate().getDate());
                            } else {
                                accountTransactionData.setDate(dateTransHist);
                            }
                            accountTransactionData.setItemType(1);
                            accountTransactionData.setDateOfTrans(transactionDate);
                            accountTransactionData.setSequenceNumber(String.valueOf(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getSequence()));
                            accountTransactionData.setCheckNumber(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getCheckNumber());
                            accountTransactionData.setEntryDate(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getEntryDate().getDate());
                            accountTransactionData.setPostedDate(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getPostedDate().getDate());
                            accountTransactionData.setTransCode(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getTranscode());
                            accountTransactionData.setPaperItem(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getIsPaperItem());

                            accountTransactionData.setTransactionCreditAmount(transAmount1);
                            accountTransactionData.setTransactionCreditBalance(transBalance1);
                            accountTransactionData.setTransactionCreditTitle(transTitle1);
                            accountTransactionData.setTransactionCreditDescription(transDescription1);
                            accountTransactionData.setPrincipal(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getPrincipal());
                            accountTransactionData.setInterest(transactionInquiry.getResponseData().getTransactions()[x].getTransactionsData()[xx].getInterest());

                            AccountTransactionsActivityFragment.this.accountTransactionData.add(accountTransactionData);



                        }

                    }

                    for (int x = 0; x < accountTransactionData.size(); x++) {
                        AccountTransactionData data = accountTransactionData.get(x);


                    }

                    // Publishes the list to StaticAccountTransactionsList, so code reading that
                    // static field sees the latest reply.
                    StaticAccountTransactionsList.accountTransactionData = null;
                    StaticAccountTransactionsList.accountTransactionData = accountTransactionData;
                    Log.i(TAG, "Static TransactionList sizeL: " + StaticAccountTransactionsList.accountTransactionData.size());
                    Log.i(TAG, "accountTransactionData.size(): " + accountTransactionData.size());

                    // A new adapter is created for each reply and given this fragment, the list
                    // and the account number and type.
                    accountsAdapter = new AccountTransactionsAdapter(AccountTransactionsActivityFragment.this, accountTransactionData, accNo, accType);
                    recylcerViewTransactionHistory.setAdapter(accountsAdapter);
                    accountsAdapter.notifyDataSetChanged();

                    Log.d(TAG, "Entered accouin tran" + accountTransactionData.size());
                    Log.d(TAG, "Acc Transaction Length" + accountTransactionData.size());

                    // An empty list dismisses the dialog and shows the no-transactions text; the
                    // non-empty path leaves the dialog up here, and the public closeProgress
                    // dismisses it.
                    if (accountTransactionData.size() == 0) {
                        progressDialog.dismiss();
                        txtNoTransactionsFound.setVisibility(View.VISIBLE);
                        recylcerViewTransactionHistory.setVisibility(View.GONE);
                    } else if (accountTransactionData.size() != 0) {
                        txtNoTransactionsFound.setVisibility(View.GONE);
                        recylcerViewTransactionHistory.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as missing response data, is
                    // printed and the dialog is dismissed; the list shown before stays in place.
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        });
    }


    /**
     * Handles only BitmapDrawable; any other drawable throws ClassCastException, which is caught,
     * and "" is returned. PNG is lossless, so the quality value 100 has no effect.
     */
    private String getDrawableToString(Drawable d) {

        Bitmap bitmap;
        String drawabletoString = "";
        try {
            bitmap = ((BitmapDrawable) d).getBitmap();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            drawabletoString = Base64.encodeBase64String(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawabletoString;

    }
    /**
     * Queues a Volley image request and returns bankLogo as it stands at that moment; the listener
     * later stores the base64 PNG into bankLogo, and request errors are ignored. Volley treats a
     * width and height of 0 as no downscaling.
     */
    private String getByteArrayFromImageURL(String url) {

        try {
            ImageRequest imageRequest = new ImageRequest(url,

                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            response.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            byte[] byteArray = outputStream.toByteArray();
                            bankLogo = Base64.encodeBase64String(byteArray);
                        }

                    },
                    0, // Image width
                    0, // Image height
                    null, // Image scale type
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
            MySingleton.getInstance().addToRequestQueue(imageRequest);
            return bankLogo;

        } catch (Exception e) {
            Log.d("Error", e.toString());
            return null;
        }

    }

    /**
     * Dismisses only the history progress dialog held in the field, and only while it is showing.
     */
    public void closeProgress(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Downloads the URL given as the first argument in the background, reading 1024-byte chunks
     * into memory, and stores the bytes as base64 in bankLogo; a failure is printed and leaves
     * bankLogo unchanged.
     */
    private class AsyncImage extends AsyncTask<String, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... strings) {

            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = inputStream.read(buffer, 0, 1024)) != -1) {
                    outputStream.write(buffer, 0, len1);
                }
                outputStream.flush();
                bankLogo = Base64.encodeBase64String(outputStream.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }





    /**
     * Enqueues a DownloadManager download of the URL titled with the file name, visible while
     * running and after completion, and saved under the public Downloads directory with that name.
     * mimeType is only logged, and the folder created under the app's external files directory is
     * separate from the download's destination.
     */
    private void redirectUsingCustomTab(String url, String mimeType, String file) {
        Log.d(TAG, "file extension: " + mimeType);
        DownloadManager mgr = null;
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);

        request.setTitle(file);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        File folder = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Downloads");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Log.i(TAG, "Name of the file: " + file);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                file);

        mgr = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        mgr.enqueue(request);
    }

    /**
     * Leaving the page hides the remove-filters link.
     */
    @Override
    public void onPauseFragment() {
        txtRemoveFilters.setVisibility(View.GONE);

    }

    /**
     * Each return to the page refetches history, which empties the range fields and sets the
     * offset back to 0 first.
     */
    @Override
    public void onResumeFragment() {
        getTransactionHistory();
    }



}
