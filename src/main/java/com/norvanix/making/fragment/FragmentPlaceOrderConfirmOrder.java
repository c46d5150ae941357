/*
 * Shows the cart stored in the local database as an editable order summary, collects a signature
 * and sends the order to the server. The cart rows are loaded into productArrayList, which the
 * adapter, setGrandTotal and placeOrder all read. Every edit in a row writes that row back through
 * tblCartProductsDao and then recomputes the totals. The signature screen is opened from here and
 * calls sendMessageToParent(true) to refresh the image. On a successful response the cart table is
 * cleared and the user is sent to Act_Home.
 */
package com.norvanix.making.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.greendaodb.TblCartProducts;
import com.norvanix.greendaodb.TblCartProductsDao;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.ProductDetails;
import com.norvanix.model.ProductMaster;
import com.norvanix.utils.App;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.FragmentCalback;
import com.norvanix.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("StaticFieldLeak")
public class FragmentPlaceOrderConfirmOrder extends Fragment implements FragmentCalback {
    Class_ConnectionDetector cd;
    RecyclerView recyclerView;
    ArrayList<ProductMaster> productList = new ArrayList<>();
    /**
     * Holds the rows from tblCartProductsDao.loadAll(). The adapter binds these objects directly,
     * so edits made in a row change the same objects that placeOrder later serializes.
     */
    List<TblCartProducts> productArrayList;
    TextView tvHeaderText, tvGrandTotal, tvDealerName;
    ImageView ivFragmentHeader;
    /**
     * grandQty is reset and recomputed on each setGrandTotal call and is sent as totalQuantity
     * when the order is placed.
     */
    int grandQty = 0, caseWiseQty = 0;
    TblCartProductsDao tblCartProductsDao;
    Button btnPlaceOrder;
    String strEmpId, strOrderType, strRetailerName, strOrderTypeId;
    View rootView;
    ProductRecyclerAdapter recyclerAdapter = new ProductRecyclerAdapter();
    Double grandTotal = 0.0;
    /**
     * Static so its current bitmap can be replaced from sendMessageToParent when the signature
     * screen reports back.
     */
    public static ImageView img_signature;
    TableRow trSignature;
    ArrayList<ProductDetails> productDetailsArrayList = new ArrayList<>();
    /**
     * Set by the parent screen, which is told through sendMessageToParent(true) once the cart
     * becomes empty.
     */
    FragmentCalback fragmentCalback;

    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }


    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_placed_order, container, false);
        cd = new Class_ConnectionDetector(getActivity());
        inIt();
        return rootView;
    }



    /**
     * The order of steps matters: the DAO and the views are assigned before getProductsInCart,
     * which reads the DAO and fills the list the adapter and the place-order button depend on.
     */
    private void inIt() {
        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        // A missing key yields an empty string, and that value is sent as empIdor orderType in the
        // request.
        strEmpId = sharedPreferences.getString("user_id", "");
        strOrderType = sharedPreferences.getString("orderType", "");
        Bundle outStates = getArguments();
        // Without arguments, strOrderTypeId stays null and the dealer name stays blank, so
        // orderTypeId is sent as null.
        if (outStates != null) {
            strOrderTypeId = outStates.getString("retailerId");
            strRetailerName = outStates.getString("retailerName");
            tvDealerName.setText(strRetailerName);
        }
        img_signature = rootView.findViewById(R.id.img_signature);
        // If decoding throws, the placeholder signature image is shown instead.
        try {
            if (!Class_Global.SIGNATURE_IMAGE_NAME.equals("")) {
                img_signature.setImageBitmap(BitmapFactory.decodeFile(Environment.
                        DIRECTORY_PICTURES + "/KVAT/" + Class_Global.SIGNATURE_IMAGE_NAME));
            } else {
                img_signature.setImageResource(R.mipmap.signature);
            }
        } catch (Exception e) {
            e.printStackTrace();
            img_signature.setImageResource(R.mipmap.signature);
        }

        // Adds FragmentSignature on top of content_frame and puts it on the back stack, so Back
        // returns here. Passing this fragment as its callback lets that screen trigger
        // sendMessageToParent(true) after saving.
        img_signature.setOnClickListener(view -> {
            FragmentSignature fragmentSignature = new FragmentSignature();
            FragmentManager fragmentManager1 = getFragmentManager();
            fragmentSignature.setFragmentCalback(FragmentPlaceOrderConfirmOrder.this);

            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.add(R.id.content_frame, fragmentSignature);
            fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction1.addToBackStack(null);
            fragmentTransaction1.commit();
        });

        // Runs the callback path once on start-up, which loads the signature from the app's
        // external pictures folder under NorvaNix. It replaces whatever image the block above set.
        sendMessageToParent(true);
        tblCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        // Checks run in order: an empty cart is rejected first, then a missing signature name, and
        // only then is the confirmation dialog shown. Choosing Yes calls placeOrder.
        btnPlaceOrder.setOnClickListener(view -> {
            if (productArrayList.size() == 0) {
                Toast.makeText(getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();
            } else if (Class_Global.SIGNATURE_IMAGE_NAME.equals("")) {
                Toast.makeText(getActivity(), "Please add digital signature..!", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Place Order");
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to place this order ?");
                builder.setPositiveButton("Yes", (dialogInterface, i) -> placeOrder());
                builder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        getProductsInCart();
    }

    /**
     * Reloads every cart row, recomputes the totals and redraws the list. It is called on start-up
     * and after any row is deleted.
     */
    private void getProductsInCart() {
        try {
            productArrayList = tblCartProductsDao.loadAll();
            setGrandTotal();
            recyclerAdapter.notifyDataSetChanged();

            // When no rows remain, the parent is notified and this screen is popped off the back
            // stack, so the user never sees an empty order summary.
            if (productArrayList.size() <= 0) {
                if (fragmentCalback != null) {
                    fragmentCalback.sendMessageToParent(true);
                }
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        if (isFromChildFragment) {
            try {
                if (!Class_Global.SIGNATURE_IMAGE_NAME.equals("")) {
                    img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity()
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/NorvaNix/" + Class_Global.SIGNATURE_IMAGE_NAME));
                    Log.e("TAG", "this Path: " + getActivity()
                            .getExternalFilesDir
                                    (Environment.DIRECTORY_PICTURES) + Class_Global.SIGNATURE_IMAGE_NAME);
                } else {
                    img_signature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                e.printStackTrace();
                img_signature.setImageResource(R.mipmap.signature);
            }
        }
    }

    @Override
    public void sampleOrderArraylist(ArrayList<AssignSampleDetail> assignSampleDetails) {

    }

    /**
     * Sums totalAmount and quantity over all cart rows. For example, rows of 180.0 and 45.0 give
     * gt = 225.0, which is stored in grandTotal for the request and shown rounded to 2 places.
     */
    private void setGrandTotal() {
        try {
            double gt = 0.0;
            grandQty = 0;
            for (int j = 0; j < productArrayList.size(); j++) {
                TblCartProducts tblCartProducts = productArrayList.get(j);
                gt = gt + tblCartProducts.getTotalAmount();
                grandQty = grandQty + tblCartProducts.getQuantity();
                caseWiseQty = caseWiseQty + tblCartProducts.getCaseQuantity();
            }
            grandTotal = gt;
            tvGrandTotal.setText(String.valueOf(Class_Global.round(gt, 2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in the scheme quantity for each row, serializes the rows, and posts them with the
     * order header fields. A non-cancelable progress dialog blocks input until the response or
     * failure callback dismisses it.
     */
    private void placeOrder() {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        for (int i = 0; i < productArrayList.size(); i++) {
            // Rows with no extra scheme quantity (null or 0) get an empty string rather than a
            // number.
            if (productArrayList.get(i).getExtraSchemeQty() == null || productArrayList.get(i).getExtraSchemeQty() == 0) {
                productArrayList.get(i).setFinalPlaceOrderTotalSchemeQty("");
            } else {
                try {
                    // Extra scheme quantity is granted once per whole multiple of the scheme quantity
                    double TotalQnt = Double.valueOf(productArrayList.get(i).getQuantity());
                    double free_schemQnt = Double.valueOf(productArrayList.get(i).getSchemeQty());
                    double addedSchemeQnt = Double.valueOf(productArrayList.get(i).getExtraSchemeQty());
                    double result = TotalQnt / free_schemQnt;
                    // Splitting on the decimal point keeps the whole part of the ratio. For
                    // example, quantity 25, scheme 10 and extra 2 give 2.5, which becomes "2", so
                    // 2 × 2 = 4.0 and then "4".
                    float finalResult = Float.parseFloat(String.valueOf(result).split("\\.")[0]) * productArrayList.get(i).getExtraSchemeQty();
                    String strFinalResult = String.valueOf(finalResult).split("\\.")[0];
                    productArrayList.get(i).setFinalPlaceOrderTotalSchemeQty(strFinalResult);
                    Log.e("TAG", "placeOrder: " + finalResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // Serializes every TblCartProducts row, including the scheme quantity set just above,
            // into one JSON array string for productJsonString.
            JsonArray jsonArray = new Gson().toJsonTree(productArrayList, new TypeToken<List<TblCartProducts>>() {
            }.getType()).getAsJsonArray();

            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("empId", strEmpId);
            requestMap.put("totalQuantity", String.valueOf(grandQty));
            requestMap.put("grandTotal", String.valueOf(grandTotal));
            requestMap.put("orderType", strOrderType);
            requestMap.put("orderTypeId", strOrderTypeId);
            requestMap.put("productJsonString", jsonArray.toString());
            requestMap.put("digitalSignature", Class_Global.SIGNATURE_IMAGE_NAME);

            for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                Log.e("TAG", "Key:=" + entry.getKey() + " : " + entry.getValue());
            }

            // The request runs asynchronously through Retrofit, and its callbacks run on the
            // Android main thread, so they can touch dialogs and toasts directly.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().placeOrder(requestMap);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(
                        @NonNull Call<BaseRetroResponse<String>> call,
                        @NonNull Response<BaseRetroResponse<String>> response) {

                    progressDialog.dismiss();

                    try {
                        // An order counts as placed only when the body exists, status is true and
                        // result equals "success". Any other response shows the server's message.
                        if (response.body() != null && response.body().getStatus()
                                && response.body().getResult().equals("success")) {
                            // The local cart is cleared before the home screen opens, so the
                            // placed items do not reappear in a new order.
                            clearCartProducts();
                            Intent mintent = new Intent(getActivity(), Act_Home.class);
                            startActivity(mintent);
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Clearing the name means the next order fails the signature check in
                            // the place-order button until a new signature is captured.
                            Class_Global.SIGNATURE_IMAGE_NAME = "";
                        } else {
                            // If the body is null, getMessage throws, and the catch below shows
                            // the generic error toast.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(
                        @NonNull Call<BaseRetroResponse<String>> call,
                        @NonNull Throwable t) {

                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every row from the cart table. A failure is only logged.
     */
    private void clearCartProducts() {
        try {
            tblCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds productArrayList rows. Each row offers either case-based plus and minus controls or a
     * directly edited unit quantity, and every change is written back to the database.
     */
    private class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_cart, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
            // The product object is captured by the click listeners and the watcher below, so
            // their changes go to this same list element.
            final TblCartProducts product = productArrayList.get(position);

            holder.tvProductName.setText(String.format("%s (%s)", product.getProductName(), product.getPackingSize()));
            holder.tvRatePerProduct.setText(String.format(" Rs. %s", product.getMrp()));
            holder.tvProductTotalAmount.setText(String.format("%s", Class_Global.round(product.getTotalAmount().floatValue(), 2)));
            holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
            holder.tvUnitCase.setText("" + product.getUnitsPerCase());
            holder.tvTotalQty.setText(String.valueOf(product.getQuantity()));
            holder.tvAmount.setText(String.format("%s", Class_Global.round(product.getTotalAmount().floatValue(), 2)));
            holder.tvQtyWise.setText(String.valueOf(product.getQuantity()));
            // The previous watcher is removed before setText. Otherwise the programmatic text
            // change would fire the old watcher and update the product bound earlier to this
            // holder.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            holder.etQuantity.setText(String.valueOf(product.getQuantity()));

            // A non-null isQuantitySelected means the row was added by unit quantity, so the edit
            // box is shown. Otherwise, the case count with plus and minus buttons is shown.
            if (product.getIsQuantitySelected() != null) {
                holder.llTotalQuantity.setVisibility(View.VISIBLE);
                holder.trEditQuantity.setVisibility(View.VISIBLE);
                holder.llTotalQuantityAmount.setVisibility(View.GONE);
                holder.trManageQuantity.setVisibility(View.GONE);
            } else {
                holder.llTotalQuantity.setVisibility(View.GONE);
                holder.trEditQuantity.setVisibility(View.GONE);
                holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                holder.trManageQuantity.setVisibility(View.VISIBLE);
            }

            // Adds one case and recomputes from MRP and units per case. For example, with 2 cases,
            // 12 units per case and an MRP of 5.0, this gives 3 cases, an amount of 180.0 and a
            // quantity of 36.
            holder.imgAdd.setOnClickListener(view -> {
                int Qty = product.getCaseQuantity() + 1;
                float TotalAmount = (product.getMrp() * Qty) * product.getUnitsPerCase();
                float TotalQty = Qty * Integer.valueOf(product.getUnitsPerCase());
                product.setCaseQuantity(Qty);
                product.setTotalAmount(TotalAmount);
                product.setQuantity((int) TotalQty);
                holder.tvQty.setText(String.valueOf(Qty));
                holder.tvUnitCase.setText("" + product.getUnitsPerCase());
                holder.tvProductTotalAmount.setText(String.format("%s", Class_Global.round(product.getTotalAmount().floatValue(), 2)));
                holder.tvTotalQty.setText(String.valueOf(product.getQuantity()));
                try {
                    product.setCaseQuantity(Qty);
                    product.setTotalAmount(TotalAmount);
                    product.setQuantity((int) TotalQty);
                    // Persists the row so a later loadAll and the grand total reflect the new
                    // counts.
                    tblCartProductsDao.update(product);
                    setGrandTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Removes one case. With 3 cases of 12 units at an MRP of 5.0, it gives 2 cases, a
            // quantity of 24 and an amount of 120.0.
            holder.imgMinus.setOnClickListener(view -> {
                int Qty = product.getCaseQuantity();
                int Qty1 = product.getQuantity();
                int q1 = Qty - 1;
                int Qty2 = Qty1 - Integer.valueOf(product.getUnitsPerCase());
                float TotalAmount = (product.getMrp() * q1) * product.getUnitsPerCase();
                product.setCaseQuantity(q1);
                product.setTotalAmount(TotalAmount);
                product.setQuantity(Qty2);
                holder.tvQty.setText(String.valueOf(product.getCaseQuantity()));
                holder.tvProductTotalAmount.setText(String.format("%s", Class_Global.round(product.getTotalAmount().floatValue(), 2)));
                holder.tvTotalQty.setText(Qty2 + "");
                // Reaching zero cases deletes the row by productDetailsId and reloads the cart.
                // That reload may close this screen if nothing is left.
                if (q1 == 0) {
                    try {
                        tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                        getProductsInCart();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        product.setQuantity(Qty2);
                        product.setCaseQuantity(q1);
                        product.setTotalAmount(TotalAmount);
                        tblCartProductsDao.update(product);
                        setGrandTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Deletes only after confirmation, then reloads the cart, which refreshes the list and
            // totals or leaves the screen when the cart is empty.
            holder.imgDelete.setOnClickListener(view -> {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Are you sure you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, id) -> {
                            try {
                                tblCartProductsDao.deleteByKey(product.getProductDetailsId());
                                getProductsInCart();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .setNegativeButton("No", (dialog, id) -> {
                        })
                        .show();
            });

            // Recalculates the row from the typed unit quantity after typing pauses. Each new
            // watcher replaces the one kept on the holder.
            holder.quantityWatcher = new TextWatcher() {
                private Timer timer;
                private final long DELAY = 500;

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Hides the keyboard once the field is emptied.
                    if (charSequence.length() <= 0) {
                        Class_Global.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    try {
                        // Debounce edits before recalculating the amount
                        if (timer != null) timer.cancel();
                        // Keeping a local reference lets the task cancel exactly the timer that
                        // ran it, which ends that timer's background thread.
                        final Timer current = new Timer();
                        timer = current;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                current.cancel();
                                try {
                                    // Timer tasks run off the main thread, so the view and
                                    // database updates are posted to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int indQtyIntSum;
                                            float indQtyFUlt;
                                            // Empty input sets quantity and amount to 0. For
                                            // example, with an MRP of 4.5, typing 10 gives 45.0.
                                            // Non-numeric input returns early and changes nothing.
                                            if (!holder.etQuantity.getText().toString().trim().isEmpty()) {
                                                try {
                                                    indQtyIntSum = Integer.parseInt(holder.etQuantity.getText().toString().trim());
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                    return;
                                                }
                                                indQtyFUlt = product.getMrp() * indQtyIntSum;
                                            } else {
                                                indQtyIntSum = 0;
                                                indQtyFUlt = 0;
                                            }
                                            product.setTotalAmount(indQtyFUlt);
                                            product.setQuantity(indQtyIntSum);
                                            holder.tvQtyWise.setText(String.valueOf(product.getQuantity()));
                                            holder.tvAmount.setText(String.format("%s", Class_Global.round(product.getTotalAmount().floatValue(), 2)));
                                            tblCartProductsDao.update(product);
                                            setGrandTotal();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
            };
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);

        }


        @Override
        public int getItemCount() {
            // Returns the number of loaded rows once the list has been loaded.
            return productArrayList != null ? productArrayList.size() : 2;
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the stable ID.
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            // Returning the position gives each row its own view type, so a holder is only reused
            // for the same position.
            return i;
        }
    }

    /**
     * Caches the row's views and the current quantity watcher so the watcher can be detached when
     * the holder is rebound.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvRatePerProduct, tvQty, tvProductTotalAmount;
        ImageView imgDelete, imgAdd, imgMinus;
        LinearLayout llTotalQuantity, llTotalQuantityAmount;
        TextView tvTotalQty, tvAmount;
        EditText etQuantity;
        TextWatcher quantityWatcher;
        TableRow trEditQuantity, trManageQuantity;
        TextView tvUnitCase, tvQtyWise;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            imgDelete = itemView.findViewById(R.id.imgDelete);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            imgMinus = itemView.findViewById(R.id.imgMinus);
            tvQty = itemView.findViewById(R.id.tvQty);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvUnitCase = itemView.findViewById(R.id.tvUnitCase);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            tvQtyWise = itemView.findViewById(R.id.tvQtyWise);
            tvAmount = itemView.findViewById(R.id.tvAmount);

            llTotalQuantity = itemView.findViewById(R.id.llTotalQuantity);
            trManageQuantity = itemView.findViewById(R.id.trManageQuantity);
            llTotalQuantityAmount = itemView.findViewById(R.id.llTotalQuantityAmount);
            trEditQuantity = itemView.findViewById(R.id.trEditQuantity);
            etQuantity = itemView.findViewById(R.id.etQuantity);
        }
    }

    @Override
    public void onResume() {
        // Calls the shared Class_Global hooks on resume and pause, before the superclass calls.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
