/*
 * Shows a web page whose URL arrives in the "url" intent extra, inside a WebView with JavaScript
 * on. The custom action bar shows the page title as it arrives and the starting URL as subtitle.
 * Taps on links to the bank host or its subdomains load in place, while any other link is handed
 * to an external app. The share menu item sends the starting URL as plain text. Two dialog helpers
 * are available: one that finishes the activity on OK, and one that offers to open a URL
 * externally.
 */
package com.ixbebex.arya3.screens.user;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ixbebex.arya3.R;

import java.util.Locale;

public class QuickLinksCustomWebViewActivity extends AppCompatActivity {

    public static final String TAG = "QuickLinksCustomWebViewActivity";
    private TextView textViewTitleWebview, textViewSubTitleWebview,textViewContinueWebview,textViewReturntoVsoftBank;
    private ImageButton imageButtonBackArrow;
    /**
     * loadurl is fixed for the activity's life and feeds the subtitle, the first load and the
     * share action. hostName holds the latest non-empty page title.
     */
    private String loadurl,hostName;
    ImageButton settingsButtonWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_links_custom_web_view);

        // No null check is made here, so the activity's theme must provide an action bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customactionbar_webview);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));

        View actionbarView=getSupportActionBar().getCustomView();
        // getStringExtra returns null when the caller set no "url" extra.
        loadurl=getIntent().getStringExtra("url");

        textViewTitleWebview=(TextView) actionbarView.findViewById(R.id.textViewTitleWebview);
        textViewSubTitleWebview=(TextView)actionbarView.findViewById(R.id.textViewSubTitleWebview);
        textViewSubTitleWebview.setText(loadurl);
        imageButtonBackArrow=(ImageButton)actionbarView.findViewById(R.id.imageButtonBackArrowWebview);
        imageButtonBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickLinksCustomWebViewActivity.this.finish();
            }
        });
        final WebView webView=(WebView)findViewById(R.id.webViewQuickLinks);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.getDisplayZoomControls();

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,WebResourceRequest request){

                // bank's own pages stay in the web view, everything else opens externally
                String host = request.getUrl().getHost();
                String bankHost = "www.samplebank.example";
                // The host matches exactly, or it ends with a dot plus the bank host. A subdomain
                // such as "m." plus the bank host stays in the view, but a host that only ends in
                // the same letters without the dot goes outside. A null host, as with mailto:
                // links, also goes outside.
                if(host != null && (host.equalsIgnoreCase(bankHost)
                        || host.toLowerCase(Locale.ROOT).endsWith("." + bankHost))){
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                else {
                    Uri uri = Uri.parse(request.getUrl().toString());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // If no installed app handles the link, it is silently dropped. true is still
                    // returned, so the WebView does not load it either.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no installed app can open this link
                    }
                    return true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView,String title){
                super.onReceivedTitle(webView,title);
                // Null or empty titles are ignored, so the previous title stays on screen.
                if(!(TextUtils.isEmpty(title)))
                {
                    textViewTitleWebview.setText(title);
                    hostName=title;
                }

            }
        });
        // A URL passed to loadUrl does not go through shouldOverrideUrlLoading, so the starting
        // page loads here whatever its host.
        webView.loadUrl(loadurl);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menucustom_quicklinks_webview,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The shared text is the starting URL from the intent, not the page the user has navigated
        // to since.
        if(item.getItemId()==R.id.itemShare){
            Intent shareIntent=new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.putExtra(Intent.EXTRA_TEXT,loadurl);

            shareIntent.setType("text/plain");
            startActivity(shareIntent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. OK is the only way out, and it
     * also finishes this activity.
     */
    private void showAlert(String title, String message){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(message);
        alert.setTitle(title);
        alert.setCancelable(false);

        alert.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        QuickLinksCustomWebViewActivity.this.finish();
                    }
                });
        alert.show();
    }

    /**
     * The dialog has two actions: "return" dismisses it, and "continue" opens url in an external
     * app through ACTION_VIEW. Each call re-inflates the layout and rebinds both text view fields.
     */
    private void showCustomAlertWebview(final String url){
        AlertDialog.Builder alert=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        View dialogView=inflater.inflate(R.layout.customalert_webview,null);

        textViewContinueWebview=(TextView)dialogView.findViewById(R.id.txtViewContinueWebview);
        textViewReturntoVsoftBank=(TextView)dialogView.findViewById(R.id.textViewReturntoVsoftBankWebview);

        alert.setView(dialogView);
        alert.setCancelable(false);


        final AlertDialog alertDialog=alert.create();
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        textViewReturntoVsoftBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        textViewContinueWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri=Uri.parse(url);

                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });
    }
}
