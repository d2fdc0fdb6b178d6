/*
 * Declares a single confirmAction hook that takes no arguments and returns nothing.
 */
package com.prilenia.fragments;

public interface ConfirmListener {

    void confirmAction();

}
