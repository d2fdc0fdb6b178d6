/*
 * Wraps the variable list found under the JSON key "KitDevice_Variable".
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KitDeviceVariableList {
    public final List<KitDeviceVariable> kitDeviceVariables;

    public KitDeviceVariableList(@JsonProperty("KitDevice_Variable") List<KitDeviceVariable> kitDeviceVariables) {
        // A missing or null list becomes an immutable empty list, so callers can iterate without a
        // null check but cannot add to it.
        this.kitDeviceVariables = (kitDeviceVariables==null) ? Collections.<KitDeviceVariable>emptyList() : kitDeviceVariables;
    }
}
