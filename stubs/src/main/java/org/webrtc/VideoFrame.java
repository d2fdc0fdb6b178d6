// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this is an opaque frame.
package org.webrtc;

/** One video frame. */
public class VideoFrame {
}
