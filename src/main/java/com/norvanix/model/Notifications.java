/*
 * Holds one notification's id, title, attachment, message, date and time, all as strings. There is
 * only the default constructor, so each field stays null until its setter runs, and the getters
 * return the values exactly as set.
 */
package com.norvanix.model;

public class Notifications {
    /**
     * notificationDate and notificationTime are separate strings that the class never parses or
     * combines.
     */
    private String fld_notification_id, fld_title, fld_attach, fld_message, notificationDate, notificationTime;

    public void setFld_notification_id(String fld_notification_id) {
        this.fld_notification_id = fld_notification_id;
    }

    public void setFld_title(String fld_title) {
        this.fld_title = fld_title;
    }

    public void setFld_attach(String fld_attach) {
        this.fld_attach = fld_attach;
    }

    public void setFld_message(String fld_message) {
        this.fld_message = fld_message;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getFld_notification_id() {
        return fld_notification_id;
    }

    public String getFld_title() {
        return fld_title;
    }

    public String getFld_attach() {
        return fld_attach;
    }

    public String getFld_message() {
        return fld_message;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }
}
