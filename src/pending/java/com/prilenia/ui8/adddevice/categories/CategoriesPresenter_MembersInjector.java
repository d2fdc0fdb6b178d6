package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets injected fields directly, so these fields must stay non-private and in this package.
 */
public final class CategoriesPresenter_MembersInjector
        implements MembersInjector<CategoriesPresenter2> {
    private final Provider<AnalyticsTracker> trackerProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public CategoriesPresenter_MembersInjector(Provider<AnalyticsTracker> trackerProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.trackerProvider = trackerProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(CategoriesPresenter2 instance) {
        injectTracker(instance, trackerProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }


    public static void injectTracker(
            CategoriesPresenter2 instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUnitRepository(CategoriesPresenter2 instance,
                                            UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
