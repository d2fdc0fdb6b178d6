/*
 * Abstract data-binding base for a view that holds a RecyclerView and a FrameLayout, plus a
 * protected DeviceListBindings slot that concrete subclasses fill through setViewModel. inflate
 * passes the default binding component to inflateWithComponent, which inflates the layout without
 * a parent and casts the result to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.model.DeviceListBindings;
import com.lordemex.android.R;

public abstract class BaseAddDeviceListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    protected DeviceListBindings mViewModel;

    protected BaseAddDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView recyclerView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(DeviceListBindings viewModel);

    public static BaseAddDeviceListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseAddDeviceListBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the caller must add the returned root
        // itself. The cast throws ClassCastException if the binding generated for this layout does
        // not extend this class.
        return (BaseAddDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_wizard_devices,
                null, false, bindingComponent);
    }

}
