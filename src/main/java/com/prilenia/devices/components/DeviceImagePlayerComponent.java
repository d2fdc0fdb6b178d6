/*
 * Adds no behaviour of its own: a DeviceControlComponent subtype with its own serialVersionUID,
 * inheriting state selection, command sending and parcelling.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceImagePlayerComponent extends DeviceControlComponent {

  private static final long serialVersionUID = 3293206107386806369L;

  public DeviceImagePlayerComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
    super(deviceWithStaticData, deviceControl);
  }

}
