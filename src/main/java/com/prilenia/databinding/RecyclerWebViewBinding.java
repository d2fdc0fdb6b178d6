/*
 * Declares the abstract binding for a layout pairing a RecyclerView with a WebView and exposing a
 * ButtonsStepViewModel named model. A concrete subclass passes both views to the protected
 * constructor and implements setModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.authorization.ButtonsStepViewModel;

public abstract class RecyclerWebViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WebView webView;

    /**
     * Stays null until setModel is called.
     */
    @Bindable
    protected ButtonsStepViewModel model;

    protected RecyclerWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    public abstract void setModel(@Nullable ButtonsStepViewModel model);
}
