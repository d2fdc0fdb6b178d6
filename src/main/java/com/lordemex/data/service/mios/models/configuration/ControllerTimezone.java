/*
 * Immutable timezone entry that Jackson builds from the label, localization and value JSON
 * properties; any property missing from the JSON leaves its field null.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControllerTimezone {

    public final String label;
    public final String localization;
    public final String value;

    public ControllerTimezone(@JsonProperty("label") String label,
                              @JsonProperty("localization") String localization,
                              @JsonProperty("value") String value) {
        this.label = label;
        this.localization = localization;
        this.value = value;
    }
}
