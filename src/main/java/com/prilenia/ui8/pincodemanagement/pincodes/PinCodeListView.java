/*
 * Calls the presenter makes on the pin code list screen: confirming deletes, showing the list,
 * opening the add or edit editor or the restrictions screen, and toggling the refresh spinner.
 */
package com.prilenia.ui8.pincodemanagement.pincodes;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.List;

import rx.functions.Action0;

public interface PinCodeListView extends MainView {
    void showDeleteConfirmation(Action0 callback);

    void showPinCodes(List<PinCode> pinCodes);

    void showEditPinDialog(PinCode pinCode, List<DevicePinManagementModel> devices);

    void openRestrictions(PinCode pinCode);

    void setRefreshing(boolean isRefreshing);

    void showAddPinDialog(List<DevicePinManagementModel> devicePinManagementModels);
}
