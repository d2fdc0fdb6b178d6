/*
 * Callbacks the editor presenter uses to fill in an existing pin, show the device checklist and
 * report saved pin codes. The fragment shown here dismisses itself after that report.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.List;

public interface PinCodeEditorView extends MainView{
    void showSavedPinCodes(List<PinCode> pinCodes);
    void showPinCode(PinCode pin);
    void showDevices(List<DevicePinManagementModel> devices);
}
