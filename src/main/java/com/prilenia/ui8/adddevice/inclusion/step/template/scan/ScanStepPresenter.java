/*
 * Presenter contract for the scan step: manual entry and scanned TxIds.
 */
package com.prilenia.ui8.adddevice.inclusion.step.template.scan;

import com.prilenia.presenter.PresenterLifecycle;

public interface ScanStepPresenter extends PresenterLifecycle {
    void onAddManually();
    void onTxIdScanned(String scannedTx);
}
