/*
 * Keeps one boolean in the app's default shared preferences that records whether location updates
 * are requested, and builds notification text from the app name string resource.
 */
package com.norvanix.location;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import com.norvanix.R;

public class Common {

    public static final String KEY_REQUESTING_LOCATION_UPDATES = "LocationUpdates";

    /**
     * Returns true if requesting location updates, otherwise returns false.
     *
     * @param context The {@link Context}.
     */
    public static boolean requestingLocationUpdates(Context context) {
        // Reads false when the key was never written, such as on first run.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }


    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates)
                .apply();
    }

    public static String getLocationText(Context context, Location mLocation) {
        // The text depends only on the app name; the location argument is not read.
        return "Welcome to " + context.getString(R.string.app_name);
    }

    public static CharSequence getNotificationTitle(Context context) {
        return context.getString(R.string.app_name);
    }
}
