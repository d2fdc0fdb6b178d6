/*
 * Declares the views of an add-elements dialog layout and the AddElementsViewModel it binds. A
 * generated subclass fills the six final view fields through the constructor and implements
 * setViewModel. getViewModel returns whatever that subclass last stored, or null before any call.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.addelements.AddElementsViewModel;

public abstract class DashboardAddElementsDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView title;
    protected AddElementsViewModel viewModel;

    /**
     * Parameters arrive as title, icon, recyclerView, divider, spacer, arrow and are stored by
     * name, so a subclass must pass them in exactly this order, not field order.
     */
    protected DashboardAddElementsDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView icon, RecyclerView recyclerView, View divider, View spacer,
        ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.divider = divider;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable AddElementsViewModel viewModel);

    @Nullable
    public AddElementsViewModel getViewModel() {
        return viewModel;
    }
}
