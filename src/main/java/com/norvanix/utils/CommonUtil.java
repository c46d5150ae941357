/*
 * Static helpers for location and device checks. One helper saves a location fix to the location
 * repository, together with its distance from the last stored fix and a looked-up address. Another
 * reacts to Play services location-settings failures. A third reports root when any of three
 * independent checks succeeds.
 */
package com.norvanix.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.norvanix.Class_Global;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class CommonUtil {

    private static final String TAG = "CommonUtil";


    /**
     * A null location is ignored. The distance is in metres and is 0 when nothing has been stored
     * yet, for example for the first fix.
     */
    public static void saveLocationInDb(Context context, Location location) {
        if(location!=null) {
            MyLocation ml = LocationRepository.getInstance(context).getLastLocation();
            float distance =0;
            if(ml!=null){
                Location oldLocation = new Location("old_location");
                oldLocation.setLatitude(ml.getLatitude());
                oldLocation.setLongitude(ml.getLongitude());
                distance = location.distanceTo(oldLocation);
            }

            // The address lookup runs on the calling thread before the insert.
            String address = Class_Global.getGeoAddress(context,location.getLatitude(),location.getLongitude());
            MyLocation myLocation = new MyLocation(location);
            myLocation.setAddress(address);
            // The distance is stored as text, so 12.5f becomes "12.5".
            myLocation.setDistance(String.valueOf(distance));
            LocationRepository.getInstance(context).insertLocation(myLocation);
        }
    }

    /**
     * Rebuilds a Location from a stored record so the overload above can be reused; only latitude,
     * longitude, time, accuracy and the mock flag carry over. myLocation must not be null, because
     * it is dereferenced straight away.
     */
    public static void saveLocationInDb(Context context, MyLocation myLocation) {

        Location location = new Location("old_location");
        location.setLatitude(myLocation.getLatitude());
        location.setLongitude(myLocation.getLongitude());
        location.setTime(myLocation.getTime());
        location.setAccuracy(myLocation.getAccuracy());

        Bundle bundle = new Bundle();
        // A stored value of 1 becomes true; any other value becomes false.
        bundle.putBoolean("isMocked",myLocation.getIsMockLocation()==1);
        location.setExtras(bundle);

        CommonUtil.saveLocationInDb(context,location);
    }

    /**
     * Show the location settings resolution dialog returned by Google Play services, if the error allows it
     *
     * @param activity Parent activity
     */

    public static void handleOnLocationFailure(Activity activity, Exception e) {

        // The caller must pass an ApiException; any other type fails this cast with a
        // ClassCastException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "locationSettingsRequest: dialog positive clicked");
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // The activity's onActivityResult must check for request code 214 to see the
                    // user's choice.
                    rae.startResolutionForResult(activity, 214);
                } catch (Exception sie) {
                    Log.i(TAG, "Unable to Execute Request" + e);
                }
                break;
            // Any other status code falls through the switch with no action.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i(TAG, "Location Settings are Inadequate, and Cannot be fixed here. Fix in Settings");
                break;
        }
    }

    /**
     * Returns true when any of the three checks reports root.
     */
    public static boolean isDeviceRooted() {
        // The checks short-circuit, so the process in the third one is launched only when the
        // first two find nothing.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    private static boolean checkRootMethod1(){
        String buildTags = Build.TAGS;
        // True when the build was signed with test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkRootMethod2(){
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            // Finding any one of these su paths is enough.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean checkRootMethod3() {
        Process process = null;
        try {
            // Any output line from "which su" means su is on the path. Any failure, such as a
            // missing which binary, yields false.
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // Runs on every path, including the return inside try, so the child process is always
            // destroyed.
            if (process != null) process.destroy();
        }
    }
}
