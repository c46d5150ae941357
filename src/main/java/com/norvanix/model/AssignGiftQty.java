/*
 * Carries one gift-product assignment row read from JSON. It holds an assignment id, a gift
 * product id, an available quantity and a given quantity. Each field is bound to a fixed
 * snake_case key by @SerializedName and marked @Expose.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignGiftQty {
    @SerializedName("fld_assign_doctor_gift_product_id")
    @Expose
    private String fldAssignDoctorGiftProductId;
    @SerializedName("fld_gift_product_id")
    @Expose
    private String fldGiftProductId;
    /**
     * Unlike the other three fields, this one is an int, so a missing key leaves it 0 rather than
     * null. The given quantity stays a String, and callers must parse it before comparing the two.
     */
    @SerializedName("fld_avail_qty")
    @Expose
    private int fldAvailQty;
    @SerializedName("fld_given_qty")
    @Expose
    private String fldGivenQty;

    public String getFldGivenQty() {
        return fldGivenQty;
    }

    public void setFldGivenQty(String fldGivenQty) {
        this.fldGivenQty = fldGivenQty;
    }

    public String getFldAssignDoctorGiftProductId() {
        return fldAssignDoctorGiftProductId;
    }

    public void setFldAssignDoctorGiftProductId(String fldAssignDoctorGiftProductId) {
        this.fldAssignDoctorGiftProductId = fldAssignDoctorGiftProductId;
    }

    public String getFldGiftProductId() {
        return fldGiftProductId;
    }

    public void setFldGiftProductId(String fldGiftProductId) {
        this.fldGiftProductId = fldGiftProductId;
    }

    public int getFldAvailQty() {
        return fldAvailQty;
    }

    public void setFldAvailQty(int fldAvailQty) {
        this.fldAvailQty = fldAvailQty;
    }

}
