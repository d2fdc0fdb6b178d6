package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.install.InstallView;
import com.prilenia.ui8.adddevice.install.InstallViewModel;

/**
 * Base binding for the device install list; installView has no setter here.
 */
public abstract class AddDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected InstallViewModel listViewModel;
    @Bindable
    protected InstallView installView;

    protected AddDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListViewModel(@Nullable InstallViewModel viewModel);
}
