package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;

import java.util.Comparator;

final class DeviceModeSettingPriorityComparator {
  /**
   * Priority ordering for device mode settings, delegated to a PresetModesBuilder accessor.
   */
  static final Comparator<DeviceHouseModeSetting> INSTANCE =
      (first, second) -> PresetModesBuilder.access$3100(first, second);

  private DeviceModeSettingPriorityComparator() {
  }
}
