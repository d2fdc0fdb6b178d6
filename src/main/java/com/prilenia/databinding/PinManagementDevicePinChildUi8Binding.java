/*
 * Base binding for a pin-list child row. It keeps a PinListItemViewModel for subclasses to bind
 * and adds no views or setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;

public abstract class PinManagementDevicePinChildUi8Binding extends ViewDataBinding {

    protected PinListItemViewModel mViewModel;

    protected PinManagementDevicePinChildUi8Binding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

}
