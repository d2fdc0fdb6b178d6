/*
 * Wraps a geofence list so it can be stored as one JSON object under the geofenceList key.
 */
package com.lordemex.data.service.mios.http.controller.geofence.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

/**
 * A null list is left out of the JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GeofencesList {
    @JsonProperty("geofenceList")
    public List<UserGeofence> geofenceList;

    /**
     * The no-argument constructor and setter let Jackson rebuild the wrapper when storage is read.
     */
    public GeofencesList() {
    }

    public List<UserGeofence> getGeofenceList() {
        return geofenceList;
    }

    public void setGeofenceList(List<UserGeofence> geofenceList) {
        this.geofenceList = geofenceList;
    }

    public GeofencesList(List<UserGeofence> geofenceList) {
        this.geofenceList = geofenceList;
    }

}
