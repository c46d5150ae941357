package com.norvanix.greendaodb;

/**
 * Entity mapped to table "TBL_LOCATION_MASTER": one point of the route history. The date is the
 * fix time in epoch milliseconds. The three distances are in metres from the point stored
 * before it, computed three ways, and are null for the first point.
 */
public class TblLocationMaster {

    private Long id;
    private long date;
    private double latitude;
    private double longitude;
    private Double locationDiffByHaversine;
    private Double locationDiffByInverse;
    private Double locationDiffByAndroid;

    public TblLocationMaster() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public Double getLocationDiffByHaversine() {
        return locationDiffByHaversine;
    }

    public void setLocationDiffByHaversine(Double locationDiffByHaversine) {
        this.locationDiffByHaversine = locationDiffByHaversine;
    }

    public Double getLocationDiffByInverse() {
        return locationDiffByInverse;
    }

    public void setLocationDiffByInverse(Double locationDiffByInverse) {
        this.locationDiffByInverse = locationDiffByInverse;
    }

    public Double getLocationDiffByAndroid() {
        return locationDiffByAndroid;
    }

    public void setLocationDiffByAndroid(Double locationDiffByAndroid) {
        this.locationDiffByAndroid = locationDiffByAndroid;
    }
}
