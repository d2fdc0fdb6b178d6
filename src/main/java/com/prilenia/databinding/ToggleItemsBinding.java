/*
 * Abstract data-binding holder for a Toolbar layout with a title, a DeviceFilterView, a
 * RecyclerView and an emptyText view, tied to a ToggleItemsViewModel through the abstract
 * setViewModel. The constructor forwards setup to ViewDataBinding and stores each view.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.common.views.DeviceFilterView;
import com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel;

public abstract class ToggleItemsBinding extends ViewDataBinding {

    public final DeviceFilterView filterView;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;

    protected ToggleItemsViewModel mViewModel;

    /**
     * titleText and emptyText are both TextViews, first and fourth among the view parameters;
     * swapping them still compiles but binds the wrong view.
     */
    protected ToggleItemsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, DeviceFilterView filterView, RecyclerView recyclerView, TextView emptyText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToggleItemsViewModel viewModel);
}
