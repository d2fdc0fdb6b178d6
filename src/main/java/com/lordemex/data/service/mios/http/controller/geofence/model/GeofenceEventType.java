/*
 * Geofence event kinds with their wire text, used as JSON values and as controller command
 * parameters.
 */
package com.lordemex.data.service.mios.http.controller.geofence.model;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum GeofenceEventType {
    @JsonProperty("Enter")
    ENTER("Enter"),
    @JsonProperty("Exit")
    EXIT("Exit"),
    @JsonEnumDefaultValue
    DEFAULT(null);

    public static GeofenceEventType toEnumValue(final String text) {
        // Matching ignores case, so enter gives ENTER and any other text gives DEFAULT. Null text
        // throws NullPointerException.
        if (text.equalsIgnoreCase(ENTER.value)) {
            return ENTER;
        } else if (text.equalsIgnoreCase(EXIT.value)) {
            return EXIT;
        }

        return DEFAULT;
    }

    GeofenceEventType(String value) {
        this.value = value;
    }

    public String value;
}
