/*
 * Each of the three constructors only forwards its arguments to the matching superclass
 * constructor, so layouts can inflate this type with or without attributes and a default style.
 */
package com.norvanix.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's AutoCompleteTextView type in layouts. It behaves as AppCompatAutoCompleteTextView.
 */
public class My_AutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public My_AutoCompleteTextView(Context context) {
        super(context);
    }

    public My_AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that holds the default style.
     */
    public My_AutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
