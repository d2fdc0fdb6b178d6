package com.lordemex.domain.account.tasks;

import l.n.f_2;

/**
 * Single stateless instance forwarding a Throwable to AccountChangesSync and emitting null.
 */
public final class AccountErrorLogger implements f_2 {
    public static final AccountErrorLogger INSTANCE = new AccountErrorLogger();
    private AccountErrorLogger() {
    }

    @Override
    public final Object call(Object object) {
        AccountChangesSync.access$3400((Throwable) object);
        return null;
    }
}
