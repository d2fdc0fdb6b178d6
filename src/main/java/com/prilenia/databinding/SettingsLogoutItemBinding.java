/*
 * Keeps a row's guideline and title view as public final references, which the implementing
 * subclass finds and passes to the constructor. It also has a protected view model slot for that
 * subclass to read while binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settingsmenu.SettingsButtonItem;

/**
 * Base binding for a settings button row; a subclass implements binding to SettingsButtonItem.
 */
public abstract class SettingsLogoutItemBinding extends ViewDataBinding {

    /**
     * Nothing here assigns it; it stays null until the subclass's setViewModel runs.
     */
    protected SettingsButtonItem viewModel;
    // views
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView titleView;

    protected SettingsLogoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable SettingsButtonItem ViewModel);
}
