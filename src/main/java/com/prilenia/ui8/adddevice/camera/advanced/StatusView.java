/*
 * Contract for a view that can show a plain text message.
 */
package com.prilenia.ui8.adddevice.camera.advanced;

public interface StatusView {
    void showMessage(String message);
}
