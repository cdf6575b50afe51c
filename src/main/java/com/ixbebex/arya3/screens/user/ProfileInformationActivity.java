/*
 * Shows the signed-in user's ID, email, mobile number and postal address, read from static login
 * and customer-inquiry responses held by LoginActivity, CUAccountOverView and AccountsActivity,
 * with the user ID taken from default shared preferences. Those statics must already be populated
 * before the screen opens, because onCreate dereferences them with no checks. A member whose role
 * is "CUMember" and whose geo is "US" gets CUAccountOverView's data, and page-wise config flags
 * decide which fields appear. Every other user gets AccountsActivity's data with all fields
 * filled. The back button closes the screen.
 */
package com.ixbebex.arya3.screens.user;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.screens.accounts.AccountsActivity;
import com.ixbebex.arya3.screens.accounts.CUAccountOverView;
import com.ixbebex.arya3.serverobjects.loginresponse.LoginResponse;

import java.util.Locale;

public class ProfileInformationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageButton imgActionBarBack;
    private TextView txtUserIDProfileInfo, txtEmailIDProfileInfo, txtMobileNumProfileInfo,
            txtPhysicalAddrProfileInfo, txtMailSupport, txtViewBarTitle;
    private TextView tvUserId, tvEmailAddress, tvMobileNumber, tvPhysicalAddress;
    private String TAG = "ProfileInformationActivity";
    /**
     * Same object as LoginActivity.loginResponse; it is assigned in onCreate only after the
     * mail-support check, which reads the static directly.
     */
    private LoginResponse loginResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_information);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.getString("custName", null);
        // Null if no "userId" was ever stored; the value is shown as-is in the user ID field.
        String userName = prefs.getString("userId", null);
        Log.d("UserId","UserId====> "+userName);
        // Must run before any setOnClickListener or setText below, because the view fields stay
        // null until findViewById binds them.
        initViews();

        imgActionBarBack.setOnClickListener(this);

        txtViewBarTitle.setText("PERSONAL INFORMATION");
        //to show or hide the mail support
        if(LoginActivity.loginResponse.getResponseData().getPrivileges().getUserViews().getOtherServices().getBankMail()){
            txtMailSupport.setVisibility(View.VISIBLE);
        }else{
            txtMailSupport.setVisibility(View.GONE);
        }
        txtMailSupport.setOnClickListener(this);

        loginResponse = LoginActivity.loginResponse;
        // Both comparisons ignore case. A role of "cumember" with geo "us" takes this branch,
        // while role "CUMember" with geo "CA" takes the else branch.
        if (loginResponse.getResponseData().getCustomerRole().equalsIgnoreCase("CUMember") && loginResponse.getResponseData().getGeo().equalsIgnoreCase("US")) {
            String phoneNum = CUAccountOverView.customerInquiryCIFresponse.getResponseData().getCellPhoneNumberData().getPhoneNumber();
            // The number is formatted once here with the one-argument form, and that result is
            // formatted again below with the device region when the API level allows.
            String phoneFormat = PhoneNumberUtils.formatNumber(phoneNum);
            // When a flag is off, both the label and the value are set to GONE, so the row takes
            // no space in the layout.
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isUserName()){
                txtUserIDProfileInfo.setText(userName);
            }else{
                tvUserId.setVisibility(View.GONE);
                txtUserIDProfileInfo.setVisibility(View.GONE);
            }

            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isCellPhone()){
                // The two-argument formatNumber, which takes an ISO country code, exists from API
                // 21. Locale.getDefault().getCountry() supplies the device's region, such as "US".
                if (Build.VERSION.SDK_INT >= 21) {
                    txtMobileNumProfileInfo.setText(PhoneNumberUtils.formatNumber(phoneFormat, Locale.getDefault().getCountry()));
                    Log.d("ProfileInformationAct", "mobile num inside IF: " + PhoneNumberUtils.formatNumber(phoneFormat, Locale.getDefault().getCountry()));
                } else {
                    Log.d("ProfileInformationAct", "mobile num: " + PhoneNumberUtils.formatNumber(phoneFormat));
                    txtMobileNumProfileInfo.setText(PhoneNumberUtils.formatNumber(phoneFormat));
                }
            }else{
                tvMobileNumber.setVisibility(View.GONE);
                txtMobileNumProfileInfo.setVisibility(View.GONE);
            }

            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isEmailId()){
                txtEmailIDProfileInfo.setText(CUAccountOverView.customerInquiryCIFresponse.getResponseData().getEmailAddress());
            }else{
                tvEmailAddress.setVisibility(View.GONE);
                txtEmailIDProfileInfo.setVisibility(View.GONE);
            }


            StringBuilder sb = new StringBuilder();
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isAddressLine1())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getAddressLine1());
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isAddressLine2())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getAddressLine2());
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isCity())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getCity());
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isState())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getState());
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isZip())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getZip());
            if(loginResponse.getResponseData().getSystemConfiguration().getPagewiseConfig().getViewPersonalInfo().isCountry())
                appendAddressPart(sb, CUAccountOverView.customerInquiryCIFresponse.getResponseData().getDefaultAddress().getCountryCode());

            txtPhysicalAddrProfileInfo.setText(sb.toString());


        } else {
            // No per-field config is consulted here, so all four values are written and no row is
            // hidden.
            String phoneNum = AccountsActivity.customerInquiry.getResponseData().getCellPhoneNumberData().getPhoneNumber();
            String phoneFormat = PhoneNumberUtils.formatNumber(phoneNum);
            Log.d("ProfileInformationAct", "Phone Num : " + phoneNum);

            txtUserIDProfileInfo.setText(userName);
            txtEmailIDProfileInfo.setText(AccountsActivity.customerInquiry.getResponseData().getEmailAddress());
            if (Build.VERSION.SDK_INT >= 21) {
                txtMobileNumProfileInfo.setText(PhoneNumberUtils.formatNumber(phoneFormat, Locale.getDefault().getCountry()));
                Log.d("ProfileInformationAct", "mobile num inside IF: " + PhoneNumberUtils.formatNumber(phoneFormat, Locale.getDefault().getCountry()));
            } else {
                Log.d("ProfileInformationAct", "mobile num: " + PhoneNumberUtils.formatNumber(phoneFormat));
                txtMobileNumProfileInfo.setText(PhoneNumberUtils.formatNumber(phoneFormat));
            }
            // Same joining as the CU branch, but every address part is offered and blank ones are
            // still dropped by appendAddressPart.
            StringBuilder sb = new StringBuilder();
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getAddressLine1());
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getAddressLine2());
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getCity());
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getState());
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getZip());
            appendAddressPart(sb, AccountsActivity.customerInquiry.getResponseData().getDefaultAddress().getCountryCode());
            txtPhysicalAddrProfileInfo.setText(sb.toString());
        }
    }

    /**
     * Drops null or whitespace-only parts and trims the rest. A ", " goes in only when something
     * is already in the builder, so there is never a leading, trailing or doubled separator.
     * Example: "12 Main St", null, " Springfield ", "IL" gives "12 Main St, Springfield, IL".
     */
    private static void appendAddressPart(StringBuilder sb, String part) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(part.trim());
    }

    private void initViews(){
        imgActionBarBack = (ImageButton) findViewById(R.id.imgBtnBackAddRecipients);
        //Action Bar Title
        txtViewBarTitle = (TextView) findViewById(R.id.textViewBarTitle);
        txtUserIDProfileInfo = (TextView) findViewById(R.id.txtUserIDProfileInfo);
        txtEmailIDProfileInfo = (TextView) findViewById(R.id.txtEmailIDProfileInfo);
        txtMobileNumProfileInfo = (TextView) findViewById(R.id.txtMobileNumProfileInfo);
        txtPhysicalAddrProfileInfo = (TextView) findViewById(R.id.txtPhysicalAddrProfileInfo);
        txtMailSupport = (TextView) findViewById(R.id.txtMailSupport);

        // The tv* views are the labels beside each value; onCreate hides a label together with its
        // value when a field is turned off.
        tvUserId = (TextView) findViewById(R.id.textViewuserID);
        tvEmailAddress = (TextView) findViewById(R.id.textViewEmailAddress);
        tvMobileNumber = (TextView) findViewById(R.id.textViewMobileNumber);
        tvPhysicalAddress = (TextView)findViewById(R.id.textViewPhysicalAddress);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. The back button's case finishes this activity,
        // returning to the screen beneath it on the back stack.
        switch (view.getId()){
            case R.id.imgBtnBackAddRecipients:
                ProfileInformationActivity.this.finish();
                break;
        }
    }
}
