/*
 * Request body recording whether an EULA was accepted, sent with the user agent; the int key is
 * widened into the long PK_Eula field.
 */
package com.lordemex.data.service.mios.models.privacy;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AcceptEulaRequest {
    @JsonProperty("UserAgent")
    public final String userAgent;
    @JsonProperty("PK_Eula")
    public final long pkEula;
    @JsonProperty("Accepted")
    public final boolean accepted;

    public AcceptEulaRequest(final String userAgent, final int pkEula, final boolean accepted) {
        this.userAgent = userAgent;
        this.pkEula = pkEula;
        this.accepted = accepted;
    }
}
