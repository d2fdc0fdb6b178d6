/*
 * Holds the title, subtitle and button of a two-line button layout with no view model; a subclass
 * passes the three views through the constructor in title, subtitle, button order.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    protected TwoLineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, TextView subtitle, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }
}
