/*
 * Base binding for a device-check row in a pin-code editor. It only keeps a DeviceCheckItem for
 * subclasses and passes its construction arguments to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem;

public abstract class PinCodeManagementCenterItemDeviceCheckBinding extends ViewDataBinding {

    protected DeviceCheckItem viewModel;

    protected PinCodeManagementCenterItemDeviceCheckBinding(Object bindingComponent, View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
