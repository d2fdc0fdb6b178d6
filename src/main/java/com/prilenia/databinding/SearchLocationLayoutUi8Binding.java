/*
 * Abstract base for the location search binding: it holds the results RecyclerView and two
 * bindable variables that SearchLocationLayoutUi8BindingImpl fills through the setters and reads
 * in executeBindings.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.register.account.location.setup.search.SearchLocationPresenter;
import com.prilenia.ui8.register.account.location.setup.search.SearchResultsViewModel;

/** A ViewDataBinding subclass for the Location Setup screen.
 */
public abstract class SearchLocationLayoutUi8Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Read only at click time, in onViewClicked, to call onSearchFinished.
     */
    @Bindable
    protected SearchLocationPresenter mAdapterItem;

    /**
     * Supplies the items, item binding and observable flags that drive the list and overlay.
     */
    @Bindable
    protected SearchResultsViewModel locationItem;

    protected SearchLocationLayoutUi8Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind.
     */
    public abstract void setLocationItem(@Nullable SearchResultsViewModel locationItem);

    public abstract void setAdapterItem(@Nullable SearchLocationPresenter adapterItem);
}
