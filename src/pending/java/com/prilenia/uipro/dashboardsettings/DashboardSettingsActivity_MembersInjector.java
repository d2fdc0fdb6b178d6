package com.prilenia.uipro.dashboardsettings;

import e.a_2;

public final class DashboardSettingsActivity_MembersInjector implements a_2<DashboardSettingsActivity> {
    public static void injectViewModelFactory(DashboardSettingsActivity instance, DashboardSettingsViewModelFactory viewModelFactory) {
        // Sets the factory field on an already constructed activity and replaces whatever value it
        // held.
        instance.viewModelFactory = viewModelFactory;
    }
}
