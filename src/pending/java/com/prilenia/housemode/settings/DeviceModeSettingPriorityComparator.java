package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;

import java.util.Comparator;

final class DeviceModeSettingPriorityComparator {
  /**
   * Priority ordering for device mode settings, delegated to PresetModesBuilder.compareByName.
   */
  static final Comparator<DeviceHouseModeSetting> INSTANCE =
      (first, second) -> PresetModesBuilder.compareByName(first, second);

  private DeviceModeSettingPriorityComparator() {
  }
}
