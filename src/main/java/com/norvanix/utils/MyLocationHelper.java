/*
 * Wraps a FusedLocationProviderClient for one activity. The constructor registers an
 * application-wide lifecycle listener. requestLocationUpdate announces the start, checks
 * permission and starts high-accuracy updates. The shared locationCallback removes itself at the
 * first non-null fix and passes that fix on. Missing permission, a thrown SecurityException and a
 * failed request task all go through fail. When the given activity is destroyed, updates stop and
 * the lifecycle listener unregisters itself.
 */
package com.norvanix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * One fused location fix per requestLocationUpdate, reported through the listener, which may be
 * null.
 */
public class MyLocationHelper {

    public interface LocationUpdateListener {
        void onStartLoc();

        void onUpdateLoc(Location location);

        void onFailureLoc(Exception e);
    }

    private final Activity activity;
    private final LocationUpdateListener listener;
    private final FusedLocationProviderClient client;
    /**
     * Every request uses this same callback object, so removing it at the first fix ends whatever
     * request is pending, and that fix is reported once.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            // A result without a location is skipped, and the updates keep running.
            if (location == null) {
                return;
            }
            // The first fix ends the request.
            client.removeLocationUpdates(this);
            if (listener != null) {
                listener.onUpdateLoc(location);
            }
        }
    };

    // Ends any pending request when the activity is destroyed.
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Callbacks arrive for every activity in the application; only the one given to the
            // constructor ends the request.
            if (a == activity) {
                client.removeLocationUpdates(locationCallback);
                // Unregistering stops the Application from keeping this helper, and through it the
                // activity, after destruction.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    public MyLocationHelper(Activity activity, LocationUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.client = LocationServices.getFusedLocationProviderClient(activity);
        // Registered on the Application so that the destroy event is seen without the activity
        // forwarding it.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Requests high-accuracy updates until the first fix. Missing permission or a failed request
     * goes to onFailureLoc.
     */
    public void requestLocationUpdate() {
        // onStartLoc comes before the permission check, so with no permission the listener sees a
        // start and then a failure.
        if (listener != null) {
            listener.onStartLoc();
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(new SecurityException("Location permission not granted"));
            return;
        }
        // Asks every 5 s and at most every 1 s. Since the first fix ends the request, these values
        // matter only until then.
        LocationRequest request = LocationRequest.create()
                .setInterval(5000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // A failed task reaches fail, while success reports nothing here because the fix
            // arrives through locationCallback.
            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                    .addOnFailureListener(this::fail);
        } catch (SecurityException e) {
            // A permission revoked between the check and this call throws here.
            fail(e);
        }
    }

    /**
     * Without a listener, failures are dropped.
     */
    private void fail(Exception e) {
        if (listener != null) {
            listener.onFailureLoc(e);
        }
    }
}
