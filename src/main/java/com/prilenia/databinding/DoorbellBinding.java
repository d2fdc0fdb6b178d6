/*
 * Declares the abstract data-binding base for a doorbell screen. Its ConstraintLayout,
 * RecyclerView and title TextView are exposed as final fields, and an EzloDoorbellViewModel is the
 * bindable variable set through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModel;

public abstract class DoorbellBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected EzloDoorbellViewModel viewModel;

    /**
     * The three views are stored exactly as the concrete subclass passes them, and the local field
     * count goes straight to ViewDataBinding.
     */
    protected DoorbellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable EzloDoorbellViewModel model);
}
