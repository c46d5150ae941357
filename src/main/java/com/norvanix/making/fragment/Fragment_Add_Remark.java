/*
 * Lets the user write a remark about one outlet, tag it with a route and the device's current
 * location, and see the outlet's earlier remarks. On creation it reads the outlet, type and route
 * settings from its arguments, fills the route spinner through Retrofit and loads the remark
 * history through Volley. Either button checks the route and remark, then refreshLocation
 * registers localBroadcastReceiver and asks the location helper shared through Act_Home for a fix;
 * when a location broadcast arrives, the receiver calls submit_remark, which posts the remark to
 * add_remark with the coordinates. The flags isButtonClickable, callSubmitFunction and
 * FlagremarkdoctorType carry state across these asynchronous steps: the first blocks repeat taps,
 * the second lets one broadcast trigger one submit, and the third picks whether a successful
 * submit opens the sample order screen or goes back. onResume starts Act_Home when the current fix
 * is more than 300 m from the outlet's coordinates.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view listeners, the Volley response listeners, the Retrofit callback and the location
 * receiver all read and write the fields below, so each field's value depends on which of these
 * callbacks ran last.
 */
public class Fragment_Add_Remark extends Fragment {

    private FrameLayout xml_add_remark;
    /**
     * str_remark is read from the text box when a button is tapped and is sent later by
     * submit_remark, so text typed while the location request is pending is not sent; status holds
     * the last status returned by remark_list.
     */
    private String user_id, str_remark, outlet_id, status;

    /**
     * get_remark_list, showDialog and submit_remark each replace this with a new dialog, and the
     * receiver and the response listeners dismiss whichever one is current.
     */
    private ProgressDialog dialog;
    GPSTracker gps;
    Class_ConnectionDetector cd;

    RecyclerView rv_pin_location;
    private EditText et_date;
    ArrayList<HashMap<String, Object>> MyArrList_Remark;

    private View rootview;
    LinearLayout ll_back, ll_logo, ll_menu;

    /**
     * The current fix, filled by getLocation; OldLatittude and OldLongittude hold the outlet's
     * coordinates from the arguments, and onResume measures the distance between the two.
     */
    double longitude, latitude;
    Double OldLatittude, OldLongittude;

    private EditText et_remark;
    /**
     * Starts true, so both buttons work before the remark list has loaded.
     */
    private boolean isButtonClickable = true;

    /**
     * The timeout task and its handler for the location dialog; the receiver removes the task once
     * a location broadcast arrives.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;
    private Button btn_submit;
    /**
     * Set when a submit starts and cleared by the receiver after it calls submit_remark, so only
     * the first broadcast after a tap leads to a submit.
     */
    private boolean callSubmitFunction = false;
    Utilities utilities;
    /**
     * fld_assign_route_id starts from the arguments, is replaced by the route picked in the
     * spinner and is sent as route_id; str_RouteId is the route saved in preferences, used by
     * getRoute to choose a default.
     */
    String strOutname = "", strOutId = "", strOutType = "", fld_assign_route_id = "",
            str_RouteId = "", RouteType = "";
    /**
     * 1 when the sample button started the submit, 0 for the submit button; submit_remark reads it
     * to choose what happens after success.
     */
    int FlagremarkdoctorType = 0;
    Spinner spinner_Route;

    Button btn_sample;
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_add_remark, container, false);
        utilities = new Utilities(getActivity());
        Act_Home.callAddInOutFunction = false;
        cd = new Class_ConnectionDetector(getActivity());

        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        // A key missing from the arguments falls back to 0 for the coordinates and to "" for the
        // strings passed a default; outlet_id has no default and stays null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            outlet_id = bundle.getString("outlet_id");
            OldLatittude = bundle.getDouble("latitude", 0);
            OldLongittude = bundle.getDouble("longitude", 0);

            strOutname = bundle.getString("doctorname", "");
            strOutId = bundle.getString("doctorid", "");
            strOutType = bundle.getString("type", "");
            RouteType = bundle.getString("RouteType", "");
            fld_assign_route_id = bundle.getString("fld_assign_route_id", "");
        }

        btn_sample = rootview.findViewById(R.id.btn_sample);
        // strOutType starts as "", so this check also works when no arguments were passed; only
        // the "Dealer" type makes the sample button visible.
        if (strOutType.equals("Dealer")) {

            btn_sample.setVisibility(View.VISIBLE);
        }
        // Fills latitude and longitude now; onResume calls getLocation again before it measures
        // the distance to the outlet.
        getLocation();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        str_RouteId = sharedPreferences.getString("RouteId", "");
        // getRoute sends user_id, so it must follow the preferences read above. Its callback uses
        // spinner_Route, which is assigned below; the callback runs on the main thread, after
        // onCreateView has returned.
        getRoute();
        xml_add_remark = rootview.findViewById(R.id.xml_add_remark);

        rv_pin_location = rootview.findViewById(R.id.rv_remark);
        et_remark = rootview.findViewById(R.id.et_remark);
        et_date = rootview.findViewById(R.id.et_date);
        spinner_Route = rootview.findViewById(R.id.spinner_Route);
        MyArrList_Remark = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Day, short month name and four-digit year in the device locale. The field is for display
        // only and disabled; nothing else in this class reads et_date.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        String date = format.format(calendar.getTime());

        et_date.setText(date);
        et_date.setEnabled(false);


        // Also fires when getRoute's setSelection changes the selected item, so a route that
        // getRoute picks is copied into fld_assign_route_id in the same way as one the user picks.
        spinner_Route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The comparison is against each item's text; anything other than the placeholder
                // is taken as a RouteModel and its route id becomes the route_id sent by
                // submit_remark.
                if (!spinner_Route.getSelectedItem().toString().equals("-Select Route-")) {
                    RouteModel routeModel = (RouteModel) spinner_Route.getSelectedItem();
                    fld_assign_route_id = routeModel.getFld_route_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like btn_submit, taps are ignored while a fix and submit are in flight.
                if (!isButtonClickable)
                    return;
                // Both values are set before the checks below, so they change even when a check
                // fails and no submit starts.
                callSubmitFunction = true;
                FlagremarkdoctorType = 1;
                str_remark = et_remark.getText().toString().trim();
                // The selected item is null while the route list has not loaded or came back
                // empty, and that case gets the same message as the placeholder.
                if (spinner_Route.getSelectedItem() == null || spinner_Route.getSelectedItem().toString().equals("-Select Route-")) {
                    Toast.makeText(getActivity(), "Please Select Route..!", Toast.LENGTH_LONG).show();

                } else if (str_remark.length() < 1) {

                    Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_LONG).show();

                } else if (cd.isConnectingToInternet()) {
                    // Stays false until submit_remark finishes or finds no usable coordinates.
                    isButtonClickable = false;
                    refreshLocation();

                } else {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        btn_submit = rootview.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks repeat taps while a fix and submit are in flight. Within this class it is
                // set back to true when the remark list loads with status "success" or a submit ends.
                if (isButtonClickable) {

                    str_remark = et_remark.getText().toString().trim();

                    System.out.println("Route iss :" + spinner_Route.getSelectedItem());

                    if (spinner_Route.getSelectedItem() == null || spinner_Route.getSelectedItem().toString().equals("-Select Route-")) {
                        Toast.makeText(getActivity(), "Please Select Route..!", Toast.LENGTH_LONG).show();
                    } else if (str_remark.length() < 1) {

                        isButtonClickable = true;
                        Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_LONG).show();

                    } else if (cd.isConnectingToInternet()) {
                        // Same steps as the sample button, but with the flag at 0, so a successful
                        // submit goes back to the previous screen.
                        isButtonClickable = false;
                        callSubmitFunction = true;
                        FlagremarkdoctorType = 0;
                        refreshLocation();

                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The remark list is requested only here; with no connection the screen shows the toast
        // and the list stays empty until the view is created again.
        if (cd.isConnectingToInternet()) {
            get_remark_list();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                }
            }, 200);
        }

        return rootview;
    }

    /**
     * Posts userId to the route service, fills the spinner with the returned routes and may
     * preselect and lock one of them based on RouteType and the two route ids.
     */
    private void getRoute() {

        HashMap<String, String> route_data = new HashMap<>();
        route_data.put("userId", user_id);

        try {
            MyRetrofit.getRetrofitAPI().getRouteDetails(route_data).enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                    try {
                        // A null body and a body whose status is false both go to the warning
                        // below.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<RouteModel> route_list = response.body().getResult();
                            if (route_list.size() > 0) {
                                // ArrayAdapter shows each RouteModel's toString in R.id.text1 of
                                // the spinner_dropdown layout; the placeholder check in the
                                // selection listener compares against that same text.
                                RoutArrayAdapter = new ArrayAdapter<>
                                        (getActivity(), R.layout.spinner_dropdown, R.id.text1, route_list);

                                spinner_Route.setAdapter(RoutArrayAdapter);
                                RoutArrayAdapter.notifyDataSetChanged();


                                System.out.println("Fld_assign_Id :*-*-*" + fld_assign_route_id);
                                System.out.println("Fld_assign_Id :*-*-*" + RouteType);
                                System.out.println("Fld_assign_Id :*-*-*" + str_RouteId);

                                // Every value tested in these branches stays the same during the
                                // loop, so each pass takes the same branch, and the first matching
                                // route ends it. "Route" with an assigned id selects and locks
                                // that route. "All" with an empty assigned id selects the saved
                                // str_RouteId and leaves the spinner editable; for example, with
                                // str_RouteId "7" and route ids "3","7", index 1 is selected.
                                // "All" with an assigned id selects and locks it. When no route
                                // matches, the first item stays selected and the spinner stays
                                // editable; any other RouteType selects nothing.
                                for (int i = 0; i < route_list.size(); i++) {

                                    if (fld_assign_route_id != null && RouteType.equals("Route")) {
                                        String location_id = route_list.get(i).getFld_route_id();
                                        if (fld_assign_route_id.equals(location_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(false);
                                            spinner_Route.setEnabled(false);
                                            return;
                                        }

                                    } else if (fld_assign_route_id.equals("") && RouteType.equals("All")) {
                                        String location_id = route_list.get(i).getFld_route_id();
                                        if (str_RouteId.equals(location_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(true);
                                            spinner_Route.setEnabled(true);
                                            return;
                                        }

                                    } else if (fld_assign_route_id != null && RouteType.equals("All")) {
                                        String location_id = route_list.get(i).getFld_route_id();
                                        if (fld_assign_route_id.equals(location_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(false);
                                            spinner_Route.setEnabled(false);
                                            return;
                                        }
                                    } else if (RouteType.equals("All")) {
                                        String location_id = route_list.get(i).getFld_route_id();
                                        if (str_RouteId.equals(location_id)) {
                                            spinner_Route.setSelection(i);
                                        }
                                    }

                                }


                            } else {
                                // An empty but successful list leaves the spinner without items,
                                // so both buttons stop at the route check.
                                Class_Global.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }

                        } else {
                            // The server's message is shown when it is present and not empty;
                            // otherwise this default is shown.
                            String message = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                message = response.body().getMessage();
                            Class_Global.showWarningDialog(getActivity(), message, null);
                        }
                    } catch (Exception ex) {
                        // An exception inside the callback is only printed; the spinner keeps
                        // whatever state it had reached.
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Throwable t) {
                    // A network failure or a body that cannot be parsed shows the exception
                    // message.
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), ex.getMessage(), null);
        }
    }


    /**
     * The receiver is registered before the location request is made, so a broadcast that arrives
     * quickly is not missed. The dialog and its timeout start before the request, and the static
     * counters on GetLocationUsingGoogleApi are reset for each new request.
     */
    private void refreshLocation() {

        try {


            // register the receiver for the location broadcast
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the
                // receiver.
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
            } else {

                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME));
            }

        } catch (Exception e) {
            // A failed registration is only printed; the location request still goes ahead, but
            // without a registered receiver no submit follows unless a later tap registers it
            // again.
            e.printStackTrace();
        }

        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;

        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
        // Set here as well as in the click handlers, so both buttons arrive at the receiver with
        // the flag true.
        callSubmitFunction = true;
    }

    /**
     * Removing the timeout first keeps showDialog's fallback from also firing after a real fix
     * arrives.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // stop the dialog timeout, then submit with the received location
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);

                if (callSubmitFunction) {

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    // A missing extra becomes 0, and submit_remark treats a 0 on either axis as no
                    // fix and shows the location alert instead.
                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);

                    submit_remark(latitude, longitude);
                    // Cleared after the submit, so later broadcasts on the same registration do
                    // not post the remark again.
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    /**
     * Posts outlet_id and outlet_type to remark_list behind a dialog that cannot be cancelled; the
     * response listener or the error listener always dismisses it.
     */
    private void get_remark_list() {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading.. !");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "remark_list",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            // Any exception that Parse_Remark_ist lets through is printed here,
                            // after the dialog has already been dismissed.
                            Parse_Remark_ist(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();

                        Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("outlet_id", outlet_id);
                params.put("outlet_type", strOutType);

                return params;
            }
        };
        // Volley's defaults allow one retry with a backoff of 1, so the first attempt waits 25 s
        // and the retry waits 25 + 25 = 50 s.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is kept for this screen and stopped in onDestroy.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(postRequest);
    }

    /**
     * Parses the remark_list reply. For "success" each entry in data becomes one map in
     * MyArrList_Remark and a new adapter is attached, so three entries give three rows. An entry
     * missing one of the five keys, or a reply that is not JSON, throws; the catch shows the "No
     * internet connection" toast, rows parsed before the bad entry remain in the list, and no
     * adapter is attached.
     */
    private void Parse_Remark_ist(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getString("status");

            if (status.equals("success")) {
                // Only a "success" reply sets this; "no_records" and parse failures leave it as it
                // was.
                isButtonClickable = true;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject Remardata = jsonArray.getJSONObject(i);

                        HashMap<String, Object> map = new HashMap<>();

                        map.put("fld_adm_name", Remardata.getString("fld_adm_name"));
                        map.put("fld_outlet_name", Remardata.getString("fld_outlet_name"));
                        map.put("fld_date", Remardata.getString("fld_date"));
                        map.put("fld_time", Remardata.getString("fld_time"));
                        map.put("fld_remark", Remardata.getString("fld_remark"));

                        // The list is only appended to; it is created empty in onCreateView, so
                        // each new view starts from an empty list.
                        MyArrList_Remark.add(map);
                    }
                    Remark_List_Adapter rm = new Remark_List_Adapter(MyArrList_Remark);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(mLayoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(rm);
                    rm.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "No records found..!",
                            Toast.LENGTH_SHORT).show();
                }

            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No internet connection..!",
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows each remark map as one row with the employee name, date and time, and remark text;
     * rows are read from the list passed to the constructor, not from a copy.
     */
    class Remark_List_Adapter extends RecyclerView.Adapter<Remark_List_Adapter.MyViewHolder> {
        ArrayList<HashMap<String, Object>> MyArrList_pin_location;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_emp_name, tv_date, tv_remark;

            public MyViewHolder(View view) {
                super(view);
                tv_date = view.findViewById(R.id.tv_date);
                tv_emp_name = view.findViewById(R.id.tv_emp_name);
                tv_remark = view.findViewById(R.id.tv_remark);
            }
        }

        public Remark_List_Adapter(ArrayList<HashMap<String, Object>> MyArrList_pin_location) {
            this.MyArrList_pin_location = MyArrList_pin_location;
        }

        @NonNull
        @Override
        public Remark_List_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_remark, viewGroup, false);

            return new Remark_List_Adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myviewholder, final int position) {
            // Each value is read with toString, so every key used here must be present in every
            // map; Parse_Remark_ist puts all of them.
            String emp_name = MyArrList_pin_location.get(position).get("fld_adm_name").toString();
            String date = MyArrList_pin_location.get(position).get("fld_date").toString();
            String time = MyArrList_pin_location.get(position).get("fld_time").toString();
            String remark = MyArrList_pin_location.get(position).get("fld_remark").toString();
            String new_date;

            // An all-zero date is shown as "-".
            if (date.equals("0000-00-00")) {
                new_date = "-";
            } else {
                try {
                    // Splits on "-" and reverses the parts, so YYYY-MM-DD becomes DD-MM-YYYY. A
                    // value with fewer than three parts throws ArrayIndexOutOfBoundsException,
                    // which is caught and shown as "-".
                    String[] separated_date = date.split("-");
                    new_date = separated_date[2] + "-" + separated_date[1] + "-" + separated_date[0];
                } catch (Exception e) {
                    new_date = "-";
                }
            }

            myviewholder.tv_emp_name.setText(emp_name);
            // Date and time are shown on two lines in one text view.
            myviewholder.tv_date.setText(new_date + "\n" + time);
            myviewholder.tv_remark.setText(remark);

        }

        @Override
        public int getItemCount() {
            return MyArrList_pin_location != null ? MyArrList_pin_location.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Gives each position its own view type, so RecyclerView does not reuse a holder from
            // one position to show another.
            return position;
        }

    }

    /**
     * Creates the queue on first use and returns the same queue afterwards.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getActivity());
        return mRequestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests from this screen that are still
        // queued are not processed after the fragment is destroyed.
        if (mRequestQueue != null)
            mRequestQueue.stop();

        try {
            // Unregisters in case a location request is still pending. If the receiver is not
            // registered, Android throws IllegalArgumentException, which unregisterReceiver
            // catches and prints.
            if (localBroadcastReceiver != null)
                unregisterReceiver();
        } catch (Exception ignored) {
        }
    }

    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the remark with the given fix when both coordinates are nonzero; otherwise it
     * re-enables the buttons and explains that no location was found. The response decides between
     * the sample order screen and going back, based on FlagremarkdoctorType.
     */
    private void submit_remark(final double latitude, final double longitude) {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading..!");
        dialog.setCancelable(false);
        dialog.show();

        // Both axes must be nonzero; for example, a broadcast without extras gives 0 and 0 and
        // takes the alert path.
        if (latitude != 0 && longitude != 0) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "add_remark",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            System.out.println("Exception  :" + response);
                            dialog.dismiss();
                            // The buttons are re-enabled and the receiver is released before the
                            // reply is parsed, so any reply, even one that is not JSON, frees
                            // them.
                            isButtonClickable = true;

                            unregisterReceiver();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");

                                if (status.equals("true")) {
                                    // The sample button sets this to 1 even when its validation
                                    // fails. It returns to 0 here, or when the submit button
                                    // starts a submit, which then takes the plain path.
                                    if (FlagremarkdoctorType == 1) {
                                        FlagremarkdoctorType = 0;
                                        // Stores the outlet name under strOutletNameshow before
                                        // the sample order screen opens.
                                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                                        editor.remove("strOutletNameshow");
                                        editor.apply();
                                        editor = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
                                        editor.putString("strOutletNameshow", strOutname);
                                        editor.commit();

                                        Bundle bundle12 = new Bundle();
                                        bundle12.putString("doctorname", strOutname);
                                        bundle12.putString("doctorid", strOutId);
                                        bundle12.putString("type", strOutType);
                                        FragmentSamplePlaceOrder fragment_timeline = new FragmentSamplePlaceOrder();
                                        fragment_timeline.setArguments(bundle12);
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        // Popping from the bottom with POP_BACK_STACK_INCLUSIVE
                                        // empties the whole back stack, so the sample order screen
                                        // becomes the only entry and Back does not return here.
                                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        transaction.replace(R.id.content_frame, fragment_timeline);
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                        Act_Home.handlerrefresCount.sendEmptyMessage(0);

                                    } else {
                                        // Runs only after a successful plain submit; the sample
                                        // path neither calls this nor saves the last location.
                                        utilities.truncateDatabase();
                                        // update shared for last latnlong
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
                                        // Saved as floats, which keep about 7 significant digits,
                                        // so a latitude like 12.3456789 is read back as about
                                        // 12.345679. Because only this path saves them,
                                        // differenceByAndroid is measured from the last plain
                                        // submit.
                                        sharedEditor.putFloat("lastLatitude", (float) latitude);
                                        sharedEditor.putFloat("lastLongitude", (float) longitude);
                                        sharedEditor.commit();
                                        Act_Home.handlerrefresCount.sendEmptyMessage(0);
                                        Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                        // Removes this screen and returns to the one below it on
                                        // the back stack.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        try {
                                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // getCurrentFocus can return null here; the resulting
                                            // NullPointerException is swallowed and the keyboard
                                            // is left as it is.
                                            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                } else if (status.equals("error")) {
                                    // Any status other than "true" or "error" shows nothing, but
                                    // the buttons have already been re-enabled above.
                                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!",
                                            Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("Exception  :" + e);
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the dialog, buttons and receiver are reset just
                            // as for a reply, so the user can tap again.
                            dialog.dismiss();
                            System.out.println("Exception  :" + error);
                            isButtonClickable = true;
                            unregisterReceiver();
                            Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!",
                                    Toast.LENGTH_LONG).show();

                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    // Volley builds these parameters when it writes the request body, so the saved
                    // last location and the text fields are read at send time.
                    Location oldLocation = new Location("");
                    Location newLocation = new Location("");

                    newLocation.setLatitude(latitude);
                    newLocation.setLongitude(longitude);

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
                    oldLocation.setLatitude(sharedPreferences.getFloat("lastLatitude", 0));
                    oldLocation.setLongitude(sharedPreferences.getFloat("lastLongitude", 0));

                    double distanceInMeter = 0.0;
                    // With no saved point the stored latitude is 0 and the distance sent is 0.0; a
                    // saved point 0.001 degrees of latitude away gives about 111 m.
                    if (oldLocation.getLatitude() != 0) {
                        distanceInMeter = oldLocation.distanceTo(newLocation);
                    }

                    String address = Class_Global.getGeoAddress(getActivity(), latitude, longitude);

                    params.put("locationHistoryString", utilities.getLocationRouteHistory());
                    params.put("differenceByAndroid", String.valueOf(distanceInMeter));

                    params.put("user_id", user_id);
                    params.put("outlet_id", outlet_id);
                    params.put("remark", str_remark);
                    params.put("geoAddress", address);
                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    // The raw network and GPS readings from Act_Home.gpsTracker are sent along
                    // with the fix that was chosen.
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));

                    params.put("route_id", String.valueOf(fld_assign_route_id));
                    params.put("outlet_type", strOutType);

                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        Log.e("TAG", "Key:=" + entry.getKey() + " : " + entry.getValue());
                    }

                    return params;
                }
            };
            // Same 25 s timeout and single retry as the remark list request.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(postRequest);
        } else {

            // With no usable coordinates no request is made; the receiver stays registered until a
            // later submit reply or onDestroy removes it.
            dialog.dismiss();
            isButtonClickable = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                // The OK button only closes the alert; the user must tap a button
                                // again to retry.
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            }).show();
        }
    }


    /**
     * Fills the latitude and longitude fields from the helper shared through Act_Home, creating a
     * new helper when the current one is missing or has no location. It tries the helper a second
     * time if either value is still 0, then falls back to the coordinates saved in preferences.
     */
    public void getLocation() {

        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        // The fields keep values from earlier calls, so if an earlier call found a fix and the
        // helper has none now, that older fix is kept and neither fallback runs.
        if (latitude == 0 || longitude == 0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }


        if (latitude == 0 || longitude == 0) {
            SharedPreferences pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            String latitude_val = pref.getString("currentLatitude", "0");
            String longitude_val = pref.getString("currentLongitude", "0");


            // The saved values are strings; a blank value gives 0, and a missing key uses the
            // default "0", which also gives 0.
            latitude = latitude_val.trim().length() > 0 ? Double.parseDouble(latitude_val) : 0;
            longitude = longitude_val.trim().length() > 0 ? Double.parseDouble(longitude_val) : 0;

        }
    }

    /**
     * Shows the location dialog and schedules a timeout. If no broadcast has arrived within
     * Class_Global.PROGRESS_DIALOG_TIMEOUT, the timeout dismisses the dialog, gets fallback
     * coordinates from getLocation and passes them to utilities.broadcastLocation.
     */
    private void showDialog() {
        final Context mContext = getActivity();

        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {

                try {

                    // Acts only while the dialog is still showing, so it does nothing once that
                    // dialog has been dismissed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        // Uses the context captured when the dialog was shown, not a fresh
                        // getActivity call.
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, Class_Global.PROGRESS_DIALOG_TIMEOUT);
    }

    @Override
    public void onResume() {
        // Refreshes the fix before the distance check, so the check uses the current location or
        // the latest fallback.
        getLocation();

        Location oldLocation = new Location("locationA");
        oldLocation.setLatitude(OldLatittude);
        oldLocation.setLongitude(OldLongittude);

        Location newlocation = new Location("locationA");
        newlocation.setLatitude(latitude);
        newlocation.setLongitude(longitude);

        // moved more than 300 m from the outlet: go back to home
        if (oldLocation.distanceTo(newlocation) > 300.0) {
            Intent i = new Intent(getActivity(), Act_Home.class);
            getActivity().startActivity(i);
        }


        // Called on every resume after the distance check, whether or not Act_Home was started.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Called before the fragment's own pause handling.
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
