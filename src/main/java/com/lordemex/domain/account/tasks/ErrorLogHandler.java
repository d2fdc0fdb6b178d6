package com.lordemex.domain.account.tasks;

import l.n.f_2;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and emitting null.
 */
public final class ErrorLogHandler implements f_2 {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();
    private ErrorLogHandler() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.access$2500((Throwable) object);
        return null;
    }
}
