/*
 * Base for item bindings that adds a protected DeviceItem view model on top of ViewDataBinding and
 * passes its constructor arguments straight through.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.model.DeviceItem;

public abstract class AbstractItemBinding extends ViewDataBinding {

    protected DeviceItem mViewModel;

    protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
