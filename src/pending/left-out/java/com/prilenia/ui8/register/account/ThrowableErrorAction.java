/*
 * Shared, stateless Func1 that casts its argument to Throwable, passes it to
 * SetupAccountPresenter.handleError and returns null.
 */
package com.prilenia.ui8.register.account;

import rx.functions.Func1;

public final class ThrowableErrorAction implements Func1 {
    public static final ThrowableErrorAction INSTANCE = new ThrowableErrorAction();

    private ThrowableErrorAction() {
    }

    @Override
    public Object call(Object error) {
        SetupAccountPresenter.handleError((Throwable) error);
        return null;
    }
}
