package com.prilenia.ui8.adddevice.template;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.prilenia.presenter.PresenterLifecycle;

/**
 * Presenter for the transaction-id step; submitTxId takes the raw text typed or scanned.
 */
public interface TxIdPresenter extends PresenterLifecycle, ValueHandler, ValueReceiver
{
    void submitTxId(String txid);
}
