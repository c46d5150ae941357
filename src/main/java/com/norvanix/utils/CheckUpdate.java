/*
 * Checks whether the published app version differs from the installed one and prompts the user,
 * but only if at least an hour has passed since the time stored in the "checkUpdate" preferences.
 * The constructor POSTs the package name to the update server. The reply, in the form
 * "version#flag", is split and handed to displayUpdateDialog, which compares it with the installed
 * versionName. A flag of "1" makes the update strict: the "NOT NOW" button is removed and the
 * activity is closed after the store is opened. Within this class the timestamp is saved only when
 * the versions match, the reply carries no version, or the user picks NOT NOW. Failed requests,
 * short replies and YES answers therefore allow another check next time.
 */
package com.norvanix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdate {

    private Context context;
    private Activity activity;
    /**
     * Static, so every instance shares one queue; it is built lazily from the application context.
     */
    private static RequestQueue requestQueue;
    public CheckUpdate(Context context,Activity activity){
        this.context = context;
        this.activity = activity;

        SharedPreferences checkUpdate = context.getSharedPreferences("checkUpdate",0);
        long lastUpdateTime = checkUpdate.getLong("lastUpdateTime",0);
        long currentTime = System.currentTimeMillis();

        // 3600000 ms is one hour. With the default of 0 the first run always checks; after a save
        // at time T, a construction at T+3600001 checks again.
        if(lastUpdateTime+3600000<currentTime) {
            checkAppVersion();
        }
    }

    private void checkAppVersion() {
        try {
            final String appID = context.getApplicationContext().getPackageName();
            int SocketTimeout = 25 * 1000; //Milliseconds
            // The request is asynchronous, so the constructor returns before any dialog appears.
            StringRequest serverRequest = new StringRequest(Request.Method.POST,"http://updates.example/mobileapp/MobileAppCheckVersion.php?action=checkUpdate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && response.trim().length() > 0) {
                        // Quotes are stripped, so a reply of "\"2.1#1\"" becomes 2.1#1 and splits
                        // into ["2.1","1"], which gives a strict update.
                        response = response.trim().replaceAll("\"","");
                        String [] info = response.split("#");
                        // Replies with fewer than two parts are ignored and no timestamp is saved.
                        if(info.length>=2) {
                            final String marketVersionName = info[0];
                            boolean strictToUpdate = info[1].trim().equals("1") ? true : false;

                            displayUpdateDialog(marketVersionName,strictToUpdate);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                // Errors are ignored and lastUpdateTime is left untouched, so the next
                // construction tries again.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("packageName",appID);
                    return params;
                }
            };
            // 25-second timeout, with Volley's default retry count and backoff.
            serverRequest.setRetryPolicy(new DefaultRetryPolicy(SocketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            requestQueue.add(serverRequest);
        }catch (Exception e){e.printStackTrace();}
    }

    private void displayUpdateDialog(String marketVersionName,final boolean strictToUpdate){
        try{
            final String appID = context.getApplicationContext().getPackageName();

            if (marketVersionName != null && marketVersionName.trim().length() > 0) {

                // A missing package or any other failure here is caught by the outer catch, and
                // then no dialog is shown.
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

                // This is plain string inequality after trimming, so any different name, older or
                // newer, shows the dialog.
                if (marketVersionName.trim().equals(versionName.trim()) == false) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("App Update Available");
                    // The dialog cannot be dismissed with back or an outside touch; the user must
                    // press a button.
                    builder.setCancelable(false);
                    String message = "You are using " + versionName + " version" + "\n" + marketVersionName + " version is available" + "\n" + "Do you want to download it?";
                    builder.setMessage(message);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                try {
                                    // The market: scheme opens a store app. When no app handles
                                    // it, the web store page is opened instead.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
                                }
                                // For strict updates the current activity is finished after the
                                // store is launched.
                                if(strictToUpdate){
                                    activity.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Only non-strict prompts offer NOT NOW, which records the time and hides the
                    // prompt for an hour. YES saves nothing, so the prompt returns until the
                    // installed version matches.
                    if(!strictToUpdate) {
                        builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveLastUpdateTime();
                            }
                        });
                    }

                    builder.show();

                } else {
                    // The versions match, so the time is recorded and the next hour is skipped.
                    saveLastUpdateTime();
                }
            } else {
                // The reply had an empty version name, so the time is recorded anyway.
                saveLastUpdateTime();
            }
        }catch (Exception e){e.printStackTrace(); }
    }

    /**
     * Public, and commit writes the current time synchronously.
     */
    public void saveLastUpdateTime() {
        SharedPreferences checkUpdate = context.getSharedPreferences("checkUpdate",0);
        SharedPreferences.Editor editor = checkUpdate.edit();
        editor.putLong("lastUpdateTime",System.currentTimeMillis());
        editor.commit();
    }
}
