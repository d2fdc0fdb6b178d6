/*
 * Callback fired with no arguments when a camera item has been updated.
 */
package com.prilenia.cameras.interfaces;

public interface CameraItemUpdatedListener {
    void onCameraItemUpdated();
}
