/*
 * Wraps the kit device list found under the JSON key "KitDevice". The field kitDeviceVariables
 * holds KitDevice entries and is stored as given, so it is null when the key is absent.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KitDevicesList {
    public final List<KitDevice> kitDeviceVariables;

    public KitDevicesList(@JsonProperty("KitDevice") List<KitDevice> kitDeviceVariables) {
        this.kitDeviceVariables = kitDeviceVariables;
    }
}
