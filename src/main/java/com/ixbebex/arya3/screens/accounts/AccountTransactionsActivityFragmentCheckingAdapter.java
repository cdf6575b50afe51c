/*
 * Binds a list of AccountInfo label/detail rows into RecyclerView cards, where rows labelled
 * "Guarantors" or "Deductions" show only a section header and every other row shows a label and a
 * value. Three labels get special handling. "Account Number" gets a SHOW/HIDE toggle that the view
 * holder flips on click. "Overdraft Limit" is reformatted to two decimals and gets a disclosure
 * dialog. "Loan Amount", "Next Payment Amount" and "Current Balance" are reformatted by
 * ConvertAmountToDecimal, choosing US or IN formatting from the geo in the static
 * LoginActivity.loginResponse, and have minus signs removed. The formatted values pass through
 * adapter fields that every bind overwrites.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountInfo;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.utils.ConvertAmountToDecimal;

import java.util.List;

/**
 * The item layout is checking_recyclerviewcard, and checkingList supplies one card per element.
 */
public class AccountTransactionsActivityFragmentCheckingAdapter extends RecyclerView.Adapter<AccountTransactionsActivityFragmentCheckingAdapter.MyViewHolder> {
    private final Context mContext;
    private List<AccountInfo> checkingList;
    private String accontTypee;
    /**
     * These fields belong to the adapter, not to a row, so each holds whatever value the most
     * recent bind of that kind of row left in it.
     */
    private String loanAmt, nextPaymentAmount, currentBalance, overdraftLimit;

    /**
     * Holds the five text views of one card. The holder registers itself as click listener only on
     * the account-number toggle.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView labelNameTextview;
        final TextView detailsTextview;
        final TextView txtViewCheckingAccNoHideShow;
        private TextView header_name;
        private TextView tvDisclosure;

        public MyViewHolder(View view) {
            super(view);
            labelNameTextview = (TextView) view.findViewById(R.id.label_name);
            detailsTextview = (TextView) view.findViewById(R.id.details);
            txtViewCheckingAccNoHideShow = (TextView) view.findViewById(R.id.txtViewCheckingAccNoHideShow);
            // Routes toggle taps to onClick below. The disclosure view gets its listener in
            // onBindViewHolder instead.
            txtViewCheckingAccNoHideShow.setOnClickListener(this);
            header_name = view.findViewById(R.id.header_name);
            tvDisclosure = view.findViewById(R.id.tvDisclosure);

        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the tapped view, so one listener can serve several views of
            // the card.
            switch (v.getId()) {
                case R.id.tvDisclosure:
                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setTitle(mContext.getResources().getString(R.string.overdraftlimit_title));
                    dialog.setMessage(mContext.getResources().getString(R.string.overdraftlimit_message));
                    // With cancel disabled, back and outside taps do nothing, so the CANCEL button
                    // is the only way to close the dialog.
                    dialog.setCancelable(false);
                    dialog.setButton("CANCEL", (dialog1, which) -> dialog.dismiss());
                    dialog.show();
                    break;
                case R.id.txtViewCheckingAccNoHideShow:
                    // Toggle the account number between shown and hidden
                    if (txtViewCheckingAccNoHideShow.getText().toString().trim().equals("HIDE")) {
                        txtViewCheckingAccNoHideShow.setText(R.string.show);
                        detailsTextview.setVisibility(View.GONE);
                    }
                    else if (txtViewCheckingAccNoHideShow.getText().toString().trim().equals("SHOW")) {
                        txtViewCheckingAccNoHideShow.setText(R.string.hide);
                        detailsTextview.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    public AccountTransactionsActivityFragmentCheckingAdapter(Context mContext, List<AccountInfo> last_statements, String accontTypee) {
        this.mContext = mContext;
        this.checkingList = last_statements;
        this.accontTypee = accontTypee;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the card's layout params come from the
        // RecyclerView, while the RecyclerView itself attaches the view.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.checking_recyclerviewcard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AccountTransactionsActivityFragmentCheckingAdapter.MyViewHolder holder, int position) {
        // A new formatter is created on every bind and serves only the amount rows below.
        ConvertAmountToDecimal convertAmountToDecimal = new ConvertAmountToDecimal();
        AccountInfo accountInfo = checkingList.get(position);
        Log.d("checking", "checking" + checkingList.get(position).getDetails());

        // Header rows change only the header, label and detail views. Any toggle or disclosure
        // visibility left on a recycled holder stays as it was.
        if (accountInfo.getLabelNAme().trim().equalsIgnoreCase("Guarantors") || accountInfo.getLabelNAme().trim().equalsIgnoreCase("Deductions")) {
            holder.header_name.setVisibility(View.VISIBLE);
            holder.labelNameTextview.setVisibility(View.GONE);
            holder.detailsTextview.setVisibility(View.GONE);
            holder.header_name.setText(accountInfo.getLabelNAme());
        } else {
            holder.header_name.setVisibility(View.GONE);
            holder.labelNameTextview.setVisibility(View.VISIBLE);
            holder.labelNameTextview.setText(accountInfo.getLabelNAme());
            // The raw details text is set first because the amount branches below read it back
            // from the view as their input.
            holder.detailsTextview.setText(accountInfo.getDetails());
            // This check is case-sensitive and untrimmed, unlike the header check above, so the
            // label must match exactly.
            if(accountInfo.getLabelNAme().equals("Account Number")) {
                holder.txtViewCheckingAccNoHideShow.setVisibility(View.VISIBLE);

                // Reads the toggle text left on this holder, which may come from an earlier row.
                // With "SHOW" the value stays hidden. With "HIDE" the value is shown and the
                // toggle itself is hidden.
                if(holder.txtViewCheckingAccNoHideShow.getText().toString().trim().equals("SHOW")) {
                    holder.detailsTextview.setVisibility(View.GONE);
                } else if (holder.txtViewCheckingAccNoHideShow.getText().toString().trim().equals("HIDE")){
                    holder.txtViewCheckingAccNoHideShow.setVisibility(View.GONE);
                    holder.detailsTextview.setVisibility(View.VISIBLE);
                }
            } else if (accountInfo.getLabelNAme().equals("Overdraft Limit")) {
                // This branch does not hide the account-number toggle, so a recycled holder keeps
                // whatever toggle visibility it had.
                holder.tvDisclosure.setVisibility(View.VISIBLE);
                holder.detailsTextview.setVisibility(View.VISIBLE);
                try {
                    // If the details are null or empty, or fail to parse, overdraftLimit keeps the
                    // value from an earlier bind, or null if there was none.
                    if (accountInfo.getDetails() != null && !accountInfo.getDetails().equalsIgnoreCase("")) {
                        // For example, details "1500" parse to 1500.0 and format to "1500.00".
                        // String.format uses the default locale, so the decimal separator follows
                        // the device setting. Text such as "abc" throws NumberFormatException,
                        // which the catch below swallows.
                        Double limit = Double.parseDouble(String.valueOf(accountInfo.getDetails()));
                        overdraftLimit = String.format("%.2f", limit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.detailsTextview.setText(overdraftLimit);
                // Setting the listener on each bind replaces the one from the holder's previous
                // row, so the dialog always belongs to the current binding.
                holder.tvDisclosure.setOnClickListener(v -> {
                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setTitle(mContext.getResources().getString(R.string.overdraftlimit_title));
                    dialog.setMessage(mContext.getResources().getString(R.string.overdraftlimit_message));
                    dialog.setButton("CANCEL", (dialog1, which) -> dialog.dismiss());
                    dialog.setCancelable(false);
                    dialog.show();
                });
            } else  {
                holder.detailsTextview.setVisibility(View.VISIBLE);
                holder.tvDisclosure.setVisibility(View.GONE);
                holder.txtViewCheckingAccNoHideShow.setVisibility(View.GONE);
                // Covers every row that is neither a header, account number nor overdraft limit.
                // It hides both extra views and shows the value, and only the three amount labels
                // below are reformatted.
                if (accountInfo.getLabelNAme().equalsIgnoreCase("Loan Amount")) {


                    // LoginActivity.loginResponse is static and must be populated before any
                    // binding. When the geo is neither "US" nor "IN", the raw details text stays
                    // as set above.
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        // A formatter result of ".00" or "0" is shown as "0.00", so zero amounts
                        // always display two decimals.
                        if (convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            loanAmt = "0.00";
                        } else {
                            loanAmt = convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim());

                        }
                        // replace removes every minus sign, so a formatted "-1,250.00" is
                        // displayed as "1,250.00".
                        loanAmt = loanAmt.replace("-", "");
                        holder.detailsTextview.setText(loanAmt);
                    } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                        // This follows the same zero rule as the US branch, but uses formatAmount
                        // instead of formatUSAmount.
                        if (convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            loanAmt = "0.00";
                        } else {
                            loanAmt = convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim());
                        }
                        loanAmt = loanAmt.replace("-", "");
                        holder.detailsTextview.setText(loanAmt);
                    }
                } else if (accountInfo.getLabelNAme().equalsIgnoreCase("Next Payment Amount")) {
                    // Next Payment Amount uses the same geo choice, zero rule and sign stripping
                    // as Loan Amount, but stores its result in nextPaymentAmount.
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            nextPaymentAmount = "0.00";
                        } else {
                            nextPaymentAmount = convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim());
                        }
                        nextPaymentAmount = nextPaymentAmount.replace("-", "");
                        holder.detailsTextview.setText(nextPaymentAmount);
                    } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                        if (convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            nextPaymentAmount = "0.00";
                        } else {
                            nextPaymentAmount = convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim());
                        }
                        nextPaymentAmount = nextPaymentAmount.replace("-", "");
                        holder.detailsTextview.setText(nextPaymentAmount);
                    }
                } else if (accountInfo.getLabelNAme().equalsIgnoreCase("Current Balance")) {
                    // Current Balance repeats the same steps and stores the result in
                    // currentBalance.
                    if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                        if (convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            currentBalance = "0.00";
                        } else {
                            currentBalance = convertAmountToDecimal.formatUSAmount(holder.detailsTextview.getText().toString().trim());
                        }
                        currentBalance = currentBalance.replace("-", "");
                        holder.detailsTextview.setText(currentBalance);
                    } else if (LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("IN")) {
                        if (convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase(".00") ||
                                convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim()).equalsIgnoreCase("0")) {
                            currentBalance = "0.00";
                        } else {
                            currentBalance = convertAmountToDecimal.formatAmount(holder.detailsTextview.getText().toString().trim());
                        }
                        currentBalance = currentBalance.replace("-", "");
                        holder.detailsTextview.setText(currentBalance);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // checkingList must be non-null, or this throws.
        return checkingList.size();
    }

    public List<AccountInfo> getCheckingList() {
        return checkingList;
    }

    /**
     * Only the reference is replaced. The RecyclerView shows the new rows after a notify call on
     * this adapter.
     */
    public void setCheckingList(List<AccountInfo> checkingList) {
        this.checkingList = checkingList;
    }
}
