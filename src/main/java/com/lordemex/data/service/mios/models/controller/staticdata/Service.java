package com.lordemex.data.service.mios.models.controller.staticdata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A service entry of the MQTT static data, kept as the key/value pairs the JSON gives.
 */
public class Service {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String key, Object value) {
        properties.put(key, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "Service" + properties;
    }
}
