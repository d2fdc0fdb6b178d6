/*
 * Static helpers that assign a Dagger dispatching injector and an analytics tracker straight onto
 * the matching fields of a BaseActivity, each overwriting the field with the value given.
 */
package com.prilenia.activities;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class BaseMenuActivity_MembersInjector {
    public static void injectAndroidInjector(BaseActivity baseActivity,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        baseActivity.androidInjector = androidInjector;
    }

    public static void injectAnalyticsManager(BaseActivity baseActivity, AnalyticsTracker analyticsManager) {
        baseActivity.analyticsManager = analyticsManager;
    }
}
