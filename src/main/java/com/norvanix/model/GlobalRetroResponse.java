/*
 * Generic wrapper for a server reply: Gson puts status into response and result into a value of
 * the type parameter, while message and modelArrayList are matched by their field names.
 */
package com.norvanix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The type parameter is named model, so every use of model inside the class means whatever type
 * the caller supplies.
 */
public class GlobalRetroResponse<model> {

    public ArrayList<model> modelArrayList;
    @SerializedName("status")
   boolean response;
    @SerializedName("result")
   private model result;

    public String getMessage() {
        return message;
    }

    String message;
    public boolean isResponse(){
        return response;
    }

    public ArrayList<model> getModelArrayList() {
        return modelArrayList;
    }

    public model getResult() {
        return result;
    }
}
