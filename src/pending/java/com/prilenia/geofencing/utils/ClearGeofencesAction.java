package com.prilenia.geofencing.utils;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import l.n.f_2;

// Maps an error to a null list, which the subscriber ignores.
public final class ClearGeofencesAction implements f_2<Throwable, List<UserGeofence>> {
    public static final ClearGeofencesAction INSTANCE = new ClearGeofencesAction();

    private ClearGeofencesAction() {
    }

    @Override
    public final List<UserGeofence> call(Throwable error) {
        return null;
    }
}
