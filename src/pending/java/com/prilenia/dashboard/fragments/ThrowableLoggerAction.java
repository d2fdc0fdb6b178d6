package com.prilenia.dashboard.fragments;

import l.n.f_2;

/**
 * Single stateless action that logs a throwable and returns null.
 */
public final class ThrowableLoggerAction implements f_2 {

    public static final ThrowableLoggerAction INSTANCE = new ThrowableLoggerAction();

    private ThrowableLoggerAction() {
    }

    @Override
    public final Object call(Object obj) {
        Throwable it = (Throwable) obj;
        ServicesStatusLoader.logThrowable(it);
        return null;
    }
}
