/*
 * Maps one outlet record from JSON keys to package-private fields that only getters expose. Its
 * text form is a label built from outlet name and person.
 */
package com.norvanix.model;

import com.google.gson.annotations.SerializedName;

public class DealerName {
    @SerializedName("fld_outletper_mobile")
    String fld_outletper_mobile;
    @SerializedName("fld_code")
    String fld_code;
    @SerializedName("fld_outlet_address")
    String fld_outlet_address;
    @SerializedName("fld_registration_type")
    String fld_registration_type;
    @SerializedName("fld_outlet_state")
    String fld_outlet_state;
    /**
     * The Java field is outlet_id but the JSON key is fld_outlet_id, so this annotation alone ties
     * them; renaming the field keeps working only while it stays.
     */
    @SerializedName("fld_outlet_id")
    String outlet_id;
    @SerializedName("fld_outlet_person")
    String fld_outlet_person;
    @SerializedName("fld_outlet_name")
    String fld_outlet_name;

    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public String getFld_code() {
        return fld_code;
    }

    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public String getFld_registration_type() {
        return fld_registration_type;
    }

    public String getFld_outlet_state() {
        return fld_outlet_state;
    }

    public String getOutlet_id() {
        return outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    /**
     * For outlet name "A" and person "B" this gives "A ( B )". A null part is printed as the text
     * null by string concatenation.
     */
    @Override
    public String toString() {
        return fld_outlet_name + " ( " + fld_outlet_person + " )";
    }
}
