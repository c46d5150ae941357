/*
 * Holds a single string setting named fld_mock_location_enable, stored and returned unchanged.
 */
package com.norvanix.model;

public class MockLocationFlag {

    String fld_mock_location_enable;

    public String getFld_mock_location_enable() {
        return fld_mock_location_enable;
    }

    public void setFld_mock_location_enable(String fld_mock_location_enable) {
        this.fld_mock_location_enable = fld_mock_location_enable;
    }
}
