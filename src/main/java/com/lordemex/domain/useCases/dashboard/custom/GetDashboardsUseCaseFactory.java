/*
 * Dagger factory that builds a GetDashboardsUseCase from a Provider of AppRxSchedulers: get asks
 * the provider for a scheduler set on each call and returns a new use case, while newInstance
 * builds one from a scheduler set already in hand.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardsUseCaseFactory implements Factory<GetDashboardsUseCase> {
    private final Provider<AppRxSchedulers> provider;

    public GetDashboardsUseCaseFactory(Provider<AppRxSchedulers> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public GetDashboardsUseCase get() {
        return newInstance(this.provider.get());
    }

    public static GetDashboardsUseCaseFactory create(Provider<AppRxSchedulers> provider) {
        return new GetDashboardsUseCaseFactory(provider);
    }

    public static GetDashboardsUseCase newInstance(AppRxSchedulers appRxSchedulers) {
        return new GetDashboardsUseCase(appRxSchedulers);
    }
}
