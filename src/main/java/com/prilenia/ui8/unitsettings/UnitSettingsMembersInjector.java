/*
 * Assigns the Resources and UnitRepository dependencies into a UnitSettingsPresenterImpl's public
 * fields; each static method sets exactly one field and does nothing else.
 */
package com.prilenia.ui8.unitsettings;

import android.content.res.Resources;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnitSettingsMembersInjector {
    public static void injectResources(UnitSettingsPresenterImpl instance, Resources resources) {
        instance.res = resources;
    }

    public static void injectUnitRepository(UnitSettingsPresenterImpl instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
