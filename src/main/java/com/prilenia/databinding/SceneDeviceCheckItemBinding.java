/*
 * Abstract binding for a scene device row with an icon, name, check box, thermostat icon and
 * thermostat text. It holds the SceneDeviceViewData that a subclass binds through setViewData. The
 * static inflate methods inflate the scene_device_selection_check_item layout and return its
 * binding cast to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData;
import com.lordemex.android.R;

public abstract class SceneDeviceCheckItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    protected SceneDeviceViewData viewData;
    public final ImageView iconIV;
    public final TextView nameView;
    public final ImageView thermostatIV;
    public final TextView thermostatTV;

    protected SceneDeviceCheckItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconIV, TextView nameView, CheckBox checkBox,
            ImageView thermostatIV, TextView thermostatTV) {
        super(bindingComponent, root, localFieldCount);
        this.iconIV = iconIV;
        this.nameView = nameView;
        this.checkBox = checkBox;
        this.thermostatIV = thermostatIV;
        this.thermostatTV = thermostatTV;
    }

    public static SceneDeviceCheckItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component kept by DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneDeviceCheckItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the layout's generated binding is this class or a subclass.
        // With attachToRoot true, the inflated row is also added to root.
        return (SceneDeviceCheckItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_device_selection_check_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewData(SceneDeviceViewData ViewData);

    /**
     * Returns null until a subclass has set viewData.
     */
    public SceneDeviceViewData getViewData() {
        return viewData;
    }
}
