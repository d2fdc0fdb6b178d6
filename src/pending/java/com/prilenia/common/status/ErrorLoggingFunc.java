package com.prilenia.common.status;

import l.n.f_2;

/**
 * Error handler that maps any error to null.
 */
public final class ErrorLoggingFunc implements f_2 {
    public static final ErrorLoggingFunc INSTANCE = new ErrorLoggingFunc();

    private ErrorLoggingFunc() {
    }

    @Override
	public final Object call(Object t) {
        return null;
    }
}
