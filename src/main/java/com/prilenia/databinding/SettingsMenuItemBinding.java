/*
 * Abstract binding base for settings menu item layouts. It keeps a non-null title TextView and a
 * nullable SettingsMenuViewModel, which subclasses set through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settingsmenu.SettingsMenuViewModel;

/**
 * Common layout of items for the setting menu.
 */
public abstract class SettingsMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @Nullable
    protected SettingsMenuViewModel viewModel;

    protected SettingsMenuItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Accepts null, matching the nullable viewModel field.
     */
    public abstract void setViewModel(@Nullable SettingsMenuViewModel viewModel);

}
