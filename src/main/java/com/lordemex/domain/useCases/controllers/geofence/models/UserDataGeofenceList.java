/*
 * Holds the UserGeofence list that Jackson maps to the JSON property usergeofences. The annotated
 * constructor lets Jackson build the object while the field stays final.
 */
package com.lordemex.domain.useCases.controllers.geofence.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

public class UserDataGeofenceList {

    @JsonProperty("usergeofences")
    public final List<UserGeofence> userGeofences;

    public UserDataGeofenceList(@JsonProperty("usergeofences") List<UserGeofence> userGeofences) {
        this.userGeofences = userGeofences;
    }
}
