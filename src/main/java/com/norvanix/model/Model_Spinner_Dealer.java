/*
 * Immutable outlet record with id, person, name and city; toString builds its display text from
 * the person and the outlet name.
 */
package com.norvanix.model;

public class Model_Spinner_Dealer {

    private String fld_outlet_id, fld_outlet_person, fld_outlet_name, fld_outlet_city;

    public Model_Spinner_Dealer(String fld_outlet_id, String fld_outlet_person, String fld_outlet_name, String fld_outlet_city) {
        this.fld_outlet_id = fld_outlet_id;
        this.fld_outlet_person = fld_outlet_person;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_outlet_city = fld_outlet_city;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_outlet_city() {
        return fld_outlet_city;
    }

    @Override
    public String toString() {
        // Example: person P with name N gives "P (N)", and an empty name gives just "P"; the name
        // must not be null, since equals is called on it.
        return fld_outlet_name.equals("")? fld_outlet_person : fld_outlet_person + " (" + fld_outlet_name + ")";
    }
}
