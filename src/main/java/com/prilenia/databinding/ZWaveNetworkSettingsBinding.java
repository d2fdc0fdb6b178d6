/*
 * Base binding for the Z-Wave network settings screen, inflated from
 * zwave_network_settings_fragment through the factories. It exposes the title, description and
 * footer texts, the networkList RecyclerView, add and cancel buttons and two divider views; the
 * generated subclass gets a ZwaveNetworkSettingsViewModel through setZwaveViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsViewModel;
import com.lordemex.android.R;

public abstract class ZWaveNetworkSettingsBinding extends ViewDataBinding {
    public final Button addButton;
    public final Button cancelButton;
    public final TextView descriptionText;
    public final TextView footerText;
    public final View headerDivider;
    public final RecyclerView networkList;
    public final TextView titleText;

    protected ZwaveNetworkSettingsViewModel zwaveViewModel;
    public final View topDivider;

    /**
     * Argument order differs from the field order, beginning with the RecyclerView.
     */
    protected ZWaveNetworkSettingsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView networkList, View headerDivider, View topDivider, Button addButton, TextView titleText, Button cancelButton, TextView descriptionText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.networkList = networkList;
        this.headerDivider = headerDivider;
        this.topDivider = topDivider;
        this.addButton = addButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component.
     */
    public static ZWaveNetworkSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated with no parent and not attached; the cast succeeds only if the layout
     * is tied to this binding class.
     */
    @Deprecated
    public static ZWaveNetworkSettingsBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (ZWaveNetworkSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.zwave_network_settings_fragment, null, false, component);
    }

    public abstract void setZwaveViewModel(ZwaveNetworkSettingsViewModel zwaveNetworkSettingsViewModel);
}
