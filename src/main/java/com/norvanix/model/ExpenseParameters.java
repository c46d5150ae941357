/*
 * Describes one expense entry: an id and name from JSON, an amount, and an image given both as a
 * name and as Base64 text. Only id, name and image name carry @SerializedName and @Expose.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseParameters {
    @SerializedName("fld_exp_id")
    @Expose
   private String fldExpId;
    @SerializedName("fld_exp_name")
    @Expose
   private String fldExpName;
   private double Amount;

    @SerializedName("fldImageName")
    @Expose
    private String fldImageName;
    /**
     * The Base64 image text is unannotated too, so it follows the same rule as Amount.
     */
    private String fldImageBase64;

    public String getFldImageBase64() {
        return fldImageBase64;
    }

    public void setFldImageBase64(String fldImageBase64) {
        this.fldImageBase64 = fldImageBase64;
    }

    public String getFldImageName() {
        return fldImageName;
    }

    public void setFldImageName(String fldImageName) {
        this.fldImageName = fldImageName;
    }

    public String getFldExpId() {
        return fldExpId;
    }

    public void setFldExpId(String fldExpId) {
        this.fldExpId = fldExpId;
    }

    public String getFldExpName() {
        return fldExpName;
    }

    public void setFldExpName(String fldExpName) {
        this.fldExpName = fldExpName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
