/*
 * Actions the tab screen can invoke on its presenter to select a tab.
 */
package com.prilenia.ui8.pincodemanagement;

import com.prilenia.presenter.PresenterLifecycle;

public interface PinCodeManagementView extends PresenterLifecycle {
    void showDevicesList();
    void showPinCodeList();
}
