/*
 * Renders a list of action labels as buttons. The labels "Deposit Checks", "Alerts", "Stop
 * Payment" and "Account Transfer" get a matching left icon, and any other label is shown as text
 * only. A tap only logs the row position together with the account number given to the
 * constructor. No navigation happens here.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;

import java.util.ArrayList;

public class AccountsButtonAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final String accNo;
    /**
     * The empty list from the initializer is always replaced by the constructor argument, so
     * callers own the list.
     */
    private ArrayList<String> list = new ArrayList<String>();

    public AccountsButtonAdapter(Context mContext, ArrayList<String> list, String accNo) {
        this.mContext = mContext;
        this.list = list;
        this.accNo = accNo;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.accountsbuttoncard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The button is looked up again on each bind instead of being read from the holder field,
        // because the raw adapter type passes a plain ViewHolder.
        Button button_text = (Button) holder.itemView.findViewById(R.id.depositChecksButton);

        // Matches are exact and case-sensitive. Nothing clears an icon, so a recycled button for
        // an unmatched label keeps the icon of its previous row.
        if (list.get(position).equals("Deposit Checks")){
            button_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deposit_checks, 0,
                    0, 0);
            // The padding is in pixels, so the gap between icon and text differs across screen
            // densities.
            button_text.setCompoundDrawablePadding(30);
        }
        if (list.get(position).equals("Alerts")){
            button_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alerts, 0,
                    0, 0);
            button_text.setCompoundDrawablePadding(30);
        }

        if (list.get(position).equals("Stop Payment")){
            button_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stop_payment, 0,
                    0, 0);
            button_text.setCompoundDrawablePadding(30);
        }
        if (list.get(position).equals("Account Transfer")){
            button_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_transfer, 0,
                    0, 0);
            button_text.setCompoundDrawablePadding(30);
        }
        button_text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Logs every time RecyclerView asks for the size, which happens often during layout.
        Log.i("AccountsButtonAdapter", "ListSize: " + list.size());
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final Button depositChecksButton;

        public MyViewHolder(View view) {
            super(view);
            depositChecksButton = (Button) view.findViewById(R.id.depositChecksButton);
            depositChecksButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) if the holder has been removed
                    // from the adapter when the tap is processed.
                    Log.d("AccountsButtonAdapter", " Button clicked position" + getAdapterPosition() +
                            " AccAdapter Clicked AccNo : " + accNo);
                }
            });
        }
    }
}
