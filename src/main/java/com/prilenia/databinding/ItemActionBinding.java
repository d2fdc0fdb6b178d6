/*
 * Holds four views of an action item layout (image, title, subtitle and action button) and the
 * BatteryInfoViewModel they bind to. The concrete subclass passes the views into the constructor
 * and implements setViewModel to store the model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.batteryinfo.BatteryInfoViewModel;

public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    protected BatteryInfoViewModel viewModel;

    /**
     * Arguments are stored by name, so subclasses must follow the parameter order (image, title,
     * actionButton, subtitle), not the field order.
     */
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView title, Button actionButton, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable BatteryInfoViewModel viewModel);
}
