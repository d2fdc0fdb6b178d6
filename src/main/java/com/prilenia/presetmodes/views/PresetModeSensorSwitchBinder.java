/*
 * Each static method stores one argument directly in a field of the given
 * PresetModeSensorSwitchLayout, with no null check, so those fields must not be private.
 */
package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;
import com.lordemex.domain.util.AppRxSchedulers;

/** Sets the injected dependencies of a {@link PresetModeSensorSwitchLayout}. */
public final class PresetModeSensorSwitchBinder {
  public static void bindSensorSource(PresetModeSensorSwitchLayout instance,
      HouseModeFacade modeManager) {
    instance.modeManager = modeManager;
  }

  public static void bindSwitchSource(PresetModeSensorSwitchLayout instance,
      AppRxSchedulers repository) {
    instance.repository = repository;
  }
}
