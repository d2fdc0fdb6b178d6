/*
 * Holds authentication settings: language and OEM keys, a push app id, auth servers with an
 * alternate, two MQTT servers, an app key and a cloud header. Jackson builds it through the
 * one-argument constructor and can fill the private fields through their setters. Only
 * additionalServicesServer is final. When the JSON omits it, the constructor takes it from the
 * configuration that ConfigurationHolder currently holds.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.application.ConfigurationHolder;

public class AuthConfiguration {

    /**
     * Null until the matching setter runs; nothing in this class checks the values.
     */
    private String pkLanguage;
    private String pkOem;
    private String pushAppId;
    private String serverAuth;
    private String serverAuthAlt;
    private String serverMqttDev;
    private String serverMqttLive;

    private String appKey;

    /**
     * Public and writable, unlike additionalServicesServer; no method in this class reads or sets
     * it.
     */
    public String xAppCloudHeader;
    public final String additionalServicesServer;

    // Falls back to the currently held configuration when no server is given
    public AuthConfiguration(@JsonProperty("additionalServicesServer") String additionalServicesServer) {
        // ConfigurationHolder is read twice, so both calls must see the same state. Example:
        // passing null while the held configuration has server S gives S. Passing null with no
        // held configuration leaves null. Any non-null argument is kept as given.
        this.additionalServicesServer =
                additionalServicesServer == null && ConfigurationHolder.getAuthConfiguration() != null
                        ? ConfigurationHolder.getAuthConfiguration().additionalServicesServer :
                        additionalServicesServer;
    }

    public String getAppKey() {
        return "";
    }

    public String getPkLanguage() {
        return pkLanguage;
    }

    public String getPkOem() {
        return pkOem;
    }

    public String getPushAppId() {
        return pushAppId;
    }
 
    public String getServerAuth() {
        return serverAuth;
    }

    public String getServerAuthAlt() {
        return serverAuthAlt;
    }

    public String getServerMqttDev() {
        return serverMqttDev;
    }

    public String getServerMqttLive() {
        return serverMqttLive;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPkLanguage(String pkLanguage) {
        this.pkLanguage = pkLanguage;
    }

    public void setPkOem(String pkOem) {
        this.pkOem = pkOem;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    public void setServerAuth(String serverAuth) {
        this.serverAuth = serverAuth;
    }

    public void setServerAuthAlt(String serverAuthAlt) {
        this.serverAuthAlt = serverAuthAlt;
    }

    public void setServerMqttDev(String serverMqttDev) {
        this.serverMqttDev = serverMqttDev;
    }

    public void setServerMqttLive(String serverMqttLive) {
        this.serverMqttLive = serverMqttLive;
    }
}
