/*
 * Binds a title text view and a divider view from R.layout.custom_action_bar_title_ui8 to a
 * bindable TitleViewModel. An instance is created with inflate and then receives its model through
 * setViewModel, which a concrete subclass implements.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.baseviews.TitleViewModel;
import com.lordemex.android.R;

@SuppressWarnings("unused")
public abstract class CustomActionBarTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @Bindable
    protected TitleViewModel viewModel;

    protected CustomActionBarTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable TitleViewModel viewModel);

    @NonNull
    public static CustomActionBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomActionBarTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The inflated view is not attached to any parent, so it has no parent layout parameters
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.custom_action_bar_title_ui8, null, false, component);
    }
}
