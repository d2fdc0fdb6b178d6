/*
 * Bridges Java to a native RTSP media player built on the gstreamer_android and mediaplayer
 * libraries. The native methods act on a player identified by the long handle that
 * nativePlayerCreate returns. That handle is passed to every later call until
 * nativePlayerFinalize. The four callback methods forward each event unchanged to the
 * WrapperCallback given at construction.
 */
package com.talmefen.wrapper;

public class RTSPWrapper implements WrapperCallback {
    private WrapperCallback wrapperCallback;

    public RTSPWrapper(WrapperCallback wrapperCallback) {
        this.wrapperCallback = wrapperCallback;
    }

    @Override
    public void nativeStateChanged(long nativeClient, String state) {
        wrapperCallback.nativeStateChanged(nativeClient, state);
    }

    @Override
    public void nativeErrorOccured(long nativeClient, String message) {
        wrapperCallback.nativeErrorOccured(nativeClient, message);
    }

    @Override
    public void nativePositionUpdated(long nativeClient, int position, int duration) {
        wrapperCallback.nativePositionUpdated(nativeClient, position, duration);
    }

    @Override
    public void nativeMediaSizeChanged(long nativeClient, int width, int height) {
        wrapperCallback.nativeMediaSizeChanged(nativeClient, width, height);
    }

    public native long nativePlayerCreate();

    public native void nativePlayerFinalize(long nativePlayer);

    public native void nativePlay(long nativePlayer);

    public native void nativePause(long nativePlayer);

    public native void nativeReady(long nativePlayer);

    public native void nativeSetUri(long nativePlayer, String uri, String username, String password);

    public native void nativeSetPosition(long nativePlayer, int milliseconds);

    public native void nativeSurfaceInit(long nativePlayer, Object surface);

    public native void nativeSurfaceFinalize(long nativePlayer);

    public static native boolean nativeLayerInit();

    static {
        // Runs once when the class is initialized; if either library cannot be loaded, loadLibrary
        // throws and the class fails to initialize, so no native method is usable.
        System.loadLibrary("gstreamer_android");
        System.loadLibrary("mediaplayer");
    }
}
