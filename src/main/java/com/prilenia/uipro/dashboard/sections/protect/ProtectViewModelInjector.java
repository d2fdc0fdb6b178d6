/*
 * Static setters that write an AnalyticsTracker and a UnitRepository straight into a
 * ProtectViewModelFactory's public fields.
 */
package com.prilenia.uipro.dashboard.sections.protect;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class ProtectViewModelInjector {
    /**
     * Each call overwrites the field's current value.
     */
    public static void injectAnalyticsManager(ProtectViewModelFactory instance,
                                              AnalyticsTracker value) {
        instance.analyticsManager = value;
    }

    public static void injectUnitRepository(ProtectViewModelFactory instance, UnitRepository value) {
        instance.unitRepository = value;
    }
}
