/*
 * Presenter contract: lifecycle callbacks plus handling of a chosen DeviceItem.
 */
package com.prilenia.ui8.adddevice.ui;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.adddevice.model.DeviceItem;

public interface AddDeviceListener extends PresenterLifecycle, ValueHandler<DeviceItem> {
}
