/*
 * Declares a single refresh method that takes no arguments and returns nothing.
 */
package com.prilenia.fragments;

public interface RefreshCallback {

    void refresh();
}
