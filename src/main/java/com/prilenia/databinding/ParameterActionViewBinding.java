/*
 * Abstract data binding base for the parameter_action_view layout. It holds a
 * TextParameterViewModel set through setParameterState and offers static helpers to inflate the
 * layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.textparameter.TextParameterViewModel;

public abstract class ParameterActionViewBinding extends ViewDataBinding {

    protected TextParameterViewModel parameterState;

    protected ParameterActionViewBinding(Object bindingComponent, View root,
                                         int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setParameterState(TextParameterViewModel parameterState);

    /**
     * Uses the app's default DataBindingComponent, then hands off to the overload below.
     */
    public static ParameterActionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParameterActionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding generated for that layout as this type.
        return ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.parameter_action_view, root, attachToRoot, component);
    }
}
