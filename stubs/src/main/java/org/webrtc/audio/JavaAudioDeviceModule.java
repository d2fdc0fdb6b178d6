// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this audio module opens no audio device.
package org.webrtc.audio;

import android.content.Context;

/** Audio input and output of a peer connection. */
public class JavaAudioDeviceModule {

    public static Builder builder(Context context) {
        return new Builder();
    }

    /** Frees the audio module; this stand-in holds nothing. */
    public void release() {
    }

    /** Builds the audio module. */
    public static class Builder {
        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }
}
