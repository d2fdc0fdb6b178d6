/*
 * Rx function that casts each emitted tick to Long, hands it to the presenter's notifyTimerStart,
 * and emits null.
 */
package com.prilenia.ui8.controllers.select;

import rx.functions.Func1;

public final class PresenterControllerAction implements Func1 {
    public final SelectControllerPresenter presenter;

    public PresenterControllerAction(SelectControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object tick) {
        this.presenter.notifyTimerStart((Long) tick);
        return null;
    }
}
