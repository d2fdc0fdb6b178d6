/*
 * Orders scene device entries by device name, ignoring case; it sorts the entries inside each
 * group, and a null name throws NullPointerException.
 */
package com.prilenia.actionbuilder;

import com.prilenia.scene.model.DeviceEntry;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator<DeviceEntry> {

    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    private ItemNameComparator() {
    }

    @Override
    public final int compare(DeviceEntry itemA, DeviceEntry itemB) {
        String aName = itemA.device.getDevice().name;
        String bName = itemB.device.getDevice().name;
        return aName.compareToIgnoreCase(bName);
    }

}
