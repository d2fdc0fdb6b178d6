/*
 * Binding base for an icon with a title and a subtitle; it has no bound variables and only keeps
 * the three views passed in.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes the title before the subtitle, unlike the field order.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
