/*
 * Reads the info config's "Country" and "Country_Provider" lists into CountryCode and
 * CountryProvider lists through the constructor. Unknown fields are ignored.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Countries and mobile providers of the info config (Country=1&Country_Provider=1); a missing list
 * is empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryPhoneData {
    public final List<CountryCode> countryCodes;
    public final List<CountryProvider> providers;

    public CountryPhoneData(@JsonProperty("Country") List<CountryCode> countryCodes,
                            @JsonProperty("Country_Provider") List<CountryProvider> providers) {
        // A missing or null list becomes an empty one, so both fields are never null.
        this.countryCodes = countryCodes != null ? countryCodes : new ArrayList<>();
        this.providers = providers != null ? providers : new ArrayList<>();
    }
}
