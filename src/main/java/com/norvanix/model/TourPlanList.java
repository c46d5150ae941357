/*
 * Gson-mapped view of one tour plan entry with date, town, remark, taluka, district name and
 * route, all kept as Strings. Only fld_dist_name has a setter, so the other private fields are
 * filled by reflection-based mapping such as Gson, or they stay null.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourPlanList {

    /**
     * Both ids are mapped from JSON but have no accessors, so code outside this class cannot read
     * them through any method.
     */
    @SerializedName("fld_tour_plan_det_id")
    @Expose
    private String fldTourPlanDetId;

    @SerializedName("fld_tour_plan_id")
    @Expose
    private String fldTourPlanId;

    @SerializedName("fld_tour_date")
    @Expose
    private String fldTourDate;

    @SerializedName("fld_town")
    @Expose
    private String fldTown;

    @SerializedName("fld_remark")
    @Expose
    private String fldRemark;

    @SerializedName("talukaName")
    @Expose
    private String talukaName;

    @SerializedName("fld_dist_name")
    @Expose
    private String fld_dist_name;

    @SerializedName("fld_tour_route")
    @Expose
    private String fld_tour_route;

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public void setFld_dist_name(String fld_dist_name) {
        this.fld_dist_name = fld_dist_name;
    }

    public String getFldTourDate() {
        return fldTourDate;
    }

    public String getFldTown() {
        return fldTown;
    }

    public String getFldRemark() {
        return fldRemark;
    }

    public String getTalukaName() {
        return talukaName;
    }

    public String getFld_tour_route() {
        return fld_tour_route;
    }
}
