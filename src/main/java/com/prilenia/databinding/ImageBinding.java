/*
 * Holds a single ImageView together with a bindable ProgressDialogModel; the constructor only
 * stores the view that a subclass supplies.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    protected ProgressDialogModel viewModel;

    protected ImageBinding(final Object _bindingComponent, final View _root,
                           final int _localFieldCount, final ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
