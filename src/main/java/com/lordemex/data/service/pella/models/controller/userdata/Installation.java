package com.lordemex.data.service.pella.models.controller.userdata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The installation block of the Pella user data, kept as the key/value pairs the JSON gives.
 */
public class Installation {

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
        return "Installation" + properties;
    }
}
