/*
 * Two-method callback: getCount returns a count and refresh takes no arguments.
 */
package com.prilenia.listeners;

public interface CardCallback {
    int getCount();
    void refresh();
}
