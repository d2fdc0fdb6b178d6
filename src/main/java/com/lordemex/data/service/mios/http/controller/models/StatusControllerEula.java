/*
 * Holds the EULA record plus an IsAccepted flag, read by Jackson as an int that stays 0 when the
 * key is missing.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StatusControllerEula {
    @JsonProperty("PK_Eula")
    public String pK_Eula;
    @JsonProperty("EulaVersion")
    public String eulaVersion;
    @JsonProperty("Eula")
    public String eula;
    @JsonProperty("IsAccepted")
    public int isAccepted;
}
