/*
 * Abstract data-binding holder for one network-setting row. It exposes the name and detail texts,
 * an icon and a status icon, the row container and a divider, and holds a SettingViewData through
 * setItem. inflate hands the parent and attachToRoot straight to the binding framework with the
 * item_network_label layout, which leaves the caller to decide whether the row joins the parent at
 * once. The concrete subclass created by the framework writes the item's data into these views.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public abstract class NetworkLabelItemBinding extends ViewDataBinding {

    public final TextView nameText;
    public final ImageView iconView;

    public final LinearLayout container;
    public final ImageView statusIcon;
    public final View divider;
    public final TextView detailText;

    protected NetworkLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , ImageView iconView
            , LinearLayout container
            , ImageView statusIcon
            , View divider
            , TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.iconView = iconView;
        this.container = container;
        this.statusIcon = statusIcon;
        this.divider = divider;
        this.detailText = detailText;
    }

    /**
     * The concrete subclass implements this; the row model it receives is kept in mItem.
     */
    public abstract void setItem(SettingViewData item);
    protected SettingViewData mItem;

    public static NetworkLabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that need no custom binding
        // component can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NetworkLabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the row is added to root during inflation; with false, root only
        // supplies layout parameters and the caller adds the view later.
        return ViewDataBinding.<NetworkLabelItemBinding>inflateInternal(inflater, com.lordemex.android.R.layout.item_network_label, root, attachToRoot, component);
    }


}
