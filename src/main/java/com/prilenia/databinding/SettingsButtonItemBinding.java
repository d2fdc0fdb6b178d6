/*
 * Holds the settings row's Button and a protected slot for its SettingsButtonItemView. An
 * implementing subclass finds the button, passes it in through the constructor, and supplies
 * setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settingsmenu.SettingsButtonItemView;

/**
 * Base binding for one settings button; the subclass binds the view model to it.
 */
public abstract class SettingsButtonItemBinding extends ViewDataBinding {

    @NonNull
    public final Button settingsButton;

    /**
     * Nothing here assigns it, so it stays null until the subclass's setViewModel stores a model.
     */
    protected SettingsButtonItemView pinCodesViewModel;

    protected SettingsButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button settingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsButton = settingsButton;
    }

    public abstract void setViewModel(@Nullable com.prilenia.uipro.settingsmenu.SettingsButtonItemView viewModel);
}
