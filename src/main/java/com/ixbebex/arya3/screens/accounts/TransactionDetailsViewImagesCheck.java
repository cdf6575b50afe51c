/*
 * Shows the front and back images of one check in a swipeable pager with a row of dot indicators.
 * onCreate reads the check's identifying fields from the launching intent's extras and calls
 * getCheckImages. That method posts an encoded request and, once a reply parses, calls loadImages,
 * which builds the adapter, registers this activity as the page listener and then creates the
 * dots. The dots array and dotsCount are shared state: setUiPageViewController writes them and
 * onPageSelected reads them, so the dots must exist before any page change is reported. A failed
 * request ends in an alert whose button either dismisses itself or closes the app's activities.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.serverobjects.checkimageresponse.CheckImagesResponse;
import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;
import com.ixbebex.arya3.utils.CommonUtil;
import com.ixbebex.arya3.utils.JwtSecurity;
import com.ixbebex.arya3.volleyService.VolleyResponseListener;
import com.ixbebex.arya3.volleyService.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionDetailsViewImagesCheck extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private LinearLayout linearLayoutViewPagerDotsCount,linearLayoutbackButton;
    private int[] mImageResources = {
            R.drawable.ic_location,
            R.drawable.hide_72,
            R.drawable.ic_heart_empty,
            R.drawable.ic_locked,
            R.drawable.ic_user
    };
    private ViewPager viewPagerViewImagesCheck;
    private ImageView dots[];
    private ViewPagerAdapterTransactionDetailsCheck viewPagerAdapterTransactionDetailsCheck;
    private ProgressDialog progressDialog;
    private String accountNumber ="",checkNumber= "",entrydate="",posteddate="",transcode="",amount ="";
    /**
     * dotsCount holds the adapter's page count, which is twice the number of checks in the reply,
     * and it bounds both loops over dots.
     */
    private int sequence =0,dotsCount;
    /**
     * Stays null until a reply parses; the adapter reads it, so loadImages may only run after it
     * is assigned.
     */
    private CheckImagesResponse checkImagesResponse;
    private static  final  String TAG = TransactionDetailsViewImagesCheck.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details_view_images_check);
        initViews();
        // Extras are read after the views exist and before getCheckImages, because the request
        // body is built from these fields.
        Bundle b = getIntent().getExtras();
        amount = b.getString("amount");
        sequence = b.getInt("sequence");
        accountNumber = b.getString("accountNumber");
        checkNumber = b.getString("checkNumber");
        entrydate = b.getString("entryDate");
        posteddate = b.getString("posteddate");
        transcode = b.getString("transcode");
        getCheckImages();
        linearLayoutbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionDetailsViewImagesCheck.this.finish();
            }
        });

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        Log.i(TAG, "the selected page is : "+ i);
        Log.i(TAG, "onPageSelected dotsCount is :" +dotsCount);
        // Every dot is reset to the unselected drawable first, then only the dot at the new index
        // is marked; i is always in range because dots was sized from the same adapter count the
        // pager pages through.
        for (int j = 0; j < dotsCount; j++) {
            dots[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initViews() {
        linearLayoutViewPagerDotsCount = findViewById(R.id.linearLayoutViewPagerCountDots);
        viewPagerViewImagesCheck = findViewById(R.id.viewPagerViewImagesCheck);
        linearLayoutbackButton = findViewById(R.id.linearLayoutBackButton);
    }

    private void loadImages() {
        viewPagerAdapterTransactionDetailsCheck = new ViewPagerAdapterTransactionDetailsCheck(TransactionDetailsViewImagesCheck.this, checkImagesResponse);
        viewPagerViewImagesCheck.setAdapter(viewPagerAdapterTransactionDetailsCheck);
        // The listener is attached only after page 0 is set, so the first dot is highlighted by
        // setUiPageViewController rather than by onPageSelected.
        viewPagerViewImagesCheck.setCurrentItem(0);
        viewPagerViewImagesCheck.setOnPageChangeListener(this);
        setUiPageViewController();
    }
    private void setUiPageViewController() {

        // Example: a reply with 2 checks gives 4 pages and so 4 dots, each created unselected and
        // added to the dot row with 4-pixel side margins.
        dotsCount = viewPagerAdapterTransactionDetailsCheck.getCount();
        Log.i(TAG, "dotsCount is :" +dotsCount);
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(TransactionDetailsViewImagesCheck.this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMargins(4, 0, 4, 0);
            linearLayoutViewPagerDotsCount.addView(dots[i],p);
        }

        // The guard covers a reply with no images: a count of 0 creates no dots and leaves nothing
        // to highlight.
        if (dotsCount > 0) {
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        }
    }
    private void getCheckImages() {
        progressDialog = new ProgressDialog(TransactionDetailsViewImagesCheck.this);
        progressDialog.setMessage(getResources().getString(R.string.loading_transactiondetailsviewimagescheck));
        progressDialog.show();
        final String url = getResources().getString(R.string.BASE_URL) + "check/image";
        JSONObject dataJson = new JSONObject();
        try {
            // Each key is new on this fresh object, so accumulate acts like put here; v2 is always
            // sent as true.
            dataJson.accumulate("accountNumber", accountNumber);
            dataJson.accumulate("postedDate", posteddate);
            dataJson.accumulate("entryDate", entrydate);
            dataJson.accumulate("transcode", transcode);
            dataJson.accumulate("sequence", sequence);
            dataJson.accumulate("checkNumber", checkNumber);
            dataJson.accumulate("amount", amount);
            dataJson.accumulate("v2", true);
        }
        catch (JSONException e){e.printStackTrace();}
        // The body is not sent as is: it is encoded with the shared key, and the SHA-256 of that
        // key travels beside it as data2, with a fixed resource string as data3.
        String encData = JwtSecurity.encodeJSON(CommonUtil.encryptionKey,dataJson);
        String encKey = JwtSecurity.SHA256(CommonUtil.encryptionKey);
        Log.d("Check Image ENcoded Key",""+encData);
        Log.d("Volley encryption key",""+encKey);
        JSONObject jobj = new JSONObject();
        try {
            jobj.accumulate("data", encData);
            jobj.accumulate("data2", encKey);
            jobj.accumulate("data3", getResources().getString(R.string.data3));
        } catch (JSONException e) {}
        Log.d("Check Image Final Json",""+jobj.toString());
        VolleyUtils.requestPostJSON(url, jobj, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Log.d("Check Image Error", ""+message);
                // An error body that parses as ResponseFailed shows the server's own message and
                // keeps the screen open. Any other error shows the raw message and passes close,
                // so the button finishes this activity and those beneath it with the same
                // affinity.
                ResponseFailed rf =VolleyUtils.parseGsonResponse(message,ResponseFailed.class);
                if(rf!=null) {
                    Log.d("Check Image Error cfged",rf.getResponseData().getMessage() + "<Status>" + rf.getStatus());
                    showAlert(rf.getResponseData().getMessage(),"open");
                }else{
                    showAlert(message,"close");
                }
            }
            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();
                // A reply that does not parse leaves checkImagesResponse null, so only the
                // progress dialog is dismissed and no pages or dots appear.
                String decodedResponse = JwtSecurity.decodeToJSON("", response.toString());
                checkImagesResponse = VolleyUtils.parseGsonResponse(decodedResponse,CheckImagesResponse.class);
                if (checkImagesResponse != null) {
                    loadImages();
                }
            }
        });
    }
    private void showAlert(String error, final String param) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TransactionDetailsViewImagesCheck.this);
        builder.setMessage(error);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the exact string close calls finishAffinity; any other value just dismisses
                // the dialog. The dialog is not cancelable, so this button is the only way out of
                // it.
                if(param.equals("close")){
                    finishAffinity();
                }else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
}
