/*
 * Carries one packing variant of a product, with its pricing, scheme quantities and the quantity
 * and total entered for it. Three constructors exist: an empty one, an id-and-name form, and a
 * form with descriptive text. Everything else, such as rates, fld_gst_per, units per case and the
 * order-line figures, is set through setters. ProductCategory and ProductMaster each hold lists of
 * these objects.
 */
package com.norvanix.model;

public class ProductDetails {

    /**
     * Kept as a String, unlike the long product id in Product and ProductMaster, so comparing
     * across these types needs a conversion.
     */
    String fld_product_id;
    String fld_product_name;
    String fld_product_path;
    String fld_product_technical_details;
    String fld_product_contents;
    String fld_product_dosage;
    String fld_product_short_details;
    /**
     * A long that is set only through setFld_product_details_id; every constructor leaves it at 0.
     */
    long fld_product_details_id;
    /**
     * Quantity and packing are text here, while fld_scheme_qty and fld_extra_qty below are ints.
     */
    String fld_qty;
    String fld_packing;
    String fld_unit;
    /**
     * Scheme and extra quantities are plain ints with no link to each other in this class. Nothing
     * here adds the extra quantity into quantity or totalQuantity.
     */
    int fld_scheme_qty;
    int fld_extra_qty;

    public String getFld_unit() {
        return fld_unit;
    }

    public void setFld_unit(String fld_unit) {
        this.fld_unit = fld_unit;
    }

    /**
     * Returns an int, while Product keeps its own units per case as a float.
     */
    public int getFld_units_per_case() {
        return fld_units_per_case;
    }

    public void setFld_units_per_case(int fld_units_per_case) {
        this.fld_units_per_case = fld_units_per_case;
    }

    int fld_units_per_case;

    public String getFld_unit_id() {
        return fld_unit_id;
    }

    public void setFld_unit_id(String fld_unit_id) {
        this.fld_unit_id = fld_unit_id;
    }

    /**
     * fld_unit_id is stored apart from the fld_unit text, and neither is checked against the
     * other.
     */
    String fld_unit_id;
    /**
     * fld_gst_per and fld_basic_rate are strings, while fld_rate_with_gst is a float. No method
     * derives the float from the other two, so callers parse the strings and keep the three in
     * step.
     */
    String fld_gst_per;
    String fld_basic_rate;
    float fld_rate_with_gst;

    public String getFld_mrp() {
        return fld_mrp;
    }

    public void setFld_mrp(String fld_mrp) {
        this.fld_mrp = fld_mrp;
    }

    /**
     * fld_mrp is a String here, whereas Product and ProductMaster keep their price as a float.
     */
    String fld_mrp;
    /**
     * Order-line figures filled by callers, and none is computed from another or from a rate. For
     * example, setting quantity to 5 leaves totalAmount and totalQuantity unchanged until their
     * own setters are called.
     */
    int quantity;
    float totalAmount;
    int totalQuantity;

    /**
     * Short form that sets only id and name, leaving every other reference null and every number
     * 0.
     */
    public ProductDetails(String fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
    }

    /**
     * Empty form for callers that fill every field through setters.
     */
    public ProductDetails() {
    }

    @Override
    public String toString() {
        return fld_product_name;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    /**
     * Fills the descriptive text but not technical details, pricing, packing, units or the details
     * id, which stay null or 0.
     */
    public ProductDetails(String fld_product_id, String fld_product_name, String fld_product_path, String fld_product_contents, String fld_product_dosage, String fld_product_short_details) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
        this.fld_product_path = fld_product_path;
        this.fld_product_contents = fld_product_contents;
        this.fld_product_dosage = fld_product_dosage;
        this.fld_product_short_details = fld_product_short_details;
    }

    public String getFld_product_path() {
        return fld_product_path;
    }

    public void setFld_product_path(String fld_product_path) {
        this.fld_product_path = fld_product_path;
    }

    public String getFld_product_technical_details() {
        return fld_product_technical_details;
    }

    public void setFld_product_technical_details(String fld_product_technical_details) {
        this.fld_product_technical_details = fld_product_technical_details;
    }

    public String getFld_product_contents() {
        return fld_product_contents;
    }

    public void setFld_product_contents(String fld_product_contents) {
        this.fld_product_contents = fld_product_contents;
    }

    public String getFld_product_dosage() {
        return fld_product_dosage;
    }

    public void setFld_product_dosage(String fld_product_dosage) {
        this.fld_product_dosage = fld_product_dosage;
    }

    public String getFld_product_short_details() {
        return fld_product_short_details;
    }

    public void setFld_product_short_details(String fld_product_short_details) {
        this.fld_product_short_details = fld_product_short_details;
    }

    public long getFld_product_details_id() {
        return fld_product_details_id;
    }

    public void setFld_product_details_id(long fld_product_details_id) {
        this.fld_product_details_id = fld_product_details_id;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public void setFld_qty(String fld_qty) {
        this.fld_qty = fld_qty;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_gst_per() {
        return fld_gst_per;
    }

    public void setFld_gst_per(String fld_gst_per) {
        this.fld_gst_per = fld_gst_per;
    }

    public String getFld_basic_rate() {
        return fld_basic_rate;
    }

    public void setFld_basic_rate(String fld_basic_rate) {
        this.fld_basic_rate = fld_basic_rate;
    }

    public float getFld_rate_with_gst() {
        return fld_rate_with_gst;
    }

    public void setFld_rate_with_gst(float fld_rate_with_gst) {
        this.fld_rate_with_gst = fld_rate_with_gst;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getFld_scheme_qty() {
        return fld_scheme_qty;
    }

    public void setFld_scheme_qty(int fld_scheme_qty) {
        this.fld_scheme_qty = fld_scheme_qty;
    }

    public int getFld_extra_qty() {
        return fld_extra_qty;
    }

    public void setFld_extra_qty(int fld_extra_qty) {
        this.fld_extra_qty = fld_extra_qty;
    }
}
