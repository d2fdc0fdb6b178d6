/*
 * Stateless singleton comparator that puts devices with a room first, ordered by the text form of
 * the room id in reverse, and devices without a room after them. TriggerGroupLoader sorts with it
 * so that each room's devices end up next to each other.
 */
package com.prilenia.actionbuilder;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Comparator;

public final class DeviceIdComparator implements Comparator<DeviceWithStaticData> {
    public static final DeviceIdComparator INSTANCE = new DeviceIdComparator();

    private DeviceIdComparator() {
    }

    // Orders devices by room id, descending
    public final int compare(DeviceWithStaticData first, DeviceWithStaticData second) {
        // Devices without a room are placed after those with one.
        if (((second.getRoom() != null) && (first.getRoom() != null))) {
            String secondRoomId = String.valueOf(second.getRoom().id);
            // The ids are compared as strings, so "9" comes before "10", because '9' is greater
            // than '1'.
            return secondRoomId.compareTo(String.valueOf(first.getRoom().id));
        } else if (first.getRoom() == null && second.getRoom() == null) {
            return 0;
        } else {
            return first.getRoom() == null ? 1 : -1;
        }
    }
}
