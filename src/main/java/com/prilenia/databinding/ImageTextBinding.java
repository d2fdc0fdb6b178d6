package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for an icon with a title and a subtitle text.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ImageTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
