/*
 * One-method callback that FormViewModel keeps for reporting a finished action.
 */
package com.prilenia.ui8.viewmodel;

public interface ActionCallback {

    void onComplete();
}
