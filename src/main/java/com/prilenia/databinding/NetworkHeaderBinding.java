/*
 * Declares the abstract binding for the network header item layout. Subclasses hold the
 * SettingViewData item in mItem and bind it through setItem, and the static inflate methods build
 * the binding by inflating item_network_header.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public abstract class NetworkHeaderBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected SettingViewData mItem;
    protected NetworkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable SettingViewData Item);
    @androidx.annotation.NonNull
    public static NetworkHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing whatever component DataBindingUtil
        // currently holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static NetworkHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // relies on that layout's binding being of this type.
        return (NetworkHeaderBinding)inflateInternal(inflater, com.lordemex.android.R.layout.item_network_header, root, attachToRoot, component);
    }
}
