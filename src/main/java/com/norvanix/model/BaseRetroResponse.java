/*
 * Wraps a reply's message, boolean status and result of the parameter type, exposing getters only.
 */
package com.norvanix.model;

public class BaseRetroResponse<model> {

    private String message;
    private boolean status;
    private model result;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public model getResult() {
        return result;
    }

}
