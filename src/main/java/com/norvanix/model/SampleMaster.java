/*
 * Maps one assigned-sample order from JSON through Gson. @SerializedName ties each field to its
 * JSON key, and @Expose marks the field for a Gson instance built to include only exposed fields.
 * The totals arrive as strings, and the nested assignSampleDetails array becomes a list of
 * AssignSampleDetail.
 */
package com.norvanix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SampleMaster {

    @SerializedName("fld_assign_sample_order_id")
    @Expose
    private String fldAssignSampleOrderId;

    /**
     * Quantity and amount stay as text for callers to parse; a key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("fld_tot_qty")
    @Expose
    private String fldTotQty;

    @SerializedName("fld_tot_amount")
    @Expose
    private String fldTotAmount;

    /**
     * Package-private, unlike the other fields, but still mapped by its annotations; it is null
     * when the JSON has no assignSampleDetails key.
     */
    @SerializedName("assignSampleDetails")
    @Expose
    ArrayList<AssignSampleDetail> assignSampleDetails;

    public String getFldAssignSampleOrderId() {
        return fldAssignSampleOrderId;
    }

    public void setFldAssignSampleOrderId(String fldAssignSampleOrderId) {
        this.fldAssignSampleOrderId = fldAssignSampleOrderId;
    }

    public String getFldTotQty() {
        return fldTotQty;
    }

    public void setFldTotQty(String fldTotQty) {
        this.fldTotQty = fldTotQty;
    }

    public String getFldTotAmount() {
        return fldTotAmount;
    }

    public void setFldTotAmount(String fldTotAmount) {
        this.fldTotAmount = fldTotAmount;
    }

    public ArrayList<AssignSampleDetail> getAssignSampleDetails() {
        return assignSampleDetails;
    }

    public void setAssignSampleDetails(ArrayList<AssignSampleDetail> assignSampleDetails) {
        this.assignSampleDetails = assignSampleDetails;
    }
}
