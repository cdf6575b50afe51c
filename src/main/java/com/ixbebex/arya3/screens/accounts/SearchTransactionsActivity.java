/*
 * Lets the user search the account transactions held in StaticAccountTransactionsList and shows
 * the matching rows in a RecyclerView. onCreate copies the shared list, binds it to an
 * AccountTransactionsAdapter and attaches a text watcher. On each edit the watcher trims a
 * trailing ".00" or ".0" and hands the text to a fresh Filter from getFilter. That filter always
 * matches against copySearchTransactionsList, the full list, and its publishResults either swaps
 * the matches into the adapter or shows the empty message. The cancel button appears while typing
 * and clears the query, and a tap outside the search field drops focus and hides the keyboard.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTransactionData;
import com.ixbebex.arya3.utils.StaticAccountTransactionsList;

import java.util.ArrayList;
import java.util.List;

public class SearchTransactionsActivity extends AppCompatActivity implements Filterable {
    private ImageButton imgActionBarBack;
    private EditText editTextSearchTransactions;
    private RecyclerView recyclerViewSearchTransactions;
    private Button cancelButtonSearchTransactions;
    private TextView noTransactionsFoundSearchTransactions;
    /**
     * After onCreate, both copy fields and searchTransactionsList point to one full list, which
     * the filter uses as its source. This class only rebinds searchTransactionsList to new result
     * lists afterwards and never edits it in place, so that source stays whole between searches.
     */
    private List<AccountTransactionData> searchTransactionsList, copySearchTransactionsList = new ArrayList<>(), copySearchTransactionsListNew = new ArrayList<>();
    /**
     * searchString holds the last published query, and publishResults uses it to choose what is
     * visible.
     */
    String searchString = "", date = "", balance = "";
    private static final String TAG = "SearchTransactionsActivity";
    private AccountTransactionsAdapter accountTransactionsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_transactions);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        // The back button and the title live in the custom action bar view, so they are looked up
        // in that view and not through the activity's findViewById.
        View viewActionBar = getSupportActionBar().getCustomView();
        imgActionBarBack = (ImageButton) viewActionBar.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textViewBarTitle = (TextView) viewActionBar.findViewById(R.id.txtTitle);
        textViewBarTitle.setText("SEARCH TRANSACTIONS");
        cancelButtonSearchTransactions = (Button) findViewById(R.id.cancelButtonSearchTransactionsActivity);
        editTextSearchTransactions = (EditText) findViewById(R.id.editTextSearchTransactionsActivity);
        recyclerViewSearchTransactions = (RecyclerView) findViewById(R.id.recyclerViewTransactionHistorySearchTransactions);
        noTransactionsFoundSearchTransactions = (TextView) findViewById(R.id.textViewNoTransactionsFoundSearchTransactionsActivity);
        editTextSearchTransactions.requestFocus();

        editTextSearchTransactions.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including clearing the field, makes the cancel button visible before
                // the text changes.
                cancelButtonSearchTransactions.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Zero cents at the end are dropped before filtering: "25.00" and "25.0" both
                // become "25", while "25.50" is passed as typed. Because matching is by substring,
                // "25" then hits amounts such as "25.00" and also "125.75".
                String parsedString= String.valueOf(s);
                if (parsedString.toString().endsWith(".00")){
                    parsedString = parsedString.substring(0, parsedString.length() - 3);
                    getFilter().filter(parsedString);
                }else
                    if (parsedString.toString().endsWith(".0")){
                        parsedString = parsedString.substring(0, parsedString.length() - 2);
                        getFilter().filter(parsedString);
                    }else
                        getFilter().filter(parsedString);
            }
        });
        // Elements are added one by one into a new list, so the static list object itself is not
        // handed to the adapter, although the element objects are shared.
        searchTransactionsList = new ArrayList<>();
        for (int i = 0; i < StaticAccountTransactionsList.accountTransactionData.size(); i++) {
            searchTransactionsList.add(StaticAccountTransactionsList.accountTransactionData.get(i));
            Log.d("search", "search:===> " + searchTransactionsList.get(i).getTransactionCreditBalance());
        }
        // This is a chained assignment, so all three names refer to the same list instance and no
        // copy is made.
        copySearchTransactionsListNew = copySearchTransactionsList = searchTransactionsList;
        accountTransactionsAdapter = new AccountTransactionsAdapter(SearchTransactionsActivity.this, searchTransactionsList, "", "");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SearchTransactionsActivity.this);
        recyclerViewSearchTransactions.setLayoutManager(mLayoutManager);
        recyclerViewSearchTransactions.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSearchTransactions.setAdapter(accountTransactionsAdapter);
        recyclerViewSearchTransactions.setNestedScrollingEnabled(false);
        recyclerViewSearchTransactions.setHasFixedSize(false);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, so each keystroke gets its own instance. Android's
        // Filter runs performFiltering on a worker thread and then publishResults on the UI
        // thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                //If there's nothing to filter on, return the original data for your list
                if (TextUtils.isEmpty(constraint)) {
                    Log.i(TAG, "No character entered");
                    Log.i(TAG, "copySearchTransactionsList.size(): " + copySearchTransactionsList.size());
                    results.count = copySearchTransactionsList.size();
                    Log.i(TAG, "results.count" + results.count);
                    results.values = copySearchTransactionsList;
                } else {
                    Log.i(TAG, "Checking with entered value " + constraint);
                    // Matches are gathered into a new list in source order. The source is only
                    // read, and each row is visited once, so a row appears at most once in the
                    // result.
                    List<AccountTransactionData> removedDuplicatesNewList = new ArrayList<>();
                    if (copySearchTransactionsList != null) {
                        for (int i = 0; i < copySearchTransactionsList.size(); i++) {
                            Log.i(TAG, "Size of transaction history " + copySearchTransactionsList.size());
                            // item type 1 is a transaction row; other rows are date headers
                            if (copySearchTransactionsList.get(i).getItemType() == 1) {
                                // Every comparison upper-cases both sides, which makes each test a
                                // case-insensitive substring match. Because the type itself is one
                                // of the searched fields, a query such as "deb" keeps every DEBIT
                                // row. A type-1 row whose type is neither DEBIT nor CREDIT never
                                // matches.
                                if (copySearchTransactionsList.get(i).getTransactionType().equalsIgnoreCase("DEBIT")) {
                                    if (copySearchTransactionsList.get(i).getTransactionDebitTitle().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionDebitAmount().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionDebitDescription().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionType().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getCheckNumber().toUpperCase().contains(constraint.toString().toUpperCase())) {
                                        removedDuplicatesNewList.add(copySearchTransactionsList.get(i));
                                    } else
                                        Log.i(TAG, "Not matched");
                                } else if (copySearchTransactionsList.get(i).getTransactionType().equalsIgnoreCase("CREDIT")) {
                                    // Credit rows are tested the same way, but against the credit
                                    // title, amount and description in place of the debit fields.
                                    if (copySearchTransactionsList.get(i).getTransactionCreditTitle().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionCreditAmount().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionCreditDescription().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getTransactionType().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                            copySearchTransactionsList.get(i).getCheckNumber().toUpperCase().contains(constraint.toString().toUpperCase())) {
                                        removedDuplicatesNewList.add(copySearchTransactionsList.get(i));
                                    } else
                                        Log.i(TAG, "Not matched");
                                }
                            } else {
                                // Rows that are not type 1 match only on their date text. A header
                                // is therefore kept only when the query appears in its date, so a
                                // matching transaction can show without its header, and a header
                                // can show without its rows.
                                if (copySearchTransactionsList.get(i).getDate().toUpperCase().contains(constraint.toString().toUpperCase()))
                                    removedDuplicatesNewList.add(copySearchTransactionsList.get(i));
                                else
                                    Log.i(TAG, "Not matched");
                            }
                        }
                    }
                    results.count = removedDuplicatesNewList.size();
                    results.values = removedDuplicatesNewList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.i(TAG, "Publishing results : " + results.count + "/" + constraint);
                searchString = constraint.toString();
                Log.d("char", "char_seq:===> " + searchString);
                // The list starts empty and takes results.values only when the count is positive,
                // so zero matches leave an empty list and never a null one.
                searchTransactionsList = new ArrayList<>();
                Log.i(TAG, "Serach transactions list is not null? " + (searchTransactionsList != null));
                if (results.count > 0) {
                    searchTransactionsList = (ArrayList<AccountTransactionData>) results.values;
                }
                Log.i(TAG, "Serach transactions list is not null? after " + (searchTransactionsList != null));
                Log.i(TAG, "Publishing results : SearchTransList size" + searchTransactionsList.size());
                // With no matches, the list is hidden and the no-transactions message is shown.
                // The adapter is not updated here, so it keeps its previous rows.
                if (searchTransactionsList.size() < 1) {
                    recyclerViewSearchTransactions.setVisibility(View.GONE);
                    Log.i(TAG, "noMatchesFoundTextview != null: " + (noTransactionsFoundSearchTransactions != null));
                    noTransactionsFoundSearchTransactions.setVisibility(View.VISIBLE);
                } else {
                    // A query containing "/" keeps the list hidden and the message shown even when
                    // rows matched, although the adapter still receives those rows.
                    if (searchString.contains("/")) {
                        recyclerViewSearchTransactions.setVisibility(View.GONE);
                        noTransactionsFoundSearchTransactions.setVisibility(View.VISIBLE);
                        accountTransactionsAdapter.setTransactionsAccList(searchTransactionsList);
                        accountTransactionsAdapter.notifyDataSetChanged();
                    } else {
                        recyclerViewSearchTransactions.setVisibility(View.VISIBLE);
                        noTransactionsFoundSearchTransactions.setVisibility(View.GONE);
                        accountTransactionsAdapter.setTransactionsAccList(searchTransactionsList);
                        accountTransactionsAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        return filter;
    }


    /**
     * Clearing the field fires the text watcher. Its empty query makes performFiltering return the
     * full source list, so every row comes back.
     */
    public void cancelButtonSearchTransactions(View view) {
        cancelButtonSearchTransactions.setVisibility(View.GONE);
        editTextSearchTransactions.setText(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined. A press outside the focused EditText's visible
        // rectangle, compared using the raw touch coordinates, clears focus, hides the soft
        // keyboard and hides the cancel button.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    Log.i("LoginActivity", "(error!=null) : 1234546789");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    cancelButtonSearchTransactions.setVisibility(View.GONE);
                }
            }
        }
        // The event is always passed on to super, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }
}
