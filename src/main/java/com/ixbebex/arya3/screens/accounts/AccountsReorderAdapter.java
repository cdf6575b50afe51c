/*
 * Renders the rows built by AccountsReorderActivity as a RecyclerView with two row kinds, section
 * headers (type 0) and account cards (type 1), and toggles an account's favourite status on the
 * server. Tapping a card's heart calls addOrDeleteFavorite, which picks the delete or add endpoint
 * from the row's current flag and posts an encoded request through VolleyUtils. On a parsed reply
 * it calls the activity's refreshList with the inverted flag, and the activity then swaps in a new
 * adapter. onItemMove reorders the backing list, which is the list object the activity passed in.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ItemTouchHelperAdapter;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountsReorderAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    private static final String TAG = "AccountsReorderAdapter";
    /**
     * mData is the caller's list object itself, so reordering here changes the activity's shared
     * list.
     */
    private List<AccountsReorderData> mData = new ArrayList<>();
    private final AccountsReorderActivity mContext;
    /**
     * These fields hold a snapshot of the last tapped row, filled by addOrDeleteFavorite. The
     * response callback reads accountNumber and accType from here, so they reflect the most recent
     * tap when a reply arrives.
     */
    private String accountNumber=null,accName, accType,accNickName,availBal;
    private Boolean isHidden,headerType;
    private ProgressDialog progressDialog;
    private final int favlistSize;
    private final int depListSize;
    private final int loanListSize;
    int favCount=0,loanCount=0;
    private int depCount=0;

    public class ListItemTypeHolder extends RecyclerView.ViewHolder{
        final TextView txtReorderAccountName;
        final TextView txtReorderAccountNumber;
        final ImageView favImage;
        private CardView cardViewFavourites;

        public ListItemTypeHolder(View itemView) {
            super(itemView);
            Log.d(TAG,"ListItemTypeHolder<Finding references>");
            txtReorderAccountName=itemView.findViewById(R.id.txtReorderAccountName);
            txtReorderAccountNumber=itemView.findViewById(R.id.txtReorderAccountNumber);
            favImage=itemView.findViewById(R.id.btnAddFavoriteAccountsReorder);
            cardViewFavourites=itemView.findViewById(R.id.cardViewFavourites);

            favImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index in mData, which can differ
                    // from its bind-time position after rows have been moved.
                    final int adapterPosition = getAdapterPosition();
                    addOrDeleteFavorite(adapterPosition);
                }
            });

        }

    }

    public class HeaderTypeViewHolder extends RecyclerView.ViewHolder{
        final TextView txtAccountsReorderHeader;

        public HeaderTypeViewHolder(View itemView) {
            super(itemView);
            txtAccountsReorderHeader = itemView.findViewById(R.id.txtAccountsReorderHeader);
        }
    }

    public AccountsReorderAdapter(AccountsReorderActivity context, List<AccountsReorderData> items, int favlistSize, int depListSize, int loanListSize) {
        this.mContext = context;
        this.favlistSize = favlistSize;
        this.depListSize = depListSize;
        this.loanListSize = loanListSize;
        mData = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(TAG,"onCreateViewHolder invoked");
            // 0 = section header, 1 = account row
            switch (viewType){
                case 0:
                    View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_reorder_header, parent, false);

                    return new HeaderTypeViewHolder(v0);
                case 1:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.accountsreordercard, parent, false);
                    return new ListItemTypeHolder(v1);
                default:
                    return null;
            }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AccountsReorderData data = mData.get(position);
            if(data != null){
                int type = data.type;
                switch (type){
                    case 0:
                        // Hidden rows are collapsed with GONE. The else branch sets VISIBLE again
                        // because holders are recycled and may carry GONE from an earlier row.
                        if(mData.get(position).isAccHidden()){
                            ((HeaderTypeViewHolder) holder).txtAccountsReorderHeader.setVisibility(View.GONE);
                        } else {
                            HeaderTypeViewHolder headerTypeViewHolder = ((HeaderTypeViewHolder) holder);
                            headerTypeViewHolder.txtAccountsReorderHeader.setVisibility(View.VISIBLE);

                            AccountsReorderData currentRow = mData.get(position);

                            headerTypeViewHolder.txtAccountsReorderHeader.setText(currentRow.getText());
                        }
                        break;
                    case 1:
                        AccountsReorderData item = mData.get(position);
                        if(item.isAccHidden()){
                            ((ListItemTypeHolder) holder).cardViewFavourites.setVisibility(View.GONE);
                        } else {
                            ListItemTypeHolder listItemTypeHolder = (ListItemTypeHolder) holder;
                            listItemTypeHolder.cardViewFavourites.setVisibility(View.VISIBLE);
                            AccountsReorderData currentRow = mData.get(position);
                            // The name shown is the display name the activity chose, and the
                            // account number is masked through CommonUtil.maskAccNo.
                            listItemTypeHolder.txtReorderAccountName.setText(currentRow.getAccName());
                            String accNo = CommonUtil.maskAccNo(currentRow.getAccNo());
                            listItemTypeHolder.txtReorderAccountNumber.setText(accNo);

                            // The heart drawable reflects the row's current favourite flag, which
                            // is also what addOrDeleteFavorite reads to choose between add and
                            // delete.
                            if (currentRow.getIsFav()) {
                                listItemTypeHolder.favImage.setBackgroundResource(R.drawable.ic_favorite_heart_button_filled);
                            } else {
                                listItemTypeHolder.favImage.setBackgroundResource(R.drawable.ic_heart_empty);
                            }
                        }
                        break;
                    default:
                        return;
                }
            }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's type field, and 0 and 1 select the header and card layouts in
        // onCreateViewHolder.
        switch (mData.get(position).type) {
            case 0:
                Log.d(TAG,"getItemViewType0");
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d("OnItemMove","<fromPos>"+fromPosition+"<toPos>"+toPosition);
        // Adjacent swaps move one item while the others shift by one. For example, moving from 1
        // to 3 swaps (1,2) then (2,3), so the former items 2 and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // A single notifyItemMoved matches the net effect of the swaps, so the list animates the
        // move instead of rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onRowSelected(ListItemTypeHolder myViewHolder) {
    }

    @Override
    public void onRowClear(ListItemTypeHolder myViewHolder) {
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

    }

    /**
     * Sends the favourite toggle for the row at adapterPosition and refreshes the activity when
     * the reply parses.
     */
    private void addOrDeleteFavorite(final int adapterPosition) {
        final AccountsReorderData accountsReorderData = mData.get(adapterPosition);

        // Only type-1 account rows refresh the snapshot fields; for a header row the fields keep
        // the previous tap's values.
        if (accountsReorderData != null && accountsReorderData.type == 1) {
            accountNumber = accountsReorderData.getAccNo();
            accName = accountsReorderData.getAccName();
            accType = accountsReorderData.getAccType();
            headerType = accountsReorderData.isHeader();
            accNickName = accountsReorderData.getNickName();
            availBal = accountsReorderData.getAvailBalance();
            isHidden = accountsReorderData.isAccHidden();
            Log.d(TAG,"AccName: "+accName+" - "+accountNumber +" - "+accType+" - "+headerType+" - "+accNickName+" - "+availBal+" - "+isHidden);
        }

        // The dialog cannot be cancelled by the user and is dismissed in both onError and
        // onResponse.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(mContext.getResources().getString(R.string.addingtofavorites_accountsreorderadapter));
        progressDialog.show();

        String url = null;

        boolean myIsFav = accountsReorderData.getIsFav();

        // A row already marked as a favourite gets the delete endpoint and any other row gets the
        // add endpoint, both under BASE_URL.
        if(myIsFav){
            url = mContext.getResources().getString(R.string.BASE_URL) + "account/favourite/delete";
        }else {
            url = mContext.getResources().getString(R.string.BASE_URL) + "account/favourite/add";
        }

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("accountNo", accountNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.i(TAG, "Enquiry API  call begin");
        // The payload carries only the account number. It is encoded with CommonUtil.encryptionKey
        // into data, with the SHA-256 of that key as data2 and a string resource as data3.
        String SecurePVT = CommonUtil.encryptionKey;
        String encodedJSON = JwtSecurity.encodeJSON(SecurePVT,jsonRequest);
        String Hash = JwtSecurity.SHA256(SecurePVT);
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.accumulate("data", encodedJSON);
            mainJson.accumulate("data2", Hash);
            mainJson.accumulate("data3", mContext.getResources().getString(R.string.data3));
        } catch (JSONException e) {

        }
        Log.d("Final Json Data", "<AccountsActivity>" + mainJson.toString());

        VolleyUtils.requestPostJSON(url, mainJson, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Log.d("AccountsActivity", "  Error : " + message);
                // Only the network-unreachable message, compared ignoring case, produces an alert
                // that closes the app's task on OK; any other error gives an alert that simply
                // dismisses.
                if(message.equalsIgnoreCase("Network not reachable")){
                    showAlert(message,"close");
                }else {
                    showAlert(message,"open");
                }
            }
            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();
                String data = JwtSecurity.decodeToJSON("", response.toString());
                Log.i(TAG, "data : " + data);

                JSONObject jsonObject = null;
                try {
                    // The decoded reply must contain responseData.message. If parsing fails, the
                    // JSONException is logged and refreshList is skipped, so the screen keeps its
                    // current state.
                    jsonObject = new JSONObject(data);
                    JSONObject resObj = jsonObject.getJSONObject("responseData");
                    String apiResponse = resObj.getString("message");
                    Log.i(TAG, "response: " + apiResponse);

                    boolean myIsFav = accountsReorderData.getIsFav();

                    // The flag is read from the row again and inverted to give the account's new
                    // state, and refreshList then rebuilds the rows and installs a new adapter in
                    // the activity.
                    mContext.refreshList(accType, accountNumber, !myIsFav, adapterPosition);

                    int dep = depCount;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showAlert(String message, final String status) {
        Log.d("in show alert","entered");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The status close calls finishAffinity, which finishes this activity and those
                // below it in the same task; any other status only dismisses the dialog.
                if(status.equals("close")){
                    dialog.dismiss();
                    mContext.finishAffinity();
                }else{
                    dialog.dismiss();
                }
            }
        });
        builder.show();
        Log.d("in show alert","completed");
    }

}
