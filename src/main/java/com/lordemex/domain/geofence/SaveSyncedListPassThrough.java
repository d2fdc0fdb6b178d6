/*
 * Replaces the UserDataModifier result with the list that was uploaded, so the save flow caches
 * exactly what it sent.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

public final class SaveSyncedListPassThrough implements Func1<Object, List<UserGeofence>> {

    public final List<UserGeofence> list;

    public SaveSyncedListPassThrough(List<UserGeofence> list) {
        this.list = list;
    }

    /**
     * The modifier's value is discarded, and each emission maps to the same list instance.
     */
    @Override
    public List<UserGeofence> call(Object ignore) {
        return list;
    }
}
