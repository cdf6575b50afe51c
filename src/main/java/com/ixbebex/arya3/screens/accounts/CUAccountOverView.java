/*
 * Shows a signed-in customer's accounts in two sorted lists, one for investments and one for
 * loans. onCreate binds the views, reads the customer id, name and last login from the default
 * SharedPreferences, sets a time-of-day greeting and then posts an encoded customer inquiry
 * request. The response handler puts each account into either the investment lists or the loan
 * lists, attaches an adapter to each RecyclerView, fills the four totals and sorts both sections
 * by balance. The sort-key buttons and the direction toggles all work through the global
 * CommonUtil.sortByType. They sort the lists the adapters hold in place and then call
 * notifyDataSetChanged, so the adapters keep the same list instances throughout.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.enums.CUSortByType;
import com.ixbebex.arya3.screens.sidemenu.NavigationActivity;
import com.ixbebex.arya3.serverobjects.customerinquirycifresponse.CustomerAccounts;
import com.ixbebex.arya3.serverobjects.customerinquirycifresponse.CustomerInquiryCIFresponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on NavigationActivity, whose activityContainer receives this screen's inflated layout in
 * onCreate; getConvertedtime overrides a method declared there.
 */
public class CUAccountOverView extends NavigationActivity {
    private static final String TAG = "CUAccountOverView";

    /**
     * One RecyclerView per section; the investments section is index 0 and the loans section is
     * index 1 everywhere below.
     */
    private RecyclerView recyclerViewTotalInvestments,recyclerViewTotalLoans;

    /**
     * investDataList and loanDataList are the lists given to the adapters and are reordered in
     * place. copyListInvest and copyListLoaN keep the order the server returned, which
     * descendingOrderInvestments restores before each re-sort.
     */
    private List<CustomerAccounts> investDataList, loanDataList, copyListInvest, copyListLoaN;
    /**
     * Both adapters are created only in onResponse; until then they are null, so SortData and
     * descendingOrderInvestments need a successful response first.
     */
    private CUAccountsAdapter cuAccountsAdapterInvestments, cuAccountsAdapterLoan;
    /**
     * Sort-key buttons; updateInvestmentsandLoanButtonsBackground gives the one matching the
     * current key the selected drawable with white text and gives the rest black text.
     */
    private Button btnYTDInterestInvestment,btnMaturityDateInvestment, btnInterestRateInvestment, btnAccountOpenDate,btnBalanceInvestment,
            btnInterestRateLoans,btnMonthlyPaymentLoans,btnNextPaymentDueDateLoans,btnYTDInterestLoans,btnMaturityDateLoans,btnBalanceLoans;
    private TextView textViewLastLoggedInTimeCIF,textViewNameCIF,textViewWishCIF,tvTotalInvestmentsNumber,tvTotalLoansNumber,
    tvYTDInterestPaidAmountInvestments,tvYTDInterestPaidAmountLoans;
    /**
     * Direction toggles whose label text is the only record of each section's ascending or
     * descending state; both sort methods read it back from the button.
     */
    private Button buttonDescendingInvestments,buttonDescendingLoans;
    /**
     * Last key applied to each section. It is needed because CommonUtil.sortByType is one value
     * shared by both sections. Both start at BALANCE to match the default sort run after the
     * response.
     */
    private CUSortByType investSortType = CUSortByType.BALANCE, loanSortType = CUSortByType.BALANCE;

    /*API*/
    private ProgressDialog progressDialog;
    /**
     * Read from preferences under "CUSTOMERID" in onCreate; it is null when that key was never
     * stored, and it is sent as-is in the request.
     */
    private String customerId;
    /**
     * Latest parsed inquiry response, static so it is reachable outside this activity; it stays
     * null when Gson parsing returns null.
     */
    public static CustomerInquiryCIFresponse customerInquiryCIFresponse;
    /**
     * Static mirrors of the two displayed lists. onCreate resets them, onResponse fills them, and
     * every sort overwrites them with the new order.
     */
    public static List<CustomerAccounts> investmentAccounts, loanAccounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent; attaching happens on the next step, so the layout's root
        // params are not applied against a parent here.
        View contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_cuaccount_over_view, null, false);

        // Index 0 puts this screen's content ahead of any other children of the inherited
        // container. The findViewById calls below rely on the content already being in the
        // activity's view tree, so they must stay after this line.
        activityContainer.addView(contentView, 0);


        recyclerViewTotalInvestments=findViewById(R.id.recyclerViewTotalInvestements);
        recyclerViewTotalLoans=findViewById(R.id.recyclerViewTotalLoans);

        btnYTDInterestInvestment=findViewById(R.id.buttonYTDInterestInvestments);
        btnMaturityDateInvestment=findViewById(R.id.buttonMaturityDateInvestments);
        btnInterestRateInvestment=findViewById(R.id.buttonInterestRateInvestments);
        btnAccountOpenDate=findViewById(R.id.buttonAccountOpenDateInvestments);
        btnBalanceInvestment=findViewById(R.id.buttonBalanceInvestments);


        btnInterestRateLoans=findViewById(R.id.buttonInterestRateTotalLoans);
        btnMonthlyPaymentLoans=findViewById(R.id.buttonMonthlyPaymentTotalLoans);
        btnNextPaymentDueDateLoans=findViewById(R.id.buttonNewPaymentDueDateTotalLoans);
        btnYTDInterestLoans=findViewById(R.id.buttonYTDInterestTotalLoans);
        btnMaturityDateLoans=findViewById(R.id.buttonMaturityDateTotalLoans);
        btnBalanceLoans=findViewById(R.id.buttonBalanceTotalLoans);

        textViewLastLoggedInTimeCIF=findViewById(R.id.textViewLastLoggedInTimeCIF);
        textViewNameCIF=findViewById(R.id.textViewNameCIF);
        textViewWishCIF=findViewById(R.id.textViewGoodMorningCIF);

        buttonDescendingInvestments=findViewById(R.id.buttonDescendingInvestments);
        buttonDescendingLoans=findViewById(R.id.buttonDescendingTotalLoans);

        tvTotalInvestmentsNumber=findViewById(R.id.textViewTotalInvestmentsNumberInvestments);
        tvTotalLoansNumber=findViewById(R.id.textViewTotalLoansNumber);

        tvYTDInterestPaidAmountInvestments=findViewById(R.id.textViewYTDInterestPaidAmountInvestments);
        tvYTDInterestPaidAmountLoans=findViewById(R.id.textViewYTDInterestPaidAmountTotalLoans);

        // Totals stay blank until the response handler formats and fills them, so nothing stale
        // shows while loading.
        tvTotalInvestmentsNumber.setText("");
        tvTotalLoansNumber.setText("");
        tvYTDInterestPaidAmountInvestments.setText("");
        tvYTDInterestPaidAmountLoans.setText("");

        // Lists are created before the request so the response handler can append to them; the
        // copy lists are separate objects so later in-place sorts do not disturb them.
        investDataList = new ArrayList<>();
        loanDataList = new ArrayList<>();
        copyListInvest = new ArrayList<>();
        copyListLoaN = new ArrayList<>();

        // Static lists are replaced on every onCreate, so accounts from an earlier instance of
        // this screen are not appended to.
        investmentAccounts = new ArrayList<>();
        loanAccounts = new ArrayList<>();

        String firstWord = "Last Logged In";

        String nextWords = " Feb 4th @ 10:40 AM";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstWord + nextWords);
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD), firstWord.length(),spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), firstWord.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Three values are read from the default preferences: "CUSTOMERID" for the request,
        // "custName" for the name label and "lastLogin" for the timestamp. Each one is null when
        // its key is absent.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        customerId=prefs.getString("CUSTOMERID", null);
        String CustomerName=prefs.getString("custName", null);
        String lastLoggedIn=prefs.getString("lastLogin", null);


        textViewNameCIF.setText(CustomerName);
        // getConvertedtime turns the stored timestamp into a day-with-suffix form (a day of 22
        // becomes "22nd") or returns it unchanged when it cannot be parsed.
        textViewLastLoggedInTimeCIF.setText("Last Login "+getConvertedtime(lastLoggedIn));

        // The hour comes from the device's default time zone. Because HOUR_OF_DAY is 0–23, exactly
        // one branch runs: 0–11 morning, 12–16 afternoon, 17–23 evening.
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if(timeOfDay >= 0 && timeOfDay < 12){
            textViewWishCIF.setText("Good Morning,");
        }else if(timeOfDay >= 12 && timeOfDay < 17){
            textViewWishCIF.setText("Good Afternoon,");
        }else if(timeOfDay >= 17 && timeOfDay < 24){
            textViewWishCIF.setText("Good Evening,");
        }

        // Runs last, after every view and list used by the response handler has been assigned.
        customerInquiryCallCIF();  // Call Customer Inquiry CIF
    }

    // Customer Inquiry CIF API call
    private void customerInquiryCallCIF() {

        // Modal dialog that the user cannot dismiss; both onError and onResponse dismiss it before
        // doing anything else.
        progressDialog = new ProgressDialog(CUAccountOverView.this);
        progressDialog.setMessage(getResources().getString(R.string.loadingaccounts_accounts));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Endpoint is the BASE_URL string resource with the "customer/inquiry" path appended.
        String url = getResources().getString(R.string.BASE_URL) + "customer/inquiry";

        Log.i(TAG, "Customer ID in Request body: " + customerId);
        // Plain payload with the customer id and an isEncrypted flag. accumulate on a new object
        // with distinct keys simply sets each key once.
        JSONObject jObject = new JSONObject();
        try {
            jObject.accumulate("customerId", customerId);
            jObject.accumulate("isEncrypted",true);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Enquiry API  call begin");

        // The plain payload is encoded with CommonUtil.encryptionKey and sent as "data". "data2"
        // carries JwtSecurity.SHA256 of that same key, and "data3" is a fixed string resource. A
        // JSONException while building either object is only printed, so the request still goes
        // out with whatever keys were set.
        String hash =JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jObject);
        String resKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject sendData = new JSONObject();
        try {
            sendData.accumulate("data", hash);
            sendData.accumulate("data2", resKey);
            sendData.accumulate("data3", getResources().getString(R.string.data3));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "CIF Customer Inquiry encrypted request: " + sendData.toString());
        // VolleyUtils posts the JSON and reports back through exactly one of the two listener
        // methods below.
        VolleyUtils.requestPostJSON(url, sendData, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                // Dismissed first so the alert is not shown under the blocking progress dialog.
                // The message text from VolleyUtils decides which branch runs, but both show it in
                // an OK alert whose action does nothing.
                progressDialog.dismiss();
                Log.d(TAG, "CIF Customer Inquiry Error : " + message);
                if(message.equalsIgnoreCase("Network not reachable")) {
                    // no internet connectivity
                    CommonUtil.okAlert(getApplicationContext(), message, () -> {});
                }else {
                    // Server error or timeout
                    CommonUtil.okAlert(getApplicationContext(), message, () -> {});
                }
            }

            @Override
            public void onResponse(Object response) {

                progressDialog.dismiss();
                Log.i(TAG, "CIF Customer Inquiry Response before decryption: " + response);
                // The raw response is decoded by JwtSecurity into a JSON string, which Gson then
                // maps onto CustomerInquiryCIFresponse.
                response = JwtSecurity.decodeToJSON("", response.toString());
                Log.i(TAG, "CIF Customer Inquiry Response decrypted");
                customerInquiryCIFresponse = VolleyUtils.parseGsonResponse((String) response,
                        CustomerInquiryCIFresponse.class);

                Log.i(TAG, "customerInquiryCIFresponse == null: " + (customerInquiryCIFresponse == null));
                // On a null parse the handler stops: both lists stay empty, no adapters are
                // attached and the totals stay blank.
                if (customerInquiryCIFresponse == null) {
                    return;
                }

                // Walks the returned account array once, in server order; that order is what the
                // copy lists preserve.
                for (int i = 0; i < customerInquiryCIFresponse.getResponseData().getCustomerAccounts().length; i++) {

                    CustomerAccounts accounts = customerInquiryCIFresponse.getResponseData().getCustomerAccounts()[i];

                    // A new CustomerAccounts is built per element with the listed fields set from
                    // it; any field not listed here is left at its default on the new object.
                    CustomerAccounts customerAccounts = new CustomerAccounts();
                    customerAccounts.setAccountNo(accounts.getAccountNo());
                    customerAccounts.setAccountNoSecondary(accounts.getAccountNoSecondary());
                    customerAccounts.setAccountTypeDesc(accounts.getAccountTypeDesc());
                    customerAccounts.setRateOfInterest(accounts.getRateOfInterest());
                    customerAccounts.setOpenDate(accounts.getOpenDate());
                    customerAccounts.setBankId(accounts.getBankId());
                    customerAccounts.setAvailableBalance(accounts.getAvailableBalance());
                    customerAccounts.setPrincipleBalance(accounts.getPrincipleBalance());
                    customerAccounts.setLedgerBalance(accounts.getLedgerBalance());
                    customerAccounts.setAmountPayoff(accounts.getAmountPayoff());
                    customerAccounts.setYtdInterest(accounts.getYtdInterest());
                    customerAccounts.setLastInterestPostedDate(accounts.getLastInterestPostedDate());
                    customerAccounts.setResponsibilityType(accounts.getResponsibilityType());
                    customerAccounts.setMaturityDate(accounts.getMaturityDate());
                    customerAccounts.setDueDate(accounts.getDueDate());
                    customerAccounts.setInstallmentAmount(accounts.getInstallmentAmount());
                    customerAccounts.setProductName(accounts.getProductName());
                    customerAccounts.setProductTypeName(accounts.getProductTypeName());
                    customerAccounts.setIrsPlanNumber(accounts.getIrsPlanNumber());
                    customerAccounts.setBranchName(accounts.getBranchName());
                    customerAccounts.setAccountType(accounts.getAccountType());
                    customerAccounts.setStatusCode(accounts.getStatusCode());
                    customerAccounts.setAccountString(accounts.getAccountString());
                    customerAccounts.setIsFavourite(accounts.getIsFavourite());
                    customerAccounts.setNickName(accounts.getNickName());
                    customerAccounts.setIsHideStatus(accounts.getIsHideStatus());

                    // Only an accountType equal to "INVESTMENT", ignoring case, goes to the
                    // investments section; every other type, whatever its value, is treated as a
                    // loan. Each account is added both to the adapter list and to the matching
                    // static list.
                    if (customerAccounts.getAccountType().equalsIgnoreCase("INVESTMENT")) {
                        investDataList.add(customerAccounts);
                        investmentAccounts.add(customerAccounts);
                    } else{
                        loanDataList.add(customerAccounts);
                        loanAccounts.add(customerAccounts);
                    }
                }
                // Snapshot taken after the loop and before any sort, so the copy lists keep the
                // arrival order that descendingOrderInvestments resets to.
                copyListInvest.addAll(investDataList);
                copyListLoaN.addAll(loanDataList);



                // Each adapter receives the same list object that the sort methods later clear and
                // refill, which is why a plain notifyDataSetChanged is enough to refresh it. The
                // third argument is 0 for investments and 1 for loans.
                cuAccountsAdapterInvestments = new CUAccountsAdapter(CUAccountOverView.this, investDataList, 0);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CUAccountOverView.this);
                recyclerViewTotalInvestments.setLayoutManager(mLayoutManager);
                recyclerViewTotalInvestments.setItemAnimator(new DefaultItemAnimator());
                recyclerViewTotalInvestments.setAdapter(cuAccountsAdapterInvestments);
                // Nested scrolling is turned off both directly and through ViewCompat, so each
                // list is scrolled by its enclosing layout rather than on its own.
                recyclerViewTotalInvestments.setNestedScrollingEnabled(false);
                ViewCompat.setNestedScrollingEnabled(recyclerViewTotalInvestments, false);

                cuAccountsAdapterLoan = new CUAccountsAdapter(CUAccountOverView.this, loanDataList, 1);
                RecyclerView.LayoutManager mLayoutManagerLoans = new LinearLayoutManager(CUAccountOverView.this);
                recyclerViewTotalLoans.setLayoutManager(mLayoutManagerLoans);
                recyclerViewTotalLoans.setItemAnimator(new DefaultItemAnimator());
                recyclerViewTotalLoans.setAdapter(cuAccountsAdapterLoan);
                recyclerViewTotalLoans.setNestedScrollingEnabled(false);
                ViewCompat.setNestedScrollingEnabled(recyclerViewTotalLoans, false);

                // Totals arrive as strings and are parsed with Double.valueOf; a non-numeric value
                // throws NumberFormatException here, before any later field is filled. "#,###.##"
                // groups thousands and keeps at most two decimals without trailing zeros, e.g.
                // 1234.5 → "1,234.5" and 1000.0 → "1,000".
                double totalInvestmentsDouble= Double.valueOf(customerInquiryCIFresponse.getResponseData().getTotalInvestments());
                DecimalFormat decimalFormat1 = new DecimalFormat("#,###.##");
                String total_Investments=decimalFormat1.format(totalInvestmentsDouble);
                tvTotalInvestmentsNumber.setText(total_Investments);

                // The same formatter is reused for the loan total and both YTD interest totals, so
                // all four fields share one number format.
                double totalOldLoansDouble= Double.valueOf(customerInquiryCIFresponse.getResponseData().getTotalLoans());
                String total_OldLoans=decimalFormat1.format(totalOldLoansDouble);
                tvTotalLoansNumber.setText(total_OldLoans);

                double totalInvestmentsYieldDouble= Double.valueOf(customerInquiryCIFresponse.getResponseData().getTotalInvestmentsYTDInterest());
                String TotalInvestmentsYield=decimalFormat1.format(totalInvestmentsYieldDouble);
                tvYTDInterestPaidAmountInvestments.setText(TotalInvestmentsYield);

                double totalLoansYieldDouble= Double.valueOf(customerInquiryCIFresponse.getResponseData().getTotalLoansYTDInterest());
                String TotalLoansYield=decimalFormat1.format(totalLoansYieldDouble);
                tvYTDInterestPaidAmountLoans.setText(TotalLoansYield);

                /*Setting the Default sort order as Balance*/
                CommonUtil.sortByType=CUSortByType.BALANCE;
                // The global key is set to BALANCE just above, and SortData records it as each
                // section's key. The direction comes from each toggle's current label, so the
                // first sort follows whatever text the layout gives those buttons.
                SortData(0); // Setting the Default sort order of Balance for Investments
                SortData(1); // Setting the Default sort order of Balance for Loans
            }
        });
    }

    private void showAlert(String message, String status) {
        Log.d("in show alert","entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(CUAccountOverView.this);
        builder.setMessage(message);
        builder.setTitle(" ");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (status.equals("close")) {
                            finishAffinity();
                        } else {
                            finish();
                        }
                    }
                });
        if (!isFinishing()) {
            builder.show();
        }
        Log.d("in show alert","completed");
    }

    /**
     * Each investment sort handler sets the global key first because both following calls read
     * CommonUtil.sortByType. It then repaints section 0's buttons and re-sorts section 0, which
     * also stores the key in investSortType.
     */
    public void investmentYTDInterest(View view) {
        CommonUtil.sortByType = CUSortByType.YTDINTEREST;
        updateInvestmentsandLoanButtonsBackground(0);
        SortData(0);
    }

    /**
     * Same three steps with MATURITYDATE; the comparator parses maturity dates as MM/dd/yyyy.
     */
    public void investmentMaturityDate(View view) {
        CommonUtil.sortByType = CUSortByType.MATURITYDATE;
        updateInvestmentsandLoanButtonsBackground(0);
        SortData(0);
    }

    /**
     * Same three steps with INTERESTRATE; rates are parsed from strings with Double.parseDouble
     * and compared exactly.
     */
    public void investmentInterestRate(View view) {
        CommonUtil.sortByType = CUSortByType.INTERESTRATE;
        updateInvestmentsandLoanButtonsBackground(0);
        SortData(0);
    }

    /**
     * Same three steps with ACCOUNTOPENDATE, which exists only in the investments section's button
     * set.
     */
    public void accountOpen(View view) {
        CommonUtil.sortByType = CUSortByType.ACCOUNTOPENDATE;
        updateInvestmentsandLoanButtonsBackground(0);
        SortData(0);
    }

    /**
     * Same three steps with BALANCE, the key also applied by default after the response.
     */
    public void investmentBalance(View view) {
        CommonUtil.sortByType = CUSortByType.BALANCE;
        updateInvestmentsandLoanButtonsBackground(0);
        SortData(0);
    }


    /**
     * Each loan sort handler repeats the investment pattern for section 1, so the key ends up in
     * loanSortType. Setting the global here does not re-sort investments, because each section is
     * only sorted on its own calls.
     */
    public void loanInterestRate(View view) {
        CommonUtil.sortByType = CUSortByType.INTERESTRATE;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }

    /**
     * MONTHLYPAYMENT is offered only for loans; it compares installment amounts parsed from
     * strings.
     */
    public void loanMonthlyPayment(View view) {
        CommonUtil.sortByType = CUSortByType.MONTHLYPAYMENT;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }

    /**
     * NEXTPAYMENTDUEDATE is offered only for loans; it compares due dates parsed as MM/dd/yyyy.
     */
    public void loanNextPaymentDueDate(View view) {
        CommonUtil.sortByType = CUSortByType.NEXTPAYMENTDUEDATE;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }

    /**
     * Same three steps with YTDINTEREST for the loans section.
     */
    public void loanYTDInterest(View view) {
        CommonUtil.sortByType = CUSortByType.YTDINTEREST;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }

    /**
     * Same three steps with MATURITYDATE for the loans section.
     */
    public void loanMaturityDate(View view) {
        CommonUtil.sortByType = CUSortByType.MATURITYDATE;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }

    /**
     * Same three steps with BALANCE for the loans section.
     */
    public void loanBalance(View view) {
        CommonUtil.sortByType = CUSortByType.BALANCE;
        updateInvestmentsandLoanButtonsBackground(1);
        SortData(1);
    }


    /*Updating Investments and Loans Button Colors Based on selection*/
    private void updateInvestmentsandLoanButtonsBackground(int tabIndex) {
        // First resets every button of the chosen section to the unselected drawable with black
        // text, then highlights only the one matching the global key. A key with no button in that
        // section, such as MONTHLYPAYMENT for section 0 or ACCOUNTOPENDATE for section 1, reaches
        // default and leaves every button unselected.
        if(tabIndex==0)
        {
            btnYTDInterestInvestment.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnYTDInterestInvestment.setTextColor(getResources().getColor(R.color.black));

            btnMaturityDateInvestment.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnMaturityDateInvestment.setTextColor(getResources().getColor(R.color.black));

            btnInterestRateInvestment.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnInterestRateInvestment.setTextColor(getResources().getColor(R.color.black));

            btnAccountOpenDate.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnAccountOpenDate.setTextColor(getResources().getColor(R.color.black));

            btnBalanceInvestment.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnBalanceInvestment.setTextColor(getResources().getColor(R.color.black));
            // Reads the global key, so callers must set CommonUtil.sortByType before calling this
            // method.
            switch (CommonUtil.sortByType)
            {
                case YTDINTEREST:
                    btnYTDInterestInvestment.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnYTDInterestInvestment.setTextColor(getResources().getColor(R.color.white));
                    break;

                case MATURITYDATE:
                    btnMaturityDateInvestment.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnMaturityDateInvestment.setTextColor(getResources().getColor(R.color.white));
                    break;

                case INTERESTRATE:
                    btnInterestRateInvestment.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnInterestRateInvestment.setTextColor(getResources().getColor(R.color.white));
                    break;

                case ACCOUNTOPENDATE:
                    btnAccountOpenDate.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnAccountOpenDate.setTextColor(getResources().getColor(R.color.white));
                    break;

                case BALANCE:
                    btnBalanceInvestment.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnBalanceInvestment.setTextColor(getResources().getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }else
        {
            btnInterestRateLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnInterestRateLoans.setTextColor(getResources().getColor(R.color.black));

            btnMonthlyPaymentLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnMonthlyPaymentLoans.setTextColor(getResources().getColor(R.color.black));

            btnNextPaymentDueDateLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnNextPaymentDueDateLoans.setTextColor(getResources().getColor(R.color.black));

            btnYTDInterestLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnYTDInterestLoans.setTextColor(getResources().getColor(R.color.black));

            btnMaturityDateLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnMaturityDateLoans.setTextColor(getResources().getColor(R.color.black));

            btnBalanceLoans.setBackground(getResources().getDrawable(R.drawable.myaccount_linearlayout));
            btnBalanceLoans.setTextColor(getResources().getColor(R.color.black));
            // Loan buttons cover six keys; ACCOUNTOPENDATE falls to default here.
            switch (CommonUtil.sortByType)
            {
                case YTDINTEREST:
                    btnYTDInterestLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnYTDInterestLoans.setTextColor(getResources().getColor(R.color.white));
                    break;

                case MATURITYDATE:
                    btnMaturityDateLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnMaturityDateLoans.setTextColor(getResources().getColor(R.color.white));
                    break;

                case INTERESTRATE:
                    btnInterestRateLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnInterestRateLoans.setTextColor(getResources().getColor(R.color.white));
                    break;

                case BALANCE:
                    btnBalanceLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnBalanceLoans.setTextColor(getResources().getColor(R.color.white));
                    break;

                case MONTHLYPAYMENT:
                    btnMonthlyPaymentLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnMonthlyPaymentLoans.setTextColor(getResources().getColor(R.color.white));
                    break;

                case NEXTPAYMENTDUEDATE:
                    btnNextPaymentDueDateLoans.setBackground(getResources().getDrawable(R.drawable.myaccounts_button));
                    btnNextPaymentDueDateLoans.setTextColor(getResources().getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }
    }

    /* Descending and Ascending Sort order*/
    public void descendingOrderInvestments(View view) {
        // One handler serves both toggles and picks the section by the clicked view's id; any id
        // other than the investments toggle is handled as the loans toggle. A label matching the
        // descending string becomes the ascending string and the sort is ascending (true). A label
        // matching the ascending string becomes the descending string and the sort is descending
        // (false). A label matching neither is left unchanged and sorts ascending.
        boolean AcesOrDesc = true;
        List<CustomerAccounts> tempListCopy=new ArrayList<>();
        if(view.getId()==R.id.buttonDescendingInvestments)
        {
            if (buttonDescendingInvestments.getText().toString().equalsIgnoreCase(getResources().getString(R.string.descendingInvestments_cuaccounts))) {
                buttonDescendingInvestments.setText(getResources().getString(R.string.ascendingInvestments_cuaccounts));
            }
            else if (buttonDescendingInvestments.getText().toString().equalsIgnoreCase(getResources().getString(R.string.ascendingInvestments_cuaccounts))) {
                buttonDescendingInvestments.setText(getResources().getString(R.string.descendingInvestments_cuaccounts));
                AcesOrDesc = false;
            }

            // The section is reset to server order before sorting. Collections.sort is stable, so
            // accounts that compare equal keep that arrival order rather than their previous
            // on-screen order.
            investDataList.clear();
            investDataList.addAll(copyListInvest);
            tempListCopy.clear();
            tempListCopy.addAll(investDataList);
        }else
        {
            if (buttonDescendingLoans.getText().toString().equalsIgnoreCase(getResources().getString(R.string.descendingInvestments_cuaccounts))) {
                buttonDescendingLoans.setText(getResources().getString(R.string.ascendingInvestments_cuaccounts));
            }
            else if (buttonDescendingLoans.getText().toString().equalsIgnoreCase(getResources().getString(R.string.ascendingInvestments_cuaccounts))) {
                buttonDescendingLoans.setText(getResources().getString(R.string.descendingInvestments_cuaccounts));
                AcesOrDesc = false;
            }

            loanDataList.clear();
            loanDataList.addAll(copyListLoaN);
            tempListCopy.clear();
            tempListCopy.addAll(loanDataList);
        }

        // The anonymous Comparator can capture only an effectively final local, hence this copy.
        boolean finalAcesOrDesc = AcesOrDesc;
        // Restores the section's own last key into the global, because the other section's buttons
        // may have changed it since. Example: investments last sorted by BALANCE, then loans by
        // MONTHLYPAYMENT; toggling investments sets the global back to BALANCE before sorting.
        CommonUtil.sortByType = view.getId() == R.id.buttonDescendingInvestments ? investSortType : loanSortType;

        // Picks the field by the global key and swaps the operands for descending. Amount keys
        // subtract and cast to int, so 250.75 vs 100.25 gives 150, but 10.4 vs 10.0 gives 0 and
        // counts as equal. Date keys parse MM/dd/yyyy. A ParseException is printed and the pair
        // falls through to 0, as does any key without a branch.
        Collections.sort(tempListCopy, new Comparator<CustomerAccounts>() {
            @Override
            public int compare(CustomerAccounts obj1, CustomerAccounts obj2) {
                if (CommonUtil.sortByType == CUSortByType.YTDINTEREST) {
                    if (finalAcesOrDesc) {
                        return (int) (obj1.getYtdInterest().getAmount() - obj2.getYtdInterest().getAmount());
                    } else {
                        return (int) (obj2.getYtdInterest().getAmount() - obj1.getYtdInterest().getAmount());
                    }
                } else if (CommonUtil.sortByType == CUSortByType.MATURITYDATE) {
                    // A new SimpleDateFormat is built on each comparison for the date keys, so no
                    // formatter instance is shared between calls.
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    if (finalAcesOrDesc) {
                        Log.i(TAG, "SETTING DATE IN ASCENDING");
                        try {
                            Date d1 = f.parse(obj1.getMaturityDate().getDate());
                            Date d2 = f.parse(obj2.getMaturityDate().getDate());
                            return d1.compareTo(d2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "SETTING DATE IN DESCENDING");
                        try {
                            Date d1 = f.parse(obj2.getMaturityDate().getDate());
                            Date d2 = f.parse(obj1.getMaturityDate().getDate());
                            return d1.compareTo(d2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (CommonUtil.sortByType == CUSortByType.INTERESTRATE) {
                    // Rates are compared with Double.compare on the parsed values, so unlike the
                    // amount keys a difference below 1 still orders the pair; descending swaps
                    // which object feeds a and b.
                    double a, b;
                    if (finalAcesOrDesc) {
                        a = Double.parseDouble(obj1.getRateOfInterest());
                        b = Double.parseDouble(obj2.getRateOfInterest());
                        Log.i(TAG, "Integer.parseInt(obj2.getRateOfInterest()):Ascending " + a + " b: " + b);
                    } else {
                        a = Double.parseDouble(obj2.getRateOfInterest());
                        b = Double.parseDouble(obj1.getRateOfInterest());
                        Log.i(TAG, "Integer.parseInt(obj2.getRateOfInterest()):Descending " + a + " b: " + b);
                    }
                    return Double.compare(a, b);
                } else if (CommonUtil.sortByType == CUSortByType.ACCOUNTOPENDATE) {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    try {
                        if (finalAcesOrDesc) {
                            return f.parse(obj1.getOpenDate()).compareTo(f.parse(obj2.getOpenDate()));
                        } else {
                            return f.parse(obj2.getOpenDate()).compareTo(f.parse(obj1.getOpenDate()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (CommonUtil.sortByType == CUSortByType.BALANCE) {
                    if (finalAcesOrDesc) {
                        return (int) (obj1.getAvailableBalance().getAmount() - obj2.getAvailableBalance().getAmount());
                    } else {
                        return (int) (obj2.getAvailableBalance().getAmount() - obj1.getAvailableBalance().getAmount());
                    }
                }else if (CommonUtil.sortByType == CUSortByType.MONTHLYPAYMENT) {
                    if (finalAcesOrDesc) {
                        return (int) (Double.parseDouble(obj1.getInstallmentAmount()) - Double.parseDouble(obj2.getInstallmentAmount()));
                    } else {
                        return (int) (Double.parseDouble(obj2.getInstallmentAmount()) - Double.parseDouble(obj1.getInstallmentAmount()));
                    }

                } else if (CommonUtil.sortByType == CUSortByType.NEXTPAYMENTDUEDATE) {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    try {
                        if (finalAcesOrDesc) {
                            return f.parse(obj1.getDueDate().getDate()).compareTo(f.parse(obj2.getDueDate().getDate()));
                        } else {
                            return f.parse(obj2.getDueDate().getDate()).compareTo(f.parse(obj1.getDueDate().getDate()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        });

        // The sorted copy replaces the contents of both the adapter's list and the static mirror
        // before the adapter is told to redraw.
        if(view.getId() == R.id.buttonDescendingInvestments) {
            investDataList.clear();
            investDataList.addAll(tempListCopy);
            investmentAccounts.clear();
            investmentAccounts.addAll(tempListCopy);
            cuAccountsAdapterInvestments.notifyDataSetChanged();
        }else {
            loanDataList.clear();
            loanDataList.addAll(tempListCopy);
            loanAccounts.clear();
            loanAccounts.addAll(tempListCopy);
            cuAccountsAdapterLoan.notifyDataSetChanged();
        }

    }

    /*Sorting data and showing on Screen as per  the Sort Order*/
    private void SortData(int tabIndex) {
        // Records the global key as this section's key, which descendingOrderInvestments later
        // restores.
        if(tabIndex==0) investSortType = CommonUtil.sortByType; else loanSortType = CommonUtil.sortByType;
        // Starts from the section's current on-screen order, not the server-order copy, so equal
        // keys keep their present relative order under the stable sort.
        List<CustomerAccounts> tempListCopy=new ArrayList<>();
        if(tabIndex==0)
        {
            tempListCopy.clear();
            tempListCopy.addAll(investDataList);
        }else
        {
            tempListCopy.clear();
            tempListCopy.addAll(loanDataList);
        }

        boolean AcesOrDesc = true;
        if(tabIndex==0)
        {
            // Direction is read from the toggle's label compared with the literal "DESCENDING",
            // ignoring case; any other label, including an empty one, sorts ascending.
            if (buttonDescendingInvestments.getText().toString().equalsIgnoreCase("DESCENDING")) {
                AcesOrDesc = false;
            }else {
                AcesOrDesc = true;
            }
        }else {
            if (buttonDescendingLoans.getText().toString().equalsIgnoreCase("DESCENDING")) {
                AcesOrDesc = false;
            }else {
                AcesOrDesc = true;
            }
        }

        boolean finalAcesOrDesc = AcesOrDesc;

        // Uses the same key rules as the comparator in descendingOrderInvestments, including the
        // int-truncated amount differences and the 0 returned on parse failure; a change to one
        // comparator needs the same change in the other to keep both paths consistent.
        Collections.sort(tempListCopy, new Comparator<CustomerAccounts>() {
            @Override
            public int compare(CustomerAccounts obj1, CustomerAccounts obj2) {
                if (CommonUtil.sortByType == CUSortByType.YTDINTEREST) {
                    if (finalAcesOrDesc) {
                        return (int) (obj1.getYtdInterest().getAmount() - obj2.getYtdInterest().getAmount());
                    } else {
                        return (int) (obj2.getYtdInterest().getAmount() - obj1.getYtdInterest().getAmount());
                    }
                } else if (CommonUtil.sortByType == CUSortByType.MATURITYDATE) {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    if (finalAcesOrDesc) {
                        Log.i(TAG, "SETTING DATE IN ASCENDING");
                        try {
                            Date d1 = f.parse(obj1.getMaturityDate().getDate());
                            Date d2 = f.parse(obj2.getMaturityDate().getDate());
                            return d1.compareTo(d2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "SETTING DATE IN DESCENDING");
                        try {
                            Date d1 = f.parse(obj2.getMaturityDate().getDate());
                            Date d2 = f.parse(obj1.getMaturityDate().getDate());
                            return d1.compareTo(d2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (CommonUtil.sortByType == CUSortByType.INTERESTRATE) {
                    double a, b;
                    if (finalAcesOrDesc) {
                        a = Double.parseDouble(obj1.getRateOfInterest());
                        b = Double.parseDouble(obj2.getRateOfInterest());
                        Log.i(TAG, "Integer.parseInt(obj2.getRateOfInterest()):Ascending " + a + " b: " + b);
                    } else {
                        a = Double.parseDouble(obj2.getRateOfInterest());
                        b = Double.parseDouble(obj1.getRateOfInterest());
                        Log.i(TAG, "Integer.parseInt(obj2.getRateOfInterest()):Descending " + a + " b: " + b);
                    }
                    return Double.compare(a, b);
                } else if (CommonUtil.sortByType == CUSortByType.ACCOUNTOPENDATE) {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    try {
                        if (finalAcesOrDesc) {
                            return f.parse(obj1.getOpenDate()).compareTo(f.parse(obj2.getOpenDate()));
                        } else {
                            return f.parse(obj2.getOpenDate()).compareTo(f.parse(obj1.getOpenDate()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (CommonUtil.sortByType == CUSortByType.BALANCE) {
                    if (finalAcesOrDesc) {
                        return (int) (obj1.getAvailableBalance().getAmount() - obj2.getAvailableBalance().getAmount());
                    } else {
                        return (int) (obj2.getAvailableBalance().getAmount() - obj1.getAvailableBalance().getAmount());
                    }
                }else if (CommonUtil.sortByType == CUSortByType.MONTHLYPAYMENT) {
                    if (finalAcesOrDesc) {
                        return (int) (Double.parseDouble(obj1.getInstallmentAmount()) - Double.parseDouble(obj2.getInstallmentAmount()));
                    } else {
                        return (int) (Double.parseDouble(obj2.getInstallmentAmount()) - Double.parseDouble(obj1.getInstallmentAmount()));
                    }

                } else if (CommonUtil.sortByType == CUSortByType.NEXTPAYMENTDUEDATE) {
                    DateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                    try {
                        if (finalAcesOrDesc) {
                            return f.parse(obj1.getDueDate().getDate()).compareTo(f.parse(obj2.getDueDate().getDate()));
                        } else {
                            return f.parse(obj2.getDueDate().getDate()).compareTo(f.parse(obj1.getDueDate().getDate()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }
        });

        // Requires the adapters created in onResponse; the sorted copy overwrites the adapter list
        // and the static mirror, then the adapter redraws.
        if(tabIndex==0) {
            investDataList.clear();
            investDataList.addAll(tempListCopy);
            investmentAccounts.clear();
            investmentAccounts.addAll(tempListCopy);
            cuAccountsAdapterInvestments.notifyDataSetChanged();
        }else {
            loanDataList.clear();
            loanDataList.addAll(tempListCopy);
            loanAccounts.clear();
            loanAccounts.addAll(tempListCopy);
            cuAccountsAdapterLoan.notifyDataSetChanged();
        }
    }

    //Function for changing the format of Last Login Date and Time
    @Override
    public String getConvertedtime(String lastLoggedIn) {
        // Parses the stored value with "yyyy-MM-dd'T'HH:mm:ss.SSS" and reformats it as "dd MMM,
        // yyyy @ hh:mm a" (12-hour time with an AM/PM marker). Both formats use the default locale
        // for month names and the marker. If parsing fails, the exception is printed and date
        // stays null.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy @ hh:mm a");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        Log.d("NavigationActivity", "Date : " + lastLoggedIn);

        Date date = null;
        try {
            date = inputFormat.parse(lastLoggedIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Falls back to the raw value when it could not be parsed
        String formatted = lastLoggedIn;

        if (date != null) {
            formatted = outputFormat.format(date);
            Log.d("Formatted Date", "" + formatted);
            // The output pattern starts with "dd", so the first two characters are always the
            // zero-padded day. The suffix is spliced in right after them: "03 …" becomes "03rd …".
            formatted = formatted.substring(0, 2) + getDateSuffix(formatted.substring(0, 2)) + formatted.substring(2);
            Log.d("Formatted Date", "after" + formatted);
        }

        return formatted;
    }

    /**
     * Expects the two-digit, zero-padded day. "01", "21" and "31" give "st"; "02" and "22" give
     * "nd"; "03" and "23" give "rd". Every other value gives "th", so "11", "12" and "13"
     * correctly get "th".
     */
    private String getDateSuffix(String date) {
        String suffix;
        switch (date) {
            case "01":
            case "21":
            case "31":
                suffix = "st";
                break;
            case "02":
            case "22":
                suffix = "nd";
                break;
            case "03":
            case "23":
                suffix = "rd";
                break;
            default:
                suffix = "th";
                break;
        }
        return suffix;
    }
}
