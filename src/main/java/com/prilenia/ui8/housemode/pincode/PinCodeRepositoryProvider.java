/*
 * Dagger factory whose get call returns a new PinCodeRepository each time; the factory itself is a
 * lazily created singleton.
 */
package com.prilenia.ui8.housemode.pincode;

import dagger.internal.Factory;

public final class PinCodeRepositoryProvider implements Factory<PinCodeRepository> {

    /**
     * The holder class is initialized only when getInstance first runs, so INSTANCE is created
     * once, on first use.
     */
    private static final class SingletonHolder {
        private static final PinCodeRepositoryProvider INSTANCE = new PinCodeRepositoryProvider();
    }

    public static PinCodeRepositoryProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PinCodeRepository createPinCodeRepository() {
        return new PinCodeRepository();
    }

    @Override
    public PinCodeRepository get() {
        return createPinCodeRepository();
    }
}
