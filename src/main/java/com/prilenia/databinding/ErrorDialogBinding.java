/*
 * Binds the error dialog layout and exposes its positive button, content container and two text
 * views as public fields, so callers fill and wire them directly. It declares no bindable
 * variables, and the one-argument inflate passes the default binding component to the other
 * overload.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class ErrorDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView messageView;

    protected ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button positiveButton, LinearLayout contentLayout, TextView descriptionView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.messageView = messageView;
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself, for example as a dialog's content view.
        return ViewDataBinding.<ErrorDialogBinding>inflateInternal(inflater, R.layout.fragment_error_dialog, null, false, component);
    }
}
