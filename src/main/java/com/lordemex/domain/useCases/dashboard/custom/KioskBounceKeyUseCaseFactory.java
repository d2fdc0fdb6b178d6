/*
 * Dagger factory that builds a KioskBounceKeyUseCase from a Provider of AppRxSchedulers: get asks
 * the provider for a scheduler set on each call and returns a new use case, while newInstance
 * builds one from a scheduler set already in hand.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskBounceKeyUseCaseFactory implements Factory<KioskBounceKeyUseCase> {
    private final Provider<AppRxSchedulers> provider;

    public KioskBounceKeyUseCaseFactory(Provider<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public KioskBounceKeyUseCase get() {
        return newInstance(this.provider.get());
    }

    public static KioskBounceKeyUseCaseFactory create(Provider<AppRxSchedulers> provider) {
        return new KioskBounceKeyUseCaseFactory(provider);
    }

    public static KioskBounceKeyUseCase newInstance(AppRxSchedulers appRxSchedulers) {
        return new KioskBounceKeyUseCase(appRxSchedulers);
    }
}
