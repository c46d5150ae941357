/*
 * Pairs a gift product id with its name, both read from JSON keys, and uses the name as its text
 * form.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorGifts {
    @SerializedName("fld_gift_product_id")
    @Expose
    private String fldGiftProductId;
    @SerializedName("fld_gift_product_name")
    @Expose
    private String fldGiftProductName;

    public String getFldGiftProductId() {
        return fldGiftProductId;
    }

    public void setFldGiftProductId(String fldGiftProductId) {
        this.fldGiftProductId = fldGiftProductId;
    }

    public String getFldGiftProductName() {
        return fldGiftProductName;
    }

    public void setFldGiftProductName(String fldGiftProductName) {
        this.fldGiftProductName = fldGiftProductName;
    }

    /**
     * Returns only the name, so two gifts with the same name look alike wherever items are listed
     * by their text.
     */
    @Override
    public String toString() {
        return fldGiftProductName;
    }
}
