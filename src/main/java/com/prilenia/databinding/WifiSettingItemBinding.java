/*
 * Abstract binding for one Wi-Fi setting row: a label TextView plus a protected
 * NetworkWifiSettingViewData model that subclasses set through setModel. The inflate overloads
 * load item_network_wifi_setting and cast the result to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingViewData;
import com.lordemex.android.R;

public abstract class WifiSettingItemBinding extends ViewDataBinding {

    public final TextView labelView;
    protected NetworkWifiSettingViewData model;

    protected WifiSettingItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    public static WifiSettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component kept by DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiSettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires the layout's generated binding to extend this class. With attachToRoot
        // true, the inflated row is also added to root.
        return (WifiSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_network_wifi_setting, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(NetworkWifiSettingViewData Model);
}
