/*
 * Declares the abstract data-binding base for the network access point PIN code screen. It exposes
 * the container, title, ControlSwitch, icon, divider, subtitle and an included toolbar binding,
 * with a NetworkAccessPointPinCodeViewModel as the bindable variable. Static inflate methods
 * create an instance from the layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeViewModel;
import com.lordemex.android.R;

public abstract class NetworkAccessPointPinCodeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ControlSwitch controlSwitch;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitle;
    /**
     * The toolbar is a nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final ScheduleBackTitleBarBinding toolbar;

    @Bindable
    protected NetworkAccessPointPinCodeViewModel viewModel;

    protected NetworkAccessPointPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView title, ControlSwitch controlSwitch, ImageView icon, View divider, TextView subtitle, ScheduleBackTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.controlSwitch = controlSwitch;
        this.icon = icon;
        this.divider = divider;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static NetworkAccessPointPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkAccessPointPinCodeBinding inflateWithComponent(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast holds only if the layout's binding class extends this one.
        return (NetworkAccessPointPinCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_access_point_pin_code, null, false, component);
    }

    public abstract void setViewModel(@Nullable NetworkAccessPointPinCodeViewModel model);
}
