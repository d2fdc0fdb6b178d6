/*
 * Turns scans and manual-entry requests into a confirmation dialog on the view, and throttles
 * scans through a subject.
 */
package com.prilenia.ui8.adddevice.inclusion.step.template.scan;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class ScanStepPresenterImpl extends BasePresenter<ScanStepView> implements ScanStepPresenter
{
    private final PublishSubject<String> txIdSubject;

    ScanStepPresenterImpl(ScanStepView scanStepView) {
        super(scanStepView);
        this.txIdSubject = PublishSubject.create();
        // throttleFirst keeps the first TxId of each two-second window. For example, scans at 0s,
        // 0.5s and 2.1s show dialogs only for the scans at 0s and 2.1s.
        this.txIdSubject.throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::processTxId);
    }

    @Override
    public void onAddManually() {
        // Empty text lets the user type the TxId, and the same confirm and rescan callbacks apply.
        this.presenterView.showTxIdConfirm("", this.presenterView::onConfirmed, this.presenterView::restartScanner);
    }

    @Override
    public void onTxIdScanned(String scannedTx) {
        // Empty or null scans never reach the subject.
        if(TextUtils.isEmpty((CharSequence)scannedTx))
            return;
        this.txIdSubject.onNext(scannedTx);
    }

    private void processTxId(String scannedTx) {
        this.presenterView.showTxIdConfirm(scannedTx, this.presenterView::onConfirmed, this.presenterView::restartScanner);
    }
}
