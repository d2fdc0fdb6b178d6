/*
 * Calls the presenter makes on the fragment: set the loading flag, open the add-device wizard, and
 * redraw the device list, with or without marking one device selected.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

import java.util.List;

public interface PinDevicesView extends MainView {
    void setSaveEnabled(boolean enabled);
    void openAddDeviceWizardActivity();
    void showDevicesWithSelection(List<DevicePinManagementModel> pinDevices, String deviceId);
    void showDevices(List<DevicePinManagementModel> pinDevices);
}
