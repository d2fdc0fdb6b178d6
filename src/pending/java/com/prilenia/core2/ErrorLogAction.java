package com.prilenia.core2;

import l.n.f_2;

/**
 * Stateless singleton that logs the Throwable and returns null.
 */
public final class ErrorLogAction implements f_2 {
    public static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {}

    @Override
    public final Object call(Object throwable) {
        AppUtils.logError((Throwable) throwable);
        return null;
    }
}
