/*
 * Abstract view binding that keeps final references to the views of a battery display, including a
 * nested binding for an included thermostat-text layout. It declares no data variables and no
 * inflate helpers. Its constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view for subclasses and callers to use.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.devices.views.DeviceBatteryRegularTextView;

public abstract class DeviceBatteryBinding extends ViewDataBinding {
    @NonNull
    public final DeviceBatteryRegularTextView batteryText;
    @NonNull
    public final ImageView batteryIcon;
    @NonNull
    public final ImageView batteryIconSecondary;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RegularTextView label;
    /**
     * A nested binding rather than a view, so callers reach the included layout's views through
     * its own fields.
     */
    @NonNull
    public final ThermostatTextBinding includedView;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;

    protected DeviceBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DeviceBatteryRegularTextView batteryText, ImageView batteryIcon, ImageView batteryIconSecondary
        , FrameLayout container, RegularTextView label, ThermostatTextBinding includedView
        , ImageView leftImage, ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryText = batteryText;
        this.batteryIcon = batteryIcon;
        this.batteryIconSecondary = batteryIconSecondary;
        this.container = container;
        this.label = label;
        this.includedView = includedView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
