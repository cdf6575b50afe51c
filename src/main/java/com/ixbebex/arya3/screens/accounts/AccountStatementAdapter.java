/*
 * Shows year headers and monthly statement rows, and on a tap fetches that month's statement file
 * details from the server and opens the resulting link as a PDF. An element of type 0 becomes a
 * header showing its year, and type 1 becomes a row showing its month. Tapping a row's download
 * text stores its position and date in fields, then downloadMonthlyPdf either requests permissions
 * or posts an encoded request. The reply is re-encoded into a link under BASE_URL and handed to an
 * ACTION_VIEW intent.
 */
package com.ixbebex.arya3.screens.accounts;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.AccountTransactionsStatementData;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.serverobjects.statementfilereponse.StatementFileResponse;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform delivers permission results to the Activity passed as context, so
 * onRequestPermissionsResult here runs only when that Activity passes the result on.
 */
class AccountStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private List<AccountTransactionsStatementData> statementList;

    private final Context context;

    private static final String TAG = "AccountStatementAdapter";

    /**
     * Date string of the last tapped row, kept so the retry after the permission prompt downloads
     * the same month.
     */
    private String dateOfMonth = null;
    /**
     * Index of the last tapped row; downloadMonthlyPdf reads the tag, statement id and URL from
     * statementList at this index.
     */
    private int adapterPosition = 0;

    public AccountStatementAdapter(Context context, List<AccountTransactionsStatementData> statementList) {
        this.context = context;
        this.statementList = statementList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is the statement row and 1 the header, the reverse of the data type numbers,
        // because getItemViewType swaps them.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_statements, parent, false);

            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_history_date, parent, false);

            return new StatementHeaderView(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast relies on getItemViewType having picked the matching layout; an element
        // whose type is neither 0 nor 1 gets a statement row with no text set.
        AccountTransactionsStatementData statementData = statementList.get(position);
        if (statementData.getType() == 0) {
            StatementHeaderView statementHeaderView = (StatementHeaderView) holder;
            statementHeaderView.dateTextview.setText(statementData.getYear());
            statementHeaderView.dateTextview.setTextSize(context.getResources().getDimension(R.dimen.textSizeXSmall));
            statementHeaderView.layoutDateOfTrans.setBackgroundColor(context.getResources().getColor(R.color.ashgrey));
        } else if (statementData.getType() == 1) {
            ((MyViewHolder) holder).txtStatementMonth.setText(statementData.getMonth());
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Data type 0 returns 1; every other value returns 0, so types 1, 2 or -1 all get the
        // statement row layout.
        if (statementList.get(position).getType() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        Log.d("Account Statement", "<>" + statementList.size());
        return statementList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_downloadStatement;

        final TextView txtStatementMonth;

        public MyViewHolder(View view) {
            super(view);

            txt_downloadStatement = view.findViewById(R.id.txt_downloadStatement);
            txtStatementMonth = view.findViewById(R.id.txtStatementMonth);

            // The listener is set once per holder and looks up the element by the holder's adapter
            // position at click time, so a recycled holder acts on the row it currently shows.
            txt_downloadStatement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AccountTransactionsStatementData statementObj = statementList.get(getAdapterPosition());

                    adapterPosition = getAdapterPosition();

                    Log.d("AccStatementAdapter", "AccStatYear" + statementObj.getYear());
                    Log.d("AccStatementAdapter", "AccStatMonth" + statementObj.getMonth());
                    Log.d("AccStatementAdapter", "AccStatDate" + statementObj.getDateOfMonth());

                    // Only statement rows start a download; an exception from date parsing or
                    // request setup is caught and only printed.
                    if (statementObj.getType() == 1) {
                        dateOfMonth = statementObj.getDateOfMonth();
                        try {
                            downloadMonthlyPdf(dateOfMonth);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private class StatementHeaderView extends RecyclerView.ViewHolder {
        private final TextView dateTextview;
        public final LinearLayout layoutDateOfTrans;

        public StatementHeaderView(final View itemView) {
            super(itemView);
            dateTextview = itemView.findViewById(R.id.txtViewDateOfTransHistory);
            layoutDateOfTrans = itemView.findViewById(R.id.layoutDateOfTrans);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // Only request code 101, the one downloadMonthlyPdf uses, is handled, and only the
            // first result, WRITE_EXTERNAL_STORAGE, is checked; the retry re-runs
            // downloadMonthlyPdf's own check, which goes ahead if any of the four is granted and
            // otherwise prompts again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Permission Granted");
                Log.i(TAG, "onRequestPermissionsResult: " + dateOfMonth);
                try {
                    downloadMonthlyPdf(dateOfMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "Permission denied to read your external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Moves the date to day 1 of its month in the default time zone and formats it month first, so
     * any March date gives 03/01 followed by its year.
     */
    private String getFirstDay(Date date) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        Date firstDay = calendar.getTime();
        return new SimpleDateFormat("MM/dd/yyyy").format(firstDay);
    }

    /**
     * getActualMaximum gives the real length of that month, so a February date gives 02/29 in a
     * leap year and 02/28 otherwise, and a 30-day month gives day 30.
     */
    private String getLastDay(Date date) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        Date lastDay = calendar.getTime();
        return new SimpleDateFormat("MM/dd/yyyy").format(lastDay);
    }

    public String getDate(Date d) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyy/MM");
        return simpleDateFormat.format(d);
    }

    public int getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Needs dateOfMonth non-null with - or / as separator and adapterPosition set to the tapped
     * row; context must be an Activity whose intent carries an accNo extra.
     */
    private void downloadMonthlyPdf(String dateOfMonth) throws Exception {

        // Permission is requested only when all four checks fail; if any one is granted, for
        // instance READ_MEDIA_IMAGES while WRITE_EXTERNAL_STORAGE is denied, the download goes
        // ahead.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };

            // Asks for all four at once under code 101; nothing else happens in this call, so the
            // download then depends on that callback.
            ActivityCompat.requestPermissions((Activity) context, permissions, 101);
        } else {

            final ProgressDialog exportProgressDialog = new ProgressDialog(context);
            exportProgressDialog.setMessage(context.getResources().getString(R.string.loading_accountstatementadapter));
            exportProgressDialog.setCancelable(false);
            PreferenceManager.getDefaultSharedPreferences(context);
            exportProgressDialog.show();

            SimpleDateFormat dateFormat = null;

            // Picks the parser by separator: 04-15-yyyy style strings use MM-dd-yyyy and
            // 04/15/yyyy use MM/dd/yyyy; with neither, dateFormat stays null and the first parse
            // below throws, which the caller catches.
            if (dateOfMonth.contains("-")) {
                dateFormat = new SimpleDateFormat("MM-dd-yyyy");
            } else if (dateOfMonth.contains("/")) {
                dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            }
            Log.d("AccStatementAdapter", " dateOfMonth : " + dateOfMonth);
            // These log lines are the only use of the parsed date; the request sends dateOfMonth
            // as received.
            Log.d("AccStatementAdapter", " First Date : " + getFirstDay(dateFormat.parse(dateOfMonth)) + " Last Date : " + getLastDay(dateFormat.parse(dateOfMonth)));
            Log.d("AccStatementAdapter", " Start Date : " + getFirstDay(dateFormat.parse(dateOfMonth)) + " Last Date : " + getLastDay(dateFormat.parse(dateOfMonth)));

            String statementUrl = context.getResources().getString(R.string.Branding_URL) + "statements/statement/file";

            JSONObject jsonTransaction = new JSONObject();

            try {
                jsonTransaction = new JSONObject();

                // A JSONException from any put is swallowed, so the request is still sent with the
                // keys added before it.
                jsonTransaction.accumulate("userId", CommonUtil.USERID);
                // The account number comes from the hosting Activity's intent extras rather than
                // the row; with no extras getExtras returns null and this throws past the
                // JSONException catch.
                jsonTransaction.accumulate("accountNumber", ((Activity) context).getIntent().getExtras().getString("accNo"));
                jsonTransaction.accumulate("accountTagId", statementList.get(adapterPosition).getAccountTagId());
                jsonTransaction.accumulate("statementDate", dateOfMonth);
                jsonTransaction.accumulate("statementId", statementList.get(adapterPosition).getStatementId());

                jsonTransaction.accumulate("isEncrypted", true);
                jsonTransaction.accumulate("url", statementList.get(adapterPosition).getUrl());

            } catch (JSONException ignored) {
            }


            // The payload is encoded with CommonUtil.encryptionKey, and the key's SHA256 result
            // travels beside it as data2, with data3 taken from a string resource.
            String encodeString = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonTransaction);
            String shaPass = JwtSecurity.SHA256(CommonUtil.encryptionKey);

            JSONObject dataToSend2 = new JSONObject();
            try {
                dataToSend2.accumulate("data", encodeString);
                dataToSend2.accumulate("data2", shaPass);
                dataToSend2.accumulate("data3", context.getResources().getString(R.string.data3));

            } catch (JSONException ignored) {
            }


            VolleyUtils.requestPostJSON(statementUrl, dataToSend2, new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    exportProgressDialog.dismiss();

                    Log.d("AccStatementAdapter ", "  Error : " + message);
                    ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);

                    if (responseFailed != null) {
                        responseFailed.getStatus().equals("400");
                    }
                }

                @Override
                public void onResponse(Object response) {
                    exportProgressDialog.dismiss();


                    // The response is turned to a string and decoded through JwtSecurity before
                    // Gson parses it into StatementFileResponse.
                    String decodedString1 = JwtSecurity.decodeToJSON("", response.toString());

                    StatementFileResponse statementGSONObject = VolleyUtils.parseGsonResponse(decodedString1, StatementFileResponse.class);


                    JSONObject jsonObjectDownload = null;

                    try {
                        jsonObjectDownload = new JSONObject();

                        // The response path goes under the key date, with file name and extension
                        // beside it; a null parse result or responseData throws here, outside the
                        // JSONException catch.
                        jsonObjectDownload.accumulate("userId", CommonUtil.USERID);
                        jsonObjectDownload.accumulate("date", statementGSONObject.getResponseData().getPath());
                        jsonObjectDownload.accumulate("fileName", statementGSONObject.getResponseData().getFileName());
                        jsonObjectDownload.accumulate("fileExt", statementGSONObject.getResponseData().getFileExt());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The file reference is encoded with the same key and placed as a path segment
                    // after BASE_URL plus file/, giving the link opened below.
                    String encoded_msg_for_downloadStatement = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, jsonObjectDownload);

                    String Download_Statement = context.getResources().getString(R.string.BASE_URL) + "file/" + encoded_msg_for_downloadStatement;


                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(Download_Statement), "application/pdf");
                    // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the
                    // user leaves it, and the PDF type steers which app is chosen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    context.startActivity(intent);

                }
            });


        }
    }
}
