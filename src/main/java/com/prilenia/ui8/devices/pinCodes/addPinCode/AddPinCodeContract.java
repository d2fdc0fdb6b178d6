/*
 * Presenter contract for the add-PIN dialog: lifecycle, saved-state handling, and a single save
 * action.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.presenter.StateHolder;

public interface AddPinCodeContract extends PresenterLifecycle, StateHolder<AddPinCodeDialogPresenter.SavedState> {

    void onSavePinCode(AddPinCodeViewModel pinInfoToSave);

}
