// Stands in for CameraX's androidx.camera.view.PreviewView (camera-view is not served). The camera is
// a device this host lacks: the view shows nothing, and it has no preview frame to hand out.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a camera preview is drawn into. */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The frame the preview shows now; null while no camera streams into the view (always, here). */
    public Bitmap getBitmap() {
        return null;
    }
}
