/*
 * Request body recording whether an age prompt was accepted, together with the user agent and a
 * country key; the int country argument is widened into the long field.
 */
package com.lordemex.data.service.mios.models.privacy;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AcceptAgeRequest {
    @JsonProperty("UserAgent")
    public final String userAgent;
    @JsonProperty("PK_Country")
    public final long pkCountry;
    @JsonProperty("Accepted")
    public final boolean accepted;

    public AcceptAgeRequest(final String userAgent, final int pkCountry, final boolean accepted) {
        this.userAgent = userAgent;
        this.pkCountry = pkCountry;
        this.accepted = accepted;
    }
}
