/*
 * Declares the view handles and two bindable variables for the location-permission screen layout,
 * and creates instances by inflating that layout through the Android data binding runtime. A
 * concrete subclass supplies the constructor arguments and implements the two setters that store
 * the state object and the presenter.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.account.location.permission.LocationPermissionPresenter;
import com.prilenia.ui8.register.account.location.permission.LocationPermissionState;

public abstract class AllowLocationPermissionBinding extends ViewDataBinding {
    public final Button allowButton;
    public final Guideline bottomGuideline;
    public final TextView descriptionText;
    public final Guideline endGuideline;
    public final ImageView iconView;
    public final Button skipButton;
    public final Guideline startGuideline;
    public final View spacer;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Guideline topGuideline;
    /**
     * Read by the concrete subclass when it rebinds; both stay null until the matching setter is
     * called.
     */
    protected LocationPermissionState viewModel;
    protected LocationPermissionPresenter presenter;
    /**
     * Argument order differs from field order (endGuideline comes before descriptionText,
     * startGuideline before iconView), so a subclass must pass views in exactly this parameter
     * order or the handles point at the wrong views.
     */
    protected AllowLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button allowButton, Guideline bottomGuideline, Guideline endGuideline, TextView descriptionText,
        Guideline startGuideline, Guideline topGuideline, ImageView iconView, Button skipButton, View spacer,
        TextView subtitleText, TextView titleText) {
            super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.bottomGuideline = bottomGuideline;
        this.descriptionText = descriptionText;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.skipButton = skipButton;
        this.startGuideline = startGuideline;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }
    public abstract void setViewModel(LocationPermissionState viewModel);
    public abstract void setPresenter(LocationPermissionPresenter presenter);
    /**
     * Convenience overload that passes the default component from DataBindingUtil; with
     * attachToRoot true the inflated view is added to root.
     */
    public static AllowLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only while the layout's binding class is a subclass of this type, because
     * inflateInternal returns whatever binding that layout produces.
     */
    @Deprecated
    public static AllowLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AllowLocationPermissionBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.fragment_allow_location_permission_ui8, root, attachToRoot, bindingComponent);
    }
}
