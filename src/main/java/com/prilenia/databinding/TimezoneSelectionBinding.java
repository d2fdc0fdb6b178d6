/*
 * Abstract base binding for one timezone list row. It holds the title text view, the divider view
 * and the row's view data, which subclasses receive through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TimezoneSelectionBinding extends ViewDataBinding {
    // variables
    protected com.prilenia.ui8.register.account.location.selectTimezone.TimezoneAdapter.TimezoneItemViewData viewModel;
    // views
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final View dividerView;

    /**
     * The subclass passes in views it has already resolved; _localFieldCount sets how many
     * observable slots ViewDataBinding tracks.
     */
    protected TimezoneSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTV
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTV = titleTV;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable com.prilenia.ui8.register.account.location.selectTimezone.TimezoneAdapter.TimezoneItemViewData ViewModel);

}
