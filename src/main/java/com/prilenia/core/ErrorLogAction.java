/*
 * Singleton Rx Func1 that casts its argument to Throwable, passes it to AppUtils.logError and
 * returns null.
 */
package com.prilenia.core;

import rx.functions.Func1;

public final class ErrorLogAction implements Func1 {
    public static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {}

    @Override
    public final Object call(Object throwable) {
        AppUtils.logError((Throwable) throwable);
        return null;
    }
}
