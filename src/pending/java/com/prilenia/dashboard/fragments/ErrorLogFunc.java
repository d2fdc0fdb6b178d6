package com.prilenia.dashboard.fragments;

import l.n.f_2;

/**
 * Passes a Throwable to the fragment's error handler and always returns null.
 */
public final class ErrorLogFunc implements f_2 {
    public static final ErrorLogFunc INSTANCE = new ErrorLogFunc();

    private ErrorLogFunc() {
    }

    @Override
    public final Object call(Object throwable) {
        DashboardContentFragment.access$2900((Throwable) throwable);
        return null;
    }
}
