/*
 * Screen that lets a user pick a spreadsheet of issued-check records, preview its rows, validate
 * them and post them to the server as one encoded batch. A document chosen with the browse button
 * comes back in onActivityResult and is read on a background thread by ExcelUtil.readExcelNew. The
 * rows are copied into readExcelList on the UI thread, where updateUI drops the first row and
 * binds the rest to the RecyclerView. submitIssueList checks every row column by column and sums
 * the amounts, then callAlertMsg asks for confirmation and callPositivePayIssueListAPI maps each
 * row to JSON and sends it. readExcelList is the state shared by preview, validation, export and
 * upload; it is emptied after a successful upload or after a validation error. The import button
 * instead checks storage permissions and opens a bundled template workbook in an external viewer.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.positivePay.adapters.FileImportAdapter;
import com.ixbebex.arya3.screens.positivePay.serverObjects.fileimportResponse.IssueListResponse;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.ExcelUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssuedFileImportActivity extends AppCompatActivity {
    Spinner issued_file_import_acnt_number_spinner;
    EditText issued_file_import_editText, issued_file_import_search_edtxt, accountNumber;
    TextInputLayout issued_file_import_editTextWrapper;
    RecyclerView issued_file_import_rcw;
    Button issued_file_import_browse_btn, issued_file_import_import_btn;
    FileImportAdapter fileImportAdapter;
    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    ImageView logout_btn;
    private Context mContext;
    /**
     * Sum of the column-3 amounts, rebuilt by submitIssueList and shown in the confirmation
     * dialog; onActivityResult resets it to zero on every result.
     */
    double totalAmount = 0.0;
    /**
     * Set by the first back press in backclickevent and cleared by a delayed runnable 3000 ms
     * later, so only a second press inside that window opens the exit dialog.
     */
    boolean doubleBackToExitPressedOnce=false;
    public static final String TAG = "IssuedFileImportActivity";
    /**
     * Request codes that onActivityResult uses to tell a picked spreadsheet to import from a
     * picked export destination.
     */
    private int FILE_SELECTOR_CODE = 10000;
    private int DIR_SELECTOR_CODE = 20000;
    /**
     * Parsed spreadsheet rows, each a map from zero-based column index to cell value. The same
     * list object is handed to the adapter, validated, exported and serialized, so clearing it
     * also empties the preview once the adapter is notified.
     */
    private List<Map<Long, Object>> readExcelList = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Spinner items, built in init from the key set of Constants.account_number, so their order
     * follows that map's key iteration order.
     */
    private ArrayList accountNumber_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issued_file_import_activity);
        mContext = this;
        // init looks views up with findViewById, so it has to run after setContentView has
        // inflated the layout.
        init();
    }

    public void init() {
        imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);
        logout_btn = findViewById(R.id.logout_btn);
        issued_file_import_acnt_number_spinner = findViewById(R.id.issued_file_import_acnt_number_spinner);
        issued_file_import_editTextWrapper = findViewById(R.id.issued_file_import_editTextWrapper);
        issued_file_import_editText = findViewById(R.id.issued_file_import_editText);
        issued_file_import_search_edtxt = findViewById(R.id.issued_file_import_search_edtxt);
        issued_file_import_browse_btn = findViewById(R.id.issued_file_import_browse_btn);
        issued_file_import_import_btn = findViewById(R.id.issued_file_import_import_btn);
        accountNumber=findViewById(R.id.accountNumber);
        try {
            textViewBarTitle.setText("Issue File Import");
        } catch (Exception e) {
        }

        issued_file_import_rcw = (RecyclerView) findViewById(R.id.issued_file_import_rcw);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        issued_file_import_rcw.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        issued_file_import_rcw.setLayoutManager(layoutManager);
        issued_file_import_rcw.setItemAnimator(new DefaultItemAnimator());


        // Must be filled before callAccountNumber runs, because the spinner adapter wraps this
        // list.
        accountNumber_list = new ArrayList<>(Constants.account_number.keySet());

        // Any exception from the permission and template flow is only printed, so the click fails
        // silently.
        issued_file_import_import_btn.setOnClickListener(v -> {
            try {
                importFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        issued_file_import_browse_btn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            startActivityForResult(intent, FILE_SELECTOR_CODE);
        });
        callAccountNumber();
        imgBtnBackAddRecipients.setOnClickListener(v -> finish());

        issued_file_import_acnt_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped; any other selection only reads the item text into a local
                // variable.
                if (position != 0) {
                    String accNumber = issued_file_import_acnt_number_spinner.getSelectedItem().toString();

                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //on click of logout
        logout_btn.setOnClickListener(view -> DisplayAlertDialog("Do You Want To Exit?"));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset for every result, including cancelled picks, so a stale total is never carried
        // into a new import.
        totalAmount = 0.0;
        if (requestCode == FILE_SELECTOR_CODE && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();
            if (fileUri == null) {
                return;
            }
            Log.i(TAG, "onActivityResult: filePath：" + fileUri.getPath());
            String filePath = fileUri.getPath();
            // The display name is the last path segment: a path of
            // /document/primary:Download/issues.xls puts issues.xls into the file-name field,
            // which is later sent as fileName with each row.
            if (filePath.contains("/")) {
                String[] fileSplit = filePath.split("/");
                if (fileSplit != null && fileSplit.length > 0) {
                    String fileName = fileSplit[fileSplit.length - 1];
                    issued_file_import_editText.setText(fileName);
                }
            }
            // The full Uri is passed on, not only its path, so the reader can open content
            // supplied by a document provider.
            importExcelDeal(fileUri);
        } else if (requestCode == DIR_SELECTOR_CODE && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();
            if (fileUri == null) {
                return;
            }
            Log.i(TAG, "onActivityResult: filePath：" + fileUri.getPath());
            Toast.makeText(mContext, "Exporting...", Toast.LENGTH_SHORT).show();
            // Writes the current readExcelList, which no longer has its first row, to the location
            // the user picked.
            ExcelUtil.writeExcelNew(IssuedFileImportActivity.this, readExcelList, fileUri);
        }
    }

    /**
     * 读表格代码处理
     */
    private void importExcelDeal(final Uri filePath) {
        // The workbook is parsed off the main thread; every toast and every change to
        // readExcelList is posted back with runOnUiThread.
        Thread t = new Thread(() -> {
            Log.i(TAG, "doInBackground: Importing...");
            runOnUiThread(() -> {
                // This code runs on the main thread
                Toast.makeText(mContext, "Importing...", Toast.LENGTH_SHORT).show();
            });
            List<Map<Long, Object>> objectList = ExcelUtil.readExcelNew(mContext, filePath, filePath.getPath());
            Log.i(TAG, "onActivityResult:readExcelNew " + (objectList != null ? objectList.size() : ""));
            // A null or empty result from the reader is reported as an invalid file format, and
            // the previous preview is left as it was.
            if (objectList != null && objectList.size() > 0) {
                runOnUiThread(() -> {
                    // The shared list is replaced only on the main thread, where the adapter also
                    // reads it, so the RecyclerView never sees a half-filled list.
                    readExcelList.clear();
                    readExcelList.addAll(objectList);
                    updateUI();
                });

                for (int a = 0; a < objectList.size(); a++) {
                    Map<Long, Object> map = objectList.get(a);
                }
                Log.i(TAG, "run: successfully imported");
                // The threshold is more than one row because updateUI drops the first row. A file
                // with just one row gets no success toast, and updateUI shows "Please fill the
                // data" instead.
                if (objectList.size() > 1) {
                    runOnUiThread(() ->{
                        // This code runs on the main thread
                        Toast.makeText(mContext, "successfully imported", Toast.LENGTH_SHORT).show();
                    });
                }
            } else {
                runOnUiThread(() ->{
                    // This code runs on the main thread
                    Toast.makeText(mContext, "File format is not valid", Toast.LENGTH_SHORT).show();
                });
            }
        });
        t.start();
    }

    /**
     * Runs on the main thread, strips the first row and shows the remaining rows. It is called
     * once per import, right after readExcelList has been refilled.
     */
    private void updateUI() {
        //refreshing recycler view
        runOnUiThread(() -> {
            // This code runs on the main thread
            if (readExcelList != null && readExcelList.size() > 0) {
                // This changes the shared list itself, so running updateUI twice on the same data
                // would also drop the first data row. The removed row is never validated, exported
                // or uploaded.
                readExcelList.remove(0);
                if (readExcelList.size() > 0) {
                    // A new adapter is built over the same list object, so the later clear() and
                    // notifyDataSetChanged calls in showMessage and the upload callback empty the
                    // visible list.
                    fileImportAdapter = new FileImportAdapter(IssuedFileImportActivity.this, readExcelList);
                    issued_file_import_rcw.setAdapter(fileImportAdapter);
                    fileImportAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "Please fill the data", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    private void callAccountNumber() {
        // Binds accountNumber_list to the spinner with the platform's plain dropdown item layout
        // for both the closed and the open state.
        ArrayAdapter Account_adapter = new ArrayAdapter(IssuedFileImportActivity.this, android.R.layout.simple_spinner_dropdown_item, accountNumber_list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The dropdown row is the view produced by the base adapter, returned unchanged.
                View v = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) super.getView(position, convertView, parent);

                return v;
            }
        };
        Account_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        issued_file_import_acnt_number_spinner.setAdapter(Account_adapter);
        Account_adapter.notifyDataSetChanged();

    }

    /**
     * Hands a download of url to the system DownloadManager, saving it under name in the public
     * Downloads directory with a notification that stays after it completes.
     */
    private void redirectUsingCustomTab(String url, String extension, String name) {
        Log.d("TAG", "file extension: " + url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This creates a folder in the app-specific Downloads directory, but the request's
        // destination set below is the shared public Downloads directory, not this folder.
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Downloads");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Log.i("TAG", "Name of the file: " + name);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the system service performs the transfer in the background.
        manager.enqueue(request);
    }

    //excel import

    public void importFile() {
        // Opens the bundled template once storage access is held; otherwise it requests the
        // permissions, and onRequestPermissionsResult then opens the template.
        try {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            int permission1 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            // && binds tighter than ||, so the test is (write and read granted) or images or video
            // or audio granted. For example, READ_MEDIA_IMAGES alone is enough even when both
            // legacy storage permissions are denied.
            if (permission == PackageManager.PERMISSION_GRANTED &&
                    permission1 == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                openFile();
            } else {
                // We don't have the writing and reading permission yet or we revoked it. Ask for it
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // openFile runs for request 101 whatever grantResults holds, so the template is
                // opened even if the user denied every permission.
                openFile();
                break;

        }
    }

    private void openFile() {
        // The template lives at the root of external storage. It is copied there from the app
        // assets only when it is not already present, so an existing file is reused as it is.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "PositivePayIssueImportTemplate.xls");
        if (!file.exists()) {
            copyAssets(IssuedFileImportActivity.this);

        }
        File base = new File(Environment.getExternalStorageDirectory() + "/" + "PositivePayIssueImportTemplate.xls");

        Intent target = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, and CLEAR_TOP removes
        // activities above an existing instance of it.
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FileProvider.getUriForFile only succeeds when this authority matches a provider declared
        // for the app whose configured paths include the external storage root; otherwise it
        // throws IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(IssuedFileImportActivity.this,
                "com.ixbebex.positivepay.mahendragarh.provider", base);
        target.setDataAndType(path, "application/vnd.ms-excel");
        // The read and write grants let the receiving viewer open the content Uri without holding
        // storage permissions itself.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(IssuedFileImportActivity.this, "Excel Viewer not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the asset whose name matches PositivePayIssueImportTemplate.xls, ignoring case, from
     * the asset root to the root of external storage under its asset name.
     */
    public static void copyAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // An empty path lists the top level of the app's assets.
            files = assetManager.list("");
        } catch (IOException e) {
        }
        for (int i = 0; i < files.length; i++) {
            String filename = files[i];
            if (!filename.equalsIgnoreCase("PositivePayIssueImportTemplate.xls"))
                continue;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(filename);
                File outFile = new File(Environment.getExternalStorageDirectory() + "/" + filename);
                out = new FileOutputStream(outFile);
                copyFile(in, out);
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
                // Stops after the first matching asset has been copied and both streams are
                // closed.
                return;
            } catch (Exception e) {
                // A failed copy is only logged, and the loop goes on to the remaining asset names,
                // none of which match.
                Log.e("tag", e.getMessage());
            }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, writing only the bytes actually
     * read in each pass; the caller closes both streams.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Serializes every row of readExcelList into the issue-input request, sends it as an encoded
     * POST, and on a "200" status clears the preview.
     */
    private void callPositivePayIssueListAPI() {

        // The dialog cannot be cancelled and is dismissed in both the error and the success
        // callback, so the screen stays blocked until the server answers.
        ProgressDialog progressDialog1 = new ProgressDialog(this);
        progressDialog1.setCancelable(false);
        progressDialog1.setMessage("Processing please wait...");
        progressDialog1.show();

        String userPayUrl = getResources().getString(R.string.BASE_URL) + "add/file/issue/input";
        JSONArray payInputsArray = new JSONArray();
        JSONObject issueListBody = new JSONObject();
        try {
            // Column indices map to fields: 0 accountNo, 1 checkNo, 2 issueDate, 3 amount, 4
            // TransactionCodeType, 5 draweeBankName, 6 draweeBranchRoutingNumber, 7 payeeName, 8
            // san. Any other index is ignored.
            for (Map<Long, Object> map : readExcelList) {
                JSONObject user = new JSONObject();
                for (Map.Entry<Long, Object> entry : map.entrySet()) {
                    {
                        Long key = entry.getKey();
                        System.out.println(entry.getKey() + " - " + entry.getValue());
                        // Each key is unboxed for the comparison. accumulate stores a plain value
                        // the first time a name is used, and each name is set once per row.
                        if (key == 0) {
                            user.accumulate("accountNo",entry.getValue());
                        } else if (key == 1) {
                            user.accumulate("checkNo", entry.getValue().toString());
                        } else if (key == 2) {
                            user.accumulate("issueDate", entry.getValue());
                        }
                        else if (key == 3) {
                            user.accumulate("amount", entry.getValue());
                        }
                        else if (key == 7) {
                            user.accumulate("payeeName", entry.getValue());
                        } else if (key == 5) {
                            user.accumulate("draweeBankName", entry.getValue());
                        } else if (key == 6) {
                            user.accumulate("draweeBranchRoutingNumber", entry.getValue());
                        } else if (key == 4) {
                            // Numeric cells come back as doubles, so every ".0" is removed: a cell
                            // read as 12.0 is sent as "12".
                            user.accumulate("TransactionCodeType", entry.getValue().toString().replace(".0", ""));
                        } else if (key == 8) {
                            user.accumulate("san", entry.getValue().toString().replace(".0", ""));
                        }


                    }
                }
                // Every row is tagged Pending and carries the file name trimmed from the file-name
                // field.
                user.accumulate("status","Pending");
                user.accumulate("fileName",issued_file_import_editText.getText().toString().trim());
                payInputsArray.put(user);
            }
            // An exception during the mapping is only printed, and whatever has been built so far
            // is still encoded and sent.
            issueListBody.accumulate("fileIssueInputList", payInputsArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Data", "File import data :===> " + payInputsArray.length());

        // The JSON body is encoded with CommonUtil.encryptionKey, and data2 carries the SHA-256 of
        // that key; data3 is a fixed literal sent unchanged.
        String encData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey, issueListBody);
        String SHAData = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        JSONObject postData = new JSONObject();
        try {
            postData.accumulate("data", encData);
            postData.accumulate("data2", SHAData);
            postData.accumulate("data3", "300000000000200");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("Data", "Fetch Positive Pay  Request body: " + postData.toString());
        VolleyUtils.requestPostJSON(userPayUrl, postData, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Fetch Positive Pay Error Response: " + message);
                // The error text is first parsed as a ResponseFailed body. If that parse returns
                // null, the raw message is shown.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                progressDialog1.dismiss();

                if (responseFailed == null) {
                    // A timeout only shows the message, while any other unparsed error closes
                    // every activity in the task once OK is pressed.
                    if (message.equalsIgnoreCase("Request Timed Out"))
                        CommonUtil.okAlert(IssuedFileImportActivity.this, message, () -> {
                        });
                    else
                        CommonUtil.okAlert(IssuedFileImportActivity.this, message, () -> finishAffinity());

                } else {
                    CommonUtil.okAlert(IssuedFileImportActivity.this, responseFailed.getResponseData().getMessage(), () -> {
                    });
                }

            }

            @Override
            public void onResponse(Object response) {
                progressDialog1.dismiss();
                IssueListResponse issueListResponse = VolleyUtils.parseGsonResponse(
                        response.toString(), IssueListResponse.class);
                // Success is an exact match on the string "200"; any other status, or an
                // unparsable body, leaves the list and the file name untouched, with no message.
                if (issueListResponse != null && issueListResponse.getStatus().equals("200")) {
                    readExcelList.clear();
                    fileImportAdapter.notifyDataSetChanged();
                    issued_file_import_editText.setText("");
                    CommonUtil.okAlert(IssuedFileImportActivity.this, issueListResponse.getResponseData().getMessage(), () -> {
                    });
                }
            }
        });
    }

    /**
     * Shows the confirmation popup with the row count and totalAmount. Confirming starts the
     * upload; cancelling only closes the popup.
     */
    public void callAlertMsg() {
        // An empty list shows no dialog at all.
        if (readExcelList.size() > 0) {
            final Dialog dialog_show = new Dialog(IssuedFileImportActivity.this);
            Window window = dialog_show.getWindow();
            dialog_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_show.setContentView(R.layout.issueinput_alert_popup);
            dialog_show.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog_show.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView nmbr_of_inputs_txt = dialog_show.findViewById(R.id.nmbr_of_inputs_txt);
            Button btn_cnfrm = dialog_show.findViewById(R.id.btn_cnfrm);
            Button btn_cncl = dialog_show.findViewById(R.id.btn_cncl);
            // totalAmount comes from the last submitIssueList run, which calls this method only
            // after every validation flag has passed.
            nmbr_of_inputs_txt.setText(getResources().getString(R.string.r_u_sure_u)+"  " + readExcelList.size()+"" +
                    "\nToatal Amount: "+totalAmount);

            btn_cnfrm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_show.dismiss();
                    callPositivePayIssueListAPI();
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
    }


    /**
     * Validates every row before upload. Each flag starts true and becomes false on the first bad
     * value in any row, so one bad row blocks the whole file. Only columns present in a row's map
     * are checked, so a row without, say, key 7 is not tested for a payee name.
     */
    public void submitIssueList(View view) {
        if(readExcelList.size() > 0) {

            try {
                totalAmount = 0.0;
                boolean serialNum = true;
                boolean SAN = true;
                boolean amount = true;
                boolean accountNum = true;
                boolean payeeName = true;
                boolean transactionCode = true;
                boolean routingNum = true;

                // Holds the last parsed serial and is not reset between rows.
                long serial_number_val = 0;
                for (Map<Long, Object> map : readExcelList) {
                    JSONObject user = new JSONObject();
                    for (Map.Entry<Long, Object> entry : map.entrySet()) {
                        {
                            Long key = entry.getKey();
                            if (key == 0) {
                                // A non-null account number fails when its text is longer than 20
                                // characters.
                                if (entry.getValue() != null && entry.getValue().toString().length()>20)
                                    accountNum = false;
                            } else if (key == 1) {
                                // Serials are compared after every ".0" is removed: a cell
                                // 123456.0 becomes "123456", which passes, while "12345" or
                                // "000000" fails.
                                String snVal =entry.getValue().toString().replace(".0","");;
                                if (snVal != null && !snVal.equals(""))
                                    serial_number_val = Long.parseLong(snVal);
                                // A value that fails Long.parseLong throws and ends validation in
                                // the catch below.
                                if ((snVal!=null && ((snVal.length() <6) || (snVal.equals("000000")))) || (serial_number_val == 0) )
                                    serialNum = false;
                            } else if (key == 2) {
                            } else if (key == 3) {
                                double amountValue = 0.0;
                                if (entry.getValue() != null) {
                                    String am = entry.getValue().toString();
                                    if (am != null) {
                                        // An amount text longer than 18 characters fails before
                                        // any parsing. An empty text fails, and so does a parsed
                                        // value of zero or less.
                                        if(am.length() > 18){
                                            amount = false;
                                        }else {
                                            if (!am.equals(""))
                                                amountValue = Double.parseDouble(am);
                                            if (am.equals("")) {
                                                amount = false;
                                            } else if (amountValue <= 0.0) {
                                                amount = false;
                                            }
                                            // Every parsed amount, even a failing one, is added to
                                            // the total: rows with 1500.5 and 250 give a total of
                                            // 1750.5.
                                            totalAmount = totalAmount + amountValue;
                                        }
                                    }
                                }
                            } else if (key == 7) {
                                // A null or empty payee name fails.
                                if (entry.getValue() == null)
                                    payeeName = false;
                                if (entry.getValue() != null) {
                                    String PN = entry.getValue().toString();
                                    if (PN.equals("")) {
                                        payeeName = false;
                                    }
                                }

                            } else if (key == 5) {

                            } else if (key == 6) {
                                // After ".0" is removed, a routing number must be exactly 9
                                // characters: 123456789.0 passes, and an 8-digit value fails.
                                if (entry.getValue() != null) {
                                    String rt = entry.getValue().toString().replace(".0","");
                                    if (rt.equals("") || rt.length() > 9 || rt.length()<9) {
                                        routingNum = false;
                                    }
                                }
                            } else if (key == 4) {
                                // A transaction code must be 2 or 3 characters after ".0" is
                                // removed, and a null value also fails.
                                if (entry.getValue() != null) {
                                    if (entry.getValue() != null) {
                                        String rt = entry.getValue().toString().replace(".0", "");
                                        if (rt.equals("") || rt.length() > 3 || rt.length() < 2) {
                                            transactionCode = false;
                                        }
                                    } else
                                        transactionCode = false;
                                }else {
                                    transactionCode = false;
                                }

                            } else if (key == 8) {
                                // An empty SAN is accepted; a non-empty one must be 6 or 7
                                // characters after ".0" is removed.
                                if (entry.getValue() != null) {
                                    String san = entry.getValue().toString().replace(".0","");
                                    //check SAN length
                                    if (!san.equals("")){
                                        if (san.length() < 6 || san.length() > 7)
                                            SAN = false;
                                    }
                                }
                            }
                        }
                    }
                }

                // Every failing check adds its own line, so the dialog lists all problems at once;
                // only a fully valid list goes on to confirmation.
                if (!accountNum || !amount || !serialNum || !routingNum || !payeeName || !SAN || !transactionCode) {
                    String message = "";
                    if (!accountNum)
                        message += "" + "Please enter valid account number"+ "\n";
                    if (!amount)
                        message += "Please enter valid amount" + "\n";
                    if (!serialNum)
                        message += "Please enter valid serial number" + "\n";
                    if (!routingNum)
                        message += "Please enter valid routing number" + "\n";
                    if (!payeeName)
                        message += "Please enter payee name" + "\n";
                    if (!SAN)
                        message += "Please enter valid SAN number" + "\n";
                    if (!transactionCode)
                        message += "Please enter valid transaction code" + "\n";

                    if (!message.equals(""))
                        showMessage(message);

                } else {
                    callAlertMsg();
                }
            } catch (Exception e) {
                // A NumberFormatException from parseLong or parseDouble lands here and is only
                // printed, so neither an error dialog nor a confirmation appears.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the validation errors. Pressing OK throws the imported rows away and clears the file
     * name, so the user has to import a corrected file.
     */
    private void showMessage(String err_msg){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Validation Error");
        alertDialogBuilder.setMessage("\n" + err_msg + "\n");
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                readExcelList.clear();
                fileImportAdapter.notifyDataSetChanged();
                issued_file_import_editText.setText("");
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * First press shows a hint and arms doubleBackToExitPressedOnce; a second press within 3000 ms
     * opens the exit dialog instead.
     */
    public void backclickevent()
    {
        if(doubleBackToExitPressedOnce){
            DisplayAlertDialog("Do You Want To Exit?");
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler posts to the looper of the calling thread, which is the main thread here,
        // and after 3000 ms disarms the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 3000);
    }

    /**
     * Modal yes/no dialog. Yes finishes this screen and opens LoginActivity with the forPosLogout
     * extra; No only dismisses the dialog.
     */
    public void DisplayAlertDialog(final String msg) {
        AlertDialog.Builder database = new AlertDialog.Builder(this);
        database.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {
                    finish();
                    Intent i = new Intent(IssuedFileImportActivity.this, LoginActivity.class);
                    i.putExtra("forPosLogout", "forPosLogout");
                    startActivity(i);
                })
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        AlertDialog alert= database.create();
        alert.show();
    }

    /**
     * Sends the user to the home screen without finishing this activity, so it stays in the back
     * stack.
     */
    public void minimizeApp() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
