/*
 * Holds one LinearLayout reference that a concrete subclass supplies; no binding variable or
 * setter is declared.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a plain vertical container.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container) {
        // The slot count is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
