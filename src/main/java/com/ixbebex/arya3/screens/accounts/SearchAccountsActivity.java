/*
 * Shows a searchable list of the accounts held in StaticVariableAcccountsList, leaving out header
 * rows, and narrows it as the user types. onCreate copies the non-header rows into
 * searchAccountList, points copySearchAccountsList at the same list, and hands that list to an
 * AccountsAdapter in a vertical RecyclerView. Each text change runs a Filter from getFilter, which
 * matches against copySearchAccountsList in the background and then either pushes the matches into
 * searchAccountList and the adapter or shows a no-matches message. A cancel button clears the
 * query, and a touch outside the field hides the keyboard.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.utils.StaticVariableAcccountsList;

import java.util.ArrayList;
import java.util.List;

public class SearchAccountsActivity extends AppCompatActivity implements Filterable {
    private static final String TAG = SearchAccountsActivity.class.getSimpleName();
    private Button cancelButton;
    private AccountsAdapter accountsAdapter;
    private EditText editTextSearchAccounts;
    private RecyclerView recyclerViewSearchAccounts;
    /**
     * Rows currently shown. Each published filter result replaces this list, so it can be a subset
     * of copySearchAccountsList.
     */
    private List<AccountsReorderData> searchAccountList;
    /**
     * Full, unfiltered list that every search matches against. After onCreate it refers to the
     * same list object first built for searchAccountList.
     */
    private List<AccountsReorderData> copySearchAccountsList = new ArrayList<>();
    private TextView noMatchesFoundTextview;
    private ImageView imgActionBarBack;
    /**
     * Four fixed labels, built in onCreate and passed unchanged to the adapter.
     */
    private ArrayList<String> cardButtonsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_accounts);

        cardButtonsList = new ArrayList<>();
        cardButtonsList.add("Deposit Checks");
        cardButtonsList.add("Account Transfer");
        cardButtonsList.add("Alerts");
        cardButtonsList.add("StopPayments");

        Log.i(TAG, "onCreate invoked");
        recyclerViewSearchAccounts = findViewById(R.id.recyclerViewsearchAccounts);
        noMatchesFoundTextview = findViewById(R.id.noMatchesFoundTextview);
        imgActionBarBack = (ImageView) findViewById(R.id.imgActionBarBack);

        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelButton = (Button) findViewById(R.id.cancelButton);
        editTextSearchAccounts = (EditText) this.findViewById(R.id.editTextSearchAccounts);
        // Focus goes to the search field at once, so the user can start typing without tapping it
        // first.
        editTextSearchAccounts.requestFocus();
        editTextSearchAccounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including a deletion, shows the cancel button. The cancelButton
                // handler or a touch outside the field hides it again.
                cancelButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchedValue = String.valueOf(s);
                // Search balances without a ".00" suffix
                if(searchedValue.toString().contains(".00")){
                    // replace removes every occurrence, so typing 250.00 filters on 250, which
                    // also matches any other text containing 250.
                    String str = searchedValue.replace(".00","");
                    getFilter().filter(str);
                }else{
                    getFilter().filter(searchedValue);
                }

            }
        });

        // Header rows are skipped so that only real accounts can match. For a source list of two
        // headers and five accounts, five rows are searchable.
        searchAccountList = new ArrayList<>();
        for (int i = 0; i < StaticVariableAcccountsList.accountList.size(); i++) {
            if (!StaticVariableAcccountsList.accountList.get(i).isHeader()) {
                searchAccountList.add(StaticVariableAcccountsList.accountList.get(i));
            }
        }
        Log.d("SearchAccounts", "Accs Size : " + searchAccountList.size());

        // Both fields now share one list. copySearchAccountsList keeps every row only because
        // publishResults assigns a different list to searchAccountList rather than editing this
        // one.
        copySearchAccountsList = searchAccountList;
        Log.i(TAG, "searchAccountList.size()" + searchAccountList.size());

        accountsAdapter = new AccountsAdapter(SearchAccountsActivity.this, searchAccountList, cardButtonsList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SearchAccountsActivity.this);
        recyclerViewSearchAccounts.setLayoutManager(layoutManager);
        recyclerViewSearchAccounts.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSearchAccounts.setAdapter(accountsAdapter);
    }


    // Hides the keyboard and the cancel button when touching outside the focused field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. The focused field's visible rectangle is compared
        // with the raw touch point, and a tap outside it clears focus, hides the soft keyboard and
        // hides the cancel button.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    Log.i("LoginActivity", "(error!=null) : " + 1234546789);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    cancelButton.setVisibility(View.GONE);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns a new Filter on each call. Filter.filter runs performFiltering on a worker thread
     * and publishResults on the main thread, so only publishResults touches views.
     */
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                Log.d("SearchAccountsActivity", "Entered char : " + charSequence.toString());
                // A null or empty query returns the full list, which is how clearing the field
                // brings every account back.
                if (!TextUtils.isEmpty(charSequence)) {
                    ArrayList<AccountsReorderData> filterList = new ArrayList<>();
                    if (copySearchAccountsList != null) {
                        for (int i = 0; i < copySearchAccountsList.size(); i++) {
                            // Case-insensitive substring match on account number, name or
                            // available balance. For example, the query sav matches the name
                            // Savings, and 12 matches any number or balance containing 12.
                            if (copySearchAccountsList.get(i).getAccNo().toUpperCase().contains(charSequence.toString().toUpperCase()) ||
                                    copySearchAccountsList.get(i).getAccName().toUpperCase().contains(charSequence.toString().toUpperCase()) ||
                                    copySearchAccountsList.get(i).getAvailBalance().toUpperCase().contains(charSequence
                                            .toString().toUpperCase())) {
                                Log.d("SearchAccountsActivity", "Entered char exists  :AccNo " + copySearchAccountsList.get(i).getAccNo().toUpperCase().contains(charSequence.toString().toUpperCase()));
                                Log.d("SearchAccountsActivity", "Entered char exists  :AccName " + copySearchAccountsList.get(i).getAccName().toUpperCase().contains(charSequence.toString().toUpperCase()));
                                Log.d("SearchAccountsActivity", "Entered char exists  :AvailBal " + copySearchAccountsList.get(i).getAvailBalance().toUpperCase().contains(charSequence.toString().toUpperCase()));
                                filterList.add(copySearchAccountsList.get(i));
                            } else {
                                Log.d(TAG, "performFiltering: not matched");
                            }
                        }
                        Log.d("SearchAccountsActivity", "filterList.size()" + filterList.size());
                    }
                    filterResults.count = filterList.size();
                    filterResults.values = filterList;
                } else {
                    filterResults.count = copySearchAccountsList.size();
                    filterResults.values = copySearchAccountsList;
                }
                return filterResults;
            } // End of performFiltering

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.i(TAG, "Publishing results : " + filterResults.count + (searchAccountList != null));
                if (searchAccountList != null) {
                    Log.i(TAG, "Size of list is: " + searchAccountList.size());
                }
                // The cast holds because both branches of performFiltering return an ArrayList:
                // either the new filtered list or the one built in onCreate.
                searchAccountList = (ArrayList<AccountsReorderData>) filterResults.values;
                Log.i(TAG, "Publishing results : searchAccList " + searchAccountList.size());
                // With no matches the list is hidden and the adapter is not updated in this
                // branch. The next non-empty result replaces its rows.
                if (searchAccountList.size() == 0) {
                    recyclerViewSearchAccounts.setVisibility(View.GONE);
                    noMatchesFoundTextview.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewSearchAccounts.setVisibility(View.VISIBLE);
                    noMatchesFoundTextview.setVisibility(View.GONE);
                    // The RecyclerView redraws its rows only after notifyDataSetChanged, so both
                    // calls are needed in this order.
                    accountsAdapter.setAccList(searchAccountList);
                    accountsAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Hides the button and clears the field. setText(null) fires the text watcher, which filters
     * on an empty string and so restores the full list. The View parameter matches the signature
     * Android requires for onClick handlers named in layout XML.
     */
    public void cancelButton(View view) {
        cancelButton.setVisibility(View.GONE);
        editTextSearchAccounts.setText(null);
    }
}
