/*
 * Carries a single holiday date as the string found under the JSON key fld_holiday_date, with no
 * parsing or format check.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {

    @SerializedName("fld_holiday_date")
    @Expose
    private String fldHolidayDate;

    /**
     * @return The fldHolidayDate
     */
    public String getFldHolidayDate() {
        return fldHolidayDate;
    }

    /**
     * @param fldHolidayDate The fldHolidayDate
     */
    public void setFldHolidayDate(String fldHolidayDate) {
        this.fldHolidayDate = fldHolidayDate;
    }

}
