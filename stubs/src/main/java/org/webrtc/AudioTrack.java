// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this track plays no sound.
package org.webrtc;

/** An audio track of a stream. */
public class AudioTrack {
    private double volume = 1.0;
    private boolean enabled = true;

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /** Turns the track on or off; true when the state was applied. */
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
