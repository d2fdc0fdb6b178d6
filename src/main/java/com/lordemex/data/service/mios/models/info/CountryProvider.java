/*
 * Holds a provider's key and name, read from "PK_Provider" and "Name". The key is exposed through
 * LongIdObject.getId, boxed to Long.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A mobile service provider of the info config.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryProvider implements LongIdObject {
    public final long pkProvider;
    public final String name;

    public CountryProvider(@JsonProperty("PK_Provider") long pkProvider, @JsonProperty("Name") String name) {
        this.pkProvider = pkProvider;
        this.name = name;
    }

    @Override
    public Long getId() {
        return pkProvider;
    }
}
