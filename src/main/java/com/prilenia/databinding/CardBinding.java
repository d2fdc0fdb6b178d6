/*
 * Abstract data-binding holder for a card layout with an ImageButton, an AppCompatTextView, a
 * FrameLayout container and the ConstraintLayout root view. It declares no view-model variable;
 * the constructor forwards setup to ViewDataBinding and stores the four views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final AppCompatTextView titleText;
    public final FrameLayout container;

    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order: container comes first, then closeButton,
     * rootLayout and titleText.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageButton closeButton, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
