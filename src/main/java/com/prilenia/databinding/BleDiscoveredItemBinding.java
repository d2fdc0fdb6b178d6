package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.lordemex.android.R;

/**
 * Binding for one discovered Bluetooth Low Energy controller row; the model is a DeviceItem and
 * the three views are fixed at construction.
 */
public abstract class BleDiscoveredItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected DeviceItem model;

    /**
     * Note the parameter order differs from the field order: container comes before nameText, so
     * callers must pass views in this order.
     */
    protected BleDiscoveredItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView detailText, ConstraintLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.nameText = nameText;
        this.container = container;
    }

    /**
     * Uses the default binding component, so any component registered through DataBindingUtil
     * applies to this row.
     */
    @NonNull
    public static BleDiscoveredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout of a discovered Bluetooth Low Energy controller item.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent ViewGroup that the inflated view will be attached to.
     * @param attachToRoot Whether the inflated view should be attached to the root ViewGroup.
     * @return The inflated BleDiscoveredItemBinding object.
     */
    @NonNull@Deprecated
    public static BleDiscoveredItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component argument is passed through untyped; inflateInternal resolves the layout
        // resource and builds the binding.
        return inflateInternal(inflater, R.layout.item_ble_discovered_controller, root, attachToRoot, component);
    }
}
