/*
 * View side of the add-PIN dialog: it exposes the form model and receives the created PIN.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import com.prilenia.presenter.MainView;
import com.lordemex.data.ViewModelView;
import com.lordemex.data.models.devices.pincodes.PinCode;

public interface AddPinCodeView extends MainView, ViewModelView<AddPinCodeViewModel> {

    void onPinCodeAdded(PinCode pinCode);
}
