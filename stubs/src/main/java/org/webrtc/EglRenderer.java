// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this renderer draws nothing; it keeps the renderer's state (initialised,
// paused, mirrored, frame-rate limit, layout aspect ratio, frame listeners) and counts the frames
// it would draw.
package org.webrtc;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Renders frames with EGL. */
public class EglRenderer implements VideoSink {

    /** Receives rendered frames as bitmaps. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    protected final String name;
    private boolean initialized;
    private boolean paused;
    private boolean mirror;
    private float fpsReduction = Float.POSITIVE_INFINITY;
    private float layoutAspectRatio;
    private long framesRendered;
    private final List<FrameListener> frameListeners = new ArrayList<>();

    public EglRenderer(String name) {
        this.name = name;
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        initialized = true;
        framesRendered = 0;
    }

    public void release() {
        initialized = false;
        frameListeners.clear();
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setLayoutAspectRatio(float layoutAspectRatio) {
        this.layoutAspectRatio = layoutAspectRatio;
    }

    public void setFpsReduction(float fps) {
        fpsReduction = fps;
        paused = fps == 0f;
    }

    public void disableFpsReduction() {
        setFpsReduction(Float.POSITIVE_INFINITY);
    }

    public void pauseVideo() {
        setFpsReduction(0f);
    }

    public void addFrameListener(FrameListener listener, float scale) {
        addFrameListener(listener, scale, null);
    }

    public void addFrameListener(FrameListener listener, float scale, RendererCommon.GlDrawer drawer) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(FrameListener listener) {
        frameListeners.remove(listener);
    }

    public void clearImage() {
        framesRendered = 0;
    }

    /** Counts the frame as drawn when initialised and not paused; true when it was. */
    protected boolean renderFrame(VideoFrame frame) {
        if (!initialized || paused) {
            return false;
        }
        framesRendered++;
        return true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        renderFrame(frame);
    }
}
