package com.lordemex.domain.account.tasks;

import l.n.f_2;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and emitting null.
 */
public final class AccountUserErrorHandler implements f_2 {
    public static final AccountUserErrorHandler INSTANCE = new AccountUserErrorHandler();
    private AccountUserErrorHandler() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.access$3500((Throwable) object);
        return null;
    }
}
