/*
 * Final map step of the delete flow: it passes the edited list to the geofence cache service and
 * emits null as the Void result.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

public final class RemoveGeofenceCacheWriter implements Func1<List<UserGeofence>, Void> {

    /**
     * Holds no state, so one shared instance serves every pipeline.
     */
    public static final RemoveGeofenceCacheWriter INSTANCE = new RemoveGeofenceCacheWriter();

    private RemoveGeofenceCacheWriter() {
    }

    @Override
    public Void call(List<UserGeofence> list) {
        Injection.provideGeofenceCacheService().onNewGeoFenceList(list);
        return null;
    }
}
