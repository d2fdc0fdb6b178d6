/*
 * Rx function that casts each emitted tick to Long, hands it to the presenter's notifyTimerStop,
 * and emits null.
 */
package com.prilenia.ui8.controllers.select;

import rx.functions.Func1;

public final class PresenterDeviceIdAction implements Func1 {
    public final SelectControllerPresenter presenter;

    public PresenterDeviceIdAction(SelectControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object tick) {
        this.presenter.notifyTimerStop((Long) tick);
        return null;
    }
}
