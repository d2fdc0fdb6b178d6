package com.prilenia.presetmodes.views;

import com.prilenia.ui8.management.HouseModeFacade;

/** Sets the injected dependency of a {@link PresetModeUserSwitchLayout}. */
public final class PresetModeUserSwitchBinder {
  /**
   * The only injected field of the layout; stored as given, with no null check.
   */
  public static void bindUserSource(PresetModeUserSwitchLayout instance,
      HouseModeFacade userRepository) {
    instance.userRepository = userRepository;
  }
}
