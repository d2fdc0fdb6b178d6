/*
 * Final map step of the save flow: it hands the edited geofence list to the geofence cache service
 * and turns it into the null Void result.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

public final class SaveGeofenceCacheWriter implements Func1<List<UserGeofence>, Void> {

    /**
     * Holds no state, so a single shared instance is reused.
     */
    public static final SaveGeofenceCacheWriter INSTANCE = new SaveGeofenceCacheWriter();

    private SaveGeofenceCacheWriter() {
    }

    @Override
    public Void call(List<UserGeofence> list) {
        Injection.provideGeofenceCacheService().onNewGeoFenceList(list);
        return null;
    }
}
