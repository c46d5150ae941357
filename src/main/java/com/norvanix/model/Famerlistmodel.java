/*
 * Carries one farmer record as Strings: crop, acre, irrigation, product, contact, location,
 * category, download flag and route-visit fields. Gson fills it from the JSON keys given by
 * @SerializedName. Parcelable lets it pass between Android components: writeToParcel flattens the
 * 25 strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order. Setters let callers change any field, such as the visit status, before the
 * object is parceled again.
 */
package com.norvanix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel and is protected. Code outside this package and its
 * subclasses can therefore get instances only through CREATOR or deserialization.
 */
public class Famerlistmodel implements Parcelable {
    @SerializedName("fld_crop_id")
    private String fldCropId;
    @SerializedName("fld_acre")
    private String fldAcre;
    @SerializedName("fld_irrigation_id")
    private String fldIrrigationId;
    @SerializedName("fld_current_product_used")
    private String fldCurrentProductUsed;
    @SerializedName("fld_product_id")
    private String fldProductId;
    @SerializedName("fld_farmer_name")
    private String fldFarmerName;
    @SerializedName("fld_farmer_id")
    private String fldFarmerId;
    @SerializedName("fld_address")
    private String fldAddress;
    /**
     * The two mobile numbers come from fld_mobile_no and fld_mobile_no2 into separate fields;
     * either may be null on its own.
     */
    @SerializedName("fld_mobile_no")
    private String fldMobileNo;
    @SerializedName("fld_mobile_no2")
    private String fldMobileNo2;
    @SerializedName("fld_email_id")
    private String fldEmailId;
    @SerializedName("fld_state_id")
    private String fldStateId;
    /**
     * Unlike most keys here, stateName and talukaName are camelCase. Each key must match the JSON
     * text exactly, or its field stays null.
     */
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("fld_dist_id")
    private String fldDistId;
    @SerializedName("fld_dist_name")
    private String fldDistName;
    @SerializedName("fld_taluka_id")
    private String fldTalukaId;
    @SerializedName("talukaName")
    private String talukaName;
    @SerializedName("fld_category_id")
    private String fldCategoryId;
    @SerializedName("fld_category_name")
    private String fldCategoryName;
    @SerializedName("fld_city")
    private String fldCity;
    /**
     * The download flag is a String read from fld_isdownload, so checks compare text, not
     * booleans.
     */
    @SerializedName("fld_isdownload")
    private String fldIsDownload;
    @SerializedName("fld_assign_route_id")
    private String fld_assign_route_id;
    @SerializedName("fld_route_id")
    private String fld_route_id;
    @SerializedName("fld_route_name")
    private String fld_route_name;
    /**
     * Route id, route name and visit status are written to and read from the Parcel, so a copy
     * rebuilt by CREATOR keeps them, together with the assign route id.
     */
    @SerializedName("fld_visit_status")
    private String fld_visit_status;

    public String getFld_route_id() {
        return fld_route_id;
    }

    public void setFld_route_id(String fld_route_id) {
        this.fld_route_id = fld_route_id;
    }

    public String getFld_route_name() {
        return fld_route_name;
    }

    public void setFld_route_name(String fld_route_name) {
        this.fld_route_name = fld_route_name;
    }

    public String getFld_assign_route_id() {
        return fld_assign_route_id;
    }

    public void setFld_assign_route_id(String fld_assign_route_id) {
        this.fld_assign_route_id = fld_assign_route_id;
    }

    public String getFld_visit_status() {
        return fld_visit_status;
    }

    public void setFld_visit_status(String fld_visit_status) {
        this.fld_visit_status = fld_visit_status;
    }

    /**
     * Reads must match writeToParcel exactly: 25 strings in the same order. A field added or moved
     * on one side only shifts every later value into the wrong field.
     */
    protected Famerlistmodel(Parcel in) {
        // Reads start at the parcel's current position, so the caller must hand over a parcel
        // positioned at the first string that writeToParcel wrote.
        fldCropId = in.readString();
        fldAcre = in.readString();
        fldIrrigationId = in.readString();
        fldCurrentProductUsed = in.readString();
        fldProductId = in.readString();
        fldFarmerName = in.readString();
        fldFarmerId = in.readString();
        fldAddress = in.readString();
        fldMobileNo = in.readString();
        fldMobileNo2 = in.readString();
        fldEmailId = in.readString();
        fldStateId = in.readString();
        stateName = in.readString();
        fldDistId = in.readString();
        fldDistName = in.readString();
        fldTalukaId = in.readString();
        talukaName = in.readString();
        fldCategoryId = in.readString();
        fldCategoryName = in.readString();
        fldCity = in.readString();
        fldIsDownload = in.readString();
        fld_route_id = in.readString();
        fld_route_name = in.readString();
        fld_visit_status = in.readString();
        // fld_assign_route_id is read last although it is declared before the route id. Parcel
        // position follows this sequence, not the order in which fields are declared.
        fld_assign_route_id = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling a
     * Famerlistmodel, for example from a Bundle. Renaming or removing it makes unparceling fail.
     */
    public static final Creator<Famerlistmodel> CREATOR = new Creator<Famerlistmodel>() {
        @Override
        public Famerlistmodel createFromParcel(Parcel in) {
            // Each call builds a new instance from the parcel's current read position.
            return new Famerlistmodel(in);
        }

        @Override
        public Famerlistmodel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for callers that
            // unparcel arrays to fill.
            return new Famerlistmodel[size];
        }
    };

    public String getFldCropId() {
        return fldCropId;
    }

    public void setFldCropId(String fldCropId) {
        this.fldCropId = fldCropId;
    }

    public String getFldAcre() {
        return fldAcre;
    }

    public void setFldAcre(String fldAcre) {
        this.fldAcre = fldAcre;
    }

    public String getFldIrrigationId() {
        return fldIrrigationId;
    }

    public void setFldIrrigationId(String fldIrrigationId) {
        this.fldIrrigationId = fldIrrigationId;
    }

    public String getFldCurrentProductUsed() {
        return fldCurrentProductUsed;
    }

    public void setFldCurrentProductUsed(String fldCurrentProductUsed) {
        this.fldCurrentProductUsed = fldCurrentProductUsed;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldFarmerName() {
        return fldFarmerName;
    }

    public void setFldFarmerName(String fldFarmerName) {
        this.fldFarmerName = fldFarmerName;
    }

    public String getFldFarmerId() {
        return fldFarmerId;
    }

    public void setFldFarmerId(String fldFarmerId) {
        this.fldFarmerId = fldFarmerId;
    }

    public String getFldAddress() {
        return fldAddress;
    }

    public void setFldAddress(String fldAddress) {
        this.fldAddress = fldAddress;
    }

    public String getFldMobileNo() {
        return fldMobileNo;
    }

    public void setFldMobileNo(String fldMobileNo) {
        this.fldMobileNo = fldMobileNo;
    }

    public String getFldMobileNo2() {
        return fldMobileNo2;
    }

    public void setFldMobileNo2(String fldMobileNo2) {
        this.fldMobileNo2 = fldMobileNo2;
    }

    public String getFldEmailId() {
        return fldEmailId;
    }

    public void setFldEmailId(String fldEmailId) {
        this.fldEmailId = fldEmailId;
    }

    public String getFldStateId() {
        return fldStateId;
    }

    public void setFldStateId(String fldStateId) {
        this.fldStateId = fldStateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getFldDistId() {
        return fldDistId;
    }

    public void setFldDistId(String fldDistId) {
        this.fldDistId = fldDistId;
    }

    public String getFldDistName() {
        return fldDistName;
    }

    public void setFldDistName(String fldDistName) {
        this.fldDistName = fldDistName;
    }

    public String getFldTalukaId() {
        return fldTalukaId;
    }

    public void setFldTalukaId(String fldTalukaId) {
        this.fldTalukaId = fldTalukaId;
    }

    public String getTalukaName() {
        return talukaName;
    }

    public void setTalukaName(String talukaName) {
        this.talukaName = talukaName;
    }

    public String getFldCategoryId() {
        return fldCategoryId;
    }

    public void setFldCategoryId(String fldCategoryId) {
        this.fldCategoryId = fldCategoryId;
    }

    public String getFldCategoryName() {
        return fldCategoryName;
    }

    public void setFldCategoryName(String fldCategoryName) {
        this.fldCategoryName = fldCategoryName;
    }

    public String getFldCity() {
        return fldCity;
    }

    public void setFldCity(String fldCity) {
        this.fldCity = fldCity;
    }

    public String getFldIsDownload() {
        return fldIsDownload;
    }

    public void setFldIsDownload(String fldIsDownload) {
        this.fldIsDownload = fldIsDownload;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; every field is written the same way whether or not the parcel
     * is a return value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, so a field missing from the JSON is written as null and read
        // back as null without extra checks.
        parcel.writeString(fldCropId);
        parcel.writeString(fldAcre);
        parcel.writeString(fldIrrigationId);
        parcel.writeString(fldCurrentProductUsed);
        parcel.writeString(fldProductId);
        parcel.writeString(fldFarmerName);
        parcel.writeString(fldFarmerId);
        parcel.writeString(fldAddress);
        parcel.writeString(fldMobileNo);
        parcel.writeString(fldMobileNo2);
        parcel.writeString(fldEmailId);
        parcel.writeString(fldStateId);
        parcel.writeString(stateName);
        parcel.writeString(fldDistId);
        parcel.writeString(fldDistName);
        parcel.writeString(fldTalukaId);
        parcel.writeString(talukaName);
        parcel.writeString(fldCategoryId);
        parcel.writeString(fldCategoryName);
        parcel.writeString(fldCity);
        parcel.writeString(fldIsDownload);
        // For example, writing route name before route id here, while the constructor still reads
        // route id first, would put each value into the other's field in the rebuilt copy, with no
        // error raised.
        parcel.writeString(fld_route_id);
        parcel.writeString(fld_route_name);
        parcel.writeString(fld_visit_status);
        parcel.writeString(fld_assign_route_id);
    }
}
