/*
 * Binding base for a title bar: a back button image, a title view, a filter button and the
 * filterNumberTV text, all inside a root ConstraintLayout. It has no bound variables, so it only
 * stores the views it is given.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

public abstract class TitleActivityBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView filterNumberTV;
    public final TextView filterButton;
    public final ConstraintLayout rootLayout;
    public final TitleActivityTextView titleView;

    /**
     * Parameters follow the field order one for one.
     */
    protected TitleActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView filterNumberTV, TextView filterButton, ConstraintLayout rootLayout, TitleActivityTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.filterNumberTV = filterNumberTV;
        this.filterButton = filterButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
