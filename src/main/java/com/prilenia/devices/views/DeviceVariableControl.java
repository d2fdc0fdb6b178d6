/*
 * Deprecated text indicator that shows a DeviceVariableComponent's value as its text; the text
 * changes only when a setup call runs.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceVariableComponent;

/**
 * This view represents an indicator that will update in value depending on certain requirements
 */
@Deprecated
public class DeviceVariableControl extends RegularTextView implements DeviceControlView {

    public DeviceVariableControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setControlComponentAndSetup(DeviceControlComponent component) {
        // Any component other than a DeviceVariableComponent fails this cast with a
        // ClassCastException.
        setupValues((DeviceVariableComponent) component);
    }

    public void setupValues(DeviceVariableComponent variableComponent) {
        setText(variableComponent.getValue());
    }

}
