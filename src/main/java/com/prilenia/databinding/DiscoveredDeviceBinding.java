/*
 * Holds the single button of a discovered-device item layout; a generated subclass implements
 * setViewModel to store a ClickableItem in the protected viewModel field for binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.discovereddevices.items.ClickableItem;

public abstract class DiscoveredDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    protected ClickableItem viewModel;

    protected DiscoveredDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(@Nullable ClickableItem viewModel);
}
