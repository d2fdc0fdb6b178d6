/*
 * Dagger factory that builds an EnergyBounceKeyUseCase from a Provider of AppRxSchedulers: get
 * asks the provider for a scheduler set on each call and returns a new use case, while newInstance
 * builds one from a scheduler set already in hand.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyBounceKeyUseCaseFactory implements Factory<EnergyBounceKeyUseCase> {
    private final Provider<AppRxSchedulers> provider;

    public EnergyBounceKeyUseCaseFactory(Provider<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public EnergyBounceKeyUseCase get() {
        return newInstance(this.provider.get());
    }

    public static EnergyBounceKeyUseCaseFactory create(Provider<AppRxSchedulers> provider) {
        return new EnergyBounceKeyUseCaseFactory(provider);
    }

    public static EnergyBounceKeyUseCase newInstance(AppRxSchedulers appRxSchedulers) {
        return new EnergyBounceKeyUseCase(appRxSchedulers);
    }
}
