package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cities of a region, each as the key/value record the info config returns; a missing list is
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CitiesResponse {
    public final List<Map<String, Object>> cities;

    public CitiesResponse(@JsonProperty("Cities") List<Map<String, Object>> cities) {
        this.cities = cities != null ? cities : new ArrayList<>();
    }
}
