package com.norvanix.database.gps;

/**
 * One GPS on/off record waiting for upload. Gson sends the fields under these names in
 * strAllGpsInfo.
 */
public class GpsInfo {

    /** When the status was seen, in epoch milliseconds. */
    long time;
    /** 1 when GPS was on, 0 when it was off. */
    int gpsStatus;

    GpsInfo(long time, int gpsStatus) {
        this.time = time;
        this.gpsStatus = gpsStatus;
    }
}
