package com.norvanix.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.greendaodb.TblLocationMaster;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers for multipart bodies, the stored route history, location broadcasts and punch-out.
 */
public class Utilities {

    /**
     * Application context from the last Utilities(Context), so the no-argument instance can reach
     * the database too.
     */
    private static Context appContext;
    private static ProgressDialog progressDialog;

    public Utilities() {
    }

    public Utilities(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * text/plain part for a @PartMap; null is sent as "".
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    /**
     * Deletes the stored route points once a request that carried them has succeeded.
     */
    public void truncateDatabase() {
        if (appContext instanceof App) {
            ((App) appContext).getDaoSession().getTblLocationMasterDao().deleteAll();
        }
    }

    /**
     * Stored route points as a JSON array of {latitude, longitude, date}; "[]" when there are
     * none.
     */
    public String getLocationRouteHistory() {
        JSONArray points = new JSONArray();
        if (!(appContext instanceof App)) {
            return points.toString();
        }
        try {
            for (TblLocationMaster point : ((App) appContext).getDaoSession().getTblLocationMasterDao().loadAll()) {
                points.put(new JSONObject()
                        .put("latitude", point.getLatitude())
                        .put("longitude", point.getLongitude())
                        .put("date", point.getDate()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return points.toString();
    }

    /**
     * Sends Class_Global.BROADCAST_NAME within this app with "latitude" and "longitude" extras.
     */
    public void broadcastLocation(Context context, double latitude, double longitude) {
        Intent intent = new Intent(Class_Global.BROADCAST_NAME);
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
    }

    /**
     * Closes an open shop visit at out-punch: clears the shop-in flag and the last visit's status
     * and ids, so tracking after the next in-punch does not shop out of it.
     */
    public static void shopOutOnOutPunch(Activity activity, Location location) {
        SharedPreferencesGlobal.getInstance(activity).setIsUserShopIn(false);
        activity.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit()
                .remove("lastShopInOutStatus")
                .remove("lastOutletId")
                .remove("lastFarmerId")
                .apply();
    }

    /**
     * Shows the single shared progress dialog, replacing one still showing.
     */
    public static void showProgressDialog(Activity activity) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
