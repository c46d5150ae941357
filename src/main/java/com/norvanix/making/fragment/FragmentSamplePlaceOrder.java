/*
 * Lets a user pick an outlet and build a sample order for it. When the arguments carry an outlet
 * id, the sample products assigned to the user are fetched at once. Without one, a dialog that
 * cannot be cancelled searches outlets by type and text, and picking an outlet records it in
 * shared preferences and then loads the products. Both text fields debounce typing with a Timer
 * that is replaced on every edit and does its work on the UI thread. Products are filtered by a
 * case-insensitive substring match and shown through SamplePlaceOrderAdapter, which shares the
 * greenDAO cart table; the cart button prunes that table and opens FragmentSampleOrderCart with
 * this fragment as its callback.
 */
package com.norvanix.making.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.adapter.SamplePlaceOrderAdapter;
import com.norvanix.greendaodb.TblSampleCartProducts;
import com.norvanix.greendaodb.TblSampleCartProductsDao;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.DealerName;
import com.norvanix.utils.App;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.FragmentCalback;
import com.norvanix.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCalback so the cart screen, given this fragment through setFragmentCallback,
 * can hand a product list back through sampleOrderArraylist.
 */
public class FragmentSamplePlaceOrder extends Fragment implements FragmentCalback {
    View rootView;
    Class_ConnectionDetector cd;
    RecyclerView rvSamplePlaceOrder;
    AutoCompleteTextView productAutocomplete;
    /**
     * Latest trimmed product search text. It is written on each edit and read again when the
     * debounced task runs, so the task searches the newest text, not the text present when it was
     * scheduled.
     */
    String productName = "";
    /**
     * Filled from the NORVANIX preferences in inIt. The user id defaults to "0" when nothing is
     * stored and is sent with both the dealer search and the product request.
     */
    String strUserId = "", strOutletId = "", strUserType = "", strUserName = "";
    /**
     * strOutletId decides the flow: empty opens the outlet search dialog, while non-empty loads
     * products and lets the cart button navigate.
     */
    String strCategoryId = "", strOutletName = "", strOutletStateId = "";
    /**
     * Full product list from the server. A search filters it, and an empty search shows it whole.
     */
    ArrayList<AssignSampleDetail> assignSampleDetailArrayList = new ArrayList<>();
    ArrayList<AssignSampleDetail> assignSampleDetailArrayListNeedToSendToPlaceOrder = new ArrayList<>();
    boolean isAtLeastOneOrderAdded = false;
    SamplePlaceOrderAdapter samplePlaceOrderAdapter;
    TblSampleCartProductsDao tblSampleCartProductsDao;
    Button btnGoToCart;
    AppCompatTextView tv_doctorname;
    ArrayAdapter<String> arrayadapter_type;
    Dialog popup_dialog;
    RecyclerView recyclerViewDealerSearch;
    ImageView ivClose;
    Spinner spinnerType;
    AutoCompleteTextView dealerAutocomplete;
    /**
     * selectedDealerType is "" until the spinner picks a type, then "Dealer", "Dairy" or
     * "Distributor"; strSearchText is the latest trimmed dealer search text, read when the
     * debounced task runs.
     */
    String selectedDealerType = "", strSearchText = "";
    /**
     * Replaced by the list object from each accepted search response, so later clear() calls empty
     * that same object, which the current DealerSearchAdapter also holds.
     */
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    DealerSearchAdapter dealerSearchAdapter;
    ProgressBar pbFarmerCallSearch;
    /**
     * Reused for every product search: cleared, refilled and then handed to a new adapter.
     */
    ArrayList<AssignSampleDetail> productFilteredArrayList = new ArrayList<>();
    String strOutname="",strOutId="",strOutType="";

    public FragmentSamplePlaceOrder() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_sample_placed_order, container, false);
        // The connection detector must exist before inIt runs, because inIt checks connectivity
        // before loading products.
        cd = new Class_ConnectionDetector(getActivity());
        inIt();
        return rootView;
    }

    /**
     * Reads the user from preferences, binds views and the cart DAO, takes the outlet from the
     * arguments and wires both listeners. As its last step it either loads products for a known
     * outlet or opens the outlet search dialog.
     */
    private void inIt() {
        SharedPreferences sp = getActivity().getSharedPreferences(
                "NORVANIX", Context.MODE_PRIVATE);
        strUserId = sp.getString("user_id", "0");
        strUserType = sp.getString("user_type", "0");
        strUserName = sp.getString("user_name", "0");

        rvSamplePlaceOrder = rootView.findViewById(R.id.rvSamplePlaceOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        tv_doctorname = rootView.findViewById(R.id.tv_doctorname);
        btnGoToCart = rootView.findViewById(R.id.btnGoToCart);
        // The DAO comes from the application's DaoSession, so cart rows are stored in the database
        // rather than in this fragment and stay there when it is destroyed; the same DAO is passed
        // to every SamplePlaceOrderAdapter built here.
        tblSampleCartProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblSampleCartProductsDao();

        // Arguments are optional. Without them the outlet fields stay empty, and the search dialog
        // opens at the end of inIt.
        Bundle bundle = getArguments();
        if (bundle != null) {
            strOutletName = bundle.getString("doctorname", "");
            strOutletId = bundle.getString("doctorid", "");
            strOutType=bundle.getString("type", "");
            tv_doctorname.setText(strOutletName);
        }

        // Debounces product search: each edit restarts a 500 ms wait, and only the last edit
        // within that window triggers filtering.
        productAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; //milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Hides the keyboard as soon as the field is emptied.
                if (charSequence.length() <= 0) {
                    Class_Global.hideKeyboard(getActivity());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    productName = productAutocomplete.getText().toString().trim();

                    // Cancelling the old Timer drops a search still waiting from the previous
                    // keystroke. A fresh Timer is needed because a cancelled Timer cannot schedule
                    // again.
                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            // The task cancels its own Timer so that Timer's background thread
                            // ends after this single run.
                            current.cancel();
                            try {
                                // TimerTask runs on a background thread, so the adapter swap is
                                // posted to the UI thread. If the fragment is detached,
                                // getActivity() returns null and the resulting exception is caught
                                // below.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: typing "vit" and pausing for 500 ms shows only
                                        // names containing "vit", while clearing the field
                                        // restores the full list.
                                        if (productName.length() > 0) {
                                            performSearch(productName.trim().toLowerCase(), assignSampleDetailArrayList);
                                        } else {
                                            samplePlaceOrderAdapter = new SamplePlaceOrderAdapter(assignSampleDetailArrayList,getActivity(),tblSampleCartProductsDao);
                                            rvSamplePlaceOrder.setAdapter(samplePlaceOrderAdapter);
                                        }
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
        });

        btnGoToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on every cart row in the table, not only on rows for the current outlet.
                List<TblSampleCartProducts> sampleRecords = tblSampleCartProductsDao.loadAll();
                boolean flag = false;

                // Drop cart rows without stock or quantity; remember whether any valid row remains
                for (int i = sampleRecords.size() - 1; i >= 0; i--) {
                    TblSampleCartProducts sampleRecord = sampleRecords.get(i);
                    String orderQty = sampleRecord.getFldOrderQty();
                    // Available quantity must be numeric text; a non-numeric value throws
                    // NumberFormatException out of this click handler.
                    int availQty = Integer.parseInt(sampleRecord.getFldAvailQty());

                    // Example: a row with available "5" and order "2" stays and sets flag;
                    // available "0", order "0" or a blank order deletes the row. A negative
                    // quantity is neither deleted nor counted as valid.
                    if (availQty == 0 || orderQty.equals("0") || orderQty.trim().isEmpty()) {
                        tblSampleCartProductsDao.delete(sampleRecord);
                    } else if ((Integer.parseInt(orderQty) > 0 && availQty > 0)) {
                        flag = true;
                    }
                }

                // With no valid row left, the user stays on this screen.
                if (!flag) {
                    Toast.makeText(getActivity(), "Please add at least one valid product with a non-zero quantity!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Navigation also needs a chosen outlet, whose id and name become the cart's
                // retailerId and retailerName arguments.
                if (!strOutletId.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("retailerId", strOutletId);
                    bundle.putString("retailerName", strOutletName);
                    FragmentSampleOrderCart fragment = new FragmentSampleOrderCart();
                    FragmentManager fm = getFragmentManager();
                    fragment.setArguments(bundle);
                    // Lets the cart screen return a product list through sampleOrderArraylist.
                    fragment.setFragmentCallback(FragmentSamplePlaceOrder.this);
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    // Adding the transaction to the back stack lets Back return to this screen,
                    // which then runs onResume again.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "Please Add At" +
                            "Least One Order Qty..!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Products load only with a connection. Offline, the list stays empty and no message is
        // shown.
        if (!strOutletId.isEmpty()) {
            if (cd.isConnectingToInternet()) {
                getProducts();
            }
        } else {
            showDealerSearchDialog();
        }
    }

    /**
     * Case-insensitive substring filter. Each product name is trimmed and lowercased and kept if
     * it contains the query, which callers pass already trimmed and lowercased. A null name
     * becomes "" and so never matches a non-empty query. Example: query "tab" keeps "Tablet 10"
     * and "Multi-Tab". When nothing matches, a toast appears and an empty adapter replaces the old
     * one.
     */
    private void performSearch(String productName, ArrayList<AssignSampleDetail> assignSampleDetailArrayList) {
        if (assignSampleDetailArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < assignSampleDetailArrayList.size(); i++) {
                String productname = (assignSampleDetailArrayList.get(i).getFldProductName() != null ? assignSampleDetailArrayList.get(i).getFldProductName().trim().toLowerCase() : "");
                if (productname.contains(productName)) {
                    productFilteredArrayList.add(assignSampleDetailArrayList.get(i));
                }
            }
        }
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            samplePlaceOrderAdapter = new SamplePlaceOrderAdapter(productFilteredArrayList,getActivity(),tblSampleCartProductsDao);
            rvSamplePlaceOrder.setAdapter(samplePlaceOrderAdapter);
            samplePlaceOrderAdapter.notifyDataSetChanged();
        } else {
            samplePlaceOrderAdapter = new SamplePlaceOrderAdapter(productFilteredArrayList,getActivity(),tblSampleCartProductsDao);
            rvSamplePlaceOrder.setAdapter(samplePlaceOrderAdapter);
            samplePlaceOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the outlet search dialog. Back and outside touches cannot dismiss it, so it closes
     * only through the close icon, which also leaves this screen, or by picking an outlet.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
        // Transparent background inset by 40 pixels on each side, so the full-width window keeps a
        // visible margin.
        InsetDrawable inset = new InsetDrawable(dialogColor, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        spinnerType = popup_dialog.findViewById(R.id.spinnerType);
        pbFarmerCallSearch = popup_dialog.findViewById(R.id.pbFarmerCallSearch);

        // Spinner labels map by position: 0 "Select Type", 1 "Doctor", 2 "Dairy", 3 "Distributor".
        arrayadapter_type = new ArrayAdapter<String>(
                getActivity(),
                R.layout.support_simple_spinner_dropdown_item);
        arrayadapter_type.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        arrayadapter_type.add("Select Type");
        arrayadapter_type.add("Doctor");
        arrayadapter_type.add("Dairy");
        arrayadapter_type.add("Distributor");
        spinnerType.setAdapter(arrayadapter_type);
        // Position 1 is labelled Doctor but sets the type "Dealer". Position 0 clears the type and
        // hides the search field. The listener reads the dealerAutocomplete field when a selection
        // arrives, not when it is registered, so that field must be assigned before the first
        // selection event.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    selectedDealerType = "Dealer";
                    dealerAutocomplete.setHint("Search Doctor");
                    dealerAutocomplete.setText("");
                    dealerAutocomplete.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    selectedDealerType = "Dairy";
                    dealerAutocomplete.setHint("Search Dairy");
                    dealerAutocomplete.setText("");
                    dealerAutocomplete.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    selectedDealerType = "Distributor";
                    dealerAutocomplete.setHint("Search Distributor");
                    dealerAutocomplete.setVisibility(View.VISIBLE);
                    dealerAutocomplete.setText("");
                } else {
                    selectedDealerType = "";
                    dealerAutocomplete.setHint("Search Type ");
                    dealerAutocomplete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Closing the dialog also pops the back stack, leaving this screen without a chosen
        // outlet.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        dealerAutocomplete = popup_dialog.findViewById(R.id.dealerAutocomplete);
        pbFarmerCallSearch.setVisibility(View.GONE);
        // Debounces outlet search with a short 50 ms wait. The progress bar appears on every edit
        // and is hidden by a response or by the branches below that clear the list.
        dealerAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 50; //milliseconds

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    pbFarmerCallSearch.setVisibility(View.VISIBLE);
                    strSearchText = dealerAutocomplete.getText().toString().trim();

                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            current.cancel();
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: "ab" clears the results without a request,
                                        // while "abc" starts a server search with the lowercased
                                        // text.
                                        if (strSearchText.length() > 2) {
                                            // An empty list is fetched directly. A non-empty
                                            // list is cleared first and then fetched again for
                                            // the new text.
                                            if (dealerArrayList.size() == 0) {
                                                getDealerDetails(strSearchText.trim().toLowerCase(), selectedDealerType);

                                            } else {
                                                dealerArrayList.clear();
                                                pbFarmerCallSearch.setVisibility(View.GONE);
                                                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                                                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
                                                getDealerDetails(strSearchText.trim().toLowerCase(), selectedDealerType);
                                            }

                                        } else {
                                            dealerArrayList.clear();
                                            pbFarmerCallSearch.setVisibility(View.GONE);
                                            dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                                            recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
                                        }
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        popup_dialog.show();
    }

    /**
     * Saves the selected type as "orderType" with commit(), which writes synchronously, then
     * starts an asynchronous search. The request takes selectedDealerType from the field rather
     * than from the selectedType parameter; both callers pass that field, so the two agree. On
     * success the results go to parseResponseFormData. A false status shows the server's message,
     * and a missing body or a network failure shows the generic error.
     */
    public void getDealerDetails(final String strSearchText, String selectedType) {
        SharedPreferences sp = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("orderType", selectedType);
        editor.commit();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", strUserId);
            params.put("searchText", strSearchText);
            params.put("selectedDealerType", selectedDealerType);

            MyRetrofit.getRetrofitAPI().get_dealer_details(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    pbFarmerCallSearch.setVisibility(View.GONE);
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else if (response.body() != null) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a response with a non-empty message updates the list, so a success with an empty
     * message leaves the old results on screen. A null result becomes an empty list, which shows
     * no rows.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> response) {
        if (response != null && !response.getMessage().isEmpty()) {
            try {
                dealerArrayList = response.getResult() != null ? response.getResult() : new ArrayList<DealerName>();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerViewDealerSearch.setLayoutManager(layoutManager);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a blocking progress dialog, dismissed on every outcome, and requests the sample
     * products assigned to the user id. A successful non-empty result replaces the list contents
     * in place, keeping the same ArrayList object; an empty result leaves the previous products.
     * Text already typed in the product field is applied again, otherwise the full list is shown.
     */
    private void getProducts() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", strUserId);
            MyRetrofit.getRetrofitAPI().getSampleWiseData(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<AssignSampleDetail>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<AssignSampleDetail>>> call, Response<BaseRetroResponse<ArrayList<AssignSampleDetail>>> response) {
                            progressDialog.dismiss();
                            if (response.body() != null && response.body().getStatus()) {
                                ArrayList<AssignSampleDetail> assignSampleDetails = response.body().getResult();
                                if (!assignSampleDetails.isEmpty()) {
                                    assignSampleDetailArrayList.clear();
                                    assignSampleDetailArrayList.addAll(assignSampleDetails);
                                }
                                productName = productAutocomplete.getText().toString().trim();

                                // Example: if "syr" was typed while the request was running, only
                                // matching products appear once the response arrives.
                                if (productName.length() > 0 && assignSampleDetailArrayList.size() > 0) {
                                    performSearch(productName.trim().toLowerCase(), assignSampleDetailArrayList);
                                } else {
                                    samplePlaceOrderAdapter = new SamplePlaceOrderAdapter(assignSampleDetailArrayList,getActivity(),tblSampleCartProductsDao);
                                    rvSamplePlaceOrder.setAdapter(samplePlaceOrderAdapter);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    rvSamplePlaceOrder.setAdapter(samplePlaceOrderAdapter);
                                    rvSamplePlaceOrder.setLayoutManager(linearLayoutManager);
                                    samplePlaceOrderAdapter.notifyDataSetChanged();
                                }
                            } else if (response.body() != null) {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<AssignSampleDetail>>> call, Throwable
                                t) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called back by the cart screen. A non-empty list replaces the product field used by later
     * searches and by an empty search, and the current adapter is told to redraw. Null or empty
     * lists are ignored.
     */
    @Override
    public void sampleOrderArraylist(ArrayList<AssignSampleDetail> assignSampleDetails) {
        if (assignSampleDetails != null && assignSampleDetails.size() > 0) {
            assignSampleDetailArrayList = assignSampleDetails;
            samplePlaceOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by FragmentCalback; this screen does nothing with the flag.
     */
    @Override
    public void sendMessageToParent(boolean isAtLeastOneOrderAdded) {

    }

    /**
     * Lists outlet search results in the dialog. It holds the list it is given, not a copy, so
     * clearing that list also empties the adapter's data.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_search, parent, false);
            return new DealerRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            // Rows read code-->name-->mobile-->address. When the code is null or empty, the first
            // part is left out and the row starts with the name.
            if (dealerName.getFld_code() != null && !dealerName.getFld_code().isEmpty()) {
                holder.tvDealerName.setText(dealerName.getFld_code() + "-->" + dealerName.getFld_outlet_name() + "-->" + dealerName.getFld_outletper_mobile() + "-->" + dealerName.getFld_outlet_address());
            } else {
                holder.tvDealerName.setText(dealerName.getFld_outlet_name() + "-->" + dealerName.getFld_outletper_mobile() + "-->" + dealerName.getFld_outlet_address());
            }

            // Selecting a row makes it the current outlet and stores its id and name in
            // preferences as "orderTypeId" and "strOutletNameshow". A state of "0" shows an alert
            // whose OK leaves this screen; any other state loads products if online. The dialog is
            // dismissed in either case.
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    strOutletName = dealerName.getFld_outlet_name();
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();
                    tv_doctorname.setText(strOutletName);
                    SharedPreferences sp = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("orderTypeId", strOutletId);
                    editor.putString("strOutletNameshow", strOutletName);
                    editor.commit();
                    if (strOutletStateId.equals("0")) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("This " + strOutletName + " Information is not filled ..!").setPositiveButton("OK", dialogClickListener)
                                .setCancelable(false).setTitle("Alert").show();
                    } else {
                        if (cd.isConnectingToInternet()) {
                            getProducts();
                        }
                    }
                    popup_dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return ((dealerNameArrayList != null) ? dealerNameArrayList.size() : 0);
        }
    }

    /**
     * Caches the row's text view and its clickable container so the adapter can bind them for each
     * position.
     */
    private class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View view) {
            super(view);
            tvDealerName = view.findViewById(R.id.tvDealerName);
            llSelectDealer = view.findViewById(R.id.llSelectDealer);
        }
    }

    @Override
    public void onResume() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "NORVANIX", Context.MODE_PRIVATE);
        // This local shadows the strOutname field. The stored name is only printed; it does not
        // set the label.
        String strOutname = sharedPreferences.getString("strOutletNameshow", "");
        System.out.println("strOutletNameshow" + strOutname);
        // The outlet name shown after every resume is the one set from the fragment arguments
        // or from the dealer picked in the search dialog.
        tv_doctorname.setText(strOutletName);
        // Class_Global's background hooks run on each resume and pause, before the superclass
        // calls.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();

    }

    @Override
    public void
    onPause() {
        // Pairs with the getOnResumeBackground call made in onResume.
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
