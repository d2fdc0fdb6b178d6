/*
 * Static setter that writes the factory's public analyticsManager field directly, without a null
 * check.
 */
package com.prilenia.ui.edithome;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import dagger.MembersInjector;

public final class EditHomeViewModelFactory_MembersInjector {
    public static void injectAnalyticsManager(EditHomeViewModelFactory instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
