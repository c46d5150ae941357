/*
 * Declares the three standard View constructors, each passing straight to AppCompatTextView. The
 * two-argument one is what layout inflation uses, so the type can be placed in XML.
 */
package com.norvanix.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView type in layouts. It behaves as AppCompatTextView.
 */
public class ClassMyTextView extends AppCompatTextView {

    public ClassMyTextView(Context context) {
        super(context);
    }

    public ClassMyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassMyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
