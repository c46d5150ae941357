/*
 * Shows a vertical list of products that the caller hands over through
 * setMyArrList_product_details. The fragment's view is a white, clickable screen holding one
 * RecyclerView. The inner ProductAdapter reads the outer field on every count and bind, so rows
 * come from whichever list the field holds at that moment. Each row shows the name, the short
 * details and an image that Picasso loads from IMAGE_URL + "products/" + path.
 */
package com.norvanix.making.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.databinding.XmlProductBinding;
import com.norvanix.model.ProductDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists the products of one category (handed over by Fragment_Category_Product) with their images.
 */
public class Fragment_Product extends Fragment {

    /**
     * Starts empty, so a fragment shown without the setter lists nothing. The setter may also
     * store null, which getItemCount treats as zero rows.
     */
    ArrayList<ProductDetails> MyArrList_product_details = new ArrayList<>();

    /**
     * Stores the caller's list itself. Nothing here notifies the adapter, so a list set after the
     * rows are shown appears only when rows are bound again.
     */
    public void setMyArrList_product_details(ArrayList<ProductDetails> myArrList_product_details) {
        MyArrList_product_details = myArrList_product_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XmlProductBinding binding = XmlProductBinding.inflate(inflater, container, false);
        // Added over the category grid: hide it and keep its rows from getting the touches.
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.getRoot().setClickable(true);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvProduct.setAdapter(new ProductAdapter());
        return binding.getRoot();
    }

    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position is always below getItemCount, which is the field's size, so get() stays in
            // range as long as the list does not shrink between count and bind.
            ProductDetails product = MyArrList_product_details.get(position);
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());
            String path = product.getFld_product_path();
            // Like the category grid: spaces escaped; a blank path (null url) shows the placeholder.
            String url = path != null && path.trim().length() > 0 ? Class_Global.IMAGE_URL + "products/" + path.replaceAll(" ", "%20") : null;
            Picasso.with(getActivity()).load(url).placeholder(R.mipmap.noimage).error(R.mipmap.noimage).into(holder.ivProduct);
        }

        @Override
        public int getItemCount() {
            return MyArrList_product_details != null ? MyArrList_product_details.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProduct;
            TextView tvProductName, tvProductDescription;

            /**
             * Looks the three views up once per row view, so each later bind only sets their
             * contents.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ivProduct = itemView.findViewById(R.id.ivProduct);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvProductDescription = itemView.findViewById(R.id.tvProductDescription);
            }
        }
    }
}
