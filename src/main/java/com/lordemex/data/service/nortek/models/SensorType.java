/*
 * Maps device category names and numeric physical types to sensor kinds. Both lookups fall back to
 * UNKNOWN_SENSOR when nothing matches.
 */
package com.lordemex.data.service.nortek.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * All sensor type codes by nortek service
 */
public enum SensorType implements Serializable {

    NORTEK_PANEL(0),
    CONTACT_SENSOR(1),
    /**
     * Shares value 1 with CONTACT_SENSOR. Because values() scans in declaration order,
     * getTypeFromPhysicalType(1) always returns CONTACT_SENSOR.
     */
    GLASS_BREAK(1),
    MOTION_SENSOR(2),
    KEY_FOB(3),
    CO_SENSOR(7),
    SMOKE_HEAT_SENSOR(9),
    UNKNOWN_SENSOR(-1);

    private int value;
    /**
     * Filled by the static block below, which runs after the enum constants exist.
     */
    private static HashMap<String, SensorType> map = new HashMap<>();

    SensorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SensorType getTypeFromPhysicalType(int physicalType) {
        for (SensorType sensorType : values()) {
            if (sensorType.value == physicalType) {
                return sensorType;
            }
        }
        return UNKNOWN_SENSOR;
    }

    static {
        map.put("nortekPanel", NORTEK_PANEL);
        map.put("NortekContactSensor", CONTACT_SENSOR);
        map.put("NortekGlassBreakSensor", GLASS_BREAK);
        map.put("NortekMotionSensor", MOTION_SENSOR);
        map.put("NortekKeyFob", KEY_FOB);
        map.put("NortekCOSensor", CO_SENSOR);
        map.put("NortekFireSensor", SMOKE_HEAT_SENSOR);
    }

    public static SensorType getType(String category) {
        // Exact, case-sensitive equals against each key. A null or unlisted category returns
        // UNKNOWN_SENSOR.
        for (Map.Entry<String, SensorType> item : map.entrySet()) {
            if (item.getKey().equals(category)) {
                return item.getValue();
            }
        }
        return UNKNOWN_SENSOR;
    }

}
