package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;

import java.util.Comparator;

final class DeviceModeSettingPriorityComparator {
  /**
   * Priority ordering for device mode settings: by category, through PresetModesBuilder.
   */
  static final Comparator<DeviceHouseModeSetting> INSTANCE =
      (first, second) -> PresetModesBuilder.compareByCategory(first, second);

  private DeviceModeSettingPriorityComparator() {
  }
}
