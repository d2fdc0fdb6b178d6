package com.prilenia.databinding;

import android.view.View;

/**
 * The base binding holds the two pin code variables. Subclasses implement the setters and the
 * binding logic.
 */
public abstract class AddPinCodeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The field named presenter holds the ViewModel type, and the field named viewModel holds the
     * Contract type. The setters keep the same pairing.
     */
    protected com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeViewModel pinCodePresenter;
    protected com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeContract pinCodeViewModel;

    protected AddPinCodeBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Sets the variable value for {@code pinCodePresenter}.
     *
     * @param PinCodePresenter The variable value to be set.
     */
    public abstract void setPinCodePresenter(com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeViewModel PinCodePresenter);
    /**
     * Sets the variable value for {@code pinCodeViewModel}.
     *
     * @param PinCodeViewModel The variable value to be set.
     */
    public abstract void setPinCodeViewModel(com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeContract PinCodeViewModel);
}
