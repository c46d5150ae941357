/*
 * Represents one daily transaction record read by Gson, holding id, date, time, starting km,
 * in/out status and expense status as strings. getInPunchTime is the only derived value and turns
 * the stored date and time into a Date. Implementing Serializable lets instances pass through Java
 * serialization.
 */
package com.norvanix.model;

import com.norvanix.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ModelDailyTrans2 implements Serializable {

    @SerializedName("fld_daily_tran_id")
    private String fldDailyTranId;
    @SerializedName("fld_date")
    private String fldDate;
    @SerializedName("fld_time")
    private String fldTime;
    /**
     * Starting km stays text, so any distance calculation must parse it first.
     */
    @SerializedName("fld_starting_km")
    private String fldStartingKm;
    @SerializedName("fld_in_out_status")
    private String fldInOutStatus;
    @SerializedName("fld_expense_status")
    private String fld_expense_status;

    public String getFld_expense_status() {
        return fld_expense_status;
    }

    public void setFld_expense_status(String fld_expense_status) {
        this.fld_expense_status = fld_expense_status;
    }

    public String getFldDailyTranId() {
        return fldDailyTranId;
    }

    public void setFldDailyTranId(String fldDailyTranId) {
        this.fldDailyTranId = fldDailyTranId;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldTime() {
        return fldTime;
    }

    public void setFldTime(String fldTime) {
        this.fldTime = fldTime;
    }

    public String getFldInOutStatus() {
        return fldInOutStatus;
    }

    public void setFldInOutStatus(String fldInOutStatus) {
        this.fldInOutStatus = fldInOutStatus;
    }

    public String getFldStartingKm() {
        return fldStartingKm;
    }

    public void setFldStartingKm(String fldStartingKm) {
        this.fldStartingKm = fldStartingKm;
    }

    /**
     * Builds "date time" with a single space and hands it to DateTimeUtils with the pattern
     * yyyy-MM-dd hh:mm:ss a, where hh is the 12-hour hour and a is the AM/PM marker; a time like
     * 07:30:00 AM fits, and a null field enters the string as null.
     */
    public Date getInPunchTime() {
        String strTemp = fldDate + " " + fldTime;
        return DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm:ss a", strTemp);
    }
}
