/*
 * Stand-in for the class of the same name in play-services-location. The real fused location
 * client only talks to the device's Google Play services, which this build's Robolectric host
 * lacks, so every real call fails there. These classes keep the API's names and answer from
 * android.location.LocationManager instead.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/** SUCCESS (0) and RESOLUTION_REQUIRED (6) come from CommonStatusCodes, as in the real class. */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** Location settings can't be changed to meet the request; no dialog can fix them. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
