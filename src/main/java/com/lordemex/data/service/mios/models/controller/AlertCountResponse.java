/*
 * Immutable Jackson model of an alert count: the Items number is stored as count and the Date
 * string is kept as plain text.
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AlertCountResponse {

    public final int count;
    public final String date;

    @JsonCreator
    public AlertCountResponse(
            @JsonProperty("Items") int count,
            @JsonProperty("Date") String date) {
        this.count = count;
        this.date = date;
    }
}
