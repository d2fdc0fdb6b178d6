/*
 * Holds the RecyclerView for the Template3 wizard step, with a view model and a presenter contract
 * bound by subclasses.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3PresenterContract;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3ViewModel;

public abstract class Template3StepBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected Template3ViewModel viewModel;

    protected Template3PresenterContract presenter;

    protected Template3StepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable Template3ViewModel viewModel);

    /**
     * setItem receives the type held by the presenter field. That field starts null because the
     * constructor keeps only the RecyclerView.
     */
    public abstract void setItem(@Nullable Template3PresenterContract item);
}
