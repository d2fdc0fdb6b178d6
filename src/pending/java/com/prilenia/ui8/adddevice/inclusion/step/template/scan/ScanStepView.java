package com.prilenia.ui8.adddevice.inclusion.step.template.scan;

import com.prilenia.presenter.MainView;

import l.n.a_2;
import l.n.b_2;

/**
 * Shows the editable confirm dialog and reports the final id or a rescan request.
 */
public interface ScanStepView extends MainView
{
    void showTxIdConfirm(String scannedTx, b_2<String> onClick, a_2 onReScan);
    void onConfirmed(String txId);
    void restartScanner();
}
