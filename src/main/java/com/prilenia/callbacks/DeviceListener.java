/*
 * Callback that hands a single DeviceWithStaticData to its implementer through onDevice.
 */
package com.prilenia.callbacks;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface DeviceListener {
    void onDevice(DeviceWithStaticData device);
}
