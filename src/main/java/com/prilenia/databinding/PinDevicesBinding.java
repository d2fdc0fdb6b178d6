/*
 * Abstract data-binding base with no view fields. It only declares a protected
 * PinListItemViewModel, and its constructor passes everything to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;

public abstract class PinDevicesBinding extends ViewDataBinding {

    protected PinListItemViewModel mViewModel;

    protected PinDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
