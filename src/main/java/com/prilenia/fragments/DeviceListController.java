/*
 * Contract to refresh everything, with an option to update visibility, and to report
 * favorites-only filtering.
 */
package com.prilenia.fragments;

public interface DeviceListController {

    void refreshAll(boolean updateVisibility);

    boolean showOnlyFavorites();
}
