/*
 * Builds EnergyMonitoringViewModel instances for dependency injection. On every call, get pulls an
 * Application and a use case from the two providers and passes them to newInstance, which calls
 * the constructor directly. The static create is a shortcut for this class's constructor. Because
 * the ViewModel subscribes in its constructor, each get call also starts a new configurator
 * request.
 */
package com.prilenia.uipro.energymonitoring;

import android.app.Application;

import com.lordemex.domain.useCases.dashboard.custom.EnergyBounceKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyMonitoringViewModelProvider
        implements Factory<EnergyMonitoringViewModel>
{
    private final Provider<Application> applicationProvider;
    private final Provider<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider;

    public EnergyMonitoringViewModelProvider(final Provider<Application> applicationProvider, final Provider<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider)
    {
        this.applicationProvider = applicationProvider;
        this.setupConfiguratorUseCaseProvider = setupConfiguratorUseCaseProvider;
    }

    public static EnergyMonitoringViewModelProvider create(Provider<Application> applicationProvider, Provider<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider)
    {
        return new EnergyMonitoringViewModelProvider(applicationProvider, setupConfiguratorUseCaseProvider);
    }

    public static EnergyMonitoringViewModel newInstance(Application application, EnergyBounceKeyUseCase setupConfiguratorUseCase)
    {
        return new EnergyMonitoringViewModel(application, setupConfiguratorUseCase);
    }

    @Override
    public EnergyMonitoringViewModel get()
    {
        // The providers are queried on each call rather than cached here, so whether the
        // dependencies are shared is left to them.
        return this.newInstance(this.applicationProvider.get(), this.setupConfiguratorUseCaseProvider.get());
    }
}
