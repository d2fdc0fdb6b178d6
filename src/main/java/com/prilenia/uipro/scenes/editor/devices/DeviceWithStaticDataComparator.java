/*
 * Orders DeviceWithStaticData values by handing every comparison to
 * SceneDeviceSelectionViewModel.compareDevices, through one shared instance, because the private
 * constructor blocks any other construction.
 */
package com.prilenia.uipro.scenes.editor.devices;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Comparator;

public final class DeviceWithStaticDataComparator implements Comparator<DeviceWithStaticData> {
    public static final DeviceWithStaticDataComparator instance = new DeviceWithStaticDataComparator();

    private DeviceWithStaticDataComparator() {
    }

    @Override
    public final int compare(DeviceWithStaticData lhs, DeviceWithStaticData rhs) {
        return SceneDeviceSelectionViewModel.compareDevices(lhs, rhs);
    }
}
