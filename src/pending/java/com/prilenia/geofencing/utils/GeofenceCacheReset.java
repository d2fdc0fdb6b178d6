package com.prilenia.geofencing.utils;

import java.util.concurrent.Callable;

/**
 * Shared stateless task that clears the geofence sync cache and returns null.
 */
public final class GeofenceCacheReset implements Callable {
    public static final GeofenceCacheReset INSTANCE = new GeofenceCacheReset();

    private GeofenceCacheReset() {
    }

    @Override
    public final Object call() throws Exception {
        GeofenceSyncManager.resetGeofenceCache();
        return null;
    }
}
