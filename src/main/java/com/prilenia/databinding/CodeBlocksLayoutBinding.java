/*
 * Declares the binding type for the code_blocks_layout layout, exposing its eight TextViews as
 * public final fields. Static inflate methods inflate that layout and return the binding as this
 * type. It declares no variables of its own, and being abstract it is instantiated only through a
 * subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CodeBlocksLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;

    /**
     * Keeps the view references handed in by the concrete subclass; _localFieldCount goes to the
     * base class, which uses it for its observable registrations.
     */
    protected CodeBlocksLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
    //binding inflate methods
    @NonNull
    public static CodeBlocksLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds for the app.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CodeBlocksLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates code_blocks_layout into root, attaching it only when
        // attachToRoot is true, and the binding it returns is cast to this type.
        return (CodeBlocksLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.code_blocks_layout, root, attachToRoot, bindingComponent);
    }
}
