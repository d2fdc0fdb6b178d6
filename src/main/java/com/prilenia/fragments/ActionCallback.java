/*
 * Declares one run method that takes no arguments and returns nothing.
 */
package com.prilenia.fragments;

public interface ActionCallback {
    void run();
}
