/*
 * Presenter side of the pin code editor: lifecycle, handling a toggled device through handle, and
 * saving the entered pin code from the view model.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

public interface PinCodeEditorActions extends PresenterLifecycle, ValueHandler<DevicePinManagementModel> {
    void savePinCode(PinCodeEditorViewModel pinViewModel);
}
