/*
 * Item layout for an RGB bulb screen. It hides the inherited edit button and loads device controls
 * for the static device held by the host activity's plugins fragment.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.devices.activities.RgbBulbActivity;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceSwitchRgbBulbControl extends DeviceTypeItemLayout {

    public DeviceSwitchRgbBulbControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        editButton.setVisibility(GONE);
    }

    public void setupValues(PluginDetailsComponent component) {

        if (component != null) {
            // The host context must be a RgbBulbActivity or this cast fails. The component is only
            // checked for null, and nothing loads when the fragment has no static device.
            DeviceWithStaticData deviceWithStaticData = ((RgbBulbActivity) getContext()).getPluginsFragment().getStaticDevice();

            if (deviceWithStaticData != null) {
                deviceTypeComponent = new DeviceTypeComponent(deviceWithStaticData);
                loadDeviceControls();
            }
        }
    }

}
