/*
 * Shows one transaction's details, built from values in the starting Intent's extras. The owner
 * name comes from default shared preferences, and some sections depend on the static LoginActivity
 * login response, which must already be set when this screen opens. onCreate binds the views
 * through initViews, fills in the text fields and hides the reference row when it is blank. For
 * loan account types it also fills a principal/interest or debit/credit row, depending on
 * configuration. showOrHideviewImages decides whether the check-images link is offered, and a tap
 * on that link forwards the transaction's identifying values to TransactionDetailsViewImagesCheck.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.sidemenu.NavigationActivity;
import com.ixbebex.arya3.screens.user.LoginActivity;

public class TransactionDetailsActivity extends NavigationActivity {
    private TextView textViewDescription,textViewDetails,textViewAmountTransactionDetails,textViewPostedDate,textViewLoanInterestLabel;
    private TextView txtLoanPrincipalLabel,txtLoanPrincipalAmount,txtLoanInterestAmount;
    TextView textViewAmountDescription,textViewInterestTransactionDetails;

    private TextView txtViewTransTitle, txtViewDateOfTrans, txtViewtransAmount, txtViewReferenceText,
            txtViewProductName, txtViewOwnerName, textViewViewImages;
    private LinearLayout layoutLoanPrincipalInterest,layoutLoanPrincipalInterestValues,linearLayoutViewImages,linearLayoutReference;
    private ImageButton imgBtnBackAddRecipients;
    private TextView textViewBarTitle;
    private String TAG = "TransactionDetailsActivity";
    /**
     * These values are copied from the extras in onCreate and kept as fields, so the images link
     * listener can forward them when it is tapped.
     */
    private String accountNumber = "", checkNumber = "", entrydate = "", posteddate = "",
            transcode = "", amount = "";
    private int sequence = 0;
    ProgressDialog progressDialog;
    private boolean isPaperItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
        // custName is null when the preference is absent, and it is shown as-is in the owner
        // field.
        String custName = PreferenceManager.getDefaultSharedPreferences(this).getString("custName", null);

        // initViews must run before any view field is used, because every view below is reached
        // through these fields.
        initViews();
        textViewBarTitle.setText("TRANSACTION DETAILS");
        imgBtnBackAddRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The extras bundle must be present, because every value is read from it without a check.
        // A missing string key returns null, while a missing "sequence" or "ispaperitem" gives 0
        // or false.
        Bundle bundle = getIntent().getExtras();
        String dateOfTrans = bundle.getString("dateOfTrans");
        String description = bundle.getString("description");
        String transReference = bundle.getString("transReference");
        amount = bundle.getString("amount");
        Log.i(TAG, "amount: "+amount);
        sequence = bundle.getInt("sequence");
        Log.i(TAG, "sequence: "+sequence);
        accountNumber = bundle.getString("accountnumber");
        checkNumber = bundle.getString("checknumber");
        entrydate = bundle.getString("entrydate");
        Log.i(TAG, "entrydate: "+entrydate);
        posteddate = bundle.getString("posteddate");
        Log.i(TAG, "posteddate: "+posteddate);
        transcode = bundle.getString("transcode");
        Log.i(TAG, "transcode: "+transcode);
        isPaperItem = bundle.getBoolean("ispaperitem");
        Log.i(TAG, "paperItem : "+isPaperItem);


        txtViewTransTitle.setText(description);
        txtViewtransAmount.setText(amount);
        // A null or empty date shows an italic, black "Pending" in place of the date.
        if(dateOfTrans!=null && !dateOfTrans.equalsIgnoreCase("")){
            txtViewDateOfTrans.setText(dateOfTrans);
        }
        else{
            txtViewDateOfTrans.setTextColor(getResources().getColor(R.color.black));
            SpannableString content = new SpannableString("Pending");
            content.setSpan(new StyleSpan(Typeface.ITALIC), 0, content.length(), 0);
            txtViewDateOfTrans.setText(content);
        }

        txtViewProductName.setText("other");
        txtViewOwnerName.setText(custName);
        txtViewReferenceText.setText(transReference);
        // A reference that is null or only whitespace leaves the text blank after trimming, so the
        // whole reference row is hidden.
        if ( txtViewReferenceText.getText().toString().trim().equalsIgnoreCase("") ){
            linearLayoutReference.setVisibility(View.GONE);
        }
        // The loan rows are handled only when the user is not both a CUMember and in geo US. For
        // those users, and for an accType that is present but not a loan type, the rows keep the
        // visibility set in the layout.
        if(!(LoginActivity.loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && LoginActivity.loginResponse.getResponseData().getGeo().equalsIgnoreCase("US"))){

            if(bundle.containsKey("accType")){
                // The five loan types are matched exactly and case-sensitively against the accType
                // extra.
                if(bundle.getString("accType").equals("REAL_ESTATE_LOAN")||bundle.getString("accType").equals("INSTALLMENT_LOAN")||
                        bundle.getString("accType").equals("COMMERCIAL_LOAN")||bundle.getString("accType").equals("CONSTRUCTION_LOAN")||bundle.getString("accType").equals("USER_DEFINED_LOAN")){
                    layoutLoanPrincipalInterest.setVisibility(View.VISIBLE);
                    layoutLoanPrincipalInterestValues.setVisibility(View.VISIBLE);
                    // With table type "type1", the row shows principal and interest labels with
                    // the "principal" and "interest" extras. If only one of those keys is present,
                    // the other column shows empty text.
                    if(LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getTableType().getLoan().equals("type1")){
                        txtLoanPrincipalLabel.setText(getResources().getString(R.string.principal_transactiondetails));
                        textViewLoanInterestLabel.setText(getResources().getString(R.string.interest_transactiondetails));
                        if(bundle.containsKey("principal")||bundle.containsKey("interest")){
                            txtLoanPrincipalAmount.setText(bundle.getString("principal"));
                            txtLoanInterestAmount.setText(bundle.getString("interest"));
                        }
                    }else{
                        // Any other table type switches the labels to debit and credit and puts
                        // the full amount in both columns. For example, amount "150.00" shows
                        // "150.00" twice, but only when a "principal" or "interest" key exists.
                        txtLoanPrincipalLabel.setText(getResources().getString(R.string.debit_transactiondetails));
                        textViewLoanInterestLabel.setText(getResources().getString(R.string.credit_transactiondetails));
                        if(bundle.containsKey("principal")||bundle.containsKey("interest")){
                            txtLoanPrincipalAmount.setText(amount);
                            txtLoanInterestAmount.setText(amount);
                        }
                    }

                }

            }else{
                // Without an accType extra, both loan rows are hidden.
                layoutLoanPrincipalInterest.setVisibility(View.GONE);
                layoutLoanPrincipalInterestValues.setVisibility(View.GONE);
            }

        }

        textViewViewImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outgoing key names differ in case from the incoming ones, for example
                // "accountNumber" versus "accountnumber". The fields are read at tap time, so the
                // check number forwarded is the value after showOrHideviewImages has normalised
                // it.
                Intent mIntent = new Intent(TransactionDetailsActivity.this, TransactionDetailsViewImagesCheck.class);
                mIntent.putExtra("accountNumber", accountNumber);
                mIntent.putExtra("posteddate", posteddate);
                mIntent.putExtra("entryDate", entrydate);
                mIntent.putExtra("transcode", transcode);
                mIntent.putExtra("sequence", sequence);
                mIntent.putExtra("checkNumber", checkNumber);
                mIntent.putExtra("amount", amount);
                startActivity(mIntent);
            }
        });

        // This runs after the extras are read, because it depends on isPaperItem and may rewrite
        // checkNumber.
        showOrHideviewImages();

    }

    private void showOrHideviewImages(){
        Log.d(TAG, "isPaperItem : " + isPaperItem +" showCheckLinks : "+ LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getShowCheckLink());

        if (isPaperItem){
            // For paper items only, a null check number or "0" becomes an empty string, so "0" is
            // forwarded to the images screen as "".
            if (checkNumber == null || checkNumber.equalsIgnoreCase("0"))
                checkNumber = "";

            // The images link is visible only when the item is a paper item and the
            // configuration's show-check-link flag is set. In every other case it is hidden.
            if (LoginActivity.loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getAccountActivitiesDetails().getShowCheckLink()) {
                linearLayoutViewImages.setVisibility(View.VISIBLE);
            } else {
                linearLayoutViewImages.setVisibility(View.GONE);
            }
        } else {
            linearLayoutViewImages.setVisibility(View.GONE);
        }
    }

    public void ViewImages(View view) {
        viewCheckImages();
    }

    private void viewCheckImages() {
    }

    /**
     * Finds views in the layout set by setContentView, so it must be called after that call in
     * onCreate.
     */
    private void initViews() {
        imgBtnBackAddRecipients = (ImageButton) findViewById(R.id.imgBtnBackAddRecipients);
        textViewBarTitle = (TextView) findViewById(R.id.textViewBarTitle);
        layoutLoanPrincipalInterest = (LinearLayout)findViewById(R.id.layoutLoanPrincipalInterest);
        layoutLoanPrincipalInterestValues = (LinearLayout)findViewById(R.id.layoutLoanPrincipalInterestValues);
        txtLoanPrincipalLabel=(TextView)findViewById(R.id.txtLoanPrincipalLabel);
        textViewLoanInterestLabel=(TextView)findViewById(R.id.textViewLoanInterestLabel);
        txtLoanPrincipalAmount=(TextView)findViewById(R.id.txtLoanPrincipalAmount);
        txtLoanInterestAmount=(TextView)findViewById(R.id.txtLoanInterestAmount);
        txtViewTransTitle = (TextView) findViewById(R.id.txtViewTransTitle);
        txtViewDateOfTrans = (TextView) findViewById(R.id.txtViewDateOfTrans);
        txtViewtransAmount = (TextView) findViewById(R.id.txtViewtransAmount);

        txtViewReferenceText = (TextView) findViewById(R.id.txtViewReferenceText);
        txtViewProductName = (TextView) findViewById(R.id.txtViewProductName);
        txtViewOwnerName = (TextView) findViewById(R.id.txtViewOwnerName);
        TextView txtViewLastStatementDate = (TextView) findViewById(R.id.txtViewLastStatementDate);
        textViewDescription=(TextView)findViewById(R.id.textViewDescription);
        textViewAmountTransactionDetails=(TextView)findViewById(R.id.textViewAmountTransactionDetails);
        textViewPostedDate=(TextView)findViewById(R.id.txtViewPostedDateDescription);
        textViewDetails=(TextView)findViewById(R.id.textViewDetailsDescription);
        TextView txtViewCheckorSlip = (TextView) findViewById(R.id.txtViewCheckorSlip);
        linearLayoutViewImages = (LinearLayout) findViewById(R.id.linearLayoutViewImages);
        linearLayoutReference = (LinearLayout) findViewById(R.id.linearLayoutReference);
        textViewViewImages = (TextView) findViewById(R.id.textViewViewImages);

    }

    /**
     * Back only finishes this activity, without calling super, which matches the header's back
     * button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
