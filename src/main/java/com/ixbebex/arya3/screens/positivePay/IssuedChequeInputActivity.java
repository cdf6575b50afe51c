/*
 * Collects positive-pay cheque entries on one screen and submits them in a single request. The
 * user picks an account from the keys of Constants.account_number, fills the form, and captures
 * front and rear images through PositivePayDepositCheckCaptureActivity. The captured bitmaps wait
 * in frontImage and rareImage until addIssueInput validates the form, attaches them to a new
 * entry, appends it to issueInputList and resets the per-cheque fields. IssueInputAdapter shows
 * that same list and calls deleteItem to drop entries. submitIssueList asks for confirmation with
 * the count and total, then callIssueInputSubmitAPI serialises every entry with Base64 images,
 * encodes the body through JwtSecurity and posts it with VolleyUtils, clearing the list only after
 * a 200 status with parsable response data.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.CheckCaptureData;
import com.ixbebex.arya3.screens.Constants;
import com.ixbebex.arya3.screens.positivePay.adapters.IssueInputAdapter;
import com.ixbebex.arya3.screens.positivePay.serverObjects.issueinputsumitResponse.ResponseData;
import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.serverobjects.CheckCaptureResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonAlertWithActions;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Positive pay: cheques entered one by one (with their front and rear images), then submitted together
public class IssuedChequeInputActivity extends AppCompatActivity {
    Spinner issued_cheque_input_acnt_number_spinner;
    EditText issued_cheque_input_chq_number, issued_cheque_input_amount, issued_cheque_input_issue_date, issued_cheque_input_payee,
            issued_cheque_input_transaction_code, issued_cheque_input_micr, issued_cheque_input_san;
    ImageView issued_cheque_input_front_img, issued_cheque_input_rear_img;
    Button issued_cheque_input_add_btn;
    RecyclerView issued_cheque_input_rcw;
    IssueInputAdapter issueInputAdapter;
    ImageButton imgBtnBackAddRecipients;
    TextView textViewBarTitle;
    ImageView logout_btn;
    /**
     * Shared by reference with IssueInputAdapter, so every change here must be followed by a
     * notify call for the list on screen to match.
     */
    private final ArrayList<IssueInputDataModel> issueInputList = new ArrayList<>();
    // the images of the cheque being entered
    private Bitmap frontImage, rareImage;
    /**
     * Records which slot the pending capture fills; captureImage sets it and onActivityResult
     * reads it back, because onActivityResult reads no side from the result intent.
     */
    private int imageType;
    /**
     * Request code that ties capture results to this screen; onActivityResult ignores other
     * request codes.
     */
    private static final int CHECK_CAPTURE_CODE = 30000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issued_cheque_input_activity);
        init();
    }

    public void init() {
        imgBtnBackAddRecipients = findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = findViewById(R.id.textViewBarTitle);
        logout_btn = findViewById(R.id.logout_btn);
        issued_cheque_input_acnt_number_spinner = findViewById(R.id.issued_cheque_input_acnt_number_spinner);
        issued_cheque_input_chq_number = findViewById(R.id.issued_cheque_input_chq_number);
        issued_cheque_input_amount = findViewById(R.id.issued_cheque_input_amount);
        issued_cheque_input_issue_date = findViewById(R.id.issued_cheque_input_issue_date);
        issued_cheque_input_payee = findViewById(R.id.issued_cheque_input_payee);
        issued_cheque_input_transaction_code = findViewById(R.id.issued_cheque_input_transaction_code);
        issued_cheque_input_micr = findViewById(R.id.issued_cheque_input_micr);
        issued_cheque_input_san = findViewById(R.id.issued_cheque_input_san);
        issued_cheque_input_front_img = findViewById(R.id.issued_cheque_input_front_img);
        issued_cheque_input_rear_img = findViewById(R.id.issued_cheque_input_rear_img);
        issued_cheque_input_add_btn = findViewById(R.id.issued_cheque_input_add_btn);
        issued_cheque_input_rcw = findViewById(R.id.issued_cheque_input_rcw);
        textViewBarTitle.setText("Issued Cheque Input");

        // The adapter gets the activity and the live list, which lets it call back into
        // deleteItem.
        issued_cheque_input_rcw.setLayoutManager(new LinearLayoutManager(this));
        issueInputAdapter = new IssueInputAdapter(this, issueInputList);
        issued_cheque_input_rcw.setAdapter(issueInputAdapter);

        // Only the map's keys are offered. As a LinkedHashMap it keeps insertion order, and an
        // empty map leaves the spinner with nothing selected.
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new ArrayList<>(Constants.account_number.keySet()));
        issued_cheque_input_acnt_number_spinner.setAdapter(accountAdapter);

        issued_cheque_input_issue_date.setOnClickListener(v -> showDatePickerDialog());
        issued_cheque_input_front_img.setOnClickListener(v -> captureImage(0));
        issued_cheque_input_rear_img.setOnClickListener(v -> captureImage(1));
        issued_cheque_input_add_btn.setOnClickListener(v -> addIssueInput());
        imgBtnBackAddRecipients.setOnClickListener(v -> finish());
        // Exit asks for confirmation: Yes finishes this screen and opens LoginActivity with the
        // forPosLogout extra, and No does nothing.
        logout_btn.setOnClickListener(v -> CommonUtil.alertWithActions(this, "Do You Want To Exit?", "Yes", "No",
                new CommonAlertWithActions() {
                    @Override
                    public void actionYes() {
                        finish();
                        Intent i = new Intent(IssuedChequeInputActivity.this, LoginActivity.class);
                        i.putExtra("forPosLogout", "forPosLogout");
                        startActivity(i);
                    }

                    @Override
                    public void actionNo() {
                    }
                }));
    }

    private void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date. Its month is zero-based, hence month + 1, and the text
        // reads day/month/year, so day 5, month index 2 and year Y give 05/03/Y. Locale.US keeps
        // the digits ASCII whatever the device locale.
        new DatePickerDialog(this, (view, year, month, day) -> issued_cheque_input_issue_date.setText(
                String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    // imageType as PositivePayDepositCheckCaptureActivity takes it: 0 front, 1 rear
    private void captureImage(int type) {
        // Stored before launch because onActivityResult decides front or rear from this field
        // alone.
        imageType = type;
        Intent intent = new Intent(this, PositivePayDepositCheckCaptureActivity.class);
        intent.putExtra(CheckCaptureData.IMAGE_TYPE, type);
        startActivityForResult(intent, CHECK_CAPTURE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHECK_CAPTURE_CODE) {
            return;
        }
        // On success the bitmap comes from the static fields of CheckCaptureResponse, not from the
        // intent; imageType 0 fills the front slot and any other value fills the rear.
        if (resultCode == RESULT_OK && imageType == 0) {
            frontImage = CheckCaptureResponse.frontBitmap;
            issued_cheque_input_front_img.setImageBitmap(frontImage);
        } else if (resultCode == RESULT_OK) {
            rareImage = CheckCaptureResponse.rareBitmap;
            issued_cheque_input_rear_img.setImageBitmap(rareImage);
        } else if (data != null && data.hasExtra(CheckCaptureData.ERROR_MESSAGE)) {
            CommonUtil.okAlert(this, data.getStringExtra(CheckCaptureData.ERROR_MESSAGE), () -> {
            });
        }
    }

    private void addIssueInput() {
        // Null when the spinner is empty, and then turned into an empty string so validate can
        // call length on it.
        Object account = issued_cheque_input_acnt_number_spinner.getSelectedItem();
        // Every new entry starts with status Pending, and its fields are trimmed copies of the
        // form.
        IssueInputDataModel issueInput = new IssueInputDataModel(account == null ? "" : account.toString(),
                text(issued_cheque_input_chq_number), text(issued_cheque_input_amount), text(issued_cheque_input_issue_date),
                text(issued_cheque_input_payee), "Pending", text(issued_cheque_input_transaction_code),
                text(issued_cheque_input_micr), text(issued_cheque_input_san));
        // An empty message means every check passed. Otherwise all failures are listed, one per
        // line, in a single alert, and nothing is added.
        String message = validate(issueInput);
        if (!message.equals("")) {
            new AlertDialog.Builder(this).setTitle("Validation Error").setMessage("\n" + message)
                    .setPositiveButton("OK", null).show();
            return;
        }
        // Images are attached only after validation and are not checked by it, so either may be
        // null when no capture was made.
        issueInput.setFrontImage(frontImage);
        issueInput.setRareImage(rareImage);
        issueInputList.add(issueInput);
        issueInputAdapter.notifyDataSetChanged();

        // Only cheque number, amount, payee and the images are reset; account, issue date,
        // transaction code, routing number and SAN carry over to the next cheque.
        issued_cheque_input_chq_number.setText("");
        issued_cheque_input_amount.setText("");
        issued_cheque_input_payee.setText("");
        // Clearing the pending bitmaps keeps the next entry from reusing this cheque's images, and
        // both image views go back to the camera icon.
        frontImage = null;
        rareImage = null;
        issued_cheque_input_front_img.setImageResource(android.R.drawable.ic_menu_camera);
        issued_cheque_input_rear_img.setImageResource(android.R.drawable.ic_menu_camera);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    // the rules IssuedFileImportActivity.submitIssueList applies to each imported row
    private static String validate(IssueInputDataModel issueInput) {
        // Each failed rule appends its own line, so one call reports every problem at once.
        String message = "";
        String account = issueInput.getAccountNumber();
        // Accounts longer than 20 characters fail.
        if (account.length() > 20)
            message += "Please enter valid account number" + "\n";
        String am = issueInput.getAmount();
        // Amount fails when longer than 18 characters or not above zero. Unparsable text counts as
        // 0.0, so "abc" and "0" fail while "12.50" passes.
        if (am.length() > 18 || amountOf(am) <= 0.0)
            message += "Please enter valid amount" + "\n";
        String snVal = issueInput.getChqNumber();
        // Serial number needs at least 6 characters and must not be all zeros: "000123" passes,
        // while "000000" and "12345" fail.
        if (snVal.length() < 6 || snVal.matches("0*"))
            message += "Please enter valid serial number" + "\n";
        // The routing number is checked by length only and must be exactly 9 characters.
        if (issueInput.getMicrCode().length() != 9)
            message += "Please enter valid routing number" + "\n";
        if (issueInput.getPayee().equals(""))
            message += "Please enter payee name" + "\n";
        String san = issueInput.getSan();
        // SAN is optional: empty passes, otherwise it must be 6 or 7 characters.
        if (!san.equals("") && (san.length() < 6 || san.length() > 7))
            message += "Please enter valid SAN number" + "\n";
        String code = issueInput.getTransactionCode();
        // Transaction code must be 2 or 3 characters long.
        if (code.length() > 3 || code.length() < 2)
            message += "Please enter valid transaction code" + "\n";
        return message;
    }

    /**
     * Unparsable text yields 0.0 instead of an exception; validate rejects that value, and the
     * confirmation total adds it as zero.
     */
    private static double amountOf(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    // called by IssueInputAdapter once the removal is confirmed; the cheque was never sent, so it only leaves the list
    public void deleteItem(int position) {
        // Position must be a valid index; remove(int) shifts later entries down, and the full
        // refresh redraws them.
        issueInputList.remove(position);
        issueInputAdapter.notifyDataSetChanged();
    }

    public void submitIssueList(View view) {
        // Does nothing on an empty list, so no confirmation appears until at least one cheque is
        // added.
        if (issueInputList.size() > 0) {
            callAlertMsg();
        }
    }

    private void callAlertMsg() {
        // The total is the sum of parsed amounts, so 100.5 and 20 give 120.5. It is shown with
        // default double formatting, so totals of ten million or more appear in exponent form such
        // as 1.0E7.
        double totalAmount = 0.0;
        for (IssueInputDataModel issueInput : issueInputList) {
            totalAmount += amountOf(issueInput.getAmount());
        }
        final Dialog dialog_show = new Dialog(this);
        dialog_show.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_show.setContentView(R.layout.issueinput_alert_popup);
        // Full width and a transparent window background let the popup layout's own shape show.
        dialog_show.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView nmbr_of_inputs_txt = dialog_show.findViewById(R.id.nmbr_of_inputs_txt);
        nmbr_of_inputs_txt.setText(getResources().getString(R.string.r_u_sure_u) + "  " + issueInputList.size()
                + "\nTotal Amount: " + totalAmount);
        // Confirm closes the popup before starting the request; Cancel only closes it and keeps
        // the list.
        dialog_show.findViewById(R.id.btn_cnfrm).setOnClickListener(v -> {
            dialog_show.dismiss();
            callIssueInputSubmitAPI();
        });
        dialog_show.findViewById(R.id.btn_cncl).setOnClickListener(v -> dialog_show.dismiss());
        dialog_show.show();
    }

    // a captured image as Base64 JPEG, or null (no field) when none was taken
    private String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG quality comes from the compression_ratio integer resource, and Base64.DEFAULT wraps
        // the output with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, getResources().getInteger(R.integer.compression_ratio), byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    private void callIssueInputSubmitAPI() {
        // Not cancelable, so the user cannot act until a callback dismisses it; both onError and
        // onResponse do so.
        ProgressDialog progressDialog1 = new ProgressDialog(this);
        progressDialog1.setCancelable(false);
        progressDialog1.setMessage("Processing please wait...");
        progressDialog1.show();

        // Endpoint path appended to the BASE_URL string resource.
        String userPayUrl = getResources().getString(R.string.BASE_URL) + "add/file/issue/input";
        JSONArray payInputsArray = new JSONArray();
        JSONObject issueListBody = new JSONObject();
        try {
            for (IssueInputDataModel issueInput : issueInputList) {
                // One object per entry, in list order; amount and issue date go as the text typed.
                payInputsArray.put(new JSONObject()
                        .put("accountNo", issueInput.getAccountNumber())
                        .put("checkNo", issueInput.getChqNumber())
                        .put("issueDate", issueInput.getIssueDate())
                        .put("amount", issueInput.getAmount())
                        .put("payeeName", issueInput.getPayee())
                        .put("draweeBranchRoutingNumber", issueInput.getMicrCode())
                        .put("TransactionCodeType", issueInput.getTransactionCode())
                        .put("san", issueInput.getSan())
                        .put("status", issueInput.getStatus())
                        .put("frontImage", toBase64(issueInput.getFrontImage()))
                        .put("rearImage", toBase64(issueInput.getRareImage())));
            }
            issueListBody.accumulate("fileIssueInputList", payInputsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is encoded with CommonUtil.encryptionKey and sent as data. The key passed
        // through JwtSecurity.SHA256 goes as data2, and a fixed data3 value goes alongside.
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

        VolleyUtils.requestPostJSON(userPayUrl, postData, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                Log.d("Data", "Issue Input Submit Error Response: " + message);
                // Tries to read the error as a ResponseFailed; null means the message had some
                // other shape, such as a timeout text.
                ResponseFailed responseFailed = VolleyUtils.parseGsonResponse(message, ResponseFailed.class);
                progressDialog1.dismiss();

                if (responseFailed == null) {
                    // A timeout alert just closes and keeps the list for another try. Any other
                    // unparsed error calls finishAffinity once OK is pressed, closing this
                    // activity and those below it in the task.
                    if (message.equalsIgnoreCase("Request Timed Out"))
                        CommonUtil.okAlert(IssuedChequeInputActivity.this, message, () -> {
                        });
                    else
                        CommonUtil.okAlert(IssuedChequeInputActivity.this, message, () -> finishAffinity());
                } else {
                    // A server-reported failure shows its message and leaves the list unchanged.
                    CommonUtil.okAlert(IssuedChequeInputActivity.this, responseFailed.getResponseData().getMessage(), () -> {
                    });
                }
            }

            @Override
            public void onResponse(Object response) {
                progressDialog1.dismiss();
                try {
                    // A missing responseData or status key throws JSONException, which lands in
                    // the catch and shows the generic failure alert.
                    JSONObject issueInputResponse = new JSONObject(response.toString());
                    ResponseData responseData = VolleyUtils.parseGsonResponse(
                            issueInputResponse.getJSONObject("responseData").toString(), ResponseData.class);
                    // Success needs status equal to the text 200 and a parsed ResponseData; only
                    // then is the list cleared.
                    if (issueInputResponse.getString("status").equals("200") && responseData != null) {
                        // Clearing the list and refreshing the adapter mark the batch as sent; on
                        // every failure path the entries stay for resubmission.
                        issueInputList.clear();
                        issueInputAdapter.notifyDataSetChanged();
                        CommonUtil.okAlert(IssuedChequeInputActivity.this, responseData.getMessage(), () -> {
                        });
                    } else {
                        CommonUtil.okAlert(IssuedChequeInputActivity.this, "Submission failed, please try again", () -> {
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtil.okAlert(IssuedChequeInputActivity.this, "Submission failed, please try again", () -> {
                    });
                }
            }
        });
    }
}
