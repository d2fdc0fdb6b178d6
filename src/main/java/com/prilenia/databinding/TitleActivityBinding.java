package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

/**
 * Binding for a title row with an icon, two texts and a custom title view.
 */
public abstract class TitleActivityBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView filterNumberTV;
    public final TextView filterButton;
    public final ConstraintLayout rootLayout;
    public final TitleActivityTextView titleView;

    /**
     * The first TextView is nameText and the second is titleText. Keep this order in step with the
     * subclass call.
     */
    protected TitleActivityBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TitleActivityTextView titleActivityTextView) {
        super(obj, view, i);
        this.backButton = imageView;
        this.filterNumberTV = textView;
        this.filterButton = textView2;
        this.rootLayout = constraintLayout;
        this.titleView = titleActivityTextView;
    }
}
