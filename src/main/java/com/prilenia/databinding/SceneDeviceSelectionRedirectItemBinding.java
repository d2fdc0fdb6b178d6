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

/**
 * Binding base for a scene device row with icon, title, subtitle, badge and arrow. The concrete
 * subclass implements setViewData.
 */
public abstract class SceneDeviceSelectionRedirectItemBinding extends ViewDataBinding {

    @Bindable
    protected SceneDeviceViewData mViewData;
    public final ImageView iconIV;
    public final TextView labelText;
    public final ImageView mBadge;
    public final ImageView thermostatIV;
    public final TextView thermostatTV;

    protected SceneDeviceSelectionRedirectItemBinding(Object obj, View view, int i2, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, TextView textView2) {
        super(obj, view, i2);
        this.iconIV = imageView;
        this.labelText = textView;
        this.mBadge = imageView2;
        this.thermostatIV = imageView3;
        this.thermostatTV = textView2;
    }

    /**
     * The boolean z is the attachToParent flag passed through to inflation into viewGroup.
     */
    public static SceneDeviceSelectionRedirectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneDeviceSelectionRedirectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SceneDeviceSelectionRedirectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.lordemex.android.R.layout.scene_device_selection_redirect_item, viewGroup, z, obj);
    }

    /**
     * Assigns the row's data and schedules a rebind. The implementing subclass decides which views
     * update.
     */
    public abstract void setViewData(SceneDeviceViewData sceneDeviceViewData);

    public SceneDeviceViewData getViewData() {
        return mViewData;
    }
}
