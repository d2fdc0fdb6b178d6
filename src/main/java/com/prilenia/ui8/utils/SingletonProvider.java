/*
 * Forces creation of the SessionTracker instance through initSingleton and hands out that same
 * instance through getSingleton.
 */
package com.prilenia.ui8.utils;

import com.prilenia.dashboard.home.SessionTracker;

public final class SingletonProvider {

    public static void initSingleton() {
        SessionTracker.getInstance();
    }

    public static SessionTracker getSingleton() {
        return SessionTracker.getInstance();
    }
}
