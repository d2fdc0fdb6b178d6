/*
 * Abstract data-binding base for the add-controller screen. It holds a RecyclerView, the binding
 * of an included LayoutBackTitleBarBinding layout and a protected ControllerTypesViewModel slot.
 * Concrete subclasses store the model and schedule rebinding through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypesViewModel;

public abstract class AddControllerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Binding object of an included layout rather than a plain view, so its own views are reached
     * through its fields.
     */
    public final LayoutBackTitleBarBinding emptyStateView;
    protected ControllerTypesViewModel mViewModel;

    protected AddControllerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, LayoutBackTitleBarBinding emptyStateView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
    }

    public abstract void setViewModel(ControllerTypesViewModel mViewModel);
}
