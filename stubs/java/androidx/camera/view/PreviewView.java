/*
 * Stand-in: androidx.camera:camera-view is not served by the Maven mirror of this build. The app
 * only uses PreviewView as a view type (XmlPhotoBinding), so a plain FrameLayout with the view
 * constructors is enough; it shows no camera preview.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
