// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this factory makes peer connections that never connect.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.List;

/** Makes peer connections. */
public class PeerConnectionFactory {

    /** Factory options. */
    public static class Options {
    }

    /** Options of the one-time library set-up. */
    public static class InitializationOptions {
        final boolean enableInternalTracer;

        InitializationOptions(boolean enableInternalTracer) {
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context context) {
            return new Builder();
        }

        /** Builds the set-up options. */
        public static class Builder {
            private boolean enableInternalTracer;

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(enableInternalTracer);
            }
        }
    }

    /** Builds a factory. */
    public static class Builder {
        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            return this;
        }

        public Builder setAudioDeviceModule(JavaAudioDeviceModule module) {
            return this;
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    /** Frees the factory; this stand-in holds nothing. */
    public void dispose() {
    }
}
