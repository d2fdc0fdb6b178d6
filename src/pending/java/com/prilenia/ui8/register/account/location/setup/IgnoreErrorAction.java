package com.prilenia.ui8.register.account.location.setup;

import rx.functions.Func1;

/**
 * Error handler that turns any error into a null value.
 */
public final class IgnoreErrorAction implements Func1 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    @Override
    public Object call(Object throwable) {
        return null;
    }
}
