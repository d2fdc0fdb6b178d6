/*
 * Draws WebRTC frames through the base EglRenderer and tracks the surface texture it gets as a
 * TextureView listener. init and release bracket its use. onFrame renders only after
 * onSurfaceTextureAvailable has supplied a surface and before onSurfaceTextureDestroyed clears it.
 * The first successful render fires onFirstFrameRendered once, until clearImage or a new init
 * resets the flag.
 */
package com.prilenia.cameras.utils.webrtc.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;

/**
 * EglRenderer that draws into the SurfaceTexture of a TextureViewRenderer and reports the first
 * rendered frame to the renderer's events.
 */
public class TextureEglRenderer extends EglRenderer implements TextureView.SurfaceTextureListener {

    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean initializing;
    private boolean firstFrameRendered;
    private SurfaceTexture surface;

    public TextureEglRenderer(String name) {
        super(name);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer) {
        // initializing stays true while the base init runs, so isInitializing reports that window
        // between the two flag changes.
        initializing = true;
        this.rendererEvents = rendererEvents;
        // Reset so that a re-initialised renderer reports its first frame again.
        firstFrameRendered = false;
        super.init(sharedContext, configAttributes, drawer);
        initialized = true;
        initializing = false;
    }

    @Override
    public void release() {
        super.release();
        initialized = false;
        rendererEvents = null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitializing() {
        return initializing;
    }

    public boolean isFirstFrameRendered() {
        return firstFrameRendered;
    }

    @Override
    public void clearImage() {
        super.clearImage();
        firstFrameRendered = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Frames count only while there is a surface to draw into.
        if (surface != null && renderFrame(frame) && !firstFrameRendered) {
            // Set before the callback, so the event fires at most once per init or clearImage.
            firstFrameRendered = true;
            if (rendererEvents != null) {
                rendererEvents.onFirstFrameRendered();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surface = null;
        // Returning true tells TextureView it may release the texture after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
