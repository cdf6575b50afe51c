/*
 * Lets the user search the saved transfer recipients in StaticAccountRecipientsList by beneficiary
 * name. onCreate sets up a custom action bar with a back button and title, copies every recipient
 * into searchAccountRecipientsList and points copySearchAccountRecipientsList at the same list.
 * Each keystroke runs a Filter from getFilter that matches names case-insensitively in the
 * background. publishResults then stores the matches in searchAccountRecipientsList and switches
 * between the RecyclerView and a no-recipients message. Because the field is replaced rather than
 * edited, copySearchAccountRecipientsList stays complete for later searches.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTransferRecipientsData;
import com.ixbebex.arya3.utils.StaticAccountRecipientsList;

import java.util.ArrayList;
import java.util.List;

public class SearchAccountsRecipientsActivity extends AppCompatActivity implements Filterable {
    private static final String TAG = SearchAccountsRecipientsActivity.class.getSimpleName();
    private EditText editTextSearchAccountRecipients;
    private Button cancelButtonSearchAccountRecipients;
    private RecyclerView recyclerViewSearchAccountRecipients;
    private TextView noAccountsFoundSearchAccountRecipients;
    /**
     * Recipients from the latest published result. It is reset to a new empty list at the start of
     * each publish.
     */
    private List<AccountTransferRecipientsData> searchAccountRecipientsList;
    /**
     * Unfiltered recipients that every query matches against. After onCreate it refers to the list
     * built there.
     */
    private List<AccountTransferRecipientsData> copySearchAccountRecipientsList = new ArrayList<>();
    private ImageButton imgActionBarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_accounts_recipients);
        // The theme must supply an action bar here. Otherwise getSupportActionBar returns null and
        // onCreate throws.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Only the custom view is displayed, so the back button and title come from
        // custom_action_bar_layout rather than the standard title.
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        // The back button and title are looked up in the action bar's custom view, not the
        // activity layout, because that is where they live.
        View view = getSupportActionBar().getCustomView();
        imgActionBarBack = (ImageButton) view.findViewById(R.id.imgActionBarBack);
        imgActionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText("SEARCH RECIPIENTS");
        cancelButtonSearchAccountRecipients = (Button) findViewById(R.id.cancelButtonSearchAccountRecipients);
        editTextSearchAccountRecipients = (EditText) findViewById(R.id.editTextSearchAccountsRecipients);
        recyclerViewSearchAccountRecipients = (RecyclerView) findViewById(R.id.recyclerviewSearchAccountsRecipients);
        noAccountsFoundSearchAccountRecipients = (TextView) findViewById(R.id.textViewNoAccountsFound);
        editTextSearchAccountRecipients.requestFocus();
        editTextSearchAccountRecipients.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cancelButtonSearchAccountRecipients.setVisibility(View.VISIBLE);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs from onTextChanged on the raw text, with no rewriting, so every
                // keystroke and every deletion refilters.
                getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        searchAccountRecipientsList = new ArrayList<>();
        Log.i(TAG, "StaticAccountRecipientsList.accountTransferRecipientsData.size(): " + StaticAccountRecipientsList.accountTransferRecipientsData.size());
        // Every recipient is copied with no exclusion. The log reads index i of the new list,
        // which is the item just added because both lists grow together.
        for (int i = 0; i < StaticAccountRecipientsList.accountTransferRecipientsData.size(); i++) {
            Log.i(TAG, "StaticAccountRecipientsList.accountTransferRecipientsData.get(i): " + StaticAccountRecipientsList.accountTransferRecipientsData.get(i));
            searchAccountRecipientsList.add(StaticAccountRecipientsList.accountTransferRecipientsData.get(i));
            Log.i(TAG, "searchTransactionsList.size() after adding : " + searchAccountRecipientsList.size() + " " + searchAccountRecipientsList.get(i).getBeneficiaryName());
        }
        // The copy shares the list object. It stays complete because publishResults assigns new
        // lists to searchAccountRecipientsList instead of changing this one.
        copySearchAccountRecipientsList = searchAccountRecipientsList;
        Log.i(TAG, "searchAccountRecipientsList.size(): " + searchAccountRecipientsList.size());
        Log.i(TAG, "copySearchAccountRecipientsList.size(): " + copySearchAccountRecipientsList.size());
        // Nested scrolling is turned off so the list does not hand its scrolling to a scrolling
        // parent. setHasFixedSize(false) lets its size follow the content.
        recyclerViewSearchAccountRecipients.setNestedScrollingEnabled(false);
        recyclerViewSearchAccountRecipients.setHasFixedSize(false);
    }


    /**
     * Hides the button and empties the field. setText(null) fires onTextChanged, which filters on
     * empty text and restores the full recipient list.
     */
    public void btnCancelSearchAccountRecipients(View view) {
        cancelButtonSearchAccountRecipients.setVisibility(View.GONE);
        editTextSearchAccountRecipients.setText(null);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the whole list unchanged.
                if (!TextUtils.isEmpty(charSequence)) {
                    Log.i(TAG, "Checking with entered value " + charSequence);
                    ArrayList<AccountTransferRecipientsData> filterList = new ArrayList<>();
                    if (copySearchAccountRecipientsList != null) {
                        for (int i = 0; i < copySearchAccountRecipientsList.size(); i++) {
                            Log.i(TAG, "Size of RecipientsList: " + copySearchAccountRecipientsList.size());
                            // Case-insensitive substring match on the beneficiary name only. For
                            // example, the query an matches both Anna and Dan.
                            if (copySearchAccountRecipientsList.get(i).getBeneficiaryName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                                filterList.add(copySearchAccountRecipientsList.get(i));
                            } else {
                                Log.i(TAG, "Not matched");
                            }
                        }
                    }
                    filterResults.count = filterList.size();
                    filterResults.values = filterList;
                } else {
                    Log.i(TAG, "No character entered");
                    Log.i(TAG, "copySearchAccountRecipientsList.size(): " + copySearchAccountRecipientsList.size());
                    filterResults.count = copySearchAccountRecipientsList.size();
                    Log.i(TAG, "results.count" + filterResults.count);
                    filterResults.values = copySearchAccountRecipientsList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.i(TAG, "Publishing results : " + filterResults.count);
                // Starts from an empty list, so a zero count leaves an empty list rather than the
                // previous matches.
                searchAccountRecipientsList = new ArrayList<>();
                Log.i(TAG, "searchAccountRecipients list is not null? " + (searchAccountRecipientsList != null));
                // values is used only when count is positive. Both lists produced by
                // performFiltering are ArrayList, so the cast holds.
                if (filterResults.count > 0) {
                    searchAccountRecipientsList = (ArrayList<AccountTransferRecipientsData>) filterResults.values;
                }
                Log.i(TAG, "searchAccountRecipients list is not null? after " + (searchAccountRecipientsList != null));
                Log.i(TAG, "Publishing results : searchAccountRecipientsList size" + searchAccountRecipientsList.size());
                // Zero matches shows the message. The RecyclerView's visibility is left as it was
                // in this branch.
                if (searchAccountRecipientsList.size() < 1) {
                    Log.i(TAG, "noAccountsFoundSearchAccountRecipients != null: " + (noAccountsFoundSearchAccountRecipients != null));
                    noAccountsFoundSearchAccountRecipients.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewSearchAccountRecipients.setVisibility(View.VISIBLE);
                    noAccountsFoundSearchAccountRecipients.setVisibility(View.GONE);
                }
            }
        };
    }


    // Hides the keyboard and the cancel button when touching outside the focused field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. A tap outside the focused field's visible
        // rectangle clears focus, hides the soft keyboard and hides the cancel button.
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
                    cancelButtonSearchAccountRecipients.setVisibility(View.GONE);
                }
            }
        }
        // The event is always passed on, so the tapped view still handles it normally.
        return super.dispatchTouchEvent(ev);
    }
}
