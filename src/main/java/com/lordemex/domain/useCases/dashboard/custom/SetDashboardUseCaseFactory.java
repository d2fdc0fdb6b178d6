/*
 * Dagger factory that builds a SetDashboardUseCase from a Provider of AppRxSchedulers: get asks
 * the provider for a scheduler set on each call and returns a new use case, while newInstance
 * builds one from a scheduler set already in hand.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDashboardUseCaseFactory implements Factory<SetDashboardUseCase> {
    private final Provider<AppRxSchedulers> provider;

    public SetDashboardUseCaseFactory(Provider<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public SetDashboardUseCase get() {
        return newInstance(this.provider.get());
    }

    public static SetDashboardUseCaseFactory create(Provider<AppRxSchedulers> provider) {
        return new SetDashboardUseCaseFactory(provider);
    }

    public static SetDashboardUseCase newInstance(AppRxSchedulers appRxSchedulers) {
        return new SetDashboardUseCase(appRxSchedulers);
    }
}
