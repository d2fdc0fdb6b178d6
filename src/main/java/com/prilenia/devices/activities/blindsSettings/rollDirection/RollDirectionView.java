/*
 * Callbacks the roll-direction presenter uses to show the hint or to leave.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import com.prilenia.presenter.MainView;

public interface RollDirectionView extends MainView {
    void showDirectionHint();
    void close();
}
