/*
 * Abstract binding for the scene drop-down item layout, exposing its single TextView; callers
 * create it with inflate, and the three-argument form supplies the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class DropDownItemBinding extends ViewDataBinding {

    public final TextView textView;

    protected DropDownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.textView = textView;
}

    public static DropDownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
    @Deprecated
    public static DropDownItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates scene_drop_down_item and casts the result, which succeeds only when that layout's
    // generated binding is a subclass of this type.
    return (DropDownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_drop_down_item, root, attachToRoot, bindingComponent);
}

    }
