/*
 * Shows a form for creating or editing an outlet record, fills its state, district, taluka and
 * route pickers from the server, and submits the record with the device's current coordinates. The
 * pickers cascade. Choosing a state fetches its districts along with their talukas, and choosing a
 * district refills the taluka list from that district. In edit mode each step selects the saved
 * id, so the chain walks down to the stored taluka. A valid submit registers
 * localBroadcastReceiver, shows a location dialog and asks the shared location helper for updates;
 * the receiver then posts either a new record or an update with the broadcast coordinates. The
 * click handler, spinner listeners, receiver and response callbacks all share the form values, the
 * spinner ids, the callSubmitFunction flag and the single dialog field, and they all run on the
 * main thread.
 */
package com.norvanix.making.fragment;

import android.app.AlertDialog;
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.location.UpdateBackgroundLocation;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.Model_Spinner_District;
import com.norvanix.model.Model_Spinner_State;
import com.norvanix.model.Model_Spinner_Taluka;
import com.norvanix.model.OutletDetails;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

public class Fragment_Outlet_Details extends Fragment {

    /**
     * Fallback longitude filled by getLocation. A value of 0.0 means no source has produced a
     * coordinate yet, and the timeout runnable broadcasts whatever this field holds.
     */
    double longitude = 0.0;
    Class_ConnectionDetector cd;
    EditText et_outlet_name, et_contact_person, et_mobile_no, et_pesticides_licence, et_mobile_no2, et_address, et_remark, et_email;
    EditText etGstNo;
    Button btn_submit;
    FrameLayout xml_outlet_details;
    Spinner spinner_Route, spinner_dist_name, spinner_taluka_name, spinner_state_name;
    View rootview;
    ProgressDialog dialog;
    /**
     * Copies of the saved outlet's values, read from the "list" argument in edit mode. Each one is
     * "" when the stored value is null or empty, so the later equals calls and setText calls never
     * see null.
     */
    String fld_outlet_id, fld_outlet_name, fld_outlet_person, fld_outletper_mobile, fld_outlet_mobile, fld_outletper_email, fld_gst_no, fld_dist_name,
            fld_pesticides_licence, fld_outlet_address, fld_outlet_city, fld_remark, fld_latitude, fld_name,
            fld_outlet_state, fld_outlet_district, fld_outlet_taluka, fld_longitude;
    LinearLayout ll_logo, ll_menu, ll_back;
    OutletDetails outletDetails;
    /**
     * The str_ values are captured from the inputs when submit is tapped and later read by
     * getParams. user_id stays "0" when the stored login flag is false.
     */
    String user_id = "0", str_outlet_name, str_contact_person, str_gst_no, str_mobile_no, str_mobile_no2, str_email = "", str_pesticides_licence, str_address, str_state = "", str_remark;
    /**
     * str_district and str_taluka are overwritten by the spinner listeners and sent as the
     * record's ids. is_update equal to "yes" switches every path to edit mode, and type chooses
     * the visible fields and is sent with new records.
     */
    String  str_district = "", str_taluka = "", is_update = "", user_name, type = "";
    /**
     * Route id of the saved outlet in edit mode. It stays "" for new outlets, so no route gets
     * preselected for them.
     */
    String strRouteID = "";
    /**
     * Fallback latitude. It has the same meaning as longitude and is refreshed by getLocation.
     */
    double latitude = 0;
    /**
     * Routes shown in spinner_Route. getRoute replaces the reference with the server's list, and
     * the route listener reads whichever list this field holds at that moment.
     */
    public ArrayList<RouteModel> vehicleArrayList = new ArrayList<>();
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    /**
     * Route id that the submit check requires. It stays "" until the route listener records a
     * selection, and both "" and "0" block submission.
     */
    String fld_assign_route_id = "";

    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
            "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();

    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    /**
     * Handler and runnable for the location timeout. The receiver removes the runnable when a
     * broadcast arrives first.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    /**
     * Set to true only after a valid submit has started a location request. The receiver acts on a
     * broadcast only while this flag is true and clears it after one dispatch, so later location
     * broadcasts do not resubmit.
     */
    private boolean callSubmitFunction = false;
    Utilities utilities;
    /**
     * Id taken from the "success-<id>" status of a new record and passed to
     * UpdateBackgroundLocation.
     */
    String dailyTranId;
    TelephonyManager telephonyManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_outlet_details, container, false);
        Act_Home.callAddInOutFunction = false;

        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);
        cd = new Class_ConnectionDetector(getActivity());

        Bundle bundle = getArguments();
        utilities = new Utilities(getActivity());
        // When the login flag is false, user_id keeps "0" and user_name stays null, and every
        // request is still sent with that user_id.
        boolean is_login = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).getBoolean("is_login", false);
        if (is_login) {
            SharedPreferences myPrefs = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            user_id = myPrefs.getString("user_id", "");
            user_name = myPrefs.getString("user_name", "");
        }
        // Called early so latitude and longitude already hold a fallback if the dialog timeout
        // fires before any broadcast. The timeout fallback refreshes and broadcasts these
        // fields.
        getLocation();
        spinner_Route = rootview.findViewById(R.id.spinner_Route);
        xml_outlet_details = rootview.findViewById(R.id.xml_outlet_details);
        et_outlet_name = rootview.findViewById(R.id.et_outlet_name);
        et_contact_person = rootview.findViewById(R.id.et_contact_person);
        et_pesticides_licence = rootview.findViewById(R.id.et_pesticides_licence);
        et_mobile_no = rootview.findViewById(R.id.et_mobile_no);
        et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
        et_email = rootview.findViewById(R.id.et_email);
        etGstNo = rootview.findViewById(R.id.etGstNo);
        et_address = rootview.findViewById(R.id.et_address);
        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);
        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);
        et_remark = rootview.findViewById(R.id.et_remark);

        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // Placeholder entries carry the id "0", which the submit checks treat as nothing chosen.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, districtList);
        arrayadapter_district.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // The taluka placeholder is attached to the district placeholder rather than put in
        // talukaList. talukaList starts empty and is filled with "Select Taluka *" only when the
        // district listener fires for the placeholder district.
        ArrayList<Model_Spinner_Taluka> taluka_list = new ArrayList<>();
        taluka_list.add(new Model_Spinner_Taluka("0", "Select Taluka *"));
        districtList.clear();
        districtList.add(new Model_Spinner_District("0", "Select District *", taluka_list));
        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State *"));
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, talukaList);
        arrayadapter_taluka.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);
        // These fields now point to new adapters over the same list objects, while the spinners
        // keep the adapters set above until a later setAdapter call. Because both adapters wrap
        // districtList, talukaList and stateList directly, list changes show through either one.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, districtList);

        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, talukaList);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, stateList);

        if (bundle != null) {
            // Edit mode is signalled by a parcelled outlet under "list". Without one, only the
            // "type" string is read and the form starts empty.
            outletDetails = bundle.getParcelable("list");
            if (outletDetails != null) {
                fld_outlet_id = outletDetails.getFldOutletId() != null &&
                        !outletDetails.getFldOutletId().isEmpty() ? outletDetails.getFldOutletId() : "";
                fld_outlet_name = outletDetails.getFldOutletName() != null &&
                        !outletDetails.getFldOutletName().isEmpty() ? outletDetails.getFldOutletName() : "";
                fld_outlet_person = outletDetails.getFldOutletPerson() != null &&
                        !outletDetails.getFldOutletPerson().isEmpty() ? outletDetails.getFldOutletPerson() : "";
                fld_outletper_mobile = outletDetails.getFldOutletperMobile() != null &&
                        !outletDetails.getFldOutletperMobile().isEmpty() ? outletDetails.getFldOutletperMobile() : "";
                fld_outlet_mobile = outletDetails.getFldOutletMobile() != null &&
                        !outletDetails.getFldOutletMobile().isEmpty() ? outletDetails.getFldOutletMobile() : "";
                fld_outletper_email = outletDetails.getFldOutletperEmail() != null &&
                        !outletDetails.getFldOutletperEmail().isEmpty() ? outletDetails.getFldOutletperEmail() : "";
                fld_gst_no = outletDetails.getFldGstNo() != null &&
                        !outletDetails.getFldGstNo().isEmpty() ? outletDetails.getFldGstNo() : "";
                fld_pesticides_licence = outletDetails.getFldPesticidesLicence() != null &&
                        !outletDetails.getFldPesticidesLicence().isEmpty() ? outletDetails.getFldPesticidesLicence() : "";
                fld_outlet_address = outletDetails.getFldOutletAddress() != null &&
                        !outletDetails.getFldOutletAddress().isEmpty() ? outletDetails.getFldOutletAddress() : "";
                fld_outlet_state = outletDetails.getFldOutletState() != null &&
                        !outletDetails.getFldOutletState().isEmpty() ? outletDetails.getFldOutletState() : "";
                // The saved state, district and taluka ids are copied into the str_ fields, so
                // they are sent unchanged unless a spinner selection overwrites them.
                str_state = fld_outlet_state;
                fld_outlet_district = outletDetails.getFldOutletDistrict() != null &&
                        !outletDetails.getFldOutletDistrict().isEmpty() ? outletDetails.getFldOutletDistrict() : "";
                str_district = fld_outlet_district;
                fld_outlet_taluka = outletDetails.getFldOutletTaluka() != null &&
                        !outletDetails.getFldOutletTaluka().isEmpty() ? outletDetails.getFldOutletTaluka() : "";
                str_taluka = fld_outlet_taluka;
                fld_outlet_city = outletDetails.getFldOutletCity() != null &&
                        !outletDetails.getFldOutletCity().isEmpty() ? outletDetails.getFldOutletCity() : "";
                fld_remark = outletDetails.getFldRemark() != null &&
                        !outletDetails.getFldRemark().isEmpty() ? outletDetails.getFldRemark() : "";
                fld_latitude = outletDetails.getFldLatitude() != null &&
                        !outletDetails.getFldLatitude().isEmpty() ? outletDetails.getFldLatitude() : "";
                fld_longitude = outletDetails.getFldLongitude() != null &&
                        !outletDetails.getFldLongitude().isEmpty() ? outletDetails.getFldLongitude() : "";
                fld_dist_name = outletDetails.getFldDistName() != null &&
                        !outletDetails.getFldDistName().isEmpty() ? outletDetails.getFldDistName() : "";
                fld_name = outletDetails.getFldName() != null &&
                        !outletDetails.getFldName().isEmpty() ? outletDetails.getFldName() : "";
                // When the saved outlet has no route, strRouteID keeps its current value, which is
                // "" for a new fragment.
                strRouteID = outletDetails.getFld_assign_route_id() != null &&
                        !outletDetails.getFld_assign_route_id().isEmpty() ? outletDetails.getFld_assign_route_id() : strRouteID;

                is_update = bundle.getString("is_update");
                // A null outlet type becomes "", which falls through to the doctor-style layout
                // below.
                type = outletDetails.getFldOutletType() != null ? outletDetails.getFldOutletType() : "";

            } else {
                type = bundle.getString("type");
            }
        }
        // Medical and Distributor show the owner and GST fields, and Dairy shows only the owner
        // field. Every other type, "Dealer" included, hides both, so the owner check at submit is
        // skipped for them.
        if (type.equals("Medical")) {
            et_contact_person.setVisibility(View.VISIBLE);
            etGstNo.setVisibility(View.VISIBLE);
            et_outlet_name.setHint("Medical Name *");
            et_contact_person.setHint("Owner Name *");
        } else if (type.equals("Dairy")) {
            et_contact_person.setVisibility(View.VISIBLE);
            etGstNo.setVisibility(View.GONE);
            et_outlet_name.setHint("Dairy Name");
            et_contact_person.setHint("Owner Name *");
        } else if (type.equals("Distributor")) {
            et_contact_person.setVisibility(View.VISIBLE);
            etGstNo.setVisibility(View.VISIBLE);
            et_outlet_name.setHint("Distributor Name *");
            et_contact_person.setHint("Owner Name *");
        } else {
            et_contact_person.setVisibility(View.GONE);
            etGstNo.setVisibility(View.GONE);
            et_outlet_name.setHint("Doctor Name");
        }

        // The route request is asynchronous. Its result fills spinner_Route after the listener
        // below is in place.
        getRoute();
        btn_submit = rootview.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed before the checks, so input made only of spaces counts as
                // empty.
                str_outlet_name = et_outlet_name.getText().toString().trim();
                str_contact_person = et_contact_person.getText().toString().trim();
                str_gst_no = etGstNo.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_email = et_email.getText().toString().trim();
                str_pesticides_licence = et_pesticides_licence.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                str_remark = et_remark.getText().toString().trim();

                // A null selection is mapped to "0", so it fails the same check as a selected
                // placeholder.
                Model_Spinner_State state = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                String str_state_id;
                if (state != null) {
                    str_state_id = state.getState_id();
                } else
                    str_state_id = "0";

                Model_Spinner_District model_spinner_district = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                String str_dist_id;
                if (model_spinner_district != null) {
                    str_dist_id = model_spinner_district.getDistrict_id();
                } else
                    str_dist_id = "0";
                Model_Spinner_Taluka model_spinner_taluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                String str_taluka_id;
                if (model_spinner_taluka != null) {
                    str_taluka_id = model_spinner_taluka.getTaluka_id();
                } else
                    str_taluka_id = "0";

                String oult_name;
                System.out.println("ViewType :");
                // The label only changes the wording of the name prompt. For "Dealer" the hidden
                // owner and GST inputs are blanked so prefilled edit-mode text is not sent. Other
                // unlisted types keep those values and use the "Medical" wording.
                if (type.equals("Dealer")) {
                    oult_name = "Doctor";
                    str_contact_person = "";
                    str_gst_no = "";
                } else if (type.equals("Medical"))
                    oult_name = "Medical";
                else if (type.equals("Dairy"))
                    oult_name = "Dairy";
                else if (type.equals("Distributor"))
                    oult_name = "Distributor";
                else
                    oult_name = "Medical";

                // The checks run in a fixed order and only the first failure is reported. Its
                // field takes focus where there is one to focus.
                if (str_outlet_name.length() == 0) {
                    et_outlet_name.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter " + oult_name + " Name",
                            Toast.LENGTH_LONG).show();
                } else if (et_contact_person.getVisibility() != View.GONE && str_contact_person.length() == 0) {
                    et_contact_person.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Owner Name",
                            Toast.LENGTH_LONG).show();
                } else if (str_mobile_no.length() < 10) {
                    et_mobile_no.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.",
                            Toast.LENGTH_LONG).show();
                } else if (str_mobile_no2.length() > 0 && str_mobile_no2.length() < 10) {
                    et_mobile_no2.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Alternate Mobile No.",
                            Toast.LENGTH_LONG).show();
                } else if (str_email.length() > 0 && !str_email.matches(regEx)) {
                    et_email.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Email Id.!",
                            Toast.LENGTH_LONG).show();
                } else if (str_address.length() == 0) {
                    et_address.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Address",
                            Toast.LENGTH_LONG).show();
                } else if (str_state_id != null && str_state_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select State",
                            Toast.LENGTH_LONG).show();
                } else if (str_dist_id != null && str_dist_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select District",
                            Toast.LENGTH_LONG).show();
                } else if (str_taluka_id != null && str_taluka_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Taluka",
                            Toast.LENGTH_LONG).show();
                } else if (fld_assign_route_id.equals("") || fld_assign_route_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Route",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Connectivity is checked before any location work starts, so offline taps
                    // only show a toast and leave callSubmitFunction false.
                    if (cd.isConnectingToInternet()) {
                        try {
                            // The receiver is registered as not exported, so only broadcasts sent
                            // from within this app reach it. Registration errors are logged and
                            // the flow continues, and the timeout still runs.
                            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver,
                                    new IntentFilter(Class_Global.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The dialog is shown first because the timeout runnable acts only while
                        // this dialog is still showing.
                        showDialog();
                        // The static counters on GetLocationUsingGoogleApi are zeroed and
                        // checkLocationForCount is set before fresh updates are requested, so each
                        // submission starts them from these values.
                        GetLocationUsingGoogleApi.locationCallCount = 0;
                        GetLocationUsingGoogleApi.locationRequestCount = 0;
                        GetLocationUsingGoogleApi.checkLocationForCount = true;
                        // The shared helper is non-null here because getLocation, called in
                        // onCreateView, either keeps a working instance or creates a new one.
                        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
                        // Setting the flag after the request is enough. The receiver runs on the
                        // main thread, so no broadcast can be handled before this click handler
                        // returns.
                        callSubmitFunction = true;
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        // Edit mode prefills from the saved outlet. The primary mobile number is made
        // non-focusable so it cannot be changed. States are fetched here in edit mode; new
        // outlets fetch them at the end of this method when online.
        if (is_update.equals("yes")) {
            et_outlet_name.setText(fld_outlet_name);
            et_contact_person.setText(fld_outlet_person);
            et_pesticides_licence.setText(fld_pesticides_licence);
            etGstNo.setText(fld_gst_no);
            et_mobile_no.setText(fld_outletper_mobile);
            et_mobile_no.setFocusable(false);
            et_mobile_no2.setText(fld_outlet_mobile);
            et_email.setText(fld_outletper_email);
            et_address.setText(fld_outlet_address);
            et_remark.setText(fld_remark);

            if (fld_outlet_state != null)
                getState();
        }
        // Selections are recorded only when the list has more than one route. With a single route
        // fld_assign_route_id keeps its earlier value.
        spinner_Route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (vehicleArrayList.size() > 1) {
                    RouteModel route = (RouteModel) spinner_Route.getSelectedItem();
                    fld_assign_route_id = route.getFld_route_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each district carries its own taluka list. Selecting a district replaces talukaList with
        // a copy of that list and resets the taluka adapter, so the taluka selection returns to
        // the top entry.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Model_Spinner_District model_spinner_district = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                str_district = model_spinner_district.getDistrict_id();
                talukaList.clear();
                talukaList.addAll(model_spinner_district.getTalukaList());
                arrayadapter_taluka.notifyDataSetChanged();
                spinner_taluka_name.setAdapter(arrayadapter_taluka);
                // In edit mode the saved taluka is selected without animation whenever a district
                // is chosen. If the saved id is not in the new list, the selection stays at the
                // first entry.
                if (is_update.equals("yes")) {
                    for (int i = 0; i < talukaList.size(); i++) {
                        String taluka_id = talukaList.get(i).getTaluka_id();
                        if (fld_outlet_taluka.equals(taluka_id) && spinner_taluka_name.getAdapter().getCount() > i)
                            spinner_taluka_name.setSelection(i, false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen taluka id for submission and moves focus to the remark field.
                Model_Spinner_Taluka model_spinner_taluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                str_taluka = model_spinner_taluka.getTaluka_id();
                et_remark.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real state id starts the district request. The placeholder id "0" only updates
                // str_state and leaves the district list as it was.
                Model_Spinner_State model_spinner_state = (Model_Spinner_State) spinner_state_name.getSelectedItem();

                if (model_spinner_state != null) {
                    str_state = model_spinner_state.getState_id();
                    if (model_spinner_state.getState_id() != null && !model_spinner_state.getState_id().equals("0"))
                        get_district_taluka(str_state);
                } else {
                    // With no selected state, the district list is reduced to its placeholder,
                    // whose taluka list holds only the taluka placeholder.
                    districtList.clear();
                    talukaList.clear();
                    ArrayList<Model_Spinner_Taluka> taluka_list = new ArrayList<>();
                    taluka_list.add(new Model_Spinner_Taluka("0", "Select Taluka *"));
                    districtList.clear();
                    districtList.add(new Model_Spinner_District("0", "Select District *", taluka_list));
                    spinner_dist_name.setAdapter(arrayadapter_district);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // New outlets load states here only when online. Offline, the state spinner keeps its
        // placeholder and submit stays blocked on "Please Select State".
        if (!is_update.equals("yes")) {
            if (cd.isConnectingToInternet()) {
                getState();
            } else {
                Toast.makeText(getActivity(), "No Internet Connection",Toast.LENGTH_LONG).show();
            }
        }


        return rootview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sharedRequestQueue != null)
            sharedRequestQueue.stop();
        try {
            // The receiver field is assigned at construction, so this branch always runs. Any
            // exception is swallowed because unregisterReceiver already catches its own.
            if (localBroadcastReceiver != null) {
                unregisterReceiver();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught here. This covers closing the form without ever submitting, and a second unregister
     * after an error listener has already run.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RequestQueue sharedRequestQueue;

    /**
     * Creates the queue lazily on the application context and reuses it for every Volley request
     * of this fragment, so onDestroy can stop them all at once.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null)
            sharedRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        return sharedRequestQueue;
    }

    /**
     * Posts user_id to get_state and expects a JSON array of objects with fld_state_id and
     * fld_name. Results are appended after the "Select State *" placeholder.
     */
    private void getState() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "get_state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // A non-array body throws JSONException, which is only logged. The
                            // progress dialog has already been dismissed and the list stays
                            // unchanged.
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    stateList.add(new Model_Spinner_State(jsonObject.getString("fld_state_id"),
                                            jsonObject.getString("fld_name")));
                                    // A new adapter is built and set for each parsed item. Only
                                    // the last one remains, and it covers the full list.
                                    arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(),
                                            R.layout.support_simple_spinner_dropdown_item, stateList);
                                    arrayadapter_state.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                    spinner_state_name.setAdapter(arrayadapter_state);
                                }

                                // In edit mode, selecting the saved state fires the state
                                // listener, which requests that state's districts and continues
                                // the cascade to district and taluka.
                                if (is_update.equals("yes")) {
                                    for (int j = 0; j < stateList.size(); j++) {
                                        String state_id = stateList.get(j).getState_id();
                                        if (fld_outlet_state.equals(state_id) && spinner_state_name.getAdapter().getCount() > j)
                                            spinner_state_name.setSelection(j);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner keeps only its placeholder.
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                return params;
            }
        };
        // 25 s initial timeout, using Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is shared by all requests of this fragment.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Posts user_id and state_id to get_district_taluka. The response body is handed to
     * ParseJSON_District_taluka.
     */
    private void get_district_taluka(final String str_state) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "get_district_taluka",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        ParseJSON_District_taluka(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The error text shown is VolleyError's own string form.
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                params.put("state_id", str_state);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches routes for user_id through the Retrofit API. On Android, Retrofit delivers this
     * callback on the main thread, so it can touch the spinner directly.
     */
    private void getRoute() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", user_id);
        try {
            retrofit2.Call<BaseRetroResponse<ArrayList<RouteModel>>> call = MyRetrofit.getRetrofitAPI().
                    getRouteDetails(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<ArrayList<RouteModel>>> call,
                                       retrofit2.Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                    try {
                        // Only a body whose status is true replaces the list. Otherwise
                        // vehicleArrayList is left empty and a warning is shown.
                        vehicleArrayList.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            vehicleArrayList = response.body().getResult();
                            if (vehicleArrayList.size() > 0) {
                                RoutArrayAdapter = new ArrayAdapter<RouteModel>(getActivity(),
                                        R.layout.support_simple_spinner_dropdown_item, vehicleArrayList);

                                spinner_Route.setAdapter(RoutArrayAdapter);
                                RoutArrayAdapter.notifyDataSetChanged();

                                // In edit mode the saved route is selected and the spinner is
                                // disabled, so the route of an existing outlet cannot be changed.
                                // The listener still records the selected id.
                                if (is_update.equals("yes")) {
                                    for (int i = 0; i < vehicleArrayList.size(); i++) {
                                        String fld_route_id = vehicleArrayList.get(i).getFld_route_id();
                                        if (strRouteID.equals(fld_route_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setEnabled(false);
                                            spinner_Route.setClickable(false);
                                        }
                                    }
                                }
                            } else {
                                Class_Global.showWarningDialog(getActivity(),
                                        "No record found for vehicles", null);
                            }
                        } else {
                            // The server's message is shown when present. Otherwise a fixed text
                            // is used.
                            String errorMessage;

                            if (response.body() != null && response.body().getMessage() != null
                                    && !response.body().getMessage().isEmpty()) {
                                errorMessage = response.body().getMessage();
                            } else {
                                errorMessage = "Unable to get vehicle details";
                            }

                            Class_Global.showWarningDialog(getActivity(), errorMessage, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<ArrayList<RouteModel>>> call,
                                      Throwable t) {
                    // Network failures and body conversion errors arrive here, and the throwable's
                    // message is shown.
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), ex.getMessage(), null);
        }
    }

    /**
     * Rebuilds districtList from an array of districts, each holding a "taluka" array, and
     * prefixes placeholder entries with id "0". For example
     * [{"fld_dist_id":"5","fld_dist_name":"A","taluka":[{"fld_taluka_id":"51","fld_name":"T"}]}]
     * gives the districts [placeholder 0, A 5], and A's talukas become [placeholder 0, T 51].
     */
    private void ParseJSON_District_taluka(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            // An empty array leaves districtList as it was, yet the adapter is still refreshed and
            // the saved district is still searched.
            if (jsonArray.length() > 0) {
                districtList.clear();
                ArrayList<Model_Spinner_Taluka> taluka_list = new ArrayList<>();
                taluka_list.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                districtList.add(new Model_Spinner_District("0", "Select District", taluka_list));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONArray jsonArray_taluka = jsonObject.getJSONArray("taluka");
                    ArrayList<Model_Spinner_Taluka> taluka_list1 = new ArrayList<>();
                    taluka_list1.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                    for (int j = 0; j < jsonArray_taluka.length(); j++) {
                        taluka_list1.add(new Model_Spinner_Taluka(jsonArray_taluka.getJSONObject(j).getString("fld_taluka_id"),
                                jsonArray_taluka.getJSONObject(j).getString("fld_name")));
                    }

                    districtList.add(new Model_Spinner_District(jsonObject.getString("fld_dist_id"),
                            jsonObject.getString("fld_dist_name"), taluka_list1));
                }

            }
            // The adapter is reset so the spinner shows the rebuilt list and fires the district
            // listener for the current selection.
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);
            // In edit mode the saved district is selected without animation, which makes the
            // district listener pick the saved taluka. Malformed JSON stops parsing part way and
            // is only logged.
            if (is_update.equals("yes")) {
                for (int i = 0; i < districtList.size(); i++) {
                    String district_id = districtList.get(i).getDistrict_id();
                    if (fld_outlet_district.equals(district_id) && spinner_dist_name.getAdapter().getCount() > i)
                        spinner_dist_name.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a new outlet with the broadcast coordinates. The check reads the parameters. If
     * either one is exactly 0.0, an alert shows and nothing is sent.
     */
    private void submit_new_outlet_details(final double latitude, final double longitude) {

        // dialog is the field shared with the receiver and the timeout runnable. Reassigning it
        // here replaces the location dialog that the receiver has just dismissed.
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading");
        dialog.show();
        dialog.setCancelable(false);
        if (latitude == 0.0 || longitude == 0.0) {
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions." +
                            " \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    }).show();
        } else {

            // Posts the form to pin_location.
            final String URL = Class_Global.Base_Url + "pin_location";

            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            dialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                // The status is expected as "success-<id>". For example
                                // "success-123" splits into ["success", "123"] and gives
                                // dailyTranId "123". A status without a dash is compared whole
                                // against the fixed codes below.
                                String[] values = status.split("-");
                                if (values[0].equals("success")) {
                                    dailyTranId = values[1];
                                    Log.e("idofdaily:", dailyTranId + " ");
                                    // The id from the response is passed on before the history is
                                    // cleared.
                                    UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);

                                    // clear the stored location history once the record is submitted
                                    utilities.truncateDatabase();

                                    SharedPreferences.Editor editor =
                                            getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
                                    // The coordinates are stored as floats, which keep about seven
                                    // significant digits, so 18.5204301 is saved as about
                                    // 18.52043. They become the reference point for
                                    // differenceByAndroid on the next submission.
                                    editor.putFloat("lastLatitude", (float) latitude);
                                    editor.putFloat("lastLongitude", (float) longitude);
                                    editor.commit();
                                    Toast.makeText(getActivity(), "Record Inserted Successfully.!", Toast.LENGTH_SHORT).show();
                                    // After success the form is popped off the back stack. The
                                    // keyboard is then hidden, and a null current focus there is
                                    // caught.
                                    getActivity().getSupportFragmentManager().popBackStack();

                                    try {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (status.equals("already_exists_delar")) {
                                    Toast.makeText(getActivity(), "Dealer already exits.....!", Toast.LENGTH_SHORT).show();
                                } else if (status.equals("already_exists_mobile_imei")) {
                                    Toast.makeText(getActivity(), "Please contact admin.....!", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    // A request error unregisters the receiver, so a later tap on submit registers
                    // it again.
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> hashMap = new HashMap<>();

                    // differenceByAndroid is the distance in metres from the coordinates saved by
                    // the last successful submission to these coordinates. It stays 0 when no
                    // latitude has been saved, because the stored default is 0. For example, going
                    // from 18.5000, 73.8000 to 18.5010, 73.8000 gives about 111 m.
                    Location first = new Location("");
                    Location second = new Location("");

                    second.setLatitude(latitude);
                    second.setLongitude(longitude);
                    double difference = 0;
                    SharedPreferences myPrefs = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                    first.setLatitude(myPrefs.getFloat("lastLatitude", 0));
                    first.setLongitude(myPrefs.getFloat("lastLongitude", 0));
                    if (first.getLatitude() != 0)
                        difference = first.distanceTo(second);

                    // The whole stored location history is sent with the record and cleared only
                    // after a successful insert.
                    hashMap.put("locationHistoryString", utilities.getLocationRouteHistory());
                    hashMap.put("user_id", user_id);
                    hashMap.put("outlet_name", str_outlet_name);
                    hashMap.put("contact_person", str_contact_person);
                    hashMap.put("gst_no", str_gst_no);
                    hashMap.put("mobile_no", str_mobile_no);
                    hashMap.put("mobile_no2", str_mobile_no2);
                    hashMap.put("email_id", str_email);
                    hashMap.put("pesticides_licence", str_pesticides_licence);
                    hashMap.put("address", str_address);
                    // The state, district and taluka ids come from the fields set by the spinner
                    // listeners or by edit-mode prefill.
                    hashMap.put("state", str_state);
                    hashMap.put("district", str_district);
                    hashMap.put("taluka", str_taluka);
                    hashMap.put("remark", str_remark);
                    // city, mobile_info and mobile_imei are always sent empty.
                    hashMap.put("city", "");
                    hashMap.put("latitude", String.valueOf(latitude));
                    hashMap.put("longitude", String.valueOf(longitude));
                    // These read the GPSTracker that getLocation last placed on Act_Home,
                    // alongside the broadcast coordinates.
                    hashMap.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    hashMap.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    hashMap.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    hashMap.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    hashMap.put("differenceByAndroid", String.valueOf(difference));
                    hashMap.put("mobile_info", "");
                    hashMap.put("mobile_imei", "");
                    hashMap.put("type", type);
                    hashMap.put("route_id", fld_assign_route_id);
                    hashMap.put("geoAddress", Class_Global.getGeoAddress(getActivity(), latitude, longitude));
                    for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                        Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
                    }
                    return hashMap;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Posts the edited form, with outlet_id, to update_pin_location. Unlike the new-record path,
     * no zero-coordinate check runs here, and the location history and type are not sent.
     */
    private void update_outlet_details(final double latitude, final double longitude) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading");
        // setCancelable is not called on this dialog, so it keeps ProgressDialog's default.
        dialog.show();

        String URL = Class_Global.Base_Url + "update_pin_location";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Only an exact "success" counts. On success the history is cleared,
                            // the coordinates are saved and the form is closed. "error" shows a
                            // toast, and any other status only closes the dialog.
                            if (status.equals("success")) {

                                // clear the stored location history once the record is submitted
                                utilities.truncateDatabase();

                                dialog.dismiss();
                                SharedPreferences.Editor editor =
                                        getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
                                editor.putFloat("lastLatitude", (float) latitude);
                                editor.putFloat("lastLongitude", (float) longitude);
                                editor.commit();
                                Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack();
                            } else if (status.equals("error"))
                                Toast.makeText(getActivity(), "Error while updating record. Please try later", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            dialog.dismiss();
                            e.printStackTrace();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                // As with new records, a request error releases the receiver so the next submit
                // can register it again.
                unregisterReceiver();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                Location first = new Location("");
                Location second = new Location("");

                second.setLatitude(latitude);
                second.setLongitude(longitude);
                double difference = 0;
                SharedPreferences myPrefs = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                first.setLatitude(myPrefs.getFloat("lastLatitude", 0));
                first.setLongitude(myPrefs.getFloat("lastLongitude", 0));
                if (first.getLatitude() != 0)
                    difference = first.distanceTo(second);
                hashMap.put("differenceByAndroid", String.valueOf(difference));
                hashMap.put("outlet_id", fld_outlet_id);
                hashMap.put("user_id", user_id);
                hashMap.put("outlet_name", str_outlet_name);
                hashMap.put("contact_person", str_contact_person);
                hashMap.put("gst_no", str_gst_no);
                hashMap.put("mobile_no", str_mobile_no);
                hashMap.put("mobile_no2", str_mobile_no2);
                hashMap.put("email_id", str_email);
                hashMap.put("pesticides_licence", str_pesticides_licence);
                hashMap.put("address", str_address);
                hashMap.put("state", str_state);
                hashMap.put("district", str_district);
                hashMap.put("taluka", str_taluka);
                hashMap.put("remark", str_remark);
                hashMap.put("city", "");
                hashMap.put("latitude", String.valueOf(latitude));
                hashMap.put("longitude", String.valueOf(longitude));
                hashMap.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                hashMap.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                hashMap.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                hashMap.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                hashMap.put("geoAddress", Class_Global.getGeoAddress(getActivity(), latitude, longitude));
                hashMap.put("route_id", fld_assign_route_id);
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Handles the location broadcast. Any broadcast cancels the pending timeout, but a submission
     * is dispatched only while callSubmitFunction is true. The extras default to 0, so a broadcast
     * without coordinates reaches the zero check of the new-record path.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callSubmitFunction) {
                    // The location dialog is dismissed first so the submit methods can put their
                    // own progress dialog in the shared field.
                    if (dialog != null)
                        if (dialog.isShowing())
                            dialog.dismiss();
                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);
                    // Edit mode sends an update, and otherwise a new record is created.
                    if (is_update.equals("yes")) {
                        update_outlet_details(latitude, longitude);
                    } else {
                        submit_new_outlet_details(latitude, longitude);
                    }
                    // Cleared after dispatch so later broadcasts do not resubmit while the
                    // receiver stays registered.
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the non-cancelable location dialog and schedules the fallback after
     * Class_Global.PROGRESS_DIALOG_TIMEOUT. The Handler is created on the main thread, so the
     * runnable runs there as well.
     */
    private void showDialog() {
        Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();
        // if no location broadcast arrives in time, fall back to the last known location
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A broadcast that has already dismissed the dialog also removes this
                    // runnable, so the isShowing check only guards against overlap.
                    if (dialog != null)
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            // getLocation keeps an earlier non-zero value when every source fails,
                            // so the fields passed on can be those from onCreateView or from an
                            // earlier timeout.
                            getLocation();
                            utilities.broadcastLocation(mContext, latitude, longitude);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, Class_Global.PROGRESS_DIALOG_TIMEOUT);

    }

    /**
     * Fills latitude and longitude in order of preference: the shared Google API helper, then the
     * stored "currentLatitude" and "currentLongitude" strings. A coordinate of exactly 0.0 on
     * either axis counts as missing. A fresh GPSTracker replaces Act_Home.gpsTracker on every
     * call, and that tracker supplies the network and GPS values sent with a record.
     */
    public void getLocation() {
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        // A usable helper location overwrites both fields. Otherwise a new helper is created and
        // the fields keep their current values.
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // The helper is checked a second time, which includes one just created above.
        if (latitude == 0.0 || longitude == 0.0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                    && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
        // Last fallback from preferences. A missing key gives "0", and a blank string gives 0. For
        // example a stored "18.52" gives 18.52, and if both sources give nothing the fields remain
        // 0.0.
        if (latitude == 0.0 || longitude == 0.0) {
            SharedPreferences myPrefs = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            String currentLatitude = myPrefs.getString("currentLatitude", "0");
            String currentLongitude = myPrefs.getString("currentLongitude", "0");
            latitude = currentLatitude.trim().length() > 0 ? Double.parseDouble(currentLatitude) : 0;
            longitude = currentLongitude.trim().length() > 0 ? Double.parseDouble(currentLongitude) : 0;
        }
    }

    @Override
    public void onResume() {
        // Class_Global is notified before the superclass resumes.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Class_Global is notified before the superclass pauses.
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
