/*
 * Holds a crop id and name, set once by the constructor, plus an acer string that stays null until
 * setAcer is called.
 */
package com.norvanix.model;

public class CropDetails {
    String fld_crop_id;
    String fld_crop_name;
    String acer;

    public String getAcer() {
        return acer;
    }

    public void setAcer(String acer) {
        this.acer = acer;
    }

    public CropDetails(String fld_crop_id, String fld_crop_name) {

        this.fld_crop_id = fld_crop_id;
        this.fld_crop_name = fld_crop_name;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public String getFld_crop_name() {
        return fld_crop_name;
    }

    /**
     * Returns just the crop name, or null if none was given, wherever items are shown by their
     * text.
     */
    @Override
    public String toString() {
        return fld_crop_name;
    }
}
