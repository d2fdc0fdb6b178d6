/*
 * Stores four string settings behind plain getters and setters. There is no constructor logic and
 * no validation, so any field that is never set reads back as null.
 */
package com.lordemex.data.service.mios.models.configuration;

public class LinkedinConfiguration {

    private String authenticationServer;
    private String authorizationServer;
    private String clientIdKey;
    private String clientSecretKey;

    public String getAuthenticationServer() {
        return authenticationServer;
    }

    public String getAuthorizationServer() {
        return authorizationServer;
    }

    public String getClientIdKey() {
        return clientIdKey;
    }

    public String getClientSecretKey() {
        return clientSecretKey;
    }

    /**
     * Each setter stores its argument as given, with no check for null or empty strings, so
     * callers must validate values before relying on them.
     */
    public void setAuthenticationServer(String authenticationServer) {
        this.authenticationServer = authenticationServer;
    }

    public void setAuthorizationServer(String authorizationServer) {
        this.authorizationServer = authorizationServer;
    }

    public void setClientIdKey(String clientIdKey) {
        this.clientIdKey = clientIdKey;
    }

    public void setClientSecretKey(String clientSecretKey) {
        this.clientSecretKey = clientSecretKey;
    }
}
