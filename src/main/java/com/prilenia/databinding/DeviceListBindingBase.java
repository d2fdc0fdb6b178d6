/*
 * Abstract data-binding base that exposes a SwipeRefreshLayout and a protected CameraTypeViewModel
 * slot, which concrete subclasses assign through setViewModel. inflate supplies the default
 * binding component, and inflateWithComponent inflates the layout with no parent, not attached,
 * and casts the result.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.adddevice.cameratype.CameraTypeViewModel;
import com.lordemex.android.R;

public abstract class DeviceListBindingBase extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;




    protected CameraTypeViewModel viewModel;

    protected DeviceListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            SwipeRefreshLayout refreshLayout
                            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;

    }

    public abstract void setViewModel(CameraTypeViewModel viewModel);

    /**
     * The root comes back detached. A ClassCastException results if the binding generated for this
     * layout does not extend this class.
     */
    public static DeviceListBindingBase inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceListBindingBase inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (DeviceListBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_camera_type,
                null, false, bindingComponent);
    }

}
