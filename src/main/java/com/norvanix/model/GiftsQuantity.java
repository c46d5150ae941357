/*
 * Holds one gift quantity entry as Gson reads it: the JSON keys fld_assign_gift_product_det_id and
 * fld_qty map onto the two string fields, which are read and written through plain accessors.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftsQuantity {

    @SerializedName("fld_assign_gift_product_det_id")
    @Expose
    private String fldAssignGiftProductDetId;

    /**
     * The quantity stays a String, so callers must parse it before doing arithmetic.
     */
    @SerializedName("fld_qty")
    @Expose
    private String fldQty;

    public String getFldAssignGiftProductDetId() {
        return fldAssignGiftProductDetId;
    }

    public void setFldAssignGiftProductDetId(String fldAssignGiftProductDetId) {
        this.fldAssignGiftProductDetId = fldAssignGiftProductDetId;
    }

    public String getFldQty() {
        return fldQty;
    }

    public void setFldQty(String fldQty) {
        this.fldQty = fldQty;
    }
}
