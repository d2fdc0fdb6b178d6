/*
 * Abstract base binding that only carries a bindable ControlMarker; concrete subclasses supply the
 * views and apply the marker to them.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ControlMarker;

public abstract class DeviceConnectBinding extends ViewDataBinding {

    @Bindable
    protected ControlMarker viewModel;

    protected DeviceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
