/*
 * Declares an abstract binding for a layout with a single RecyclerView. It holds a services
 * presenter and a view model for a concrete subclass to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.servicescatalog.ServicesPresenter;
import com.prilenia.ui8.servicescatalog.ServicesViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * handler is written by the subclass through setHandler; no setter for viewModel is declared
     * here.
     */
    protected ServicesPresenter handler;
    protected ServicesViewModel viewModel;

    protected RecyclerBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(ServicesPresenter presenter);
}
