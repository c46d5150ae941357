/*
 * Holds one detail line of a sample order as read from JSON. It carries ids for the detail row,
 * its order, product and product detail, plus quantities, amounts, packing, unit, product name and
 * a settled flag. Every value is kept as a String, numeric ones included. Any arithmetic or
 * comparison therefore needs parsing first and must cope with null when a key is absent. Each
 * field is bound to its key by @SerializedName and marked @Expose.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignSampleDetail {
    @SerializedName("fld_assign_sample_order_det_id")
    @Expose
    private String fldAssignSampleOrderDetId;
    @SerializedName("fld_assign_sample_order_id")
    @Expose
    private String fldAssignSampleOrderId;
    @SerializedName("fld_product_id")
    @Expose
    private String fldProductId;
    @SerializedName("fld_product_det_id")
    @Expose
    private String fldProductDetId;
    /**
     * Qty, avail qty, final avail qty and order qty are separate keys, and this class links none
     * of them. For example, setting qty does not change avail qty.
     */
    @SerializedName("fld_qty")
    @Expose
    private String fldQty;
    @SerializedName("fld_avail_qty")
    @Expose
    private String fldAvailQty;
    /**
     * The settled flag is a raw String, so a check must compare text rather than test a boolean; a
     * missing key leaves it null.
     */
    @SerializedName("fld_is_settled")
    @Expose
    private String fldIsSettled;
    @SerializedName("fld_packing")
    @Expose
    private String fldPacking;
    @SerializedName("fld_unit")
    @Expose
    private String fldUnit;
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    /**
     * Amount and final amount, like avail qty and final avail qty, are independent fields; nothing
     * in this class derives one value from the other.
     */
    @SerializedName("fld_final_amount")
    @Expose
    private String fldFinalAmount;
    @SerializedName("fld_final_avail_qty")
    @Expose
    private String fldFinalAvailQty;
    @SerializedName("fld_order_qty")
    @Expose
    private String fldOrderQty;
    /**
     * Base MRP has a getter but no setter, so it gets a value only when Gson reads the
     * fld_base_mrp key. A detail built by hand always returns null here.
     */
    @SerializedName("fld_base_mrp")
    @Expose
    private String fldBaseMrp;

    public String getFldFinalAvailQty() {
        return fldFinalAvailQty;
    }

    public void setFldFinalAvailQty(String fldFinalAvailQty) {
        this.fldFinalAvailQty = fldFinalAvailQty;
    }

    public String getFldFinalAmount() {
        return fldFinalAmount;
    }

    public void setFldFinalAmount(String fldFinalAmount) {
        this.fldFinalAmount = fldFinalAmount;
    }

    public String getFldOrderQty() {
        return fldOrderQty;
    }

    public void setFldOrderQty(String fldOrderQty) {
        this.fldOrderQty = fldOrderQty;
    }

    public String getFldBaseMrp() {
        return fldBaseMrp;
    }

    public String getFldAssignSampleOrderDetId() {
        return fldAssignSampleOrderDetId;
    }

    public void setFldAssignSampleOrderDetId(String fldAssignSampleOrderDetId) {
        this.fldAssignSampleOrderDetId = fldAssignSampleOrderDetId;
    }

    public String getFldAssignSampleOrderId() {
        return fldAssignSampleOrderId;
    }

    public void setFldAssignSampleOrderId(String fldAssignSampleOrderId) {
        this.fldAssignSampleOrderId = fldAssignSampleOrderId;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldProductDetId() {
        return fldProductDetId;
    }

    public void setFldProductDetId(String fldProductDetId) {
        this.fldProductDetId = fldProductDetId;
    }

    public String getFldQty() {
        return fldQty;
    }

    public void setFldQty(String fldQty) {
        this.fldQty = fldQty;
    }

    public String getFldAvailQty() {
        return fldAvailQty;
    }

    public void setFldAvailQty(String fldAvailQty) {
        this.fldAvailQty = fldAvailQty;
    }

    public String getFldIsSettled() {
        return fldIsSettled;
    }

    public void setFldIsSettled(String fldIsSettled) {
        this.fldIsSettled = fldIsSettled;
    }

    public String getFldPacking() {
        return fldPacking;
    }

    public void setFldPacking(String fldPacking) {
        this.fldPacking = fldPacking;
    }

    public String getFldUnit() {
        return fldUnit;
    }

    public void setFldUnit(String fldUnit) {
        this.fldUnit = fldUnit;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }
}
