/*
 * Shared string keys for mock-location alerts and location updates, plus four distinct int codes
 * from 0 to 3 that callers compare by name.
 */
package com.norvanix.utils;

public class Constants {
    public static final String IS_MOCK_LOC_ALERT_SHOWN = "is_mock_loc_alert_shown";
    public static final String LOCATION_UPDATE = "location_update";
    public static final String LOCATION = "location";


    public static final int ALLOWED = 0;
    public static final int ALREADY_EXIST = 1;
    public static final int ONLY_IN_PUNCHED = 2;
    public static final int LEAVE = 3;
}
