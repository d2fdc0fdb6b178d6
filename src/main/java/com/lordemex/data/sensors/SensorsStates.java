/*
 * Converts sensor states to and from the JSON strings "loading", "Open" and "Closed"; Jackson
 * calls fromValue when reading and toValue when writing.
 */
package com.lordemex.data.sensors;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum SensorsStates {
    STATUS_LOADING,
    STATUS_OPEN,
    STATUS_CLOSED;

    private static HashMap<String, SensorsStates> statesMap = new HashMap<>();

    static {
        statesMap.put("loading", STATUS_LOADING);
        statesMap.put("Open", STATUS_OPEN);
        statesMap.put("Closed", STATUS_CLOSED);
    }

    @JsonCreator
    public static SensorsStates fromValue(String value) {
        // Matching is case-sensitive and HashMap.get returns null for absent keys, so "open" or
        // any unknown string deserializes to null.
        return statesMap.get(value);
    }

    @JsonValue
    public String toValue() {
        for (Map.Entry<String, SensorsStates> entry : statesMap.entrySet()) {
            if (entry.getValue() == this) {
                return entry.getKey();
            }
        }

        return STATUS_LOADING.toValue();
    }
}
