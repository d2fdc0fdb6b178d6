/*
 * Rx map step that hands the fetched remote tag list to GeofenceSyncManager.onRemoteGeofences.
 * That method clears every registered geofence, re-adds each tag with a minimum radius and returns
 * null.
 */
package com.prilenia.geofencing.utils;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.List;

import rx.functions.Func1;

public final class GeofenceListHandler implements Func1<List<GeoTag>, Void> {
    public final GeofenceSyncManager syncManager;

    public GeofenceListHandler(GeofenceSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final Void call(List<GeoTag> geoTags) {
        return syncManager.onRemoteGeofences(geoTags);
    }
}
