/*
 * Feeds a RecyclerView with an account's transaction history, where date header rows and
 * transaction rows share one list and each entry's item type picks the holder and layout. A
 * transaction row shows one of three layouts chosen by the global CommonUtil.transactionType
 * (Detailed, Standard or Basic). Within that layout, the entry's transaction type string picks a
 * debit or credit sub-layout. Amounts and balances are shown as two-decimal strings, and the
 * static LoginActivity.loginResponse decides the geography-specific formatting and the description
 * rules. The adapter is built for either AccountTransactionsActivityFragment or
 * SearchTransactionsActivity, and whichever host was given supplies resources and starts the
 * details screen on a tap; only the fragment host also has its progress indicator closed once the
 * last row is bound.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountData;
import com.ixbebex.arya3.dto.AccountTransactionData;
import com.ixbebex.arya3.screens.enums.TransactionType;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ConvertAmountToDecimal;

import java.util.List;
import java.util.Locale;

public class AccountTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = AccountTransactionsAdapter.class.getSimpleName();
    /**
     * Rows in display order, mixing date headers and transactions. A null list makes getItemCount
     * report zero rows, and setTransactionsAccList swaps the list in place.
     */
    private  List<AccountTransactionData> accList;
    /**
     * Not used for binding; both values are passed unchanged to the details screen as the
     * accountnumber and accType extras when a row is tapped.
     */
    private final String accountNumber,accType;
    /**
     * The entry currently being bound. onBindViewHolder overwrites it for every position, so its
     * value only means something during a single bind call.
     */
    private AccountTransactionData accTransData;
    /**
     * Each constructor sets only one of context and searchContext and leaves the other null. Code
     * that needs a host tests context first and falls back to searchContext.
     */
    private AccountTransactionsActivityFragment context = null;
    private SearchTransactionsActivity searchContext = null;
    /**
     * Scratch strings reused by every bind of a transaction row. Each debit and credit branch
     * assigns them before showing them, so no earlier row's figure is shown.
     */
    private String balance="", amount="";
    /**
     * Only its first character, a minus sign, is used. Debit amounts that start with the same
     * character get the sign stripped into amount2.
     */
    public  String amount1 = "-10";
    String amount2 = "", finalAmount = "";
    String selectedModal;
    List<AccountData> accountDataList;
    AccountData accountData;

    /**
     * Used by the account transactions fragment. With this host, basic-view colours and the
     * details Intent come from the fragment, and binding the last row closes the fragment's
     * progress indicator.
     */
    public AccountTransactionsAdapter(AccountTransactionsActivityFragment context, List<AccountTransactionData> accList, String accountNumber, String accType) {
        this.context = context;
        this.accList=accList;
        this.accountNumber=accountNumber;
        this.accType=accType;
    }

    /**
     * Used by the search screen, which also serves as the Context for colours and for the details
     * Intent. No progress indicator is closed for this host.
     */
    public AccountTransactionsAdapter(SearchTransactionsActivity searchContext, List<AccountTransactionData> accList,String accountNumber, String accType) {
        this.searchContext = searchContext;
        this.accList=accList;
        this.accountNumber=accountNumber;
        this.accType=accType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is a transaction row and any other value a date header, matching the
        // inverted mapping in getItemViewType.
        if (viewType == 0) {

            // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
            // parent still supplies layout parameters for the inflated root.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.detailedview_transactions, parent, false);
            return new MyViewHolder(itemView);

        }
        View sectionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transactions_history_date, parent, false);
        return new SectionViewHolder(sectionView);
    }

    /**
     * Binds one entry. itemType 0 fills a date header, itemType 1 fills a transaction row, and any
     * other item type leaves the holder as it was. Visibility is set again on every bind because
     * holders are recycled across debit, credit and mode changes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding is printed and swallowed. Examples are a
        // NumberFormatException from Double.parseDouble on a non-numeric amount, or a
        // NullPointerException from a missing title. The row then keeps the text and visibility
        // left from its previous use, and the last-row progress close below is skipped.
        try {
            RecyclerView.ViewHolder listViewHolder = null;

            accTransData = accList.get(position);

            if(accTransData.getItemType()==0){

                listViewHolder = (SectionViewHolder)holder;

                // Credit union members in the US see the raw date, even when it is empty. Every
                // other user sees "Pending" for an entry whose date is the empty string.
                if(LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")){
                    ((SectionViewHolder) listViewHolder).dateTextview.setText(accTransData.getDate());
                }
                else{
                    if(accTransData.getDate().equals("")){
                        ((SectionViewHolder) listViewHolder).dateTextview.setText("Pending");
                    }else{
                        ((SectionViewHolder) listViewHolder).dateTextview.setText(accTransData.getDate());
                    }
                }

                // Basic mode gives headers a grey background. The other modes set no background
                // here, so the header keeps whatever its layout or a previous bind gave it.
                if(CommonUtil.transactionType == TransactionType.Basic)
                {
                    ((SectionViewHolder) listViewHolder).layoutDateOfTrans.setBackgroundResource(R.color.ashgrey);
                }

            }else if(accTransData.getItemType()==1){
                // The cast holds because getItemViewType sends every non-zero item type to a
                // MyViewHolder.
                MyViewHolder information = (MyViewHolder)holder;

                // A fresh converter for this bind. It is used only in the zero tests on amounts
                // and balances, never for the text that is shown.
                ConvertAmountToDecimal convertAmountToDecimal = new ConvertAmountToDecimal();


                // Each mode shows one of the three mode containers and hides the other two. The
                // debit and credit branches then repeat this and pick the matching sub-layout.
                if (CommonUtil.transactionType == TransactionType.Detailed) {

                    information.layout_basicView.setVisibility(View.GONE);
                    information.layout_standardView.setVisibility(View.GONE);
                    information.layout_detailedView.setVisibility(View.VISIBLE);

                // Both the word DEBIT and the code 0 count as a debit. An entry matching neither
                // DEBIT/0 nor CREDIT/1 gets the mode container but keeps its sub-layouts and texts
                // as the recycled holder had them.
                if (accTransData.getTransactionType().equals("DEBIT") || accTransData.getTransactionType().equals("0")) {

                    information.layout_standardView.setVisibility(View.GONE);
                    information.layout_basicView.setVisibility(View.GONE);
                    information.layout_debitTransactionDetailedView.setVisibility(View.VISIBLE);
                    information.layout_creditTransactionDetailedView.setVisibility(View.GONE);
                    information.txt_creditTransactionBalance.setVisibility(View.GONE);
                    information.txt_debitTransactionBalance.setVisibility(View.VISIBLE);
                    information.layout_detailedView.setVisibility(View.VISIBLE);
                    information.txt_debitTransactionTitle.setText(accTransData.getTransactionDebitTitle());

                    // A Check entry shows its check number in the description line. Otherwise, the
                    // description is hidden when the logged-in user's transaction view type is
                    // Standard, and shown as the debit description in every other case.
                    if (accTransData.getTransactionDebitTitle().equalsIgnoreCase("Check")) {

                        information.txt_debitTransactionDescription.setVisibility(View.VISIBLE);
                        information.txt_debitTransactionDescription.setText(accTransData.getCheckNumber());

                    } else if(LoginActivity.loginResponse.getResponseData().getTransactionViewType().equals("Standard")) {
                        information.txt_debitTransactionDescription.setVisibility(View.GONE);

                    }else {
                        information.txt_debitTransactionDescription.setText(accTransData.getTransactionDebitDescription());
                    }

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        // Locale.US keeps the decimal separator a dot, so the Double.parseDouble
                        // call below can read the result back; both geography branches format the
                        // same way. For example, a debit amount of -12.5 gives "-12.50".
                        amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));
                    } else {
                        amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));

                    }
                    // When the formatted amount starts with a minus, amount2 receives it without
                    // the sign, so "-12.50" becomes "12.50".
                    if(amount.charAt(0) == amount1.charAt(0)){
                        amount2 = amount.replace("-","");
                    }
                    if(amount2.equalsIgnoreCase(".00") || amount2.equalsIgnoreCase("0")){
                        amount2 = "0.00";
                    }

                    // The shown text is parsed back from amount and formatted with the device's
                    // default locale. The minus sign is kept, so "-12.50" is shown as -12.50, and
                    // the decimal separator follows the device locale.
                    String finalAmount = String.format("%.2f", Double.parseDouble(amount));
                    information.txt_debitTransactionAmount.setText(finalAmount);

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        // The converter decides whether the balance counts as zero: US users get
                        // its US formatter and others its general one. A result of ".00" or "0" is
                        // shown as "0.00"; anything else is formatted straight from the raw
                        // balance to two decimals.
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    }
                    if (balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")) {
                        balance = "0.00";
                    }
                    // Three spaces separate the label from the figure. The bold span starts at
                    // index 7, just after the seven letters of "Balance", so the spaces and figure
                    // are bold and the label is not. For "Balance   250.00" the span covers
                    // indices 7 to 16.
                    SpannableStringBuilder bal_string = new SpannableStringBuilder("Balance   " + balance);
                    bal_string.setSpan(new StyleSpan(Typeface.BOLD), 7, bal_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    information.txt_debitTransactionBalance.setText(bal_string);

                } else if (accTransData.getTransactionType().equals("CREDIT") || accTransData.getTransactionType().equals("1")) {
                    information.layout_standardView.setVisibility(View.GONE);
                    information.layout_basicView.setVisibility(View.GONE);
                    information.layout_debitTransactionDetailedView.setVisibility(View.GONE);
                    information.layout_creditTransactionDetailedView.setVisibility(View.VISIBLE);
                    information.txt_debitTransactionBalance.setVisibility(View.GONE);
                    information.txt_creditTransactionBalance.setVisibility(View.VISIBLE);

                    // Credit amounts use the default locale rather than Locale.US and get no sign
                    // handling. A result of ".00" or "0" is shown as "0.00".
                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                    } else {
                        amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                    }

                    if(amount.equalsIgnoreCase(".00") || amount.equalsIgnoreCase("0")){
                        amount = "0.00";
                    }

                    information.txt_creditTransactionAmount.setText("" + amount);

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        // Same zero test and formatting as the debit balance, applied to the
                        // credit balance.
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    }
                    if(balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")){
                        balance = "0.00";
                    }

                    // Same label-plus-bold-figure text as the debit balance, with bold again
                    // starting at index 7.
                    SpannableStringBuilder bal_string = new SpannableStringBuilder("Balance   " + balance);
                    bal_string.setSpan(new StyleSpan(Typeface.BOLD), 7, bal_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    information.txt_creditTransactionBalance.setText(bal_string);


                    information.txt_creditTransactionTitle.setText(accTransData.getTransactionCreditTitle());

                    // Mirrors the debit description rule, using the credit title and credit
                    // description. The check number is read from the same field for debits and
                    // credits.
                    if (accTransData.getTransactionCreditTitle().equalsIgnoreCase("Check")) {

                        information.txt_creditTransactionDescription.setVisibility(View.VISIBLE);
                        information.txt_creditTransactionDescription.setText(accTransData.getCheckNumber());

                    } else if(LoginActivity.loginResponse.getResponseData().getTransactionViewType().equals("Standard")) {
                        information.txt_creditTransactionDescription.setVisibility(View.GONE);

                    }else {
                        information.txt_creditTransactionDescription.setText(accTransData.getTransactionCreditDescription());
                    }

                }

            }else if (CommonUtil.transactionType == TransactionType.Standard) {

                // Standard mode runs the same amount, balance and description rules as Detailed,
                // writing into the text views whose names end in StandardView.
                information.layout_basicView.setVisibility(View.GONE);
                information.layout_standardView.setVisibility(View.VISIBLE);
                information.layout_detailedView.setVisibility(View.GONE);

                // DEBIT or 0. Hiding the credit sub-layout matters because a recycled credit row
                // would otherwise still show its credit block beside this one.
                if (accTransData.getTransactionType().equals("DEBIT") || accTransData.getTransactionType().equals("0")) {

                    information.layout_standardView.setVisibility(View.VISIBLE);
                    information.layout_basicView.setVisibility(View.GONE);
                    information.layout_detailedView.setVisibility(View.GONE);
                    information.layout_debitTransactionStandardView.setVisibility(View.VISIBLE);
                    information.layout_creditTransactionStandardView.setVisibility(View.GONE);

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));
                    } else {
                        amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));

                    }
                    // Same sign stripping into amount2 as in the Detailed debit branch.
                    if(amount.charAt(0) == amount1.charAt(0)){
                        amount2 = amount.replace("-","");
                    }
                    if(amount2.equalsIgnoreCase(".00") || amount2.equalsIgnoreCase("0")){
                        amount2 = "0.00";
                    }

                    // As in Detailed mode, the displayed figure keeps its minus sign and uses the
                    // default locale's decimal separator.
                    String finalAmount = String.format("%.2f", Double.parseDouble(amount));
                    information.txt_debitTransactionAmountStandardView.setText("" + finalAmount);

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    }
                    if (balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")) {
                        balance = "0.00";
                    }
                    // Bold from index 7 covers the spaces and the figure, leaving the word Balance
                    // in normal weight.
                    SpannableStringBuilder bal_string = new SpannableStringBuilder("Balance   " + balance);
                    bal_string.setSpan(new StyleSpan(Typeface.BOLD), 7, bal_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    information.txt_debitTransactionBalanceStandardView.setText(bal_string);

                    information.txt_debitTransactionTitleStandardView.setText(accTransData.getTransactionDebitTitle());

                    // A Check shows its number, the Standard view type hides the description, and
                    // otherwise the debit description is shown.
                    if (accTransData.getTransactionDebitTitle().equalsIgnoreCase("Check")) {

                        information.txt_debitTransactionDescriptionStandardView.setVisibility(View.VISIBLE);
                        information.txt_debitTransactionDescriptionStandardView.setText(accTransData.getCheckNumber());

                    } else if(LoginActivity.loginResponse.getResponseData().getTransactionViewType().equals("Standard")) {
                        information.txt_debitTransactionDescriptionStandardView.setVisibility(View.GONE);

                    }else {
                        information.txt_debitTransactionDescriptionStandardView.setText(accTransData.getTransactionDebitDescription());
                    }



                } else if (accTransData.getTransactionType().equals("CREDIT") || accTransData.getTransactionType().equals("1")) {
                    // CREDIT or 1. This branch swaps the sub-layouts the other way round from the
                    // debit branch.
                    information.layout_standardView.setVisibility(View.VISIBLE);
                    information.layout_basicView.setVisibility(View.GONE);
                    information.layout_detailedView.setVisibility(View.GONE);
                    information.layout_debitTransactionStandardView.setVisibility(View.GONE);
                    information.layout_creditTransactionStandardView.setVisibility(View.VISIBLE);

                    // Default-locale formatting without sign handling, as in the Detailed credit
                    // branch.
                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                    } else {
                        amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                    }

                    if(amount.equalsIgnoreCase(".00") || amount.equalsIgnoreCase("0")){
                        amount = "0.00";
                    }

                    information.txt_creditTransactionAmountStandardView.setText("" + amount);

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    }
                    if(balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")){
                        balance = "0.00";
                    }

                    SpannableStringBuilder bal_string = new SpannableStringBuilder("Balance   " + balance);
                    bal_string.setSpan(new StyleSpan(Typeface.BOLD), 7, bal_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    information.txt_creditTransactionBalanceStandardView.setText(bal_string);


                    information.txt_creditTransactionTitleStandardView.setText(accTransData.getTransactionCreditTitle());

                    // Same three-way description rule as the other Standard and Detailed branches,
                    // using the credit fields.
                    if (accTransData.getTransactionCreditTitle().equalsIgnoreCase("Check")) {

                        information.txt_creditTransactionDescriptionStandardView.setVisibility(View.VISIBLE);
                        information.txt_creditTransactionDescriptionStandardView.setText(accTransData.getCheckNumber());

                    } else if(LoginActivity.loginResponse.getResponseData().getTransactionViewType().equals("Standard")) {
                        information.txt_creditTransactionDescriptionStandardView.setVisibility(View.GONE);

                    }else {
                        information.txt_creditTransactionDescriptionStandardView.setText(accTransData.getTransactionCreditDescription());
                    }

                }

            }else if (CommonUtil.transactionType == TransactionType.Basic) {

                // Basic mode uses one shared set of text views for debits and credits, so colour
                // rather than layout marks the direction. The balance is plain text without the
                // bold label.
                information.layout_basicView.setVisibility(View.VISIBLE);
                information.layout_standardView.setVisibility(View.GONE);
                information.layout_detailedView.setVisibility(View.GONE);

                if (accTransData.getTransactionType().equals("DEBIT") || accTransData.getTransactionType().equals("0")) {

                    information.layout_standardView.setVisibility(View.GONE);
                    information.layout_detailedView.setVisibility(View.GONE);
                    information.layout_basicView.setVisibility(View.VISIBLE);

                    // Unlike the other modes, the amount itself first goes through the converter's
                    // zero test. A zero result becomes "0.00" without parsing; otherwise the raw
                    // amount is formatted to two decimals with Locale.US.
                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitAmount()).equalsIgnoreCase("0")) {
                            amount = "0.00";
                        } else {
                            amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitAmount()).equalsIgnoreCase("0")) {
                            amount = "0.00";
                        } else {
                            amount = String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitAmount())));
                        }
                    }
                    // Same sign stripping into amount2 as in the other debit branches.
                    if(amount.charAt(0) == amount1.charAt(0)){
                        amount2 = amount.replace("-","");
                    }
                    if(amount2.equalsIgnoreCase(".00") || amount2.equalsIgnoreCase("0")){
                        amount2 = "0.00";
                    }

                    String finalAmount = String.format("%.2f", Double.parseDouble(amount));
                    information.txt_transactionAmountBasicView.setText("" + finalAmount);

                    // Debits are coloured holo_red from whichever host exists. The colour must be
                    // set on every bind because the same text view turns green for credits and
                    // holders are recycled.
                    if (context != null) {
                        information.txt_transactionAmountBasicView.setTextColor(context.getResources().getColor(R.color.holo_red));
                    }else if (searchContext != null) {
                        information.txt_transactionAmountBasicView.setTextColor(searchContext.getResources().getColor(R.color.holo_red));
                    }

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionDebitBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionDebitBalance())));
                        }
                    }
                    if(balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")){
                        balance = "0.00";
                    }
                    // Plain balance text with no "Balance" label, unlike the Detailed and Standard
                    // rows.
                    information.txt_transactionBalanceBasicView.setText("" + balance);

                    information.txt_transactionTitleBasicView.setText(accTransData.getTransactionDebitTitle());

                    // Basic mode ignores the transaction view type. A non-check entry always shows
                    // its description here, never a hidden line.
                    if (accTransData.getTransactionDebitTitle().equalsIgnoreCase("Check")) {

                        information.txt_transactionDescriptionBasicView.setText(accTransData.getCheckNumber());

                    } else {
                        information.txt_transactionDescriptionBasicView.setText(accTransData.getTransactionDebitDescription());
                    }

                } else if (accTransData.getTransactionType().equals("CREDIT") || accTransData.getTransactionType().equals("1")) {
                    information.layout_standardView.setVisibility(View.GONE);
                    information.layout_detailedView.setVisibility(View.GONE);
                    information.layout_basicView.setVisibility(View.VISIBLE);

                    // The credit amount goes through the same converter zero test, but the
                    // non-zero case uses the default locale instead of Locale.US.
                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditAmount()).equalsIgnoreCase("0")) {
                            amount = "0.00";
                        } else {
                            amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditAmount()).equalsIgnoreCase("0")) {
                            amount = "0.00";
                        } else {
                            amount = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditAmount())));
                        }
                    }

                    if(amount.equalsIgnoreCase(".00") || amount.equalsIgnoreCase("0")){
                        amount = "0.00";
                    }
                    information.txt_transactionAmountBasicView.setText("" + amount);

                    // Credits are coloured holo_green, replacing any red left by a recycled debit
                    // row.
                    if (context != null) {
                        information.txt_transactionAmountBasicView.setTextColor(context.getResources().getColor(R.color.holo_green));
                    }else if (searchContext != null) {
                        information.txt_transactionAmountBasicView.setTextColor(searchContext.getResources().getColor(R.color.holo_green));
                    }

                    if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    } else {
                        if (convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(accTransData.getTransactionCreditBalance()).equalsIgnoreCase("0")) {
                            balance = "0.00";
                        } else {
                            balance = String.format("%.2f", Double.parseDouble(String.valueOf(accTransData.getTransactionCreditBalance())));
                        }
                    }
                    if(balance.equalsIgnoreCase(".00") || balance.equalsIgnoreCase("0")){
                        balance = "0.00";
                    }

                    information.txt_transactionBalanceBasicView.setText("" + balance);

                    information.txt_transactionTitleBasicView.setText(accTransData.getTransactionCreditTitle());

                    // A Check shows its check number in the shared description view; any other
                    // credit shows its credit description.
                    if (accTransData.getTransactionCreditTitle().equalsIgnoreCase("Check")) {

                        information.txt_transactionDescriptionBasicView.setText(accTransData.getCheckNumber());

                    } else {
                        information.txt_transactionDescriptionBasicView.setText(accTransData.getTransactionCreditDescription());
                    }

                }

            }

               }

            // Reaching the final position is taken as the list having rendered, and only the
            // fragment host has a progress indicator to close. RecyclerView binds rows as they
            // come on screen, so with a long list this runs only when the end is scrolled into
            // view, and again whenever that row is rebound.
            if(position == accList.size() - 1){
                // at last item
                if (context != null) {
                context.closeProgress();
                }
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inverts the item type: a data itemType of 0 (date header) becomes view type 1, and every
     * other item type becomes view type 0, matching the checks in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position){
        super.getItemViewType(position);
        if(accList.get(position).getItemType()==0) {
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so the adapter can be attached before
        // data arrives.
        if(accList != null){
            return accList.size();
        }else{
            return 0;
        }

    }

    // inner class to hold a reference to each item of RecyclerView
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        /**
         * Whole-row container; the tap listener that opens the details screen is attached to it in
         * the constructor.
         */
        public final LinearLayout linearLayoutEntireItem;
        public TextView txtNoTransactionsFound;
        public final LinearLayout linearLayoutBasicView;
        /**
         * The three mode containers. onBindViewHolder makes one of them visible per transaction
         * row according to CommonUtil.transactionType.
         */
        public final LinearLayout layout_detailedView;
        public final LinearLayout layout_standardView;
        public final RelativeLayout layout_basicView;
        public final TextView txtViewDateOfTrans;
        /**
         * Debit and credit sub-layouts for Detailed and Standard modes. Basic mode has none and
         * relies on the shared Basic text views instead.
         */
        public final LinearLayout layout_creditTransactionDetailedView,layout_debitTransactionDetailedView;
        public final LinearLayout layout_debitTransactionStandardView,layout_creditTransactionStandardView;
        /**
         * Basic mode text views, shared by debit and credit rows and distinguished only by text
         * colour.
         */
        public final TextView txt_transactionTitleBasicView,txt_transactionDescriptionBasicView,txt_transactionAmountBasicView,txt_transactionBalanceBasicView;
        /**
         * Detailed mode text views. Their field names leave out the DetailedView suffix that their
         * view ids carry.
         */
        public final TextView txt_creditTransactionAmount,txt_creditTransactionBalance, txt_creditTransactionTitle,txt_creditTransactionDescription,txt_debitTransactionTitle,txt_debitTransactionDescription,txt_debitTransactionAmount,txt_debitTransactionBalance;
        public final TextView txt_creditTransactionAmountStandardView,txt_creditTransactionBalanceStandardView, txt_creditTransactionTitleStandardView;
        public TextView txt_creditTransactionDescriptionStandardView;
        public TextView txt_debitTransactionDescriptionStandardView;
        public final TextView txt_debitTransactionTitleStandardView,txt_debitTransactionAmountStandardView,txt_debitTransactionBalanceStandardView;


        /**
         * Looks up every child view once, so each bind reuses these references. A view id missing
         * from the inflated layout leaves its field null.
         */
        public MyViewHolder(View view) {
            super(view);

            linearLayoutEntireItem  = (LinearLayout) view.findViewById(R.id.linearLayoutEntireItem);
            linearLayoutBasicView  = (LinearLayout) view.findViewById(R.id.linearLayoutBasicView);
            // Field names and view ids differ here: the containers use the ids ending in
            // TransactionModalView.
            layout_detailedView = (LinearLayout) view.findViewById(R.id.layout_detailedTransactionModalView);
            layout_standardView = (LinearLayout) view.findViewById(R.id.layout_standardTransactionModalView);
            layout_basicView = (RelativeLayout) view.findViewById(R.id.layout_basicTransactionModalView);

            txtViewDateOfTrans = (TextView) view.findViewById(R.id.txtViewDateOfTrans);
            layout_creditTransactionDetailedView = (LinearLayout) view.findViewById(R.id.layout_creditTransactionDetailedView);
            layout_debitTransactionDetailedView = (LinearLayout) view.findViewById(R.id.layout_debitTransactionDetailedView);
            layout_debitTransactionStandardView = (LinearLayout) view.findViewById(R.id.layout_debitTransactionStandardView);
            layout_creditTransactionStandardView = (LinearLayout) view.findViewById(R.id.layout_creditTransactionStandardView);

            txt_transactionTitleBasicView = (TextView) view.findViewById(R.id.txt_transactionTitleBasicView);
            // These Basic ids begin with txt_Transaction with a capital T, unlike the matching
            // field names.
            txt_transactionDescriptionBasicView = (TextView) view.findViewById(R.id.txt_TransactionDescriptionBasicView);
            txt_transactionAmountBasicView = (TextView) view.findViewById(R.id.txt_TransactionAmountBasicView);
            txt_transactionBalanceBasicView = (TextView) view.findViewById(R.id.txt_TransactionBalanceBasicView);

            txt_creditTransactionAmount =(TextView) view.findViewById(R.id.txt_creditTransactionAmountDetailedView);
            txt_creditTransactionBalance =(TextView) view.findViewById(R.id.txt_creditTransactionBalanceDetailedView);
            txt_creditTransactionTitle =(TextView) view.findViewById(R.id.txt_creditTransactionTitleDetailedView);
            txt_creditTransactionDescription =(TextView) view.findViewById(R.id.txt_creditTransactionDescriptionDetailedView);

            txt_debitTransactionTitle =(TextView) view.findViewById(R.id.txt_debitTransactionTitleDetailedView);
            txt_debitTransactionDescription =(TextView) view.findViewById(R.id.txt_debitTransactionDescriptionDetailedView);
            txt_debitTransactionAmount =(TextView) view.findViewById(R.id.txt_debitTransactionAmountDetailedView);
            txt_debitTransactionBalance =(TextView) view.findViewById(R.id.txt_debitTransactionBalanceDetailedView);

            txt_creditTransactionAmountStandardView =(TextView) view.findViewById(R.id.txt_creditTransactionAmountStandardView);
            txt_creditTransactionBalanceStandardView =(TextView) view.findViewById(R.id.txt_creditTransactionBalanceStandardView);
            txt_creditTransactionTitleStandardView =(TextView) view.findViewById(R.id.txt_creditTransactionTitleStandardView);
            txt_creditTransactionDescriptionStandardView =(TextView) view.findViewById(R.id.txt_creditTransactionDescriptionStandardView);

            txt_debitTransactionDescriptionStandardView =(TextView) view.findViewById(R.id.txt_debitTransactionDescriptionStandardView);
            txt_debitTransactionTitleStandardView =(TextView) view.findViewById(R.id.txt_debitTransactionTitleStandardView);
            txt_debitTransactionAmountStandardView =(TextView) view.findViewById(R.id.txt_debitTransactionAmountStandardView);
            txt_debitTransactionBalanceStandardView =(TextView) view.findViewById(R.id.txt_debitTransactionBalanceStandardView);



            // The listener reads the row at tap time through getAdapterPosition instead of
            // capturing the bound entry. This keeps it correct after the holder has been rebound
            // to another position.
            linearLayoutEntireItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Failures are printed and the tap then does nothing. This covers an adapter
                    // position of -1 (RecyclerView.NO_POSITION) while the row is being removed, as
                    // well as a non-numeric amount.
                    try {

                        Boolean starred = false;
                        AccountTransactionData transData = accList.get(MyViewHolder.this.getAdapterPosition());
                        // The date extra comes from getDateOfTrans, a different getter from the
                        // getDate used for header rows.
                        String dateOftrans = transData.getDateOfTrans(), description = "", title = "", amount = "";
                        ConvertAmountToDecimal convertAmountToDecimal = new ConvertAmountToDecimal();

                        // Only DEBIT or 0 counts as a debit here. Every other type, including an
                        // unknown one, is read with the credit fields.
                        if (transData.getTransactionType().equals("DEBIT") || transData.getTransactionType().equals("0")) {

                            // A Check entry passes its check number as the reference. The
                            // transaction view type plays no part in what the details screen
                            // receives.
                            if (transData.getTransactionDebitTitle().equalsIgnoreCase("Check")) {
                                description = transData.getCheckNumber();
                            } else {
                                description = transData.getTransactionDebitDescription();
                            }
                            title = transData.getTransactionDebitTitle();

                            if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                                // A converter result of ".00" or "0" becomes "0.00". Any other
                                // amount is formatted to two decimals with the device's default
                                // locale and keeps its sign, so a debit stored as -12.5 is sent as
                                // "-12.50".
                                if (convertAmountToDecimal.formatUSAmount(transData.getTransactionDebitAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(transData.getTransactionDebitAmount()).equalsIgnoreCase("0")) {
                                    amount = "0.00";
                                } else {
                                    amount = String.format("%.2f", Double.parseDouble(String.valueOf(transData.getTransactionDebitAmount())));
                                }
                            } else {
                                if (convertAmountToDecimal.formatAmount(transData.getTransactionDebitAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(transData.getTransactionDebitAmount()).equalsIgnoreCase("0")) {
                                    amount = "0.00";
                                } else {
                                    amount = String.format("%.2f", Double.parseDouble(String.valueOf(transData.getTransactionDebitAmount())));
                                }
                            }

                        } else {

                            if (transData.getTransactionCreditTitle().equalsIgnoreCase("Check")) {
                                description = transData.getCheckNumber();
                            } else {
                                description = transData.getTransactionCreditDescription();
                            }
                            title = transData.getTransactionCreditTitle();

                            if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                                if (convertAmountToDecimal.formatUSAmount(transData.getTransactionCreditAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatUSAmount(transData.getTransactionCreditAmount()).equalsIgnoreCase("0")) {
                                    amount = "0.00";
                                } else {
                                    amount = String.format("%.2f", Double.parseDouble(String.valueOf(transData.getTransactionCreditAmount())));
                                }
                            } else {
                                if (convertAmountToDecimal.formatAmount(transData.getTransactionCreditAmount()).equalsIgnoreCase(".00") || convertAmountToDecimal.formatAmount(transData.getTransactionCreditAmount()).equalsIgnoreCase("0")) {
                                    amount = "0.00";
                                } else {
                                    amount = String.format("%.2f", Double.parseDouble(String.valueOf(transData.getTransactionCreditAmount())));
                                }
                            }

                        }

                        // Identifiers and dates the details screen receives unchanged from the
                        // tapped entry.
                        String sequence = transData.getSequenceNumber();
                        String transcode = transData.getTransCode();
                        String checknum = transData.getCheckNumber();
                        String account = accountNumber;
                        String entrydate = transData.getEntryDate();
                        String posteddate = transData.getPostedDate();
                        boolean paperItem = transData.getPaperItem();
                        Boolean v2 = transData.getV2();
                        Intent intent = null;

                        // The fragment host builds the Intent from its activity, since a Fragment
                        // is not a Context; the search host is itself an Activity.
                        if (context != null) {
                            intent = new Intent(context.getActivity(), TransactionDetailsActivity.class);
                        }else if (searchContext != null) {
                            intent = new Intent(searchContext, TransactionDetailsActivity.class);
                        }


                        // The "description" extra carries the title, and "transReference" carries
                        // the description or check number chosen above.
                        intent.putExtra("description", title);
                        intent.putExtra("dateOfTrans", dateOftrans);
                        intent.putExtra("transReference", description);
                        // Repeats the zero normalisation, so a value already set to "0.00" passes
                        // through unchanged.
                        intent.putExtra("amount", amount.equalsIgnoreCase(".00") || amount.equalsIgnoreCase("0") ? "0.00" : amount);
                        intent.putExtra("sequence", sequence);
                        intent.putExtra("transcode", transcode);
                        intent.putExtra("checknumber", checknum);
                        intent.putExtra("accountnumber", account);
                        intent.putExtra("entrydate", entrydate);
                        intent.putExtra("posteddate", posteddate);
                        intent.putExtra("ispaperitem", paperItem);
                        intent.putExtra("v2", v2);
                        intent.putExtra("accType", accType);
                        intent.putExtra("principal", transData.getPrincipal());
                        intent.putExtra("interest", transData.getInterest());

                        // With a fragment host the fragment starts the screen; otherwise the
                        // search activity does.
                        if (context != null) {
                            context.startActivity(intent);
                        }else {
                            searchContext.startActivity(intent);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });



        }



    }

    /**
     * Holds a date header row. It has no click listener, so tapping a header does nothing.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layoutDateOfTrans;
        /**
         * Private, yet onBindViewHolder reads it directly, because Java lets an outer class access
         * the private members of its inner classes.
         */
        private final TextView dateTextview;

        public SectionViewHolder(View view) {
            super(view);
            dateTextview = (TextView) view.findViewById(R.id.txtViewDateOfTransHistory);
            layoutDateOfTrans = (LinearLayout) view.findViewById(R.id.layoutDateOfTrans);
        }
    }


    /**
     * Replaces the backing list without notifying the RecyclerView. The caller must call
     * notifyDataSetChanged or a finer notify method for the change to show; getItemCount reports
     * the new size at once.
     */
    public void setTransactionsAccList(List<AccountTransactionData> list) {
        this.accList = list;
    }
}
