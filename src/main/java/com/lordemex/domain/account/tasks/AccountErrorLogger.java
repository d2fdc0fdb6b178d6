package com.lordemex.domain.account.tasks;

import rx.Observable;
import rx.functions.Func1;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and resuming with
 * false, so the step is listed as failed.
 */
public final class AccountErrorLogger implements Func1 {
    public static final AccountErrorLogger INSTANCE = new AccountErrorLogger();
    private AccountErrorLogger() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.logUserDataUpdateError((Throwable) object);
        return Observable.just(false);
    }
}
