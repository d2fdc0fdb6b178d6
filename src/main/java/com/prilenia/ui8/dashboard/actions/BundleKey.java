package com.prilenia.ui8.dashboard.actions;

/**
 * Argument keys of the info and error dialogs; each key is its constant's name.
 */
public enum BundleKey {
    isError,
    title,
    msg
}
