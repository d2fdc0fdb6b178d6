/*
 * Receives player events tagged with a native client handle: state changes, errors, position and
 * duration updates, and media size changes.
 */
package com.talmefen.wrapper;

public interface WrapperCallback {
    void nativeStateChanged(long nativeClient, String state);

    void nativeErrorOccured(long nativeClient, String message);

    void nativePositionUpdated(long nativeClient, int position, int duration);

    void nativeMediaSizeChanged(long nativeClient, int width, int height);
}
