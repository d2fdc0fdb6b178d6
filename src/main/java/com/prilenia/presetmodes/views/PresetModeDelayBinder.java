/*
 * Each static method assigns one argument straight to a field of the given PresetModeDelayLayout,
 * with no null check, so those fields must not be private.
 */
package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;
import com.lordemex.domain.util.AppRxSchedulers;

/** Sets the injected dependencies of a {@link PresetModeDelayLayout}. */
public final class PresetModeDelayBinder {
  public static void bindUnitsSource(PresetModeDelayLayout instance,
      HouseModeFacade modesService) {
    instance.modesService = modesService;
  }

  public static void bindDeviceSource(PresetModeDelayLayout instance,
      AppRxSchedulers delayService) {
    instance.delayService = delayService;
  }
}
