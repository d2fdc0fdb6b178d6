/*
 * Sonos control that only forwards its arguments to DeviceCustomControlComponent; its
 * package-private constructor limits creation to this package.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceSonosComponent extends DeviceCustomControlComponent {

    DeviceSonosComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }
}
