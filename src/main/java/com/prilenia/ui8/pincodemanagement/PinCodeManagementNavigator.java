/*
 * Navigation callbacks the pin code presenter uses to switch the visible tab, with or without
 * animation.
 */
package com.prilenia.ui8.pincodemanagement;

import com.prilenia.presenter.MainView;

public interface PinCodeManagementNavigator extends MainView {
    void showDevicesTab(boolean animate);
    void showPinCodeTab(boolean animate);
}
