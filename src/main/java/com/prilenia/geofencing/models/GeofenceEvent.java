/*
 * Immutable geofence transition event that Jackson can build from JSON through the annotated
 * constructor, keyed by property name. It holds the affected geofence ids, enter and exit flags,
 * an optional error code and a type string. toString renders every field for logging.
 */
package com.prilenia.geofencing.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GeofenceEvent {
    public final Integer errorCode;
    public final List<String> geofenceIds;
    public final String type;
    public final boolean isEventEnter;
    public final boolean isEventExit;

    public GeofenceEvent(
            @JsonProperty("geofenceIds") List<String> geofenceIds,
            @JsonProperty("isEventEnter") boolean isEventEnter,
            @JsonProperty("isEventExit") boolean isEventExit,
            @JsonProperty("errorCode") Integer errorCode,
            @JsonProperty("type") String type
    ) {
        this.geofenceIds = geofenceIds;
        this.isEventEnter = isEventEnter;
        this.isEventExit = isEventExit;
        this.errorCode = errorCode;
        this.type = type;
    }

    @Override
    public String toString() {
        return "GeoFenceEvent{" +
                "geofenceIds=" + geofenceIds +
                ", isEventEnter=" + isEventEnter +
                ", isEventExit=" + isEventExit +
                ", errorCode=" + errorCode +
                ", type='" + type + '\'' +
                '}';
    }
}
