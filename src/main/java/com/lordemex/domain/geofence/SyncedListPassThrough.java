/*
 * Used by the delete flow to swap the UserDataModifier result for the edited list, so the cache
 * receives the list that was uploaded.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

public final class SyncedListPassThrough implements Func1<Object, List<UserGeofence>> {

    public final List<UserGeofence> list;

    public SyncedListPassThrough(List<UserGeofence> list) {
        this.list = list;
    }

    /**
     * Ignores its argument, so every upload emission maps to the same list instance.
     */
    @Override
    public List<UserGeofence> call(Object ignore) {
        return list;
    }
}
