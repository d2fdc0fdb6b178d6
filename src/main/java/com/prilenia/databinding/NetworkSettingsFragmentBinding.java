/*
 * Declares the base binding for the fragment_network_settings layout: a root LinearLayout, title
 * and empty-state text and a network list, plus a NetworkSettingsViewModel that subclasses set.
 * The two static inflate methods create it through the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settings.network.networks.NetworkSettingsViewModel;
import com.lordemex.android.R;

public abstract class NetworkSettingsFragmentBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView emptyText;
    protected NetworkSettingsViewModel viewModel;
    public final TextView titleText;
    /**
     * The list view that shows the networks; emptyText is the separate view for when there are
     * none.
     */
    public final RecyclerView networkList;

    protected NetworkSettingsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, TextView emptyText, TextView titleText,
        RecyclerView networkList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.networkList = networkList;
    }

    public abstract void setViewModel(NetworkSettingsViewModel viewModel);

    /**
     * Passes DataBindingUtil's default component on to the two-argument form.
     */
    public static NetworkSettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkSettingsFragmentBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attachToParent false means the root keeps no parent layout params
        // until the caller adds it somewhere.
        return (NetworkSettingsFragmentBinding)inflateInternal(inflater, R.layout.fragment_network_settings, null, false, bindingComponent  );
    }
}
