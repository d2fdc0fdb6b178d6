/*
 * Reports whether a navigation menu has the given item among its entry keys, treating a null menu
 * as having none.
 */
package com.prilenia.util;

public final class FeatureChecks {
    public static boolean hasFeature(NavigationMenu connection, NavigationItem feature) {
        if (connection == null) {
            return false;
        }

        return connection.getEntries().containsKey(feature);
    }
}
