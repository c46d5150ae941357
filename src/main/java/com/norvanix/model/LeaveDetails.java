/*
 * Maps one leave allocation row from JSON through Gson. Most string getters return an empty string
 * instead of null, so callers can print or compare the value without a null check. getFldLeaveId
 * and getFldStatus return the raw field and may yield null. Pending leaves are kept as a float and
 * stay 0 when the key is absent.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveDetails {


    @SerializedName("fld_leave_allo_detail_id")
    @Expose
    private String fldLeaveAlloDetailId;
    /**
     * The JSON key is plain id, not a name with the fld_ prefix.
     */
    @SerializedName("id")
    @Expose
    private String fldLeaveId;
    @SerializedName("fld_allo_leaves")
    @Expose
    private String fldAlloLeaves;
    @SerializedName("fld_no_of_days")
    @Expose
    private String fldNoOfDays;
    /**
     * A float, so fractional balances such as 1.5 days survive; the other counts stay strings.
     */
    @SerializedName("fld_pending_leaves")
    @Expose
    private float fldPendingLeaves;
    @SerializedName("fld_status")
    @Expose
    private String fldStatus;
    @SerializedName("fld_leave_type")
    @Expose
    private String fldLeaveType;
    @SerializedName("fld_leave_type_id")
    @Expose
    private String fldLeaveTypeId;

    public String getFldLeaveId() {
        return fldLeaveId;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    /**
     * Example: when fld_no_of_days was missing from the JSON the field is null and this returns
     * "", while a value of "3" comes back unchanged.
     */
    public String getFldNoOfDays() {
        String strNo_of_days;
        if(fldNoOfDays == null){
            strNo_of_days = "";
        }else{
            strNo_of_days = fldNoOfDays;
        }
        return strNo_of_days;
    }

    public void setFldNoOfDays(String fldNoOfDays) {
        this.fldNoOfDays = fldNoOfDays;
    }

    /**
     * @return The fldLeaveAlloDetailId
     */
    public String getFldLeaveAlloDetailId() {
        // Same null-to-empty rule as getFldNoOfDays; passing null to the setter also makes this
        // return "".
        String strAlloDetailId;
        if(fldLeaveAlloDetailId == null){
            strAlloDetailId = "";
        }else{
            strAlloDetailId = fldLeaveAlloDetailId;
        }
        return strAlloDetailId;
    }

    /**
     * @param fldLeaveAlloDetailId The fld_leave_allo_detail_id
     */
    public void setFldLeaveAlloDetailId(String fldLeaveAlloDetailId) {
        this.fldLeaveAlloDetailId = fldLeaveAlloDetailId;
    }

    public float getFldPendingLeaves() {
        return fldPendingLeaves;
    }

    public void setFldPendingLeaves(float fldPendingLeaves) {
        this.fldPendingLeaves = fldPendingLeaves;
    }


    /**
     * @return The fldAlloLeaves
     */
    public String getFldAlloLeaves() {
        // Returns the allocated leave count as text, or "" when it is unset.
        String strFldAllowLeaves;
        if(fldAlloLeaves == null){
            strFldAllowLeaves = "";
        }else{
            strFldAllowLeaves = fldAlloLeaves;
        }
        return strFldAllowLeaves;
    }

    /**
     * @param fldAlloLeaves The fld_allo_leaves
     */
    public void setFldAlloLeaves(String fldAlloLeaves) {
        this.fldAlloLeaves = fldAlloLeaves;
    }

    /**
     * @return The fldLeaveType
     */
    public String getFldLeaveType() {
        // Returns "" for a missing type, so a list of types shows a blank entry rather than the
        // word null.
        String strLeaveType;
        if(fldLeaveType == null){
            strLeaveType = "";
        }else{
            strLeaveType = fldLeaveType;
        }
        return strLeaveType;
    }

    /**
     * @param fldLeaveType The fld_leave_type
     */
    public void setFldLeaveType(String fldLeaveType) {
        this.fldLeaveType = fldLeaveType;
    }

    /**
     * @return The fldLeaveTypeId
     */
    public String getFldLeaveTypeId() {
        // Null-to-empty rule again; an empty result means no type id was received.
        String strLeaveTypeId;
        if(fldLeaveTypeId == null){
            strLeaveTypeId = "";
        }else{
            strLeaveTypeId = fldLeaveTypeId;
        }
        return strLeaveTypeId;
    }

    /**
     * @param fldLeaveTypeId The fld_leave_type_id
     */
    public void setFldLeaveTypeId(String fldLeaveTypeId) {
        this.fldLeaveTypeId = fldLeaveTypeId;
    }
}
