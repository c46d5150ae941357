/*
 * Represents a product at master level: id, name, descriptive text with extra name and content
 * fields suffixed _hindi and _marathi, category, price, and a list of ProductDetails variants with
 * a remembered selection index. Two constructors exist, a short id-and-name form and a full
 * descriptive form. Neither constructor sets the category, price, technical details or the variant
 * list, so those stay null or 0 unless code in the package assigns them. selectedProductPosition
 * lets callers keep track of which entry of productDetails is chosen.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class ProductMaster {

    long fld_product_id;
    String fld_product_name;
    String fld_product_path;
    String fld_product_contents;
    String fld_product_dosage;
    String fld_product_short_details;
    String fld_product_content_hindi;
    String fld_product_content_marathi;
    String fld_product_name_marathi;
    String fld_product_name_hindi;

    String fld_product_technical_details;
    String fld_category_id;
    float fld_product_mrp;

    /**
     * No setter or constructor assigns this list, so getProductDetails returns null unless code in
     * the package sets the field; check for null before iterating.
     */
    ArrayList<ProductDetails> productDetails;

    /**
     * Returns the index last stored; it is never checked against the size of productDetails.
     */
    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    /**
     * Starts at 0, the first variant; the setter accepts any int, including negatives.
     */
    int selectedProductPosition = 0;
    /**
     * Short form that leaves every other field null or 0, including productDetails and the
     * selection index.
     */
    public ProductMaster(long fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    /**
     * A float price, unlike the String fld_mrp held by each ProductDetails variant.
     */
    public float getFld_product_mrp() {
        return fld_product_mrp;
    }

    public ArrayList<ProductDetails> getProductDetails() {
        return productDetails;
    }

    /**
     * The argument order puts content_hindi and content_marathi before name_marathi and
     * name_hindi. Because all of them are Strings, a swapped pair compiles silently and mixes
     * names with contents.
     */
    public ProductMaster(long fld_product_id, String fld_product_name, String fld_product_path, String fld_product_contents, String fld_product_dosage, String fld_product_short_details,String fld_product_content_hindi, String fld_product_content_marathi, String fld_product_name_marathi, String fld_product_name_hindi) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
        this.fld_product_path = fld_product_path;
        this.fld_product_contents = fld_product_contents;
        this.fld_product_dosage = fld_product_dosage;
        this.fld_product_short_details = fld_product_short_details;
        this.fld_product_content_hindi = fld_product_content_hindi;
        this.fld_product_content_marathi = fld_product_content_marathi;
        this.fld_product_name_marathi = fld_product_name_marathi;
        this.fld_product_name_hindi = fld_product_name_hindi;

    }

    public String getFld_product_content_hindi() {
        return fld_product_content_hindi;
    }

    public void setFld_product_content_hindi(String fld_product_content_hindi) {
        this.fld_product_content_hindi = fld_product_content_hindi;
    }

    public String getFld_product_content_marathi() {
        return fld_product_content_marathi;
    }

    public void setFld_product_content_marathi(String fld_product_content_marathi) {
        this.fld_product_content_marathi = fld_product_content_marathi;
    }


    @Override
    public String toString() {
        return fld_product_name;
    }

    public long getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_id(long fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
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

    /**
     * Short details have a getter but no setter, so only the full constructor assigns them.
     */
    public String getFld_product_short_details() {
        return fld_product_short_details;
    }


    /**
     * The language-specific names have getters only and are set only through the full constructor,
     * unlike the content fields, which also have setters.
     */
    public String getFld_product_name_marathi() {
        return fld_product_name_marathi;
    }

    public String getFld_product_name_hindi() {
        return fld_product_name_hindi;
    }
}
