/*
 * Callbacks ConnectionPresenterImpl uses to read the modes and encryption choice and to drive
 * navigation, key screens and closing.
 */
package com.prilenia.ui8.adddevice.security.connection;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.security.ConnectionEncryptionType;

public interface ConnectionView extends MainView {
    String[] getModes();

    void toggleOption();

    void showDeviceSpecificKey(String[] dsk);

    void showDeviceSideKey(String[] dsk);

    void finishScreen();

    ConnectionEncryptionType getEncryptionType();

    void goBack();
}
