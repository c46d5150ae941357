/*
 * Holds one vehicle and travel record, all as Strings. It covers vehicle type ids and type,
 * starting, closing and opening-closing km, DA and halt DA, route, travelling type, monthly km
 * limit, DA rate, and admin rate and type id. With no JSON annotations, a Gson reader would match
 * keys to these field names exactly. Several fields have getters but no setters, so only code in
 * this package or reflection-based readers can fill them. The vehicle type serves as the text
 * form.
 */
package com.norvanix.model;

public class Expensevehicle {
    String fld_vehicle_type_id;
    String fld_closing_km;
    String fld_vehicle_da;
    String fld_vehicle_haltda;
    String fld_starting_km;
    String travellingType;
    /**
     * vehicle_type_id and fld_vehicle_type_id are separate fields with separate accessors; setting
     * one leaves the other unchanged.
     */
    String vehicle_type_id;
    String fld_todays_route;
    String fld_vehicle;
    String fld_monthly_km_limit;
    String fld_da_rate;


    public String getFld_monthly_km_limit() {
        return fld_monthly_km_limit;
    }

    public void setFld_monthly_km_limit(String fld_monthly_km_limit) {
        this.fld_monthly_km_limit = fld_monthly_km_limit;
    }

    public String getFld_da_rate() {
        return fld_da_rate;
    }

    public void setFld_da_rate(String fld_da_rate) {
        this.fld_da_rate = fld_da_rate;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getFld_todays_route() {
        return fld_todays_route;
    }

    public void setFld_todays_route(String fld_todays_route) {
        this.fld_todays_route = fld_todays_route;
    }

    /**
     * These two fields, like the admin rate and admin type id declared further down, have getters
     * only.
     */
    String fld_opening_closing_km;
    String fld_vehicle_type;

    public String getFld_vehicle() {
        return fld_vehicle;
    }

    public void setFld_vehicle(String fld_vehicle) {
        this.fld_vehicle = fld_vehicle;
    }

    public String getFld_starting_km() {
        return fld_starting_km;
    }

    public void setFld_starting_km(String fld_starting_km) {
        this.fld_starting_km = fld_starting_km;
    }

    public String getFld_closing_km() {
        return fld_closing_km;
    }

    public void setFld_closing_km(String fld_closing_km) {
        this.fld_closing_km = fld_closing_km;
    }

    public String getFld_vehicle_da() {
        return fld_vehicle_da;
    }

    public void setFld_vehicle_da(String fld_vehicle_da) {
        this.fld_vehicle_da = fld_vehicle_da;
    }

    public String getFld_vehicle_haltda() {
        return fld_vehicle_haltda;
    }

    public void setFld_vehicle_haltda(String fld_vehicle_haltda) {
        this.fld_vehicle_haltda = fld_vehicle_haltda;
    }

    public String getTravellingType() {
        return travellingType;
    }

    public String getFld_vehicle_rate_admin() {
        return fld_vehicle_rate_admin;
    }

    public void setTravellingType(String travellingType) {
        this.travellingType = travellingType;
    }

    String fld_vehicle_rate_admin;

    public String getFld_vehicle_type_id_admin() {
        return fld_vehicle_type_id_admin;
    }

    String fld_vehicle_type_id_admin;

    public String getFld_vehicle_type_id() {
        return fld_vehicle_type_id;
    }

    public String getFld_vehicle_type() {
        return fld_vehicle_type;
    }

    public String getFld_opening_closing_km() {
        return fld_opening_closing_km;
    }

    /**
     * Returns only the vehicle type, which has no setter and so stays null unless filled from
     * outside the class.
     */
    @Override
    public String toString() {
        return fld_vehicle_type;
    }
}
