/*
 * Declares the abstract binding for a layout whose bound view is a SwipeRefreshLayout, with an
 * AccountViewModel variable named model. A concrete subclass passes the view to the protected
 * constructor and implements setModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.account.details.AccountViewModel;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stays null until setModel is called.
     */
    @Bindable
    protected AccountViewModel model;

    protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setModel(@Nullable AccountViewModel model);
}
