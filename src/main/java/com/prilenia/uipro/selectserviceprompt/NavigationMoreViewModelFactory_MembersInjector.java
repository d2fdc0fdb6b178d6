/*
 * Static setters that each write one of the factory's public fields, which create reads after
 * asking the app component to inject the factory.
 */
package com.prilenia.uipro.selectserviceprompt;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class NavigationMoreViewModelFactory_MembersInjector {
    public static void injectAnalyticsManager(NavigationMoreViewModelFactory instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsManager = analyticsTracker;
    }

    public static void injectUnitRepository(NavigationMoreViewModelFactory instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
