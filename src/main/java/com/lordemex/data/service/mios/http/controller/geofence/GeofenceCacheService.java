/*
 * Stores the newest user geofence list and returns the cached list as a single-value observable.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.Observable;

public interface GeofenceCacheService {
    void onNewGeoFenceList(List<UserGeofence> geofencesList);

    Observable<List<UserGeofence>> getCachedGeoFences();
}
