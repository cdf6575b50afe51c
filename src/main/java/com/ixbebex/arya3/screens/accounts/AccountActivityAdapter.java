/*
 * Supplies a RecyclerView with one row, inflated from the transaction_activities layout and
 * wrapped in MyViewHolder, for each element of the list handed to the constructor.
 */
package com.ixbebex.arya3.screens.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;

import java.util.List;

class AccountActivityAdapter extends RecyclerView.Adapter {
    private List AccList;

    @Override
    public AccountActivityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_activities, parent, false);

        return new AccountActivityAdapter.MyViewHolder(view);
    }

    /**
     * Only the list is kept, by reference, so the row count follows later changes to that same
     * list once the adapter is notified.
     */
    public AccountActivityAdapter(AccountTransactionsActivity account_transactions_activity, List AccList) {
        this.AccList = AccList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor makes this throw a NullPointerException.
        return AccList.size();
    }
}
