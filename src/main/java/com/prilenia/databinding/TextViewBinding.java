/*
 * Abstract binding exposing a single TextView and declaring setViewModel for a
 * MoreDevicesButtonItem. A protected field of that type is declared, and the constructor only
 * stores the view.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.more.MoreDevicesItem.MoreDevicesButtonItem;

public abstract class TextViewBinding extends ViewDataBinding {

@NonNull
public final TextView textView;

    protected MoreDevicesButtonItem viewModel;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Null is allowed by the annotation, so implementations must handle a missing item.
     */
    public abstract void setViewModel(@Nullable MoreDevicesButtonItem viewModel);

}
