/*
 * Declares the abstract binding for the parameter radio button layout, holding a LinearLayout
 * container and a RecyclerView and exposing a ParameterListViewModel variable. Both static inflate
 * methods build an instance from that layout resource; the three-argument form just forwards the
 * default binding component to the four-argument one. A concrete subclass implements setItem.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavesettings.parameterlist.ParameterListViewModel;
import com.lordemex.android.R;

public abstract class RadioButtonParameterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ParameterListViewModel viewModel;

    protected RadioButtonParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RadioButtonParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull@Deprecated
    public static RadioButtonParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the view to root, while false uses root
        // only for layout parameters.
        return inflateInternal(inflater, R.layout.parameter_radio_button_view, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable ParameterListViewModel item);
}
