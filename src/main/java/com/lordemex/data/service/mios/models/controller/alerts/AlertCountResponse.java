/*
 * Carries an alert count and its date from JSON; the count is read from Items or, through the
 * alias, from Count, and Jackson leaves it 0 when neither is present.
 */
package com.lordemex.data.service.mios.models.controller.alerts;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AlertCountResponse {
    public final int count;
    public final String date;

    @JsonCreator
    public AlertCountResponse(
            @JsonAlias({"Count"}) @JsonProperty("Items") int count,
            @JsonProperty("Date") String date
    ) {
        this.count = count;
        this.date  = date;
    }
}
