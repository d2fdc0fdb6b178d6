// Stands in for the EGL renderer of the camera vendor's WebRTC build (org.webrtc.VidooEglRenderer),
// not served: only its frame listener interface is used.
package org.webrtc;

import android.graphics.Bitmap;

/** Renders frames with EGL. */
public class VidooEglRenderer {

    /** Receives rendered frames as bitmaps. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
