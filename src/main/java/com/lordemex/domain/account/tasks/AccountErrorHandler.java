/*
 * Shared stateless error mapper: it casts the value to Throwable, hands it to
 * UpdateUserAccountDataAction.logUpdateError, and resumes with null.
 */
package com.lordemex.domain.account.tasks;

import rx.functions.Func1;

public final class AccountErrorHandler implements Func1 {
    public static final AccountErrorHandler INSTANCE = new AccountErrorHandler();
    private AccountErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        // The result of logUpdateError is ignored; call returns null whatever that method does.
        UpdateUserAccountDataAction.logUpdateError((Throwable) object);
        return null;
    }
}
