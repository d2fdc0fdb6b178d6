/*
 * Actions the scan screen asks of its presenter: manual entry, hint image, and pair submission.
 */
package com.prilenia.ui8.addcontroller.qr;

import com.prilenia.presenter.PresenterLifecycle;

public interface QrScanViewModel extends PresenterLifecycle {
    void openManualEntry();

    int getScanHintResId();

    void submitControllerMac(String serialNumber, String macAddress);
}
