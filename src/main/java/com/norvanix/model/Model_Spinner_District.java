/*
 * Pairs a district id and name with its list of talukas; toString yields just the name, and the
 * list is kept as the same reference that was passed in.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class Model_Spinner_District {

    private String district_id, district_name;
    private ArrayList<Model_Spinner_Taluka> talukaList;

    public Model_Spinner_District(String district_id, String district_name, ArrayList<Model_Spinner_Taluka> talukaList) {
        this.district_id = district_id;
        this.district_name = district_name;
        this.talukaList = talukaList;
    }

    public ArrayList<Model_Spinner_Taluka> getTalukaList() {
        return talukaList;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    @Override
    public String toString() {
        return district_name;
    }
}
