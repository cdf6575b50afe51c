/*
 * Shows account total balances in a RecyclerView with one inflated row per position. A row gets
 * its title and amount when the balance parses above zero. Otherwise it hides the loan or deposit
 * section and the separator. The holder looks up the row's views once, so binding only sets text,
 * color and visibility. The row count is half the list size, so only the first half of the list is
 * bound.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTotalBalancesData;

import java.util.List;

public class RecyclerViewTotalBalancesAdapter
        extends RecyclerView.Adapter<RecyclerViewTotalBalancesAdapter.MyViewHolder> {
    private static final String TAG = "RecyclerViewTotalBalancesAdapter";
    private Activity mcontext;
    /**
     * The caller's list is kept by reference; its size drives the row count and each bound
     * position indexes into it.
     */
    private List<AccountTotalBalancesData> totalbalancesList;
    
    public RecyclerViewTotalBalancesAdapter(Activity mcontext,
                                             List<AccountTotalBalancesData> totalbalancesList){
        this.mcontext = mcontext;
        this.totalbalancesList = totalbalancesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from( this.mcontext );
        View view = inflater.inflate( R.layout.recyclerview_totalbalances,parent,false);
        RecyclerViewTotalBalancesAdapter.MyViewHolder viewHolder = new RecyclerViewTotalBalancesAdapter.MyViewHolder( view );

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The balance string is parsed on every bind; a non-numeric value makes Double.valueOf
        // throw NumberFormatException, and zero or a negative value goes to the hiding branch.
        if(Double.valueOf(totalbalancesList.get(position).getBalance())>0){
            holder.textViewDeposit.setText(totalbalancesList.get(position).getTitle());
            holder.textViewDepositAmount.setText(totalbalancesList.get(position).getBalance());
            // Only a title equal to LOANS, ignoring case, turns the amount red.
            if(totalbalancesList.get(position).getTitle().equalsIgnoreCase("LOANS")){
                holder.textViewDepositAmount.setTextColor(Color.RED);
            }
        }else{
            // Titles matching neither LOANS nor DEPOSITS leave the row untouched in this branch.
            if(totalbalancesList.get(position).getTitle().equalsIgnoreCase("LOANS")){
                holder.linearLayoutLoan.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.GONE);
            }
            if(totalbalancesList.get(position).getTitle().equalsIgnoreCase("DEPOSITS")){
                holder.linearLayoutDeposit.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: "+totalbalancesList.size());
        // Integer division halves the count, so 5 entries give 2 rows and 1 entry gives none.
        return (totalbalancesList.size())/2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout linearLayoutDeposit;
        final LinearLayout linearLayoutLoan;
        final TextView textViewDepositAmount;
        final TextView textViewDeposit;
        final View separatorView;

        /**
         * Child views are found once here so each bind can reuse them.
         */
        public MyViewHolder(View view) {
            super(view);
            linearLayoutDeposit = (LinearLayout)view.findViewById(R.id.linearLayoutDeposit);
            linearLayoutLoan = (LinearLayout) view.findViewById(R.id.linearLayoutLoan);
            textViewDepositAmount = (TextView)view.findViewById(R.id.textViewDepositAmount);
            textViewDeposit = (TextView)view.findViewById(R.id.textViewDeposit);
            separatorView = (View)view.findViewById(R.id.total_bal_widgets_Separator);
        }
    }
}
