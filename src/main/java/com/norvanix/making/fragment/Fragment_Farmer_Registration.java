/*
 * Drives a farmer registration and edit form. It fills cascading state, district and taluka
 * spinners, plus person category, route, irrigation, animal and product choices, from server
 * calls, and pre-selects a passed farmer's values when the arguments mark an update. onCreateView
 * seeds a fallback location, init binds views, adapters and listeners and starts the lookups, and
 * getRoute loads the routes. Submitting validates the fields in a fixed order, registers
 * localBroadcastReceiver, shows a timed location dialog and requests a location update; the next
 * broadcast handled while callSubmitFunction is true posts the add or update request with the
 * coordinates it carries. The two multi-select dialogs and the update prefill share the
 * comma-joined selectedCropId, selectedAcers and selectedProductId strings, and all Volley
 * requests go through one queue that onDestroy stops.
 */
package com.norvanix.making.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.location.UpdateBackgroundLocation;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.CropDetails;
import com.norvanix.model.Famerlistmodel;
import com.norvanix.model.IrrigationDetails;
import com.norvanix.model.Model_Spinner_District;
import com.norvanix.model.Model_Spinner_State;
import com.norvanix.model.Model_Spinner_Taluka;
import com.norvanix.model.PersonCategory;
import com.norvanix.model.ProductDetails;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.MyLocationHelper;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers as a MyLocationHelper.LocationUpdateListener, but all three of those callbacks are
 * empty. The coordinates used for submission come from the intent extras delivered to
 * localBroadcastReceiver or, after the timeout, from getLocation.
 */
public class Fragment_Farmer_Registration extends Fragment implements MyLocationHelper.LocationUpdateListener {
    View rootview;
    /**
     * Starts as "0", but init overwrites it from SharedPreferences before getRoute and the Volley
     * lookups read it. A missing key gives an empty string.
     */
    String user_id = "0";
    String user_name;
    FrameLayout xml_farmer_registration;
    EditText et_farmer_name, et_email, et_address, et_mobile_no, et_mobile_no2, et_village, et_product_used;
    Button btn_submit;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;
    /**
     * Copied from the edit texts when submit is tapped. The request bodies are built later in
     * getParams, so they post these snapshots rather than whatever the fields hold when the
     * request runs.
     */
    String str_farmer_name, str_email, str_address, str_village, str_mobile_no, str_mobile_no2;
    Class_ConnectionDetector cd;
    /**
     * Backing lists for the location spinners. Each starts with a placeholder whose id is "0", and
     * submit validation treats an id of "0" as nothing chosen. The adapters wrap these exact list
     * objects, so the code clears and refills them instead of replacing them.
     */
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<Model_Spinner_District>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();
    /**
     * Set by the district and taluka listeners and posted as "district" and "taluka". Submit
     * validation reads the spinners' selected items directly instead.
     */
    String str_district = "", str_taluka = "";
    Spinner spinner_state_name, spinner_dist_name, spinner_taluka_name, spinner_spicial_person_cate,
            spinner_Route,spinner_irrigation;
    /**
     * Replaced, not refilled, by getRoute with the list from the response. The route listener
     * reads a selection only while this list has more than one entry.
     */
    public ArrayList<RouteModel> vehicleArrayList = new ArrayList<>();
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    /**
     * Raised after a submit passes validation. localBroadcastReceiver posts the form only while it
     * is true and lowers it on every broadcast it handles, so each submit tap allows at most one
     * post.
     */
    boolean callSubmitFunction = false;
    String str_state = "", str_spicial_personcate = "";
    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    ArrayList<PersonCategory> categoryArrayList = new ArrayList<>();
    private ArrayAdapter<PersonCategory> categoryArrayAdapter;

    /**
     * Lookup lists for animals, irrigation types and products, filled by
     * getCropAndIrigationDetails. Only the irrigation list starts with a "0" placeholder; the
     * animal and product lists hold server rows only, and their positions are the keys used in the
     * selection arrays.
     */
    ArrayList<CropDetails> arrayListCropDetails = new ArrayList<>();
    ArrayList<IrrigationDetails> arrayListIrrigationDetails = new ArrayList<>();
    ArrayList<ProductDetails> arrayListproductDetails = new ArrayList<>();
    ArrayAdapter<CropDetails> arrayAdapterCropDetails;
    ArrayAdapter<IrrigationDetails> arrayAdapterIrrigationDetails;
    ArrayAdapter<ProductDetails> arrayAdapterProductDetails;

    // GPS Location
    Utilities utilities;
    /**
     * Best known coordinates from getLocation. A value of exactly 0 in either one is treated as
     * "no fix" by getLocation and by both submit methods.
     */
    double latitude, longitude;

    /**
     * Its requestLocationUpdate is called on every submit that passes validation while online.
     */
    private MyLocationHelper locationHelper;
    /**
     * Shared by showDialog, which creates and shows it, the timeout runnable and
     * localBroadcastReceiver; whichever runs first dismisses it.
     */
    ProgressDialog dialog;
    /**
     * Set by showDialog. The receiver uses this runnable and its handler to cancel the pending
     * timeout once a location broadcast arrives.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;

    /**
     * Selection state for the animal dialog, keyed by row position in arrayListCropDetails. The
     * same instance is handed to RecyclerViewAdapterCrop, so row taps write straight into it.
     */
    private SparseBooleanArray sparseBooleanArrayCrop = new SparseBooleanArray();

    TextView tvCrop,tvProduct;
    /**
     * Animal label built by the update prefill as ",name(count)" pairs. openMultySelectionDialog
     * writes it into tvCrop when the dialog opens.
     */
    String strAnimalDetails = "";

    /**
     * Product counterpart of sparseBooleanArrayCrop, keyed by position in arrayListproductDetails
     * and shared with RecyclerViewAdapterProduct.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();

    /**
     * Comma-joined selections posted with the form. selectedCropId and selectedAcers are parallel:
     * "3,7" with "2,5" means a count of 2 for animal id 3 and 5 for id 7. Submit refuses an empty
     * selectedCropId or selectedProductId.
     */
    String selectedCropId = "";
    String selectedProductname = "";
    String selectedAcers = "";
    String selectedProductId = "";
    /**
     * Starts at "0", the irrigation placeholder id. No check requires another value, so "0" can be
     * posted.
     */
    String selectedIrrigationId = "0";
    String currentProductUsed = "";
    /**
     * Filled only in update mode from the passed farmer, and sent as fld_farmer_id by the update
     * request alone.
     */
    String fld_farmer_id = "";
    private final long DELAYTIME = 30000L;
    RecyclerViewAdapterCrop recyclerViewAdapterCrop;
    RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Update mode is on only when the argument is exactly "yes". The default "No", and the "" used
     * when the bundle lacks the key, both mean a new registration.
     */
    String IsUpdate = "No";
    Famerlistmodel famerlistmodel;

    /**
     * Update-mode copies of the farmer's stored product ids, animal ids, route id and counts, as
     * comma-joined strings. The prefill code, the route lookup and both dialog adapters read them.
     */
    public String strProductId = "";
    /**
     * Built up by the product adapter's update-mode binding as ",name" pieces, and shown as the
     * product label when the product dialog opens.
     */
    public String strselectedProduct = "";
    public String strAnimaID = "";
    public String strRouteID = "";
    public String strAnimaCount = "";
    /**
     * The part after the first "-" in a successful add status; it is handed to
     * UpdateBackgroundLocation.
     */
    String dailyTranId;
    /**
     * Empty until the route listener records a route. Submit rejects "" and "0", and the value is
     * posted as route_id.
     */
    String fld_assign_route_id = "";
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy, so every
     * Volley lookup and submit in this fragment shares one queue.
     */
    private RequestQueue sharedRequestQueue;

    /**
     * The order matters: getLocation seeds the coordinates, init binds the views and starts the
     * lookups, and the update prefill then writes into the bound fields. getRoute runs last
     * because its callback uses spinner_Route and the user_id read in init.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_farmer_registration, container, false);
        // Runs first so latitude and longitude hold a fallback, and Act_Home.gpsTracker exists
        // before any submit reads it.
        getLocation();
        // Start location updates
        locationHelper = new MyLocationHelper(requireActivity(), this);
        // Clears a static flag on Act_Home each time this view is created.
        Act_Home.callAddInOutFunction = false;
        // Must come before the prefill below, because the edit texts it looks up are null until
        // then.
        init();

        // Retrieve the arguments passed from the previous fragment
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The farmer record arrives as a Parcelable under "farmer", and the mode under
            // "is_update". With no arguments the fragment stays in new-registration mode.
            famerlistmodel = bundle.getParcelable("farmer");
            IsUpdate = bundle.getString("is_update", "");
        }

        // Update mode requires famerlistmodel to be non-null. The stored ids are copied into
        // fields here because the lookups that place them return later, asynchronously.
        if (IsUpdate.equals("yes")) {
            strProductId = famerlistmodel.getFldProductId();
            strAnimaCount = famerlistmodel.getFldAcre();
            strAnimaID = famerlistmodel.getFldCropId();
            strRouteID = famerlistmodel.getFld_assign_route_id();
            fld_farmer_id = famerlistmodel.getFldFarmerId();

            // Each field is filled only from a non-null, non-empty value, so a blank stored value
            // leaves the field's hint showing.
            if (famerlistmodel.getFldFarmerName() != null && !famerlistmodel.getFldFarmerName().equals("")) {
                et_farmer_name.setText(famerlistmodel.getFldFarmerName());
            }
            if (famerlistmodel.getFldAddress() != null && !famerlistmodel.getFldAddress().equals("")) {
                et_address.setText(famerlistmodel.getFldAddress());
            }
            if (famerlistmodel.getFldMobileNo() != null && !famerlistmodel.getFldMobileNo().equals("")) {
                et_mobile_no.setText(famerlistmodel.getFldMobileNo());
            }
            if (famerlistmodel.getFldMobileNo2() != null && !famerlistmodel.getFldMobileNo2().equals("")) {
                et_mobile_no2.setText(famerlistmodel.getFldMobileNo2());
            }
            if (famerlistmodel.getFldEmailId() != null && !famerlistmodel.getFldEmailId().equals("")) {
                et_email.setText(famerlistmodel.getFldEmailId());
            }
            if (famerlistmodel.getFldCity() != null && !famerlistmodel.getFldCity().equals("")) {
                et_village.setText(famerlistmodel.getFldCity());
            }

        }

        getRoute();

        return rootview;
    }

    /**
     * Loads the routes for user_id through Retrofit and binds them to spinner_Route. A true status
     * with rows builds the adapter; in update mode the row whose id equals strRouteID is selected
     * and the spinner is locked. An empty list, a false status or a transport failure shows a
     * warning dialog instead, using the server message when one is given.
     */
    private void getRoute() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user_id);

        try {
            Call<BaseRetroResponse<ArrayList<RouteModel>>> call = MyRetrofit.getRetrofitAPI().getRouteDetails(map);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                    try {
                        // The old list is cleared, then the field is pointed at the response's
                        // list, so the adapter built below wraps the new object. An exception
                        // anywhere in this handler is only printed.
                        vehicleArrayList.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            vehicleArrayList = response.body().getResult();
                            if (vehicleArrayList.size() > 0) {

                                RoutArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, vehicleArrayList);
                                spinner_Route.setAdapter(RoutArrayAdapter);
                                RoutArrayAdapter.notifyDataSetChanged();


                                // setSelection here also fires the route listener, which is the
                                // step that fills fld_assign_route_id. Disabling the spinner
                                // afterwards keeps the route fixed while editing.
                                if (IsUpdate.equals("yes")) {
                                    for (int i = 0; i < vehicleArrayList.size(); i++) {
                                        String routId = vehicleArrayList.get(i).getFld_route_id();
                                        if (strRouteID.equals(routId)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setEnabled(false);
                                            spinner_Route.setClickable(false);
                                        }
                                    }
                                }

                            } else {
                                Class_Global.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String errMsg;
                            // Prefers a non-empty server message and otherwise falls back to a
                            // generic text.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errMsg = response.body().getMessage();
                            } else {
                                errMsg = "Unable to get vehicle details";
                            }
                            Class_Global.showWarningDialog(getActivity(), errMsg, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Throwable t) {
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }
            });
        } catch (Exception exp) {
            exp.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), exp.getMessage(), null);
        }
    }

    /**
     * Builds the whole form: placeholder rows and adapters for every spinner, the online lookups,
     * and the listeners that keep the selection fields current and that validate and start the
     * submit. It must run after the layout has been inflated into rootview.
     */
    private void init() {
        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_men = getActivity().findViewById(R.id.ll_menu);
        ll_men.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        // Both values come from the "NORVANIX" preferences; a missing key yields an empty string.
        SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        user_id = pref.getString("user_id", "");
        user_name = pref.getString("user_name", "");

        utilities = new Utilities(getActivity());

        xml_farmer_registration = rootview.findViewById(R.id.xml_farmer_registration);

        cd = new Class_ConnectionDetector(getActivity());

        // ArrayAdapter keeps the list it is given as its data. Changes to stateList, districtList
        // and talukaList, followed by notifyDataSetChanged or setAdapter, therefore show up in the
        // spinners.
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                stateList);

        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                districtList);

        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                talukaList);

        categoryArrayAdapter = new ArrayAdapter<PersonCategory>(getActivity(), R.layout.support_simple_spinner_dropdown_item, categoryArrayList);
        // The placeholder is added after the adapter exists; it still appears because the adapter
        // wraps this same list.
        categoryArrayList.add(new PersonCategory("0", "Select Person Category"));


        arrayAdapterProductDetails = new ArrayAdapter<ProductDetails>(getActivity(), R.layout.support_simple_spinner_dropdown_item, arrayListproductDetails);
        arrayAdapterCropDetails = new ArrayAdapter<CropDetails>(getActivity(), R.layout.support_simple_spinner_dropdown_item, arrayListCropDetails);
        arrayAdapterIrrigationDetails = new ArrayAdapter<IrrigationDetails>(getActivity(), R.layout.support_simple_spinner_dropdown_item, arrayListIrrigationDetails);


        // Adding through the adapter appends to arrayListIrrigationDetails itself. This gives the
        // irrigation spinner its "0" placeholder before the lookup returns.
        arrayAdapterIrrigationDetails.add(new IrrigationDetails("0", "Select Irrigation Type"));

        spinner_Route = rootview.findViewById(R.id.spinner_Route);


        et_farmer_name = rootview.findViewById(R.id.et_farmer_name);
        et_address = rootview.findViewById(R.id.et_address);
        et_mobile_no = rootview.findViewById(R.id.et_mobile_no);
        et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
        et_village = rootview.findViewById(R.id.et_village);
        et_email = rootview.findViewById(R.id.et_email);
        et_product_used = rootview.findViewById(R.id.et_product_used);

        spinner_spicial_person_cate = rootview.findViewById(R.id.spinner_spicial_person_cate);
        spinner_irrigation = rootview.findViewById(R.id.spinner_irrigation);
        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);
        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);

        tvCrop = rootview.findViewById(R.id.tvCrop);
        tvProduct = rootview.findViewById(R.id.tvProduct);

        btn_submit = rootview.findViewById(R.id.btn_submit);

        // These rebuilt adapters, with a dropdown layout set, are the ones bound to the spinners
        // below.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                districtList);
        arrayadapter_district.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // The district placeholder carries its own one-row taluka list. Choosing it leaves the
        // taluka spinner showing only "Select Taluka".
        ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
        list.add(new Model_Spinner_Taluka("0", "Select Taluka"));

        districtList.clear();
        districtList.add(new Model_Spinner_District("0", "Select District", list));

        // Clearing first puts the state placeholder at index 0, so getState appends the server
        // rows after it.
        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State"));

        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                talukaList);
        arrayadapter_taluka.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // The spinners are bound before their listeners are attached further down.
        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);
        spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);
        spinner_irrigation.setAdapter(arrayAdapterIrrigationDetails);

        // Lookups start only when connected. Offline, the spinners keep just their placeholders
        // and submit cannot pass the state check.
        if (cd.isConnectingToInternet()) {
            getCropAndIrigationDetails();
            getPersonCategory();
            getState();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }

        // The three fields are pointed at fresh adapters over the same lists. Later
        // notifyDataSetChanged and setAdapter calls use these instances, and because they wrap the
        // same lists, rebinding shows the current contents.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.support_simple_spinner_dropdown_item, districtList);
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.support_simple_spinner_dropdown_item, talukaList);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.support_simple_spinner_dropdown_item, stateList);


        // Records the chosen category id. The placeholder yields "0", which submit rejects.
        spinner_spicial_person_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                PersonCategory personCategory = (PersonCategory) spinner_spicial_person_cate.getSelectedItem();
                str_spicial_personcate = personCategory.getFld_category_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Keeps selectedIrrigationId in step with the spinner. A null selected item leaves the
        // previous id in place.
        spinner_irrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                IrrigationDetails personDetails = (IrrigationDetails) spinner_irrigation.getSelectedItem();
                if (personDetails != null) {
                    selectedIrrigationId = personDetails.getFld_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_Route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The route is read only when more than one route is loaded. With a single route,
                // fld_assign_route_id keeps its previous value, which starts as "".
                if(vehicleArrayList.size()>1){
                    RouteModel routeModel = (RouteModel) spinner_Route.getSelectedItem();
                    fld_assign_route_id = routeModel.getFld_route_id();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each label opens its multi-select dialog. The choice is written back to the selection
        // fields only when one of the dialog's buttons is pressed.
        tvCrop.setOnClickListener(v -> {
            openMultySelectionDialog(tvCrop);

        });


        tvProduct.setOnClickListener(v -> {
            openMultySelectionDialogProduct(tvProduct);
        });


        // Reads every field, then runs the checks top to bottom; the first failing check shows its
        // message and ends the click. Only when all pass and the device is online does it register
        // the receiver, start the timed location dialog and request a fresh location. The post
        // itself happens later, in localBroadcastReceiver.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_farmer_name = et_farmer_name.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_village = et_village.getText().toString().trim();
                str_email = et_email.getText().toString().trim();
                currentProductUsed = et_product_used.getText().toString().trim();

                // Ids default to "0", so a spinner with no selected item counts as not chosen.
                String state_id = "0", district_id = "0", taluka_id = "0";

                Model_Spinner_State model_state = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                if (model_state != null) {
                    state_id = model_state.getState_id();
                }

                Model_Spinner_District model_district = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                if (model_district != null) {
                    district_id = model_district.getDistrict_id();
                }

                Model_Spinner_Taluka model_taluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                if (model_taluka != null) {
                    taluka_id = model_taluka.getTaluka_id();
                }

                if (str_farmer_name.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_LONG).show();
                    et_farmer_name.requestFocus();
                } else if (str_address.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_LONG).show();
                } else if (str_mobile_no.length() < 10) {
                    // A main number shorter than ten characters is rejected; longer input is not
                    // limited here.
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_LONG).show();
                } else if (str_mobile_no.startsWith("0")) {
                    // A number beginning with "0", such as "0987654321", passes the length check
                    // but is cleared and rejected here.
                    et_mobile_no.setText("");
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_LONG).show();
                } else if (str_mobile_no2.length() > 0 && str_mobile_no2.length() < 10){
                    // The alternate number is optional: empty passes, but any entry of one to nine
                    // characters is rejected.
                    Toast.makeText(getActivity(), "Please Enter Valid Alternate Mobile No.", Toast.LENGTH_LONG).show();
                } else if (str_email.length() > 0 && !str_email.matches(regEx)) {
                    Toast.makeText(getActivity(), "Please Enter Valid Email Id.!", Toast.LENGTH_LONG).show();
                } else if (state_id != null && state_id.equals("0")) {
                    // Each location id is compared with the placeholder "0"; a null id skips its
                    // check.
                    Toast.makeText(getActivity(), "Please Select State", Toast.LENGTH_LONG).show();
                } else if (district_id != null && district_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select District", Toast.LENGTH_LONG).show();
                } else if (taluka_id != null && taluka_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Taluka", Toast.LENGTH_LONG).show();
                } else if (str_village.length() == 0) {
                    et_village.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Village Name", Toast.LENGTH_LONG).show();
                } else if (str_spicial_personcate.length() == 0 || str_spicial_personcate.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Person Category", Toast.LENGTH_LONG).show();
                } else if (fld_assign_route_id.equals("")||fld_assign_route_id.equals("0")) {
                    // fld_assign_route_id stays "" until the route listener sets it, so this check
                    // also fails when no route was ever read.
                    Toast.makeText(getActivity(), "Please Select Route", Toast.LENGTH_LONG).show();
                }  else if (selectedCropId.equals("")) {
                    // selectedCropId is empty until an animal row has been confirmed through the
                    // animal dialog's buttons.
                    Toast.makeText(getActivity(), "Please Select Animal", Toast.LENGTH_LONG).show();
                }
                else if (selectedProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Products", Toast.LENGTH_LONG).show();
                } else {
                    // Connectivity is checked again here because it may have changed since init.
                    if (!cd.isConnectingToInternet()) {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    } else {

                        // Registration happens on each accepted submit. The add and update
                        // response handlers and onDestroy unregister it, and an exception here is
                        // only printed.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME));
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                        //function to get latitude and longitude when lat:0, lng:0
                        showDialog();
                        // The timeout fallback has just been scheduled by showDialog; these static
                        // fields on GetLocationUsingGoogleApi are reset before each new location
                        // request.
                        GetLocationUsingGoogleApi.locationCallCount = 0;
                        GetLocationUsingGoogleApi.locationRequestCount = 0;
                        GetLocationUsingGoogleApi.checkLocationForCount = true;

                        // Request location updates
                        locationHelper.requestLocationUpdate();
                        // The flag is raised inside this click handler. A receiver registered
                        // without a handler is called on the main thread, so no broadcast can be
                        // handled before this line runs.
                        callSubmitFunction = true;

                    }

                }

            }

        });


        // Selecting a district copies that district's own taluka list into talukaList and rebinds
        // the taluka spinner. In update mode the farmer's taluka is then selected.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Model_Spinner_District model_dist = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                if (model_dist != null) {
                    str_district = model_dist.getDistrict_id();

                    // Clearing and refilling keeps the list object that arrayadapter_taluka wraps;
                    // the adapter reads this list, not the district's.
                    talukaList.clear();
                    talukaList.addAll(model_dist.getTalukaList());
                    arrayadapter_taluka.notifyDataSetChanged();
                    spinner_taluka_name.setAdapter(arrayadapter_taluka);

                    // Set taluka position after updating spinner taluka
                    if (IsUpdate.equals("yes")) {
                        // Load taluka ID from fetchedData
                        if (famerlistmodel.getFldTalukaId() != null && !famerlistmodel.getFldTalukaId().equals("")) {
                            // The loop selects the last row whose id matches. With no match the
                            // spinner stays on its first row, the placeholder.
                            String taluka_id = famerlistmodel.getFldTalukaId();
                            for (int i = 0; i < talukaList.size(); i++) {
                                if (taluka_id.equals(talukaList.get(i).getTaluka_id())) {
                                    spinner_taluka_name.setSelection(i);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                Model_Spinner_Taluka model_tal = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                if (model_tal != null) {
                    str_taluka = model_tal.getTaluka_id();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A real state triggers get_district_taluka. The placeholder instead resets districtList
        // to its own placeholder and rebinds the district spinner.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                Model_Spinner_State model_stat = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                if (model_stat != null) {
                    // setSelection on the state spinner in getState fires this listener too, so in
                    // update mode the district lookup for the farmer's state is also requested
                    // from here.
                    if (!model_stat.getState_id().equals("0")) {
                        str_state = model_stat.getState_id();
                        get_district_taluka(str_state);

                    } else {
                        districtList.clear();
                        talukaList.clear();

                        ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
                        list.add(new Model_Spinner_Taluka("0", "Select Taluka"));

                        districtList.clear();
                        districtList.add(new Model_Spinner_District("0", "Select District", list));
                        spinner_dist_name.setAdapter(arrayadapter_district);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Unregisters the receiver, then stops the shared queue and drops the reference, so a later
     * getRequestQueue call would build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver catches its own failure, so this call has no effect when no
            // submit registered the receiver.
            if (localBroadcastReceiver != null) {
                unregisterReceiver();
            }
        } catch (Exception ignored) {

        }
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
    }

    /**
     * Creates the queue lazily with the activity context on the first call and returns the same
     * queue afterwards.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getActivity());
        }
        return sharedRequestQueue;
    }

    /**
     * Called after every submit response, success or error, and from onDestroy. The catch absorbs
     * the IllegalArgumentException Android raises when the receiver is not registered, for example
     * after an earlier call already removed it.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Posts user_id to get_state and appends each returned state after the placeholder; the
     * response must be a JSON array of objects with fld_state_id and fld_name. The spinner's
     * adapter is rebuilt and set for every row. In update mode the farmer's state is selected once
     * the last row is in. A network error shows a toast; a parse error is only printed.
     */
    private void getState() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Class_Global.Base_Url + "get_state",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // A body that is not a JSON array throws here, so only the placeholder
                            // remains in the spinner.
                            JSONArray array = new JSONArray(response);

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    stateList.add(new Model_Spinner_State(object.getString("fld_state_id"), object.getString("fld_name")));
                                    arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(),
                                            R.layout.support_simple_spinner_dropdown_item, stateList);
                                    arrayadapter_state.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

                                    spinner_state_name.setAdapter(arrayadapter_state);

                                    //set position if update button is clicked
                                    if (IsUpdate.equals("yes") && i == array.length() - 1) {
                                        // Runs only on the last row, when stateList is complete.
                                        // Besides selecting the state, it requests the farmer's
                                        // districts and repeats the category and animal/product
                                        // lookups, so those lists load again after init's calls;
                                        // the setSelection also fires the state listener.
                                        if (famerlistmodel.getFldStateId() != null
                                                && !famerlistmodel.getFldStateId().equals("")) {
                                            String state_id = famerlistmodel.getFldStateId();
                                            for (int k = 0; k < stateList.size(); k++) {
                                                if (state_id.equals(stateList.get(k).getState_id())) {
                                                    spinner_state_name.setSelection(k);
                                                    get_district_taluka(state_id);
                                                    getPersonCategory();
                                                    getCropAndIrigationDetails();

                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Internal server error..!\nPlease try agin..!", Toast.LENGTH_LONG).show();
            }
        }
        ) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);

                return params;
            }

        };


        // The first attempt waits 25000 ms; the retry count and backoff are Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);


    }

    /**
     * Posts to get_person_category with no parameters and appends each returned category to
     * categoryArrayList, after the placeholder added in init. Rows are appended without clearing
     * the list first. In update mode, each row added re-runs the search for the farmer's category.
     */
    private void getPersonCategory() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Class_Global.Base_Url + "get_person_category",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONArray array = new JSONArray(response);
                            // parse arraylist

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    categoryArrayList.add(new PersonCategory(object.getString("fld_category_id"),
                                            object.getString("fld_category_name")));
                                    categoryArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                    // The adapter is set again for every row. Setting an adapter
                                    // returns the spinner to its first row, which the update
                                    // branch below then moves to the farmer's category.
                                    spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);

                                    if (IsUpdate.equals("yes")) {
                                        if (famerlistmodel.getFldCategoryId() != null
                                                && !famerlistmodel.getFldCategoryId().equals("")) {
                                            String category_id = famerlistmodel.getFldCategoryId();
                                            for (int k = 0; k < categoryArrayList.size(); k++) {
                                                if (category_id.equals(categoryArrayList.get(k).getFld_category_id())) {
                                                    spinner_spicial_person_cate.setSelection(k);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Showing error message if something goes wrong.
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }
        ) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Creating RequestQueue.
        RequestQueue requestQueue = getRequestQueue();
        // Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);


    }

    /**
     * Posts user_id and state_id to get_district_taluka behind a non-cancellable progress dialog,
     * then hands the raw response to ParseJSON_District_taluka. A network error toasts the error's
     * text.
     */
    private void get_district_taluka(final String state_id) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait laoding district..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest request = new StringRequest(Request.Method.POST,
                Class_Global.Base_Url + "get_district_taluka",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dialog.dismiss();

                        ParseJSON_District_taluka(response);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("state_id", state_id);
                return params;
            }

        };
        request.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Creating RequestQueue.
        RequestQueue requestQueue = getRequestQueue();

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(request);


    }

    /**
     * Rebuilds districtList from a JSON array of districts, each holding a "taluka" array, and
     * rebinds the district spinner. Example: a row with fld_dist_id "5" and one taluka "9" becomes
     * district "5" with talukas ["0" placeholder, "9"], placed after the "0" district placeholder.
     */
    private void ParseJSON_District_taluka(String response) {

        try {
            JSONArray array = new JSONArray(response);
            if (array.length() > 0) {

                // The list is cleared only once the response has rows, so an empty response leaves
                // the previous state's districts in place.
                districtList.clear();
                ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
                list.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                districtList.add(new Model_Spinner_District("0", "Select District", list));

                for (int i = 0; i < array.length(); i++) {

                    JSONObject object = array.getJSONObject(i);
                    JSONArray jsonArray = object.getJSONArray("taluka");
                    // This local list shadows the talukaList field. Each district keeps its own
                    // list, and the field is filled from it only when that district is selected.
                    ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
                    talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));

                    for (int j = 0; j < jsonArray.length(); j++) {
                        Model_Spinner_Taluka model = new Model_Spinner_Taluka(jsonArray.getJSONObject(j).getString("fld_taluka_id"),
                                jsonArray.getJSONObject(j).getString("fld_name"));
                        talukaList.add(model);

                    }
                    districtList.add(new Model_Spinner_District(object.getString("fld_dist_id"),
                            object.getString("fld_dist_name"), talukaList));
                }

            }

            // In update mode the farmer's district is selected after rebinding. That selection
            // fires the district listener, which loads the district's talukas and selects the
            // farmer's taluka.
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);

            //set position if update button is clicked
            if (IsUpdate.equals("yes")) {
                if (famerlistmodel.getFldDistId() != null && !famerlistmodel.getFldDistId().equals("")) {
                    String district_id = famerlistmodel.getFldDistId();
                    for (int j = 0; j < districtList.size(); j++) {
                        if (district_id.equals(districtList.get(j).getDistrict_id())) {
                            spinner_dist_name.setSelection(j);
                        }
                    }
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sends the edited farmer to update_farmer_details; a coordinate of 0 on either axis stops it
     * with an alert instead. On a "success" status prefix it calls utilities.truncateDatabase,
     * stores these coordinates as the last position, closes the form and hides the keyboard. The
     * two duplicate statuses show toasts, and any other status shows nothing.
     */
    private void submit_farmer_details_Update(final double latitude, final double longitude) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait....!");
        dialog.setCancelable(false);
        dialog.show();

        // The receiver passes 0 when the broadcast carries no coordinates, so this is where a
        // submit without a fix ends.
        if (latitude == 0 || longitude == 0) {
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //do nothing
                        }
                    }).show();
        } else {
            StringRequest request = new StringRequest(Request.Method.POST,
                    Class_Global.Base_Url + "update_farmer_details",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            unregisterReceiver();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A non-JSON body or one without "status" throws JSONException,
                                // which is only printed; by then the dialog is dismissed and the
                                // receiver unregistered.
                                String status = jsonObject.getString("status");
                                // Only the text before the first "-" is compared, so both
                                // "success" and "success-<anything>" count as success.
                                if (status.split("-")[0].equals("success")) {

                                    utilities.truncateDatabase();

                                    SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    // Stored as floats, which keep about seven significant digits.
                                    // The next submit measures its distance from this point.
                                    editor.putFloat("lastLatitude", (float) latitude);
                                    editor.putFloat("lastLongitude", (float) longitude);
                                    editor.commit();


                                    Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                    // popBackStack returns to the previous screen after a
                                    // successful save.
                                    getActivity().getSupportFragmentManager().popBackStack();

                                    try {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // getCurrentFocus can return null, so this line may throw.
                                        // The catch keeps that from affecting the save that has
                                        // already completed.
                                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                                    } catch (Exception exp) {
                                        exp.printStackTrace();
                                    }


                                } else if (status.equals("already_exists_farmer")) {
                                    Toast.makeText(getActivity(), "Farmer already exits.....!", Toast.LENGTH_SHORT).show();

                                } else if (status.equals("already_exists_mobile_no")) {
                                    Toast.makeText(getActivity(), "Mobile No already exits.....!", Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                            unregisterReceiver();
                            System.out.println("Error Is :" + error);
                            Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                // Built when Volley prepares the request body, so it reads the form snapshot taken
                // on submit.
                @Override
                protected Map<String, String> getParams() {
                    Location targetLocation = new Location("");
                    targetLocation.setLatitude(latitude);
                    targetLocation.setLongitude(longitude);

                    SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                    Location startPoint = new Location("");
                    startPoint.setLatitude(pref.getFloat("lastLatitude", 0));
                    startPoint.setLongitude(pref.getFloat("lastLongitude", 0));

                    double difference=0;
                    // The stored latitude defaults to 0, so the first submit on a device sends a
                    // difference of 0. Otherwise Location.distanceTo gives the distance in metres
                    // from the last successful submit's point.
                    if(startPoint.getLatitude()!=0){
                        difference = startPoint.distanceTo(targetLocation);
                    }


                    // Class_Global.getGeoAddress is given these coordinates, and its result is
                    // posted as geoAddress.
                    String geoAddress = Class_Global.getGeoAddress(getActivity(), latitude, longitude);

                    Map<String, String> params = new HashMap<String, String>();
                    // The route history kept by utilities is sent together with the form.
                    params.put("locationHistoryString", utilities.getLocationRouteHistory());
                    params.put("fld_farmer_name", str_farmer_name);
                    params.put("fld_address", str_address);
                    params.put("user_id", user_id);
                    params.put("fld_category_id", str_spicial_personcate);
                    params.put("state", str_state);
                    params.put("district", str_district);
                    params.put("taluka", str_taluka);
                    params.put("fld_mobile_no", str_mobile_no);
                    params.put("fld_mobile_no2", str_mobile_no2);
                    // Total acreage is always posted as an empty string.
                    params.put("fld_total_acre","");
                    params.put("fld_email_id", str_email);
                    params.put("fld_village", str_village);
                    // Update-mode selections start with a comma left by the prefill code, so one
                    // leading comma is stripped: ",3,7" becomes "3,7". Values built by the dialogs
                    // have no leading comma and pass through unchanged.
                    params.put("selectedCropId", removeLeadingComma(selectedCropId));
                    params.put("selectedAcers", removeLeadingComma(selectedAcers));
                    params.put("selectedProductId", removeLeadingComma(selectedProductId));
                    params.put("selectedIrrigationId", removeLeadingComma(selectedIrrigationId));
                    params.put("currentProductUsed", currentProductUsed);

                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    // The raw network and GPS readings from the tracker created in getLocation are
                    // sent alongside the chosen coordinates.
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    params.put("differenceByAndroid", String.valueOf(difference));
                    params.put("geoAddress", geoAddress);

                    // Only the update request carries the farmer id.
                    params.put("fld_farmer_id", fld_farmer_id);
                    params.put("route_id", fld_assign_route_id);

                    // Every parameter is written to the debug log under the tag "POST_PARAMS".
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        Log.d("POST_PARAMS", entry.getKey() + ":" + entry.getValue());
                    }
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Creating a Request Queue
            RequestQueue requestQueue = getRequestQueue();
            //Adding request to the queue
            requestQueue.add(request);
        }
    }

    /**
     * Strips exactly one leading comma: ",3,7" gives "3,7", and ",,3" gives ",3". Null and
     * comma-free input are returned as given.
     */
    public static String removeLeadingComma(String str) {
        if (str != null && str.startsWith(",")) {
            return str.substring(1);
        } else {
            return str;
        }
    }


    /**
     * Sends a new farmer to add_farmer_details. It uses the same zero-coordinate check, parameters
     * and duplicate handling as the update path, but sends no farmer id and strips no commas. A
     * success status is expected as "success-<id>", and the id is passed to
     * UpdateBackgroundLocation before the local cleanup and navigation.
     */
    private void submit_farmer_details(final double latitude, final double longitude) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait....");
        dialog.setCancelable(false);
        dialog.show();

        if (latitude == 0 || longitude == 0) {
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //do nothing
                        }
                    }).show();
        } else {
            StringRequest request = new StringRequest(Request.Method.POST,
                    Class_Global.Base_Url + "add_farmer_details",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            unregisterReceiver();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");

                                // For "success-42", str[0] is "success" and str[1] is "42", which
                                // becomes dailyTranId.
                                String[] str = status.split("-");
                                if (str[0].equals("success")) {

                                    dailyTranId = str[1];
                                    Log.e("idofdaily:", dailyTranId + " ");

                                    // Store the coordinates in the background table
                                    UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);

                                    // utilities.truncateDatabase runs only after the server has
                                    // accepted the record.
                                    utilities.truncateDatabase();

                                    SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putFloat("lastLatitude", (float) latitude);
                                    editor.putFloat("lastLongitude", (float) longitude);
                                    editor.commit();


                                    Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                    getActivity().getSupportFragmentManager().popBackStack();

                                    try {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                                    } catch (Exception exp) {
                                        exp.printStackTrace();
                                    }


                                } else if (status.equals("already_exists_farmer")) {
                                    Toast.makeText(getActivity(), "Farmer already exits.....!", Toast.LENGTH_SHORT).show();

                                } else if (status.equals("already_exists_mobile_no")) {
                                    Toast.makeText(getActivity(), "Mobile No already exits.....!", Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                            unregisterReceiver();
                            System.out.println("Error Is :" + error);
                            Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {

                    Location targetLocation = new Location("");
                    targetLocation.setLatitude(latitude);
                    targetLocation.setLongitude(longitude);

                    SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                    Location startPoint = new Location("");
                    startPoint.setLatitude(pref.getFloat("lastLatitude", 0));
                    startPoint.setLongitude(pref.getFloat("lastLongitude", 0));

                    double difference=0;
                    if(startPoint.getLatitude()!=0){
                        difference = startPoint.distanceTo(targetLocation);
                    }

                    String geoAddress = Class_Global.getGeoAddress(getActivity(), latitude, longitude);

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("locationHistoryString", utilities.getLocationRouteHistory());
                    params.put("fld_farmer_name", str_farmer_name);
                    params.put("fld_address", str_address);
                    params.put("user_id", user_id);
                    params.put("fld_category_id", str_spicial_personcate);
                    params.put("state", str_state);
                    params.put("district", str_district);
                    params.put("taluka", str_taluka);
                    params.put("fld_mobile_no", str_mobile_no);
                    params.put("fld_mobile_no2", str_mobile_no2);
                    params.put("fld_total_acre","");
                    params.put("fld_email_id", str_email);
                    params.put("fld_village", str_village);
                    // Sent exactly as the dialogs built them, e.g. "3,7" and "2,5", with no comma
                    // stripping.
                    params.put("selectedCropId", selectedCropId);
                    params.put("selectedAcers", selectedAcers);
                    params.put("selectedProductId", selectedProductId);
                    params.put("selectedIrrigationId", selectedIrrigationId);
                    params.put("currentProductUsed", currentProductUsed);

                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    params.put("differenceByAndroid", String.valueOf(difference));
                    params.put("geoAddress", geoAddress);
                    params.put("route_id", fld_assign_route_id);

                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        Log.d("POST_PARAMS", entry.getKey() + ":" + entry.getValue());
                    }
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Creating a Request Queue
            RequestQueue requestQueue = getRequestQueue();
            //Adding request to the queue
            requestQueue.add(request);
        }
    }

    /**
     * Posts with no parameters to getCropAndIrigationDetails and expects one JSON object with
     * cropDetailsData, irrigationDetailsData and productDetailsData arrays. Each array is parsed
     * in its own try, so a missing one leaves its list empty without blocking the others. In
     * update mode the product block also rebuilds the animal and product selections from the
     * farmer's stored ids and counts.
     */
    private void getCropAndIrigationDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST,
                Class_Global.Base_Url + "getCropAndIrigationDetails",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // The crop list is cleared before parsing, so repeated calls, as in update
                        // mode, do not duplicate its rows.
                        arrayListCropDetails.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("cropDetailsData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    arrayListCropDetails.add(new CropDetails(object.getString("fld_crop_id"),
                                            object.getString("fld_crop_name")));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            arrayListIrrigationDetails.clear();
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("irrigationDetailsData");
                                // The placeholder is added only after irrigationDetailsData has
                                // been found; if that key is missing, the cleared list stays
                                // empty.
                                arrayListIrrigationDetails.add(new IrrigationDetails("0", "Select Irrigation Type"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    arrayListIrrigationDetails.add(new IrrigationDetails(object.getString("fld_id"),
                                            object.getString("fld_irrigation_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Notifying and then calling setAdapter rebinds the spinner, which
                            // also returns it to the placeholder.
                            arrayAdapterIrrigationDetails.notifyDataSetChanged();
                            spinner_irrigation.setAdapter(arrayAdapterIrrigationDetails);

                            // The product list is cleared the same way. The update prefill below
                            // needs both the crop and product lists, so it sits after both parse
                            // steps.
                            arrayListproductDetails.clear();
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("productDetailsData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    arrayListproductDetails.add(new ProductDetails(object.getString("fld_product_id"),
                                            object.getString("fld_product_name")));

                                }

                                //set position if update button is clicked
                                if (IsUpdate.equals("yes")) {
                                    // Single-character values get a leading comma, e.g. "3"
                                    // becomes ",3". convertStringToIntegerList skips the resulting
                                    // empty part, so both forms parse to [3].
                                    System.out.println("Size is :" + strAnimaID.length());

                                    // Prefix single-character values with a comma
                                    if (strAnimaID.length() == 1) {
                                        strAnimaID = "," + strAnimaID;
                                    }


                                    if (strProductId.length() == 1) {
                                        strProductId = "," + strProductId;
                                    }

                                    if (strAnimaCount.length() == 1) {
                                        strAnimaCount = "," + strAnimaCount;
                                    }

                                    if (selectedAcers.length() == 1) {
                                        selectedAcers = "," + selectedAcers;
                                    }

                                    if (selectedCropId.length() == 1) {
                                        selectedCropId = "," + selectedCropId;
                                    }

                                    if (strAnimalDetails.length() == 1) {
                                        strAnimalDetails = "," + strAnimalDetails;
                                    }

                                    // Get list of animal/crop
                                    List<Integer> intArrayCropId = convertStringToIntegerList(strAnimaID);
                                    List<Integer> intArrayCropAnimalcount = convertStringToIntegerList(strAnimaCount);
                                    // The three strings are reset here and rebuilt by
                                    // getCropNames. Example: strAnimaID "3,7" and strAnimaCount
                                    // "2,5", with crops 3 and 7 present, give selectedCropId
                                    // ",3,7", selectedAcers ",2,5" and strAnimalDetails
                                    // ",name(2),name(5)".
                                    strAnimalDetails = "";
                                    selectedAcers = "";
                                    selectedCropId = "";
                                    getCropNames(intArrayCropId, intArrayCropAnimalcount, arrayListCropDetails);

                                    // Only the label and the ids are deduplicated. selectedAcers
                                    // is left as it is, because repeated counts such as ",2,2" are
                                    // real values paired by position with selectedCropId.
                                    strAnimalDetails = removeDuplicates(strAnimalDetails);
                                    selectedCropId = removeDuplicates(selectedCropId);

                                    tvCrop.setText(strAnimalDetails);

                                    // Get list of animal products
                                    List<Integer> intArrayproductId = convertStringToIntegerList(strProductId);
                                    // Products have no counts. getCropNames1 appends ",name" and
                                    // ",id" pieces to selectedProductname and selectedProductId,
                                    // which are then deduplicated and shown.
                                    getCropNames1(intArrayproductId, arrayListproductDetails);
                                    selectedProductname = removeDuplicates(selectedProductname);
                                    selectedProductId = removeDuplicates(selectedProductId);
                                    tvProduct.setText(selectedProductname);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_LONG).show();
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        request.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Creating a Request Queue
        RequestQueue requestQueue = getRequestQueue();
        //Adding request to the queue
        requestQueue.add(request);

    }

    /**
     * Splits on commas, trims each part and keeps, in order, the parts that parse as integers.
     * Other parts, including the empty part left by a leading comma, are printed to standard error
     * and skipped. ",3, 7,x" gives [3, 7]. A null input throws.
     */
    public static List<Integer> convertStringToIntegerList(String input) {
        List<Integer> integerList = new ArrayList<>();
        String[] values = input.split(",");
        for (String value : values) {
            try {
                integerList.add(Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                System.err.println("Invalid number format: " + value);
            }
        }
        return integerList;
    }


    // Code to fetch and display cropnames and Acers
    public List<String> getCropNames(List<Integer> cropIds, List<Integer> cropAnimalcount, List<CropDetails> cropList) {
        // Goes through cropList in its own order and, for each crop, finds every position j in
        // cropIds holding the same id. The crop's name goes into the returned list, its count
        // cropAnimalcount[j] is stored on the crop row so the dialog shows the row checked, and
        // ",name(count)", ",count" and ",id" are appended to the fragment strings. cropAnimalcount
        // must be at least as long as cropIds, and the crop ids must be numeric.
        List<String> cropNames = new ArrayList<>();
        for (int i = 0; i < cropList.size(); i++) {
            if (cropIds.contains(Integer.parseInt(cropList.get(i).getFld_crop_id()))) {

                for (int j = 0; j < cropIds.size(); j++) {

                    if (Integer.parseInt(cropList.get(i).getFld_crop_id()) == (Integer.parseInt(cropIds.get(j).toString().toString()))) {
                        System.out.println("Name is :" + String.valueOf(cropAnimalcount.get(j)));
                        cropNames.add(cropList.get(i).getFld_crop_name());
                        // This writes to arrayListCropDetails at index i, so cropList has to be
                        // that list or match it row for row.
                        arrayListCropDetails.get(i).setAcer(String.valueOf(cropAnimalcount.get(j)));
                        strAnimalDetails += "," + cropList.get(i).getFld_crop_name() + "(" + String.valueOf(cropAnimalcount.get(j)) + ")";
                        selectedAcers += "," + String.valueOf(cropAnimalcount.get(j));
                        selectedCropId += "," + cropList.get(i).getFld_crop_id();

                    }

                }

            }
        }
        return cropNames;
    }


    /**
     * Product counterpart without counts. Each product whose numeric id appears in cropIds has its
     * name returned, and ",name" and ",id" are appended to selectedProductname and
     * selectedProductId, in product-list order.
     */
    public List<String> getCropNames1(List<Integer> cropIds, List<ProductDetails> cropList) {
        List<String> cropNames = new ArrayList<>();
        for (int i = 0; i < cropList.size(); i++) {
            if (cropIds.contains(Integer.parseInt(cropList.get(i).getFld_product_id()))) {

                for (int j = 0; j < cropIds.size(); j++) {

                    if (Integer.parseInt(cropList.get(i).getFld_product_id()) == Integer.parseInt(cropIds.get(j).toString())) {
                        cropNames.add(cropList.get(i).getFld_product_name());
                        selectedProductname += "," + cropList.get(i).getFld_product_name();
                        selectedProductId += "," + cropList.get(i).getFld_product_id();
                    }

                }

            }
        }
        return cropNames;
    }


    /**
     * Splits on commas, keeps the first occurrence of each part in order and rejoins with commas.
     * ",3,7,3" gives ",3,7": the leading empty part is kept, so a leading comma survives.
     * String.split drops trailing empty parts, so "3,7," gives "3,7".
     */
    public static String removeDuplicates(String input) {
        // Split the string using commas
        String[] parts = input.split(",");

        // Use LinkedHashSet to maintain insertion order and eliminate duplicates
        Set<String> uniqueParts = new LinkedHashSet<>();

        // Add each part to the LinkedHashSet
        for (String part : parts) {
            uniqueParts.add(part);
        }

        // Join the unique parts back into a string
        return String.join(",", uniqueParts);
    }

    /**
     * Fills latitude and longitude from the shared GetLocationUsingGoogleApi, creating a new one
     * when it is absent or has no location, and tries again if either coordinate is still 0. As a
     * last resort it parses currentLatitude and currentLongitude from the preferences, where a
     * missing key gives "0".
     */
    public void getLocation() {
        // A fresh GPSTracker replaces Act_Home.gpsTracker on every call. The submit requests read
        // its network and GPS coordinates.
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }


        // The second attempt reads the instance that may have just been created above.
        if (this.latitude == 0 || this.longitude == 0) {

            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                    && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }

        if (this.latitude == 0 || this.longitude == 0) {

            SharedPreferences preferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            String currentLatitude = preferences.getString("currentLatitude", "0");
            String currentLongitude = preferences.getString("currentLongitude", "0");
            // A blank string gives 0; otherwise the stored text is parsed as a double.
            latitude = currentLatitude.trim().length() > 0 ? Double.parseDouble(currentLatitude) : 0;
            longitude = currentLongitude.trim().length() > 0 ? Double.parseDouble(currentLongitude) : 0;
        }

    }

    /**
     * Opens a dialog listing arrayListCropDetails, with a checkbox and a count field per row. The
     * adapter shares sparseBooleanArrayCrop and writes counts onto the crop rows, so choices
     * persist between openings. Both buttons apply the checked rows to selectedCropId,
     * selectedAcers and the label, in position order.
     */
    private void openMultySelectionDialog(TextView tvCrop) {
        try {
            recyclerViewAdapterCrop = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetails, sparseBooleanArrayCrop, IsUpdate, strAnimaID, strAnimaCount, tvCrop);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect);
            // Touching outside does not close the dialog; only its two buttons do.
            dialogStateList.setCanceledOnTouchOutside(false);
            RecyclerView recyclerView = dialogStateList.findViewById(R.id.rv_crop);
            TextView tv_ok = dialogStateList.findViewById(R.id.tv_ok);
            TextView tv_cancel = dialogStateList.findViewById(R.id.tv_cancel);
            TextView tv_popupTitle = dialogStateList.findViewById(R.id.tv_popupTitle);
            tv_popupTitle.setText("SELECT ANIMAL");

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();

                    // Cancel applies the same selection as OK. It differs only in dismissing the
                    // dialog first, so an invalid count leaves the dialog closed with the toast
                    // showing.
                    try {
                        sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();
                        String text = "";

                        for (int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                            int key = sparseBooleanArrayCrop.keyAt(i);

                            // Negative keys are removed rather than used as list indices.
                            if (key < 0) {
                                sparseBooleanArrayCrop.delete(key);
                            } else {
                                String fld_crop_name = arrayListCropDetails.get(key).getFld_crop_name();
                                String fld_crop_id = arrayListCropDetails.get(key).getFld_crop_id();
                                String Acres = arrayListCropDetails.get(key).getAcer();

                                // A checked row without a count stops the loop. selectedCropId and
                                // selectedAcers keep whatever was built before that row, and the
                                // label is not updated.
                                if (Acres == null || Acres.isEmpty()) {
                                    Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // i is the index within the selection array, not within the list.
                                // Rows 0 (id 3, count 2) and 2 (id 7, count 5) checked give
                                // selectedCropId "3,7", selectedAcers "2,5" and the label "A (2),
                                // B (5)" for crops named A and B.
                                if (i == 0) {
                                    text = fld_crop_name + " (" + Acres + ")";
                                    selectedCropId = fld_crop_id;
                                    selectedAcers = Acres;

                                } else {
                                    text = text + ", " + fld_crop_name + " (" + Acres + ")";
                                    selectedCropId = selectedCropId + "," + fld_crop_id;
                                    selectedAcers = selectedAcers + "," + Acres;
                                }

                            }
                        }

                        try {
                            if (sparseBooleanArrayCrop.size() > 0) {
                                tvCrop.setText(text);
                            } else {
                                // With nothing checked, the id list is emptied, which submit
                                // reports as no animal chosen; selectedAcers keeps its previous
                                // value.
                                selectedCropId = "";
                                sparseBooleanArrayCrop.clear();
                                tvCrop.setText("Select Animal *");

                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        dialogStateList.dismiss();

                    } catch (Exception exp) {
                        exp.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads back the same SparseBooleanArray instance that was passed in, now
                        // holding the dialog's taps.
                        sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();
                        String text = "";

                        for (int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                            int key = sparseBooleanArrayCrop.keyAt(i);

                            if (key < 0) {
                                sparseBooleanArrayCrop.delete(key);
                            } else {
                                String fld_crop_name = arrayListCropDetails.get(key).getFld_crop_name();
                                String fld_crop_id = arrayListCropDetails.get(key).getFld_crop_id();
                                String Acres = arrayListCropDetails.get(key).getAcer();
                                System.out.println("Acres :" + fld_crop_name);
                                System.out.println("Acres :" + Acres);

                                // The OK path has not dismissed the dialog before this check, so
                                // an empty count keeps it open for correction.
                                if (Acres == null || Acres.isEmpty()) {
                                    Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_LONG).show();
                                    return;
                                }


                                if (i == 0) {
                                    text = fld_crop_name + " (" + Acres + ")";
                                    selectedCropId = fld_crop_id;
                                    selectedAcers = Acres;

                                } else {
                                    text = text + ", " + fld_crop_name + " (" + Acres + ")";
                                    selectedCropId = selectedCropId + "," + fld_crop_id;
                                    selectedAcers = selectedAcers + "," + Acres;
                                }

                            }
                        }

                        try {
                            if (sparseBooleanArrayCrop.size() > 0) {
                                tvCrop.setText(text);
                            } else {
                                selectedCropId = "";
                                sparseBooleanArrayCrop.clear();
                                tvCrop.setText("Select Animal *");

                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        dialogStateList.dismiss();

                    } catch (Exception exp) {
                        exp.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });
            // The label shows strAnimalDetails while the dialog is open. Outside update mode that
            // string is empty until one of the buttons rewrites the label.
            tvCrop.setText(strAnimalDetails);

            // With no crops loaded, the list is left unbound and the dialog opens empty.
            if (arrayListCropDetails.size() > 0) {
                try {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(recyclerViewAdapterCrop);
                    recyclerViewAdapterCrop.notifyDataSetChanged();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            }
            dialogStateList.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }


    }

    /**
     * Opens the same dialog layout for products, with the count field hidden. The adapter shares
     * sparseBooleanArrayProduct, so taps change it directly even if the dialog is cancelled. OK
     * rebuilds selectedProductname and selectedProductId from the checked rows in position order.
     */
    private void openMultySelectionDialogProduct(TextView tvProduct) {
        try {
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductDetails, sparseBooleanArrayProduct, IsUpdate, strProductId);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect);
            dialogStateList.setCanceledOnTouchOutside(false);
            RecyclerView recyclerView = dialogStateList.findViewById(R.id.rv_crop);
            TextView tv_ok = dialogStateList.findViewById(R.id.tv_ok);
            TextView tv_cancel = dialogStateList.findViewById(R.id.tv_cancel);
            TextView tv_popupTitle = dialogStateList.findViewById(R.id.tv_popupTitle);
            tv_popupTitle.setText("SELECT PRODUCT");
            // Cancel rebuilds nothing. If rows remain checked, it restores the label from the last
            // selectedProductname; otherwise it clears selectedProductId and restores the prompt.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();
                    if (sparseBooleanArrayProduct.size() > 0) {
                        tvProduct.setText(selectedProductname);
                    } else {
                        selectedProductId = "";
                        sparseBooleanArrayProduct.clear();
                        tvProduct.setText("Select Suggested Product *");
                    }

                }

            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int key = sparseBooleanArrayProduct.keyAt(i);
                            if (key < 0) {
                                sparseBooleanArrayProduct.delete(key);
                            } else {
                                String fld_product_name = arrayListproductDetails.get(key).getFld_product_name();
                                String fld_product_id = arrayListproductDetails.get(key).getFld_product_id();
                                // Names are joined with ", " for display and ids with "," for
                                // posting. For example, rows 0 and 3 with ids 4 and 9 give "4,9".
                                if (i == 0) {
                                    selectedProductname = fld_product_name;
                                    selectedProductId = fld_product_id;
                                } else {
                                    selectedProductname = selectedProductname + ", " + fld_product_name;
                                    selectedProductId = selectedProductId + "," + fld_product_id;
                                }
                            }
                        }

                        try {
                            if (sparseBooleanArrayProduct.size() > 0) {
                                tvProduct.setText(selectedProductname);
                            } else {
                                selectedProductId = "";
                                sparseBooleanArrayProduct.clear();
                                tvProduct.setText("Select Suggested Product *");

                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        dialogStateList.dismiss();

                    } catch (Exception exp) {
                        exp.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });

            // strselectedProduct is filled by the product adapter's update-mode binding.
            tvProduct.setText(strselectedProduct);

            if (arrayListproductDetails.size() > 0) {
                try {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(recyclerViewAdapterProduct);
                    recyclerViewAdapterProduct.notifyDataSetChanged();
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            }
            dialogStateList.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }


    }

    // Get current location
    @Override
    public void onStartLoc() {

    }

    @Override
    public void onFailureLoc(Exception e) {

    }

    @Override
    public void onUpdateLoc(Location location) {

    }

    // Broadcast Receiver
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        // Runs when the Class_Global.BROADCAST_NAME broadcast arrives. It first cancels the
        // pending timeout. If a submit is waiting, it dismisses the location dialog and posts the
        // update or new form with the intent's latitude and longitude, using 0 when an extra is
        // missing. The flag is lowered whichever branch runs.
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                //Remove runnable instance from handler for it can not calling while it's cancel
                if (progressRunnable != null && pdCanceller != null) {
                    // Cancelling stops the timeout fallback from running after this delivery.
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callSubmitFunction) {
                    //remove Progress Dialog
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // Which request runs depends only on IsUpdate.
                    if (IsUpdate.equals("yes")) {

                        double lat = intent.getDoubleExtra("latitude", 0);
                        double lng = intent.getDoubleExtra("longitude", 0);
                        submit_farmer_details_Update(lat, lng);

                        callSubmitFunction = false;

                    } else {
                        double lat = intent.getDoubleExtra("latitude", 0);
                        double lng = intent.getDoubleExtra("longitude", 0);
                        submit_farmer_details(lat, lng);

                        callSubmitFunction = false;
                    }

                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    };

    /**
     * Shows a non-cancellable location dialog and schedules a fallback after
     * Class_Global.PROGRESS_DIALOG_TIMEOUT ms. If the dialog is still showing then, it is
     * dismissed, getLocation refreshes the coordinates and utilities.broadcastLocation is called
     * with them.
     */
    private void showDialog() {
        // The context is captured now, so the delayed runnable uses the activity from the moment
        // the dialog was shown.
        final Context mContext = getActivity();
        //show Progress Dialog for long time
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        //Runnable Instance
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    //if Dialog is still showing after the timeout
                    if (dialog != null && dialog.isShowing()) {
                        //Dialog cancelled
                        dialog.dismiss();
                        //Fall back to the last known location
                        getLocation();

                        // Uses the fields just refreshed by getLocation, which may hold the
                        // preference values or 0.
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        };
        //Handler class instance
        pdCanceller = new Handler();
        // The Handler binds to the calling thread's looper, the main thread for the submit click,
        // so the runnable runs there.
        pdCanceller.postDelayed(progressRunnable, Class_Global.PROGRESS_DIALOG_TIMEOUT);
        //End of Handler
    }

    @Override
    public void onResume() {
        // Class_Global's resume hook runs before super.onResume, and its pause counterpart runs
        // before super.onPause.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Row holder for list_item_multiple_spinner, used by both dialog adapters. etAcer holds the
     * animal count and is hidden for products.
     */
    public static class RecyclerViewHolderCrop extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;


        public RecyclerViewHolderCrop(View itemView) {
            super(itemView);

            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            etAcer = itemView.findViewById(R.id.etAcer);
        }
    }

    /**
     * Binds crop rows that have a count field. It stores references to the fragment's own crop
     * list and selection array, so counts typed here land on the CropDetails rows and checks land
     * in the shared array.
     */
    public static class RecyclerViewAdapterCrop extends RecyclerView.Adapter<RecyclerViewHolderCrop> {
        ArrayList<CropDetails> arrayListCropDetails;
        String strIsUpdate;
        String strAnimaID;
        String strAnimaCount;
        String strAnimalDetails = "";
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        private Context context;
        TextView tvCrop;

        public RecyclerViewAdapterCrop(Context context, ArrayList<CropDetails> arrayListCropDetails, SparseBooleanArray sparseBooleanArrayselectedItems, String IsUpdate, String strAnimaID, String strAnimaCount, TextView tvCrop) {
            super();
            this.arrayListCropDetails = arrayListCropDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
            this.strIsUpdate = IsUpdate;
            this.strAnimaID = strAnimaID;
            this.strAnimaCount = strAnimaCount;
            this.tvCrop = tvCrop;
        }

        /**
         * Returns the array given to the constructor, now carrying the taps made in the dialog.
         */
        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            return (null != arrayListCropDetails ? arrayListCropDetails.size() : 0);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerViewHolderCrop holder, int position) {
            holder.alertTextView.setText(arrayListCropDetails.get(position).getFld_crop_name());
            // Removal must happen before setText. Otherwise the previous watcher would fire on the
            // new text and store it under the position it was created for.
            if (holder.etAcer.getTag() instanceof TextWatcher) {
                holder.etAcer.removeTextChangedListener((TextWatcher) holder.etAcer.getTag());
            }
            holder.etAcer.setText(arrayListCropDetails.get(position).getAcer()); // set Acer data

            // The watcher added on the previous bind is removed above, so one watcher writes the
            // row's count.
            TextWatcher acerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A count starting with "0" is cleared and a toast is shown. Clearing fires
                    // this watcher again with "", which is stored as the count, so typing "05"
                    // ends as an empty count that the dialog's OK rejects.
                    if (holder.etAcer.getText().toString().startsWith("0")) {
                        holder.etAcer.setText("");
                        Toast.makeText(context, "Please enter valid animal count...!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    arrayListCropDetails.get(position).setAcer(holder.etAcer.getText().toString());
                }
            };
            holder.etAcer.addTextChangedListener(acerWatcher);
            holder.etAcer.setTag(acerWatcher);

            // The checked state comes from the shared array first.
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }

            // Any row whose count is non-null is then forced checked. This includes counts set by
            // the update prefill and the "" left after a count is cleared.
            if (arrayListCropDetails.get(position).getAcer() != null) {
                sparseBooleanArrayselectedItems.put(position, true);
                holder.alertCheckbox.setChecked(true);
            }

            // Tapping the row toggles its entry in the shared array and its checkbox, using the
            // position captured at bind time.
            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);

                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            });

        }

        /**
         * Inflated with attachToRoot false so the RecyclerView attaches the row itself.
         */
        @Override
        public RecyclerViewHolderCrop onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            @SuppressLint("InflateParams") View archiveListViews = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderCrop(archiveListViews);
        }

        /**
         * Returning the position as the view type gives every row its own type. RecyclerView pools
         * holders by type, so a recycled holder is only rebound to its own row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    public static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderProduct(View itemView) {
            super(itemView);

            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            etAcer = itemView.findViewById(R.id.etAcer);
        }
    }

    /**
     * Binds product rows. It has to be an inner, non-static class, because binding in update mode
     * writes the fragment's strselectedProduct and selectedProductId.
     */
    public class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {
        ArrayList<ProductDetails> arrayListproductDetails;
        String[] stringsProductID;
        String IsUpdate;
        String strProductId;
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        private Context context;

        public RecyclerViewAdapterProduct(Context context, ArrayList<ProductDetails> arrayListproductDetails, SparseBooleanArray sparseBooleanArrayselectedItems, String IsUpdate, String strProductId) {
            super();
            this.arrayListproductDetails = arrayListproductDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
            this.IsUpdate = IsUpdate;
            this.strProductId = strProductId;
        }

        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            return (null != arrayListproductDetails ? arrayListproductDetails.size() : 0);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerViewHolderProduct holder, int position) {
            // The shared row layout's count field is not used for products.
            holder.etAcer.setVisibility(View.GONE);  // Count field is hidden for products
            holder.alertTextView.setText(arrayListproductDetails.get(position).getFld_product_name());

            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }


            //Check check box if update button is clicked
            if (IsUpdate.equals("yes")) {
                //seprate 1,2,3,4....

                if (strProductId != null && strProductId.length() >= 1) {
                    // In update mode, every bind splits the stored ids and checks this row if its
                    // id is among them. ",4,9" splits into "", "4" and "9"; a row with id "9" is
                    // checked and adds ",9" to selectedProductId and its name to
                    // strselectedProduct. Because this repeats on each bind, a stored product is
                    // checked again whenever its row is bound.
                    stringsProductID = strProductId.split(",");
                    for (int i = 0; i < stringsProductID.length; i++) {
                        if (stringsProductID[i].equals(arrayListproductDetails.get(position).getFld_product_id())) {
                            holder.alertCheckbox.setChecked(true);
                            sparseBooleanArrayselectedItems.put(position, true);
                            strselectedProduct += "," + arrayListproductDetails.get(position).getFld_product_name();
                            selectedProductId += "," + stringsProductID[i];

                        }
                    }
                    // The id string is deduplicated after each matching pass, so binding a row
                    // several times adds its id once.
                    selectedProductId = removeDuplicates(selectedProductId);

                }
            }


            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);

                        } else {

                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            });

        }

        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            @SuppressLint("InflateParams") View archiveListViews = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(archiveListViews);
        }

        /**
         * Same one-type-per-position scheme as the crop adapter, so each holder serves only its
         * own row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
