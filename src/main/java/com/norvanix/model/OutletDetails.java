/*
 * Holds one outlet record as the server sends it and lets it travel between Android components.
 * Gson fills the private fields by matching each JSON key named in @SerializedName, and the
 * getters and setters read or replace those fields with no checks. To pass an instance through an
 * Intent or Bundle, writeToParcel flattens 55 string fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Four fields sit
 * outside that sequence (the two Object manager fields, fld_assign_route_id and fld_visit_status),
 * so only Gson or a setter ever gives them a value.
 */
package com.norvanix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletDetails implements Parcelable {

    @SerializedName("fld_outlet_id")
    @Expose
    private String fldOutletId;
    @SerializedName("fld_business_center_id")
    @Expose
    private String fldBusinessCenterId;
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;
    @SerializedName("fld_outlet_password")
    @Expose
    private String fldOutletPassword;
    @SerializedName("fld_outlet_address")
    @Expose
    private String fldOutletAddress;
    @SerializedName("fld_outlet_person")
    @Expose
    private String fldOutletPerson;
    @SerializedName("fld_outletper_phone")
    @Expose
    private String fldOutletperPhone;
    /**
     * Typed Object rather than String, so Gson stores whatever JSON value arrives: a String for
     * text, a Double for any number, a map or list for nested data, or null. Readers must check
     * the runtime type before casting. Neither this field nor fldManagerMobileNo is written to or
     * read from the Parcel.
     */
    @SerializedName("fld_manager_name")
    @Expose
    private Object fldManagerName;
    @SerializedName("fld_manager_mobile_no")
    @Expose
    private Object fldManagerMobileNo;
    @SerializedName("fld_adhaar_no")
    @Expose
    private String fldAdhaarNo;
    @SerializedName("fld_pan_no")
    @Expose
    private String fldPanNo;
    @SerializedName("fld_dob")
    @Expose
    private String fldDob;
    @SerializedName("fld_anniversary_date")
    @Expose
    private String fldAnniversaryDate;
    @SerializedName("fld_company_details")
    @Expose
    private String fldCompanyDetails;
    @SerializedName("fld_turn_over")
    @Expose
    private String fldTurnOver;
    @SerializedName("fld_established_year")
    @Expose
    private String fldEstablishedYear;
    @SerializedName("fld_accountant_name")
    @Expose
    private String fldAccountantName;
    @SerializedName("fld_accountant_email")
    @Expose
    private String fldAccountantEmail;
    @SerializedName("fld_firm_type")
    @Expose
    private String fldFirmType;
    @SerializedName("fld_outletper_mobile")
    @Expose
    private String fldOutletperMobile;
    @SerializedName("fld_visit_type")
    @Expose
    private String fldVisitType;
    @SerializedName("fld_followup_date")
    @Expose
    private String fldFollowupDate;
    @SerializedName("fld_followup_type")
    @Expose
    private String fldFollowupType;
    @SerializedName("fld_outlet_type")
    @Expose
    private String fldOutletType;
    @SerializedName("fld_outlet_mobile")
    @Expose
    private String fldOutletMobile;
    @SerializedName("fld_fertilizer_licence")
    @Expose
    private String fldFertilizerLicence;
    @SerializedName("fld_ferti_license_end_date")
    @Expose
    private String fldFertiLicenseEndDate;
    @SerializedName("fld_pesticides_licence")
    @Expose
    private String fldPesticidesLicence;
    @SerializedName("fld_seed_licence")
    @Expose
    private String fldSeedLicence;
    /**
     * Kept as text like every other value, so any arithmetic on the limit needs parsing by the
     * caller, and this class never checks that the text is numeric.
     */
    @SerializedName("fld_credit_limit")
    @Expose
    private String fldCreditLimit;
    @SerializedName("fld_gst_no")
    @Expose
    private String fldGstNo;
    @SerializedName("fld_outletper_email")
    @Expose
    private String fldOutletperEmail;
    @SerializedName("fld_remark")
    @Expose
    private String fldRemark;
    /**
     * Coordinates are stored as the server's text, unparsed; nothing here checks that fldLatitude
     * or fldLongitude is a valid number.
     */
    @SerializedName("fld_latitude")
    @Expose
    private String fldLatitude;
    @SerializedName("fld_longitude")
    @Expose
    private String fldLongitude;
    @SerializedName("fld_geo_address")
    @Expose
    private String fldGeoAddress;
    @SerializedName("fld_outlet_state")
    @Expose
    private String fldOutletState;
    @SerializedName("fld_outlet_district")
    @Expose
    private String fldOutletDistrict;
    @SerializedName("fld_outlet_taluka")
    @Expose
    private String fldOutletTaluka;
    @SerializedName("fld_outlet_city")
    @Expose
    private String fldOutletCity;
    @SerializedName("fld_mobile_info")
    @Expose
    private String fldMobileInfo;
    @SerializedName("fld_fcm_id")
    @Expose
    private String fldFcmId;
    @SerializedName("fld_mobile_imei")
    @Expose
    private String fldMobileImei;
    @SerializedName("fld_status")
    @Expose
    private String fldStatus;
    @SerializedName("fld_registration_type")
    @Expose
    private String fldRegistrationType;
    @SerializedName("fld_created_by")
    @Expose
    private String fldCreatedBy;
    @SerializedName("fld_created_date")
    @Expose
    private String fldCreatedDate;
    @SerializedName("fld_updated_by")
    @Expose
    private String fldUpdatedBy;
    @SerializedName("fld_updated_date")
    @Expose
    private String fldUpdatedDate;
    @SerializedName("fld_system_date")
    @Expose
    private String fldSystemDate;
    /**
     * A String, not a boolean, so callers must compare its text rather than test it directly.
     */
    @SerializedName("fld_isdeleted")
    @Expose
    private String fldIsdeleted;
    @SerializedName("fld_dist_name")
    @Expose
    private String fldDistName;
    @SerializedName("fld_name")
    @Expose
    private String fldName;
    /**
     * These two JSON keys are camelCase, unlike the fld_ keys around them, so they must stay
     * exactly as written to match the server. Both are parceled, right after fldName.
     */
    @SerializedName("definedRadius")
    @Expose
    private String definedRadius;
    @SerializedName("outletDistance")
    @Expose
    private String outletDistance;

    /**
     * Set only by Gson or setFld_assign_route_id; the Parcel sequence has no slot for it, so an
     * instance rebuilt through CREATOR holds null here.
     */
    @SerializedName("fld_assign_route_id")
    @Expose
    private String fld_assign_route_id;

    public String getFld_assign_route_id() {
        return fld_assign_route_id;
    }

    public void setFld_assign_route_id(String fld_assign_route_id) {
        this.fld_assign_route_id = fld_assign_route_id;
    }

    /**
     * Reads a field declared further down; a method body may use a field declared after it, so
     * where these members sit in the class does not change behavior.
     */
    public String getFld_visit_status() {
        return fld_visit_status;
    }

    public void setFld_visit_status(String fld_visit_status) {
        this.fld_visit_status = fld_visit_status;
    }

    /**
     * Like fld_assign_route_id, this value is not part of the Parcel sequence and comes back null
     * after a parcel round trip.
     */
    @SerializedName("fld_visit_status")
    @Expose
    private String fld_visit_status;

    /**
     * Unlike the two fields above, fld_route_name and fld_route_id are parceled, as the last two
     * strings written and read.
     */
    @SerializedName("fld_route_name")
    @Expose
    private String fld_route_name;

    @SerializedName("fld_route_id")
    @Expose
    private String fld_route_id;

    public String getFld_route_name() {
        return fld_route_name;
    }

    public void setFld_route_name(String fld_route_name) {
        this.fld_route_name = fld_route_name;
    }

    public String getFld_route_id() {
        return fld_route_id;
    }

    public void setFld_route_id(String fld_route_id) {
        this.fld_route_id = fld_route_id;
    }


    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. A Parcel keeps no field names,
     * only positions, so each readString must sit where its matching writeString sits. For
     * example, swapping the fldOutletName and fldOutletPassword reads would put each value into
     * the other field without any complaint. readString gives back null where null was written, so
     * unset fields stay unset. The four fields not read here keep their default null.
     */
    protected OutletDetails(Parcel in) {
        fldOutletId = in.readString();
        fldBusinessCenterId = in.readString();
        fldOutletName = in.readString();
        fldOutletPassword = in.readString();
        fldOutletAddress = in.readString();
        fldOutletPerson = in.readString();
        fldOutletperPhone = in.readString();
        fldAdhaarNo = in.readString();
        fldPanNo = in.readString();
        fldDob = in.readString();
        fldAnniversaryDate = in.readString();
        fldCompanyDetails = in.readString();
        fldTurnOver = in.readString();
        fldEstablishedYear = in.readString();
        fldAccountantName = in.readString();
        fldAccountantEmail = in.readString();
        fldFirmType = in.readString();
        fldOutletperMobile = in.readString();
        fldVisitType = in.readString();
        fldFollowupDate = in.readString();
        fldFollowupType = in.readString();
        fldOutletType = in.readString();
        fldOutletMobile = in.readString();
        fldFertilizerLicence = in.readString();
        fldFertiLicenseEndDate = in.readString();
        fldPesticidesLicence = in.readString();
        fldSeedLicence = in.readString();
        fldCreditLimit = in.readString();
        fldGstNo = in.readString();
        fldOutletperEmail = in.readString();
        fldRemark = in.readString();
        fldLatitude = in.readString();
        fldLongitude = in.readString();
        fldGeoAddress = in.readString();
        fldOutletState = in.readString();
        fldOutletDistrict = in.readString();
        fldOutletTaluka = in.readString();
        fldOutletCity = in.readString();
        fldMobileInfo = in.readString();
        fldFcmId = in.readString();
        fldMobileImei = in.readString();
        fldStatus = in.readString();
        fldRegistrationType = in.readString();
        fldCreatedBy = in.readString();
        fldCreatedDate = in.readString();
        fldUpdatedBy = in.readString();
        fldUpdatedDate = in.readString();
        fldSystemDate = in.readString();
        fldIsdeleted = in.readString();
        fldDistName = in.readString();
        fldName = in.readString();
        definedRadius = in.readString();
        outletDistance = in.readString();
        // These final reads match the final writes; a new parceled field must be added at the same
        // position in both methods.
        fld_route_name = in.readString();
        fld_route_id = in.readString();
    }

    /**
     * Android finds this public static final field by its exact name CREATOR when it unmarshals
     * the object, so the name and modifiers must not change. createFromParcel hands the Parcel to
     * the constructor above, and newArray only allocates an array of nulls of the requested size
     * for typed array reads.
     */
    public static final Creator<OutletDetails> CREATOR = new Creator<OutletDetails>() {
        @Override
        public OutletDetails createFromParcel(Parcel in) {
            return new OutletDetails(in);
        }

        @Override
        public OutletDetails[] newArray(int size) {
            return new OutletDetails[size];
        }
    };

    public String getFldOutletId() {
        return fldOutletId;
    }

    /**
     * Setters store the argument as given, null included, with no format check; the stored value
     * is what the next writeToParcel sends.
     */
    public void setFldOutletId(String fldOutletId) {
        this.fldOutletId = fldOutletId;
    }

    public String getFldBusinessCenterId() {
        return fldBusinessCenterId;
    }

    public void setFldBusinessCenterId(String fldBusinessCenterId) {
        this.fldBusinessCenterId = fldBusinessCenterId;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

    public String getFldOutletPassword() {
        return fldOutletPassword;
    }

    public void setFldOutletPassword(String fldOutletPassword) {
        this.fldOutletPassword = fldOutletPassword;
    }

    public String getFldOutletAddress() {
        return fldOutletAddress;
    }

    public void setFldOutletAddress(String fldOutletAddress) {
        this.fldOutletAddress = fldOutletAddress;
    }

    public String getFldOutletPerson() {
        return fldOutletPerson;
    }

    public void setFldOutletPerson(String fldOutletPerson) {
        this.fldOutletPerson = fldOutletPerson;
    }

    public String getFldOutletperPhone() {
        return fldOutletperPhone;
    }

    public void setFldOutletperPhone(String fldOutletperPhone) {
        this.fldOutletperPhone = fldOutletperPhone;
    }

    /**
     * Returns the raw Gson value, so callers must check its type. A JSON number such as 5 arrives
     * as the Double 5.0, so toString gives "5.0", and a missing or null key makes toString throw
     * NullPointerException.
     */
    public Object getFldManagerName() {
        return fldManagerName;
    }

    public void setFldManagerName(Object fldManagerName) {
        this.fldManagerName = fldManagerName;
    }

    /**
     * A number sent as a JSON number, e.g. 9876543210, arrives as a Double whose toString is
     * "9.87654321E9" rather than the digits; a JSON string keeps the digits as sent.
     */
    public Object getFldManagerMobileNo() {
        return fldManagerMobileNo;
    }

    /**
     * Accepts any object; whatever is stored here is dropped when the instance is parceled,
     * because writeToParcel skips this field.
     */
    public void setFldManagerMobileNo(Object fldManagerMobileNo) {
        this.fldManagerMobileNo = fldManagerMobileNo;
    }

    public String getFldAdhaarNo() {
        return fldAdhaarNo;
    }

    public void setFldAdhaarNo(String fldAdhaarNo) {
        this.fldAdhaarNo = fldAdhaarNo;
    }

    public String getFldPanNo() {
        return fldPanNo;
    }

    public void setFldPanNo(String fldPanNo) {
        this.fldPanNo = fldPanNo;
    }

    public String getFldDob() {
        return fldDob;
    }

    public void setFldDob(String fldDob) {
        this.fldDob = fldDob;
    }

    public String getFldAnniversaryDate() {
        return fldAnniversaryDate;
    }

    public void setFldAnniversaryDate(String fldAnniversaryDate) {
        this.fldAnniversaryDate = fldAnniversaryDate;
    }

    public String getFldCompanyDetails() {
        return fldCompanyDetails;
    }

    public void setFldCompanyDetails(String fldCompanyDetails) {
        this.fldCompanyDetails = fldCompanyDetails;
    }

    public String getFldTurnOver() {
        return fldTurnOver;
    }

    public void setFldTurnOver(String fldTurnOver) {
        this.fldTurnOver = fldTurnOver;
    }

    public String getFldEstablishedYear() {
        return fldEstablishedYear;
    }

    public void setFldEstablishedYear(String fldEstablishedYear) {
        this.fldEstablishedYear = fldEstablishedYear;
    }

    public String getFldAccountantName() {
        return fldAccountantName;
    }

    public void setFldAccountantName(String fldAccountantName) {
        this.fldAccountantName = fldAccountantName;
    }

    public String getFldAccountantEmail() {
        return fldAccountantEmail;
    }

    public void setFldAccountantEmail(String fldAccountantEmail) {
        this.fldAccountantEmail = fldAccountantEmail;
    }

    public String getFldFirmType() {
        return fldFirmType;
    }

    public void setFldFirmType(String fldFirmType) {
        this.fldFirmType = fldFirmType;
    }

    public String getFldOutletperMobile() {
        return fldOutletperMobile;
    }

    public void setFldOutletperMobile(String fldOutletperMobile) {
        this.fldOutletperMobile = fldOutletperMobile;
    }

    public String getFldVisitType() {
        return fldVisitType;
    }

    public void setFldVisitType(String fldVisitType) {
        this.fldVisitType = fldVisitType;
    }

    public String getFldFollowupDate() {
        return fldFollowupDate;
    }

    public void setFldFollowupDate(String fldFollowupDate) {
        this.fldFollowupDate = fldFollowupDate;
    }

    public String getFldFollowupType() {
        return fldFollowupType;
    }

    public void setFldFollowupType(String fldFollowupType) {
        this.fldFollowupType = fldFollowupType;
    }

    public String getFldOutletType() {
        return fldOutletType;
    }

    public void setFldOutletType(String fldOutletType) {
        this.fldOutletType = fldOutletType;
    }

    public String getFldOutletMobile() {
        return fldOutletMobile;
    }

    public void setFldOutletMobile(String fldOutletMobile) {
        this.fldOutletMobile = fldOutletMobile;
    }

    public String getFldFertilizerLicence() {
        return fldFertilizerLicence;
    }

    public void setFldFertilizerLicence(String fldFertilizerLicence) {
        this.fldFertilizerLicence = fldFertilizerLicence;
    }

    /**
     * Returns the date exactly as the server formatted it; no parsing or validation happens in
     * this class.
     */
    public String getFldFertiLicenseEndDate() {
        return fldFertiLicenseEndDate;
    }

    public void setFldFertiLicenseEndDate(String fldFertiLicenseEndDate) {
        this.fldFertiLicenseEndDate = fldFertiLicenseEndDate;
    }

    public String getFldPesticidesLicence() {
        return fldPesticidesLicence;
    }

    public void setFldPesticidesLicence(String fldPesticidesLicence) {
        this.fldPesticidesLicence = fldPesticidesLicence;
    }

    public String getFldSeedLicence() {
        return fldSeedLicence;
    }

    public void setFldSeedLicence(String fldSeedLicence) {
        this.fldSeedLicence = fldSeedLicence;
    }

    public String getFldCreditLimit() {
        return fldCreditLimit;
    }

    public void setFldCreditLimit(String fldCreditLimit) {
        this.fldCreditLimit = fldCreditLimit;
    }

    public String getFldGstNo() {
        return fldGstNo;
    }

    public void setFldGstNo(String fldGstNo) {
        this.fldGstNo = fldGstNo;
    }

    public String getFldOutletperEmail() {
        return fldOutletperEmail;
    }

    public void setFldOutletperEmail(String fldOutletperEmail) {
        this.fldOutletperEmail = fldOutletperEmail;
    }

    public String getFldRemark() {
        return fldRemark;
    }

    public void setFldRemark(String fldRemark) {
        this.fldRemark = fldRemark;
    }

    public String getFldLatitude() {
        return fldLatitude;
    }

    public void setFldLatitude(String fldLatitude) {
        this.fldLatitude = fldLatitude;
    }

    public String getFldLongitude() {
        return fldLongitude;
    }

    public void setFldLongitude(String fldLongitude) {
        this.fldLongitude = fldLongitude;
    }

    public String getFldGeoAddress() {
        return fldGeoAddress;
    }

    public void setFldGeoAddress(String fldGeoAddress) {
        this.fldGeoAddress = fldGeoAddress;
    }

    public String getFldOutletState() {
        return fldOutletState;
    }

    public void setFldOutletState(String fldOutletState) {
        this.fldOutletState = fldOutletState;
    }

    public String getFldOutletDistrict() {
        return fldOutletDistrict;
    }

    public void setFldOutletDistrict(String fldOutletDistrict) {
        this.fldOutletDistrict = fldOutletDistrict;
    }

    public String getFldOutletTaluka() {
        return fldOutletTaluka;
    }

    public void setFldOutletTaluka(String fldOutletTaluka) {
        this.fldOutletTaluka = fldOutletTaluka;
    }

    public String getFldOutletCity() {
        return fldOutletCity;
    }

    public void setFldOutletCity(String fldOutletCity) {
        this.fldOutletCity = fldOutletCity;
    }

    public String getFldMobileInfo() {
        return fldMobileInfo;
    }

    public void setFldMobileInfo(String fldMobileInfo) {
        this.fldMobileInfo = fldMobileInfo;
    }

    public String getFldFcmId() {
        return fldFcmId;
    }

    public void setFldFcmId(String fldFcmId) {
        this.fldFcmId = fldFcmId;
    }

    public String getFldMobileImei() {
        return fldMobileImei;
    }

    public void setFldMobileImei(String fldMobileImei) {
        this.fldMobileImei = fldMobileImei;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    public String getFldRegistrationType() {
        return fldRegistrationType;
    }

    public void setFldRegistrationType(String fldRegistrationType) {
        this.fldRegistrationType = fldRegistrationType;
    }

    public String getFldCreatedBy() {
        return fldCreatedBy;
    }

    public void setFldCreatedBy(String fldCreatedBy) {
        this.fldCreatedBy = fldCreatedBy;
    }

    public String getFldCreatedDate() {
        return fldCreatedDate;
    }

    public void setFldCreatedDate(String fldCreatedDate) {
        this.fldCreatedDate = fldCreatedDate;
    }

    public String getFldUpdatedBy() {
        return fldUpdatedBy;
    }

    public void setFldUpdatedBy(String fldUpdatedBy) {
        this.fldUpdatedBy = fldUpdatedBy;
    }

    public String getFldUpdatedDate() {
        return fldUpdatedDate;
    }

    public void setFldUpdatedDate(String fldUpdatedDate) {
        this.fldUpdatedDate = fldUpdatedDate;
    }

    public String getFldSystemDate() {
        return fldSystemDate;
    }

    public void setFldSystemDate(String fldSystemDate) {
        this.fldSystemDate = fldSystemDate;
    }

    /**
     * Returns the flag as text, so callers must compare the string rather than treat it as a
     * boolean.
     */
    public String getFldIsdeleted() {
        return fldIsdeleted;
    }

    public void setFldIsdeleted(String fldIsdeleted) {
        this.fldIsdeleted = fldIsdeleted;
    }

    public String getFldDistName() {
        return fldDistName;
    }

    public void setFldDistName(String fldDistName) {
        this.fldDistName = fldDistName;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

    public String getDefinedRadius() {
        return definedRadius;
    }

    public void setDefinedRadius(String definedRadius) {
        this.definedRadius = definedRadius;
    }

    public String getOutletDistance() {
        return outletDistance;
    }

    public void setOutletDistance(String outletDistance) {
        this.outletDistance = outletDistance;
    }

    /**
     * Flattens the 55 parceled fields in the one order the Parcel constructor reads them back.
     * Adding, removing or reordering a writeString without the same change there moves values into
     * the wrong fields. writeString accepts null, so unset fields travel as null. The flags
     * argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(fldOutletId);
        parcel.writeString(fldBusinessCenterId);
        parcel.writeString(fldOutletName);
        parcel.writeString(fldOutletPassword);
        parcel.writeString(fldOutletAddress);
        parcel.writeString(fldOutletPerson);
        parcel.writeString(fldOutletperPhone);
        parcel.writeString(fldAdhaarNo);
        parcel.writeString(fldPanNo);
        parcel.writeString(fldDob);
        parcel.writeString(fldAnniversaryDate);
        parcel.writeString(fldCompanyDetails);
        parcel.writeString(fldTurnOver);
        parcel.writeString(fldEstablishedYear);
        parcel.writeString(fldAccountantName);
        parcel.writeString(fldAccountantEmail);
        parcel.writeString(fldFirmType);
        parcel.writeString(fldOutletperMobile);
        parcel.writeString(fldVisitType);
        parcel.writeString(fldFollowupDate);
        parcel.writeString(fldFollowupType);
        parcel.writeString(fldOutletType);
        parcel.writeString(fldOutletMobile);
        parcel.writeString(fldFertilizerLicence);
        parcel.writeString(fldFertiLicenseEndDate);
        parcel.writeString(fldPesticidesLicence);
        parcel.writeString(fldSeedLicence);
        parcel.writeString(fldCreditLimit);
        parcel.writeString(fldGstNo);
        parcel.writeString(fldOutletperEmail);
        parcel.writeString(fldRemark);
        parcel.writeString(fldLatitude);
        parcel.writeString(fldLongitude);
        parcel.writeString(fldGeoAddress);
        parcel.writeString(fldOutletState);
        parcel.writeString(fldOutletDistrict);
        parcel.writeString(fldOutletTaluka);
        parcel.writeString(fldOutletCity);
        parcel.writeString(fldMobileInfo);
        parcel.writeString(fldFcmId);
        parcel.writeString(fldMobileImei);
        parcel.writeString(fldStatus);
        parcel.writeString(fldRegistrationType);
        parcel.writeString(fldCreatedBy);
        parcel.writeString(fldCreatedDate);
        parcel.writeString(fldUpdatedBy);
        parcel.writeString(fldUpdatedDate);
        parcel.writeString(fldSystemDate);
        parcel.writeString(fldIsdeleted);
        parcel.writeString(fldDistName);
        parcel.writeString(fldName);
        parcel.writeString(definedRadius);
        parcel.writeString(outletDistance);
        // Route name and id go last, matching the last two reads in the constructor.
        parcel.writeString(fld_route_name);
        parcel.writeString(fld_route_id);
    }

    /**
     * Returns 0 because no field is a file descriptor; this bitmask only signals
     * CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
