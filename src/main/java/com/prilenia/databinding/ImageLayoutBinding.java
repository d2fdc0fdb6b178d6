/*
 * Abstract data-binding base holding an icon ImageView and the RelativeLayout around it, plus a
 * protected selected flag that a concrete subclass sets and binds through setSelected.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    protected boolean selected;
    public final ImageView iconView;

    protected ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setSelected(boolean Selected);
}
