/*
 * Holds references to a device icon layout's badge, icon, container frame and label, and inflates
 * that layout into a typed binding.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceIconLayoutBinding extends ViewDataBinding {

    public final ImageView mBadge;

    public final ImageView mIcon;

    public final FrameLayout mIconContainer;

    public final TextView mLabel;

    /**
     * Parameters arrive in a different order from the fields, with the icon container before the
     * icon.
     */
    protected DeviceIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView badge, FrameLayout iconContainer, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBadge = badge;
        this.mIconContainer = iconContainer;
        this.mIcon = icon;
        this.mLabel = label;
    }

    public static DeviceIconLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceIconLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
        return (DeviceIconLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.device_icon_layout, root, attachToRoot, component);
    }
}
