/*
 * Maps the module names used on the wire to enum constants, with Jackson reading through fromValue
 * and writing through toValue, both backed by one shared lookup table.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum Module {
    USER_DATA,
    STATIC_DATA,
    JOBS,
    DEVICES,
    IN,
    OUT,
    ALIVE,
    SCENES,
    TRIGGERS,
    PELLA_DEVICES;

    private static Map<String,Module> namesMap = new HashMap<>(3);

    static {
        namesMap.put("ud",USER_DATA);
        namesMap.put("staticdata", STATIC_DATA);
        namesMap.put("jobs",JOBS);
        namesMap.put("devices", DEVICES);
        namesMap.put("in", IN);
        namesMap.put("out",OUT);
        namesMap.put("alive", ALIVE);
        namesMap.put("scenes", SCENES);
        namesMap.put("triggers",TRIGGERS);
        namesMap.put("pelladevices", PELLA_DEVICES);
    }

    @JsonCreator
    public static Module fromValue(String value) {
        // Unknown or differently cased text, such as DEVICES instead of devices, returns null
        // rather than throwing.
        return namesMap.get(value);
    }

    @JsonValue
    public String toValue() {
        // Scans the table for this constant; every constant has an entry, so DEVICES is written as
        // devices and PELLA_DEVICES as pelladevices.
        for (Map.Entry<String, Module> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }

        return null;
    }
}
