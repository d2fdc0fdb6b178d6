package com.prilenia.uipro.customdashboard.selection;

import android.app.Application;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.userrestrictions.UserRestrictionsRepository;
import com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCase;
import com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCase;
import com.lordemex.domain.useCases.dashboard.custom.SetDashboardUseCase;

import e.b.c_2;

import h.a.a_2;

/**
 * The view model factory for {@link DashboardSelectionViewModel}.
 */
public final class SelectionViewModelFactory implements c_2<DashboardSelectionViewModel> {

    /**
     * Each dependency is held as a provider and only resolved in get, so nothing is built before a
     * view model is requested.
     */
    private final a_2<Application> applicationProvider;
    private final a_2<GetDashboardsUseCase> dashboardsUseCaseProvider;
    private final a_2<SetDashboardUseCase> removeUseCaseProvider;
    private final a_2<KioskBounceKeyUseCase> setupUseCaseProvider;
    private final a_2<UserRestrictionsRepository> restrictionsUseCaseProvider;
    private final a_2<SharedPreferenceFixedPersister> persisterProvider;

    public SelectionViewModelFactory(
            a_2<Application> applicationProvider,
            a_2<GetDashboardsUseCase> dashboardsUseCaseProvider,
            a_2<SetDashboardUseCase> removeUseCaseProvider,
            a_2<KioskBounceKeyUseCase> setupUseCaseProvider,
            a_2<UserRestrictionsRepository> restrictionsUseCaseProvider,
            a_2<SharedPreferenceFixedPersister> persisterProvider) {
        this.applicationProvider = applicationProvider;
        this.dashboardsUseCaseProvider = dashboardsUseCaseProvider;
        this.removeUseCaseProvider = removeUseCaseProvider;
        this.setupUseCaseProvider = setupUseCaseProvider;
        this.restrictionsUseCaseProvider = restrictionsUseCaseProvider;
        this.persisterProvider = persisterProvider;
    }

    /**
     * Static creation kept apart from the constructor so callers need not use new.
     */
    public static SelectionViewModelFactory create(
            a_2<Application> applicationProvider,
            a_2<GetDashboardsUseCase> dashboardsUseCaseProvider,
            a_2<SetDashboardUseCase> removeUseCaseProvider,
            a_2<KioskBounceKeyUseCase> setupUseCaseProvider,
            a_2<UserRestrictionsRepository> restrictionsUseCaseProvider,
            a_2<SharedPreferenceFixedPersister> persisterProvider) {
        return new SelectionViewModelFactory(
                applicationProvider,
                dashboardsUseCaseProvider,
                removeUseCaseProvider,
                setupUseCaseProvider,
                restrictionsUseCaseProvider,
                persisterProvider);
    }

    @Override
    public DashboardSelectionViewModel get() {
        // Every call resolves all six providers again and builds a fresh view model, which starts
        // loading at once.
        return newInstance(applicationProvider.get(),
                dashboardsUseCaseProvider.get(),
                removeUseCaseProvider.get(),
                setupUseCaseProvider.get(),
                restrictionsUseCaseProvider.get(),
                persisterProvider.get());
    }

    /**
     * Lets a view model be built from already resolved dependencies, without going through the
     * providers.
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
