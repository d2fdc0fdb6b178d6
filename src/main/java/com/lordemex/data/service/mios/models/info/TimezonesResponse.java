/*
 * Wraps the "TimeZoneList" JSON array, replacing a null or absent array with an empty list.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TimezonesResponse {
    @JsonProperty("TimeZoneList")
    public final List<Timezone> timezones;

    public TimezonesResponse(@JsonProperty("TimeZoneList") final List<Timezone> timezones) {
        this.timezones = timezones == null ? new ArrayList<>() : timezones;
    }

    @Override
    public String toString() {
        // Each Timezone prints with the default Object toString, because Timezone defines none of
        // its own.
        return "TimezonesResponse{" +
                "timezones=" + timezones +
                '}';
    }
}
