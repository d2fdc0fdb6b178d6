/*
 * Wraps a password layout, giving typed, final access to its text field, input layout and label.
 * No view model or setter is declared. Inflation uses the default binding component and then
 * inflateInternal with this layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SelectPasswordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView passwordLabel;

    protected SelectPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText passwordEditText, TextInputLayout passwordLayout, TextView passwordLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.passwordLabel = passwordLabel;
    }

    @NonNull
    public static SelectPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is not attached to a parent, so the caller adds it to the view tree.
        return (SelectPasswordFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.select_password_fragment, null, false, bindingComponent);
    }
}
