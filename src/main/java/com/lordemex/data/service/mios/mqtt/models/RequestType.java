package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum RequestType {
    INIT,       // register new client
    EXIT,       // disconnect client
    POST,       // create a resource
    GET,        // retrieve list of resources
    LIST,       // get detailed info of a resource
    DEL,        // delete a resource
    PUT,        // update a resource
    EXEC;       // execute specific action available for the resource

    /**
     * There are eight entries, so the capacity of 7 is only an initial size; the keys equal the
     * constant names.
     */
    private static Map<String,RequestType> namesMap = new HashMap<>(7);

    static {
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
        // An unknown or null name returns null rather than throwing.
        return namesMap.get(value);
    }

    @JsonValue
    public String toValue() {
        // Because the keys match the names, this returns the same text as name() does.
        for (Map.Entry<String, RequestType> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }

        return null;
    }
}
