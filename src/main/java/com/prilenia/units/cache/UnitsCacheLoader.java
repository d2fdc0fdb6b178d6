package com.prilenia.units.cache;

import android.content.Context;

import com.prilenia.backend.wrapper.BackendWrapper;

/**
 * Fills the backend's units list cache once a login or connection is done, so the units screen
 * later reads the list without waiting for the account server.
 */
public final class UnitsCacheLoader {

    private UnitsCacheLoader() {
    }

    /**
     * Runs off the main thread; the list itself stays with the backend, which keeps the last one
     * it fetched.
     */
    public static void load(Context context) {
        new Thread(() -> BackendWrapper.getInstance().cppGetUnitsList(true)).start();
    }
}
