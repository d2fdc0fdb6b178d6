// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this encoder factory encodes nothing.
package org.webrtc;

/** Video encoders for a peer connection. */
public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
