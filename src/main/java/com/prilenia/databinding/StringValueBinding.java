/*
 * Holds a single bindable String with no views of its own. Subclasses implement setValue, whose
 * parameter accepts null.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {
    @Bindable
    protected String value;

    protected StringValueBinding(final Object _bindingComponent, final View _root,
                                 final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable final String value);

}
