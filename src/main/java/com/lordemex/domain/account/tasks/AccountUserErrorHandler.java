package com.lordemex.domain.account.tasks;

import rx.Observable;
import rx.functions.Func1;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and resuming with
 * false, so the step is listed as failed.
 */
public final class AccountUserErrorHandler implements Func1 {
    public static final AccountUserErrorHandler INSTANCE = new AccountUserErrorHandler();
    private AccountUserErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.logPictureUploadError((Throwable) object);
        return Observable.just(false);
    }
}
