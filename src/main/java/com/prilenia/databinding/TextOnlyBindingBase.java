/*
 * Stores the one TextView given to the constructor as a public final field, after passing the
 * other arguments to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Superclass for items that only have one text element
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {
    public final TextView textView;
    protected TextOnlyBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);


        this.textView = textView;

    }


}
