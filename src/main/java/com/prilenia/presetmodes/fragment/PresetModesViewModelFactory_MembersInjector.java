/*
 * Static setters that write each of the factory's three public injected fields directly, one
 * dependency per method.
 */
package com.prilenia.presetmodes.fragment;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

public final class PresetModesViewModelFactory_MembersInjector {
    /**
     * No null check is made here; a null passed in is only caught later, when the matching getter
     * reads the field.
     */
    public static void injectAnalyticsManager(PresetModesViewModelFactory instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectHouseModeInteractor(PresetModesViewModelFactory instance, HouseModeUseCase houseModeInteractor) {
        instance.houseModeInteractor = houseModeInteractor;
    }

    public static void injectRxSchedulers(PresetModesViewModelFactory instance, AppRxSchedulers rxSchedulers) {
        instance.rxSchedulers = rxSchedulers;
    }
}
