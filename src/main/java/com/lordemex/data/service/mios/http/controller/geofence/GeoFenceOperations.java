/*
 * Reports a geofence enter or exit event reactively, and lets the caller swap the configuration
 * that later events use.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import rx.Observable;

public interface GeoFenceOperations {
    Observable<Void> sendGeoFenceEvent(String geofenceId, GeofenceEventType enter);

    void updateConfiguration(Configuration configuration);
}
