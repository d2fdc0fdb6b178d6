/*
 * Abstract data-binding holder for a Toolbar-based bar with an icon, title and subtitle text and a
 * divider. It declares no view-model variable; the constructor only forwards setup to
 * ViewDataBinding and stores the five views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleBackTitleBarBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    /**
     * Typed as a plain View, so any view class placed in the layout fits this field.
     */
    public final View divider;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    protected ScheduleBackTitleBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText, View divider, TextView subtitleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
