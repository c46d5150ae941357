/*
 * Shows a form for recording a remark about one farmer: the user picks a route, types a remark and
 * takes a photo. The fragment then posts these as a multipart request, together with the current
 * location and device details. onCreateView reads the user and default route from shared
 * preferences and the farmer and assigned route from the arguments, wires the views, and loads
 * routes from the server, preselecting one. Pressing submit validates the form, sets two flags and
 * asks MyLocationHelper for a fix. Whichever arrives first, the helper callback or a location
 * broadcast, clears both flags and calls submit_remark_farmer, so the other does not send it
 * again.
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
import android.icu.text.SimpleDateFormat;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.utils.BatteryUtils;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.MyLocationHelper;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.NetworkUtils;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the location listener so the MyLocationHelper created in Init reports its fix back
 * through onUpdateLoc, which performs the pending submission.
 */
public class Fragmentfarmerremark extends Fragment implements MyLocationHelper.LocationUpdateListener{

    Button btn_submit;
    Class_ConnectionDetector cd;
    /**
     * Static, so the preview is shared by all instances of this fragment and reachable without
     * one. The submit check treats a non-null drawable here as proof that a photo was taken.
     */
    public static ImageView ivViewFarmerPinImg;
    ImageView ivSelectFarmerPinImg;
    ProgressDialog dialog;
    /**
     * Static and shared across instances; getLocation reuses it only while it can report a
     * non-null location, and otherwise replaces it.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    double latitude,longitude;
    private Handler pdCanceller;
    int locationTryTimeout;
    Spinner spinner_Route;
    EditText et_remark;
    public static Uri farmerRemarkimageUri;
    /**
     * Path of the file the camera was told to write into. It is empty until the capture button is
     * pressed, and a non-empty value makes submit attach that file.
     */
    String imageStoragePath="";
    private String file_extension="";
    /**
     * Stays null until a submission with a photo path builds it, and is passed as-is to
     * addRemarkFramer.
     */
    MultipartBody.Part uploadImage=null;
    private String attach_image="";
    String userId="";
    String str_RouteId="";
    String RouteType="";
    /**
     * Starts as the route id passed in the arguments. Every spinner selection other than the
     * placeholder overwrites it, and it is sent as route_id.
     */
    String fld_assign_route_id;
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    Utilities utilities;

    /**
     * Set while a submission waits for a location; the broadcast receiver submits only while this
     * is true.
     */
    private boolean callSubmitFunction = false;
    public static GPSTracker gpsTracker;
    File compressedImageFile;
    /**
     * Cleared when a location request starts and restored by a 2-second timer, so rapid taps do
     * not start a second request.
     */
    private boolean isButtonEnabled = true; // Variable to track button state
    /**
     * Companion flag checked by onUpdateLoc; whichever path submits first clears both flags.
     */
    boolean submitForm = false;
    private Runnable progressRunnable;
    private MyLocationHelper locationHelper;
    String farmer_id="";
    String str_remark="";
    private LocationRepository locationRepository;



    @Override
    public void onStartLoc() {

    }

    @Override
    public void onUpdateLoc(Location location) {
        // Submits only when a button press is pending. Clearing both flags first stops the
        // broadcast receiver from sending the same remark a second time.
        if (submitForm){
            submitForm = false;
            callSubmitFunction = false;
            submit_remark_farmer( location.getLatitude(), location.getLongitude());
        }
        // Runs on every fix, pending or not, so the button becomes clickable again after any
        // update.
        btn_submit.setFocusable(true);
        btn_submit.setClickable(true);
    }

    @Override
    public void onFailureLoc(Exception exception) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragmentfarmerremark, container, false);
        // Mode 0 is MODE_PRIVATE. user_id is sent with every request, and RouteId is the default
        // route preselected when RouteType is All.
        SharedPreferences settings = getActivity().getSharedPreferences("NORVANIX", 0);
        userId = settings.getString("user_id", "");
        str_RouteId = settings.getString("RouteId", "");

        // Arguments are optional; without them farmer_id stays empty and fld_assign_route_id and
        // RouteType stay null.
        Bundle bundle=this.getArguments();
        if(bundle!=null)
        {
            farmer_id= bundle.getString("farmer_id");
            fld_assign_route_id= bundle.getString("fld_assign_route_id");
            RouteType= bundle.getString("RouteType");
        }
        locationRepository = new LocationRepository(getActivity());
        utilities = new Utilities(getActivity());
        // Creates the static gpsTracker, whose network and GPS coordinates submit_remark_farmer
        // reads, so it must run before any submission.
        getLocation();
        Init(view);
        // Asynchronous; the spinner is filled and preselected only when the response arrives.
        getRoute();
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout  * 1000);
        try
        {
            // From API 26 the receiver is registered as not exported, so other apps cannot deliver
            // this broadcast to it.
            if (Build.VERSION.SDK_INT >= 26) {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME),   Context.RECEIVER_NOT_EXPORTED);
            }
            else
            {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return  view;
    }
    /**
     * Fills the latitude and longitude fields. It first tries the shared Google API locator, then
     * tries once more after a fresh instance is created, and finally falls back to the coordinates
     * stored in preferences.
     */
    public void getLocation()
    {
        gpsTracker = new GPSTracker(getActivity());
        if (getLocationUsingGoogleApi != null&&getLocationUsingGoogleApi.canGetLocation()&&getLocationUsingGoogleApi.getLocation()!= null) {
            latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
        }
        else {
            getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // A coordinate of exactly 0.0 counts as no fix, so the check is repeated once against the
        // instance that was just created.
        if (latitude == 0.0 || longitude == 0.0) {
            if (getLocationUsingGoogleApi != null&&getLocationUsingGoogleApi.canGetLocation()&&getLocationUsingGoogleApi.getLocation()!= null) {
                latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
            }
            else {
                getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }

        // For the preference fallback, a blank stored string gives 0, so "" yields 0.0 while
        // "12.5" yields 12.5.
        if (latitude == 0.0 || longitude == 0.0) {
            SharedPreferences settings = getActivity().getSharedPreferences("NORVANIX", 0);
            String currentLatitude = settings.getString("currentLatitude", "0");
            String currentLongitude = settings.getString("currentLongitude", "0");
            latitude = currentLatitude.trim().length() > 0 ? Double.parseDouble(currentLatitude) : 0;
            longitude = currentLongitude.trim().length() > 0 ? Double.parseDouble(currentLongitude) : 0;
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
    public void unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. The
        // catch absorbs this, which matters because the submit call's onFailure already
        // unregisters before onDestroy runs.
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Receives location broadcasts named by Class_Global.BROADCAST_NAME and turns one into a
     * submission if a button press is still waiting.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any broadcast cancels a pending dialog timeout, whether or not it leads to a
                // submission.
                if(progressRunnable != null  && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);

                // Only a pending submission uses the broadcast. Coordinates come from the intent
                // extras and default to 0.0, which submit_remark_farmer rejects with an alert.
                if (callSubmitFunction) {
                    if (dialog!=null&&dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double latitude = intent.getDoubleExtra("latitude", 0.0);
                    double longitude = intent.getDoubleExtra("longitude", 0.0);

                    // submitForm is cleared before submitting, so a later onUpdateLoc does not
                    // send the remark again.
                    submitForm = false;
                    submit_remark_farmer(latitude, longitude);
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private void showDialog() {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        // Dismisses the progress dialog once the location timeout has passed
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    private void refreshLocation()
    {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME),  Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        callSubmitFunction = true;
    }
    /**
     * Binds the views, creates the location helper and connection detector, and installs the
     * spinner, submit and camera listeners.
     */
    private void Init(View view)
    {
        locationHelper = new MyLocationHelper(requireActivity(), this);
        cd = new Class_ConnectionDetector(getActivity());
        btn_submit=view.findViewById(R.id.btn_submit);
        spinner_Route=view.findViewById(R.id.spinner_Route);
        et_remark=view.findViewById(R.id.et_remark);
        ivViewFarmerPinImg=view.findViewById(R.id.ivViewFarmerPinImg);
        ivSelectFarmerPinImg=view.findViewById(R.id.ivSelectFarmerPinImg);
        spinner_Route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection whose text is the placeholder leaves the current route id untouched.
                // Any other item is a RouteModel whose id becomes route_id, and this includes
                // selections made in code by getRoute.
                if (!spinner_Route.getSelectedItem().toString().equals("-Select Route-")) {
                    RouteModel routemodel = (RouteModel) spinner_Route.getSelectedItem();
                    fld_assign_route_id = routemodel.getFld_route_id();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

       btn_submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               System.out.println("Test :" +ivViewFarmerPinImg.getDrawable());
               // Checks run in order and stop at the first failure: route, then remark text, then
               // photo.
               if (spinner_Route.getSelectedItem() == null || spinner_Route.getSelectedItem().toString().equals("-Select Route-")) {
                   Toast.makeText(getActivity(), "Please Select Route....!!", Toast.LENGTH_SHORT).show();
               } else if (et_remark.getText().toString().equals("")) {
                   Toast.makeText(getActivity(), "Please Enter Remark....!!", Toast.LENGTH_SHORT).show();
               } else if (imageStoragePath.equals("") && ivViewFarmerPinImg.getDrawable() == null) {
                   Toast.makeText(getActivity(), "Please Capture Farmer Image....!!", Toast.LENGTH_SHORT).show();
               } else if(!imageStoragePath.equals("") && ivViewFarmerPinImg.getDrawable() == null) {
                   Toast.makeText(getActivity(),"Please Capture Farmer Image....!!",Toast.LENGTH_SHORT).show();
               } else {
                   str_remark=et_remark.getText().toString();
                   // Both flags are set before the connectivity test, so even when offline a later
                   // location broadcast can still trigger the submission.
                   callSubmitFunction = true;
                   submitForm = true;
                   // Request a location update only when online and the button is not locked
                   if (cd.isConnectingToInternet() && isButtonEnabled) {
                       // Disable the button
                       isButtonEnabled = false;
                       btn_submit.setEnabled(false);
                       // The fix arrives asynchronously in onUpdateLoc, which performs the actual
                       // submit.
                       locationHelper.requestLocationUpdate();
                       submitForm = true;
                       // Re-enable the button after a delay
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               isButtonEnabled = true;
                               btn_submit.setEnabled(true);
                           }
                       }, 2000);

                   }
               }
           }
       });
        ivSelectFarmerPinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records which screen started the camera before launching it with request code
                // 112.
                Act_Home.RequestCode=2;
                Intent capture_imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File outputImage = createImageFile();
                // String.valueOf turns a null file into the text "null". If file creation fails,
                // the path is non-empty even though no camera is launched.
                imageStoragePath = String.valueOf(outputImage);
                if (outputImage != null) {
                    // The authority must match the app's FileProvider declaration. With
                    // EXTRA_OUTPUT the camera writes the full image to this URI instead of
                    // returning a thumbnail.
                    farmerRemarkimageUri = FileProvider.
                            getUriForFile(getActivity(), "com.norvanix.provider", outputImage);
                    capture_imgIntent.putExtra(MediaStore.EXTRA_OUTPUT, farmerRemarkimageUri);
                    startActivityForResult(capture_imgIntent, 112);

                }
            }
        });
    }

    /**
     * Requests the routes for userId, shows them in the spinner and preselects one according to
     * the arguments and the stored default route. Errors are reported in a warning dialog.
     */
    private void getRoute() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        try {
            MyRetrofit.getRetrofitAPI().getRouteDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<RouteModel> routeDetails = response.body().getResult();
                            // An empty list leaves the spinner without an adapter and shows a
                            // warning instead.
                            if (routeDetails.size() > 0) {
                                RoutArrayAdapter = new ArrayAdapter<RouteModel>(getActivity(), R.layout.spinner_dropdown, R.id.text1, routeDetails);
                                spinner_Route.setAdapter(RoutArrayAdapter);
                                RoutArrayAdapter.notifyDataSetChanged();
                                // The loop stops at the first route that matches the chosen rule.
                                // If nothing matches, the spinner keeps its first item.
                                for (int i = 0; i < routeDetails.size(); i++) {
                                    // An assigned route with type Route is selected and locked, so
                                    // the user cannot change it.
                                    if (fld_assign_route_id != null && RouteType.equals("Route")) {
                                        String fld_route_id = routeDetails.get(i).getFld_route_id();
                                        System.out.println("Test");
                                        if(fld_assign_route_id.equals(fld_route_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setEnabled(false);
                                            spinner_Route.setClickable(false);
                                            break;
                                        }
                                    }else if(fld_assign_route_id == null && RouteType.equals("All")){
                                        String fld_route_id = routeDetails.get(i).getFld_route_id();
                                        if(str_RouteId.equals(fld_route_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(true);
                                            spinner_Route.setEnabled(true);
                                            break;
                                        }
                                    }
                                    else if(fld_assign_route_id.equals("") && RouteType.equals("All")){
                                        String fld_route_id = routeDetails.get(i).getFld_route_id();
                                        if(str_RouteId.equals(fld_route_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(true);
                                            spinner_Route.setEnabled(true);
                                            break;
                                        }
                                    }else if(fld_assign_route_id != null && RouteType.equals("All")){
                                        String fld_route_id = routeDetails.get(i).getFld_route_id();
                                        if(fld_assign_route_id.equals(fld_route_id)) {
                                            spinner_Route.setSelection(i);
                                            spinner_Route.setClickable(false);
                                            spinner_Route.setEnabled(false);
                                            break;
                                        }
                                    }
                                    else {
                                        if(RouteType.equals("All")){
                                            String fld_route_id = routeDetails.get(i).getFld_route_id();
                                            if(str_RouteId.equals(fld_route_id)) {
                                                spinner_Route.setSelection(i);
                                            }
                                        }
                                    }

                                }
                            } else {
                                Class_Global.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String message = "Unable to get vehicle details";
                            // A non-empty server message replaces the default text.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            Class_Global.showWarningDialog(getActivity(), message, null);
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
        } catch (Exception e) {
            e.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), e.getMessage(), null);
        }
    }
    /**
     * Creates an empty .jpg in the app's external Pictures directory for the camera to fill, and
     * returns null if creation fails.
     */
    private File createImageFile() {
        String dateStr = null;
        // The android.icu formatter exists only from API 24. On older devices dateStr stays null
        // and the prefix becomes JPEG_null_.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
            dateStr = sdf.format(new Date());
        }
        String imageFileName = "JPEG_" + dateStr + "_";
        File outputImage = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile inserts a unique number between prefix and suffix, so two captures in
            // the same second still get different files.
            image = File.createTempFile(imageFileName, ".jpg", outputImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Sends the remark with the given coordinates. If the fix is missing it shows an alert;
     * otherwise it posts the form and photo, and on success stores the fix and leaves the screen.
     */
    private void submit_remark_farmer(final double latitude, final double longitude) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading...");
        dialog.setCancelable(false);
        dialog.show();
        // Either coordinate being exactly 0.0 is treated as no fix and ends in the alert below.
        if (latitude!= 0.0 && longitude != 0.0) {
            HashMap<String, RequestBody> map = new HashMap<>();
            // The two names differ only in case: lastLocation holds the new fix, and lastlocation
            // holds the fix saved after the previous successful submission.
            Location lastlocation = new Location("");
            Location lastLocation = new Location("");
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            SharedPreferences settings = getActivity().getSharedPreferences("NORVANIX", 0);

            lastlocation.setLatitude(settings.getFloat("lastLatitude", 0));
            lastlocation.setLongitude(settings.getFloat("lastLongitude", 0));
            double differenceTraveledDistance = 0.0;
            // Without a saved fix the stored latitude is 0 and the distance stays 0.0. Otherwise
            // distanceTo gives metres; points about 0.001 degree of latitude apart give roughly
            // 111 m.
            if(lastlocation.getLatitude() != 0.0) {
                differenceTraveledDistance = lastlocation.distanceTo(lastLocation);//in meter
            }

                String address = Class_Global.getGeoAddress(getActivity(), latitude, longitude);
                // Attaches the photo only when a capture path exists.
                if (imageStoragePath != null && !imageStoragePath.isEmpty()) {
                    String timestamp_image = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                    Date date = Calendar.getInstance().getTime();
                    java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("ddMMyyyy");
                    String currentDate = simpleDateFormat.format(date);
                    File compressedImageFile = new File(imageStoragePath);
                    // The extension is taken from the last dot, so a temp file ending in .jpg
                    // gives .jpg. The upload name is Farmer_Remark, then the ddMMyyyy date, an
                    // underscore, the epoch seconds and the extension.
                    file_extension = imageStoragePath.substring(imageStoragePath.lastIndexOf("."));
                    attach_image = "Farmer_Remark" + currentDate + "_" + timestamp_image + file_extension;
                    uploadImage = MultipartBody.Part.createFormData("selfie_capture_image", attach_image,
                            RequestBody.create(MediaType.parse("image*//*"), compressedImageFile));

                }
                // Every field is a text/plain part. gpsTracker must be non-null here, which the
                // call to getLocation in onCreateView ensures.
                map.put("locationHistoryString", toRequestBody(""));
                map.put("differenceByAndroid", toRequestBody(String.valueOf(differenceTraveledDistance)));
                map.put("user_id", toRequestBody(userId));
                map.put("farmer_id", toRequestBody(farmer_id));
                map.put("route_id", toRequestBody(fld_assign_route_id));
                map.put("remark", toRequestBody(str_remark));
                map.put("latitude", toRequestBody(String.valueOf(latitude)));
                map.put("longitude", toRequestBody(String.valueOf(longitude)));
                map.put("networkLatitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLatitude())));
                map.put("networkLongitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLongitude())));
                map.put("gpsLatitude", toRequestBody(String.valueOf(gpsTracker.getGPSLatitude())));
                map.put("gpsLongitude", toRequestBody(String.valueOf(gpsTracker.getGPSLongitude())));
                map.put("geoAddress", toRequestBody(address));
                map.put("strNetworkInfo", toRequestBody(NetworkUtils.getNetworkInfo(getActivity())));
                map.put("strBatteryInfo", toRequestBody(String.valueOf(BatteryUtils.getBatteryPercentage(getActivity()))));
                // Logs every field. toRequestBody always uses text/plain, so each value is read
                // back through Act_Home.readPlainRequestBody.
                for (Map.Entry<String, RequestBody> entry : map.entrySet()) {
                    String key = entry.getKey();
                    RequestBody requestBody = entry.getValue();

                    String value;

                    if (requestBody.contentType() != null && requestBody.contentType().subtype().equals("plain")) {
                        value = Act_Home.readPlainRequestBody(requestBody);
                    } else {
                        // Handle other types or unsupported types
                        value = "Unsupported RequestBody type";
                    }

                    System.out.println("Key: " + key + ", Value: " + value);
                }

                MyRetrofit.getRetrofitAPI().addRemarkFramer(map, uploadImage).enqueue(new Callback<BaseRetroResponse>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                        try {
                            dialog.dismiss();
                            // A null body only closes the progress dialog and shows no message.
                            if (response.body() != null) {
                                if (response.body().getStatus()) {
                                    // On success this clears local data, stores the fix, refreshes
                                    // the home count, and then leaves this screen.
                                    utilities.truncateDatabase();
                                    SharedPreferences.Editor spe =getActivity().getSharedPreferences("NORVANIX", 0).edit();
                                    // Saved as floats, these give the next submission its starting
                                    // point for differenceByAndroid.
                                    spe.putFloat("lastLatitude", (float) latitude);
                                    spe.putFloat("lastLongitude", (float) longitude);
                                    spe.commit();
                                    Act_Home.handlerrefresCount.sendEmptyMessage(0);
                                    Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    try {
                                        // getCurrentFocus may be null, so hiding the keyboard sits
                                        // in its own try.
                                        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Unregisters the location receiver as well, so no later broadcast reaches
                        // this fragment after a failed upload.
                        unregisterReceiver();
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                });
        }else {
            // The progress dialog is closed first so the alert is the only dialog left; its Ok
            // button just dismisses it.
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
        }
    }
    /**
     * Wraps a string as a text/plain body; every form field is built through this method.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

}
