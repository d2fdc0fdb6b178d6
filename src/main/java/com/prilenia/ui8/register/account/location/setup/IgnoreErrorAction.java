/*
 * Shared, stateless error handler that turns any Throwable into a null address, so a failed
 * address lookup emits null instead of ending with an error.
 */
package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import rx.functions.Func1;

public final class IgnoreErrorAction implements Func1<Throwable, AppAddress> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    @Override
    public AppAddress call(Throwable throwable) {
        return null;
    }
}
