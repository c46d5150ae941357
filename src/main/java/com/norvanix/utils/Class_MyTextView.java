package com.norvanix.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Second name of ClassMyTextView used by some layouts; it adds nothing.
 */
public class Class_MyTextView extends ClassMyTextView {

    public Class_MyTextView(Context context) {
        super(context);
    }

    public Class_MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Class_MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
