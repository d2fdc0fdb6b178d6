/*
 * Each static method stores one argument directly in a field of the given
 * PresetModeTabSwitchTextLayout, with no null check, so those fields must not be private.
 */
package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;
import com.lordemex.domain.util.AppRxSchedulers;

/** Sets the injected dependencies of a {@link PresetModeTabSwitchTextLayout}. */
public final class PresetModeTabSwitchTextBinder {
  public static void bindTabSource(PresetModeTabSwitchTextLayout instance,
      HouseModeFacade modeManager) {
    instance.modeManager = modeManager;
  }

  public static void bindTextSource(PresetModeTabSwitchTextLayout instance,
      AppRxSchedulers repository) {
    instance.repository = repository;
  }
}
