/*
 * Error handler for an Rx stream that replaces any failure with one fixed address given at
 * construction, so the stream still emits a usable value.
 */
package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

import rx.functions.Func1;

public final class FallbackAddressFunc implements Func1<Throwable, AppAddress> {

    public final AppAddress address;

    public FallbackAddressFunc(AppAddress address) {
        this.address = address;
    }

    @Override
    public AppAddress call(Throwable throwable) {
        return address;
    }
}
