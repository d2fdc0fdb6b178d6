/*
 * Abstract binding that keeps a protected device display info, leaves setDevice to subclasses and
 * passes its construction arguments straight to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.dashboard.home.DeviceDisplayInfo;

public abstract class DeviceBindingBase extends ViewDataBinding {
    protected DeviceDisplayInfo device;

    protected DeviceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setDevice(DeviceDisplayInfo device);
}
