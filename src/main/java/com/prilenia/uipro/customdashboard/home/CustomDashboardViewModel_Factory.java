/*
 * Dagger factory for CustomDashboardViewModel. It stores providers for the application, the
 * preference persister and the use case. get takes one value from each and builds the view model
 * through newInstance. The static create and newInstance let generated component code build the
 * factory or the view model directly.
 */
package com.prilenia.uipro.customdashboard.home;

import android.app.Application;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomDashboardViewModel_Factory implements Factory<CustomDashboardViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferenceFixedPersister> persisterProvider;

    private final Provider<KioskBounceKeyUseCase> configurationProvider;

    public CustomDashboardViewModel_Factory(Provider<Application> applicationProvider,
                                            Provider<SharedPreferenceFixedPersister> persisterProvider, Provider<KioskBounceKeyUseCase> configurationProvider) {
        this.applicationProvider = applicationProvider;
        this.persisterProvider = persisterProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public CustomDashboardViewModel get() {
        // Providers are read in constructor-argument order. newInstance always calls the
        // constructor, so each get returns a new view model.
        return newInstance (applicationProvider.get(), persisterProvider.get(), configurationProvider.get());
    }

    public static CustomDashboardViewModel_Factory create(Provider<Application> applicationProvider,
                                                          Provider<SharedPreferenceFixedPersister> persisterProvider, Provider<KioskBounceKeyUseCase> configurationProvider) {
        return new CustomDashboardViewModel_Factory(applicationProvider, persisterProvider,
                configurationProvider);
    }

    public static CustomDashboardViewModel newInstance(Application application,
                                                       SharedPreferenceFixedPersister persister, KioskBounceKeyUseCase setupDashboardConfiguration) {
        return new CustomDashboardViewModel(application, persister, setupDashboardConfiguration);
    }
}
