/*
 * Presenter calls that the fragment and its layout can make; row taps arrive through the inherited
 * handle method, beside saving and add-device clicks.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.models.devices.pincodes.BaseItemPinManagement;

public interface PinDevicesListActions extends PresenterLifecycle, ValueHandler<BaseItemPinManagement> {
    void savePinCodes();
    void onAddDeviceClicked();
}
