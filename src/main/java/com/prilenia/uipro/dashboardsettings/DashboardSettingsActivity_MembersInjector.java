/*
 * Assigns the activity's viewModelFactory field directly, so that field must stay reachable from
 * this package.
 */
package com.prilenia.uipro.dashboardsettings;

import dagger.MembersInjector;

public final class DashboardSettingsActivity_MembersInjector {
    public static void injectViewModelFactory(DashboardSettingsActivity instance, DashboardSettingsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
