package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Superclass for layouts with a frame container, an action button and an included image title
 */
public abstract class FrameButtonBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public final Button actionButton;
    public final ImageTitleBinding imageTitle;

    /**
     * imageTitle is an included binding and the other two are plain views, all passed in by the
     * subclass.
     */
    protected FrameButtonBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, Button actionButton, ImageTitleBinding imageTitle) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.actionButton = actionButton;

        this.imageTitle = imageTitle;
    }


}
