/*
 * Declares the binding type for the parameter_input_box_view layout. Static inflate methods build
 * it through ViewDataBinding.inflateInternal, and concrete subclasses implement setViewModel for
 * the protected ValueViewModel field.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.valueinput.ValueViewModel;
import com.lordemex.android.R;

public abstract class ParameterInputBoxViewBinding extends ViewDataBinding {
    @NonNull
    public static ParameterInputBoxViewBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root and attachToRoot follow
        // LayoutInflater's usual rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParameterInputBoxViewBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ParameterInputBoxViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.parameter_input_box_view
                , root, attachToRoot, component);
    }


    protected ParameterInputBoxViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Protected so the class implementing setViewModel can store the value in it.
     */
    protected ValueViewModel viewModel;
    public abstract void setViewModel(@Nullable ValueViewModel viewModel);
}
