/*
 * Navigation callbacks for the device name step: finish, back, next.
 */
package com.prilenia.ui8.adddevice.devicename;

import com.prilenia.presenter.MainView;

public interface DeviceNameNavigator extends MainView {
    void finish();

    void goBack();

    void goNext();
}
