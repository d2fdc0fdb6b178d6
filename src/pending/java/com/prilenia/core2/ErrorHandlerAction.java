package com.prilenia.core2;

import l.n.f_2;

/**
 * Stateless singleton that passes the Throwable to SecurityModePopup.logError and returns null.
 */
public final class ErrorHandlerAction implements f_2 {
    public static final ErrorHandlerAction instance = new ErrorHandlerAction();

    private ErrorHandlerAction() {}

    @Override
    public final Object call(Object throwable) {
        SecurityModePopup.logError((Throwable) throwable);
        return null;
    }
}
