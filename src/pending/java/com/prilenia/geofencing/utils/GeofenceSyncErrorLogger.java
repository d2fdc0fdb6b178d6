package com.prilenia.geofencing.utils;

import l.n.f_2;

/**
 * Logs a blocking-fetch error and returns null so the blocking call returns normally.
 */
public final class GeofenceSyncErrorLogger implements f_2<Throwable, Void> {
    public static final GeofenceSyncErrorLogger INSTANCE = new GeofenceSyncErrorLogger();

    private GeofenceSyncErrorLogger() {
    }

    @Override
    public final Void call(Throwable error) {
        error.printStackTrace();
        return null;
    }
}
