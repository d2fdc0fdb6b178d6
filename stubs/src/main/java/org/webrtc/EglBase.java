// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this holds no EGL context.
package org.webrtc;

/** The EGL context that renderers share. */
public interface EglBase {

    /** A shareable EGL context. */
    interface Context {
    }

    int[] CONFIG_PLAIN = new int[0];

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
