package com.prilenia.devicegroups

import com.prilenia.devices.components.DeviceTypeGroupComponent

/**
 * Orders device type groups by name, comparing lowercased names so that letter case does not
 * change the order.
 */
class GroupNameComparator : Comparator<DeviceTypeGroupComponent> {
    override fun compare(group1: DeviceTypeGroupComponent, group2: DeviceTypeGroupComponent): Int {
        return group1.name.toLowerCase().compareTo(group2.name.toLowerCase())
    }
}
