/*
 * Abstract data-binding base for a layout bound to a ReportedIpItem; it only passes construction
 * to ViewDataBinding and keeps the item for subclasses.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpItem;

public abstract class AddDeviceItemBinding extends ViewDataBinding {

    protected ReportedIpItem viewModel;

    protected AddDeviceItemBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

}
