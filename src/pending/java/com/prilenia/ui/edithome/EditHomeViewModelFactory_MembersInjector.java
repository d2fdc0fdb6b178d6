package com.prilenia.ui.edithome;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import e.a_2;

public final class EditHomeViewModelFactory_MembersInjector implements a_2<EditHomeViewModelFactory> {
    public static void injectAnalyticsManager(EditHomeViewModelFactory instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
