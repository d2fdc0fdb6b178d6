/*
 * Base for bindings with one title TextView, holding it as a public final field next to a
 * protected SceneItemLabel view model for subclasses to bind.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.scenes.list.item.SceneItemLabel;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView titleView;
    protected SceneItemLabel viewModel;


    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
