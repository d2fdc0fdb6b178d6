/*
 * View contract for the scan step: show the editable TxId confirmation dialog, pass a confirmed
 * TxId on, and restart scanning.
 */
package com.prilenia.ui8.adddevice.inclusion.step.template.scan;

import com.prilenia.presenter.MainView;

import rx.functions.Action0;
import rx.functions.Action1;

public interface ScanStepView extends MainView
{
    void showTxIdConfirm(String scannedTx, Action1<String> onClick, Action0 onReScan);
    void onConfirmed(String txId);
    void restartScanner();
}
