/*
 * Abstract data binding base that holds non-null references to an icon, two constraint guidelines
 * and a value text view, and passes the root view and local field count to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGuidelinesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull

    public final TextView valueText;

    /**
     * Subclasses supply the views they looked up; the constructor only stores them after the base
     * setup.
     */
    protected ImageGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , Guideline topGuideline
        , Guideline bottomGuideline
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.valueText = valueText;
    }

}
