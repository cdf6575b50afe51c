/*
 * Lists quick-link options in a RecyclerView under a custom action bar titled "OPTIONS" with a
 * back arrow. The rows and their click handling come from QuickLinksOptionsAdapter, which reads
 * the option list from static splash-screen data. loadWebView hands a URL to
 * QuickLinksCustomWebViewActivity, and showAlert shows a full-screen service-interruption dialog.
 */
package com.ixbebex.arya3.screens.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;

public class QuickLinksActivity extends AppCompatActivity {

    public static final String TAG = "QuickLinksActivity";

    private RecyclerView recyclerViewOptionsQuickLinks;
    private ImageView imgActionBarBack;
    ImageView imgBackInQuickLinks;
    TextView txtQuickLinks, txtPersonalBanking , txtBusinessBanking , txtBuzzPoints , txtOverDraftProtection , txtnewCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_links);

        initViews();

        // The custom bar is only installed when the theme supplies an action bar. Without one, the
        // list still shows but there is no back arrow or title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
            // getCustomView returns the layout inflated by setCustomView above, so the back arrow
            // and title lookups must come after that call.
            View view = getSupportActionBar().getCustomView();

            imgActionBarBack = (ImageView) view.findViewById(R.id.imgActionBarBack);
            imgActionBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuickLinksActivity.this.finish();

                }
            });

            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtTitle.setText("OPTIONS");
        }

        // The adapter is given this activity as its context so it can start the web view screen
        // when a row is tapped.
        QuickLinksOptionsAdapter adapter = new QuickLinksOptionsAdapter(this);
        RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(this);

        recyclerViewOptionsQuickLinks.setLayoutManager(mlayoutManager);
        recyclerViewOptionsQuickLinks.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not pass scroll events to a scrolling parent.
        recyclerViewOptionsQuickLinks.setNestedScrollingEnabled(false);
        recyclerViewOptionsQuickLinks.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {

        recyclerViewOptionsQuickLinks = (RecyclerView) findViewById(R.id.recyclerViewOptionsQuickLinks);
    }

    private void redirectUsingCustomTab(String url) {
    }

    /**
     * The "url" extra key must match the one QuickLinksCustomWebViewActivity reads in its
     * onCreate.
     */
    public void loadWebView(String url){
        Intent intent=new Intent(this,QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    private void showAlert(String title, String message){

        // The translucent, no-title theme makes the dialog cover the screen and show only the
        // popup layout's own content.
        Dialog dialog=new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.service_interruption_popup);

        dialog.show();

    }
}
