/*
 * Receives a controller that the search screen detected, listed or scanned.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import com.prilenia.utils.addcontroller.DetectedControllerData;

public interface DetectedControllerCallback {
    void onControllerDetected(DetectedControllerData data);
}
