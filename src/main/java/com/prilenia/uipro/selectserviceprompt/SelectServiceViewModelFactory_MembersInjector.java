/*
 * Static setters that each write one of the factory's public dependency fields, the fields that
 * create reads right after asking the app component to inject the factory.
 */
package com.prilenia.uipro.selectserviceprompt;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class SelectServiceViewModelFactory_MembersInjector {
    public static void injectAnalyticsManager(SelectServiceViewModelFactory instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsManager = analyticsTracker;
    }

    public static void injectUnitRepository(SelectServiceViewModelFactory instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
