/*
 * Custom container with no behaviour of its own; DeviceTypeComponent picks it for structure and
 * house-mode device types so their controls are grouped under it.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class NestHomeAwayComponent extends DeviceCustomControlComponent {
    public NestHomeAwayComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }
}
