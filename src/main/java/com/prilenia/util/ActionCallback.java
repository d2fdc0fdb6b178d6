/*
 * Callback with no arguments or result, run when an action happens.
 */
package com.prilenia.util;

public interface ActionCallback {
    void onAction();
}
