/*
 * Builds DashboardSelectionViewModel instances for dependency injection from six providers, one
 * per constructor argument. The providers are captured at construction; each get call asks every
 * provider for its value and passes them, in constructor order, to newInstance, which returns a
 * new view model every time. create is a static shortcut to the constructor, and newInstance can
 * also be called directly with dependencies already at hand.
 */
package com.prilenia.uipro.customdashboard.selection;

import android.app.Application;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCase;
import com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCase;
import com.lordemex.domain.useCases.dashboard.custom.SetDashboardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The view model factory for {@link DashboardSelectionViewModel}.
 */
public final class SelectionViewModelFactory implements Factory<DashboardSelectionViewModel> {

    /**
     * Each provider is queried again on every get call; whether it hands back a shared or a fresh
     * object is decided by the provider, not here.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<GetDashboardsUseCase> dashboardsUseCaseProvider;
    private final Provider<SetDashboardUseCase> removeUseCaseProvider;
    private final Provider<KioskBounceKeyUseCase> setupUseCaseProvider;
    private final Provider<UserRestrictionsRepository> restrictionsUseCaseProvider;
    private final Provider<SharedPreferenceFixedPersister> persisterProvider;

    public SelectionViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<GetDashboardsUseCase> dashboardsUseCaseProvider,
            Provider<SetDashboardUseCase> removeUseCaseProvider,
            Provider<KioskBounceKeyUseCase> setupUseCaseProvider,
            Provider<UserRestrictionsRepository> restrictionsUseCaseProvider,
            Provider<SharedPreferenceFixedPersister> persisterProvider) {
        this.applicationProvider = applicationProvider;
        this.dashboardsUseCaseProvider = dashboardsUseCaseProvider;
        this.removeUseCaseProvider = removeUseCaseProvider;
        this.setupUseCaseProvider = setupUseCaseProvider;
        this.restrictionsUseCaseProvider = restrictionsUseCaseProvider;
        this.persisterProvider = persisterProvider;
    }

    public static SelectionViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<GetDashboardsUseCase> dashboardsUseCaseProvider,
            Provider<SetDashboardUseCase> removeUseCaseProvider,
            Provider<KioskBounceKeyUseCase> setupUseCaseProvider,
            Provider<UserRestrictionsRepository> restrictionsUseCaseProvider,
            Provider<SharedPreferenceFixedPersister> persisterProvider) {
        return new SelectionViewModelFactory(
                applicationProvider,
                dashboardsUseCaseProvider,
                removeUseCaseProvider,
                setupUseCaseProvider,
                restrictionsUseCaseProvider,
                persisterProvider);
    }

    /**
     * Every call constructs a new view model, which starts its dashboard load right away when
     * dashboards are enabled.
     */
    @Override
    public DashboardSelectionViewModel get() {
        return newInstance(applicationProvider.get(),
                dashboardsUseCaseProvider.get(),
                removeUseCaseProvider.get(),
                setupUseCaseProvider.get(),
                restrictionsUseCaseProvider.get(),
                persisterProvider.get());
    }

    /**
     * Lets callers that already hold the dependencies skip the providers; the argument order
     * matches the view model constructor.
     */
    public static DashboardSelectionViewModel newInstance(
            Application application,
            GetDashboardsUseCase getDashboardsUseCase,
            SetDashboardUseCase removeDashboardUseCase,
            KioskBounceKeyUseCase setupConfiguratorUseCase,
            UserRestrictionsRepository getUserRestrictionsUseCase,
            SharedPreferenceFixedPersister persister) {
        return new DashboardSelectionViewModel(application,
                getDashboardsUseCase,
                removeDashboardUseCase,
                setupConfiguratorUseCase,
                getUserRestrictionsUseCase,
                persister);
    }
}
