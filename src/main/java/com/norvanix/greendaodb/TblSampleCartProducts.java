/*
 * Holds one row of the sample cart as sixteen plain strings, copied in either through the
 * all-arguments constructor or through setters, and read back through getters. Nothing here
 * checks, parses or converts a value, so quantities, amounts, ids and the settled flag are all
 * text. Any code that compares, sums or tests them must parse them itself and decide what to do
 * with null or non-numeric text.
 */
package com.norvanix.greendaodb;

/**
 * Entity mapped to table "TBL_SAMPLE_CART_PRODUCTS": one sample product put in the sample-order
 * cart. Every field is a String, in the column order of TblSampleCartProductsDao.
 */
public class TblSampleCartProducts {

    /**
     * Fields are declared in the same order as the constructor parameters, which the class comment
     * ties to the DAO column order; keep all three aligned.
     */
    private String fldAssignSampleOrderDetId;
    private String fldAssignSampleOrderId;
    private String fldProductId;
    private String fldProductDetId;
    /**
     * Quantities are text, so comparing fldQty with fldAvailQty as strings orders them character
     * by character: "10" sorts before "9". Parse them before comparing.
     */
    private String fldQty;
    private String fldAvailQty;
    /**
     * A flag held as a String, so it is tested by string comparison, and null is a distinct value
     * from any text.
     */
    private String fldIsSettled;
    private String fldPacking;
    private String fldUnit;
    private String fldProductName;
    /**
     * Amounts are text, so adding two with + concatenates them: "5" + "7" gives "57", not 12.
     */
    private String fldAmount;
    private String fldBaseMrp;
    private String fldOrderQty;
    private String fldFinalAvailQty;
    private String fldActualAvailQty;
    private String fldFinalAmount;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public TblSampleCartProducts() {
    }

    /**
     * All sixteen parameters are Strings, so passing two in swapped order still compiles;
     * arguments must follow the field order above.
     */
    public TblSampleCartProducts(String fldAssignSampleOrderDetId, String fldAssignSampleOrderId, String fldProductId, String fldProductDetId, String fldQty, String fldAvailQty, String fldIsSettled, String fldPacking, String fldUnit, String fldProductName, String fldAmount, String fldBaseMrp, String fldOrderQty, String fldFinalAvailQty, String fldActualAvailQty, String fldFinalAmount) {
        this.fldAssignSampleOrderDetId = fldAssignSampleOrderDetId;
        this.fldAssignSampleOrderId = fldAssignSampleOrderId;
        this.fldProductId = fldProductId;
        this.fldProductDetId = fldProductDetId;
        this.fldQty = fldQty;
        this.fldAvailQty = fldAvailQty;
        this.fldIsSettled = fldIsSettled;
        this.fldPacking = fldPacking;
        this.fldUnit = fldUnit;
        this.fldProductName = fldProductName;
        this.fldAmount = fldAmount;
        this.fldBaseMrp = fldBaseMrp;
        this.fldOrderQty = fldOrderQty;
        this.fldFinalAvailQty = fldFinalAvailQty;
        this.fldActualAvailQty = fldActualAvailQty;
        this.fldFinalAmount = fldFinalAmount;
    }

    public String getFldAssignSampleOrderDetId() {
        return fldAssignSampleOrderDetId;
    }

    /**
     * Setters accept null and any text alike; none of them checks that an id or quantity is
     * numeric.
     */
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

    public String getFldBaseMrp() {
        return fldBaseMrp;
    }

    public void setFldBaseMrp(String fldBaseMrp) {
        this.fldBaseMrp = fldBaseMrp;
    }

    public String getFldOrderQty() {
        return fldOrderQty;
    }

    public void setFldOrderQty(String fldOrderQty) {
        this.fldOrderQty = fldOrderQty;
    }

    public String getFldFinalAvailQty() {
        return fldFinalAvailQty;
    }

    public void setFldFinalAvailQty(String fldFinalAvailQty) {
        this.fldFinalAvailQty = fldFinalAvailQty;
    }

    public String getFldActualAvailQty() {
        return fldActualAvailQty;
    }

    public void setFldActualAvailQty(String fldActualAvailQty) {
        this.fldActualAvailQty = fldActualAvailQty;
    }

    public String getFldFinalAmount() {
        return fldFinalAmount;
    }

    public void setFldFinalAmount(String fldFinalAmount) {
        this.fldFinalAmount = fldFinalAmount;
    }
}
