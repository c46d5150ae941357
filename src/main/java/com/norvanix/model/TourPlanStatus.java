/*
 * Mutable holder for a tour schedule status: an int status code, a message and a plan type string,
 * each with a getter and setter and no JSON annotations.
 */
package com.norvanix.model;

public class TourPlanStatus {

    /**
     * Defaults to 0 until set; this class gives no meaning to any particular code.
     */
    int fld_tour_schedule_status;
    String fld_tour_schedule_message;
    String fld_tour_plan_type;

    public int getFld_tour_schedule_status() {
        return fld_tour_schedule_status;
    }

    public void setFld_tour_schedule_status(int fld_tour_schedule_status) {
        this.fld_tour_schedule_status = fld_tour_schedule_status;
    }

    public String getFld_tour_schedule_message() {
        return fld_tour_schedule_message;
    }

    public void setFld_tour_schedule_message(String fld_tour_schedule_message) {
        this.fld_tour_schedule_message = fld_tour_schedule_message;
    }

    public String getFld_tour_plan_type() {
        return fld_tour_plan_type;
    }

    public void setFld_tour_plan_type(String fld_tour_plan_type) {
        this.fld_tour_plan_type = fld_tour_plan_type;
    }
}
