/*
 * Abstract binding for a vertical more-menu item: it holds the layout's title TextView and divider
 * View, plus the MoreVerticalItemView field that subclasses read and set through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.moremenu.MoreVerticalItemView;

public abstract class NavigationMoreVerticalItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final View divider;

    protected MoreVerticalItemView viewModel;

    /**
     * The views come from the subclass's bindings array; the local field count goes straight to
     * ViewDataBinding.
     */
    protected NavigationMoreVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable MoreVerticalItemView viewModel);
}
