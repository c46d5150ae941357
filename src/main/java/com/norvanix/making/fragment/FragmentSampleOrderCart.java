/*
 * Shows the sample-order cart held in the local greenDAO table, lets the user attach a signature
 * image and sends the whole cart to the server as one order. onCreateView inflates the layout, and
 * inIt binds the views, reads the employee id and order type from preferences and the retailer
 * from the arguments, then loads the cart through the static getSampleProductsInCart. The cart
 * list, DAO, adapter, some views and the totals are static, so that static reload works without an
 * instance. placeSampleOrder sends the totals that setGrandTotal last computed. On a "success"
 * result every cart row is deleted and Act_Home is started again.
 */
package com.norvanix.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.adapter.SamplePlaceOrderCartAdapter;
import com.norvanix.greendaodb.TblSampleCartProducts;
import com.norvanix.greendaodb.TblSampleCartProductsDao;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.utils.App;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.FragmentCalback;
import com.norvanix.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSampleOrderCart extends Fragment implements FragmentCalback {
    View rootView;
    TextView tvHeaderText, tvDealerName;
    ImageView ivFragmentHeader;

    Class_ConnectionDetector cd;
    /**
     * Replaced as a whole on each reload rather than edited in place; the Place Order check and
     * the request body both read it.
     */
    static List<TblSampleCartProducts> tblSampleCartProductsList;
    static SamplePlaceOrderCartAdapter samplePlaceOrderAdapter;
    /**
     * Must be set by inIt before getSampleProductsInCart runs; otherwise the load throws inside
     * its own catch and nothing is shown.
     */
    static TblSampleCartProductsDao tblSampleCartProductsDao;

    String strEmpId, strOrderTypeId, strOrderType,strRetailerName;
    /**
     * Both totals are rebuilt from zero by setGrandTotal and sent as totalQuantity and grandTotal.
     */
    static int grandQty;
    static Double grandTotal = 0.0;
    public static ImageView img_signature;

    /**
     * Receives sendMessageToParent(true) when the cart turns out empty; ownFragmentCalback records
     * which callback this instance set, so onDestroy clears only its own.
     */
    static FragmentCalback fragmentCalback;
    static RecyclerView recyclerView;
    Button btnPlaceOrder;
    static TextView tvGrandTotal;
    TableRow trSignature;
    private FragmentCalback ownFragmentCalback;
    public void setFragmentCallback(FragmentCalback fragmentCalback){
        FragmentSampleOrderCart.fragmentCalback = fragmentCalback;
        ownFragmentCalback = fragmentCalback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_sample_place_order_cart, container, false);
        cd = new Class_ConnectionDetector(getActivity());
        inIt();
        return rootView;
    }

    private void inIt() {
        tvDealerName=(TextView)rootView.findViewById(R.id.tvDealerName);
        tblSampleCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblSampleCartProductsDao();
        SharedPreferences prefs = getActivity().getSharedPreferences("NORVANIX", 0);
        strEmpId = prefs.getString("user_id", "");
        strOrderType = prefs.getString("orderType", "");
        Bundle bundle = this.getArguments();
        // Without arguments the retailer id stays null, and that null still goes into the
        // orderTypeId request parameter.
        if (bundle != null) {
            strOrderTypeId = bundle.getString("retailerId");
            strRetailerName = bundle.getString("retailerName");
            tvDealerName.setText(strRetailerName);
        }

        img_signature=  rootView.findViewById(R.id.img_signature);
        try {
            // An empty name means no signature has been captured yet, so the placeholder is shown;
            // any decode error also falls back to it.
            if(!Class_Global.SIGNATURE_IMAGE_NAME.equals("")) {
                Bitmap myBitmap = BitmapFactory.decodeFile(Environment.DIRECTORY_PICTURES + "/KVAT/" + Class_Global.SIGNATURE_IMAGE_NAME);
                img_signature.setImageBitmap(myBitmap);
            }else {
                img_signature.setImageResource(R.mipmap.signature);
            }
        }catch (Exception e){
            e.printStackTrace();
            img_signature.setImageResource(R.mipmap.signature);
        }
        img_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signature screen is added on top rather than replacing this one, so this
                // view survives, and Back returns here through the back stack.
                FragmentSignature fm = new FragmentSignature();
                FragmentManager transaction = getFragmentManager();
                // Registering this fragment lets the signature screen call sendMessageToParent to
                // refresh the signature image.
                fm.setFragmentCalback(FragmentSampleOrderCart.this);
                FragmentTransaction fragmentTransaction = transaction.beginTransaction();
                fragmentTransaction.add(R.id.content_frame, fm);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        // Replaces the image just set above with the one decoded from the app's external pictures
        // directory.
        sendMessageToParent(true);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvGrandTotal = rootView.findViewById(R.id.tvGrandTotal);
        btnPlaceOrder = rootView.findViewById(R.id.btnPlaceOrder);

        LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManagerVertical);

        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is filled by the getSampleProductsInCart call at the end of inIt.
                if (tblSampleCartProductsList.size() == 0) {
                    Toast.makeText(FragmentSampleOrderCart.this.getActivity(), "Order should contain at least one product.!", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
                    alertBox.setTitle("Place Order");
                    // Not cancelable, so the user has to pick Yes or Cancel; only Yes submits.
                    alertBox.setCancelable(false);
                    alertBox.setMessage("Are you sure you want to place this order ?");
                    alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            placeSampleOrder();
                        }
                    });
                    alertBox.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertBox.create().show();
                }
            }
        });
        // Runs last because the static load uses recyclerView and tvGrandTotal, which are bound
        // above.
        getSampleProductsInCart(getActivity());
    }

    /**
     * Reloads every cart row from the DAO, builds a new adapter on that list and the DAO, and
     * recomputes the totals. When the cart has no rows, for example after its last item is
     * removed, it notifies the callback and pops the back stack so the empty cart closes. context
     * must be an Act_Home; any other activity throws inside the catch and the pop is skipped.
     */
    public static void getSampleProductsInCart(Activity context) {
        try {
            tblSampleCartProductsList = tblSampleCartProductsDao.loadAll();
            samplePlaceOrderAdapter = new SamplePlaceOrderCartAdapter(tblSampleCartProductsList, context, tblSampleCartProductsDao);
            recyclerView.setAdapter(samplePlaceOrderAdapter);
            samplePlaceOrderAdapter.notifyDataSetChanged();
            setGrandTotal();

            if (tblSampleCartProductsList.size() <= 0) {
                if (fragmentCalback != null)
                    fragmentCalback.sendMessageToParent(true);
                (((Act_Home) context).getSupportFragmentManager()).popBackStack();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sampleOrderArraylist(ArrayList<AssignSampleDetail> orderResponse) {

    }

    /**
     * Only true does anything: the image is decoded from getExternalFilesDir(PICTURES)/NorvaNix/
     * plus the saved name, or the placeholder is used if there is no name or an error occurs.
     */
    @Override
    public void sendMessageToParent(boolean isTrue) {
        if (isTrue){
            try {
                if(!Class_Global.SIGNATURE_IMAGE_NAME.equals("")) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/NorvaNix/" + Class_Global.SIGNATURE_IMAGE_NAME);
                    img_signature.setImageBitmap(myBitmap);

                    Log.e("TAG", "this Path: " + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + Class_Global.SIGNATURE_IMAGE_NAME);
                }else {
                    img_signature.setImageResource(R.mipmap.signature);
                }
            }catch (Exception e){
                e.printStackTrace();
                img_signature.setImageResource(R.mipmap.signature);
            }
        }
    }

    /**
     * Sums quantity and final amount, which are stored as strings, over all rows. For example,
     * rows with ("2", "10.5") and ("3", "4") give grandQty 5 and grandTotal 14.5, and the label
     * shows the quantity 5. A value that doesn't parse stops the loop, leaving the sums of the
     * earlier rows and the label unchanged.
     */
    private static void setGrandTotal() {
        try {
            grandQty = 0;
            grandTotal = 0.0;
            for (int count = 0; count < tblSampleCartProductsList.size(); count++) {
                TblSampleCartProducts tblProduct = tblSampleCartProductsList.get(count);
                grandQty += Integer.parseInt(tblProduct.getFldOrderQty());
                grandTotal += Double.parseDouble(tblProduct.getFldFinalAmount());
            }
            tvGrandTotal.setText(String.valueOf(grandQty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal progress dialog, builds form parameters and posts them. The dialog is
     * dismissed on every path: response, failure, or an exception while building the request.
     */
    private void placeSampleOrder() {
        final ProgressDialog loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle(R.string.app_name);
        loadingDialog.setMessage("Wait while loading..!!");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the element type of the generic list, so Gson serialises each
            // TblSampleCartProducts as a JSON object in an array.
            JsonElement element = gson.toJsonTree(tblSampleCartProductsList, new TypeToken<List<TblSampleCartProducts>>() {
            }.getType());
            JsonArray jsonArray = element.getAsJsonArray();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("empId", strEmpId);
            params.put("totalQuantity", String.valueOf(grandQty));
            params.put("grandTotal", String.valueOf(grandTotal));
            params.put("orderType", strOrderType);
            params.put("orderTypeId", strOrderTypeId);
            // The whole cart goes as one JSON string, with the signature sent only by its file
            // name.
            params.put("productJsonString", jsonArray.toString());
            params.put("digitalSignature",Class_Global.SIGNATURE_IMAGE_NAME);

            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().placeSampleOrder(params);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    loadingDialog.dismiss();
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // Both a true status and a result of exactly "success" are needed;
                                // anything else shows the server's message and keeps the cart for
                                // another try.
                                if(response.body().getResult().equals("success")) {
                                    // Only on this path are the cart rows deleted and the
                                    // signature name reset.
                                    clearCartProducts();
                                    Intent i = new Intent(FragmentSampleOrderCart.this.getActivity(), Act_Home.class);
                                    startActivity(i);
                                    Toast.makeText(FragmentSampleOrderCart.this.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    Class_Global.SIGNATURE_IMAGE_NAME="";
                                }else{
                                    Toast.makeText(FragmentSampleOrderCart.this.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(FragmentSampleOrderCart.this.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Retrofit gives a null body for non-2xx responses, so those end here
                            // with the generic error.
                            Toast.makeText(FragmentSampleOrderCart.this.getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    // Network or conversion failure: the cart and signature are left as they are.
                    loadingDialog.dismiss();
                    Toast.makeText(FragmentSampleOrderCart.this.getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            loadingDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes every row in the table, not only the listed ones; the in-memory list is not updated.
     */
    private void clearCartProducts() {
        try {
            tblSampleCartProductsDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The background-state hooks run on each resume and pause of this screen.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the static view references only if they still belong to this instance's view, so
        // destroying an older instance never nulls the views of a newer one.
        if (rootView != null && recyclerView == rootView.findViewById(R.id.recyclerView)) {
            recyclerView = null;
            tvGrandTotal = null;
            img_signature = null;
            samplePlaceOrderAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the shared callback only if it is still the one this instance set.
        if (ownFragmentCalback != null && fragmentCalback == ownFragmentCalback) {
            fragmentCalback = null;
        }
        super.onDestroy();
    }
}
