/*
 * Base type for the network switch item layout. It holds a ControlSwitch and its LinearLayout
 * root, plus a SettingViewData model that a concrete subclass binds through setViewModel. The
 * static inflate methods inflate that layout through data binding and return the resulting
 * binding.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public abstract class SwitchItemBinding extends ViewDataBinding {
    public final ControlSwitch switchControl;
    public final LinearLayout rootLayout;
    /**
     * The model is stored by the subclass's setViewModel and read there when binding.
     */
    protected SettingViewData mViewModel;

    protected SwitchItemBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ControlSwitch switchControl,
                                LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.switchControl = switchControl;
        this.rootLayout = rootLayout;
    }

    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null when
        // none is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on inflateInternal producing a SwitchItemBinding subclass for
        // item_network_switch.
        return (SwitchItemBinding)inflateInternal(inflater, com.lordemex.android.R.layout.item_network_switch, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(SettingViewData viewModel);
}
