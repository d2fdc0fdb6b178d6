/*
 * Declares the views a hub-type list screen exposes, a RecyclerView and an included back-title
 * toolbar binding, plus the HubTypesViewModel a concrete subclass stores.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.register.freemium.connecthub.HubTypesViewModel;

public abstract class ConnectHubListBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setData.
     */
    protected HubTypesViewModel viewModel;
    public final RecyclerView list;
    public final LayoutBackTitleBarBinding toolbar;

    protected ConnectHubListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, LayoutBackTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    /**
     * Each concrete binding decides how the view model is stored and which views it refreshes.
     */
    public abstract void setData(HubTypesViewModel data);
}
