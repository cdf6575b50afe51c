/*
 * Lists entered cheques in a RecyclerView and lets the user remove one after confirming in a
 * popup. Each bound row copies six text fields from its IssueInputDataModel. Tapping the row's
 * delete area opens a dialog, and only its confirm button calls
 * IssuedChequeInputActivity.deleteItem with the row position. The adapter reads the list the
 * activity passed in by reference. A removal therefore appears only after that list changes and
 * the adapter is notified, as RecyclerView requires.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.positivePay.IssueInputDataModel;
import com.ixbebex.arya3.screens.positivePay.IssuedChequeInputActivity;

import java.util.ArrayList;

public class IssueInputAdapter extends RecyclerView.Adapter<IssueInputAdapter.MyViewHolder> {

    private ArrayList<IssueInputDataModel> dataSet;
    /**
     * Typed as the concrete activity rather than a Context so the confirm handler can call its
     * deleteItem method. It also serves as the dialog's context.
     */
    IssuedChequeInputActivity context;

    public IssueInputAdapter(IssuedChequeInputActivity context, ArrayList<IssueInputDataModel> dataSet) {
        this.dataSet = dataSet;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.positivepay_rcw_issueinput, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        CheckBox pp_checkboxPositivePayHistoryItem = holder.pp_checkboxPositivePayHistoryItem;
        LinearLayout pp_relativeLayoutEntireHistoryItem = holder.pp_relativeLayoutEntireHistoryItem;
        TextView pp_textViewCheckNumber = holder.pp_textViewCheckNumber;
        TextView pp_textViewAccountNumber = holder.pp_textViewAccountNumber;
        TextView pp_textViewStatus = holder.pp_textViewStatus;
        TextView pp_textViewPayee = holder.pp_textViewPayee;
        TextView pp_textViewIssueDate = holder.pp_textViewIssueDate;
        TextView pp_textViewAmount = holder.pp_textViewAmount;
        LinearLayout delete_item = holder.delete_item;

        // All six texts are set on every bind because RecyclerView reuses holders. Replacing each
        // one keeps a previous row's values from showing.
        pp_textViewCheckNumber.setText(dataSet.get(listPosition).getChqNumber());
        pp_textViewAccountNumber.setText(dataSet.get(listPosition).getAccountNumber());
        pp_textViewAmount.setText(dataSet.get(listPosition).getAmount());
        pp_textViewIssueDate.setText(dataSet.get(listPosition).getIssueDate());
        pp_textViewPayee.setText(dataSet.get(listPosition).getPayee());
        pp_textViewStatus.setText(dataSet.get(listPosition).getStatus());


        // Each bind sets a new listener, replacing the one left from the holder's previous row.
        // The position it captures is the one current at bind time.
        delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAlertMsg(listPosition);


            }
        });
    }

    /**
     * Builds and shows a confirmation dialog. Nothing is deleted unless confirm is pressed; cancel
     * only dismisses the dialog.
     */
    private void callAlertMsg(final int listPosition) {

        // Method to display popup
        final Dialog dialog_show = new Dialog(context);
        dialog_show.getWindow();
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        dialog_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_show.setContentView(R.layout.issueinput_alert_popup);

        // Setting width and height to the popup
        dialog_show.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // Setting background and transparency to the popup
        dialog_show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // getting id for elements and setting data
        TextView nmbr_of_inputs_txt = (TextView) dialog_show.findViewById(R.id.nmbr_of_inputs_txt);
        Button btn_cnfrm = (Button) dialog_show.findViewById(R.id.btn_cnfrm);
        Button btn_cncl = (Button) dialog_show.findViewById(R.id.btn_cncl);

        nmbr_of_inputs_txt.setText(context.getResources().getString(R.string.r_u_sure_u_want));
        btn_cnfrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, then passes deleteItem the position captured when the
                // row was bound.
                dialog_show.dismiss();
                context.deleteItem(listPosition);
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
        // Reads the row count live from the shared list on each call, so an empty list shows no
        // rows.
        return dataSet.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding avoids repeated findViewById
     * lookups. An id missing from the layout leaves its field null.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox pp_checkboxPositivePayHistoryItem;
        LinearLayout pp_relativeLayoutEntireHistoryItem,delete_item;
        TextView pp_textViewCheckNumber,pp_textViewAccountNumber,pp_textViewStatus,pp_textViewPayee,pp_textViewIssueDate,pp_textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);

            pp_checkboxPositivePayHistoryItem = (CheckBox) itemView.findViewById(R.id.pp_checkboxPositivePayHistoryItem);
            pp_relativeLayoutEntireHistoryItem = (LinearLayout) itemView.findViewById(R.id.pp_relativeLayoutEntireHistoryItem);
            pp_textViewCheckNumber = (TextView) itemView.findViewById(R.id.pp_textViewCheckNumber);
            pp_textViewAccountNumber = (TextView) itemView.findViewById(R.id.pp_textViewAccountNumber);
            pp_textViewStatus = (TextView) itemView.findViewById(R.id.pp_textViewStatus);
            pp_textViewPayee = (TextView) itemView.findViewById(R.id.pp_textViewPayee);
            pp_textViewIssueDate = (TextView) itemView.findViewById(R.id.pp_textViewIssueDate);
            pp_textViewAmount = (TextView) itemView.findViewById(R.id.pp_textViewAmount);
            delete_item = (LinearLayout) itemView.findViewById(R.id.delete_item);


        }
    }
}
