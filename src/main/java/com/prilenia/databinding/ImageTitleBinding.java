/*
 * Abstract data binding base for a title bar with a back image, a separator and a title text. It
 * has no view model, so a subclass only passes these views to the constructor, which keeps them in
 * public final fields.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a dialog title with an image and a divider.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView backIV;
    public final View separatorView;
    public final TextView titleTV;

    protected ImageTitleBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backIV,
            View separatorView,
            TextView titleTV) {
        super(bindingComponent, root, localFieldCount);
        this.backIV = backIV;
        this.separatorView = separatorView;
        this.titleTV = titleTV;
    }
}
