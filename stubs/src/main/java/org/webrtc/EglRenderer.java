// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this only declares the frame listener interface.
package org.webrtc;

import android.graphics.Bitmap;

/** Renders frames with EGL. */
public class EglRenderer {

    /** Receives rendered frames as bitmaps. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
