package com.prilenia.ui8.register.account.location.setup;

import l.n.f_2;

/**
 * Error handler that turns any error into a null value.
 */
public final class IgnoreErrorAction implements f_2 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    @Override
    public Object call(Object throwable) {
        return null;
    }
}
