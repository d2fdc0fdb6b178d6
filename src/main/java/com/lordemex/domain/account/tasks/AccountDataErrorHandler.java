/*
 * Shared stateless error mapper: it casts the incoming value to Throwable, passes it to
 * AccountDataUseCase.nullOnFetchError and resumes with null.
 */
package com.lordemex.domain.account.tasks;

import rx.functions.Func1;

public final class AccountDataErrorHandler implements Func1 {
    public static final AccountDataErrorHandler INSTANCE = new AccountDataErrorHandler();
    private AccountDataErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        // Any argument that is not a Throwable fails here with ClassCastException.
        AccountDataUseCase.nullOnFetchError((Throwable) object);
        return null;
    }
}
