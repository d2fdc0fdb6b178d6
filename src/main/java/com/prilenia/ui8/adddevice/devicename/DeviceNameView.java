package com.prilenia.ui8.adddevice.devicename;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * View side of the device name step; it only needs a way to submit the password on top of the presenter
 * lifecycle.
 */
public interface DeviceNameView extends PresenterLifecycle {

    void submitPassword(String password);
}
