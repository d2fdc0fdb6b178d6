/*
 * Converts the uppercase request type names exchanged with the controller to constants and back
 * for Jackson.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum RequestType {
    INIT, EXIT, POST, GET, LIST, DEL, PUT, EXEC;

    private static Map<String, RequestType> namesMap;

    static {
        namesMap = new HashMap<>(7);
        namesMap.put("INIT", INIT);
        namesMap.put("EXIT", EXIT);
        namesMap.put("POST", POST);
        namesMap.put("GET", GET);
        namesMap.put("LIST", LIST);
        namesMap.put("DEL", DEL);
        namesMap.put("PUT", PUT);
        namesMap.put("EXEC", EXEC);
    }

    @JsonCreator
    public static RequestType fromValue(String value) {
        // Case-sensitive: "GET" maps to GET but "get" returns null.
        return namesMap.get(value);
    }

    @JsonValue
    public String toValue() {
        // Each constant is registered under its own name, so the scan returns the same text as
        // name().
        for (Map.Entry<String, RequestType> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }
        return null;
    }
}
