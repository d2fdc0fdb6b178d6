/*
 * Binds the camera IP selection list layout, exposing its SwipeRefreshLayout and a
 * ReportedIpViewModel slot that is set through the abstract setter. inflate hands the default
 * binding component to inflateWithComponent, which inflates the layout and casts the result to
 * this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpViewModel;
import com.lordemex.android.R;

public abstract class SelectCameraIpListBinding extends ViewDataBinding {

    protected ReportedIpViewModel viewModel;
    public final SwipeRefreshLayout swipeRefresh;

    protected SelectCameraIpListBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);

        this.swipeRefresh = swipeRefresh;
    }

    public static SelectCameraIpListBinding inflate(LayoutInflater inflater) {
        return SelectCameraIpListBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectCameraIpListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The view is inflated without a parent and is not attached, so the caller must place the
        // returned root view itself.
        return (SelectCameraIpListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_camera_ip_list, null, false, component);
    }

    public abstract void setViewModel(ReportedIpViewModel viewModel);
}
