/*
 * Rx Func1 that casts its argument to Long, passes it to the presenter's onWelcomeBundleRequested
 * and returns null.
 */
package com.prilenia.ui8.register.account;

import rx.functions.Func1;

public final class PresenterIdAction implements Func1 {
    public final SetupAccountPresenter presenter;

    public PresenterIdAction(SetupAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object id) {
        this.presenter.onWelcomeBundleRequested((Long) id);
        return null;
    }
}
