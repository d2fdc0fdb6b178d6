/*
 * Declares a single onAction hook that takes no arguments and returns nothing.
 */
package com.prilenia.fragments;

public interface SimpleActionListener {
    void onAction();
}
