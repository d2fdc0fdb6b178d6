/*
 * Shared stateless error mapper: it casts the value to Throwable, passes it to
 * AccountChangesSync.logImageLoadError, and returns null.
 */
package com.lordemex.domain.account.tasks;

import rx.functions.Func1;

public final class ErrorLogHandler implements Func1 {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();
    private ErrorLogHandler() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.logImageLoadError((Throwable) object);
        return null;
    }
}
