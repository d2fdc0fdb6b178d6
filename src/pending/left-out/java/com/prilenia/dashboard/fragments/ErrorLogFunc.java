/*
 * Singleton Rx function that passes a throwable to DashboardContentFragment.handleError and
 * returns null as its result.
 */
package com.prilenia.dashboard.fragments;

import rx.functions.Func1;

public final class ErrorLogFunc implements Func1 {
    public static final ErrorLogFunc INSTANCE = new ErrorLogFunc();

    private ErrorLogFunc() {
    }

    @Override
    public final Object call(Object throwable) {
        DashboardContentFragment.handleError((Throwable) throwable);
        return null;
    }
}
