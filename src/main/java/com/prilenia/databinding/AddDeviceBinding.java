/*
 * Declares the base binding that holds a ButtonItemViewModel for a subclass to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;

public abstract class AddDeviceBinding extends ViewDataBinding {
    protected ButtonItemViewModel mViewModel;

    protected AddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
