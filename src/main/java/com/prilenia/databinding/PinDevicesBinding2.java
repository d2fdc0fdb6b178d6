package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;

/**
 * Base for the PIN device list item; subclasses bind viewModel.
 */
public abstract class PinDevicesBinding2 extends ViewDataBinding {

    protected PinListItemViewModel mViewModel;

    protected PinDevicesBinding2(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

}
