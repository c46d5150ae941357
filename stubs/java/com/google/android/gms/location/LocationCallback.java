/*
 * Stand-in for the class of the same name in play-services-location. The real fused location
 * client only talks to the device's Google Play services, which this build's Robolectric host
 * lacks, so every real call fails there. These classes keep the API's names and answer from
 * android.location.LocationManager instead.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
