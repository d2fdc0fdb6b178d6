/*
 * Window covering container whose state setup also gives each child control the current device
 * data and refreshes it, so nested controls show the same device snapshot as the container. With a
 * null child list only the parent setup runs.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Iterator;

public class DeviceWindowCovComponent extends DeviceCustomControlComponent {
    private static final long serialVersionUID = 109;

    public DeviceWindowCovComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    @Override
    protected void setupControlState() {
        super.setupControlState();
        if (this.controlsList != null) {
            Iterator it = this.controlsList.iterator();
            while (it.hasNext()) {
                DeviceControlComponent deviceControlComponent = (DeviceControlComponent) it.next();
                deviceControlComponent.setDeviceWithStaticData(this.deviceWithStaticData);
                deviceControlComponent.refreshState();
            }
        }
    }
}
