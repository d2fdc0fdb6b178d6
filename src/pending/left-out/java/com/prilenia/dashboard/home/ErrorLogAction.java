package com.prilenia.dashboard.home;

/**
 * Maps a firmware loading error to a null result.
 */
public final class ErrorLogAction implements rx.functions.Func1 {
    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    @Override
    public final Object call(Object t) {
        // Whatever the handler does, null is always returned to the caller.
        LatestFirmwarePresenter.onFirmwareError((Throwable) t);
        return null;
    }
}
