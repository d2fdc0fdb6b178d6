/*
 * Presenter contract combining lifecycle hooks with handling of tapped device rows.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.presenter.PresenterLifecycle;

public interface DeviceWizardView extends PresenterLifecycle, ValueHandler<DeviceItem> {
}
