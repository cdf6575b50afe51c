/*
 * Shows a mixed list of section headers and account cards in a RecyclerView, where each
 * AccountsReorderData row's type field (0 or 1) picks both the layout and the holder. Binding a
 * card chooses the balance label, colour and sign from the account type and credit/debit flag, and
 * shows the heart and options controls based on whether the logged-in user's geo is "US". Tapping
 * a card's horizontal row posts an encoded account inquiry request; on a status 200 response with
 * summary data, it copies summary fields into an Intent and starts AccountTransactionsActivity for
 * a result. The options button rebuilds the shared buttonList from the login privileges and swaps
 * the savings panel with the button panel using two shared animator sets. The code reads static
 * state from LoginActivity.loginResponse and AccountsActivity.customerInquiry, and writes
 * Constants fields and the static accountInquiry.
 */
package com.ixbebex.arya3.screens.accounts;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry.AccountInquiry;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ConvertAmountToDecimal;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same type field, so
 * the casts to HeaderTypeViewHolder and ListItemTypeHolder in binding hold only while those three
 * switches stay in step.
 */
public class AccountsAdapter extends RecyclerView.Adapter
{
    /**
     * Tag used by the inquiry callbacks when logging success and error responses.
     */
    public static final String TAG = "AccountsAdapter";
    /**
     * Used for resources, dialogs, preferences and starting the transaction screen. It is cast to
     * Activity before startActivityForResult, and both constructors pass an activity here.
     */
    private final Context mContext;
    /**
     * Both constructors replace this initial empty list with the caller's list object, so the
     * adapter and the owning screen share one list.
     */
    private List<AccountsReorderData> mData = new ArrayList<>();

    /**
     * Loaded once per adapter and shared by every card. Each options or back click retargets them
     * to that card's panels before starting, so the most recent click decides which views they
     * animate.
     */
    private final AnimatorSet animatorSetIn, animatorSetOut;
    /**
     * Formatted balance of the card bound most recently. It is written just before it is shown, so
     * it holds no meaning between binds.
     */
    private String loanAmt;
    /**
     * Set only by the AccountsActivity constructor; stays null when the adapter is built for the
     * search screen.
     */
    private AccountsActivity activity;
    /**
     * Set only by the SearchAccountsActivity constructor; stays null when the adapter is built for
     * the accounts screen.
     */
    private SearchAccountsActivity searchActivity;
    /**
     * Labels for the options grid. The same list object is handed to every AccountsButtonAdapter
     * created here, and each options click clears and refills it.
     */
    private ArrayList<String> buttonList = new ArrayList<>();
    /**
     * Static, so it outlives this adapter. Every inquiry response that reaches onResponse
     * overwrites it, whatever its status.
     */
    public static AccountInquiry accountInquiry;

    /**
     * Constructor used by the accounts screen. It keeps the row list and button list by reference
     * instead of copying them.
     */
    public AccountsAdapter(AccountsActivity mContext, List<AccountsReorderData> list, ArrayList<String> buttonList)
    {
        this.mContext = mContext;
        this.activity = mContext;
        this.mData = list;
        this.buttonList = buttonList;
        // The in and out animators are inflated from XML here and are only retargeted later, never
        // reloaded.
        animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(this.mContext, R.anim.in_animatiom);
        animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(this.mContext, R.anim.out_animation);
    }

    /**
     * Constructor used by the search screen. It matches the one above, except that it records the
     * activity in searchActivity.
     */
    public AccountsAdapter(SearchAccountsActivity mContext, List<AccountsReorderData> list, ArrayList<String> buttonList)
    {
        this.mContext = mContext;
        this.searchActivity = mContext;
        this.mData = list;
        this.buttonList = buttonList;
        animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(this.mContext, R.anim.in_animatiom);
        animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(this.mContext, R.anim.out_animation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType)
    {
        // Logs under the tag "AccountsReorderAdapter" even though the class is AccountsAdapter.
        Log.d("AccountsReorderAdapter", "onCreateViewHolder invoked");

        View view;

        // View type 0 inflates the header layout and view type 1 inflates the account card. Any
        // other value falls through to the final return null.
        switch (viewType)
        {
            case 0:
                // attachToRoot is false because RecyclerView attaches the item view itself;
                // passing the parent still lets the layout params resolve.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.accounts_reorder_header, parent, false);
                return new HeaderTypeViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.accountscard, parent, false);
                return new ListItemTypeHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(
        final RecyclerView.ViewHolder holder,
        final int position)
    {
        // Runs for every bind, including each time a recycled holder is reused while scrolling.
        Log.d("AccountsReorderAdapter", "OnBindViewHolder invoked");

        AccountsReorderData accountsReorderData = mData.get(position);
        // A null row returns before any view is touched, so the holder keeps whatever a previous
        // row bound into it.
        if (accountsReorderData == null)
        {
            return;
        }

        // Branches on the row's type. This matches getItemViewType, so type 0 always arrives with
        // a HeaderTypeViewHolder and type 1 with a ListItemTypeHolder.
        switch (accountsReorderData.type)
        {
            case 0:
            {
                AccountsReorderData data = mData.get(position);
                Log.i("AccountsAdapter", "Header and Hide status: =============" + " "
                        + data.getText() + " " + data.isAccHidden());
                // A hidden header uses GONE rather than INVISIBLE, so it takes no space in the
                // list.
                if (!data.isAccHidden())
                {
                    ((HeaderTypeViewHolder) holder).txtAccountsReorderHeader.setVisibility(View.VISIBLE);
                    ((HeaderTypeViewHolder) holder).txtAccountsReorderHeader.setText(data.getText());
                } else {
                    ((HeaderTypeViewHolder) holder).txtAccountsReorderHeader.setVisibility(View.GONE);
                }
            }
            break;

            case 1:
            {
                final AccountsReorderData data = mData.get(position);
                Log.d("AccountsAdapter", "isAccHidden" + data.isAccHidden());
                // The balance label is chosen from short type codes, case-insensitively. LN or OD
                // gives "Outstanding Balance" in red; SB or CR gives "Available Balance" in black.
                // Anything else, including long names such as INSTALLMENT_LOAN, gives "Current
                // Balance" in black. For example, accType "od" gives the red outstanding label.
                if (data.getAccType().equalsIgnoreCase("LN") || data.getAccType().equalsIgnoreCase("OD"))
                {
                    ((ListItemTypeHolder) holder).txtAccCardBalance.setText("Outstanding Balance");
                    ((ListItemTypeHolder) holder).txtViewBalance.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (data.getAccType().equalsIgnoreCase("SB") || data.getAccType().equalsIgnoreCase("CR"))
                {
                    ((ListItemTypeHolder) holder).txtAccCardBalance.setText("Available Balance");
                    try {
                        ((ListItemTypeHolder) holder).txtViewBalance.setTextColor(mContext.getResources().getColor(R.color.black));
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                } else
                {
                    ((ListItemTypeHolder) holder).txtAccCardBalance.setText("Current Balance");
                    try {
                        ((ListItemTypeHolder) holder).txtViewBalance.setTextColor(mContext.getResources().getColor(R.color.black));
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }
                // A hidden card is set to GONE and the rest of its binding is skipped, including
                // text, favourite state and every click listener below.
                if (data.isAccHidden())
                {
                    ((ListItemTypeHolder) holder).card_view.setVisibility(View.GONE);
                }
                else
                {
                    ((ListItemTypeHolder) holder).card_view.setVisibility(View.VISIBLE);
                    // The account number is always passed through CommonUtil.maskAccNo before it
                    // is logged or displayed; only the request body and the Intent carry the raw
                    // number.
                    Log.d("AccountsReorderAdapter", "OnBindViewHolder AccNo MAsked : " + CommonUtil.maskAccNo(data.getAccNo()));

                    Log.i("Acc", "*****************************************");
                    Log.i("AccAdapter", "Is this account fav? "+data.getIsFav()+" is Hidden? "+data.isAccHidden());
                    Log.i("Acc", "*****************************************");

                    ((ListItemTypeHolder) holder).txtViewAccountName.setText(data.getAccName());
                    ((ListItemTypeHolder) holder).txtViewAccountNumber.setText(CommonUtil.maskAccNo(data.getAccNo()));

                    Log.d("AccountsReorderAdapter", "OnBindViewHolder" + data.getIsFav());
                    Log.d("AccountsReorderAdapter", "OnBindViewHolder" + " AccNo : " + CommonUtil.maskAccNo(data.getAccNo()));

                    // US users get formatUSAmount and all others get formatAmount. If
                    // loginResponse is null, the short-circuit falls back to formatAmount.
                    ConvertAmountToDecimal amount = new ConvertAmountToDecimal();

                    if ((LoginActivity.loginResponse != null) && (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")))
                    {
                        loanAmt = amount.formatUSAmount(data.getAvailBalance());
                    } else
                    {
                        loanAmt = amount.formatAmount(data.getAvailBalance());
                    }

                    // A flag of 1 shows the formatted amount as is. A flag of 0 prefixes "-"
                    // except for the five long loan names, which stay unsigned, so a checking
                    // balance formatted as 120.50 shows -120.50. Any other flag value sets no
                    // text, so the previous row's balance remains.
                    if (mData.get(position).getCreditORDebit() == 1)
                    {
                        ((ListItemTypeHolder) holder).txtViewBalance.setText(loanAmt);
                    } else if (mData.get(position).getCreditORDebit() == 0)
                    {
                        // These loan names are matched with case-sensitive equals, unlike the
                        // equalsIgnoreCase checks on the short codes above.
                        if (mData.get(position).getAccType().equals("REAL_ESTATE_LOAN") || mData.get(position).getAccType().equals("INSTALLMENT_LOAN") || mData.get(position).getAccType().equals("COMMERCIAL_LOAN") || mData.get(position).getAccType().equals("CONSTRUCTION_LOAN") || mData.get(position).getAccType().equals("USER_DEFINED_LOAN"))
                        {
                            ((ListItemTypeHolder) holder).txtViewBalance.setText(loanAmt);
                        } else
                        {
                            ((ListItemTypeHolder) holder).txtViewBalance.setText("-" + loanAmt);
                        }
                    }


                    // Dereferences AccountsActivity.customerInquiry and its response data, so
                    // these must be loaded before any visible card binds.
                    Log.i("AccountsAdapter", "onBindViewHolder Customer accounts length ===>: " + AccountsActivity.customerInquiry.getResponseData().getCustomerAccounts().length);

                    // Unlike the check at 178, loginResponse is not null-checked here, so binding
                    // a visible card requires a login response.
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))
                    {
                        // US users see the heart only on favourites, drawn as the filled heart.
                        // Other users never see it; instead the options row shows only for SB or
                        // CR codes.
                        if (data.getIsFav())
                        {
                            ((ListItemTypeHolder) holder).imgbtnUnfilledHeart.setVisibility(View.VISIBLE);
                            ((ListItemTypeHolder) holder).imgbtnUnfilledHeart.setBackgroundResource(R.drawable.ic_favorite_heart_button_filled);
                        } else
                        {
                            ((ListItemTypeHolder) holder).imgbtnUnfilledHeart.setVisibility(View.GONE);
                        }
                    } else
                    {
                        ((ListItemTypeHolder) holder).imgbtnUnfilledHeart.setVisibility(View.GONE);
                        if (data.getAccType().equalsIgnoreCase("SB") || data.getAccType().equalsIgnoreCase("CR"))
                        {
                            ((ListItemTypeHolder) holder).optionsLinearLayout.setVisibility(View.VISIBLE);

                        } else
                        {
                            ((ListItemTypeHolder) holder).optionsLinearLayout.setVisibility(View.GONE);
                        }
                    }

                    // This second US-only pass runs after the block above and sets the options row
                    // for US users. LN, INSTALLMENT_LOAN and CD hide both the options row and
                    // accounts_view, while every other type shows both.
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))
                    {
                        if (data.getAccType().equalsIgnoreCase("LN") || data.getAccType().equalsIgnoreCase("INSTALLMENT_LOAN") || data.getAccType().equalsIgnoreCase("CD"))
                        {

                            ((ListItemTypeHolder) holder).optionsLinearLayout.setVisibility(View.GONE);
                            ((ListItemTypeHolder) holder).accounts_view.setVisibility(View.GONE);
                        } else
                        {
                            ((ListItemTypeHolder) holder).optionsLinearLayout.setVisibility(View.VISIBLE);
                            ((ListItemTypeHolder) holder).accounts_view.setVisibility(View.VISIBLE);
                        }
                    }

                    // The listener is reattached on each bind and only logs the holder's current
                    // adapter position.
                    holder.itemView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Log.d("AccountsAdapter", "<----->" + holder.getAdapterPosition());
                        }
                    });

                    ((ListItemTypeHolder) holder).imgbtnUnfilledHeart.setOnClickListener(new View.OnClickListener()
                    {

                        // The heart's handler does nothing, so tapping the heart only makes it
                        // respond to clicks; it does not change the favourite state.
                        @Override
                        public void onClick(View view)
                        {
                        }
                    });

                    ((ListItemTypeHolder) holder).savingsHorizontalLinearLayout.setOnClickListener(new View.OnClickListener() {


                            // Starts the account inquiry for this card. The position captured at
                            // bind time is used both to read the row and as an Intent extra.
                            @Override
                            public void onClick(View v)
                            {
                                // The dialog is modal and not cancellable, so it stays up until
                                // onError or onResponse dismisses it.
                                final ProgressDialog progressDialog1;
                                progressDialog1=new ProgressDialog(mContext);
                                progressDialog1.setCancelable(false);
                                progressDialog1.setMessage("Fetching Transactions, Please Wait...");
                                progressDialog1.show();
                                Log.d("Recyclerview Click", "" + position);
                                final AccountsReorderData accountData = mData.get(position);
                                Log.d("Clicked AccountNo----->", CommonUtil.maskAccNo(accountData.getAccNo()));
                                // The customer id comes from default shared preferences under
                                // "CUSTOMERID" and is null when that key is absent.
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                String customerId = preferences.getString("CUSTOMERID", null);
                                // The endpoint is the BASE_URL string resource with
                                // "account/inquiry" appended, so BASE_URL must end with a slash.
                                String accountInquiryURL = mContext.getResources().getString(R.string.BASE_URL)+"account/inquiry";
                                JSONObject jsonObject = new JSONObject();

                                try
                                {
                                    jsonObject.accumulate("accountNo",accountData.getAccNo());
                                    jsonObject.accumulate("customerId",customerId);

                                    // The static field is set before the request and read again in
                                    // onResponse to pick the interest field. It therefore holds
                                    // the type of the card clicked most recently.
                                    Constants.accountTypeNew =mData.get(position).getAccType();

                                    jsonObject.accumulate("accountType", Constants.accountTypeNew);

                                    // A type containing "LOAN" is sent as LOANS and any other type
                                    // as DEPOSIT. The case-sensitive contains check already covers
                                    // every listed name in upper case, and equalsIgnoreCase adds
                                    // lower-case forms. For example, CONSTRUCTION_LOAN gives LOANS
                                    // and CD gives DEPOSIT.
                                    if(Constants.accountTypeNew.equalsIgnoreCase("INSTALLMENT_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("REAL_ESTATE_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("COMMERCIAL_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("CONSTRUCTION_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("USER_DEFINED_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("LOAN") || Constants.accountTypeNew.contains("LOAN"))
                                    {
                                        jsonObject.accumulate("accountCategory","LOANS");
                                    }else
                                    {
                                        jsonObject.accumulate("accountCategory","DEPOSIT");
                                    }

                                    jsonObject.accumulate("isEncrypted", true);
                                } catch (JSONException e) {
                                    // If building the JSON fails, the exception is only printed
                                    // and the request still goes out with whichever fields were
                                    // added before the failure.
                                    e.printStackTrace();
                                }
                                // The inquiry JSON is encoded with CommonUtil.encryptionKey. The
                                // wrapper then carries the encoded body as data, a SHA-256 of the
                                // key as data2, and the data3 string resource.
                                String data1 = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
                                String sha256 = JwtSecurity.SHA256(CommonUtil.encryptionKey);
                                JSONObject requestObject1 = new JSONObject();
                                // A JSONException here is ignored, so the request is sent with
                                // whichever wrapper fields were added.
                                try {
                                    requestObject1.accumulate("data", data1);
                                    requestObject1.accumulate("data2", sha256);
                                    requestObject1.accumulate("data3", mContext.getResources().getString(R.string.data3));
                                } catch (JSONException e1) {

                                }
                                Log.d("AccInquiry Json Data", "<AccountsActivity>");

                                // Posts the wrapper. Exactly one of the two callbacks below is
                                // expected to run, and each first dismisses the progress dialog.
                                VolleyUtils.requestPostJSON(accountInquiryURL, requestObject1, new VolleyResponseListener()
                                {
                                    @Override
                                    public void onError(String failedMessage)
                                    {
                                        // Dismissing first means the error alert is not stacked
                                        // beneath the progress dialog.
                                        progressDialog1.dismiss();
                                        Log.i(TAG, "onResponseError: ");
                                        Log.d("AccountInquiry ", "  Error : " + failedMessage);
                                        // If the error body parses as ResponseFailed, its message
                                        // is shown; if parsing returns null, the raw failure text
                                        // is shown instead.
                                        ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(failedMessage, ResponseFailed.class);
                                        if (responseFailed == null) showAlert(failedMessage);
                                        else showAlert(responseFailed.getResponseData().getMessage());
                                    }

                                    @Override
                                    public void onResponse(Object object)
                                    {
                                        progressDialog1.dismiss();
                                        Log.i(TAG, "onResponseSuccess: ");
                                        String response = object.toString();
                                        // The response string is decoded before parsing, so the
                                        // Gson step sees plain JSON.
                                        response = JwtSecurity.decodeToJSON("", response);
                                        accountInquiry = VolleyUtils.parseGsonResponse(response, AccountInquiry.class);
                                        // A non-200 status, a null parse or missing summary data
                                        // only closes the dialog; no alert is shown and no screen
                                        // opens.
                                        if(accountInquiry != null && accountInquiry.getStatus() == 200)
                                        {
                                            if(accountInquiry.getResponseData() != null && accountInquiry.getResponseData().getAccountSummaryData() != null)
                                            {
                                                // These values are read from the holder's displayed
                                                // text, so accountNumber is the masked number and
                                                // accountBalance is the formatted, possibly signed,
                                                // string.
                                                Constants.accountNumber=((ListItemTypeHolder) holder).txtViewAccountNumber.getText().toString();
                                                Constants.accountBalance=((ListItemTypeHolder) holder).txtViewBalance.getText().toString();
                                                Constants.accountName=((ListItemTypeHolder) holder).txtViewAccountName.getText().toString();
                                                Intent intentSummary = new Intent(mContext, AccountTransactionsActivity.class);
                                                // accNo is the raw number from the row. accCategory
                                                // carries the account type rather than the LOANS or
                                                // DEPOSIT category sent in the request.
                                                intentSummary.putExtra("accNo",accountData.getAccNo());
                                                intentSummary.putExtra("accCategory",accountData.getAccType());
                                                intentSummary.putExtra("position",position);

                                                if (accountInquiry.getResponseData()!=null && accountInquiry.getResponseData().getAccountSummaryData()!= null)
                                                {
                                                    // Optional summary parts are added only when
                                                    // present, so the receiving screen must cope with
                                                    // missing overdraftLimit and statementDate extras.
                                                    if (accountInquiry.getResponseData().getAccountSummaryData().getOverdraftLimit()!=null)
                                                    {
                                                        intentSummary.putExtra("overdraftLimit", accountInquiry.getResponseData().getAccountSummaryData().getOverdraftLimit().getAmount());
                                                    }
                                                    if (accountInquiry.getResponseData().getAccountSummaryData().getStatementDate()!=null)
                                                    {
                                                        intentSummary.putExtra("statementDate", accountInquiry.getResponseData().getAccountSummaryData().getStatementDate().getDate());
                                                    }
                                                    // annualPercentage and interestRate are put whatever
                                                    // their values; a positive rate is written again
                                                    // under the same key at 411.
                                                    intentSummary.putExtra("annualPercentage", accountInquiry.getResponseData().getAccountSummaryData().getAnnualPercentage());
                                                    intentSummary.putExtra("interestRate", accountInquiry.getResponseData().getAccountSummaryData().getInterestRate());
                                                    // Loan types take interestPaidYTD from ytdInterest
                                                    // and all other types take it from
                                                    // previousYtdInterestPaid. The loan test is the same
                                                    // one used for accountCategory in the request.
                                                    if (Constants.accountTypeNew.equalsIgnoreCase("INSTALLMENT_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("REAL_ESTATE_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("COMMERCIAL_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("CONSTRUCTION_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("USER_DEFINED_LOAN") || Constants.accountTypeNew.equalsIgnoreCase("LOAN") || Constants.accountTypeNew.contains("LOAN")) {//For ACCOUNT TYPE == LOAN
                                                        if (accountInquiry.getResponseData().getAccountSummaryData().getYtdInterest() != null) intentSummary.putExtra("interestPaidYTD", accountInquiry.getResponseData().getAccountSummaryData().getYtdInterest().getAmount());
                                                    }else {
                                                        if (accountInquiry.getResponseData().getAccountSummaryData().getPreviousYtdInterestPaid() != null) intentSummary.putExtra("interestPaidYTD", accountInquiry.getResponseData().getAccountSummaryData().getPreviousYtdInterestPaid().getAmount());
                                                    }
                                                }

                                                // When a primary owner is present, a customer type
                                                // of exactly "Commercial" supplies the organization
                                                // name and any other type supplies the full name.
                                                // The customer object itself is not null-checked.
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getPrimaryOwnerData() != null) {

                                                    if (accountInquiry.getResponseData().getAccountSummaryData().getPrimaryOwnerData().getCustomer().getCustomerType().equals("Commercial")) {
                                                        intentSummary.putExtra("ownerName", accountInquiry.getResponseData().getAccountSummaryData().getPrimaryOwnerData().getCustomer().getOrganizationName());
                                                    } else {
                                                        intentSummary.putExtra("ownerName", accountInquiry.getResponseData().getAccountSummaryData().getPrimaryOwnerData().getCustomer().getFullName());
                                                    }
                                                }
                                                // Each block from here to 392 maps one summary part
                                                // to one extra (principle balance to depositAmount,
                                                // payoff to maturityAmount, and so on) and skips it
                                                // when that part is null.
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getPrincipleBalance()!=null)
                                                {
                                                    intentSummary.putExtra("depositAmount", accountInquiry.getResponseData().getAccountSummaryData().getPrincipleBalance().getAmount());
                                                }
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getAmountPayoff()!=null)
                                                {
                                                    intentSummary.putExtra("maturityAmount", accountInquiry.getResponseData().getAccountSummaryData().getAmountPayoff().getAmount());
                                                }
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getMaturityDate()!=null)
                                                {
                                                    intentSummary.putExtra("maturityDate", accountInquiry.getResponseData().getAccountSummaryData().getMaturityDate().getDate());
                                                }
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount()!=null)
                                                {
                                                    intentSummary.putExtra("loanAmount", accountInquiry.getResponseData().getAccountSummaryData().getLoanAmount().getAmount());
                                                }
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getAmountNextPayment()!=null)
                                                {
                                                    intentSummary.putExtra("amountNextPayment", accountInquiry.getResponseData().getAccountSummaryData().getAmountNextPayment().getAmount());
                                                }
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getDateNextPayment()!=null)
                                                {
                                                    intentSummary.putExtra("dateNextPayment", accountInquiry.getResponseData().getAccountSummaryData().getDateNextPayment().getDate());
                                                }
                                                // term is put unconditionally, even when the summary
                                                // has no term.
                                                intentSummary.putExtra("term",accountInquiry.getResponseData().getAccountSummaryData().getTerm());

                                                Log.i("AccountsActivity", "accountData1.getAccType(): "+data.getAccType());
                                                // availableBalance is the row's unformatted balance,
                                                // put the same way for OD, LN and every other type.
                                                if (data.getAccType().equalsIgnoreCase("OD") || data.getAccType().equalsIgnoreCase("LN"))
                                                {
                                                    intentSummary.putExtra("availableBalance",data.getAvailBalance() );
                                                }else
                                                {
                                                    intentSummary.putExtra("availableBalance",data.getAvailBalance() );
                                                }

                                                intentSummary.putExtra("productName",accountInquiry.getResponseData().getAccountSummaryData().getProductTypeName());

                                                // lastPaymentDate is taken from the statement date,
                                                // the same source as the statementDate extra above.
                                                if (accountInquiry.getResponseData().getAccountSummaryData().getStatementDate() != null) intentSummary.putExtra("lastPaymentDate", accountInquiry.getResponseData().getAccountSummaryData().getStatementDate().getDate());
                                                // The rate arrives as a string and may be null, the
                                                // text "null" or empty; those cases are filtered out
                                                // before parsing.
                                                String intRate = accountInquiry.getResponseData().getAccountSummaryData().getInterestRate();
                                                // A rate such as "0" fails the greater-than-zero
                                                // test and is not written again, while "4.25" is.
                                                // Non-numeric text makes parseDouble throw
                                                // NumberFormatException inside this callback.
                                                if(intRate!=null && !intRate.equalsIgnoreCase("null") && !intRate.equalsIgnoreCase("") && Double.parseDouble(intRate)>0)
                                                {
                                                    intentSummary.putExtra("interestRate", accountInquiry.getResponseData().getAccountSummaryData().getInterestRate());
                                                }
                                                // position and accType repeat values already put,
                                                // and from=10 tells the receiving screen where the
                                                // request came from.
                                                intentSummary.putExtra("position", position);
                                                intentSummary.putExtra("accType", data.getAccType());
                                                // The result comes back to the hosting activity
                                                // under ACCOUNTS_ADAPTER_REQUEST_CODE, which is why
                                                // mContext must be an Activity.
                                                intentSummary.putExtra("from",10);
                                                ((Activity) mContext).startActivityForResult(intentSummary,AccountsUtil.ACCOUNTS_ADAPTER_REQUEST_CODE);
                                            }
                                        }
                                    }

                                });
                            }
                        }

                    );
                }
            }
            break;
        }
    }

    /**
     * Returns the live list the adapter displays, not a copy, so changes made through it affect
     * this adapter.
     */
    public List<AccountsReorderData> getAccList()
    {
        return mData;
    }

    /**
     * Only swaps the list reference; redrawing the RecyclerView is left to the caller.
     */
    public void setAccList(List<AccountsReorderData> mData)
    {
        this.mData = mData;
    }

    /**
     * Logs on every call, and RecyclerView calls this often during layout.
     */
    @Override
    public int getItemCount()
    {
        Log.d("Accounts Size","ReorderAccounts"+mData.size());
        return mData.size();
    }

    /**
     * An inner, non-static class, so its listeners reach the adapter's mData, buttonList, mContext
     * and animator sets.
     */
    public class ListItemTypeHolder extends RecyclerView.ViewHolder
    {
        final CardView card_view;
        public final TextView txtViewAccountName;
        public final TextView txtViewBalance;
        public final TextView txtViewAccountNumber;
        public final TextView optionsButton, backButton;
        public final LinearLayout savingsLayoutView, depositButtonsView, savingsHorizontalLinearLayout, optionsLinearLayout;
        public final Button depositChecksButton;

        public Button accountTransferButton;
        public Button stopPaymentsButton;
        public Button alertsButton;
        public LinearLayout depositCheckButtonsLinearLayout;
        final ImageButton imgbtnUnfilledHeart;
        public final TextView txtAccCardBalance;
        final RecyclerView recyclerViewAccountsButtonCard;
        public View accounts_view;

        /**
         * Looks up every card view once. The listeners attached here live as long as the holder,
         * so they read the row at click time through getAdapterPosition rather than at bind time.
         */
        public ListItemTypeHolder(View view)
        {
            super(view);
            Log.d("AccountsAdapter", "ListItemTypeHolder<Finding references>");

            card_view = view.findViewById(R.id.card_view);
            txtViewAccountName = view.findViewById(R.id.txtViewAccountName);
            txtViewBalance = view.findViewById(R.id.txtAcctBalance);
            txtViewAccountNumber = view.findViewById(R.id.txtViewAccountNumber);
            optionsButton = view.findViewById(R.id.options);
            backButton = view.findViewById(R.id.backButton);
            savingsLayoutView = view.findViewById(R.id.savings_linearLayout);
            depositButtonsView = view.findViewById(R.id.deposit_buttonsLayout);
            savingsHorizontalLinearLayout = view.findViewById(R.id.savingsHorizontalLinearLayout);
            optionsLinearLayout = view.findViewById(R.id.optionsLinearLayout);
            depositChecksButton = view.findViewById(R.id.depositChecksButton);
            imgbtnUnfilledHeart = view.findViewById(R.id.imgbtnUnfilledHeart);
            txtAccCardBalance = view.findViewById(R.id.txtAccCardBalance);
            recyclerViewAccountsButtonCard = view.findViewById(R.id.recyclerViewAccountsButtonCard);
            accounts_view=view.findViewById(R.id.accounts_view);
            // At this point the holder is not yet bound, so RecyclerView reports NO_POSITION (-1).
            Log.d("AccountsAdapter", "ListItemTypeHolder<Adapter position>" + getAdapterPosition());

            // The options click builds a two-column grid for the card's account number, then
            // clears buttonList and refills it from the row's type and the user's privileges.
            // Finally it swaps the savings and button panels.
            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("AccountsAdapter", " OptionsButton Clicked : " + getAdapterPosition());
                    // The grid adapter is created and attached before buttonList is cleared and
                    // refilled below.
                    AccountsButtonAdapter accountsButtonAdapter = new AccountsButtonAdapter(mContext, buttonList, mData.get(getAdapterPosition()).getAccNo());
                    GridLayoutManager mLayoutManagerNew = new GridLayoutManager(mContext, 2);
                    recyclerViewAccountsButtonCard.setNestedScrollingEnabled(false);
                    recyclerViewAccountsButtonCard.setLayoutManager(mLayoutManagerNew);
                    recyclerViewAccountsButtonCard.setAdapter(accountsButtonAdapter);
                    buttonList.clear();
                    AccountsReorderData accountsReorderData = mData.get(getAdapterPosition());
                    // These five loan names are matched exactly. Because buttonList has just been
                    // cleared, every contains check here returns false: Deposit Checks and Alerts
                    // are added when privileged, and Stop Payment and Account Transfer go through
                    // remove on a list without them, so neither is added.
                    if ( accountsReorderData.getAccType().equals("REAL_ESTATE_LOAN") || accountsReorderData.getAccType().equals("INSTALLMENT_LOAN") || accountsReorderData.getAccType().equals("COMMERCIAL_LOAN") || accountsReorderData.getAccType().equals("CONSTRUCTION_LOAN") || accountsReorderData.getAccType().equals("USER_DEFINED_LOAN"))
                    {
                        optionsLinearLayout.setVisibility(View.GONE);
                        // Each getter in the privileges chain is dereferenced, so the login
                        // response must include the full privileges tree whenever options is
                        // pressed.
                        if(LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getCheckDeposit().getDepositCheck()){
                            if (!buttonList.contains("Deposit Checks")) {
                                buttonList.add("Deposit Checks");
                            } else {
                                buttonList.remove("Deposit Checks");
                            }
                        }
                        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts())
                            {
                                if (!buttonList.contains("Alerts"))
                                {
                                    buttonList.add("Alerts");
                                } else {
                                    buttonList.remove("Älerts");
                                }
                            }
                            if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments())
                            {
                                buttonList.remove("Stop Payment");
                            }
                            if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServices().getBusinessFundsTransfer())
                            {
                                if (buttonList.contains("Account Transfer")) {
                                    buttonList.add("Account Transfer");
                                } else {
                                    buttonList.remove("Account Transfer");
                                }
                            }
                        // Loan cards switch the balance label to the balance_accountscard string
                        // until the card is bound again.
                        txtAccCardBalance.setText(mContext.getResources().getString(R.string.balance_accountscard));
                    } else if (accountsReorderData.getAccType().equals("CD")) {
                        // For CD the three remove calls run only when the label is absent, so they
                        // remove nothing from the cleared list; Alerts is the only label added,
                        // and only with the alerts privilege.
                        optionsLinearLayout.setVisibility(View.GONE);
                        if (!buttonList.contains("Account Transfer")) {
                            buttonList.remove("Account Transfer");
                        }
                        if (!buttonList.contains("Stop Payment")) {
                            buttonList.remove("Stop Payment");
                        }
                        if (!buttonList.contains("Deposit Checks")) {
                            buttonList.remove("Deposit Checks");
                        }
                        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts()) {
                            if (!buttonList.contains("Alerts")) {
                                buttonList.add("Alerts");
                            } else {
                                buttonList.remove("Älerts");
                            }
                        }
                    } else {
                        // For all other types the order is Account Transfer, Stop Payment, Deposit
                        // Checks, then Alerts. A checking account with every privilege gets all
                        // four, while "SAVINGS" (case-insensitive) never gets Stop Payment.
                        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getPayments().getFundsTransfer() || LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getBusinessServices().getBusinessFundsTransfer()) {
                            buttonList.add("Account Transfer");
                        } else
                        {
                            buttonList.remove("Account Transfer");
                        }
                        if(LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getStopPayments() && !accountsReorderData.getAccType().equalsIgnoreCase("SAVINGS"))
                        {
                            buttonList.add("Stop Payment");
                        } else
                        {
                            buttonList.remove("Stop Payment");
                        }
                        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getCheckDeposit().getDepositCheck()) {
                            buttonList.add("Deposit Checks");
                        }
                        if (LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getAlerts()) {
                            buttonList.add("Alerts");
                        } else {
                            buttonList.remove("Alerts");
                        }
                    }
                    // If the savings panel is showing, the button panel animates in and the
                    // savings panel animates out; otherwise the reverse happens. Visibility is set
                    // right after start, so the final state does not depend on the animation
                    // finishing.
                    if (savingsLayoutView.getVisibility() == View.VISIBLE) {
                        animatorSetIn.setTarget(depositButtonsView);
                        animatorSetOut.setTarget(savingsLayoutView);
                        animatorSetIn.start();
                        animatorSetOut.start();
                        savingsLayoutView.setVisibility(View.GONE);
                        depositButtonsView.setVisibility(View.VISIBLE);
                    } else {
                        animatorSetOut.setTarget(depositButtonsView);
                        animatorSetIn.setTarget(savingsLayoutView);
                        animatorSetOut.start();
                        animatorSetIn.start();
                        depositButtonsView.setVisibility(View.GONE);
                        savingsLayoutView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Mirrors the options toggle, but decides from the button panel's visibility, so
            // pressing back while the savings panel shows opens the button panel.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("AccountsAdapter", " BackButton Clicked : " + getAdapterPosition());
                    if (depositButtonsView.getVisibility() == View.VISIBLE) {
                        animatorSetIn.setTarget(savingsLayoutView);
                        animatorSetOut.setTarget(depositButtonsView);
                        animatorSetIn.start();
                        animatorSetOut.start();
                        depositButtonsView.setVisibility(View.GONE);
                        savingsLayoutView.setVisibility(View.VISIBLE);
                    } else {
                        animatorSetOut.setTarget(savingsLayoutView);
                        animatorSetIn.setTarget(depositButtonsView);
                        animatorSetOut.start();
                        animatorSetIn.start();
                        depositButtonsView.setVisibility(View.VISIBLE);
                        savingsLayoutView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * Holds only the header text view, which onBindViewHolder fills or hides.
     */
    public class HeaderTypeViewHolder extends RecyclerView.ViewHolder
    {
        final TextView txtAccountsReorderHeader;

        public HeaderTypeViewHolder(View view)
        {
            super(view);

            Log.d("AccountsReorderAdapter", "HeaderTypeViewHolder<Finding references>");

            txtAccountsReorderHeader = view.findViewById(R.id.txtAccountsReorderHeader);
        }
    }

    /**
     * Maps row type 0 or 1 to the same view type and any other type to -1. The row is read without
     * a null check, so rows reaching here must be non-null.
     */
    @Override
    public int getItemViewType(int position)
    {
        switch (mData.get(position).type)
        {
            case 0:
                Log.d("AccountsReorderAdapter", "getItemViewType0");
                return 0;

            case 1:
                Log.d("AccountsReorderAdapter", "getItemViewType1");
                return 1;

            default:
                return -1;
        }
    }

//////// Alert dialog
    private void showAlert(String message){
        // Shows the message in a dialog that cannot be cancelled and has one Ok button, which only
        // dismisses it. mContext must be a running Activity for show to succeed.
        Log.d("in show alert","entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        Log.d("in show alert","completed");
    }

}
