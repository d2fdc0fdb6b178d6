/*
 * Shared Func1 returning null for any input; as an onErrorReturn handler it turns an error into a
 * null item.
 */
package com.prilenia.common.status;

import rx.functions.Func1;

public final class ErrorLoggingFunc implements Func1 {
    public static final ErrorLoggingFunc INSTANCE = new ErrorLoggingFunc();

    private ErrorLoggingFunc() {
    }

    @Override
	public final Object call(Object t) {
        return null;
    }
}
