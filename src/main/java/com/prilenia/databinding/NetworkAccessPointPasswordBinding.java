/*
 * Declares the binding for the network access point password screen: it holds public references to
 * the password field, its input layout, the submit button and an included toolbar binding, plus a
 * view model that a concrete subclass sets through setViewModel. inflate builds the views from
 * fragment_network_access_point_password and returns them as this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordViewModel;

public abstract class NetworkAccessPointPasswordBinding extends ViewDataBinding{
    public final TextInputEditText apPasswordET;
    public final TextInputLayout passwordLayout;
    public final Button submitButton;
    public final ScheduleBackTitleBarBinding toolbar;
    /**
     * Protected so that the concrete subclass can store the model and read it when binding.
     */
    protected NetworkAccessPointPasswordViewModel mViewModel;

    protected NetworkAccessPointPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText apPasswordET, TextInputLayout passwordLayout, Button submitButton, ScheduleBackTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apPasswordET = apPasswordET;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NetworkAccessPointPasswordViewModel viewModel);

    public static NetworkAccessPointPasswordBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkAccessPointPasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container; the cast relies on the layout's binding class extending this one.
        return (NetworkAccessPointPasswordBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.fragment_network_access_point_password, null, false, bindingComponent);
    }
}
