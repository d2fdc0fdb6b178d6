package com.lordemex.domain.account.tasks;

import rx.functions.Func1;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and emitting null.
 */
public final class AccountErrorLogger implements Func1 {
    public static final AccountErrorLogger INSTANCE = new AccountErrorLogger();
    private AccountErrorLogger() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.access$3400((Throwable) object);
        return null;
    }
}
