/*
 * Declares the base binding for the fragment_devices layout: an add button, a device list with
 * pull-to-refresh, a drawer and a nested empty-state binding, plus a DeviceListViewModel that
 * subclasses set. The static inflate methods build the layout through the default binding
 * component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.devices.list.DeviceListViewModel;
import com.lordemex.android.R;

/**
 * Base class for the fragment_devices layout; the generated subclass binds viewModel.
 */
public abstract class DevicesFragmentBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final RecyclerView devicesList;
    public final SwipeRefreshLayout refreshLayout;
    protected DeviceListViewModel viewModel;
    /**
     * Filled from the constructor parameter named root, which is separate from _root passed to the
     * parent.
     */
    public final DrawerLayout drawerLayout;
    /**
     * A nested InfoRowsBinding, so its views are reached through this field rather than directly.
     */
    public final InfoRowsBinding emptyView;

    protected DevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton addButton, RecyclerView devicesList, SwipeRefreshLayout refreshLayout,
        DrawerLayout root, InfoRowsBinding emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.devicesList = devicesList;
        this.refreshLayout = refreshLayout;
        this.drawerLayout = root;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(DeviceListViewModel viewModel);

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent; it may be null if none was set.
     */
    public static DevicesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevicesFragmentBinding inflate(LayoutInflater inflater, Object
            bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add getRoot to a
        // container itself.
        return (DevicesFragmentBinding)inflateInternal(inflater, R.layout.fragment_devices, null, false, bindingComponent  );
    }
}
