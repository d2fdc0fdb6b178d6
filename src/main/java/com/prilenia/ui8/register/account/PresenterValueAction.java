/*
 * Rx Func1 that casts its argument to Long, passes it to the presenter's onSelectServiceRequested
 * and returns null.
 */
package com.prilenia.ui8.register.account;

import rx.functions.Func1;

public final class PresenterValueAction implements Func1 {
    public final SetupAccountPresenter presenter;

    public PresenterValueAction(SetupAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object id) {
        this.presenter.onSelectServiceRequested((Long) id);
        return null;
    }
}
