/*
 * Maps the short module names used on the wire, such as ud or pelladevices, to constants and back
 * for Jackson.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum Module {
    USER_DATA, STATIC_DATA, JOBS, DEVICES, IN, OUT, ALIVE, SCENES, TRIGGERS, PELLA_DEVICES;

    private static Map<String, Module> namesMap = new HashMap<>(3);

    static {
        namesMap.put("ud", USER_DATA);
        namesMap.put("staticdata", STATIC_DATA);
        namesMap.put("jobs", JOBS);
        namesMap.put("devices", DEVICES);
        namesMap.put("in", IN);
        namesMap.put("out", OUT);
        namesMap.put("alive", ALIVE);
        namesMap.put("scenes", SCENES);
        namesMap.put("triggers", TRIGGERS);
        namesMap.put("pelladevices", PELLA_DEVICES);
    }

    @JsonCreator
    public static Module fromValue(String value) {
        // Lookup is exact and case-sensitive: "ud" gives USER_DATA, while "UD" or an unknown name
        // gives null.
        return namesMap.get(value);
    }

    @JsonValue
    public String toValue() {
        // Reverse lookup scans the map; each constant has an entry, so USER_DATA serializes as ud.
        for (Map.Entry<String, Module> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }
        return null;
    }

}
