/*
 * Lists positive pay history records and lets the user delete records that are still pending.
 * onBindViewHolder copies seven fields from the PositivePayHistoryDataModel into the row and shows
 * the delete control only for status "Pending". Tapping that control opens a confirmation dialog.
 * Its confirm button passes the row position and the record's issue input id to
 * PositivePayHistoryActivity.deleteItem. The list is shared with the activity by reference and
 * read on each call.
 */
package com.ixbebex.arya3.screens.positivePay.adapters;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.positivePay.PositivePayHistoryActivity;
import com.ixbebex.arya3.screens.positivePay.PositivePayHistoryDataModel;

import java.util.ArrayList;

public class PositivePayHistoryAdapter extends RecyclerView.Adapter<PositivePayHistoryAdapter.MyViewHolder> {

    private ArrayList<PositivePayHistoryDataModel> dataSet;
    /**
     * The concrete activity type is kept so the popup can call its two-argument deleteItem. It is
     * also the dialog's context.
     */
    PositivePayHistoryActivity context;

    public PositivePayHistoryAdapter(PositivePayHistoryActivity context, ArrayList<PositivePayHistoryDataModel> dataSet) {
        this.dataSet = dataSet;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.positive_pay_history_listitem, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView pstv_pay_acnt_nmbr_txtvw = holder.pstv_pay_acnt_nmbr_txtvw;
        TextView pstv_pay_chq_nmbr_txtvw = holder.pstv_pay_chq_nmbr_txtvw;
        TextView pstv_pay_issue_date_txtvw = holder.pstv_pay_issue_date_txtvw;
        TextView pstv_pay_status_txtvw = holder.pstv_pay_status_txtvw;
        TextView pstv_pay_amount_txtvw = holder.pstv_pay_amount_txtvw;
        TextView pstv_pay_vw_more_options = holder.pstv_pay_vw_more_options;
        TextView pstv_pay_payee_txtvw = holder.pstv_pay_payee_txtvw;
        TextView pstv_pay_origintn_txtvw = holder.pstv_pay_origintn_txtvw;
        TextView pp_textViewDelete = holder.pp_textViewDelete;

        // All seven texts are reset on each bind because holders are recycled. The status text set
        // here is what the Pending check below reads back.
        pstv_pay_acnt_nmbr_txtvw.setText(dataSet.get(listPosition).getAccountNumber());
        pstv_pay_chq_nmbr_txtvw.setText(dataSet.get(listPosition).getChqNumber());
        pstv_pay_issue_date_txtvw.setText(dataSet.get(listPosition).getIssueDate());
        pstv_pay_status_txtvw.setText(dataSet.get(listPosition).getStatus());
        pstv_pay_amount_txtvw.setText(dataSet.get(listPosition).getAmount());
        pstv_pay_payee_txtvw.setText(dataSet.get(listPosition).getPayee());
        pstv_pay_origintn_txtvw.setText(dataSet.get(listPosition).getOrgination());


        // The check reads the status back from the view, trimmed and ignoring case. So " pending "
        // and "PENDING" both show the delete control, and any other status such as "Cleared" hides
        // it. Both branches set visibility because a recycled holder keeps whatever state its
        // previous row left.
        if (pstv_pay_status_txtvw.getText().toString().trim().equalsIgnoreCase("Pending")){
            pp_textViewDelete.setVisibility(View.VISIBLE);
        }else {
            pp_textViewDelete.setVisibility(View.GONE);
        }

        // The listener is attached even when the control is GONE, but a gone view receives no
        // taps. The issue input id is read from the list when the tap happens, using the position
        // captured at bind time.
        pp_textViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDeleteCnfrmPopup(listPosition,dataSet.get(listPosition).getIssueInputId());
            }
        });
    }

    /**
     * Shows a confirmation popup for deleting one history record. The position and id are fixed
     * when the popup opens, and only confirm forwards them.
     */
    private void callDeleteCnfrmPopup(final int listPosition, final String issueInputId) {

        // Method to display popup
        final Dialog dialog_show = new Dialog(context);
        dialog_show.getWindow();
        // Android requires this window feature request to come before setContentView.
        dialog_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_show.setContentView(R.layout.positivepay_history_delete_popup);

        // Setting width and height to the popup
        dialog_show.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // Setting background and transparency to the popup
        dialog_show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // getting id for elements and setting data
        Button btn_cnfrm = (Button) dialog_show.findViewById(R.id.pp_btn_cnfrm);
        Button btn_cncl = (Button) dialog_show.findViewById(R.id.pp_btn_cncl);

        btn_cnfrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, whatever deleteItem then does with the position and id.
                dialog_show.dismiss();
                context.deleteItem(listPosition,issueInputId);
            }
        });
        btn_cncl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show.dismiss();

            }
        });
        dialog_show.show();

    }




    @Override
    public int getItemCount() {
        // Counts the shared list on each call, so rows the activity adds or removes show once the
        // adapter is notified.
        return dataSet.size();
    }

    /**
     * Holds the row's text views, which are looked up once when the row layout is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView pstv_pay_vw_more_options;
        TextView pstv_pay_acnt_nmbr_txtvw;
        TextView pstv_pay_chq_nmbr_txtvw;
        TextView pstv_pay_issue_date_txtvw;
        TextView pstv_pay_status_txtvw;
        TextView pstv_pay_amount_txtvw;
        TextView pstv_pay_payee_txtvw;
        TextView pstv_pay_origintn_txtvw;
        TextView pp_textViewDelete;

        public MyViewHolder(View itemView) {
            super(itemView);


            pstv_pay_acnt_nmbr_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_acnt_nmbr_txtvw);
            pstv_pay_chq_nmbr_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_chq_nmbr_txtvw);
            pstv_pay_issue_date_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_issue_date_txtvw);
            pstv_pay_status_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_status_txtvw);
            pstv_pay_amount_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_amount_txtvw);
            pstv_pay_payee_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_payee_txtvw);
            pstv_pay_origintn_txtvw = (TextView) itemView.findViewById(R.id.pstv_pay_origintn_txtvw);
            pp_textViewDelete = (TextView) itemView.findViewById(R.id.pp_textViewDelete);


        }
    }
}
