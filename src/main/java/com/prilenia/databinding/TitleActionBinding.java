/*
 * Declares a binding with no variables that only exposes a title, icon, action button and message
 * view for callers to fill in directly.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleActionBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final Button actionButton;
    public final TextView messageView;

    /**
     * The four views are stored as given; nothing in the binding writes to them.
     */
    protected TitleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView iconView, Button actionButton, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }
}
