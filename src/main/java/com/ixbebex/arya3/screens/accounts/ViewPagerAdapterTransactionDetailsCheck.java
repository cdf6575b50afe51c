/*
 * Supplies the pager with pages built from a check image reply, two per check. Even positions show
 * a check's front image and odd positions its rear, both decoded from Base64 text. Each page view
 * serves as its own key, which isViewFromObject matches by identity and destroyItem removes from
 * the container.
 */
package com.ixbebex.arya3.screens.accounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.serverobjects.checkimageresponse.CheckImagesResponse;

public class ViewPagerAdapterTransactionDetailsCheck extends PagerAdapter {

    private Context mcontext;
    private CheckImagesResponse mCheckImagesResponse;

    public ViewPagerAdapterTransactionDetailsCheck(Context mcontext, CheckImagesResponse mCheckImagesResponse) {
        this.mcontext = mcontext;
        this.mCheckImagesResponse = mCheckImagesResponse;
    }

    // Two pages per check: front and rear image
    @Override
    public int getCount() {
        // Example: 3 checks give 6 pages, and position 5 maps to check 5/2 = 2, rear side. The
        // response data and its images array must be non-null.
        return mCheckImagesResponse.getResponseData().getImages().length * 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return (view == o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(mcontext);
        View item_view = inflater.inflate(R.layout.transactiondetailscheckpreviewitem, container, false);

        // The page is added to the container before it is returned, because the returned view is
        // also the page's key.
        container.addView(item_view);
        ImageView imageToview = item_view.findViewById(R.id.imageViewTransactionDetailsCheckPreview);
        TextView checkStatus = item_view.findViewById(R.id.textViewfrontOfCheckTransactionDetailsCheckPreview);
        if (position % 2 == 0) {
            imageToview.setImageBitmap(convertStringToBitmap(mCheckImagesResponse.getResponseData().getImages()[position/2].getFrontImage()));
        } else {
            imageToview.setImageBitmap(convertStringToBitmap(mCheckImagesResponse.getResponseData().getImages()[position/2].getRearImage()));
        }
        rotateView(imageToview);
        // Every page shows the same status text, taken from the reply as a whole rather than from
        // the individual check.
        checkStatus.setText(mCheckImagesResponse.getResponseData().getCheckImageStatus());
        return item_view;
    }

    private Bitmap convertStringToBitmap(String base64String) {

        Log.i("ForgotPasswordCaptcha", "convertStringTOBitmap() invoked." + base64String);
        try {
            // Invalid Base64 throws and is caught here, and bytes that are not an image make
            // decodeByteArray return null. Either way null comes back, and setImageBitmap then
            // shows no image.
            byte[] encoded = Base64.decode(base64String, Base64.DEFAULT);
            Log.d("ForgotPasswordCaptcha", "<ByteArray>" + encoded);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
            return bitmap;
        } catch (Exception e) {
            Log.d("ForgotPasswordCaptcha", "Exception>>" + e.getMessage());
            e.getMessage();
            return null;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of the inflated page layout to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public void rotateView(View v) {
        // Turns the view 90 degrees about a point whose x and y are both half the view's width,
        // with zero duration.
        Animation an = new RotateAnimation(0.0f, 90.0f, v.getWidth() / 2, v.getWidth() / 2);
        an.setDuration(0);
        v.startAnimation(an);
    }
}
