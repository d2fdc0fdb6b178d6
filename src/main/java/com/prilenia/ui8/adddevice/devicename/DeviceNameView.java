package com.prilenia.ui8.adddevice.devicename;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * View side of the device name step; it only needs a way to show a message on top of the presenter
 * lifecycle.
 */
public interface DeviceNameView extends PresenterLifecycle {

    void showMessage3(String message);
}
