package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for a layout without bound views or variables.
 */
public abstract class PlainViewBinding extends ViewDataBinding {

    protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
