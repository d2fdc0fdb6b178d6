/*
 * Static setters that write the analytics tracker and unit repository into the presenter's
 * package-private fields, which are reachable because this class lives in the same package.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoriesPresenter_MembersInjector
        {

    public static void injectTracker(
            CategoriesPresenterImpl instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUnitRepository(CategoriesPresenterImpl instance,
                                            UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
