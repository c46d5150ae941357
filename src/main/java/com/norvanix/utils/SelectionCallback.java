/*
 * Reports selection and deselection of an item by position and value.
 */
package com.norvanix.utils;

public interface SelectionCallback {
    void onItemSelected(int pos, int value);

    void onItemDeSelected(int pos, int value);
}
