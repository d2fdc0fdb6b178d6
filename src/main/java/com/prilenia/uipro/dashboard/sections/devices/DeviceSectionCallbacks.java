/*
 * Lets a device section report when a device is selected or when a command should be sent to that
 * device.
 */
package com.prilenia.uipro.dashboard.sections.devices;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface DeviceSectionCallbacks {
    void onDeviceSelected(DeviceWithStaticData device);

    void sendDeviceCommand(DeviceWithStaticData device);
}
