/*
 * Callbacks through which the QR presenter reports a detected controller, an error, or manual
 * entry.
 */
package com.prilenia.ui8.addcontroller.qr;

import com.prilenia.presenter.MainView;

public interface QrScanView extends MainView {
    void onControllerDetected(String serial, String mac, String controllerTypeName);
    void showErrorMessage(String errorMsg);
    void openMacEntry();
}
