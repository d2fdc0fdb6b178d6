/*
 * Abstract data-binding base for a scene device row with icon, label, badge and thermostat views.
 * It keeps a SceneDeviceViewData that subclasses assign through setViewData and that getViewData
 * returns. The three-argument inflate uses the default binding component and passes the parent and
 * attach flag straight to inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData;

public abstract class SceneDeviceSelectionRedirectItemBinding extends ViewDataBinding {

    @Bindable
    protected SceneDeviceViewData mViewData;
    public final ImageView iconIV;
    public final TextView labelText;
    public final ImageView mBadge;
    public final ImageView thermostatIV;
    public final TextView thermostatTV;

    protected SceneDeviceSelectionRedirectItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconIV, TextView labelText, ImageView badge, ImageView thermostatIV, TextView thermostatTV) {
        super(bindingComponent, root, localFieldCount);
        this.iconIV = iconIV;
        this.labelText = labelText;
        this.mBadge = badge;
        this.thermostatIV = thermostatIV;
        this.thermostatTV = thermostatTV;
    }

    public static SceneDeviceSelectionRedirectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneDeviceSelectionRedirectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // When attachToParent is true the row is added to viewGroup during inflation; otherwise
        // viewGroup is used for layout parameters only.
        return (SceneDeviceSelectionRedirectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.lordemex.android.R.layout.scene_device_selection_redirect_item, viewGroup, attachToParent, component);
    }

    public abstract void setViewData(SceneDeviceViewData sceneDeviceViewData);

    public SceneDeviceViewData getViewData() {
        return mViewData;
    }
}
