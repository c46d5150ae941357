/*
 * Combines two shapes of a tour plan. One is the Gson-mapped fldTourPlanId and tourDetails list.
 * The other is a set of plain fields for one planned visit: date, route name and id, town, remark,
 * talukas and a combined name-and-date label. Only the two annotated fields name their JSON keys
 * and carry @Expose; the rest are filled through the five-argument constructor or setters.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TourPlan {

    @SerializedName("fld_tour_plan_id")
    @Expose
    private String fldTourPlanId;

    /**
     * Explicitly null at start, so callers check it before iterating when the JSON has no
     * tourDetails.
     */
    @SerializedName("tourDetails")
    @Expose
    private ArrayList<TourPlanDetails> tourDetails = null;

    /**
     * Route, route id, date, town and remark are set by the constructor below; talukas and
     * tournameandDate are set only by setters.
     */
    private String tourRoute;
    private String tourDate;
    private ArrayList<String> tourTalukas;
    private String tourTown;
    private String tourRemark;
    private String tourRouteId;
    private String tournameandDate;

    public String getTourRouteId() {
        return tourRouteId;
    }

    public void setTourRouteId(String tourRouteId) {
        this.tourRouteId = tourRouteId;
    }


    public String getTourRoute() {
        return tourRoute;
    }

    public void setTourRoute(String tourRoute) {
        this.tourRoute = tourRoute;
    }

    public String getTournameandDate() {
        return tournameandDate;
    }

    public void setTournameandDate(String tournameandDate) {
        this.tournameandDate = tournameandDate;
    }

    public TourPlan() {
    }

    /**
     * The argument order is date, route id, route name, town, remark, which differs from the field
     * order. All of them are Strings, so a swapped pair compiles silently.
     */
    public TourPlan(String tourDate, String tourRouteId,String tourRoute, String tourTown, String tourRemark) {
        this.tourDate = tourDate;
        this.tourRoute = tourRoute;
        this.tourRouteId = tourRouteId;
        this.tourTown = tourTown;
        this.tourRemark = tourRemark;
    }

    public String getFldTourPlanId() {
        return fldTourPlanId;
    }

    public void setFldTourPlanId(String fldTourPlanId) {
        this.fldTourPlanId = fldTourPlanId;
    }

    public ArrayList<TourPlanDetails> getTourDetails() {
        return tourDetails;
    }

    public void setTourDetails(ArrayList<TourPlanDetails> tourDetails) {
        this.tourDetails = tourDetails;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it affect this plan.
     */
    public ArrayList<String> getTourTalukas() {
        return tourTalukas;
    }

    public void setTourTalukas(ArrayList<String> tourTalukas) {
        this.tourTalukas = tourTalukas;
    }

    public String getTourTown() {
        return tourTown;
    }

    public void setTourTown(String tourTown) {
        this.tourTown = tourTown;
    }

    public String getTourRemark() {
        return tourRemark;
    }

    public void setTourRemark(String tourRemark) {
        this.tourRemark = tourRemark;
    }
}
