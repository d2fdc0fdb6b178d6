/*
 * Holds one kit device variable from JSON: its own key, the key of the kit device it belongs to, a
 * service, a variable name and a value, all as strings. Every field is assigned from the
 * constructor as given, so a missing key leaves its field null, and unknown keys are ignored.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings({"unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class KitDeviceVariable {

    public final String pkKitDeviceVariable;
    public final String pkKitDevice;
    public final String service;
    public final String variable;
    public final String value;

    public KitDeviceVariable(@JsonProperty("PK_KitDevice_Variable") String pkKitDeviceVariable, @JsonProperty("PK_KitDevice") String pkKitDevice, @JsonProperty("Service") String service,
                      @JsonProperty("Variable") String variable, @JsonProperty("Value") String value) {
        this.pkKitDeviceVariable = pkKitDeviceVariable;
        this.pkKitDevice = pkKitDevice;
        this.service = service;
        this.variable = variable;
        this.value = value;
    }

}
