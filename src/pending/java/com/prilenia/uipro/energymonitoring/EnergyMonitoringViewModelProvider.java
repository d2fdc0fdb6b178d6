package com.prilenia.uipro.energymonitoring;

import android.app.Application;

import com.lordemex.domain.useCases.dashboard.custom.EnergyBounceKeyUseCase;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds each EnergyMonitoringViewModel from freshly requested Application and use case values.
 * Every get() creates a new instance.
 */
public final class EnergyMonitoringViewModelProvider
        implements c_2<EnergyMonitoringViewModel>
{
    private final a_2<Application> applicationProvider;
    private final a_2<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider;

    public EnergyMonitoringViewModelProvider(final a_2<Application> applicationProvider, final a_2<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider)
    {
        this.applicationProvider = applicationProvider;
        this.setupConfiguratorUseCaseProvider = setupConfiguratorUseCaseProvider;
    }

    public static EnergyMonitoringViewModelProvider create(a_2<Application> applicationProvider, a_2<EnergyBounceKeyUseCase> setupConfiguratorUseCaseProvider)
    {
        return new EnergyMonitoringViewModelProvider(applicationProvider, setupConfiguratorUseCaseProvider);
    }

    /**
     * Constructing the view model here also starts its configurator subscription.
     */
    public static EnergyMonitoringViewModel newInstance(Application application, EnergyBounceKeyUseCase setupConfiguratorUseCase)
    {
        return new EnergyMonitoringViewModel(application, setupConfiguratorUseCase);
    }

    @Override
    public EnergyMonitoringViewModel get()
    {
        // The Application is requested before the use case, so that is the order in which the two
        // providers run.
        return this.newInstance(this.applicationProvider.get(), this.setupConfiguratorUseCaseProvider.get());
    }
}
