/*
 * Holds the total_km value of a JSON reply as a String, so callers parse it before any arithmetic.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTotalKm {
    @SerializedName("total_km")
    @Expose
    private String totalKm;

    public String getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(String totalKm) {
        this.totalKm = totalKm;
    }
}
