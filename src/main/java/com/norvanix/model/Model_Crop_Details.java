/*
 * Stores one crop entry: crop id, acreage, an id, the product used and its id, a new-crop string,
 * and the selected positions for crop, irrigation and product. The constructor fills nine of
 * these, while the product name and the cropIds and productIds lists stay null until their setters
 * run. Nothing checks ranges or ties the positions to the id lists.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class Model_Crop_Details {

    String fld_crop_id, fld_acre,fld_id,fld_product_name;
    ArrayList<String>cropIds;
    ArrayList<String>productIds;
    /**
     * Stored exactly as given; a negative or too-large position is kept as is.
     */
    int selectedCropPosition,selectedIrrigationPosition,selectedProductPosition;

    String fld_product_used,fld_product_id, newCrop;

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getProductIds.
     */
    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public void setFld_crop_id(String fld_crop_id) {
        this.fld_crop_id = fld_crop_id;
    }

    public ArrayList<String> getCropIds() {
        return cropIds;
    }

    /**
     * Same sharing as setProductIds: the list is not copied.
     */
    public void setCropIds(ArrayList<String> cropIds) {
        this.cropIds = cropIds;
    }

    public String getNewCrop() {
        return newCrop;
    }

    public void setNewCrop(String newCrop) {
        this.newCrop = newCrop;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    public void setFld_product_used(String fld_product_used) {
        this.fld_product_used = fld_product_used;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_product_used() {
        return fld_product_used;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_acre() {
        return fld_acre;
    }

    public void setFld_acre(String fld_acre) {
        this.fld_acre = fld_acre;
    }

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public int getSelectedCropPosition() {
        return selectedCropPosition;
    }

    public void setSelectedCropPosition(int selectedCropPosition) {
        this.selectedCropPosition = selectedCropPosition;
    }

    public int getSelectedIrrigationPosition() {
        return selectedIrrigationPosition;
    }

    public void setSelectedIrrigationPosition(int selectedIrrigationPosition) {
        this.selectedIrrigationPosition = selectedIrrigationPosition;
    }

    /**
     * Arguments run crop id, acre, id, crop position, irrigation position, product used, product
     * id, product position, new crop; the three ints are not adjacent, so keep this order when
     * calling.
     */
    public Model_Crop_Details(String fld_crop_id, String fld_acre, String fld_id, int selectedCropPosition,
                              int selectedIrrigationPosition, String fld_product_used,
                              String fld_product_id, int selectedProductPosition, String newCrop) {
        this.fld_crop_id = fld_crop_id;
        this.fld_acre = fld_acre;
        this.fld_id = fld_id;
        this.selectedCropPosition = selectedCropPosition;
        this.selectedIrrigationPosition = selectedIrrigationPosition;
        this.selectedProductPosition = selectedProductPosition;
        this.fld_product_used  = fld_product_used;
        this.fld_product_id = fld_product_id;
        this.newCrop = newCrop;
    }

}
