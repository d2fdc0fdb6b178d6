/*
 * Device button control whose default background is the normal-selected drawable and whose
 * selected background is the dark one; listeners are attached after inflation.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.lordemex.android.R;

public class QubinoDeviceButtonControl extends DeviceButtonControl {

    public QubinoDeviceButtonControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultBackgroundResId(R.drawable.button_normal_selected);
        setSelectedBackgroudResId(R.drawable.button_dark_normal);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupListeners();
    }

    @Override
    public void setupValues(DeviceButtonComponent buttonComponent) {
        setButtonComponent(buttonComponent);
        updateButtonAppearance();
    }


}
