package com.lordemex.data.accounts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Azure sign-in token kept for the energy (vhub) services, as stored in the persister:
 * the access token and the time it expires, in seconds since the epoch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VhubAzureToken {

    @JsonProperty("access_token")
    private String access_token;

    @JsonProperty("expires_on")
    private long expires_on;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_on() {
        return expires_on;
    }
}
