/*
 * Records one image choice: its URI, its file path, a check status string and a position, all
 * public fields that are also reachable through getters and setters.
 */
package com.norvanix.model;

public class Imageselector {

    public String strImageUri;
    public String strImagepath;
    public String Checkstatus;
    public int Position;


    /**
     * Leaves every string null and Position at 0 until the setters or direct field writes fill
     * them.
     */
    public Imageselector(){

    }
    /**
     * Parameter order is URI, path, status, position.
     */
    public Imageselector( String strimageUri,String strimagepath,String status,int position){
        this.strImageUri=strimageUri;
        this.strImagepath=strimagepath;
        this.Checkstatus=status;
        this.Position=position;

    }

    public String getStrImageUri() {
        return strImageUri;
    }

    public void setStrImageUri(String strImageUri) {
        this.strImageUri = strImageUri;
    }

    public String getStrImagepath() {
        return strImagepath;
    }

    public void setStrImagepath(String strImagepath) {
        this.strImagepath = strImagepath;
    }

    public String getCheckstatus() {
        return Checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        Checkstatus = checkstatus;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
