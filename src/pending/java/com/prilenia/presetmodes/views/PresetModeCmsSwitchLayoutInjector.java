package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;

import e.a_2;

/**
 * Sets the injected houseModeManager on a PresetModeCmsSwitchLayout.
 */
public final class PresetModeCmsSwitchLayoutInjector implements a_2<PresetModeCmsSwitchLayout> {

    public static void injectModeManager(PresetModeCmsSwitchLayout instance, HouseModeFacade modeManager) {
        instance.houseModeManager = modeManager;
    }
}
