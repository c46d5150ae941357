/*
 * Signs a user in by posting the form's username and password, plus a device description string,
 * to the server's user_login endpoint. A successful reply is copied into the NORVANIX shared
 * preferences, then Act_Home is opened and the host activity is finished. On creation the fragment
 * sets up the title and button, asks at once for any missing phone, storage and location
 * permissions, and builds the device description. Non-dealer replies also carry location-check
 * settings, which are written into GetLocationUsingGoogleApi's static fields and stored; dealer
 * replies store only identity and a cleared attendance state.
 */
package com.norvanix.making.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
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
import com.norvanix.making.activity.Act_Home;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class Fragment_Login extends Fragment {

    EditText et_password, et_username;
    /**
     * Trimmed copies of the two inputs, set by sign_up; getParams reads them when Volley builds
     * the POST body, so they must be set before LoginUser queues the request.
     */
    String str_password, str_username;
    /**
     * Set from the reply only when status is success; the branches below compare it against Dealer
     * to choose which preference set to write.
     */
    String user_type;
    Button btn_sign_up;
    /**
     * Request code passed to requestPermissions for the combined permission prompt.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    Class_ConnectionDetector cd;
    View rootView;
    ProgressDialog dialog;
    ArrayList<HashMap<String, Object>> MyArrList_Login;
    /**
     * Created on the first login attempt and reused by later ones; onDestroy stops it and clears
     * the reference.
     */
    private RequestQueue requestQueue;

    /**
     * Device description parts filled by getMobileInfo; mobileInfo is their concatenation and
     * starts empty, so a part whose step fails simply contributes nothing.
     */
    private String mobileInfo = "", model = "", apkVersion = "", apiVersion = "", sdkVersion = "", FirebaseToken = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the login layout
        View fragmentAView = inflater.inflate(R.layout.xml_login, container, false);

        rootView = fragmentAView;

        cd = new Class_ConnectionDetector(getActivity());

        MyArrList_Login = new ArrayList<>();

        // Order matters: init needs rootView assigned above, and getMobileInfo runs here so
        // mobileInfo is filled before any button tap can send it.
        init();
        allowPermissions();
        getMobileInfo();
        return fragmentAView;
    }

    private void init() {

        // The logo text view belongs to the host activity's layout, not this fragment's, so it is
        // looked up through getActivity() rather than rootView.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("LOGIN");

        et_password = rootView.findViewById(R.id.et_password);
        et_username = rootView.findViewById(R.id.et_username);

        (btn_sign_up = rootView.findViewById(R.id.btn_sign_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sign_up();

            }
        });
    }

    public void sign_up() {

        // Trimming means input made only of spaces counts as empty and is rejected below, and the
        // trimmed password is what the server receives.
        str_username = et_username.getText().toString().trim();
        str_password = et_password.getText().toString().trim();

        if (str_username.length() == 0) {

            Toast.makeText(getActivity(), "Please Enter Username", Toast.LENGTH_LONG).show();

        } else if (str_password.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_LONG).show();

        } else {
            // The request is sent only when the connection check passes; otherwise no request is
            // made and no dialog appears.
            if (cd.isConnectingToInternet()) {
                LoginUser();
            }
        }
    }

    private void LoginUser() {

        // The non-cancelable dialog blocks further taps until one of the two Volley listeners
        // dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest postReq = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "user_login",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            JSONObject jObject = new JSONObject(response);

                            // The status value picks the branch: success with user_type Dealer,
                            // success with any other type, invalid_user or error (same message),
                            // or deactive_user; any other value shows nothing.
                            String status_id = jObject.getString("status");

                            if (status_id.equals("success")) {
                                user_type = jObject.getString("user_type");
                            }
                            // user_type here is the field set just above; non-dealers take this
                            // branch, which also reads the location settings.
                            if (status_id.equals("success") && !user_type.equals("Dealer")) {
                                String user_id = jObject.getString("user_id");
                                String user_name = jObject.getString("user_name");
                                // This local copy shadows the field for the rest of the branch;
                                // both hold the same reply value.
                                String user_type = jObject.getString("user_type");
                                // These keys are read with getInt and getDouble, so a missing or
                                // non-numeric value throws JSONException before commit, and the
                                // reply is handled as a server error with nothing saved.
                                int minLocationRadius = jObject.getInt("minLocationRadius");
                                int minLocationCheckCount = jObject.getInt("minLocationCheckCount");
                                double lastLatitude = jObject.getDouble("lastLatitude");
                                double lastLongitude = jObject.getDouble("lastLongitude");
                                int locationTryTimeout = jObject.getInt("locationTryTimeout");

                                // Pushed into static fields so the location helper uses the
                                // server's values at once, in addition to the stored copies below.
                                GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = minLocationRadius;
                                GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = minLocationCheckCount;

                                boolean inPunch = false;
                                String attendDate = "";
                                // attendance state is only known when the server sends inPunch
                                if (jObject.has("inPunch")) {
                                    String inPunchTmp = jObject.getString("inPunch");
                                    // Only the text true, after trimming, marks the user as
                                    // punched in; any other value leaves inPunch false.
                                    if (inPunchTmp != null && inPunchTmp.trim().equals("true")) {
                                        inPunch = true;
                                    } else {
                                        inPunch = false;
                                    }
                                    // attend_date is the device's current date as two-digit day,
                                    // two-digit month and four-digit year joined by hyphens; it
                                    // stays empty when the reply has no inPunch key.
                                    Calendar cal = Calendar.getInstance();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    attendDate = dateFormat.format(cal.getTime());
                                }

                                SharedPreferences prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                SharedPreferences.Editor ed = prefs.edit();
                                ed.putString("user_id", user_id);
                                ed.putString("user_name", user_name);
                                ed.putString("user_type", user_type);
                                ed.putBoolean("isAttend", inPunch);
                                ed.putString("attend_date", attendDate);
                                ed.putBoolean("is_login", true);
                                ed.putInt("minLocationRadius", minLocationRadius);
                                ed.putInt("minLocationCheckCount", minLocationCheckCount);
                                ed.putInt("locationTryTimeout", locationTryTimeout);
                                // Preferences have no double type, so coordinates are narrowed to
                                // float, which keeps about seven significant digits.
                                ed.putFloat("lastLatitude", (float) lastLatitude);
                                ed.putFloat("lastLongitude", (float) lastLongitude);
                                ed.putString("userLoginName", str_username);
                                // The password is not kept on the device; a copy an earlier login saved is removed.
                                ed.remove("userPassword");
                                // commit writes synchronously, so the values are persisted before
                                // the next activity is started.
                                ed.commit();

                                Intent a = new Intent(getActivity(), Act_Home.class);
                                startActivity(a);

                                // Finishing the host activity removes the login screen from the
                                // back stack, so Back from Act_Home does not return here.
                                getActivity().finish();

                            } else if (status_id.equals("success") && user_type.equals("Dealer")) {
                                String user_id = jObject.getString("user_id");
                                String user_name = jObject.getString("user_name");

                                SharedPreferences prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                SharedPreferences.Editor ed = prefs.edit();
                                ed.putString("user_id", user_id);
                                ed.putString("user_name", user_name);
                                ed.putString("user_type", user_type);
                                // Dealers get no attendance state: isAttend false and an empty
                                // date, and no location settings are stored or pushed to the
                                // location helper.
                                ed.putBoolean("isAttend", false);
                                ed.putString("attend_date", "");
                                ed.putBoolean("is_login", true);
                                ed.putString("userLoginName", str_username);
                                ed.remove("userPassword");
                                ed.commit();

                                Intent a = new Intent(getActivity(), Act_Home.class);
                                startActivity(a);

                                getActivity().finish();

                            } else if (status_id.equals("invalid_user")) {
                                Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                            } else if (status_id.equals("error")) {
                                Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                            } else if (status_id.equals("deactive_user")) {
                                Toast.makeText(getActivity(), "Account Activation is required by Admin.!!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON or lacks a required key lands here; the
                            // dialog was already dismissed at the top of onResponse.
                            Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached after the retry policy gives up or on an HTTP error; the dialog
                        // must be dismissed here too, or the screen stays blocked.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so the latest field values are sent;
                // mobileInfo was built synchronously in onCreateView.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("username", str_username);
                params.put("password", str_password);
                params.put("mobileInfo", mobileInfo);

                return params;
            }

        };
        // Allows 25 seconds per attempt, with Volley's default retry count and backoff multiplier.
        postReq.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(postReq);
    }

    private void allowPermissions() {

        // Request all missing permissions at once.
        int callPermision = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);
        int storagePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int locPermission2 = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // Only permissions not yet granted are collected, so the system prompt lists just those,
        // and nothing is requested when all five are held.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (callPermision != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (locPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (locPermission2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Asked through the host activity, so the result goes to the activity's
            // onRequestPermissionsResult with REQUEST_ID_MULTIPLE_PERMISSIONS as the request code.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

    public void getMobileInfo() {

        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Avoids repeating the maker when the model already starts with it: manufacturer ABC
            // with model ABC 5 gives MODEL_ABC 5, and with model 5 also gives MODEL_ABC 5.
            if (model.startsWith(manufacturer)) {
                this.model = "MODEL_" + model;
            } else {
                this.model = "MODEL_" + manufacturer + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            apkVersion = "#APK_" + pInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The token arrives asynchronously and is stored only when the task succeeds; it is
            // not part of mobileInfo, which is built below.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    FirebaseToken = task.getResult();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Parts are joined with no separator beyond their own prefixes, giving the shape
            // MODEL_...#APK_...#API_...#OS_...; a part whose step threw stays empty.
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The Class_Global hook runs before the superclass call, here and in onPause.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, and nulling it lets a later LoginUser
        // create a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

}
