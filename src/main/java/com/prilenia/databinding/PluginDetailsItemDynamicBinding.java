/*
 * Attaches a binding to an already inflated view from plugin_details_item_dynamic instead of
 * inflating one, and exposes that view as pluginDetailsItem of type PluginDetailsDynamicItem.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class PluginDetailsItemDynamicBinding extends ViewDataBinding {

    @NonNull
    public static PluginDetailsItemDynamicBinding bind(@NonNull View root) {
        // Delegates with DataBindingUtil's default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PluginDetailsItemDynamicBinding bind(@NonNull View root, @Nullable Object component)   {
        // The layout id tells ViewDataBinding.bind which binding class to create for the given
        // root.
        return (PluginDetailsItemDynamicBinding)ViewDataBinding.bind(component, root, R.layout.plugin_details_item_dynamic);
    }

    protected PluginDetailsItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,com.prilenia.devices.views.PluginDetailsDynamicItem pluginDetailsItem ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pluginDetailsItem = pluginDetailsItem;
    }

    /**
     * Final and set once by the constructor from the mapped view.
     */
    @NonNull
    public final com.prilenia.devices.views.PluginDetailsDynamicItem pluginDetailsItem;

}
