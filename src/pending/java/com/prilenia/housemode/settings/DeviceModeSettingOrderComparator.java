package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;

import java.util.Comparator;

final class DeviceModeSettingOrderComparator {
  /**
   * Display order for device mode settings, delegated to PresetModesBuilder.compareByCategory; distinct
   * from the priority comparator.
   */
  static final Comparator<DeviceHouseModeSetting> INSTANCE = 
      (first, second) -> PresetModesBuilder.compareByCategory(first, second);

  private DeviceModeSettingOrderComparator() {
  }
    
}
