/*
 * Shows rows of imported file data in a RecyclerView, where each row is a map from Long column
 * keys to values. The activity passes the list in. onCreateViewHolder inflates one row layout and
 * caches its five text views in MyViewHolder, and onBindViewHolder fills those views from the map
 * at that position. The list is held by reference, so its current size drives getItemCount.
 */
package com.ixbebex.arya3.screens.positivePay.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileImportAdapter extends RecyclerView.Adapter<FileImportAdapter.MyViewHolder> {

    private ArrayList<String> dataSett;

    /**
     * Each map's keys are Long column indexes. The lookups below pass boxed long values, so a map
     * keyed by Integer would return null for every cell.
     */
    private List<Map<Long,Object>> dataSet;
    Context context;

    public FileImportAdapter(Activity context, List<Map<Long,Object>> dataSet) {
        this.dataSet = dataSet;
        this.context = context;

        // Writes one log line per row index at construction time; a null list throws here instead.
        for (int i=0;i<this.dataSet.size();i++){
            Log.d("data", "readData :===> row " + i);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.issued_file_import_listitem, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView acnt_nmbr_txtvw = holder.acnt_nmbr_txtvw;
        TextView chq_nmbr_txtvw = holder.chq_nmbr_txtvw;
        TextView issue_date_txtvw = holder.issue_date_txtvw;
        TextView payee_name_txtvw = holder.payee_name_txtvw;
        TextView amount_txtvw = holder.amount_txtvw;

        // Each cell becomes text by string concatenation, so a missing key shows as "null". Cheque
        // number and issue date have ".0" stripped, so a value read as the double 123456.0 shows
        // as "123456". The amount at key 3 keeps it, so 250.0 shows as "250.0". Payee comes from
        // key 7.
        acnt_nmbr_txtvw.setText(""+ dataSet.get(listPosition).get(Long.parseLong("0")));
        chq_nmbr_txtvw.setText((""+ dataSet.get(listPosition).get(Long.parseLong("1"))).replace(".0", ""));
        issue_date_txtvw.setText(""+ (""+ dataSet.get(listPosition).get(Long.parseLong("2"))).replace(".0", ""));
        payee_name_txtvw.setText(""+ dataSet.get(listPosition).get(Long.parseLong("7")));
        amount_txtvw.setText(""+ dataSet.get(listPosition).get(Long.parseLong("3")));

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView acnt_nmbr_txtvw,chq_nmbr_txtvw,issue_date_txtvw,payee_name_txtvw,amount_txtvw;

        public MyViewHolder(View itemView) {
            super(itemView);

            acnt_nmbr_txtvw = (TextView) itemView.findViewById(R.id.acnt_nmbr_txtvw);
            chq_nmbr_txtvw = (TextView) itemView.findViewById(R.id.chq_nmbr_txtvw);
            issue_date_txtvw = (TextView) itemView.findViewById(R.id.issue_date_txtvw);
            payee_name_txtvw = (TextView) itemView.findViewById(R.id.payee_name_txtvw);
            amount_txtvw = (TextView) itemView.findViewById(R.id.amount_txtvw);

        }
    }
}
