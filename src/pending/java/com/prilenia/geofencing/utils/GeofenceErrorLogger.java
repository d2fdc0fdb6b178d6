package com.prilenia.geofencing.utils;

import l.n.f_2;

/**
 * Logs a geofence refresh error and returns null so the stream completes instead of failing.
 */
public final class GeofenceErrorLogger implements f_2<Throwable, Void> {
    public static final GeofenceErrorLogger INSTANCE = new GeofenceErrorLogger();

    private GeofenceErrorLogger() {
    }

    @Override
    public final Void call(Throwable error) {
        error.printStackTrace();
        return null;
    }
}
