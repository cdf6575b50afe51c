/*
 * Shows the shared account list as a reorderable list of section headers and account rows, and
 * rebuilds it after a favourite is toggled. onCreate hands the static
 * StaticVariableAcccountsList.accountList and the section sizes from the launching intent to an
 * AccountsReorderAdapter. When the adapter's add or delete call succeeds, it calls refreshList.
 * refreshList regroups the shared accounts into favourite, deposit and loan sections, writes the
 * new rows back to the static list and installs a fresh adapter. Both the toolbar back button and
 * the system back key return to AccountsActivity and finish this screen.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.utils.StaticVariableAcccountsList;

import java.util.ArrayList;
import java.util.List;

public class AccountsReorderActivity extends AppCompatActivity {
    private static final String TAG = AccountsReorderActivity.class.getSimpleName();

    private RecyclerView recyclerViewAccountsReorder;
    /**
     * After onCreate this field holds the same list object as the static accountList, so the
     * adapter reads and reorders the shared list directly.
     */
    private List<AccountsReorderData> reorderAccList = new ArrayList<>();
    /**
     * These are working buckets that refreshList recreates on each call before sorting the shared
     * accounts into them.
     */
    private List<AccountsReorderData> allAcctList = new ArrayList<>();
    private List<AccountsReorderData> dataLoanAcctList = new ArrayList<>();
    private List<AccountsReorderData> dataFavAcctList = new ArrayList<>();
    private List<AccountsReorderData> dataDepositAcctList = new ArrayList<>();
    private List<AccountsReorderData> dataShareAccList = new ArrayList<>();

    /**
     * Section sizes come from the launching intent, and each stays 0 when its extra is absent.
     */
    private int favListSize, depListSize, loanListSize, shareListSize;

    private ImageButton imgActionBarBack;
    private ImageButton btnAddFavorite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_reorder);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The hasExtra guards keep the field at its default 0 when the caller omits a size.
        if (getIntent().hasExtra("favListSize")) {
            favListSize = getIntent().getIntExtra("favListSize", 0);
        }
        if (getIntent().hasExtra("depListSize")) {
            depListSize = getIntent().getIntExtra("depListSize", 0);
        }
        if (getIntent().hasExtra("loanListSize")) {
            loanListSize = getIntent().getIntExtra("loanListSize", 0);
        }

        if (getIntent().hasExtra("shareListSize")) {
            shareListSize = getIntent().getIntExtra("shareListSize", 0);
        }

        // The custom layout supplies its own back button and title, and both are looked up from
        // the view that getCustomView returns, so setCustomView must run first.
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack =  view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back relaunches AccountsActivity explicitly and finishes this screen
                // instead of relying on the back stack.
                startActivity(new Intent(AccountsReorderActivity.this, AccountsActivity.class));
                finish();
            }
        });
        TextView title = view.findViewById(R.id.txtTitle);
        title.setText("FAVORITES");

        Log.d(TAG, "StaticList>"+ StaticVariableAcccountsList.dataDepositAcctList.size()+"-"+StaticVariableAcccountsList.dataLoanAccList.size());
        recyclerViewAccountsReorder = (RecyclerView) findViewById(R.id.recyclerViewReorderAccounts);
        btnAddFavorite=(ImageButton)findViewById(R.id.btnAddFavoriteAccountsReorder);
        recyclerViewAccountsReorder.setHasFixedSize(true);
        RecyclerView.LayoutManager accountsLayoutManager = new LinearLayoutManager(this);
        recyclerViewAccountsReorder.setLayoutManager(accountsLayoutManager);
        // The list is assigned by reference, so drag moves in the adapter act on
        // StaticVariableAcccountsList.accountList itself.
        reorderAccList = StaticVariableAcccountsList.accountList;
        
        Log.d(TAG, "ReorderAcList:===> "+ reorderAccList.size()+"/"+favListSize+"/"+depListSize+"/"+loanListSize);
        // The initial section sizes come from the intent rather than being counted from the list.
        final AccountsReorderAdapter accountsReorderAdapter = new AccountsReorderAdapter(AccountsReorderActivity.this, reorderAccList, favListSize, depListSize, loanListSize);
        recyclerViewAccountsReorder.setAdapter(accountsReorderAdapter);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the explicit start then brings up
        // AccountsActivity, the same as the toolbar back button.
        super.onBackPressed();
        startActivity(new Intent(AccountsReorderActivity.this, AccountsActivity.class));
        finish();
    }

    /**
     * The adapter calls this after a successful favourite add or delete, with accountNumber and
     * isFav giving the account and its new state. It walks the shared list once to bucket the
     * accounts. For each non-empty bucket it then emits a header row of type 0 followed by one
     * type-1 row per account, in list order.
     */
    public void refreshList(final String accType, final String accountNumber,final boolean isFav, int position){
        List<AccountsReorderData> all = StaticVariableAcccountsList.accountList;
        allAcctList = new ArrayList<>();
        dataLoanAcctList = new ArrayList<>();
        dataFavAcctList = new ArrayList<>();
        dataDepositAcctList = new ArrayList<>();
        dataShareAccList = new ArrayList<>();

        for (int x = 0; x < all.size(); x++) {
            // Bucketing happens only when a login response exists and its geo is not IN; otherwise
            // every bucket stays empty and the rebuilt list has no rows.
            if (LoginActivity.loginResponse!=null && !LoginActivity.loginResponse.getResponseData().getGeo().equals("IN")) {
                if( all.get(x).getAccNo() != null){
                    // The source object's favourite flag is updated in place, so the account lands
                    // in its new section in this same pass.
                    if(all.get(x).getAccNo().equalsIgnoreCase(accountNumber)){
                        all.get(x).setFav(isFav);
                    }
                }

                // Non-favourites go to deposit or loan by exact type match, and an account with
                // any other type or a null type is left out. Header rows from an earlier pass
                // carry an empty type, so they are dropped here rather than duplicated.
                if (!all.get(x).getIsFav()) {
                    if(all.get(x).getAccType()!=null){
                        if (all.get(x).getAccType().equals("SAVINGS") || all.get(x).getAccType().equals("CHECKING") || all.get(x).getAccType().equals("CD")) {
                            Log.e("data", "Type =" + all.get(x).getAccType());
                            dataDepositAcctList.add(all.get(x));
                        } else if (all.get(x).getAccType().equals("REAL_ESTATE_LOAN")
                                || all.get(x).getAccType().equals("INSTALLMENT_LOAN")
                                || all.get(x).getAccType().equals("COMMERCIAL_LOAN")
                                || all.get(x).getAccType().equals("CONSTRUCTION_LOAN")
                                || all.get(x).getAccType().equals("USER_DEFINED_LOAN")) {
                            Log.e("data", "Type =" + all.get(x).getAccType());
                            dataLoanAcctList.add(all.get(x));
                        }
                    }
                } else {
                    Log.e("data", "fav Type =" + all.get(x).getAccType());
                    dataFavAcctList.add(all.get(x));
                }
            }
        }
        if (dataFavAcctList.size() != 0) {
            // The favourite section is titled Favorites only for geo US; any other geo, or a
            // missing login response, gives Transaction Accounts.
            if (LoginActivity.loginResponse != null && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
                allAcctList.add(new AccountsReorderData(0, "Favorites", "", "", "", 2, false, null,null, true, false));
            } else {
                allAcctList.add(new AccountsReorderData(0, "Transaction Accounts", "", "", "", 2, false, null, null,true, false));
            }
            for (int i = 0; i < dataFavAcctList.size(); i++) {
                String accountName = null;

                AccountsReorderData currentRow = dataFavAcctList.get(i);

                // The display name is the nickname when it is non-null and non-empty, else the
                // account name. For example, nickname "" with account name Checking shows
                // Checking.
                if (currentRow.getNickName() != null &&
                        currentRow.getNickName().length() != 0 &&
                        !(currentRow.getNickName().equals(""))) {
                    accountName = currentRow.getNickName();
                } else {
                    accountName = currentRow.getAccName();
                }

                // Rows in this section are created as favourites, and the flag is then overwritten
                // with isFav for the toggled account.
                AccountsReorderData accDetailsData = new AccountsReorderData(1, "", currentRow.getAccNo(), accountName, currentRow.getAccType(), currentRow.getCreditORDebit(), true, currentRow.getNickName(), currentRow.getAvailBalance(), false, currentRow.isAccHidden());
                if(accountNumber.equals(currentRow.getAccNo())){
                    accDetailsData.setFav(isFav);
                }
                allAcctList.add(accDetailsData);
            }
            if (dataFavAcctList.size() == 0) {
                allAcctList.get(0).setAccHidden(true);
            }
        }

        if (dataDepositAcctList.size() != 0) {
            allAcctList.add(new AccountsReorderData(0,"Deposit Accounts", "", "", "", 2, false, null,null, true, false));

            int cnt = 0;
            for (int i = 0; i < dataDepositAcctList.size(); i++) {
                String accountName = null;

                AccountsReorderData currentRow = dataDepositAcctList.get(i);

                if (currentRow.getNickName() != null &&
                        currentRow.getNickName().length() != 0 &&
                        !(currentRow.getNickName().equals(""))) {
                    accountName = currentRow.getNickName();
                } else {
                    accountName = currentRow.getAccName();
                }

                AccountsReorderData accDetailsData = new AccountsReorderData(1, "", currentRow.getAccNo(), accountName, currentRow.getAccType(), currentRow.getCreditORDebit(), false, currentRow.getNickName(), currentRow.getAvailBalance(), false, currentRow.isAccHidden());
                if(accountNumber.equals(currentRow.getAccNo())){
                    accDetailsData.setFav(isFav);
                }

                // cnt counts the hidden deposit accounts so that the section header can be hidden
                // when none of them are visible.
                if(dataDepositAcctList.get(i).isAccHidden()){
                    cnt++;
                }

                allAcctList.add(accDetailsData);
            }

            // When every account is hidden, the header sits just before this section's rows. With
            // 4 rows already in allAcctList, a header and 3 hidden deposits make 8, and 8 - 3 - 1
            // = 4 is the header's index.
            if(cnt==dataDepositAcctList.size()){
                allAcctList.get(allAcctList.size() - dataDepositAcctList.size() - 1).setAccHidden(true);
            }
        }

        if (dataLoanAcctList.size() != 0) {
            allAcctList.add(new AccountsReorderData(0,"Loan Accounts", "", "", "", 2, false, null, null,true, false));

            int cnt = 0;
            for (int i = 0; i < dataLoanAcctList.size(); i++) {
                String accountName = null;
                if (dataLoanAcctList.get(i).getNickName() != null &&
                        dataLoanAcctList.get(i).getNickName().length() != 0 &&
                        !(dataLoanAcctList.get(i).getNickName().equals(""))) {
                    accountName = dataLoanAcctList.get(i).getNickName();
                } else {
                    accountName = dataLoanAcctList.get(i).getAccName();
                }


                AccountsReorderData accLoanDetailsData = new AccountsReorderData(1, "", dataLoanAcctList.get(i).getAccNo(), accountName, dataLoanAcctList.get(i).getAccType(), dataLoanAcctList.get(i).getCreditORDebit(), false, dataLoanAcctList.get(i).getNickName(), dataLoanAcctList.get(i).getAvailBalance(), false, dataLoanAcctList.get(i).isAccHidden());
                if(accountNumber.equals(dataLoanAcctList.get(i).getAccNo())){
                    accLoanDetailsData.setFav(isFav);
                }

                if(dataLoanAcctList.get(i).isAccHidden()){
                    cnt++;
                }

                allAcctList.add(accLoanDetailsData);
            }

            // The same rule as for deposits applies: the loan header's index is the list size
            // minus the loan rows minus one.
            if(cnt==dataLoanAcctList.size()){
                allAcctList.get(allAcctList.size() - dataLoanAcctList.size() - 1).setAccHidden(true);
            }

        }

        // Replacing the static list makes the next refreshList call start from these display rows.
        StaticVariableAcccountsList.accountList = allAcctList;

        // A new adapter is built on the rebuilt list with counts taken from the buckets, replacing
        // the intent-supplied sizes used in onCreate.
        final AccountsReorderAdapter accountsReorderAdapter = new AccountsReorderAdapter(AccountsReorderActivity.this, allAcctList, dataFavAcctList.size(), dataDepositAcctList.size(), dataLoanAcctList.size());
        recyclerViewAccountsReorder.setAdapter(accountsReorderAdapter);
        accountsReorderAdapter.notifyDataSetChanged();
        allAcctList = null;
    }

}
