/*
 * Abstract data-binding base for a layout with one RecyclerView, which is exposed as a final field
 * set once in the constructor. Two bindable values, a screen-level SelectionViewModel and an
 * item-level SelectionView, sit in protected fields, and concrete subclasses supply the setters
 * for them.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.selection.SelectionView;
import com.prilenia.ui8.adddevice.selection.SelectionViewModel;

/**
 * Exposes the list view with two variables: a screen-level SelectionViewModel and an item-level
 * SelectionView.
 */
public abstract class ItemAddDeviceStepTemplate40Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SelectionViewModel viewModel;
    @Bindable
    protected SelectionView selectionView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-registration
     * slots from it.
     */
    protected ItemAddDeviceStepTemplate40Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SelectionViewModel viewModel);

    public abstract void setItemViewModel(@Nullable SelectionView itemViewModel);
}
