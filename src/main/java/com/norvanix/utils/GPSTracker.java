/*
 * Reads fixes only from the constructor. For the network provider and then the GPS provider, it
 * stores the last known fix and, if that provider is enabled, asks it for one update delivered to
 * this listener. setFix routes each fix to the GPS or network pair by provider name, so an
 * arriving update overwrites the last known values. The getters return whatever is stored at call
 * time.
 */
package com.norvanix.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Raw GPS and network provider fixes, sent beside the fused location for diagnostics. Starts from
 * each provider's last known fix and asks each enabled provider for one fresh fix. Values stay 0
 * without a fix or without location permission.
 */
public class GPSTracker implements LocationListener {

    private static final String TAG = "GPSTracker";

    private double networkLatitude, networkLongitude, gpsLatitude, gpsLongitude;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough to try. A provider can still refuse, which
        // the catch below handles.
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager == null || !permitted) {
            return;
        }
        // Each provider writes only its own pair, so this order decides only which request is made
        // first.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                // The last known fix may be null or old, and setFix ignores null.
                setFix(provider, manager.getLastKnownLocation(provider));
                if (manager.isProviderEnabled(provider)) {
                    // Delivered on the main looper, so no looper of the calling thread is needed.
                    // The request ends after its one fix.
                    manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A refused or unknown provider is only logged, and the loop moves on to the next
                // one.
                Log.e(TAG, provider + ": " + e);
            }
        }
    }

    private void setFix(String provider, Location location) {
        if (location == null) {
            return;
        }
        // Fixes from any other provider match neither branch and are dropped.
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            gpsLatitude = location.getLatitude();
            gpsLongitude = location.getLongitude();
        } else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
            networkLatitude = location.getLatitude();
            networkLongitude = location.getLongitude();
        }
    }

    public double getNetworkLatitude() {
        return networkLatitude;
    }

    public double getNetworkLongitude() {
        return networkLongitude;
    }

    public double getGPSLatitude() {
        return gpsLatitude;
    }

    public double getGPSLongitude() {
        return gpsLongitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fresh fix from either single request replaces the stored one for its provider.
        setFix(location.getProvider(), location);
    }

    // Needed before API 30, where these have no default implementation.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
