/*
 * Holds one controller EULA record, bound by Jackson from the JSON keys PK_Eula, EulaVersion and
 * Eula.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for controller's Eula
 */
public class ControllerEula {

    @JsonProperty("PK_Eula")
    public String pK_Eula;

    @JsonProperty("EulaVersion")
    public String eulaVersion;

    @JsonProperty("Eula")
    public String eula;
}
