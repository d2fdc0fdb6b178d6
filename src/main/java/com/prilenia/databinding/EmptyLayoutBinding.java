package com.prilenia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout without views of its own.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {

    protected EmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
