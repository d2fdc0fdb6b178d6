package com.prilenia.dashboard.fragments;

import rx.functions.Func1;

/**
 * Single stateless action that logs a throwable and returns null.
 */
public final class ThrowableLoggerAction implements Func1 {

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
