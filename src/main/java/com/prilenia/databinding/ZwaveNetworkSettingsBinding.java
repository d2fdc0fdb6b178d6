/*
 * Abstract ViewDataBinding exposing one value TextView and holding a SettingDetail model that a
 * subclass receives through setModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavenetworksettings.SettingDetail;

public abstract class ZwaveNetworkSettingsBinding extends ViewDataBinding {
    public final TextView valueText;
    protected SettingDetail model;

    protected ZwaveNetworkSettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setModel(SettingDetail model);
}
