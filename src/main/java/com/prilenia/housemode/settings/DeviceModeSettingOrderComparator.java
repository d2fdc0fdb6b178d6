package com.prilenia.housemode.settings;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;

import java.util.Comparator;

final class DeviceModeSettingOrderComparator {
  /**
   * Display order for device mode settings: by name, through PresetModesBuilder; distinct
   * from the priority comparator.
   */
  static final Comparator<DeviceHouseModeSetting> INSTANCE = 
      (first, second) -> PresetModesBuilder.compareByName(first, second);

  private DeviceModeSettingOrderComparator() {
  }
    
}
