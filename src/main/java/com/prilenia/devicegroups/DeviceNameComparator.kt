/*
 * Orders device components alphabetically by device name, lowercasing both names first so that
 * letter case does not change the order.
 */
package com.prilenia.devicegroups

import com.prilenia.devices.components.DeviceTypeComponent

class DeviceNameComparator : Comparator<DeviceTypeComponent> {
    override fun compare(deviceComponent1: DeviceTypeComponent, deviceComponent2: DeviceTypeComponent): Int {
        return deviceComponent1.deviceWithStaticData.device.name.toLowerCase()
            .compareTo(deviceComponent2.deviceWithStaticData.device.name.toLowerCase())
    }
}
