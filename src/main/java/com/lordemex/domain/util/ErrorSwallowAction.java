/*
 * A single shared Func1 that passes each error to ErrorUtils.ignoreError and returns null in its
 * place; ErrorUtils.swallowErrors uses it through onErrorReturn.
 */
package com.lordemex.domain.util;

import rx.functions.Func1;

public final class ErrorSwallowAction implements Func1 {
    public static final ErrorSwallowAction IGNORE_ERRORS = new ErrorSwallowAction();

    private ErrorSwallowAction() {
    }

    @Override
    public final Object call(Object throwable) {
        ErrorUtils.ignoreError((Throwable) throwable);
        return null;
    }
}
