/*
 * Supplies the rows for the quick-links list. Each row shows the label of one entry from
 * SplashScreenActivity.initResponse's branding quick-links options array. Both the row count and
 * each bound row read that static array at call time, so it must be populated before the list is
 * shown. Tapping a row opens that entry's link in QuickLinksCustomWebViewActivity.
 */
package com.ixbebex.arya3.screens.user;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.SplashScreenActivity;
import com.ixbebex.arya3.serverobjects.initResponse.QuickLinks;

public class QuickLinksOptionsAdapter extends RecyclerView.Adapter<QuickLinksOptionsAdapter.MyViewHolder>{
     /**
      * Used only to start the web view activity, so it must be a context that can start
      * activities, such as the hosting activity.
      */
     private Context context;

    public QuickLinksOptionsAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_quicklinks,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        // position indexes straight into the same array whose length getItemCount returns, so
        // positions 0 to length−1 are always valid while the array is unchanged.
        final QuickLinks.OtherOPtions otherOPtions= SplashScreenActivity.initResponse.getBranding().getQuickLinks().getOtherOptions()[position];
        myViewHolder.textViewLabelName.setText(otherOPtions.getLabel());

        // The listener captures this row's option, so a recycled holder gets a fresh listener for
        // its new position on every bind.
        myViewHolder.relativeLayoutOptionsQuickLinksItem.setOnClickListener(v->{
            loadWebView(otherOPtions.getLink());
        });

    }

    @Override
    public int getItemCount() {
        return SplashScreenActivity.initResponse.getBranding().getQuickLinks().getOtherOptions().length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        final RelativeLayout relativeLayoutOptionsQuickLinksItem;
        final TextView textViewLabelName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            relativeLayoutOptionsQuickLinksItem=(RelativeLayout)itemView.findViewById(R.id.relativeLayoutOptionsQuickLinksItem);
            textViewLabelName=(TextView)itemView.findViewById(R.id.textViewLabelName);

        }
    }

    /**
     * Passes the link under the "url" key that QuickLinksCustomWebViewActivity reads as the page
     * to load.
     */
    private void loadWebView(String url){
        Intent intent=new Intent(context,QuickLinksCustomWebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}
