/*
 * Presenter for the firmware update card that adds the entry point of the update flow to the
 * common lifecycle.
 */
package com.prilenia.dashboard.fragments.firmwareupdate;

import com.prilenia.presenter.PresenterLifecycle;

public interface FirmwareUpdatePresenter extends PresenterLifecycle {
    void confirmUpdate();
}
