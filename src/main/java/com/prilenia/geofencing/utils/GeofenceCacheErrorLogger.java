/*
 * Rx error fallback for the controller stream. It prints the stack trace and substitutes a null
 * Controller, which GeofenceSyncManager treats as no controller.
 */
package com.prilenia.geofencing.utils;

import com.lordemex.data.accounts.Controller;

import rx.functions.Func1;

public final class GeofenceCacheErrorLogger implements Func1<Throwable, Controller> {
    public static final GeofenceCacheErrorLogger INSTANCE = new GeofenceCacheErrorLogger();

    private GeofenceCacheErrorLogger() {
    }

    @Override
    public final Controller call(Throwable error) {
        error.printStackTrace();
        return null;
    }
}
