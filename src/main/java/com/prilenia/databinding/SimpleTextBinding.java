/*
 * Declares a binding that exposes one TextView from its layout, with no variables and no inflate
 * or bind helpers.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.TextView textView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
