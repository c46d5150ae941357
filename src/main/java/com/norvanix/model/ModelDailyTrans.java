/*
 * Describes one daily transaction whose date, time, in/out status, id, starting km and expense
 * status Gson maps from JSON keys. getInPunchTime derives a Date from the date and time strings,
 * and Serializable lets instances travel through Java serialization.
 */
package com.norvanix.model;

import com.norvanix.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ModelDailyTrans  implements Serializable {
    @SerializedName("fld_date")
    private String fldDate;
    @SerializedName("fld_in_out_status")
    private String fldInOutStatus;
    @SerializedName("fld_daily_tran_id")
    private String fldDailyTranId;
    @SerializedName("fld_time")
    private String fldTime;
    @SerializedName("fld_starting_km")
    private String fld_starting_km;

    public String getFld_expense_status() {
        return fld_expense_status;
    }

    public void setFld_expense_status(String fld_expense_status) {
        this.fld_expense_status = fld_expense_status;
    }

    public String getFld_starting_km() {
        return fld_starting_km;
    }

    public void setFld_starting_km(String fld_starting_km) {
        this.fld_starting_km = fld_starting_km;
    }

    /**
     * Declared after its accessors; Gson binds fields by annotation through reflection, so their
     * position has no effect.
     */
    @SerializedName("fld_expense_status")
    private String fld_expense_status;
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

    /**
     * Joins date and time with one space and parses them with a 12-hour pattern that expects an AM
     * or PM marker, so a time such as 09:15:00 PM fits, while 21:15:00 lacks the marker the
     * pattern needs. A null date or time enters the joined string as the text null.
     */
    public Date getInPunchTime() {

        String strTemp=  fldDate+" "+fldTime;
        return DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm:ss a", strTemp);
    }
}
