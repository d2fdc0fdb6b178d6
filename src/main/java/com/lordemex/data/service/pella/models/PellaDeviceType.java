/*
 * Maps raw device type strings to enum constants and back through one static table, which is
 * filled once when the enum class loads.
 */
package com.lordemex.data.service.pella.models;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum PellaDeviceType {
    PELLA_BRIDGE, AGGREGATOR, DOOR_SENSOR, LOCK_SENSOR, GARAGE_SENSOR, GROUP_DOOR_SENSOR, WINDOW_COVERING, GROUP_WINDOW_COVERING, UNKNOWN;

    private static Map<String, PellaDeviceType> namesMap = new HashMap<>();

    static {
        namesMap.put("PellaBridge1", PELLA_BRIDGE);
        namesMap.put("DeviceAggregator1", AGGREGATOR);
        namesMap.put("DoorSensor1", DOOR_SENSOR);
        namesMap.put("GroupDoorSensor1", GROUP_DOOR_SENSOR);
        namesMap.put("WindowCovering1", WINDOW_COVERING);
        namesMap.put("GroupWindowCovering1", GROUP_WINDOW_COVERING);
        namesMap.put("LockSensor1", LOCK_SENSOR);
        namesMap.put("GarageSensor1", GARAGE_SENSOR);
        namesMap.put("Unknown", UNKNOWN);
    }

    /**
     * Null, empty and unlisted strings all yield UNKNOWN; for example DoorSensor1 gives
     * DOOR_SENSOR, while SecuritySensor1 gives UNKNOWN.
     */
    public static PellaDeviceType fromValue(String deviceType) {
        if (!TextUtils.isEmpty(deviceType) && namesMap.get(deviceType) != null) {
            return namesMap.get(deviceType);
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Scans the table for the entry whose value is this constant and returns its key, so UNKNOWN
     * gives Unknown and GROUP_WINDOW_COVERING gives GroupWindowCovering1; every constant has an
     * entry.
     */
    public String toValue() {
        for (Map.Entry<String, PellaDeviceType> entry : namesMap.entrySet()) {
            if (entry.getValue() == this) {
                return entry.getKey();
            }
        }
        return UNKNOWN.toValue();
    }
}
