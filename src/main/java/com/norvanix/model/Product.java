/*
 * Holds one product row as a plain data holder: identity and catalog text, prices, stock figures,
 * target and achievement strings, and the quantity and total of an order line. The class declares
 * no constructor, and most fields are package-private with getters only, so they are assigned from
 * outside the class. Setters exist just for the order-line pair and the four stock figures.
 */
package com.norvanix.model;

public class Product {

    /**
     * Target and achievement figures are kept as strings, unlike the float totals in
     * TargetAchievement; no arithmetic is done on them here.
     */
    String target;
    String achieved;
    String achievedPercentage;

    /**
     * The product id is a long here, while ProductDetails keeps its fld_product_id as a String, so
     * matching the two needs a conversion.
     */
    long fld_product_id;
    String fld_product_name;
    String fld_product_code;
    int fld_subcategory_id;
    String fld_product_path;
    String fld_product_description;
    String fld_strength;
    float fld_product_mrp;
    float fld_nrv;
    /**
     * The category id is a String, as it is in ProductCategory and ProductMaster.
     */
    String fld_category_id;
    float fld_closing_stock;

    String fld_packing;
    String fld_unit;
    int fld_product_details_id;

    /**
     * Units per case and the case and unit split of the closing stock are separate floats; no
     * method here derives one from another.
     */
    float fld_units_per_case;
    float fld_closing_stock_cases;
    float fld_closing_stock_units;

    public String getTarget() {
        return target;
    }

    public String getAchieved() {
        return achieved;
    }

    public String getAchievedPercentage() {
        return achievedPercentage;
    }

    public long getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public String getFld_product_code() {
        return fld_product_code;
    }

    public int getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    /**
     * Reads fld_product_path; the class has no field named image.
     */
    public String getFld_product_image() {
        return fld_product_path;
    }

    public String getFld_product_description() {
        return fld_product_description;
    }

    public String getFld_strength() {
        return fld_strength;
    }

    /**
     * Reads fld_product_mrp, a float, while ProductDetails keeps its own fld_mrp as a String.
     */
    public float getFld_mrp() {
        return fld_product_mrp;
    }

    public float getFld_nrv() {
        return fld_nrv;
    }

    /**
     * Order-line state filled by callers; totalAmount is not computed from quantity and a price
     * anywhere in this class, so setting quantity to 3 leaves the total as it was.
     */
    int quantity;
    float totalAmount;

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

    public String getFld_category_id() {
        return fld_category_id;
    }

    public float getFld_closing_stock() {
        return fld_closing_stock;
    }

    @Override
    public String toString() {
        return fld_product_name;
    }

    /**
     * An int here, while ProductDetails holds its field of the same name as a long.
     */
    public int getFld_product_details_id() {
        return fld_product_details_id;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    /**
     * Overwrites the total closing stock only; the case and unit figures below keep their old
     * values until set separately.
     */
    public void setFld_closing_stock(float fld_closing_stock) {
        this.fld_closing_stock = fld_closing_stock;
    }

    public float getFld_units_per_case() {
        return fld_units_per_case;
    }

    public void setFld_units_per_case(float fld_units_per_case) {
        this.fld_units_per_case = fld_units_per_case;
    }

    public float getFld_closing_stock_cases() {
        return fld_closing_stock_cases;
    }

    public void setFld_closing_stock_cases(float fld_closing_stock_cases) {
        this.fld_closing_stock_cases = fld_closing_stock_cases;
    }

    public float getFld_closing_stock_units() {
        return fld_closing_stock_units;
    }

    public void setFld_closing_stock_units(float fld_closing_stock_units) {
        this.fld_closing_stock_units = fld_closing_stock_units;
    }
}
