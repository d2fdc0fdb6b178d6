/*
 * Binds a device entry row whose root view is a PluginDetailsItem, passing its battery text,
 * icons, name text, container and optional thermostat part to the DeviceBatteryBinding base. It
 * declares no variables and no expressions, so its binding cycle only clears the dirty flags and
 * the views are wired once in the constructor.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.devices.views.DeviceBatteryRegularTextView;
import com.prilenia.devices.views.PluginDetailsItem;
import com.lordemex.android.R;

public class PluginDetailsItemBinding extends DeviceBatteryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final PluginDetailsItem rootLayout;
    private final LoadingBinding includedBinding;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven view ids map to fixed slots of the ten-slot array; slots 0, 1 and 3 are not listed
        // here.
        sViewsWithIds.put(R.id.deviceThermostatIcon, 2);
        sViewsWithIds.put(R.id.deviceImageView, 4);
        sViewsWithIds.put(R.id.deviceNameTextView, 5);
        sViewsWithIds.put(R.id.batteryTextView, 6);
        sViewsWithIds.put(R.id.repeaterImageView, 7);
        sViewsWithIds.put(R.id.linkToVideoImageView, 8);
        sViewsWithIds.put(R.id.deleteDeviceImageView, 9);
    }

    public PluginDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PluginDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 0 means no observed-field slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (DeviceBatteryRegularTextView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[1]
                , (RegularTextView) bindings[5]
                , bindings[2] != null ? ThermostatTextBinding.bind((View) bindings[2]) : null
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
        );
        this.container.setTag(null);
        this.rootLayout = (PluginDetailsItem) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is read as an existing LoadingBinding rather than as a view.
        this.includedBinding = (LoadingBinding) bindings[3];
        setRootTag(root);
        // Invalidate all binding expressions when components are rebound
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags is all that makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
