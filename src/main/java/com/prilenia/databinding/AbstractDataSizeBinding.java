/*
 * Declares the views and view-model slot of a layout that holds a RecyclerView and an included
 * back-title toolbar binding. A concrete subclass implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDataSizeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LayoutBackTitleBarBinding toolbar;
    protected com.prilenia.ui8.zwavesettings.datasize.DataSizeViewModel mViewModel;

    public abstract void setViewModel(com.prilenia.ui8.zwavesettings.datasize.DataSizeViewModel viewModel);

    protected AbstractDataSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LayoutBackTitleBarBinding toolbar
    ) {
        // The base class receives the binding component, the root view and the number of observed
        // local fields. The two view references are then stored once and stay final.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
