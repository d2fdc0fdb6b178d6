/*
 * Shows a device header row with the device's name and icon, taken from a DeviceTypeComponent.
 * setupValues ignores any other value, leaving the views and visibility as they were. The icon is
 * a secondary SVG, drawn with the component's tuples, when one is present; otherwise it is the
 * primary icon image, with the component's icon resource as placeholder.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.DeviceImageHelper;
import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class SceneHeaderActionItemLayout extends LinearLayout {

    private ImageView                deviceImageView;
    private TextView                 deviceNameTextView;

    public SceneHeaderActionItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        deviceImageView = findViewById(R.id.deviceImageView);
        deviceNameTextView = findViewById(R.id.deviceNameTextView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setupValues(Object value) {
        if(value instanceof DeviceTypeComponent) {
            // Only DeviceItemComponent methods are used after the cast.
            DeviceItemComponent deviceComponent = (DeviceTypeComponent) value;
            DeviceWithStaticData deviceWithStaticData = deviceComponent.getDeviceWithStaticData();
            deviceNameTextView.setText(deviceWithStaticData.getDevice().name);

            // The secondary icon is used only when its object and image are non-null and the image
            // string is non-empty.
            if(deviceWithStaticData.getDeviceStaticData().secondaryIcon!=null && deviceWithStaticData.getDeviceStaticData().secondaryIcon.image!=null && deviceWithStaticData.getDeviceStaticData().secondaryIcon.image.length()>0) {
                DeviceImageHelper.loadSvgWithAttributes(deviceWithStaticData.getDeviceStaticData().secondaryIcon.image, deviceComponent.getTuples(), deviceImageView);
            }else {
                DeviceImageHelper.loadImageUrlWithPlaceholder(deviceWithStaticData.getDeviceStaticData().primaryIcon.image, deviceComponent.getIconRes(), deviceImageView);
            }
        }
    }
}
