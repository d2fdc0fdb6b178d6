/*
 * Abstract binding base for the PIN code selection layout, exposing the password input, its
 * TextInputLayout wrapper and two text views. The static inflate methods inflate
 * select_pin_code_fragment with no parent and return its binding; subclasses supply the views
 * found during mapping.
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

@SuppressWarnings("unused")
public abstract class SelectPinCodeFragmentBinding extends ViewDataBinding  {
    @NonNull
    public final TextInputEditText etPassword;
    @NonNull
    public final TextInputLayout pinCodeLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView descriptionText;

    /**
     * All four views are non-null and are stored after the base class has set up the root and
     * local field count.
     */
    protected SelectPinCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText etPassword
        , TextInputLayout pinCodeLayout
        , TextView hintText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.pinCodeLayout = pinCodeLayout;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
    }
    @NonNull
    public static SelectPinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectPinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attach set to false, so the caller attaches the root
        // view itself.
        return (SelectPinCodeFragmentBinding)inflateInternal(inflater, com.lordemex.android.R.layout.select_pin_code_fragment, null, false, bindingComponent);
    }
}
