/*
 * What the fragment sees of its presenter: lifecycle, the row action listener shared by every row,
 * saved-state handling, and the list, refresh and add actions.
 */
package com.prilenia.ui8.devices.pinCodes;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.presenter.StateHolder;
import com.lordemex.data.models.devices.pincodes.PinCode;

public interface PinCodesPresenterContract extends PresenterLifecycle, PinCodeItemViewModel.PinCodeActionListener, StateHolder<PinCodesPresenter.SavedState> {
    void addPinCodeToList(PinCode pinCode);

    void refresh();

    void onAddClicked();
}
