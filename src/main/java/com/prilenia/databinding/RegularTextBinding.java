/*
 * Abstract base for a binding that exposes a RegularTextView as titleText and keeps an ErrorSource
 * in viewModel for its subclasses to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.ui8.base.viewmodel.ErrorSource;

public abstract class RegularTextBinding extends ViewDataBinding {

    // Vars
    public final RegularTextView titleText;

    // Other
    protected ErrorSource viewModel;

    /**
     * Subclasses supply the already-located title view and their observable slot count, which is
     * passed on to ViewDataBinding.
     */
    protected RegularTextBinding(Object bindingComponent, View root, int localFieldCount,
                                 RegularTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
