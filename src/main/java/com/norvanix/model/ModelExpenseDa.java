/*
 * Holds the allowance figures tied to one designation id, namely fld_da, fld_night_halt_da and
 * fld_head_office, all read by Gson as strings and returned unchanged.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelExpenseDa {

    @SerializedName("fld_designation_id")
    @Expose
    private String fldDesignationId;
    /**
     * Amounts arrive as strings, so numeric use needs parsing, and the caller must handle a
     * non-numeric or null value.
     */
    @SerializedName("fld_da")
    @Expose
    private String fldDa;
    @SerializedName("fld_night_halt_da")
    @Expose
    private String fldNightHaltDa;
    /**
     * Kept as a string like the others; the class applies no interpretation to it.
     */
    @SerializedName("fld_head_office")
    @Expose
    private String fldHeadOffice;

    public String getFldDesignationId() {
        return fldDesignationId;
    }

    public void setFldDesignationId(String fldDesignationId) {
        this.fldDesignationId = fldDesignationId;
    }

    public String getFldDa() {
        return fldDa;
    }

    public void setFldDa(String fldDa) {
        this.fldDa = fldDa;
    }

    public String getFldNightHaltDa() {
        return fldNightHaltDa;
    }

    public void setFldNightHaltDa(String fldNightHaltDa) {
        this.fldNightHaltDa = fldNightHaltDa;
    }

    public String getFldHeadOffice() {
        return fldHeadOffice;
    }

    public void setFldHeadOffice(String fldHeadOffice) {
        this.fldHeadOffice = fldHeadOffice;
    }
}
