/*
 * Sets the house mode facade on a PresetModeCmsSwitchLayout by writing its field directly.
 */
package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;

public final class PresetModeCmsSwitchLayoutInjector {

    public static void injectModeManager(PresetModeCmsSwitchLayout instance, HouseModeFacade modeManager) {
        instance.houseModeManager = modeManager;
    }
}
