package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for controller's WiFi password
 */
public class ControllerPassword {

    /**
     * Fields map to the "WifiSsid" and "WifiPassword" JSON keys.
     */
    @JsonProperty("WifiSsid")
    public String wifiSsid;

    @JsonProperty("WifiPassword")
    public String wifiPassword;
}
