/*
 * Declares the base binding for a controller selection list: a RecyclerView inside a
 * SwipeRefreshLayout, plus a ControllerListViewModel and a ControllerSelectView navigator that
 * subclasses set through the two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ControllerSelectBinding extends ViewDataBinding {
    protected com.prilenia.ui8.controllers.select.ControllerListViewModel viewModel;
    protected com.prilenia.ui8.controllers.select.ControllerSelectView navigator;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;

    protected ControllerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Subclasses store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(com.prilenia.ui8.controllers.select.ControllerListViewModel viewModel);

    /**
     * The navigator is kept in the protected field of the same name.
     */
    public abstract void setNavigator(com.prilenia.ui8.controllers.select.ControllerSelectView navigator);
}
