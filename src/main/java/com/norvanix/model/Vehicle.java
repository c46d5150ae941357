/*
 * Holds one vehicle-type record as plain strings, with a getter and setter for each field and no
 * parsing or checks. toString returns the type text alone, so list widgets that call toString show
 * just that label.
 */
package com.norvanix.model;

public class Vehicle {
    /**
     * All eight fields are package-private Strings that stay null until set; the km readings are
     * kept as text, so callers must parse them before doing arithmetic. The three id fields are
     * stored independently and nothing here keeps them in step.
     */
    String fld_vehicle_type,vehicle_type_id,fld_vehicle_type_id,fld_opening_closing_km,fld_starting_km,fld_closing_km,fld_todays_route,fld_vehicle_type_id_admin;

    public String getFld_vehicle_type_id_admin() {
        return fld_vehicle_type_id_admin;
    }

    public void setFld_vehicle_type_id_admin(String fld_vehicle_type_id_admin) {
        this.fld_vehicle_type_id_admin = fld_vehicle_type_id_admin;
    }

    public String getFld_vehicle_type_id() {
        return fld_vehicle_type_id;
    }

    public void setFld_vehicle_type_id(String fld_vehicle_type_id) {
        this.fld_vehicle_type_id = fld_vehicle_type_id;
    }

    public String getFld_vehicle_type() {
        return fld_vehicle_type;
    }

    public void setFld_vehicle_type(String fld_vehicle_type) {
        this.fld_vehicle_type = fld_vehicle_type;
    }

    public String getFld_opening_closing_km() {
        return fld_opening_closing_km;
    }

    public void setFld_opening_closing_km(String fld_opening_closing_km) {
        this.fld_opening_closing_km = fld_opening_closing_km;
    }

    public String getFld_starting_km() {
        return fld_starting_km;
    }

    public void setFld_starting_km(String fld_starting_km) {
        this.fld_starting_km = fld_starting_km;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getFld_closing_km() {
        return fld_closing_km;
    }

    public void setFld_closing_km(String fld_closing_km) {
        this.fld_closing_km = fld_closing_km;
    }

    public String getFld_todays_route() {
        return fld_todays_route;
    }

    public void setFld_todays_route(String fld_todays_route) {
        this.fld_todays_route = fld_todays_route;
    }

    /**
     * Returns fld_vehicle_type unchanged, so it gives null while that field is unset.
     */
    @Override
    public String toString() {
        return fld_vehicle_type;
    }
}
