package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

/**
 * The type Device master switch component.
 */
public class DeviceMasterSwitchComponent extends DeviceCustomControlComponent {
    /**
     * Package-private, so only this package can create it. All behaviour comes from
     * DeviceCustomControlComponent.
     */
    DeviceMasterSwitchComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }
}
