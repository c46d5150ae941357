package com.norvanix.database.location;

import android.location.Location;
import android.os.Bundle;

/**
 * One stored location fix waiting for upload. Gson sends the fields under these names in
 * strAllLocations. The distance is text, in metres from the fix stored before it. The fields are
 * package-private so LocationRepository can read and write rows without more accessors.
 */
public class MyLocation {

    double latitude;
    double longitude;
    /** Fix time in epoch milliseconds. */
    long time;
    float accuracy;
    String provider;
    String address;
    String distance;
    /** 1 when the fix came from a mock provider, else 0. */
    int isMockLocation;

    public MyLocation() {
    }

    /**
     * Copies the fix. It counts as mocked when the provider was a mock one or the extras carry
     * "isMocked" true, as CommonUtil sets when it saves a stored fix again.
     */
    public MyLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        time = location.getTime();
        accuracy = location.getAccuracy();
        provider = location.getProvider();
        Bundle extras = location.getExtras();
        isMockLocation = location.isFromMockProvider() || (extras != null && extras.getBoolean("isMocked")) ? 1 : 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistance(float distance) {
        this.distance = String.valueOf(distance);
    }

    public int getIsMockLocation() {
        return isMockLocation;
    }
}
