package com.prilenia.uipro.selectserviceprompt;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters used by dependency injection to fill the factory's public fields; a null argument is
 * stored as is.
 */
public final class SelectServiceViewModelFactory_MembersInjector implements MembersInjector<SelectServiceViewModelFactory> {
    private final Provider<AnalyticsTracker> analyticsManagerProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public SelectServiceViewModelFactory_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(SelectServiceViewModelFactory instance) {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }

    public static void injectAnalyticsManager(SelectServiceViewModelFactory instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsManager = analyticsTracker;
    }

    /**
     * A later call replaces the value set earlier.
     */
    public static void injectUnitRepository(SelectServiceViewModelFactory instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
