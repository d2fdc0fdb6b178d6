/*
 * Notification points for the three phases of a search: started, cleared and finished.
 */
package com.prilenia.ui8.utils.search;

public interface SearchCallbacks {

    void onSearchStarted();

    void onSearchCleared();

    void onSearchFinished();

}
