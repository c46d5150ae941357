/*
 * Shows product categories in a two-column grid and opens a product screen for the chosen one.
 * init reads the "isGetProduct" flag: while it is true, getCategoryProduct posts to the server and
 * hands the response to ParseJSON_category_product; once it is false, init parses the stored
 * "products" string and makes no request. Parsing fills MyArrList_category_details, the same list
 * the adapter later reads. Zero categories give a toast, exactly one skips the grid and opens that
 * category's product screen, and two or more fill the grid, where tapping a tile opens the same
 * screen for that category.
 */
package com.norvanix.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.ProductCategory;
import com.norvanix.model.ProductDetails;
import com.norvanix.utils.Class_ConnectionDetector;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists product categories in a two-column grid. Data comes from the server on first use and from
 * the cached JSON in "NORVANIX" preferences afterwards.
 */
public class Fragment_Category_Product extends Fragment {
    ArrayList<ProductCategory> MyArrList_category_details;
    RecyclerView rv_category;
    View rootview;
    Class_ConnectionDetector cd;
    CategoryAdapter categoryArrayAdapter;
    /**
     * True until a successful response has been stored; the preference defaults to true, so the
     * first open fetches from the server.
     */
    boolean isGetProduct;

    /**
     * Raw JSON read from preferences; only used when no fetch is needed.
     */
    String products;
    ProgressDialog dialog;
    /**
     * Static, so every instance of this fragment shares one queue; it is created once with the
     * application context so it does not hold on to a single activity.
     */
    private static RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_category_crop, container,
                false);
        // init must run after rootview is inflated because it looks up rv_category inside it.
        init();

        return rootview;
    }

    public void init() {

        SharedPreferences sp = getActivity().getSharedPreferences("NORVANIX",
                Context.MODE_PRIVATE);
        isGetProduct = sp.getBoolean("isGetProduct", true);
        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        LinearLayout ll_logo = getActivity().findViewById(
                R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(
                R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);
        // A fresh list on every init, so each path starts from empty before parsing fills it.
        MyArrList_category_details = new ArrayList<ProductCategory>();

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setText("Products");

        rv_category = rootview.findViewById(R.id.rv_category);

        cd = new Class_ConnectionDetector(getActivity());
        // With no cache and no connection, only a toast is shown and the grid stays without an
        // adapter; the flag stays true, so the next open tries again.
        if (isGetProduct) {
            if (cd.isConnectingToInternet()) {
                getCategoryProduct();
            } else {
                Toast.makeText(getActivity(), "No Internet connection !!!!!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // If the key is missing, the empty default fails to parse as a JSON array, the
            // exception is caught, and the "No Match Record Found" toast appears.
            products = sp.getString("products", "");
            ParseJSON_category_product(products);
        }
    }

    private void getCategoryProduct() {
        // A local dialog captured by both listeners; being non-cancelable, it stays up until the
        // success or error callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        String url = Class_Global.Base_Url + "get_category_product_details";
        StringRequest eventUidDetailsRequest = new StringRequest(
                Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A screen left while loading has no activity; its dialog went with it.
                        if (getActivity() == null) {
                            return;
                        }
                        dialog.dismiss();
                        // Parsing runs before caching. A response that yields categories is then
                        // stored as received and the flag cleared, so later opens reuse this exact string.
                        ParseJSON_category_product(response);
                        // An empty or unparseable response is not cached and the flag stays true,
                        // so the next open asks the server again.
                        if (MyArrList_category_details.isEmpty()) {
                            return;
                        }

                        SharedPreferences sp = getActivity()
                                .getSharedPreferences(
                                        "NORVANIX",
                                        Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("products", response);
                        editor.putBoolean("isGetProduct", false);

                        // commit writes synchronously, so the cache and cleared flag are in place
                        // before this callback returns.
                        editor.commit();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same guard as the success path: nothing is touched once the fragment has lost
                // its activity.
                if (getActivity() != null) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The POST carries no form fields.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Each attempt waits up to 25 seconds, using Volley's default retry count and backoff
        // multiplier.
        eventUidDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(eventUidDetailsRequest);
    }

    /**
     * Expects a JSON array of categories, each with string fields and a "product" array of objects
     * with six string fields. Any missing key or non-JSON input throws, the exception is only
     * logged, and the list keeps whatever categories were completed before the failure. The
     * display step below always runs, whatever the parse result.
     */
    private void ParseJSON_category_product(String product_details) {
        try {
            JSONArray jsonObj = new JSONArray(product_details);

            if (jsonObj.length() > 0) {
                // Cleared only for a non-empty array; an empty array leaves the list as it was.
                MyArrList_category_details.clear();
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject json_details = jsonObj.getJSONObject(i);

                    JSONArray product_jsonObj = json_details
                            .getJSONArray("product");
                    ArrayList<ProductDetails> MyArrList_product_details = new ArrayList<ProductDetails>();
                    for (int j = 0; j < product_jsonObj.length(); j++) {

                        MyArrList_product_details.add(new ProductDetails(

                                product_jsonObj.getJSONObject(j).getString(
                                        "fld_product_id"), product_jsonObj
                                .getJSONObject(j).getString(
                                        "fld_product_name"), product_jsonObj
                                .getJSONObject(j).getString(
                                        "fld_product_path"), product_jsonObj
                                .getJSONObject(j).getString(
                                        "fld_product_contents"),

                                product_jsonObj.getJSONObject(j).getString(
                                        "fld_product_dosage"), product_jsonObj
                                .getJSONObject(j).getString(
                                        "fld_product_short_details")
                        ));

                    }
                    // A category is added only after all its products parse, so one bad product
                    // drops that category and every later one.
                    MyArrList_category_details.add(new ProductCategory(

                            json_details.getString("fld_category_id"),
                            json_details.getString("fld_category_name"),
                            json_details.getString("fld_category_path"),
                            MyArrList_product_details

                    ));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a response with one category and three products takes the single-category
        // branch and passes those three products straight to Fragment_Product; two categories
        // build the grid instead.
        if (MyArrList_category_details.size() > 0) {
            if (MyArrList_category_details.size() == 1) {
                String category_id = MyArrList_category_details.get(0).getFld_category_id();
                String category_name = MyArrList_category_details.get(0).getFld_category_name();
                ArrayList<ProductDetails> MyArrList_product_details = MyArrList_category_details.get(0).getProduct();

                Bundle bundle = new Bundle();
                bundle.putString("crop_id",category_id);
                bundle.putString("crop_name",category_name);

                Fragment_Product fragment = new Fragment_Product();
                fragment.setMyArrList_product_details(MyArrList_product_details);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Popping every back-stack entry inclusively clears earlier screens. The product
                // fragment is then added over whatever content_frame holds rather than replacing
                // it, and Back removes it again.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.content_frame, fragment);
                ft.addToBackStack("Products");
                ft.commit();
            } else {
                // The adapter is created only in this branch, so with zero or one category
                // rv_category never gets one.
                rv_category.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                        getActivity(), 2);
                // The adapter receives this same list object, not a copy.
                categoryArrayAdapter = new CategoryAdapter(getActivity(),
                        MyArrList_category_details);

                rv_category.setLayoutManager(layoutManager);
                rv_category.setItemAnimator(new DefaultItemAnimator());
                rv_category.setAdapter(categoryArrayAdapter);
            }
        } else {
            Toast.makeText(getActivity(),
                    "No Match Record Found",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Binds each category to a tile showing its name and server image; a tap opens that category's
     * products.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
        Context mContext;
        ArrayList<ProductCategory> MyArrList_category_details;

        public CategoryAdapter(Context mContext, ArrayList<ProductCategory> myIncommingTwoArrayList) {

            this.MyArrList_category_details = myIncommingTwoArrayList;
            this.mContext = mContext;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name;
            ImageView iv_product;
            LinearLayout llCategory;
            ProgressBar progressView;


            public MyViewHolder(View view) {
                super(view);
                tv_category_name = view.findViewById(
                        R.id.tv_category_name);
                iv_product = view.findViewById(
                        R.id.iv_product);
                llCategory = view.findViewById(R.id.llCategory);
                progressView = view.findViewById(R.id.progressView);
            }
        }

        @Override
        public CategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_category, parent, false);
            return new CategoryAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CategoryAdapter.MyViewHolder holder, final int position) {


            final String fld_product_category = MyArrList_category_details.get(position).getFld_category_name();
            final String fld_crop_id = MyArrList_category_details.get(position).getFld_category_id();
            String fld_category_path = MyArrList_category_details.get(position).getFld_category_path();

            final ArrayList<ProductDetails> productDetailsArrayList = MyArrList_category_details.get(position).getProduct();


            // Only spaces are encoded, e.g. "seed mix.png" becomes "seed%20mix.png"; other
            // characters pass through unchanged.
            String path = fld_category_path.replaceAll(" ", "%20");
            // A blank path skips the network load; the check uses the unencoded value.
            if (fld_category_path.trim().length() > 0) {
                String newPath = Class_Global.IMAGE_URL + "category/" + path;
                try {

                    // The spinner stays visible until Picasso reports success or failure; on
                    // failure the placeholder image replaces the load.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.iv_product.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(newPath).into(holder.iv_product, new Callback() {

                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);


                        }

                        @Override
                        public void onError() {
                            holder.progressView.setVisibility(View.GONE);
                            holder.iv_product.setImageResource(R.mipmap.noimage);
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Each field is set explicitly because recycled holders keep the spinner and image
                // state from their previous binding.
                holder.iv_product.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                holder.iv_product.setImageResource(R.mipmap.noimage);
            }
            holder.tv_category_name.setText(fld_product_category);



            // A new listener per bind captures this position's id, name and product list, so a
            // recycled row never opens an earlier category.
            holder.llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("crop_id",fld_crop_id);
                    bundle.putString("crop_name",fld_product_category);

                    Fragment_Product fragment = new Fragment_Product();
                    fragment.setMyArrList_product_details(productDetailsArrayList);
                    fragment.setArguments(bundle);
                    // Unlike the single-category path, the back stack is not cleared here, so Back
                    // returns to this grid.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.content_frame, fragment);
                    ft.addToBackStack("Products");
                    ft.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero when no list was given.
            return MyArrList_category_details != null ? MyArrList_category_details.size() : 0;
        }
    }
}
