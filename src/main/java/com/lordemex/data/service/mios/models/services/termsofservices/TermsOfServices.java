/*
 * Jackson-mapped terms of service text for one service id, with its last update as a Timestamp.
 */
package com.lordemex.data.service.mios.models.services.termsofservices;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.Timestamp;

public class TermsOfServices {
    @JsonProperty("msp_service_id")
    public int mspServiceId;
    @JsonProperty("tos")
    public String description;
    @JsonProperty("last_update")
    public Timestamp lastUpdate;
}
