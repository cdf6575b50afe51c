/*
 * Shows a customer's investment or loan accounts as tappable cards, one per entry in the supplied
 * list, where the value on the right depends on the app-wide sort type in CommonUtil.sortByType.
 * Tapping a card shows a blocking progress dialog and posts an account inquiry for that account to
 * the server's account/inquiry endpoint, with the request body wrapped through JwtSecurity. A
 * reply that parses is stored both in this adapter and in AccountsAdapter.accountInquiry. The
 * tapped account is then copied into AccountsUtil.customerAccounts and Constants, and
 * AccountTransactionsActivity is started. A failed request shows an alert instead.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry.AccountInquiry;
import com.ixbebex.arya3.screens.enums.CUSortByType;
import com.ixbebex.arya3.serverobjects.customerinquirycifresponse.CustomerAccounts;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CUAccountsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CUAccountsAdapter";
    private final Context mContext;
    /**
     * Backing list for the cards. The constructor replaces this empty default with the caller's
     * list by reference, so changes made to that list appear here once the adapter is notified.
     */
    private List<CustomerAccounts> mData = new ArrayList<>();
    /**
     * Chooses which CUAccountOverView list a tapped position is looked up in after a successful
     * inquiry: 0 means investmentAccounts and 1 means loanAccounts. Any other value leaves
     * AccountsUtil.customerAccounts unchanged. The constructor always overwrites this initial
     * value.
     */
    private int investmentOrLoanType = 10;
    /**
     * Latest parsed inquiry reply, reassigned on every successful network response even when
     * parsing yields null.
     */
    private AccountInquiry accountInquiry;

    public CUAccountsAdapter(Context context, List<CustomerAccounts> listAccounts, int investmentOrLoanType) {
        this.mContext = context;
        mData = listAccounts;
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.in_animatiom);
        AnimatorSet set1 = (AnimatorSet) AnimatorInflater
                .loadAnimator(context,
                        R.anim.out_animation);
        this.investmentOrLoanType = investmentOrLoanType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item inflates the same total-investments card layout, so viewType is not
        // consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerviewcard_totalinvestments, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // A null entry leaves the recycled card's title and amount as they were, but the click
        // listener below is still attached.
        if(mData.get(position) !=null){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.textViewInvestmentTitle.setText(mData.get(position).getAccountTypeDesc());
            // The amount line shows the field that matches the current global sort type, so a
            // change to CommonUtil.sortByType only reaches cards that are rebound.
            if (CommonUtil.sortByType == CUSortByType.YTDINTEREST) {
                String str = String.valueOf(mData.get(position).getYtdInterest().getAmount());
                // Pads the text for display with two decimals: "250" becomes "250.00", "250.5"
                // becomes "250.50", and "250.75" is kept as it is.
                if(!str.contains(".")){
                    str = str+".00";
                }
                else {
                    // str.length() - 1 - str.indexOf(".") counts the digits after the point. For
                    // "12.5" that is 4 - 1 - 2 = 1, so a "0" is appended.
                    str = (str.length() - 1 - str.indexOf(".")) != 2 ? str + "0" : str;
                }
                myViewHolder.textViewInvestmentAmount.setText( str );
            }
            else if (CommonUtil.sortByType == CUSortByType.MATURITYDATE) {
                myViewHolder.textViewInvestmentAmount.setText(mData.get(position).getMaturityDate().getDate());
            }
            else if (CommonUtil.sortByType == CUSortByType.INTERESTRATE) {
                String str = String.valueOf(mData.get(position).getRateOfInterest());
                if(!str.contains(".")){
                    str = str+".00";
                }
                else {
                    str = (str.length() - 1 - str.indexOf(".")) != 2 ? str + "0" : str;
                }
                myViewHolder.textViewInvestmentAmount.setText( str );
            }
            else if (CommonUtil.sortByType == CUSortByType.ACCOUNTOPENDATE) {
                myViewHolder.textViewInvestmentAmount.setText(mData.get(position).getOpenDate());
            }
            else if (CommonUtil.sortByType == CUSortByType.BALANCE) {
                String str ;
                // The pattern adds grouping separators and keeps at most two decimals, dropping
                // trailing zeros. In an English locale 1234.5 formats as "1,234.5" and is padded
                // below to "1,234.50", while 1000 formats as "1,000" and becomes "1,000.00".
                str = new DecimalFormat("#,###.##").format(mData.get(position).getAvailableBalance().getAmount());
                if(!str.contains(".")){
                    str = str+".00";
                }
                else {
                    str = (str.length() - 1 - str.indexOf(".")) != 2 ? str + "0" : str;
                }
                myViewHolder.textViewInvestmentAmount.setText( str );
            }
            else if (CommonUtil.sortByType == CUSortByType.MONTHLYPAYMENT) {
                String str = String.valueOf(mData.get(position).getInstallmentAmount());
                if(!str.contains(".")){
                    str = str+".00";
                }
                else {
                    str = (str.length() - 1 - str.indexOf(".")) != 2 ? str + "0" : str;
                }
                myViewHolder.textViewInvestmentAmount.setText( str );
            }
            else if (CommonUtil.sortByType == CUSortByType.NEXTPAYMENTDUEDATE) {
                myViewHolder.textViewInvestmentAmount.setText(mData.get(position).getDueDate().getDate());
            }
        }

        ((MyViewHolder) holder).relativeLayoutInvestmentTitleandAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchAccountData(position);
            }
        });
    }

    /**
     * mContext must be able to show dialogs and start activities. The progress dialog cannot be
     * cancelled by the user and is dismissed in the error and response callbacks.
     */
    private void fetchAccountData(int position) {
        ProgressDialog loaderDialog = new ProgressDialog(mContext);
        loaderDialog.setCancelable(false);
        loaderDialog.setMessage("Fetching Transactions, Please Wait...");
        loaderDialog.show();
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(mContext);
        // The customer id saved under "CUSTOMERID" in the default preferences, or null if it was
        // never stored.
        String customer_id = preferences.getString("CUSTOMERID",null);
        String url;
        url = mContext.getResources().getString( R.string.BASE_URL ) + "account/inquiry";
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.accumulate("accountNo", mData.get(position).getAccountNo());
            jsondata.accumulate("customerId", customer_id);
            // Besides filling the request, this assignment records the tapped account's type in
            // Constants.accountTypeNew before the request is sent.
            jsondata.accumulate("accountType", Constants.accountTypeNew = mData.get(position).getAccountType());
            // Any account type other than INVESTMENT, compared without regard to case, is sent
            // with the category LOAN.
            if(mData.get(position).getAccountType().equalsIgnoreCase("INVESTMENT")){
                jsondata.accumulate("accountCategory", "INVESTMENT");
            }else{
                jsondata.accumulate("accountCategory", "LOAN");
            }
            jsondata.accumulate("isEncrypted", Boolean.valueOf(true));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The inner payload is encoded with the shared CommonUtil.encryptionKey. The outer body
        // carries that result as data, the JwtSecurity.SHA256 result for the same key as data2,
        // and a fixed resource string as data3.
        String str = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsondata);
        String str3 = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject json = new JSONObject();
        try {
            json.accumulate("data", str);
            json.accumulate("data2", str3);
            json.accumulate("data3", mContext.getResources().getString(R.string.data3));
        } catch (JSONException e) {
        }

        Log.d("AccInquiry Json Data", "<AccountsActivity>" + json.toString());
        VolleyUtils.requestPostJSON( url, json, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                loaderDialog.dismiss();
                Log.d("AccountInquiry ", "  Error : " + message);
                // The error text is first parsed as a ResponseFailed body. If that yields null,
                // the raw message itself is shown.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                if (responseFailed == null) {
                    CommonUtil.okAlert(mContext, message, () -> {

                    } );
                } else {
                    CommonUtil.okAlert(mContext, responseFailed.getResponseData().getMessage(), () -> {

                    } );
                }
            }

            @Override
            public void onResponse(Object response) {
                loaderDialog.dismiss();
                String decryptedResponse = JwtSecurity.decodeToJSON("", response.toString());
                // The reply is stored here and in the static field AccountsAdapter.accountInquiry.
                // A null parse result skips navigation without showing any message.
                accountInquiry = AccountsAdapter.accountInquiry = VolleyUtils.parseGsonResponse( decryptedResponse, AccountInquiry.class );
                Log.d( TAG, "CU Account Inquiry Response received" );
                if(accountInquiry!=null){
                    if(investmentOrLoanType==0){
                        // Indexes the overview's list with this adapter's position, so mData must
                        // be in the same order as CUAccountOverView.investmentAccounts or
                        // loanAccounts.
                        AccountsUtil.customerAccounts = CUAccountOverView.investmentAccounts.get(position);
                    } else if(investmentOrLoanType==1){
                        AccountsUtil.customerAccounts = CUAccountOverView.loanAccounts.get(position);
                    }
                    Constants.accountName = mData.get(position).getAccountTypeDesc();
                    // AccountTransactionsActivity receives from = 0 and the account number, and
                    // Constants.accountName, set just above, carries the display name.
                    Intent intent = new Intent(mContext,AccountTransactionsActivity.class);
                    intent.putExtra( "from", 0 );
                    intent.putExtra("accNo", mData.get(position).getAccountNo());
                    mContext.startActivity(intent);
                }

            }
        } );
    }

    /**
     * Builds a one-button alert that cannot be cancelled. mContext must be an Activity because of
     * the cast, and the dialog is not shown while that Activity is finishing.
     */
    private void showAlert(String name) {
        Log.d("in show alert","entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(name)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        if(!((Activity) mContext).isFinishing())
        {
            builder.show();
        }
        Log.d("in show alert","completed");
    }

    @Override
    public int getItemCount() {
        // Counts every entry, null ones included, which bind as cards without text.
        return mData.size();
    }

    /**
     * Holds the title, the amount and the clickable row of one card. The views are looked up once
     * here and reused on every rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        final LinearLayout relativeLayoutInvestmentTitleandAmount;
        final TextView textViewInvestmentTitle;
        final TextView textViewInvestmentAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            Log.d("AccountsReorderAdapter", "HeaderTypeViewHolder<Finding references>");
            textViewInvestmentTitle = itemView.findViewById(R.id.textViewInvestmentTitle);
            textViewInvestmentAmount = itemView.findViewById(R.id.textViewInvestmentAmount);
            relativeLayoutInvestmentTitleandAmount = itemView.findViewById(R.id.relativeLayoutInvestmentTitleandAmount);
        }
    }

}
