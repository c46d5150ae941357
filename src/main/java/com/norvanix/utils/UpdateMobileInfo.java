/*
 * On construction, gathers the device model, app version, Android API level and OS release, and
 * asks Firebase Messaging for the push token. It then posts these with the user id and type to the
 * server's updateMobileInfo endpoint through Volley. It posts only if the device is online and a
 * value differs from what the "MobileInfo" preferences recorded after the last successful post.
 * Those stored values are rewritten only when the reply contains "success", so a failed post is
 * tried again the next time the class is constructed. The token arrives asynchronously and its
 * completion listener posts again on its own.
 */
package com.norvanix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public class UpdateMobileInfo {
    private String model = "";
    private String apkVersion = "";
    private String apiVersion = "";
    private String sdkVersion = "";
    private String firebaseToken = "";
    private String mobileInfo = "";
    private Context context = null;
    private String userId = "";
    private String userType = "";
    /**
     * Preferences file holding the values from the last post that succeeded.
     */
    private String sharedPreferencesName = "MobileInfo";
    /**
     * Static, so all instances send through one Volley queue.
     */
    private static RequestQueue sharedRequestQueue;

    public UpdateMobileInfo(Context context, String userId, String userType) {
        this.context = context;
        this.userId = userId;
        this.userType = userType;
        // Must run before the comparisons below, since it fills the version fields they read.
        getMobileInfo();
        Class_ConnectionDetector cd = new Class_ConnectionDetector(context);

        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, 0);
        // Stored values default to "" when absent, so on a first run every comparison differs and
        // a post is attempted.
        String oldUserId = sharedPreferences.getString("userId", "").trim();
        String oldApkVersion = sharedPreferences.getString("apkVersion", "").trim();
        String oldApiVersion = sharedPreferences.getString("apiVersion", "").trim();
        String oldSdkVersion = sharedPreferences.getString("sdkVersion", "").trim();
        String oldFCM = sharedPreferences.getString("firebaseToken", "").trim();

        // Makes each field a non-null trimmed string, so equals compares like with like against
        // the trimmed stored values.
        apiVersion = apiVersion == null ? "" : apiVersion.trim();
        sdkVersion = sdkVersion == null ? "" : sdkVersion.trim();
        firebaseToken = firebaseToken == null ? "" : firebaseToken.trim();

        // Example: stored apkVersion "#APK_1.0" and current "#APK_1.1" differ, so a post is made.
        // An empty token never triggers a post by itself, which matters because the token request
        // may not have finished yet.
        if (!userId.equals(oldUserId)
                || !apkVersion.equals(oldApkVersion)
                || !apiVersion.equals(oldApiVersion)
                || !sdkVersion.equals(oldSdkVersion)
                || (!firebaseToken.isEmpty() && !firebaseToken.equals(oldFCM))) {
            // When offline, nothing is sent or stored, so the next construction makes the same
            // comparison again.
            if (cd.isConnectingToInternet()) {
                updateMobileInfo();
            }
        }
    }

    /**
     * store mobile data on server
     */
    private void updateMobileInfo() {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "updateMobileInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Case-insensitive substring test: any reply body containing "success"
                        // counts as success.
                        if (response != null && response.toLowerCase().contains("success")) {
                            SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferencesName, 0).edit();
                            editor.putString("userId", userId);
                            editor.putString("userType", userType);
                            editor.putString("apkVersion", apkVersion);
                            editor.putString("apiVersion", apiVersion);
                            editor.putString("sdkVersion", sdkVersion);
                            editor.putString("firebaseToken", firebaseToken);
                            // Saves the values just sent, userType included, although the
                            // constructor never compares userType.
                            editor.commit();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors are dropped and nothing is stored, so the next construction tries again.
                volleyError.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> arrayMap = new HashMap();
                arrayMap.put("userId", userId);
                arrayMap.put("fcmId", firebaseToken);
                arrayMap.put("mobileInfo", mobileInfo);
                arrayMap.put("mobileFlag", "android");
                arrayMap.put("userType", userType);
                return arrayMap;
            }
        };
        // Each attempt times out after 25 seconds; the retry count and backoff multiplier are
        // Volley's defaults.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(25 * 1000 /* 25 seconds */, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is created on first send and shared by later sends.
        if (sharedRequestQueue == null) {
            // Uses the application context, so the shared queue does not keep this instance's
            // context alive.
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        sharedRequestQueue.add(strRequest);
    }

    /**
     * set up mobile details
     */

    public void getMobileInfo() {
        // get device model
        try {
            String manufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            // Case-sensitive prefix test. Example: manufacturer "Google" with model "Pixel 7"
            // gives "MODEL_Google Pixel 7", while model "Google Pixel" gives "MODEL_Google Pixel"
            // with no repeated name.
            if (deviceModel.startsWith(manufacturer)) {
                model = "MODEL_" + deviceModel;
            } else {
                model = ("MODEL_" + manufacturer + " " + deviceModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get apk version
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String concatenation gives "#APK_null" if versionName is null.
            apkVersion = "#" + "APK_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get api version
        try {
            // Example: SDK_INT 33 gives "#API_33".
            apiVersion = "#" + "API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get Firebase token Id
        try {
            // Asynchronous. On success, the listener stores the token and posts right away without
            // checking the stored values.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    firebaseToken = task.getResult();
                    updateMobileInfo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get Sdk Version
        try {
            // Example: release "13" gives "#OS_13".
            sdkVersion = "#" + "OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Example: "MODEL_Google Pixel 7#APK_1.2#API_33#OS_13". This string never includes the
            // token, which is sent as its own field.
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
