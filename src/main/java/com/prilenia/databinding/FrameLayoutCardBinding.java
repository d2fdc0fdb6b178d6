/*
 * Abstract data binding base for a card layout with a frame, a row, an icon and a label. A
 * subclass finds these views and passes them to the protected constructor. The constructor hands
 * the binding component, root and local field count to ViewDataBinding and stores each view in a
 * public final field for callers.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the alert card: a frame holding a row with an icon and a label.
 */
public abstract class FrameLayoutCardBinding extends ViewDataBinding {
    public final FrameLayout alertBarFrameLayout;
    public final LinearLayout linearLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;

    protected FrameLayoutCardBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout alertBarFrameLayout, LinearLayout linearLayout, AppCompatImageView iconImage,
            AppCompatTextView labelText) {
        // The local field count tells ViewDataBinding how many observable fields a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.alertBarFrameLayout = alertBarFrameLayout;
        this.linearLayout = linearLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
