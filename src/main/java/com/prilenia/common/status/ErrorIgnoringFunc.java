/*
 * Shared Func1 that returns null for any input; used with onErrorReturn so that an error becomes a
 * null item.
 */
package com.prilenia.common.status;

import rx.functions.Func1;

public final class ErrorIgnoringFunc implements Func1 {
    public static final ErrorIgnoringFunc INSTANCE = new ErrorIgnoringFunc();

    private ErrorIgnoringFunc() {
    }

    @Override
	public final Object call(Object t) {
        return null;
    }
}
