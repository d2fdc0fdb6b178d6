/*
 * Carries a Wi-Fi network name and password, bound by Jackson to the WifiSsid and WifiPassword
 * keys.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControllerPassword {
    @JsonProperty("WifiSsid")
    public String wifiSsid;
    @JsonProperty("WifiPassword")
    public String wifiPassword;
}
