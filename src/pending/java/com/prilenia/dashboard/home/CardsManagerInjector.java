package com.prilenia.dashboard.home;

import com.prilenia.ui8.broadcast.BroadcastManager;

import e.a_2;

public final class CardsManagerInjector implements a_2<CardsManager> {
    /**
     * Writes the package-private field directly, so this class must stay in the same package as
     * CardsManager.
     */
    public static void injectDataStore(CardsManager instance, BroadcastManager dataStore2) {
        instance.dataStore = dataStore2;
    }
}
