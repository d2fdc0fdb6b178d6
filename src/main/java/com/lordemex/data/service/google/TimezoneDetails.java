/*
 * Immutable time zone reply that Jackson builds through the annotated constructor, with each JSON
 * key matching its field name.
 */
package com.lordemex.data.service.google;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TimezoneDetails {
    public final int dstOffset;
    public final int rawOffset;
    public final String status;
    public final String timeZoneId;
    public final String timeZoneName;
    public final String errorMessage;

    /**
     * The offsets are primitive ints, so absent keys leave them at 0 under Jackson's defaults, and
     * status and errorMessage are the fields to check before trusting them.
     */
    public TimezoneDetails (@JsonProperty("dstOffset") int dstOffset,
                            @JsonProperty("rawOffset") int rawOffset,
                            @JsonProperty("status") String status,
                            @JsonProperty("timeZoneId") String timeZoneId,
                            @JsonProperty("timeZoneName") String timeZoneName,
                            @JsonProperty("errorMessage") String errorMessage) {
        this.dstOffset = dstOffset;
        this.rawOffset = rawOffset;
        this.status = status;
        this.timeZoneId = timeZoneId;
        this.timeZoneName = timeZoneName;
        this.errorMessage = errorMessage;
    }
}
