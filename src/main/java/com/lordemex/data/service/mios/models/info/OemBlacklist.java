package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The OEM blacklist entries of the info config, each as the key/value record it returns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OemBlacklist {
    public final List<Map<String, Object>> entries;

    public OemBlacklist(@JsonProperty("OemBlacklist") List<Map<String, Object>> entries) {
        this.entries = entries != null ? entries : new ArrayList<>();
    }
}
