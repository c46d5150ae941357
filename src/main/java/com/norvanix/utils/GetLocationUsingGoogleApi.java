package com.norvanix.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Fused location updates for the screens. Each fix is kept as the current location and saved as
 * "currentLatitude"/"currentLongitude" strings in the "NORVANIX" preferences. While
 * checkLocationForCount is set, a fix as accurate as MIN_LOCATION_RADIUS, or the
 * MIN_LOCATION_CHECK_COUNT-th fix, is broadcast once as Class_Global.BROADCAST_NAME. Only the
 * newest instance keeps receiving updates.
 */
public class GetLocationUsingGoogleApi {

    private static final String TAG = "GetLocationUsingGoogleApi";

    /**
     * Fixes and update requests since the screen reset them, and whether a fix is still to be
     * broadcast.
     */
    public static int locationCallCount, locationRequestCount;
    public static boolean checkLocationForCount;

    /**
     * Accuracy in metres and number of fixes for the broadcast; set at login and kept in the
     * preferences.
     */
    public static int MIN_LOCATION_RADIUS, MIN_LOCATION_CHECK_COUNT;

    private static GetLocationUsingGoogleApi current;

    private final Context context;
    private final FusedLocationProviderClient client;
    private final LocationRequest locationRequest;
    private final LocationCallback locationCallback;
    private Location location;

    public GetLocationUsingGoogleApi(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        MIN_LOCATION_RADIUS = prefs.getInt("minLocationRadius", MIN_LOCATION_RADIUS);
        MIN_LOCATION_CHECK_COUNT = prefs.getInt("minLocationCheckCount", MIN_LOCATION_CHECK_COUNT);

        client = LocationServices.getFusedLocationProviderClient(this.context);
        locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onNewLocation(locationResult.getLastLocation());
            }
        };

        if (current != null) {
            current.client.removeLocationUpdates(current.locationCallback);
        }
        current = this;

        if (hasPermission()) {
            client.getLastLocation().addOnSuccessListener(last -> {
                if (last != null && location == null) {
                    saveLocation(last);
                }
            });
            mRequestLocationUpdates();
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void saveLocation(Location fix) {
        location = fix;
        context.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit()
                .putString("currentLatitude", String.valueOf(fix.getLatitude()))
                .putString("currentLongitude", String.valueOf(fix.getLongitude()))
                .apply();
    }

    private void onNewLocation(Location fix) {
        if (fix == null) {
            return;
        }
        saveLocation(fix);
        if (checkLocationForCount) {
            locationCallCount++;
            if (fix.getAccuracy() <= MIN_LOCATION_RADIUS || locationCallCount >= MIN_LOCATION_CHECK_COUNT) {
                checkLocationForCount = false;
                new Utilities(context).broadcastLocation(context, fix.getLatitude(), fix.getLongitude());
            }
        }
    }

    /**
     * Latest fix, or null before the first one.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * True with location permission and the GPS or network provider on.
     */
    public boolean canGetLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return hasPermission() && manager != null
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * True when the GPS or network provider is on. Otherwise asks Google Play services to turn
     * location on, showing its dialog with requestCode when the settings can be resolved, and
     * returns false.
     */
    public boolean enableGps(Activity activity, int requestCode) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return true;
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                .addOnFailureListener(e -> {
                    int statusCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, requestCode);
                        } catch (IntentSender.SendIntentException ex) {
                            Log.e(TAG, "Unable to show the location settings dialog: " + ex);
                        }
                    } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                        Log.i(TAG, "Location settings cannot be fixed here. Fix in Settings");
                    } else {
                        Log.e(TAG, "checkLocationSettings: " + e);
                    }
                });
        return false;
    }

    /**
     * (Re)starts fused updates for this instance.
     */
    public void mRequestLocationUpdates() {
        if (!hasPermission()) {
            return;
        }
        locationRequestCount++;
        try {
            client.removeLocationUpdates(locationCallback);
            client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.e(TAG, "mRequestLocationUpdates: " + e);
        }
    }
}
