/*
 * Binds the access-point-name layout by holding its text field, that field's input layout, the
 * submit button and the included title-bar binding, and inflates that layout into a new binding.
 * The view model sits in a bindable field that concrete subclasses fill through setViewModel and
 * apply to the views.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;

public abstract class AccessPointNameBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText apNameET;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ScheduleBackTitleBarBinding toolbar;
    @Bindable
    protected com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel mViewModel;

    /**
     * Receives views already looked up from the layout; the base constructor records the binding
     * component, the root and the number of observed local fields.
     */
    protected AccessPointNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText apNameET, TextInputLayout nameLayout, Button submitButton,
            ScheduleBackTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apNameET = apNameET;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AccessPointNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AccessPointNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to its own hierarchy.
        return ViewDataBinding.<AccessPointNameBinding>inflateInternal(inflater, R.layout.fragment_network_access_point_name, null, false, component);
    }

    public abstract void setViewModel(
            @Nullable com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModel viewModel);
}
