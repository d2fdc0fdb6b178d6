/*
 * Singleton Rx Func1 that casts its argument to Throwable, hands it to SecurityModePopup.logError
 * and returns null; any other argument type raises ClassCastException.
 */
package com.prilenia.core;

import rx.functions.Func1;

public final class ErrorHandlerAction implements Func1 {
    public static final ErrorHandlerAction instance = new ErrorHandlerAction();

    private ErrorHandlerAction() {}

    @Override
    public final Object call(Object throwable) {
        SecurityModePopup.logError((Throwable) throwable);
        return null;
    }
}
