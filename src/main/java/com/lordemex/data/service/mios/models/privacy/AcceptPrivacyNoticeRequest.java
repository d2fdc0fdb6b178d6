/*
 * Request body recording whether a privacy notice was accepted or rejected, keyed by PK_Notice as
 * an int and sent with the user agent string.
 */
package com.lordemex.data.service.mios.models.privacy;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AcceptPrivacyNoticeRequest {
    @JsonProperty("UserAgent")
    public final String userAgent;
    @JsonProperty("PK_Notice")
    public final int pkNotice;
    @JsonProperty("Accepted")
    public final boolean accepted;

    public AcceptPrivacyNoticeRequest(final String userAgent, final int pkNotice, final boolean accepted) {
        this.userAgent = userAgent;
        this.pkNotice = pkNotice;
        this.accepted = accepted;
    }
}
