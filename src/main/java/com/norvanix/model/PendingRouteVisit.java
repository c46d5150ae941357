/*
 * Holds five integer counts that Gson reads from the JSON keys Distributor, Dairy, Farmer, Medical
 * and Dealer. There are no setters, and a missing key leaves its count at 0.
 */
package com.norvanix.model;

import com.google.gson.annotations.SerializedName;

public class PendingRouteVisit
    {

    @SerializedName("Distributor")
    private int distributor;

    @SerializedName("Dairy")
    private int dairy;

    @SerializedName("Farmer")
    private int farmer;

    @SerializedName("Medical")
    private int medical;

    /**
     * The JSON key is Dealer while the field and getter say doctor, so getDoctor returns the
     * Dealer count.
     */
    @SerializedName("Dealer")
    private int doctor;

    public int getDistributor()
        {
        return distributor;
        }


    public int getDairy()
        {
        return dairy;
        }

    public int getFarmer()
        {
        return farmer;
        }

    public int getMedical()
        {
        return medical;
        }

    public int getDoctor()
        {
        return doctor;
        }
    }
