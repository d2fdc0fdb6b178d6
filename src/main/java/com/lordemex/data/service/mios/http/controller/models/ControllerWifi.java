/*
 * Describes one controller found during Wi-Fi discovery, holding its device, type, account, server
 * and network details as strings that Jackson fills from the capitalised JSON keys; toString
 * prints every field for logging.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControllerWifi {
    @JsonProperty("PK_Device")
    public String pK_Device;
    @JsonProperty("MacAddress")
    public String macAddress;
    @JsonProperty("PK_DeviceType")
    public String pK_DeviceType;
    @JsonProperty("PK_DeviceSubType")
    public String pK_DeviceSubType;
    @JsonProperty("Server_Device")
    public String server_Device;
    @JsonProperty("Server_Event")
    public String server_Event;
    @JsonProperty("PK_Account")
    public String pK_Account;
    @JsonProperty("Server_Account")
    public String server_Account;
    /**
     * Kept as text exactly as received; nothing here parses it into an address.
     */
    @JsonProperty("InternalIP")
    public String internalIP;
    /**
     * Also a raw string, so comparing alive times is left to callers, who must parse it first.
     */
    @JsonProperty("LastAliveReported")
    public String lastAliveReported;
    @JsonProperty("Platform")
    public String platform;

    /**
     * A null field prints as the word null inside the quotes, e.g. macAddress='null', so an absent
     * value and the literal text null look alike.
     */
    @Override
    public String toString() {
        return "ControllerWifi{" +
                "pK_Device='" + pK_Device + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", pK_DeviceType='" + pK_DeviceType + '\'' +
                ", pK_DeviceSubType='" + pK_DeviceSubType + '\'' +
                ", server_Device='" + server_Device + '\'' +
                ", server_Event='" + server_Event + '\'' +
                ", pK_Account='" + pK_Account + '\'' +
                ", server_Account='" + server_Account + '\'' +
                ", internalIP='" + internalIP + '\'' +
                ", lastAliveReported='" + lastAliveReported + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
