package com.norvanix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_inpunch_route_user: status is true when the user has a tour plan for the date,
 * fld_route_id is that plan's route and result holds its rows.
 */
public class ApiResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("fld_route_id")
    private String fldRouteId;

    @SerializedName("result")
    private List<ResultItem> result;

    public boolean isStatus() {
        return status;
    }

    public String getFldRouteId() {
        return fldRouteId;
    }

    public List<ResultItem> getResult() {
        return result;
    }

    /**
     * One tour plan row of the date.
     */
    public static class ResultItem {

        @SerializedName("fld_tour_plan_det_id")
        private String fldTourPlanDetId;

        @SerializedName("fld_tour_plan_id")
        private String fldTourPlanId;

        @SerializedName("fld_tour_date")
        private String fldTourDate;

        @SerializedName("fld_route_id")
        private String fldRouteId;

        @SerializedName("fld_route_name")
        private String fldRouteName;

        @SerializedName("fld_town")
        private String fldTown;

        @Override
        public String toString() {
            return "ResultItem{fld_tour_plan_det_id=" + fldTourPlanDetId
                    + ", fld_tour_plan_id=" + fldTourPlanId
                    + ", fld_tour_date=" + fldTourDate
                    + ", fld_route_id=" + fldRouteId
                    + ", fld_route_name=" + fldRouteName
                    + ", fld_town=" + fldTown + "}";
        }
    }
}
