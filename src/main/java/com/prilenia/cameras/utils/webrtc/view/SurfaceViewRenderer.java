package com.prilenia.cameras.utils.webrtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * SurfaceView that a WebRTC video track renders into (the camera and doorbell live views). It is
 * initialised with the shared EGL context before a track is attached, and frames are dropped
 * while it is paused or released.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private EglBase.Context sharedContext;
    private boolean initialized;
    private boolean paused;
    private boolean fpsReduction;
    private long renderedFrames;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
        initialized = true;
        paused = false;
        renderedFrames = 0;
    }

    public void release() {
        initialized = false;
        sharedContext = null;
    }

    public void pauseVideo() {
        paused = true;
    }

    public void resumeVideo() {
        paused = false;
    }

    public void disableFpsReduction() {
        fpsReduction = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (initialized && !paused) {
            renderedFrames++;
        }
    }
}
