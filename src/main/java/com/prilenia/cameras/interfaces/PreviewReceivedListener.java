/*
 * Callback fired with no arguments when a camera preview has been received.
 */
package com.prilenia.cameras.interfaces;

public interface PreviewReceivedListener{
    void onPreviewReceived();
}
