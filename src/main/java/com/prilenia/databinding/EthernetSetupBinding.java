/*
 * Combines three included layout bindings, a list, a scroll view and a label row, under one root,
 * and exposes a bindable SearchControllerPresenter. There is no inflate helper: a concrete
 * subclass creates the instance, and setViewModel supplies the presenter.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.addcontroller.ethernet.SearchControllerPresenter;

@SuppressWarnings("unused")
public abstract class EthernetSetupBinding extends ViewDataBinding {

    /**
     * These fields are bindings of included layouts, not views, so the views inside them are
     * reached through each binding's own fields.
     */
    @NonNull
    public final ListBinding list;
    @NonNull
    public final ScrollViewBinding scrollView;
    @NonNull
    public final LabelRowBinding labelRow;
    @Bindable
    protected SearchControllerPresenter viewModel;

    protected EthernetSetupBinding(Object bindingComponent, View root, int localFieldCount,
                                   ListBinding list, ScrollViewBinding scrollView, LabelRowBinding labelRow) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.scrollView = scrollView;
        this.labelRow = labelRow;
    }

    public abstract void setViewModel(@Nullable SearchControllerPresenter viewModel);
}
