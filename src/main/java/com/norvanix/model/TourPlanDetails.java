/*
 * Gson-mapped row of a tour plan; each field names its JSON key through @SerializedName and is
 * marked @Expose. Every value, including the ids and the date, is kept as a String and has both a
 * getter and a setter.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourPlanDetails {


    @SerializedName("fld_tour_plan_det_id")
    @Expose
    private String fldTourPlanDetId;

    @SerializedName("fld_tour_plan_id")
    @Expose
    private String fldTourPlanId;

    /**
     * The date stays as raw text; no parsing or format check happens here.
     */
    @SerializedName("fld_tour_date")
    @Expose
    private String fldTourDate;

    @SerializedName("fld_town")
    @Expose
    private String fldTown;

    /**
     * Mapped from its own key, distinct from fld_tour_plan_det_id above; the two values are stored
     * independently, and neither is derived from the other.
     */
    @SerializedName("fld_tour_plan_det_ids")
    @Expose
    private String fld_tour_plan_det_ids;


    public String getFldTourPlanDetId() {
        return fldTourPlanDetId;
    }

    public void setFldTourPlanDetId(String fldTourPlanDetId) {
        this.fldTourPlanDetId = fldTourPlanDetId;
    }

    public String getFldTourPlanId() {
        return fldTourPlanId;
    }

    public void setFldTourPlanId(String fldTourPlanId) {
        this.fldTourPlanId = fldTourPlanId;
    }


    public String getFldTourDate() {
        return fldTourDate;
    }

    public void setFldTourDate(String fldTourDate) {
        this.fldTourDate = fldTourDate;
    }

    public String getFldTown() {
        return fldTown;
    }

    public void setFldTown(String fldTown) {
        this.fldTown = fldTown;
    }

    public String getFld_tour_plan_det_ids() {
        return fld_tour_plan_det_ids;
    }

    public void setFld_tour_plan_det_ids(String fld_tour_plan_det_ids) {
        this.fld_tour_plan_det_ids = fld_tour_plan_det_ids;
    }
}
