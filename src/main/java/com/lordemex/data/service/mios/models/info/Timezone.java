/*
 * Carries one time-zone option from a JSON list, keeping five known keys and dropping any other
 * key instead of failing on it.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Timezone {
    public final String option;
    public final String shortDescription;
    public final String timezoneDescription;
    public final int timezoneNum;
    public final boolean useFlag;

    /**
     * Jackson matches each parameter by its JsonProperty name, so the argument order doesn't have
     * to follow the JSON key order; the int and boolean parameters are primitives and cannot hold
     * null.
     */
    public Timezone(@JsonProperty(value = "Option") final String option,
             @JsonProperty(value = "ShortDescription") final String shortDescription,
             @JsonProperty(value = "TimeZoneDescription") final String timezoneDescription,
             @JsonProperty(value = "TimeZoneNum") final int timezoneNum,
             @JsonProperty(value = "UseFlag") final boolean useFlag) {
        this.option = option;
        this.shortDescription = shortDescription;
        this.timezoneDescription = timezoneDescription;
        this.timezoneNum = timezoneNum;
        this.useFlag = useFlag;
    }
}
