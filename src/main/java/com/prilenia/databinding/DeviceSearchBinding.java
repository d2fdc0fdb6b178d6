/*
 * Abstract base binding that holds a bindable DeviceImageItemViewModel and exposes no views of its
 * own; subclasses turn that model into view state.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;

public abstract class DeviceSearchBinding extends ViewDataBinding {

    @Bindable
    protected DeviceImageItemViewModel viewModel;

    protected DeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
