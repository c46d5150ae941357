/*
 * Runs an order-entry screen in three stages: pick a dealer, browse that dealer's products by
 * category, and build a cart that is kept in a local database table. init shows a modal dealer
 * search dialog, and typing there is debounced before getDealerDetails queries the server and
 * parseResponseFormData lists the matches. Tapping a dealer starts getCategories, which builds the
 * tabs and loads the first category through getProducts into ProductsRecyclerAdapter. Every
 * quantity change is written to the cart table keyed by packing id and followed by setGrandTotal.
 * The confirm button hands the chosen dealer to FragmentPlaceOrderConfirmOrder, which can later
 * call sendMessageToParent.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.greendaodb.TblCartProducts;
import com.norvanix.greendaodb.TblCartProductsDao;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.DealerName;
import com.norvanix.model.ProductCategory;
import com.norvanix.model.ProductDetails;
import com.norvanix.model.ProductMaster;
import com.norvanix.utils.App;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.FragmentCalback;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.SelectionCallback;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCalback so the confirm fragment it opens can call back into it. Only
 * sendMessageToParent does any work; sampleOrderArraylist is left empty.
 */
public class FragmentPlaceOrderAddProducts extends Fragment implements FragmentCalback{

    RecyclerView recyclerView;
    View rootView;
    Context mContext;
    ProductsRecyclerAdapter recyclerAdapter;
    /**
     * Holds the quantity-mode chooser built by the Add to Cart button. It is static, so it is
     * shared across instances of this fragment. Each radio listener dismisses whatever it
     * currently holds, and onDestroyView dismisses it and sets it back to null.
     */
    public static AlertDialog alertDialog;
    /**
     * Created with the field rather than in init because it has no list of its own. It reads
     * categoryArrayList and selectedCategoryPosition directly, so reassigning those fields and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    CategoryRecyclerAdapter categoryRecyclerAdapter = new CategoryRecyclerAdapter();
    Button btnConfirmOrder;
    RecyclerView recyclerViewCategories;
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Row index used to highlight a category. It starts at 0, so the first category is highlighted
     * before any tap.
     */
    int selectedCategoryPosition = 0;
    /**
     * The full product list of the current category, replaced by each getProducts response. It is
     * static, so all instances share one list. performSearch filters it, and an empty search text
     * shows it whole again.
     */
    public static ArrayList<ProductMaster> productMasterArrayList = new ArrayList<>();
    /**
     * Reused by every search: it is cleared and refilled, and each new ProductsRecyclerAdapter for
     * search results is built over this same instance.
     */
    ArrayList<ProductMaster> productFilteredArrayList = new ArrayList<>();
    AutoCompleteTextView productAutocomplete,dealerAutocomplete;
    /**
     * Empty until a dealer row is tapped. The dealer row click treats the value "0" as missing
     * dealer data and shows an alert instead of loading categories.
     */
    String strOutletStateId = "";
    Class_ConnectionDetector cd;
    /**
     * strOutletId stays empty until a dealer is chosen. The confirm button checks this before it
     * checks the cart. productName holds the trimmed product search text that the debounced task
     * reads later.
     */
    String productName = "",strUserId = "",strOutletId = "";
    TblCartProductsDao tblCartProductsDao;
    String strUserType = "",strUserName="";
    TextView tvQty;
    String strCategoryId = "";
    String strOutletName = "";
    RecyclerView recyclerViewDealerSearch;
    /**
     * A shared reference that onBindViewHolder, the +/- handlers, the packing dialog openers and
     * the quantity watcher all reassign to the packings of the row they are working on. It points
     * at whichever row most recently touched it, so any code that relies on it must set it first.
     */
    ArrayList<ProductDetails> productDetailsArrayList = new ArrayList<>();

    Spinner spinnerType;
    ArrayList<DealerName> dealerFilteredArrayList = new ArrayList<>();
    DealerSearchAdapter dealerSearchAdapter;
    TabLayout tabLayout;
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    ArrayAdapter<String> arrayadapter_type;
    /**
     * Sent to the server as "selectedDealerType". The spinner listener sets it from the chosen
     * position, and an empty string means no type is chosen.
     */
    String selectedDealerType = "";
    ProgressBar pbFarmerCallSearch;
    ImageView ivFragmentHeader,ivClose;
    TextView tvHeaderText;
    TableRow trSpinnerType;
    /**
     * The dealer search dialog. It cannot be cancelled; it closes only when a dealer is picked or
     * through ivClose, which also pops the back stack.
     */
    Dialog popup_dialog;
    /**
     * The packing picker opened by productsDialog. Each call replaces the reference, so only the
     * most recent dialog can be dismissed through it. onDestroyView clears it.
     */
    public static Dialog popup_dialog_products;
    private long startLimit = 0;
    /**
     * Latest trimmed dealer search text. The debounced task reads it on the UI thread when it
     * fires, not when it is scheduled, so the text used is the most recent one.
     */
    String strSearchText = "";
    ArrayAdapter<DealerName> dealerNameArrayAdapter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.xml_add_products, container, false);
        // Used to check the connection before the category and product loads that dealer and
        // category selection start.
        cd = new Class_ConnectionDetector(getActivity());
        init();
        return rootView;
    }

    private void init() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // User id, type and name come from the same preferences file that getDealerDetails and the
        // dealer row click write to. A missing key reads as "0".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        strUserId = sharedPreferences.getString("user_id","0");
        strUserType = sharedPreferences.getString("user_type","0");
        strUserName = sharedPreferences.getString("user_name","0");
        mContext = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
        btnConfirmOrder = rootView.findViewById(R.id.btnConfirmOrder);
        productAutocomplete = rootView.findViewById(R.id.productAutocomplete);
        tvQty = rootView.findViewById(R.id.tvQty);
        // The cart table comes from the application's shared DAO session, so rows written here
        // outlive this fragment. The confirm button and setGrandTotal both read them back.
        tblCartProductsDao = ((App)getActivity().getApplicationContext()).getDaoSession().getTblCartProductsDao();

        // Categories scroll horizontally. The product list below uses the default vertical
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(layoutManager);
        recyclerViewCategories.setAdapter(categoryRecyclerAdapter);

        LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManagers);

        // Debounces product search: every text change cancels the pending timer and schedules a
        // new one. The filter therefore runs only after typing has paused for DELAY.
        productAutocomplete.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            // 500 ms pause before filtering. The dealer search uses 50 ms, and the quantity field
            // uses 500 ms.
            private final long DELAY = 500; // milliseconds
            @Override
            public void onTextChanged(final CharSequence s, final int i, final int i1, final int i2) {
                // Clearing the search box hides the soft keyboard at once. The full list is
                // restored later by the delayed task.
                if (s.length() <= 0) {
                    Class_Global.hideKeyboard(getActivity());
                }
            }
            @Override
            public void beforeTextChanged(final CharSequence s, final int i, final int i1, final int i2) {
            }
            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Stored in a field rather than captured, so the task that finally runs
                    // filters on the newest text.
                    productName = productAutocomplete.getText().toString().trim();
                    // A cancelled java.util.Timer cannot schedule again, so each keystroke cancels
                    // the old one and creates a new one. For example, if "abc" is typed within 500
                    // ms, the timers for "a" and "ab" are cancelled and only the task scheduled
                    // after "c" runs.
                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling its own timer once the one-shot task starts lets
                                    // that timer's background thread end.
                                    current.cancel();
                                    try {
                                        // TimerTask runs on the timer's background thread, but the
                                        // views may only be changed on the main thread. If the
                                        // fragment is no longer attached, getActivity() returns
                                        // null and the catch below absorbs the resulting
                                        // exception.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Any non-empty text filters the whole category
                                                // list, not the previous results. Empty text puts a
                                                // new adapter over the full list.
                                                if (productName.length() > 0) {
                                                    performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                                                } else {
                                                    recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                                                    recyclerView.setAdapter(recyclerAdapter);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Reads every cart row. The cart is not split by dealer here, so rows left from
                // earlier use also count as a non-empty cart.
                List<TblCartProducts> cartProductsList = tblCartProductsDao.loadAll();
                // Both conditions must hold to move on. The else branch tells the user which one
                // failed.
                if (cartProductsList.size() > 0 && !strOutletId.isEmpty()) {
                    Bundle args = new Bundle();
                    args.putString("retailerId", strOutletId);
                    args.putString("retailerName", strOutletName);
                    // The confirm screen gets the dealer id and name as arguments and gets this
                    // fragment as its FragmentCalback. It can then call sendMessageToParent(true)
                    // to make this list re-read the cart.
                    FragmentPlaceOrderConfirmOrder reviewOrders = new FragmentPlaceOrderConfirmOrder();
                    FragmentManager fragmentManager=getFragmentManager();
                    reviewOrders.setArguments(args);
                    reviewOrders.setFragmentCalback(FragmentPlaceOrderAddProducts.this);
                    FragmentTransaction tr= fragmentManager.beginTransaction();
                    // add is used rather than replace, so this fragment and its view stay in place
                    // underneath. addToBackStack lets Back return here with the list and search
                    // text as they were.
                    tr.add(R.id.content_frame,reviewOrders);
                    tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    tr.addToBackStack(null);
                    tr.commit();
                } else {
                    // A missing dealer is reported before an empty cart. With no dealer and an
                    // empty cart the user sees only the dealer message.
                    if (strOutletId.isEmpty()) {
                        Toast.makeText(getActivity(), "Please select dealer", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setMessage("Yet No Products Added in Cart.!").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).show();
                        }
                }
            }
        });
        // The dealer dialog opens as soon as the view is built. Categories and products load only
        // after a dealer is picked from it.
        showDealerSearchDialog();

        // Shows the total of rows already in the cart table before anything is added on this
        // screen.
        setGrandTotal();
    }
    /**
     * Saves the chosen type under "orderType" with commit(), which writes synchronously, before
     * starting the request. The request map sends the selectedDealerType field; the only caller
     * passes that same field as selectedType, so the two agree. Both callbacks hide the dealer
     * progress bar.
     */
    public void getDealerDetails(final String searchText, String selectedType) {
        // The preferences are written before the network call, so the type is saved even if the
        // request fails.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
        editor.putString("orderType",selectedType);
        editor.commit();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("searchText", searchText);
            // Uses the field rather than the selectedType parameter. Both hold the same value from
            // the dealer watcher.
            map.put("selectedDealerType",selectedDealerType);
            MyRetrofit.getRetrofitAPI().get_dealer_details(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                @Override
                public void onResponse(final Call<BaseRetroResponse<ArrayList<DealerName>>> call, final Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                    pbFarmerCallSearch.setVisibility(View.GONE);
                    // Only a body with a true status reaches parseResponseFormData. A false status
                    // shows the server's message, and a null body shows the generic error string.
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else {
                        Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(final Call<BaseRetroResponse<ArrayList<DealerName>>> call, final Throwable t) {
                    pbFarmerCallSearch.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the dealer picker: a type spinner, a search box that appears once a type is chosen,
     * and a result list. The dialog cannot be closed by Back or by touching outside it.
     */
    private void showDealerSearchDialog() {
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        // Both flags are false, so the dialog can only be left through a dealer row or ivClose.
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        // A transparent background inset by 40 px gives the dialog a margin. MATCH_PARENT width
        // then fills the screen inside that margin.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        spinnerType = popup_dialog.findViewById(R.id.spinnerType);
        pbFarmerCallSearch = popup_dialog.findViewById(R.id.pbFarmerCallSearch);
        // Index 0 is the "Select Type" placeholder. Indices 1 to 3 are mapped to dealer types in
        // onItemSelected below.
        arrayadapter_type = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        arrayadapter_type.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        arrayadapter_type.add("Select Type");
        arrayadapter_type.add("Doctor");
        arrayadapter_type.add("Dairy");
        arrayadapter_type.add("Distributor");
        spinnerType.setAdapter(arrayadapter_type);

        // A Spinner reports its initial selection once it is laid out. Position 0 therefore runs
        // when the dialog first shows and hides the search box until a real type is picked. By
        // then dealerAutocomplete has been assigned further down.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps positions to the value sent to the server. Position 1 is labelled Doctor on
                // screen and sends "Dealer". Positions 2 and 3 send "Dairy" and "Distributor". Any
                // other position clears the type and hides the box.
                if (position == 1) {
                    selectedDealerType = "Dealer";
                    dealerAutocomplete.setHint("Search Doctor");
                    // setText("") runs the watcher below. With empty text its task clears any
                    // listed results and hides the progress bar, so results from the previous type
                    // do not remain.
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
                    dealerAutocomplete.setText("");
                    dealerAutocomplete.setVisibility(View.VISIBLE);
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

        // Closing the dialog also pops the back stack, because without a dealer this screen has
        // nothing to show.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Looked up after the spinner listener is attached. That listener only uses this field
        // when a selection callback arrives after show().
        dealerAutocomplete = popup_dialog.findViewById(R.id.dealerAutocomplete);
        pbFarmerCallSearch.setVisibility(View.GONE);

        // Same cancel-and-reschedule debounce as the product search, with a shorter delay. It
        // fires for every change, including the clearing done by the spinner.
        dealerAutocomplete.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 50; // milliseconds

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The progress bar is shown on every change. It is hidden again by the
                    // clearing branch or by either callback in getDealerDetails.
                    pbFarmerCallSearch.setVisibility(View.VISIBLE);
                    strSearchText = dealerAutocomplete.getText().toString().trim();
                    // Cancelling the previous timer drops the search for the earlier text. Only
                    // the text present when typing pauses for 50 ms is sent.
                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // Ends this one-shot timer's thread once its task has started.
                                    current.cancel();
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The server is queried whenever the trimmed text
                                                // is longer than two characters. Any other change
                                                // clears the held results. Clearing dealerArrayList also empties the
                                                // list the current adapter shows, because both hold
                                                // the same instance.
                                                if (strSearchText.length() > 2) {
                                                    getDealerDetails(strSearchText.trim().toLowerCase(), selectedDealerType);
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
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        popup_dialog.show();
    }

    /**
     * Results are shown only when the body carries a non-empty message. The returned list becomes
     * dealerArrayList.
     */
    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> body) {
        // A response whose message is empty is ignored, so the previous results stay on screen.
        // dealerArrayList is replaced by the server's list object here, so later clears in the
        // watcher empty that object.
        if (body != null && !body.getMessage().isEmpty()) {
            try {
                dealerArrayList = body.getResult();
                dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                // A fresh LinearLayoutManager is attached on each response. This is the only place
                // in the file that gives the dealer list a layout manager.
                recyclerViewDealerSearch.setLayoutManager(layoutManager);
                recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the confirm fragment through FragmentCalback. With true, rebinding makes every
     * visible row re-read its packings from the cart table. With false, nothing happens.
     */
    @Override
    public void sendMessageToParent(final boolean isFromChildFragment) {
        if (isFromChildFragment) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive substring filter on product names. The caller lowercases and trims the
     * search text, and each name is trimmed and lowercased here. For example "ca" matches "Calcium
     * Syrup". Products with a null name are compared as "", so they match only an empty search.
     */
    private void performSearch(final String strSearchText, final ArrayList<ProductMaster> productArrayList) {
        if (productArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < productArrayList.size(); i++) {
                // Reading the name twice keeps the null check and the use on the same element.
                final String text = productArrayList.get(i).getFld_product_name() != null ? productArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (text.contains(strSearchText)) {
                    productFilteredArrayList.add(productArrayList.get(i));
                }
            }
        }
        // Both branches install an adapter over the filtered list, so with no match the old rows
        // disappear and the toast explains the empty list. recyclerAdapter is updated so
        // sendMessageToParent and onResume refresh the list that is on screen.
        if (productFilteredArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Products Found.!", Toast.LENGTH_SHORT).show();
            ProductsRecyclerAdapter productsRecyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerAdapter = productsRecyclerAdapter;
            recyclerView.setAdapter(productsRecyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        } else {
            ProductsRecyclerAdapter productsRecyclerAdapter = new ProductsRecyclerAdapter(productFilteredArrayList);
            recyclerAdapter = productsRecyclerAdapter;
            recyclerView.setAdapter(productsRecyclerAdapter);
            categoryRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads all categories (the request map is empty) behind a blocking progress dialog. It makes
     * one tab per category and then loads products for the first one. The dealer id and state
     * passed in are captured by the tab listener for later product loads.
     */
    private void getCategories(final String strOutletId, final String strStateId) {
        // setCancelable(false) keeps the dialog up until a callback dismisses it. Both callbacks
        // and the outer catch dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            // Retrofit's enqueue delivers onResponse and onFailure on the main thread on Android,
            // so the tabs and toasts can be changed directly.
            MyRetrofit.getRetrofitAPI().getProductsForOrder(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductCategory>>>() {
                @Override
                public void onResponse(final Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, final Response<BaseRetroResponse<ArrayList<ProductCategory>>> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            categoryArrayList = response.body().getResult();
                            // The tab listener is set after the first addTab, and TabLayout
                            // selects the first tab it adds. That automatic selection therefore
                            // reaches no listener, which is why the first category is loaded
                            // explicitly below.
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(categoryArrayList.get(i).getFld_category_name()));
                                // setOnTabSelectedListener replaces the listener set in the
                                // previous pass, so after the loop one listener remains. All
                                // passes build the same listener.
                                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(final TabLayout.Tab tab) {
                                        // On this path selectedCategoryPosition receives the
                                        // tab index and strCategoryId the category id. The category
                                        // row click further down stores an adapter position in the
                                        // same field, and the category adapter compares this field
                                        // with row positions to pick the highlight.
                                        selectedCategoryPosition = tab.getPosition();
                                       strCategoryId = String.valueOf(categoryArrayList.get(selectedCategoryPosition).getFld_category_id());
                                        if (cd.isConnectingToInternet()) {
                                            // Uses the dealer id and state captured from
                                            // getCategories' parameters rather than the fields.
                                            // They are equal here, because the only caller passes
                                            // those fields.
                                            getProducts(strOutletId, strStateId);
                                        }
                                    }
                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                    }
                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {
                                    }
                                });
                            }
                            // With no categories, no products are requested and the list stays
                            // empty. Otherwise the first category's id is stored before
                            // getProducts reads it.
                            if (categoryArrayList.size() > 0) {
                                categoryRecyclerAdapter.notifyDataSetChanged();
                                strCategoryId = String.valueOf(categoryArrayList.get(0).getFld_category_id());
                                if (cd.isConnectingToInternet()) {
                                    getProducts(strOutletId, strStateId);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(final Call<BaseRetroResponse<ArrayList<ProductCategory>>> call, final Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests products for the category in the strCategoryId field, not a parameter. Each caller
     * sets that field first. The dealer id and state are sent so the server can return
     * dealer-specific rates. A blocking progress dialog stays up until a callback dismisses it.
     */
    private void getProducts(String strOutletId, String strStateId) {
        // Each call makes its own ProgressDialog. Rapid category taps can stack several, and each
        // is dismissed by its own request's callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            // The map keys are the server's parameter names: categoryId, dealerId and
            // dealerStateId.
            map.put("categoryId",strCategoryId);
            map.put("dealerId",strOutletId);
            map.put("dealerStateId",strStateId);
            MyRetrofit.getRetrofitAPI().getProductDetailRates(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ProductMaster>>>() {
                @Override
                public void onResponse(final Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, final Response<BaseRetroResponse<ArrayList<ProductMaster>>> response) {
                    progressDialog.dismiss();
                    // Any non-null body is accepted; the status flag is not checked here, unlike
                    // in getCategories and getDealerDetails.
                    if (response.body() != null) {
                        // Replaces the shared static list, so later searches filter the newly
                        // loaded category.
                        productMasterArrayList = response.body().getResult();
                        productName = productAutocomplete.getText().toString().trim();
                        // Keeps an active search when the category changes: the new list is
                        // filtered with the text still in the box. An empty box or an empty list
                        // shows the list as returned.
                        if (productName.length() > 0 && productMasterArrayList.size() > 0) {
                            performSearch(productName.trim().toLowerCase(), productMasterArrayList);
                        } else {
                            recyclerAdapter = new ProductsRecyclerAdapter(productMasterArrayList);
                            recyclerView.setAdapter(recyclerAdapter);
                            categoryRecyclerAdapter.notifyDataSetChanged();
                        }
                    }else {
                        Toast.makeText(getActivity(), "Something went wrong.!", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(final Call<BaseRetroResponse<ArrayList<ProductMaster>>> call, final Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Class_Global runs its resume hook before super.onResume, and onPause runs its pause hook in
     * the matching order.
     */
    @Override
    public void onResume() {
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
        // Rebinding makes rows re-read the cart table, so cart changes made while this fragment
        // was paused appear. Before the first product load there is no adapter to notify.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one product per row, in one of three forms taken from the cart table: not in cart (Add
     * to Cart button), case mode (+/- in whole cases), or quantity mode (a typed unit count). A
     * cart row's isQuantitySelected flag picks between the last two. The row's current packing is
     * stored on the product as selectedProductPosition.
     */
    private class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerViewHolder> {
        ArrayList<ProductMaster> productArrayList;
        public ProductsRecyclerAdapter(final ArrayList<ProductMaster> productArrayList) {
            this.productArrayList = productArrayList;
        }
        @Override
        public ProductsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product, parent, false);
            return new ProductsRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductsRecyclerViewHolder holder, final int position) {
            // productDetailsArrayList is repointed at this product's packings. Click handlers
            // below re-read the packings from productArrayList, because this field may point at
            // another row by the time they run.
            final ProductMaster product = productArrayList.get(position);
            productDetailsArrayList = product.getProductDetails();
            holder.tvProductName.setText(product.getFld_product_name());
            holder.tvProductDescription.setText(product.getFld_product_short_details());

            // Walks the packings in order and stops at the first one found in the cart. A packing
            // not in the cart sets the Add look and the loop goes on. With packings A (not in
            // cart) and B (in cart), i=0 draws the Add look and i=1 replaces it with B's cart
            // values. With none in the cart the Add look remains.
            if (productDetailsArrayList.size() > 0 ){
                for (int i = 0; i < productDetailsArrayList.size(); i++){
                    // Cart rows are keyed by packing id, so load returns null for packings not yet
                    // added.
                    TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                    if (tblCartProducts != null) {
                        // In the cart row, caseQuantity counts cases, quantity counts units and
                        // totalAmount is the stored price. They are copied into the model so the
                        // +/- handlers start from the saved values.
                        int qty = tblCartProducts.getCaseQuantity();
                        int totalQty = tblCartProducts.getQuantity();
                        float totalAmount = tblCartProducts.getTotalAmount();
                        productDetailsArrayList.get(i).setQuantity(qty);
                        productDetailsArrayList.get(i).setTotalAmount(totalAmount);
                        productDetailsArrayList.get(i).setTotalQuantity(totalQty);
                        // Quantity mode shows the stored unit count in the editable field and the
                        // total in tvAmount. The +/- controls stay hidden.
                        if (tblCartProducts.getIsQuantitySelected()){
                            holder.tvQtyWise.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                            holder.tvAmount.setText(String.format("%s",Class_Global.round(productDetailsArrayList.get(i).getTotalAmount(),2)));
                            holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetailsArrayList.get(i).getFld_packing(),productDetailsArrayList.get(i).getFld_unit()));
                            holder.tvSelectedProductRate.setText(String.format("(%s)",productDetailsArrayList.get(i).getFld_rate_with_gst()));
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.tvProductAmount.setVisibility(View.GONE);
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.trEditQuantity.setVisibility(View.VISIBLE);
                            holder.llTotalQuantityAmount.setVisibility(View.GONE);
                            holder.llTotalQuantity.setVisibility(View.VISIBLE);
                            holder.trManageQuantity.setVisibility(View.GONE);
                            holder.tvTotalQty.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                            holder.etQuantity.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                            // Recording the packing that was shown makes later +, - and typed
                            // changes apply to the same packing.
                            productArrayList.get(position).setSelectedProductPosition(i);
                            break;
                        } else {
                            // Case mode shows the stored case count and price with the +/-
                            // controls. The edit field stays hidden.
                            holder.tvQty.setText(String.valueOf(productDetailsArrayList.get(i).getQuantity()));
                            holder.tvProductAmount.setText(String.format("%s",Class_Global.round(productDetailsArrayList.get(i).getTotalAmount(),2)));
                            holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetailsArrayList.get(i).getFld_packing(),productDetailsArrayList.get(i).getFld_unit()));
                            holder.tvSelectedProductRate.setText(String.format("(%s)",productDetailsArrayList.get(i).getFld_rate_with_gst()));
                            holder.tvUnitCase.setText(String.valueOf(productDetailsArrayList.get(i).getFld_units_per_case()));
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.trManageQuantity.setVisibility(View.VISIBLE);
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.trEditQuantity.setVisibility(View.GONE);
                            holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                            holder.tvTotalQty.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                            productArrayList.get(position).setSelectedProductPosition(i);
                            break;
                        }
                    } else {
                        // Not in the cart: show Add to Cart and describe packing 0, its units per
                        // case, rate and packing size, as the default choice.
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.llQuantityAmount.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        holder.llTotalQuantity.setVisibility(View.GONE);
                        holder.trEditQuantity.setVisibility(View.GONE);
                        // Uses packing 0 whatever the loop index, so the Add look always describes
                        // the first packing.
                        holder.tvUnitCase.setText(String.valueOf(product.getProductDetails().get(0).getFld_units_per_case()));
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        holder.tvProductAmount.setText(String.format("%s",Class_Global.round(product.getProductDetails().get(0).getFld_rate_with_gst(),2)));
                        holder.tvSelectedProductWeight.setText(String.format("%s %s",product.getProductDetails().get(0).getFld_packing(),product.getProductDetails().get(0).getFld_unit()));
                        holder.tvSelectedProductRate.setText(String.format("(%s)",product.getProductDetails().get(0).getFld_rate_with_gst()));
                    }
                }
            }

            // Tapping the image opens a full-screen viewer added over this fragment, with a
            // back-stack entry so Back returns to the list. The path passed is relative, starting
            // with "products/".
            holder.productImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Bundle bundle = new Bundle();
                    // The viewer gets the relative path, while the thumbnail below prefixes
                    // Class_Global.IMAGE_URL to the same path.
                    bundle.putString("imagePath", "products/" +product.getFld_product_path() );
                    Fragment_FullScreenViewActivity fullScreenViewActivity = new Fragment_FullScreenViewActivity();
                    fullScreenViewActivity.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content_frame, fullScreenViewActivity);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

            // A null or empty path skips the network load and shows the placeholder image at once.
            final String fld_product_path = product.getFld_product_path();
            if (fld_product_path != null && !fld_product_path.equals("")) {
                final String imagePath = Class_Global.IMAGE_URL + "products/" + fld_product_path;
                try {
                    // The row's spinner is shown while Picasso loads. Both the success and error
                    // callbacks hide it, and an error shows the placeholder instead.
                    holder.progressView.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(imagePath).into(holder.productImg, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError() {
                            holder.progressView.setVisibility(View.GONE);
                            holder.productImg.setImageResource(R.mipmap.noimage);
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.productImg.setImageResource(R.mipmap.noimage);
                holder.progressView.setVisibility(View.GONE);
            }

            // Adds one case to the row's current packing. It starts from the cart's case count (or
            // the model's when no row exists) and recomputes both totals from that count rather
            // than adding to them.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Picks the packing recorded during binding or the last packing selection, so
                    // + works on the packing the row is showing.
                    final ProductDetails productDetails = productArrayList.get(position).getProductDetails().get(product.getSelectedProductPosition());
                    final TblCartProducts tblCartProducts1 = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                    // The cart row wins over the model because the model can be stale after a
                    // rebind; the cart is the saved state.
                    int qty = tblCartProducts1 != null ? tblCartProducts1.getCaseQuantity() : productDetails.getQuantity();
                    qty += 1;
                    // Price is units per case × rate × cases. For example, with 12 units per case,
                    // rate 5.5 and 2 cases stored: qty becomes 3, price 12 × 5.5 × 3 = 198.0, and
                    // total units 3 × 12 = 36.
                    float totalPrice = (Integer.valueOf(productDetails.getFld_units_per_case()) * productDetails.getFld_rate_with_gst() * qty);

                    // Total units are cases × units per case, computed as a float and cast to int
                    // when stored.
                    float totalQuantity = (qty * Integer.valueOf(productDetails.getFld_units_per_case()));
                    productDetails.setQuantity(qty);
                    productDetails.setTotalAmount(totalPrice);
                    productDetails.setTotalQuantity((int)totalQuantity);
                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                    holder.tvProductAmount.setText(String.format("%s",String.valueOf(Class_Global.round(productDetails.getTotalAmount(),2))));
                    try {
                        tblCartProducts1.setCaseQuantity(qty);
                        tblCartProducts1.setTotalAmount(totalPrice);
                        tblCartProducts1.setQuantity((int)totalQuantity);
                        // The cart row gets cases, units and price together, and setGrandTotal
                        // follows, so the header total reflects the new unit count.
                        tblCartProductsDao.update(tblCartProducts1);
                        setGrandTotal();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Removes one case. At one case (by the model's count) the packing's cart row is
            // deleted and the row looks for another packing of the same product still in the cart.
            // Otherwise all three values are decremented and the row is updated.
            holder.imgSubstract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ProductDetails productDetails = productArrayList.get(position).getProductDetails().get(product.getSelectedProductPosition());
                    final TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                    // Starting values come from the cart row when present, just as for +.
                    int qty = tblCartProducts != null ? tblCartProducts.getCaseQuantity() : productDetails.getQuantity();
                    int totalQuantity = tblCartProducts != null ? tblCartProducts.getQuantity() : productDetails.getTotalQuantity();

                    // The test reads the model's case count, which binding and + keep equal to the
                    // cart's.
                    if (productDetails.getQuantity() == 1) {
                        productDetails.setQuantity(0);
                        productDetails.setTotalQuantity(0);
                        productDetails.setTotalAmount(0);
                        holder.btnAddToCart.setVisibility(View.VISIBLE);
                        holder.trManageQuantity.setVisibility(View.GONE);
                        holder.tvProductAmount.setVisibility(View.GONE);
                        holder.llTotalQuantityAmount.setVisibility(View.GONE);
                        try {
                            // The cart row is keyed by packing id, so only this packing leaves the
                            // cart; other packings of the product stay.
                            tblCartProductsDao.deleteByKey(productDetails.getFld_product_details_id());

                            // show the next packing of this product that is still in the cart, if any
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            // Same first-in-cart search as binding. A packing not in the cart sets
                            // the Add look and the loop goes on, so a later packing that is in the
                            // cart replaces it and becomes the selected packing.
                            if (productDetailsArrayList.size() > 0) {
                                for (int i = 0; i < productDetailsArrayList.size(); i++) {
                                    TblCartProducts tblCartProducts1 = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                                    if (tblCartProducts1 != null) {
                                        int qty1 = tblCartProducts1.getCaseQuantity();
                                        float totalPrice = tblCartProducts1.getTotalAmount();
                                        // productDetails is repointed at the packing now shown, so
                                        // the labels after the if/else show its values instead of
                                        // the zeros just set.
                                        productDetails = productDetailsArrayList.get(i);
                                        productDetailsArrayList.get(i).setQuantity(qty1);
                                        productDetailsArrayList.get(i).setTotalAmount(totalPrice);
                                        holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                        holder.tvProductAmount.setText(String.format("%s",Class_Global.round(productDetails.getTotalAmount(),2)));
                                        holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                        holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetails.getFld_packing(),productDetails.getFld_unit()));
                                        holder.tvSelectedProductRate.setText(String.format("(%s)",productDetails.getFld_rate_with_gst()));
                                        holder.btnAddToCart.setVisibility(View.GONE);
                                        holder.trManageQuantity.setVisibility(View.VISIBLE);
                                        productArrayList.get(position).setSelectedProductPosition(i);
                                        break;
                                    } else {
                                       // Shows the Add look with packing 0's size and rate,
                                       // matching the binding code.
                                       holder.btnAddToCart.setVisibility(View.VISIBLE);
                                       holder.trManageQuantity.setVisibility(View.GONE);
                                       holder.tvProductAmount.setVisibility(View.GONE);
                                       holder.tvSelectedProductWeight.setText(String.format("%s %s",product.getProductDetails().get(0).getFld_packing(),product.getProductDetails().get(0).getFld_unit()));
                                       holder.tvSelectedProductRate.setText(String.format("(%s)",product.getProductDetails().get(0).getFld_rate_with_gst()));
                                    }
                                }
                            }
                            setGrandTotal();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Decrement example: 3 cases, 12 units per case and rate 5.5 give 2 cases,
                        // 36 − 12 = 24 units and price 12 × 2 × 5.5 = 132.0.
                        qty -= 1;
                        totalQuantity -= Integer.valueOf(productDetails.getFld_units_per_case());
                        // Price is recomputed from the new case count instead of subtracting one
                        // case's price.
                        final float totalPrice = (Integer.valueOf(productDetails.getFld_units_per_case()) * qty) * productDetails.getFld_rate_with_gst();
                        productDetails.setQuantity(qty);
                        productDetails.setTotalAmount(totalPrice);
                        productDetails.setTotalQuantity(totalQuantity);
                        try {
                            // All three cart values are copied from the model just updated, so the
                            // cart and the screen agree before setGrandTotal.
                            tblCartProducts.setQuantity(productDetails.getTotalQuantity());
                            tblCartProducts.setCaseQuantity(productDetails.getQuantity());
                            tblCartProducts.setTotalAmount(productDetails.getTotalAmount());
                            tblCartProductsDao.update(tblCartProducts);
                            setGrandTotal();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Refreshes the labels from whatever productDetails ends up as: the
                    // decremented packing, the zeroed packing, or another packing found in the
                    // cart after a delete.
                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));
                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                    holder.tvProductAmount.setText(String.format("%s",String.valueOf(Class_Global.round(productDetails.getTotalAmount(),2))));
                }
            });

            // Tapping the packing row opens the packing picker. A packing already in the cart only
            // displays its saved values. A new one is added to the cart as one case in case mode.
            holder.trProductsSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productDetailsArrayList = new ArrayList<>();
                    // Takes the product's packing list directly, so the picker's positions index
                    // into the same list used below.
                    productDetailsArrayList = productArrayList.get(position).getProductDetails();
                    String strProductName = product.getFld_product_name();
                    productsDialog(productDetailsArrayList,strProductName, new SelectionCallback() {
                        @Override
                        public void onItemSelected(int subCategoryPosition, int productPosition) {
                            holder.llQuantityAmount.setVisibility(View.VISIBLE);
                            holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                            holder.btnAddToCart.setVisibility(View.GONE);
                            holder.trManageQuantity.setVisibility(View.VISIBLE);
                            productArrayList.get(position).setSelectedProductPosition(productPosition);
                            ProductDetails productDetails = productDetailsArrayList.get(productPosition);
                            final TblCartProducts tblCartProducts1 = tblCartProductsDao.load(productDetails.getFld_product_details_id());
                            // An existing cart row is shown as saved, without changing its
                            // quantity or mode.
                            if (tblCartProducts1 != null) {
                                holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                holder.tvSelectedProductRate.setText(String.format("(%s)",productDetails.getFld_rate_with_gst()));
                                holder.tvQty.setText(String.valueOf(tblCartProducts1.getCaseQuantity()));
                                holder.tvProductAmount.setText(String.valueOf(tblCartProducts1.getTotalAmount()));
                            } else {
                                // New packing: the model and cart start at one case. For example,
                                // with 10 units per case and rate 4.0, the row shows 1 case, 10
                                // units and 40.0.
                                holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                holder.tvSelectedProductRate.setText(String.format("(%s)",productDetails.getFld_rate_with_gst()));
                                productDetails.setQuantity(1);
                                productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvTotalQty.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                holder.tvProductAmount.setText(String.format("%s",String.valueOf(Class_Global.round(productDetails.getTotalAmount(),2))));
                                try {
                                    // Builds the cart row: packing id as key, product id, rate, 1
                                    // case, units equal to one case, units per case, price,
                                    // packing label, name, category, image path and description.
                                    final TblCartProducts tblCartProducts = new TblCartProducts();
                                    tblCartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                    tblCartProducts.setProductId(product.getFld_product_id());
                                    tblCartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                    tblCartProducts.setCaseQuantity(1);
                                    tblCartProducts.setQuantity(productDetails.getFld_units_per_case());
                                    tblCartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                    tblCartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    tblCartProducts.setPackingSize(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    tblCartProducts.setProductName(product.getFld_product_name());
                                    tblCartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                    tblCartProducts.setProductImage(product.getFld_product_path());
                                    tblCartProducts.setProductDescription(product.getFld_product_short_details());
                                    tblCartProducts.setIsQuantitySelected(false);
                                    // insertOrReplace on the packing id key means adding the same
                                    // packing twice leaves one row, holding the newer values.
                                    tblCartProductsDao.insertOrReplace(tblCartProducts);
                                    setGrandTotal();
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Unchecking a packing in the picker has already deleted its cart row, so
                        // a full refresh redraws every row from the cart.
                        @Override
                        public void onItemDeSelected(int subCategoryPosition, int productPosition) {
                            ProductsRecyclerAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });

            // Asks how to add the product: by case (rbUnitCase) or by typed quantity (rbQuantity).
            // Checking either closes the chooser and opens the packing picker, whose selection
            // writes a one-case cart row with the matching mode flag.
            holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Inflated with a null parent because the AlertDialog supplies the container
                    // through setView.
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_quantity_selection, null);
                    RadioButton rbUnitCase = dialogView.findViewById(R.id.rvUnitCase);
                    RadioButton rbQuantity = dialogView.findViewById(R.id.rvQuantity);
                    // The listener ignores isChecked. A fresh chooser starts unchecked, so the
                    // first check is the only change it reports.
                    rbUnitCase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // alertDialog is assigned only further down, but this listener cannot
                            // fire before the dialog is shown, so by then it refers to this
                            // chooser.
                            alertDialog.dismiss();

                            productDetailsArrayList = new ArrayList<>();
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            String strProductName = product.getFld_product_name();
                            productsDialog(productDetailsArrayList,strProductName, new SelectionCallback() {
                                @Override
                                public void onItemSelected(int subCategoryPosition, int productPosition) {
                                    holder.btnAddToCart.setVisibility(View.GONE);
                                    holder.trManageQuantity.setVisibility(View.VISIBLE);
                                    holder.llTotalQuantityAmount.setVisibility(View.VISIBLE);
                                    holder.llTotalQuantity.setVisibility(View.GONE);
                                    holder.tvAmount.setVisibility(View.GONE);
                                    holder.tvQtyWise.setVisibility(View.GONE);
                                    productArrayList.get(position).setSelectedProductPosition(productPosition);
                                    // product is productArrayList.get(position), so this is the
                                    // same packing list the picker showed and productPosition
                                    // indexes it.
                                    ProductDetails productDetails = product.getProductDetails().get(productPosition);
                                    productDetails.setQuantity(1);
                                    productDetails.setTotalQuantity(productDetails.getFld_units_per_case());
                                    productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s",Class_Global.round(productDetails.getTotalAmount(),2)));
                                    holder.tvTotalQty.setText(String.valueOf(productDetails.getTotalQuantity()));

                                    holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)",productDetails.getFld_rate_with_gst()));

                                    try {
                                        final TblCartProducts tblCartProducts = new TblCartProducts();

                                        tblCartProducts.setProductDetailsId(productDetails.getFld_product_details_id());

                                        tblCartProducts.setProductId(product.getFld_product_id());
                                        tblCartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                        // A case-mode row starts at one case, so its unit count
                                        // equals units per case. For example, 6 units per case
                                        // gives quantity 6.
                                        tblCartProducts.setCaseQuantity(1);
                                        tblCartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        tblCartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                        tblCartProducts.setPackingSize(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                        tblCartProducts.setQuantity(productDetails.getFld_units_per_case());
                                        tblCartProducts.setProductName(product.getFld_product_name());
                                        tblCartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        tblCartProducts.setProductImage(product.getFld_product_path());
                                        tblCartProducts.setProductDescription(product.getFld_product_short_details());
                                        // false makes later bindings show this row in case mode
                                        // with +/- controls.
                                        tblCartProducts.setIsQuantitySelected(false);

                                        tblCartProductsDao.insertOrReplace(tblCartProducts);
                                        setGrandTotal();
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onItemDeSelected(int subCategoryPosition, int productPosition) {
                                    ProductsRecyclerAdapter.this.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    // Quantity mode: the row shows an editable unit count instead of +/-. The cart
                    // row starts at one case, and the quantity watcher later overwrites its unit
                    // count with the typed number.
                    rbQuantity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            alertDialog.dismiss();

                            productDetailsArrayList = new ArrayList<>();
                            productDetailsArrayList = productArrayList.get(position).getProductDetails();
                            String strProductName = product.getFld_product_name();
                            productsDialog(productDetailsArrayList,strProductName, new SelectionCallback() {
                                @Override
                                public void onItemSelected(int subCategoryPosition, int productPosition) {
                                    // Shows the edit field and totals and hides the case controls,
                                    // the same layout binding uses for rows with
                                    // isQuantitySelected true.
                                    holder.trEditQuantity.setVisibility(View.VISIBLE);
                                    holder.trManageQuantity.setVisibility(View.GONE);
                                    holder.btnAddToCart.setVisibility(View.GONE);
                                    holder.llTotalQuantityAmount.setVisibility(View.GONE);
                                    holder.llQuantityAmount.setVisibility(View.VISIBLE);
                                    holder.tvProductAmount.setVisibility(View.GONE);
                                    holder.llTotalQuantity.setVisibility(View.VISIBLE);
                                    holder.tvAmount.setVisibility(View.VISIBLE);
                                    holder.tvQtyWise.setVisibility(View.VISIBLE);
                                    holder.etQuantity.setVisibility(View.VISIBLE);
                                    productArrayList.get(position).setSelectedProductPosition(productPosition);
                                    ProductDetails productDetails = product.getProductDetails().get(productPosition);
                                    productDetails.setQuantity(1);
                                    productDetails.setTotalQuantity(productDetails.getFld_units_per_case());
                                    productDetails.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvUnitCase.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvQty.setText(String.valueOf(productDetails.getQuantity()));
                                    holder.tvProductAmount.setText(String.format("%s",Class_Global.round(productDetails.getTotalAmount(),2)));
                                    holder.tvTotalQty.setText(String.valueOf(productDetails.getFld_units_per_case()));
                                    holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                    holder.tvSelectedProductRate.setText(String.format("(%s)",productDetails.getFld_rate_with_gst()));
                                    try {
                                        final TblCartProducts tblCartProducts = new TblCartProducts();

                                        tblCartProducts.setProductDetailsId(productDetails.getFld_product_details_id());
                                        tblCartProducts.setProductId(product.getFld_product_id());
                                        tblCartProducts.setMrp(productDetails.getFld_rate_with_gst());
                                        // The starting unit count is units per case, the same as
                                        // case mode, until the user types a number.
                                        tblCartProducts.setCaseQuantity(1);
                                        tblCartProducts.setUnitsPerCase(productDetails.getFld_units_per_case());
                                        tblCartProducts.setTotalAmount(productDetails.getFld_rate_with_gst() * Integer.valueOf(productDetails.getFld_units_per_case()));
                                        tblCartProducts.setPackingSize(String.format("%s %s",productDetails.getFld_packing(), productDetails.getFld_unit()));
                                        tblCartProducts.setQuantity(productDetails.getFld_units_per_case());
                                        tblCartProducts.setProductName(product.getFld_product_name());
                                        // Only quantity-mode rows record the packing's scheme and
                                        // extra quantities; case-mode rows leave them unset.
                                        tblCartProducts.setExtraSchemeQty(productDetails.getFld_extra_qty());
                                        tblCartProducts.setSchemeQty(productDetails.getFld_scheme_qty());
                                        tblCartProducts.setCategoryId(Integer.valueOf(product.getFld_category_id()));
                                        tblCartProducts.setProductImage(product.getFld_product_path());
                                        tblCartProducts.setProductDescription(product.getFld_product_short_details());
                                        // true makes later bindings show this row in quantity
                                        // mode.
                                        tblCartProducts.setIsQuantitySelected(true);

                                        tblCartProductsDao.insertOrReplace(tblCartProducts);
                                        setGrandTotal();
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onItemDeSelected(int subCategoryPosition, int productPosition) {
                                    ProductsRecyclerAdapter.this.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    // The builder is created after both radio listeners are attached, and the
                    // dialog it creates is stored in alertDialog so those listeners can dismiss
                    // it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setView(dialogView);
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the soft keyboard
                    // appear for any editable field in the inflated layout.
                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    alertDialog.show();
                }
            });

            // The holder's previous watcher is removed before a new one is added, so rebinding the
            // same holder does not stack watchers that each write to the cart.
            if (holder.quantityWatcher != null) {
                holder.etQuantity.removeTextChangedListener(holder.quantityWatcher);
            }
            // Debounces the typed unit count (500 ms) and writes it into the selected packing's
            // cart row. The price becomes rate × units and the case count is left as it was.
            holder.quantityWatcher = new TextWatcher() {

                // Starts null, so the first change skips the cancel below.
                private Timer timer;
                private final long DELAY = 500; // milliseconds

                @Override
                public void onTextChanged(final CharSequence s, final int i, final int i1, final int i2) {
                    if (s.length() <= 0) {
                        Class_Global.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int i, final int i1, final int i2) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    try {
                        productName = productAutocomplete.getText().toString().trim();
                        // Cancel-and-replace as in the other watchers: only the value present when
                        // typing pauses for DELAY is applied.
                        if (timer != null) timer.cancel();
                        final Timer current = new Timer();
                        timer = current;
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Ends this one-shot timer's thread once its task runs.
                                        current.cancel();
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // "0" is never saved: the field is cleared and the
                                                    // hint shown. Clearing it runs this watcher again
                                                    // with empty text, which fails to parse below, so
                                                    // the cart keeps its last value.
                                                    if (holder.etQuantity.getText().toString().equals("0")){
                                                        holder.etQuantity.setText("");
                                                        holder.etQuantity.setHint("Enter Quantity");
                                                    }else {
                                                        // Re-reads the packings from productArrayList at
                                                        // this position rather than trusting the shared
                                                        // field's earlier value.
                                                        productDetailsArrayList = productArrayList.get(position).getProductDetails();
                                                         if (productDetailsArrayList.size() > 0 ){
                                                             for (int i = 0; i < productDetailsArrayList.size(); i++){
                                                                 TblCartProducts tblCartProducts = tblCartProductsDao.load(productDetailsArrayList.get(i).getFld_product_details_id());
                                                                 // Only the row's selected packing is updated, and
                                                                 // only when it is already in the cart. Typing for a
                                                                 // packing not yet added does nothing.
                                                                 if (tblCartProducts != null && i == productArrayList.get(position).getSelectedProductPosition()) {
                                                                        try {
                                                                            // An empty field parses "" and throws
                                                                            // NumberFormatException, which the catch below
                                                                            // absorbs, so no partial value reaches the cart.
                                                                            int qty = Integer.parseInt(!holder.etQuantity.getText().toString().trim().isEmpty()? holder.etQuantity.getText().toString().trim() : "");
                                                                            // Typed units are priced per unit: rate 5.5 and 7
                                                                            // typed give 38.5. The model's case count, total
                                                                            // quantity and the label all take the value 7.
                                                                            float totalPrice = (productDetailsArrayList.get(i).getFld_rate_with_gst() * qty);
                                                                            productDetailsArrayList.get(i).setQuantity(qty);
                                                                            productDetailsArrayList.get(i).setTotalAmount(totalPrice);
                                                                            productDetailsArrayList.get(i).setTotalQuantity(qty);
                                                                            holder.tvQtyWise.setText(String.valueOf(productDetailsArrayList.get(i).getTotalQuantity()));
                                                                            holder.tvQtyWise.setText(String.valueOf(productDetailsArrayList.get(i).getQuantity()));
                                                                            holder.tvAmount.setText(String.format("%s",String.valueOf(Class_Global.round(productDetailsArrayList.get(i).getTotalAmount(),2))));
                                                                            holder.tvSelectedProductWeight.setText(String.format("%s %s",productDetailsArrayList.get(i).getFld_packing(), productDetailsArrayList.get(i).getFld_unit()));
                                                                            holder.tvSelectedProductRate.setText(String.format("(%s)",productDetailsArrayList.get(i).getFld_rate_with_gst()));
                                                                            try {
                                                                                // Only units and price change in the cart row.
                                                                                // setGrandTotal then sums this new unit count, for
                                                                                // example 7, into the header.
                                                                                tblCartProducts.setQuantity(qty);
                                                                                tblCartProducts.setTotalAmount(totalPrice);
                                                                                tblCartProductsDao.update(tblCartProducts);
                                                                                setGrandTotal();
                                                                            } catch (final Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }catch (NumberFormatException e){
                                                                            // A non-numeric or empty entry is dropped and the
                                                                            // cart keeps its last value.
                                                                            e.printStackTrace();
                                                                        }
                                                                 }
                                                             }
                                                         }
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.etQuantity.addTextChangedListener(holder.quantityWatcher);
        }
        /**
         * Returning the position gives every row its own view type, so RecyclerView never hands a
         * holder bound to one position to another. The per-row listeners and quantity watcher
         * therefore stay tied to one product.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        /**
         * The position also serves as the item id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * A null list counts as zero rows.
         */
        @Override
        public int getItemCount() {
            return productArrayList != null ? productArrayList.size() : 0;
        }
    }

    /**
     * Holds the views for all three row forms. Binding switches them with visibility, so one
     * layout serves the Add, case and quantity forms.
     */
    private class ProductsRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg, imgSubstract, imgAdd;
        TextView tvProductName, tvStrength, tvQty,tvProductAmount,tvUnitCase,tvUnitPerCase,tvTotalQty,tvSelectedProductWeight;
        TextView tvHideAmountForFarmer, tvAmount, tvHideTotalAmountForFarmer,tvQtyWise,tvProductDescription,tvSelectedProductRate;
        ProgressBar progressView;
        Button btnAddToCart;
        LinearLayout llQuantityAmount, llTotalQuantityAmount,llTotalQuantity;
        TableRow trManageQuantity,trProductsSelection,trEditQuantity;
        View viewProductAmount, viewHideTotalAmountForFarmer, viewHideAmountForFarmer, viewAmount;
        EditText etQuantity;
        /**
         * Kept on the holder so the next bind can remove this exact watcher before adding its own.
         */
        TextWatcher quantityWatcher;


        /**
         * tvProductAmount and tvHideTotalAmountForFarmer start hidden, and binding sets the
         * visibility of the other controls.
         */
        public ProductsRecyclerViewHolder(final View view) {
            super(view);
            productImg = view.findViewById(R.id.productImg);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvStrength = view.findViewById(R.id.tvStrength);
            imgSubstract = view.findViewById(R.id.imgSubstract);
            tvQty = view.findViewById(R.id.tvQty);
            imgAdd = view.findViewById(R.id.imgAdd);
            tvProductAmount = view.findViewById(R.id.tvProductAmount);
            tvProductAmount.setVisibility(View.GONE);
            llQuantityAmount = view.findViewById(R.id.llQuantityAmount);
            llTotalQuantityAmount = view.findViewById(R.id.llTotalQuantityAmount);
            progressView = view.findViewById(R.id.progressView);
            btnAddToCart = view.findViewById(R.id.btnAddToCart);
            trProductsSelection = view.findViewById(R.id.trProductsSelection);
            tvSelectedProductWeight = view.findViewById(R.id.tvSelectedProductWeight);
            tvSelectedProductRate = view.findViewById(R.id.tvSelectedProductRate);
            tvProductDescription = view.findViewById(R.id.tvProductDescription);
            trManageQuantity = view.findViewById(R.id.trManageQuantity);
            trEditQuantity = view.findViewById(R.id.trEditQuantity);
            tvUnitCase = view.findViewById(R.id.tvUnitCase);
            tvUnitPerCase = view.findViewById(R.id.tvUnitPerCase);
            tvTotalQty = view.findViewById(R.id.tvTotalQty);
            etQuantity = view.findViewById(R.id.etQuantity);
            llTotalQuantity = view.findViewById(R.id.llTotalQuantity);
            tvQtyWise = view.findViewById(R.id.tvQtyWise);
            tvAmount = view.findViewById(R.id.tvAmount);

            tvHideAmountForFarmer = view.findViewById(R.id.tvHideAmountForFarmer);
            viewHideAmountForFarmer = view.findViewById(R.id.viewHideAmountForFarmer);
            viewAmount = view.findViewById(R.id.viewAmount);
            tvHideTotalAmountForFarmer = view.findViewById(R.id.tvHideTotalAmountForFarmer);
            tvHideTotalAmountForFarmer.setVisibility(View.GONE);
            viewHideTotalAmountForFarmer = view.findViewById(R.id.viewHideTotalAmountForFarmer);
            viewProductAmount = view.findViewById(R.id.viewProductAmount);
        }
    }

    /**
     * Shows one row per packing of a product. Choosing a row reports the choice through the
     * callback and closes the dialog. The latest dialog is kept in the static field so rows,
     * imgClose and onDestroyView can dismiss it.
     */
    private void productsDialog(ArrayList<ProductDetails> producrsArrayLists, String strProductName, final SelectionCallback selectionCallback) {
        popup_dialog_products = new Dialog(getActivity());
        popup_dialog_products.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog_products.setContentView(R.layout.dialog_products);
        // Touches outside do not close it, but it stays cancelable, so Back still dismisses it
        // without a selection.
        popup_dialog_products.setCanceledOnTouchOutside(false);
        popup_dialog_products.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = popup_dialog_products.findViewById(R.id.rvProducts);
        TextView tvProductName = popup_dialog_products.findViewById(R.id.tvProductName);
        try {
            ImageView imgClose = popup_dialog_products.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup_dialog_products.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvProductName.setText(strProductName);
        // The adapter gets the caller's list itself, so positions reported to the callback index
        // directly into that list.
        ProductDetailsRecyclerViewAdapter productDetailsRecyclerViewAdapter = new ProductDetailsRecyclerViewAdapter(producrsArrayLists,selectionCallback);
        // With no packings the list gets no adapter, and the dialog shows only the product name.
        if (producrsArrayLists.size()>0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(productDetailsRecyclerViewAdapter);
        }
        popup_dialog_products.show();
    }

    /**
     * Lists a product's packings. Each checkbox shows whether that packing is in the cart.
     * Checking or tapping a row selects the packing; unchecking deletes its cart row first.
     */
    public class ProductDetailsRecyclerViewAdapter extends RecyclerView.Adapter<ProductDetailsRecyclerViewHolder> {
        ArrayList<ProductDetails> productList;
        SelectionCallback selectionCallback;

        public ProductDetailsRecyclerViewAdapter(final ArrayList<ProductDetails> productList, final SelectionCallback selectionCallback) {
            this.productList = productList;
            this.selectionCallback = selectionCallback;
        }

        /**
         * Position as view type keeps each packing row in its own holder, as in the product list.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public ProductDetailsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_custom_dropdown, parent, false);
            return new ProductDetailsRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductDetailsRecyclerViewHolder holder, final int position) {
            // Only the packing size stays visible. The rate and MRP are filled in but hidden just
            // below.
            holder.tv_weight.setText(String.format("%s %s",productList.get(position).getFld_packing(), productList.get(position).getFld_unit()));
            holder.tv_rate.setText(String.format("\u20B9 %s", productList.get(position).getFld_rate_with_gst()));
            holder.tv_mrp.setText(String.format("\u20B9 %s", productList.get(position).getFld_mrp()));
            holder.tv_mrp.setVisibility(View.GONE);
            holder.tv_rate.setVisibility(View.GONE);
            try {
                // The checkbox is set from the cart before this bind attaches its listener, so on
                // a fresh holder the initial state does not count as a user choice.
                TblCartProducts tblCartProducts = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                holder.checkProduct.setChecked((tblCartProducts!=null));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Unchecking deletes the packing's cart row, updates the header total, and then
                // asks the caller to redraw. Both branches close the dialog.
                holder.checkProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            selectionCallback.onItemSelected(0,position);
                            popup_dialog_products.dismiss();
                        } else {
                            tblCartProductsDao.deleteByKey(productList.get(position).getFld_product_details_id());
                            setGrandTotal();
                            selectionCallback.onItemDeSelected(0,position);
                            popup_dialog_products.dismiss();
                        }
                    }
                });

                // Sets the checkbox again after the listener is attached. The value comes from the
                // same lookup as before, so the state does not change and the listener does not
                // fire.
                final TblCartProducts tblCartProducts1 = tblCartProductsDao.load(productList.get(position).getFld_product_details_id());
                holder.checkProduct.setChecked((tblCartProducts1 != null? true : false));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping anywhere on the row selects the packing even if it is already in the cart.
            // The product row's selection handler then only shows the saved values.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectionCallback.onItemSelected(0,position);
                    popup_dialog_products.dismiss();
                }
            });
        }
        @Override
        public int getItemCount() {
            return productList != null? productList.size() : 0;
        }
    }
    /**
     * Keeps the whole item view so the adapter can make the entire row clickable.
     */
    public class ProductDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_weight, tv_rate, tv_mrp,tv_product_name;
        CheckBox checkProduct;
        View view;
        public ProductDetailsRecyclerViewHolder(final View itemView) {
            super(itemView);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_mrp = itemView.findViewById(R.id.tv_mrp);
            checkProduct = itemView.findViewById(R.id.checkProduct);
            view = itemView;
        }
    }

    /**
     * Class_Global's pause hook runs before super.onPause.
     */
    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Dialogs still showing when the view is destroyed are dismissed so their windows do not
        // outlive the activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The static fields are cleared so they stop referring to dialogs of a view that no longer
        // exists.
        alertDialog = null;
        if (popup_dialog_products != null && popup_dialog_products.isShowing()) {
            popup_dialog_products.dismiss();
        }
        popup_dialog_products = null;
        super.onDestroyView();
    }

    /**
     * Lists dealer search results. Tapping one records it as the order's dealer, saves its id to
     * preferences, and starts loading categories.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {
        ArrayList<DealerName> dealerNameArrayList;
        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealer_search, parent, false);
            return new DealerRecyclerViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            final DealerName dealerName = dealerNameArrayList.get(position);
            // The row text joins the fields with "-->". With a code it reads like
            // "C1-->Name-->Mobile-->Address"; with a null or empty code the first part is left
            // out.
            if(dealerName.getFld_code() != null && !dealerName.getFld_code().isEmpty()) {
                holder.tvDealerName.setText(dealerName.getFld_code() + "-->" + dealerName.getFld_outlet_name() + "-->" +dealerName.getFld_outletper_mobile()+ "-->" + dealerName.getFld_outlet_address());
            } else {
                holder.tvDealerName.setText(dealerName.getFld_outlet_name()+ "-->" +dealerName.getFld_outletper_mobile()+ "-->" + dealerName.getFld_outlet_address());
            }

            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Sets the outlet name, id and state fields that the confirm button,
                    // getCategories and the category taps all read.
                    strOutletName = dealerName.getFld_outlet_name();
                    strOutletId = dealerName.getOutlet_id();
                    strOutletStateId = dealerName.getFld_outlet_state();
                    // commit() writes the dealer id synchronously under "orderTypeId", next to the
                    // "orderType" saved by the search.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
                    editor.putString("orderTypeId",strOutletId);
                    editor.commit();
                    // A state of "0" means the dealer's data is incomplete: an alert is shown, and
                    // its OK closes the search dialog and pops this screen. Any other state loads
                    // categories, but only when a connection is available.
                    if (strOutletStateId.equals("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Leaves the screen, because no products can be loaded for
                                        // this dealer.
                                        popup_dialog.dismiss();
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        break;
                                }
                            }
                        };
                        builder.setMessage("This " + strOutletName + " Information is not filled ..!")
                                .setPositiveButton("OK", dialogClickListener).setCancelable(false).setTitle("Alert").show();
                    } else {
                        // Offline, nothing loads, and the dialog still closes below, so the screen
                        // stays empty with no way back to the search.
                        if (cd.isConnectingToInternet()) {
                            getCategories(strOutletId, strOutletStateId);
                        }
                    }
                    // Runs in both branches, so the search dialog closes even while the
                    // incomplete-data alert is showing.
                    popup_dialog.dismiss();
                }
            });
        }
        /**
         * A null result list counts as zero rows.
         */
        @Override
        public int getItemCount() {
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }
    }
    /**
     * Rows are made clickable through llSelectDealer rather than the whole item view.
     */
    private class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName;
        LinearLayout llSelectDealer;
        private DealerRecyclerViewHolder(final View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }

    /**
     * Draws the category chips from categoryArrayList. The chip whose position equals
     * selectedCategoryPosition gets the selected background, and a tap loads that category's
     * products.
     */
    private class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerViewHolder> {
        @Override
        public CategoryRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addproducts_category, parent, false);
            return new CategoryRecyclerViewHolder(view);
        }

        /**
         * Binding reads the current fields, so the list reflects a new category list or selection
         * only after it is notified.
         */
        @Override
        public void onBindViewHolder(final CategoryRecyclerViewHolder holder, final int position) {
            // Forces WRAP_CONTENT width so each chip sizes to its name in the horizontal list.
            ViewGroup.LayoutParams layoutParams = holder.tvCategoryName.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvCategoryName.setLayoutParams(layoutParams);
            holder.tvCategoryName.setText(categoryArrayList.get(position).getFld_category_name().toUpperCase());
            // The highlight is decided at bind time from selectedCategoryPosition, so it changes
            // only when the rows are rebound.
            holder.ll_category.setBackground(position == selectedCategoryPosition ? getResources().getDrawable(R.drawable.selected_rounded_tab) : getResources().getDrawable(R.drawable.deselected_rounded_tab));
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // getAdapterPosition gives the row's position at tap time rather than the
                    // position captured at bind time.
                    selectedCategoryPosition = holder.getAdapterPosition();
                    strCategoryId = String.valueOf(categoryArrayList.get(selectedCategoryPosition).getFld_category_id());
                    if (cd.isConnectingToInternet()) {
                        getProducts(strOutletId, strOutletStateId);
                    }
                }
            });
        }

        /**
         * A null category list counts as zero chips.
         */
        @Override
        public int getItemCount() {
            return categoryArrayList != null ? categoryArrayList.size() : 0;
        }
    }

    /**
     * Keeps the whole item view so the adapter can attach the tap listener to the entire chip.
     */
    private class CategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvCategoryName;
        LinearLayout ll_category;

        public CategoryRecyclerViewHolder(final View itemView) {
            super(itemView);
            this.view = itemView;
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            ll_category = itemView.findViewById(R.id.ll_category);
        }
    }

    /**
     * Nothing here reacts to sample order lists; the method exists only because FragmentCalback
     * declares it.
     */
    @Override
    public void sampleOrderArraylist(ArrayList<AssignSampleDetail> assignSampleDetailArrayLists) {

    }


    /**
     * Sums the unit quantity of every cart row into the header label. Any failure is only logged,
     * so the label keeps its last text.
     */
    public void setGrandTotal() {
        try {
            List<TblCartProducts> tblCartProductsList = tblCartProductsDao.loadAll();
            double quantity = 0.0;
            // Adds units, not cases. With rows of 24 and 7 units the sum is 31.0.
            for (int i = 0; i < tblCartProductsList.size(); i++) {
                quantity += tblCartProductsList.get(i).getQuantity();
            }

            // String.valueOf of a double always shows a decimal, so 31 units appear as "31.0".
            tvQty.setText(String.valueOf(quantity));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
