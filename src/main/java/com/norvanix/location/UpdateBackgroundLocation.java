/*
 * Static entry points that build a LocationHelper and start uploading stored fixes; the
 * three-argument form also passes the last out-punch timestamp.
 */
package com.norvanix.location;

import android.content.Context;

public class UpdateBackgroundLocation {
    public static void updateBackgroundLocation(Context mContext, String dailyTranId) {
        LocationHelper locationHelper = new LocationHelper(mContext, dailyTranId);
        locationHelper.getAllLocations();
    }

    public static void updateBackgroundLocation(Context mContext, String dailyTranId, long lastOutPunchTimeStamp) {


        LocationHelper locationHelper = new LocationHelper(mContext, dailyTranId, lastOutPunchTimeStamp);
        locationHelper.getAllLocations();
    }
}
