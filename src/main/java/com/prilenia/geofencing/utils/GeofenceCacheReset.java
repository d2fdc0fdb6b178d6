package com.prilenia.geofencing.utils;

import com.prilenia.geofencing.manager.GeofenceManager;

import java.util.concurrent.Callable;

/**
 * Shared stateless task that removes every registered geofence (as GeofenceSyncManager does on
 * reset) and returns null.
 */
public final class GeofenceCacheReset implements Callable {
    public static final GeofenceCacheReset INSTANCE = new GeofenceCacheReset();

    private GeofenceCacheReset() {
    }

    @Override
    public final Object call() throws Exception {
        GeofenceManager.getController().removeAllGeofences();
        return null;
    }
}
