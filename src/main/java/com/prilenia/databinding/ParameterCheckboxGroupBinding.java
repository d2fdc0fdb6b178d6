/*
 * Abstract binding for the parameter checkbox group layout, holding its root layout and checkbox
 * list and declaring setViewModel for a ParameterCheckBoxViewModel. inflate passes
 * DataBindingUtil's default component to inflateWithComponent, which inflates the layout through
 * ViewDataBinding and casts the result to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavesettings.parametercheckbox.ParameterCheckBoxViewModel;
import com.lordemex.android.R;

public abstract class ParameterCheckboxGroupBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView checkboxList;
    protected ParameterCheckBoxViewModel viewModel;

    protected ParameterCheckboxGroupBinding(Object component, View view, int localFieldCount, LinearLayout rootLayout, RecyclerView checkboxList) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.checkboxList = checkboxList;
    }

    @NonNull
    public static ParameterCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterCheckboxGroupBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned
        // binding's view is not added to it.
        return (ParameterCheckboxGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.parameter_checkbox_group_view,
            root, attachToRoot, component);
    }

    /**
     * Subclasses implement this to accept the group's view model.
     */
    public abstract void setViewModel(ParameterCheckBoxViewModel viewModel);
}
