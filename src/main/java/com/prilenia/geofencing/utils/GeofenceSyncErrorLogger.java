/*
 * Rx error fallback used by fetchGeofencesBlocking. It prints the stack trace and emits null, so
 * the blocking wait returns instead of throwing.
 */
package com.prilenia.geofencing.utils;

import rx.functions.Func1;

public final class GeofenceSyncErrorLogger implements Func1<Throwable, Void> {
    public static final GeofenceSyncErrorLogger INSTANCE = new GeofenceSyncErrorLogger();

    private GeofenceSyncErrorLogger() {
    }

    @Override
    public final Void call(Throwable error) {
        error.printStackTrace();
        return null;
    }
}
