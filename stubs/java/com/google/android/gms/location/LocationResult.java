/*
 * Stand-in for the class of the same name in play-services-location. The real fused location
 * client only talks to the device's Google Play services, which this build's Robolectric host
 * lacks, so every real call fails there. These classes keep the API's names and answer from
 * android.location.LocationManager instead.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Fixes in time order, oldest first. */
public class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /** The newest fix, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
