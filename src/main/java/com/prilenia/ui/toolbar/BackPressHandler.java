package com.prilenia.ui.toolbar;

/**
 * Should be implemented by Fragments that handle (or conditionally handle) back presses.
 */
public interface BackPressHandler {
    /**
     * @return true if this fragment will handle back press
     */
    boolean handlesBackPress();
}
