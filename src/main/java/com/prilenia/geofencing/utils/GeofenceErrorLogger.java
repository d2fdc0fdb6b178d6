/*
 * Rx error fallback used by refreshGeofences. It prints the stack trace and emits null, so the
 * error never reaches the subscriber.
 */
package com.prilenia.geofencing.utils;

import rx.functions.Func1;

public final class GeofenceErrorLogger implements Func1<Throwable, Void> {
    public static final GeofenceErrorLogger INSTANCE = new GeofenceErrorLogger();

    private GeofenceErrorLogger() {
    }

    @Override
    public final Void call(Throwable error) {
        error.printStackTrace();
        return null;
    }
}
