/*
 * Pages through product images full screen in a ViewPager, one page for each entry in the product
 * list. Each page is inflated from the full-screen layout. Its picture is fetched by Picasso from
 * the global image URL's "products/" folder, with spaces in the path encoded. Its close button
 * finishes the hosting activity. Pages are added to and removed from the ViewPager container
 * directly, and instantiateItem returns the page view itself as its key.
 */
package com.norvanix.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.ProductDetails;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_FullScreenImageAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private Activity _activity;
    ArrayList<ProductDetails> MyArrList_product_details;
    int position;

    public Adapter_FullScreenImageAdapter(Activity activity, ArrayList<ProductDetails> MyArrList_product_details, int position) {
        this._activity = activity;
        this.MyArrList_product_details = MyArrList_product_details;
        this.position = position;
    }

    @Override
    public int getCount() {
        return MyArrList_product_details.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the view returned by instantiateItem, so an identity check pairs each
        // page with its view; the cast needs the layout's root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay;

        final Button btnClose;

        // The inflater is fetched from the activity on every page creation and kept in the field,
        // which is read only here.
        inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.xml_fullscreen_image, container, false);


        imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        btnClose = viewLayout.findViewById(R.id.btnClose);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;


        // The position parameter shadows the field of the same name, so each page reads the
        // product at its own pager index.
        String PiimgName = MyArrList_product_details.get(position).getFld_product_path();
        // Only spaces are encoded, so "red shoe.jpg" becomes "red%20shoe.jpg"; other characters
        // pass to the URL unchanged.
        String subImage = PiimgName.replaceAll(" ", "%20");

        // The check uses the unencoded name, so a blank or all-space path loads nothing and leaves
        // whatever image the layout shows.
        if (PiimgName.trim().length() > 0) {

            String imgPath = Class_Global.IMAGE_URL + "products/" + subImage;
            try {
                imgDisplay.setVisibility(View.VISIBLE);
                Picasso.with(_activity).load(imgPath)
                        .into(imgDisplay, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // On a failed download, the view falls back to the bundled
                                // placeholder instead of staying blank.
                                imgDisplay.setImageResource(R.mipmap.noimage);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closing ends the whole activity, not just the current page.
                _activity.finish();
            }

        });


        ((ViewPager) container).addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
