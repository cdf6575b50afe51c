/*
 * Shows the downloadable statements of the account named by the host activity's "accNo" intent
 * extra. The fetch starts each time the page becomes visible while the fragment is resumed. The
 * request JSON is encoded with JwtSecurity under CommonUtil.encryptionKey and posted through
 * VolleyUtils, and the reply is decoded and parsed with Gson into
 * AccountStatementListResponseData. A status of 200 flattens the years and their statements into
 * one list for AccountStatementAdapter. An error or an empty result shows a "no statements" text,
 * and status 400 shows an alert that finishes the host. A blocking progress dialog covers each
 * request and is dismissed in both callbacks.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTransactionsStatementData;
import com.ixbebex.arya3.screens.enums.AlertType;
import com.ixbebex.arya3.serverobjects.accountstatementlistresponsedata.AccountStatementListResponseData;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountTransactionsStatementsFragment extends Fragment implements FragmentLifeCycle {

    private static final String TAG = "AcntTransStatementsFrag";
    private LinearLayout linearLayoutDownloadStatements;
    /**
     * This list is created only by a status 200 reply, so after any other reply it still holds the
     * rows from an earlier successful request.
     */
    private List<AccountTransactionsStatementData> accountTransactionsStatementList;
    private RecyclerView downloadStatementsRecyclerView;
    private TextView textViewNoStatementsFound;
    /**
     * Must be an Activity, because onPauseFragment and the status 400 handler cast it to one.
     */
    private Context mcontext;

    RecyclerView yearsRecyclerView;
    private AccountStatementAdapter accountStatementAdapter;
    /**
     * Static, so the last parsed reply is shared by all instances and outlives this fragment.
     */
    private static AccountStatementListResponseData accountStatementListResponseData;

    public AccountTransactionsStatementsFragment(Context mcontext) {
        this.mcontext = mcontext;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_transactions_statements_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        downloadStatementsRecyclerView = (RecyclerView) view.findViewById(R.id.downloadStatementsRecyclerView);
        linearLayoutDownloadStatements = (LinearLayout) view.findViewById(R.id.linearLayoutDownloadStatements);
        textViewNoStatementsFound = view.findViewById(R.id.textViewNoStatementsFound);
        // The empty-state text starts hidden and is shown only by a request callback.
        textViewNoStatementsFound.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold, so a visibility hint that arrives before the fragment resumes
        // triggers no fetch here. Being resumed also means onCreateView has run, so the views from
        // initViews exist.
        if (isVisibleToUser && isResumed()) {
            textViewNoStatementsFound.setVisibility(View.GONE);
            getAccountStatementList();
        }
    }


    private void getAccountStatementList() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading Please wait.....");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so the screen stays blocked until one of the callbacks
        // dismisses it.
        progressDialog.show();
        String url = getResources().getString(R.string.BASE_URL) + "v3/statement/download";
        String accountNumber = null;
        // Without the extra, accountNumber stays null and the request goes out without a usable
        // account number.
        if (getActivity().getIntent().hasExtra("accNo")) {
            accountNumber = getActivity().getIntent().getExtras().getString("accNo");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("isEncrypted", true);
            jsonObject.accumulate("accountNumber", accountNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // data carries the encoded request, and data2 carries the SHA256 result of the same key.
        // data3 is a fixed string resource.
        String data = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObject);
        String data2 = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.accumulate("data", data);
            jsonRequest.accumulate("data2", data2);
            jsonRequest.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "eStatements Request JSON" + jsonRequest);
        VolleyUtils.requestPostJSON(url, jsonRequest, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("AcntTransStatementsFrag", " eStatements Error : " + message);
                linearLayoutDownloadStatements.setVisibility(View.GONE);
                textViewNoStatementsFound.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Object response) {
                Log.d("AcntTransStatementsFrag", " eStatements Response : " + response.toString());
                String decrypted_data = JwtSecurity.decodeToJSON("", response.toString());
                accountStatementListResponseData = VolleyUtils.parseGsonResponse(decrypted_data,
                        AccountStatementListResponseData.class);
                AccountTransactionsStatementData accountTransactionsStatementData;
                int statementListLength;
                // A null result means decoding or parsing produced nothing, and then neither the
                // list nor the adapter is rebuilt.
                if (accountStatementListResponseData != null && accountStatementListResponseData.getStatus() == 200) {
                    accountTransactionsStatementList = new ArrayList<>();
                    // Flatten into a list of year headers (type 0) each followed by its statements (type 1)
                    for (int i = 0; i < accountStatementListResponseData.getResponseData().length; i++) {
                        accountTransactionsStatementData = new AccountTransactionsStatementData();
                        accountTransactionsStatementData.setType(0);
                        accountTransactionsStatementData.setYear(accountStatementListResponseData.getResponseData()[i].getYear());
                        Log.d("AccTransStatAdapter", "Statement Year : " + accountStatementListResponseData.getResponseData()[i].getYear());
                        accountTransactionsStatementList.add(accountTransactionsStatementData);
                        // Each year contributes one header row plus one row per statement. For
                        // example, two years with 3 and 2 statements give 2 + 3 + 2 = 7 rows.
                        statementListLength = accountStatementListResponseData.getResponseData()[i].getStatementList().length;
                        for (int j = 0; j < statementListLength; j++) {
                            Log.d("AccTransStatAdapter", "Statement list size : " + accountStatementListResponseData.getResponseData()[i].getStatementList().length);
                            accountTransactionsStatementData = new AccountTransactionsStatementData();
                            accountTransactionsStatementData.setType(1);
                            Log.d("AccTransStatAdapter", "Statement Month : "
                                    + accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getMonth());
                            accountTransactionsStatementData.setMonth(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getMonth());
                            // The day value comes from the statement's nested date object.
                            accountTransactionsStatementData.setDateOfMonth(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getDate().getDate());
                            accountTransactionsStatementData.setAccountNumber(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getAccountNumber());
                            accountTransactionsStatementData.setAccountTagId(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getAccountTagId());
                            accountTransactionsStatementData.setStatementId(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getStatementId());
                            accountTransactionsStatementData.setUrl(accountStatementListResponseData.getResponseData()[i].getStatementList()[j].getUrl());
                            accountTransactionsStatementList.add(accountTransactionsStatementData);
                        }
                    }
                    // A fresh adapter and layout manager are installed on every successful reply,
                    // replacing any from earlier requests.
                    accountStatementAdapter = new AccountStatementAdapter(mcontext, accountTransactionsStatementList);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    downloadStatementsRecyclerView.setLayoutManager(mLayoutManager);
                    downloadStatementsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    downloadStatementsRecyclerView.setAdapter(accountStatementAdapter);
                    // Nested scrolling is turned off so the list scrolls with its enclosing
                    // container rather than on its own.
                    downloadStatementsRecyclerView.setNestedScrollingEnabled(false);
                    accountStatementAdapter.notifyDataSetChanged();
                }
                // This checks the field rather than the reply. For example, a status 400 reply
                // after an earlier success keeps the old rows visible before the alert below
                // appears.
                if (accountTransactionsStatementList != null && accountTransactionsStatementList.size() != 0) {
                    linearLayoutDownloadStatements.setVisibility(View.VISIBLE);
                    textViewNoStatementsFound.setVisibility(View.GONE);
                } else if (accountTransactionsStatementList == null || accountTransactionsStatementList.size() == 0) {
                    linearLayoutDownloadStatements.setVisibility(View.GONE);
                    textViewNoStatementsFound.setVisibility(View.VISIBLE);
                }
                if (accountStatementListResponseData != null && accountStatementListResponseData.getStatus() == 400) {
                    // Dismissing the alert finishes the host activity through mcontext.
                    CommonUtil.showCustomAlert(getContext(), "Statements not available", AlertType.ERROR, () -> {
                        ((Activity) mcontext).finish();
                    });
                }
                // The dialog is dismissed last, after all visibility changes, on every path
                // through this callback.
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onPauseFragment() {
        // Removes the "fromFiltersActivity" flag from the host intent, if present, and then calls
        // clear on the bundle returned by getExtras.
        if (((Activity) mcontext).getIntent().hasExtra("fromFiltersActivity")) {
            Log.i(TAG, "onPauseFragment: Clearing Extras from Intent");
            ((Activity) mcontext).getIntent().removeExtra("fromFiltersActivity");
            ((Activity) mcontext).getIntent().getExtras().clear();
        }
    }

    /**
     * Nothing runs here, because fetching is driven by setUserVisibleHint.
     */
    @Override
    public void onResumeFragment() {

    }
}
