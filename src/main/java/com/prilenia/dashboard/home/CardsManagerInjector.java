/*
 * Sets CardsManager's injected BroadcastManager field from outside the class.
 */
package com.prilenia.dashboard.home;

import com.prilenia.ui8.broadcast.BroadcastManager;

public final class CardsManagerInjector {
    public static void injectDataStore(CardsManager instance, BroadcastManager dataStore) {
        instance.dataStore = dataStore;
    }
}
