/*
 * Holds one route's id and name; toString returns only the name, so any view that renders items by
 * toString shows the name.
 */
package com.norvanix.utils;

public class RouteModel {
    String fld_route_id;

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

    String fld_route_name;

    @Override
    public String toString() {
        // Returns null if the name was never set.
        return fld_route_name;
    }
}
