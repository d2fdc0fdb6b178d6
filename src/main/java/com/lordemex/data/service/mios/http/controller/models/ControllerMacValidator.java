/*
 * Holds one result of a controller MAC-address check: the device, account and server identifiers
 * that Jackson reads from the capitalised JSON keys.
 */
package com.lordemex.data.service.mios.http.controller.models;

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
