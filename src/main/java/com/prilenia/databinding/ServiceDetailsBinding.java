/*
 * Abstract base for a service description screen made of a single RecyclerView bound to a
 * DescriptionViewModel. The subclass implements the setter and keeps the model in the protected
 * viewModel field.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.services.details.description.DescriptionViewModel;

public abstract class ServiceDetailsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected DescriptionViewModel viewModel;

    protected ServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(DescriptionViewModel viewModel);
}
