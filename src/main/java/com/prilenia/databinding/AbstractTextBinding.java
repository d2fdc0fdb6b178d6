/*
 * Abstract data-binding base that keeps a text value in a protected field and leaves applying it
 * to subclasses.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    abstract public void setText(String text);

    protected String text;
}
