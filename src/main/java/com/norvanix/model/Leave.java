/*
 * Holds one leave record's ids, dates, type, remark and status strings plus a list of
 * LeaveDetails, exposed read-only because the class has no setters or constructor arguments.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class Leave {

    ArrayList<LeaveDetails> allocatedLeavesDetails;
    String fld_leave_type_id,fld_from_date, fld_to_date, fld_leave_type, fld_remark, fld_status,leaveStatus;

    public ArrayList<LeaveDetails> getAllocatedLeavesDetails() {
        return allocatedLeavesDetails;
    }

    public String getFld_leave_type_id() {
        return fld_leave_type_id;
    }

    public String getFld_from_date() {
        return fld_from_date;
    }

    public String getFld_to_date() {
        return fld_to_date;
    }

    public String getFld_leave_type() {
        return fld_leave_type;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public String getFld_status() {
        return fld_status;
    }

    /**
     * Returns the leave type alone, or null when that field was never filled.
     */
    @Override
    public String toString() {
        return fld_leave_type;
    }

}
