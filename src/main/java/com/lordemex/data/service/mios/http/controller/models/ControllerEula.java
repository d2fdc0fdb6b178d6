/*
 * Holds one EULA record, with Jackson mapping the capitalised JSON keys onto these public fields.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControllerEula {
    @JsonProperty("PK_Eula")
    public String pK_Eula;
    @JsonProperty("EulaVersion")
    public String eulaVersion;
    @JsonProperty("Eula")
    public String eula;
}
