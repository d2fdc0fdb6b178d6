/*
 * Static setters that fill the fragment's two @Inject fields; they write the package-visible
 * fields directly, which is why they live in the fragment's package.
 */
package com.prilenia.presetmodes.fragments;

import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.prilenia.ui8.management.HouseModeFacade;

public final class PresetModesFragmentInjector {
    public static void injectHouseModeRepository(PresetModesFragment presetModesFragment, HouseModeRepositoryImpl houseModeRepositoryImpl) {
        presetModesFragment.houseModeRepository = houseModeRepositoryImpl;
    }

    public static void injectHouseModeProvider(PresetModesFragment presetModesFragment, HouseModeFacade houseModeFacade) {
        presetModesFragment.houseModeProvider = houseModeFacade;
    }
}
