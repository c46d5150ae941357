/*
 * Stand-in: fr.ganfra:material-spinner is not served by the Maven mirror of this build. The app
 * only uses MaterialSpinner as a view type (XmlOtherExpenseMasterBinding), so it is a plain
 * AppCompatSpinner with the view constructors, without the library's floating label.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
