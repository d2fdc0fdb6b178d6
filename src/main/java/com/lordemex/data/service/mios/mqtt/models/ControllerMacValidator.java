/*
 * Holds device and account identifiers with their server names, bound by Jackson from capitalised
 * JSON keys; lists of it are carried as ControllerMacValidatorArray.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControllerMacValidator {

    @JsonProperty("PK_Device")
    public String pK_Device;

    @JsonProperty("Server_Device")
    public String server_Device;

    @JsonProperty("Server_Event")
    public String server_Event;

    @JsonProperty("PK_Account")
    public String pK_Account;

    @JsonProperty("Server_Account")
    public String server_Account;
}
