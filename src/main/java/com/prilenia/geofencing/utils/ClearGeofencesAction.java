package com.prilenia.geofencing.utils;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

// Maps an error to a null list, which the subscriber ignores.
public final class ClearGeofencesAction implements Func1<Throwable, List<UserGeofence>> {
    public static final ClearGeofencesAction INSTANCE = new ClearGeofencesAction();

    private ClearGeofencesAction() {
    }

    @Override
    public final List<UserGeofence> call(Throwable error) {
        return null;
    }
}
