/*
 * Reads the current battery charge from the system BatteryManager as a whole-number percentage.
 */
package com.norvanix.utils;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryUtils {

    // Get percentage of the current battery
    public static int getBatteryPercentage(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
