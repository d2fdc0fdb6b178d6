package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The OEM blacklist entries of the info config; the use case reads the value of each.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OemBlacklist {
    public final List<Item> blacklist;

    public OemBlacklist(@JsonProperty("OemBlacklist") List<Item> blacklist) {
        this.blacklist = blacklist != null ? blacklist : new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Item {
        @JsonProperty("Value")
        public String value;
    }
}
