/*
 * Callback through which the serial and MAC entry screen hands a confirmed controller to whatever
 * hosts it.
 */
package com.prilenia.ui8.addcontroller.manual;

public interface DetectedControllerListener {
    void onControllerDetected(String serial, String mac, String type);
}
