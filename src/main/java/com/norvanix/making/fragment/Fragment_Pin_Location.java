/*
 * Shows a pageable list of outlets (doctor by default, or medical, dairy or distributor, as chosen
 * by the "type" argument) near the device's position, and opens the add, edit, remark and gift
 * screens for them. Location comes from getLocation, which fills the latitude and longitude fields
 * that every outlet request and the remark screen depend on. get_outlet_details sends those
 * coordinates, the search text, the route id and the offset startLimit through Retrofit, and
 * appends or replaces rows in outletList, which the inner adapter shares by reference. The
 * route/all toggle, the debounced search box, the refresh icon and the scroll listener all reset
 * or advance startLimit and then call get_outlet_details. When the user has not punched in, a
 * dialog sets callAddInOutFunction, and the registered broadcast receiver then posts an in/out
 * record with Volley.
 */
package com.norvanix.making.fragment;

import static android.content.Context.MODE_PRIVATE;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.GlobalRetroResponse;
import com.norvanix.model.OutletDetails;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.RetrofitAPI;
import com.norvanix.utils.RetrofitClient;
import com.norvanix.utils.Utilities;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class Fragment_Pin_Location extends Fragment {

    /**
     * Request code passed to enableGps in openPinLocationFragment when the GPS provider is off.
     */
    public static final int REQUEST_ID = 222;
    /**
     * Current device coordinates written by getLocation; a value of 0 in either field is treated
     * as "no fix" by get_outlet_details, add_in_out_details and the remark click handler.
     */
    double latitude;
    double longitude;
    /**
     * Created in init but not read anywhere else in this class.
     */
    ArrayList<HashMap<String, Object>> arrayListPinLocation;
    RecyclerView rv_pin_location;
    FrameLayout xml_pin_location;
    AutoCompleteTextView atv_dealer_name;
    View myview;
    TextView tv_pin_location, tv_RowHeaderDealer, tv_RowHeaderOwner, tv_DividerHeaderOwner, tvGifts, tvAll, tvRoute;
    RetrofitAPI retrofitAPI;
    SweetAlertDialog sweetAlertDialog;
    SharedPreferences prefs;
    /**
     * callAddInOutFunction is set true only when the user accepts an IN prompt, so the broadcast
     * receiver submits an in/out record only for that request and then clears it.
     */
    boolean is_login, callAddInOutFunction = false, goForOutPin = false;
    /**
     * listType is sent to the server as "route" or "all"; str_RouteId caches the "RouteId"
     * preference and is re-read before most route-mode requests.
     */
    String user_id, type, user_name, str_RouteId = "", actualtype, listType = "route";
    private List<OutletDetails> outletList;
    /**
     * Row offset sent as "startLimit". Zero marks a first page: get_outlet_details then shows the
     * loader, checks the location and replaces the list, while the scroll listener adds 25 for
     * each further page.
     */
    private long startLimit = 0;
    /**
     * isLoading blocks a second page request while one is in flight; isLastPage stops paging once
     * a page comes back empty or with a false response flag, and is reset on every first-page
     * request.
     */
    private boolean isLoading = false, isLastPage = false;
    private RequestQueue requestQueue;
    RecyclerView.LayoutManager layoutManager;
    ImageView imgRefresh;
    Utilities utilities;
    ProgressDialog dialog;
    private Handler pdCanceller;
    private Runnable progressRunnable;
    Class_ConnectionDetector cd;
    LinearLayout ll_logo, ll_menu, linearLayoutAll, linearLayoutRoute;
    /**
     * Stays true after a search of more than three characters, so that afterTextChanged still runs
     * when the box is emptied and the unfiltered list is reloaded.
     */
    boolean isAutoCompleteTextSearched = false;
    Act_Home act_home;
    /**
     * 0 means route mode (requests carry the stored route id), 1 means all mode (requests carry an
     * empty route id); every reload path branches on it.
     */
    int Flag = 0;
    ImageView imageAll, imageRoute;
    /**
     * Forwarded as "RouteType" to the remark screen; "Route" in route mode and "All" in all mode.
     */
    String Route = "Route";
    /**
     * Rebuilt on each mode switch but always wraps the same outletList instance.
     */
    private Outlet_Details_Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The preferences are read before init because init's first request needs user_id and
        // str_RouteId, and getLocation runs first so that request sees non-zero coordinates.
        myview = inflater.inflate(R.layout.xml_pin_location, container, false);
        cd = new Class_ConnectionDetector(getActivity());
        // Each new view starts in route mode, whatever mode the previous view was left in.
        Route = "Route";
        listType = "route";
        Flag = 0;
        // The app's private shared preferences hold the login data, the route id and the fallback
        // coordinates that getLocation reads.
        prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        str_RouteId = prefs.getString("RouteId", "");
        getLocation();
        init();
        try {
            // The receiver is registered as not exported, so only broadcasts sent from within this
            // app reach it; it carries the coordinates for a pending in/out submission.
            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myview;
    }

    /**
     * Binds the views, wires every listener and triggers the first outlet request; onCreateView
     * must set the prefs fields and location first, and outletList must exist before the adapter
     * and listeners use it.
     */
    private void init() {
        tvRoute = myview.findViewById(R.id.tvRoute);
        tvAll = myview.findViewById(R.id.tvAll);
        imageAll = myview.findViewById(R.id.imageAll);
        imageRoute = myview.findViewById(R.id.imageRoute);
        imgRefresh = myview.findViewById(R.id.imgRefresh);
        linearLayoutAll = myview.findViewById(R.id.linearLayoutAll);
        linearLayoutRoute = myview.findViewById(R.id.linearLayoutRoute);
        // Switches to route mode: clears the search box and list, resets the offset so the next
        // call is a first page, restyles both buttons and fetches with the stored route id.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atv_dealer_name.setText("");
                // Clearing the shared list and attaching a new adapter empties the screen at once,
                // before the response arrives.
                outletList.clear();
                mAdapter = new Outlet_Details_Adapter(outletList);
                rv_pin_location.setAdapter(mAdapter);
                Flag = 0;
                Route = "Route";
                listType = "route";
                startLimit = 0;
                tvAll.setTextColor(Color.WHITE);
                tvRoute.setTextColor(Color.BLACK);
                tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_select_button));
                tvRoute.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_unselect_button));
                imageAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_uncheck_new));
                imageRoute.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_icon_new));
                get_outlet_details("", str_RouteId);
            }
        });
        // Switches to all mode: Flag 1 stops get_outlet_details from refilling the empty route id
        // from preferences, so the server receives route_id "" with listType "all".
        tvRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atv_dealer_name.setText("");
                Flag = 1;
                Route = "All";
                listType = "all";
                startLimit = 0;
                outletList.clear();
                mAdapter = new Outlet_Details_Adapter(outletList);
                rv_pin_location.setAdapter(mAdapter);
                tvAll.setTextColor(Color.BLACK);
                tvRoute.setTextColor(Color.WHITE);
                tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_unselect_button));
                tvRoute.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_select_button));
                imageAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_icon_new));
                imageRoute.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_uncheck_new));
                get_outlet_details("", "");
            }
        });
        // Makes the activity's app bar, logo and menu visible while this screen is shown.
        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);
        // Kept so the IN-punch prompts can call the activity's selfie dialog.
        act_home = (Act_Home) getActivity();
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        // The adapter keeps this same list reference, so addAll or clear followed by
        // notifyDataSetChanged is enough to refresh the rows.
        outletList = new ArrayList<>();
        imgRefresh = myview.findViewById(R.id.imgRefresh);
        arrayListPinLocation = new ArrayList<HashMap<String, Object>>();
        rv_pin_location = myview.findViewById(R.id.rv_pin_location);
        xml_pin_location = myview.findViewById(R.id.xml_pin_location);
        atv_dealer_name = myview.findViewById(R.id.atv_dealer_name);
        tv_RowHeaderDealer = myview.findViewById(R.id.tv_RowHeaderDealer);
        tv_DividerHeaderOwner = myview.findViewById(R.id.tv_DividerHeaderOwner);
        tv_RowHeaderOwner = myview.findViewById(R.id.tv_RowHeaderOwner);
        tv_pin_location = myview.findViewById(R.id.tv_pin_location);
        tvGifts = myview.findViewById(R.id.tvGifts);
        utilities = new Utilities(getActivity());
        // The layout manager is kept in a field because the scroll listener reads its child and
        // item counts.
        rv_pin_location.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_pin_location.setLayoutManager(layoutManager);
        rv_pin_location.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Outlet_Details_Adapter(outletList);
        rv_pin_location.setAdapter(mAdapter);
        // "type" controls the headers, the row layout and which API endpoint is called;
        // "actualtype" is only forwarded to the remark screen.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            actualtype = bundle.getString("actualtype");
        }
        // Medical, Dairy and Distributor each show the owner column with their own labels; any
        // other type is handled as a doctor list, which hides the owner column and shows the gifts
        // header.
        if (type.equals("Medical")) {
            tv_RowHeaderDealer.setText("MEDICAL NAME");
            atv_dealer_name.setHint("MEDICAL NAME");
            tv_pin_location.setText("ADD MEDICAL");
            tv_RowHeaderOwner.setVisibility(View.VISIBLE);
            tv_DividerHeaderOwner.setVisibility(View.VISIBLE);
        } else if (type.equals("Dairy")) {
            tv_RowHeaderOwner.setVisibility(View.VISIBLE);
            tv_DividerHeaderOwner.setVisibility(View.VISIBLE);
            tv_RowHeaderDealer.setText("DAIRY NAME");
            atv_dealer_name.setHint("DAIRY NAME");
            tv_pin_location.setText("ADD DAIRY");
        } else if (type.equals("Distributor")) {
            tv_RowHeaderDealer.setText("DISTRIBUTOR NAME");
            atv_dealer_name.setHint("DISTRIBUTOR NAME");
            tv_pin_location.setText("ADD DISTRIBUTOR");
            tv_RowHeaderOwner.setVisibility(View.VISIBLE);
            tv_DividerHeaderOwner.setVisibility(View.VISIBLE);
        } else {
            tv_RowHeaderOwner.setVisibility(View.GONE);
            tv_DividerHeaderOwner.setVisibility(View.GONE);
            tvGifts.setVisibility(View.VISIBLE);
            tv_RowHeaderDealer.setText("DOCTOR NAME");
            atv_dealer_name.setHint("DOCTOR NAME");
            tv_pin_location.setText("ADD DOCTOR");
            tvGifts.setVisibility(View.VISIBLE);
        }

        // Debounces the search box so that a request goes out only after 500 ms without further
        // typing.
        atv_dealer_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Replaced on every keystroke: a cancelled java.util.Timer cannot schedule again, so
            // each change cancels the old timer, discarding its pending task, and starts a new
            // one.
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                // Runs for non-empty text, or for any change once a search has been done, which is
                // how clearing the box after a search still reloads the list.
                if ((s != null && s.length() > 0) || isAutoCompleteTextSearched) {
                    try {
                        // The trimmed text is captured now, so the delayed task acts on what the
                        // box held at this keystroke.
                        final String strSearchText = atv_dealer_name.getText().toString().trim();
                        timer.cancel();
                        final Timer current = new Timer();
                        timer = current;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Cancelling inside the task ends this timer's background thread
                                // after its single run.
                                current.cancel();
                                try {
                                    // TimerTask runs on a timer thread, so all view and list work
                                    // is posted to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgRefresh.setVisibility(View.GONE);
                                            // Searches only above three characters and only when
                                            // the list is not empty: "abcd" (4) triggers a
                                            // request, "abc" (3) does nothing apart from hiding
                                            // the refresh icon.
                                            if (strSearchText.length() > 3 && outletList.size() != 0) {
                                                startLimit = 0;
                                                // Created on the UI thread inside runOnUiThread, so
                                                // the delayed reload also runs on the UI thread, 200
                                                // ms later.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isAutoCompleteTextSearched = true;
                                                        // Route mode re-reads the route id from preferences
                                                        // so the latest stored route is used; the dealerName
                                                        // parameter is read from the box inside
                                                        // get_outlet_details.
                                                        if (Flag == 0) {
                                                            prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                                            str_RouteId = prefs.getString("RouteId", "");
                                                            get_outlet_details("", str_RouteId);
                                                        } else {
                                                            get_outlet_details("", "");
                                                        }

                                                    }
                                                }, 200);
                                            } else if (strSearchText.length() == 0) {
                                                imgRefresh.setVisibility(View.VISIBLE);
                                                startLimit = 0;
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isAutoCompleteTextSearched = false;
                                                        if (Flag == 0) {
                                                            prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                                            str_RouteId = prefs.getString("RouteId", "");
                                                            get_outlet_details("", str_RouteId);
                                                        } else {
                                                            get_outlet_details("", "");
                                                        }
                                                    }
                                                }, 500);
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
            }
        });
        // Loads the next page when the last row becomes visible.
        rv_pin_location.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isDragging = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) rv_pin_location.getLayoutManager()).findFirstVisibleItemPosition();
                // Bottom check, for example 10 visible rows + first visible position 15 >= 25
                // total rows; pastVisibleItems is -1 when no item is laid out, which the second
                // test excludes.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    // Pages only after at least 20 rows are loaded, and never while a request is
                    // running or after the last page, because onScrolled fires many times during
                    // one fling.
                    if (outletList.size() >= 20 && !isLoading && !isLastPage) {
                        // Offsets go 0, 25, 50 and so on; the new value is sent as startLimit, and
                        // startLimit is not 0 so the rows are appended.
                        startLimit = startLimit + 25;
                        if (Flag == 0) {
                            prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                            str_RouteId = prefs.getString("RouteId", "");
                            get_outlet_details("", str_RouteId);
                        } else {
                            get_outlet_details("", "");
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Zeroing the coordinates first makes getLocation fall through to the preference fallback
        // when no API fix is available, instead of keeping the old position; the list is reloaded
        // only when online.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latitude = 0;
                longitude = 0;
                getLocation();
                if (cd.isConnectingToInternet()) {
                    startLimit = 0;
                    if (Flag == 1) {
                        get_outlet_details("", "");
                    } else {
                        prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                        str_RouteId = prefs.getString("RouteId", "");
                        get_outlet_details("", str_RouteId);
                    }

                }
            }
        });
        // Initial load runs only when online; Flag is always 0 here, so it uses the stored route
        // id.
        if (cd.isConnectingToInternet()) {
            get_outlet_details("", str_RouteId);
        }

        /*pin location */
        tv_pin_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status of "1" opens the add-outlet screen directly; any other status first
                // offers the IN punch.
                if (Act_Home.strStatus.equals("1")) {
                    callAddInOutFunction = false;
                    startLimit = 0;
                    atv_dealer_name.setText("");
                    // openPinLocationFragment checks GPS and location permission before opening
                    // the screen.
                    openPinLocationFragment(new Fragment_Outlet_Details(), REQUEST_ID);
                } else {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Set before the selfie dialog opens so the broadcast that
                                    // follows is handled as an in/out submission.
                                    callAddInOutFunction = true;
                                    act_home.showCustomSelfieDialog("In");
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    // Not cancelable, so the user must pick IN or Later.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Currently You don't have done IN Punch, Do it Now?")
                            .setPositiveButton("IN", dialogClickListener)
                            .setNegativeButton("Later", dialogClickListener)
                            .setCancelable(false)
                            .setTitle("Exit")
                            .show();


                }
            }
        });
    }

    /**
     * Unregisters the receiver when the fragment is destroyed; any failure, such as the receiver
     * already being unregistered after a submission, is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null) {
                unregisterReceiver();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the coordinates for a pending IN punch. It first cancels the progress timeout
     * posted by showDialog, so that fallback does not also run, and submits only while
     * callAddInOutFunction is set.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callAddInOutFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Missing extras default to 0, which add_in_out_details answers with the
                    // location alert instead of a request.
                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);
                    add_in_out_details(latitude, longitude);
                    // Cleared after submitting, so a later broadcast does not send a second
                    // record.
                    callAddInOutFunction = false;
                } else {
                    callAddInOutFunction = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException on Android;
     * the catch keeps repeated calls from onDestroy and the response handlers harmless.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an in/out record with the given coordinates; the progress dialog shown first is
     * dismissed on the zero-coordinate, success and error paths.
     */
    private void add_in_out_details(final double latitude, final double longitude) {
        Utilities.showProgressDialog(getActivity());
        // This guard tests the coordinates passed in from the broadcast, which the request below
        // sends.
        if (latitude == 0 || (longitude == 0)) {
            Utilities.dismissProgressDialog();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();

        } else {
            // POST to the "add_in_out_details" endpoint under Class_Global.Base_Url; the form
            // fields come from getParams below.
            StringRequest request = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "add_in_out_details", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The receiver is removed once the server answers, so later location
                    // broadcasts are ignored until it is registered again.
                    unregisterReceiver();
                    Utilities.dismissProgressDialog();
                    try {
                        JSONObject jObj = new JSONObject(response);
                        String status = jObj.getString("status");
                        // "true" counts as success and "error" as failure; any other status value
                        // shows nothing.
                        if (status.equals("true")) {
                            // On success the local database is truncated, then the date and these
                            // coordinates are stored; lastLatitude and lastLongitude are the
                            // origin for differenceByAndroid in the next submission.
                            utilities.truncateDatabase();
                            Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                            try {
                                Calendar c = Calendar.getInstance();
                                // Stored as day-month-year, for example "05-03-2024" style text
                                // under "attend_date".
                                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                String strDate = df.format(c.getTime());
                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE).edit();
                                editor.putString("attend_date", strDate);
                                // Stored as float, which keeps about seven significant digits of
                                // each coordinate.
                                editor.putFloat("lastLatitude", (float) latitude);
                                editor.putFloat("lastLongitude", (float) longitude);
                                editor.commit();
                                try {
                                    // The drawer label follows Act_Home.strStatus: "1" shows "OUT
                                    // PUNCH", anything else "IN PUNCH".
                                    TextView tv_in_out = ((NavigationView) getActivity().findViewById(R.id.nav_view)).findViewById(R.id.tv_in_out);
                                    if (Act_Home.strStatus.equals("1")) {
                                        tv_in_out.setText("OUT PUNCH");
                                    } else {
                                        tv_in_out.setText("IN PUNCH");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("error")) {
                            Toast.makeText(getActivity(), "Record Not Submitted, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure also removes the receiver before showing the
                    // toast.
                    Utilities.dismissProgressDialog();
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Location location1 = new Location("");
                    Location location2 = new Location("");
                    location2.setLatitude(latitude);
                    location2.setLongitude(longitude);
                    SharedPreferences preferences = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                    location1.setLatitude(preferences.getFloat("lastLatitude", 0.0f));
                    location1.setLongitude(preferences.getFloat("lastLongitude", 0.0f));
                    // Stays 0.0 when no earlier punch location is stored (default 0); otherwise
                    // Location.distanceTo gives the distance in metres from the last stored
                    // coordinates.
                    double distanceFromLastLocation = 0.0;
                    if (location1.getLatitude() != 0) {
                        distanceFromLastLocation = location1.distanceTo(location2);
                    }
                    String locationHistoryString = utilities.getLocationRouteHistory();
                    Map<String, String> params = new HashMap<>();
                    // The current status is read here and sent as in_out_status.
                    String latest_status = Act_Home.strStatus;
                    params.put("user_id", user_id);
                    params.put("in_out_status", latest_status);
                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    //add network provider details here
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    params.put("differenceByAndroid", String.valueOf(distanceFromLastLocation));
                    params.put("locationHistoryString", locationHistoryString);
                    // Address text for these coordinates, resolved by Class_Global.getGeoAddress.
                    params.put("geoAddress", Class_Global.getGeoAddress(getActivity(), latitude, longitude));
                    return params;
                }
            };
            // 25 s socket timeout with Volley's default retry count and backoff multiplier.
            int socketTimeout = 25000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // One request queue is created on first use and kept for later calls.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(request);
        }
    }

    /**
     * Binds OutletDetails rows and wires their edit, gifts and remark actions; it reads the
     * fragment's type, coordinates, Route and search box, so it only works as an inner class of
     * this fragment.
     */
    class Outlet_Details_Adapter extends RecyclerView.Adapter<MyViewHolder> {
        List<OutletDetails> outletDetailsList;

        /**
         * Keeps the caller's list reference, not a copy.
         */
        public Outlet_Details_Adapter(List<OutletDetails> dataList) {
            this.outletDetailsList = dataList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pin_location, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Mirrors the header rules in init: the three named types show the owner column, and
            // every other type hides it and shows the gifts button.
            if (type.equals("Medical")) {
                holder.tv_DividerOwner.setVisibility(View.VISIBLE);
                holder.tv_owner.setVisibility(View.VISIBLE);
            } else if (type.equals("Distributor")) {
                holder.tv_DividerOwner.setVisibility(View.VISIBLE);
                holder.tv_owner.setVisibility(View.VISIBLE);
            } else if (type.equals("Dairy")) {
                holder.tv_DividerOwner.setVisibility(View.VISIBLE);
                holder.tv_owner.setVisibility(View.VISIBLE);
            } else {
                holder.tv_DividerOwner.setVisibility(View.GONE);
                holder.tv_owner.setVisibility(View.GONE);
                holder.llGifts.setVisibility(View.VISIBLE);
            }
            final OutletDetails outletDetailsLists = outletDetailsList.get(position);
            // Radius and distance arrive as strings; if a parse throws, that value and any after
            // it stay 0, so when the radius text is unparsable both stay 0 and the check 0 >= 0
            // shows the pin.
            String radiusMeterStr = outletDetailsLists.getDefinedRadius();
            String diffDistanceStr = outletDetailsLists.getOutletDistance();
            holder.tv_owner.setText(outletDetailsLists.getFldOutletPerson());
            holder.tv_name.setText(outletDetailsLists.getFldOutletName());

            double radiusMeter = 0, diffDistance = 0;
            try {
                radiusMeter = Double.parseDouble(radiusMeterStr);
                diffDistance = Double.parseDouble(diffDistanceStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A visit status of "1" colours the row and labels it "Visited"; any other value hides
            // the status views.
            if (outletDetailsLists.getFld_visit_status().equals("1")) {
                holder.LinearLayoutviewMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorIcon));
                holder.LinearLayoutcolor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorIcon));
                holder.tv_visitsStatus.setTextColor(Color.WHITE);
                holder.tv_visitsStatus.setText("Visited");
            } else {
                holder.LinearLayoutcolor.setVisibility(View.GONE);
                holder.imagesuccess.setVisibility(View.GONE);
                holder.LinearLayoutcolor.setVisibility(View.GONE);
                holder.LinearLayoutviewMain.setVisibility(View.GONE);
            }

            // Edit opens the outlet details screen with this row as a Parcelable and "is_update"
            // set to "yes", replacing this fragment on the back stack; without a status of "1" it
            // offers the IN punch instead.
            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Act_Home.strStatus.equals("1")) {
                        Bundle bundle = new Bundle();
                        // Uses the position captured at bind time to look up the row.
                        bundle.putParcelable("list", outletDetailsList.get(position));
                        bundle.putString("is_update", "yes");
                        startLimit = 0;
                        Fragment_Outlet_Details fragment_outlet_details = new Fragment_Outlet_Details();
                        fragment_outlet_details.setArguments(bundle);
                        atv_dealer_name.setText("");
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, fragment_outlet_details);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        act_home.showCustomSelfieDialog("In");
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                .setPositiveButton("IN", dialogClickListener)
                                .setNegativeButton("Close", dialogClickListener)
                                .setCancelable(true)
                                .setTitle("Exit")
                                .show();
                    }
                }
            });
            // Gifts is added on top of this fragment rather than replacing it, with the outlet id
            // as its only argument.
            holder.llGifts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Act_Home.strStatus.equals("1")) {
                        String fld_outlet_id = outletDetailsLists.getFldOutletId();
                        Bundle bundle = new Bundle();
                        bundle.putString("fld_outlet_id", fld_outlet_id);
                        atv_dealer_name.setText("");
                        FragmentGifts mFragmentGifts = new FragmentGifts();
                        mFragmentGifts.setArguments(bundle);
                        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        mFragmentTransaction.add(R.id.content_frame, mFragmentGifts);
                        mFragmentTransaction.addToBackStack(null);
                        mFragmentTransaction.commit();
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        act_home.showCustomSelfieDialog("In");
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                .setPositiveButton("IN", dialogClickListener)
                                .setNegativeButton("Close", dialogClickListener)
                                .setCancelable(true)
                                .setTitle("Exit")
                                .show();
                    }
                }
            });

            // The remark action is enabled only inside the outlet's radius: radius "100" with
            // distance "85.5" gives 100 >= 85.5, which shows the pin, while distance "120" hides
            // it and makes the row unclickable.
            if (radiusMeter >= diffDistance) {
                holder.imgPinLocation.setVisibility(View.VISIBLE);
                holder.ll_add_remark.setClickable(true);
                holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Act_Home.strStatus.equals("1")) {
                            // Zero coordinates block the remark screen, because they are passed on
                            // as the visit position.
                            if (latitude != 0 && longitude != 0) {
                                String outletid = outletDetailsLists.getFldOutletId();
                                Bundle bundle = new Bundle();
                                bundle.putString("outlet_id", outletid);
                                bundle.putDouble("latitude", latitude);
                                bundle.putDouble("longitude", longitude);
                                bundle.putString("doctorname", outletDetailsLists.getFldOutletName());
                                bundle.putString("doctorid", outletDetailsLists.getFldOutletId());
                                bundle.putString("type", actualtype);
                                bundle.putString("fld_assign_route_id", outletDetailsLists.getFld_assign_route_id());
                                // Carries "Route" or "All" depending on the mode selected when
                                // this row was bound.
                                bundle.putString("RouteType", Route);
                                atv_dealer_name.setText("");
                                Fragment_Add_Remark fragment_add_remark = new Fragment_Add_Remark();
                                fragment_add_remark.setArguments(bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.content_frame, fragment_add_remark);
                                transaction.addToBackStack(null);
                                transaction.commit();
                            } else {
                                Toast.makeText(getActivity(), "Please check your GPS connection and try again..!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            callAddInOutFunction = true;
                                            // This prompt starts the IN punch through the
                                            // activity's handler message instead of the selfie
                                            // dialog used by the other prompts.
                                            Act_Home.handlerInpunchCall.sendEmptyMessage(0);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("Currently You don't have done IN Punch, Do it Now?")
                                    .setPositiveButton("IN", dialogClickListener)
                                    .setNegativeButton("Later", dialogClickListener)
                                    .setCancelable(false)
                                    .setTitle("Exit")
                                    .show();
                        }
                    }
                });
            } else {
                holder.imgPinLocation.setVisibility(View.GONE);
                holder.ll_add_remark.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list instead of throwing.
            return (outletDetailsList != null) ? outletDetailsList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, and RecyclerView only reuses holders of the
            // same type, so a holder is only rebound for its own position and visibility changes
            // do not carry over to other rows.
            return position;
        }

    }

    /**
     * Caches the row views once per holder so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPinLocation, imagesuccess;
        TextView tv_owner, tv_DividerOwner, tv_name, tv_visitsStatus;
        LinearLayout ll_edit, ll_add_remark, llGifts, LinearLayoutviewMain, LinearLayoutcolor;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgPinLocation = itemView.findViewById(R.id.imgPinLocation);
            tv_owner = itemView.findViewById(R.id.tv_owner);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_edit = itemView.findViewById(R.id.ll_edit);
            tv_DividerOwner = itemView.findViewById(R.id.tv_DividerOwner);
            ll_add_remark = itemView.findViewById(R.id.ll_add_remark);
            llGifts = itemView.findViewById(R.id.llGifts);
            imagesuccess = itemView.findViewById(R.id.imagesuccess);
            LinearLayoutviewMain = itemView.findViewById(R.id.LinearLayoutviewMain);
            LinearLayoutcolor = itemView.findViewById(R.id.LinearLayoutcolor);
            tv_visitsStatus = itemView.findViewById(R.id.tv_visitsStatus);
        }
    }

    /**
     * Requests one page of outlets and merges it into outletList. The parameter str_RouteId
     * shadows the field. A first page (startLimit 0) shows a blocking loader and aborts with an
     * alert when either coordinate is 0.
     */
    private void get_outlet_details(String doctor_name, String str_RouteId) {
        try {
            // Only first pages reset isLastPage, so each new list, search or mode can page again.
            if (startLimit == 0) {
                isLastPage = false;
                sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.app_name));
                sweetAlertDialog.setContentText("Loading please wait..");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
                if (latitude == 0 || (longitude == 0)) {
                    sweetAlertDialog.dismissWithAnimation();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Unable to get Current Location.!")
                            .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    }).show();

                    return;
                }
            }

            // In route mode an empty route id is refilled from preferences; in all mode it stays
            // empty.
            if (Flag == 0 && str_RouteId.equals("")) {
                prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                str_RouteId = prefs.getString("RouteId", "");
            }

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("route_id", str_RouteId);
            params.put("user_id", user_id);
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            params.put("startLimit", String.valueOf(startLimit));
            // The search text is read from the box at call time, so later pages keep the current
            // filter.
            params.put("dealerName", atv_dealer_name.getText().toString().trim());
            params.put("type", type);
            params.put("listType", listType);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.e("TAG", "Key:=" + entry.getKey()
                        + " : " + entry.getValue());
            }
            Call<GlobalRetroResponse<List<OutletDetails>>> call;
            // Medical lists use getNearByOutlets; every other type uses getTalukaWiseOutlets.
            if (type.equals("Medical")) {
                call = retrofitAPI.getNearByOutlets(params);
            } else {
                call = retrofitAPI.getTalukaWiseOutlets(params);
            }
            System.out.println("Route Id :" + str_RouteId);
            // Set before enqueueing and cleared in both callbacks and in the catch, which is what
            // unblocks the scroll listener.
            isLoading = true;
            call.enqueue(new Callback<GlobalRetroResponse<List<OutletDetails>>>() {
                @Override
                public void onResponse(Call<GlobalRetroResponse<List<OutletDetails>>> call, retrofit2.Response<GlobalRetroResponse<List<OutletDetails>>> response) {
                    sweetAlertDialog.dismissWithAnimation();
                    isLoading = false;
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GlobalRetroResponse<List<OutletDetails>> sdmResponse = response.body();
                            if (sdmResponse.isResponse()) {
                                if (sdmResponse.getResult() != null && sdmResponse.getResult().size() > 0) {
                                    if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                        // A first page replaces the rows and later pages append,
                                        // e.g. offset 25 adds rows 26 onward.
                                        if (startLimit == 0)
                                            outletList.clear();
                                        Class_Global.hideKeyboard(getActivity());
                                        outletList.addAll(response.body().getResult());
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        if (startLimit == 0)
                                            mAdapter.notifyDataSetChanged();
                                        Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // An empty page ends paging; on a later page the rows already
                                    // loaded stay on screen.
                                    isLastPage = true;
                                    if (startLimit == 0) {
                                        outletList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A false response flag also ends paging and, on a first page,
                                // empties the list.
                                isLastPage = true;
                                if (startLimit == 0) {
                                    outletList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    sweetAlertDialog.dismissWithAnimation();
                                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GlobalRetroResponse<List<OutletDetails>>> call, Throwable t) {
                    isLoading = false;
                    if (startLimit == 0) {
                        sweetAlertDialog.dismissWithAnimation();
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request clears isLoading and closes a
            // first-page loader.
            isLoading = false;
            if (startLimit == 0)
                sweetAlertDialog.dismissWithAnimation();
            e.printStackTrace();
        }
    }

    /**
     * Opens targetFragment with "type" and "is_update" = "no" only when GPS is enabled and either
     * fine or coarse location permission is granted; otherwise it shows a permission alert or asks
     * for GPS to be enabled.
     */
    public void openPinLocationFragment(Fragment targetFragment, int requestId) {
        try {
            final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    }).show();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("is_update", "no");
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    targetFragment.setArguments(bundle);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_frame, targetFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else {
                // When enableGps returns false, a fallback dialog offers the system location
                // settings screen.
                if (!Act_Home.getLocationUsingGoogleApi.enableGps(getActivity(), requestId)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(message).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface d, @SuppressWarnings("unused") final int id) {
                            startActivity(new Intent(action));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface d, @SuppressWarnings("unused") final int id) {
                            d.cancel();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills latitude and longitude from the activity's location helper, trying it twice, then
     * falls back to the "currentLatitude" and "currentLongitude" preferences; it also recreates
     * Act_Home.gpsTracker on every call.
     */
    public void getLocation() {
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        // When the helper is missing or has no location, a new helper is created and the fields
        // keep their previous values.
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // Second attempt, which can succeed if the helper created above already has a location.
        if (latitude == 0 || (longitude == 0)) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
        // Last resort: stored strings such as "18.52" parse to 18.52, the default "0" gives 0.0,
        // and a blank string is mapped to 0.0 without calling parseDouble.
        if (latitude == 0 || (longitude == 0)) {
            SharedPreferences prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
            String currentLatitudeStr = prefs.getString("currentLatitude", "0");
            String currentLongitudeStr = prefs.getString("currentLongitude", "0");
            latitude = currentLatitudeStr.trim().length() > 0 ? Double.parseDouble(currentLatitudeStr) : 0.0;
            longitude = currentLongitudeStr.trim().length() > 0 ? Double.parseDouble(currentLongitudeStr) : 0.0;
        }

    }

    /**
     * Shows a blocking progress dialog and posts a timeout; if the dialog is still showing when
     * Class_Global.PROGRESS_DIALOG_TIMEOUT elapses, the runnable re-reads the location and passes
     * it to utilities.broadcastLocation. The receiver removes this runnable when its broadcast
     * arrives first.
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
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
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
     * Registers the receiver, shows the progress dialog, resets the helper's static counters and
     * then asks the activity's location helper for updates, in that order.
     */
    private void refreshLocation() {
        try {
            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    @Override
    public void onResume() {
        // The app-wide resume and pause hooks run before the superclass calls in both lifecycle
        // methods.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
