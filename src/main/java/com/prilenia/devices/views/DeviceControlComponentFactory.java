/*
 * Chooses which control component to build from a device control's type string, pairing the device
 * with that control in each component. Only a shared instance exists, since the constructor is
 * private. A null control, a null type or an unrecognised type all yield null rather than an
 * exception. DeviceControlViewFactory switches on the same type strings when it builds the
 * matching views.
 */
package com.prilenia.devices.views;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.components.DeviceLineBreakComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlComponentFactory
{
    private DeviceControlComponentFactory(){}

    public final static DeviceControlComponentFactory instance = new DeviceControlComponentFactory();

    public final DeviceControlComponent createComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl control)
    {
        // Throws at once if the device is null; the control, by contrast, may be null.
        Intrinsics.checkNotNullParameter(deviceWithStaticData, "deviceWithStaticData");

        String controlType = null;
        if (null != control) controlType = control.controlType;

        // A switch on a null String throws NullPointerException, so a null type must be filtered
        // out first.
        if (null != controlType) switch (controlType)
        {
            case "button":
                return new DeviceButtonComponent(deviceWithStaticData, control);
            case "multi_state_button":
                return new DeviceSwitchComponent(deviceWithStaticData, control);
            case "variable":
                return new DeviceVariableComponent(deviceWithStaticData, control);
            case "label":
                return new DeviceLabelComponent(deviceWithStaticData, control);
            case "line_break":
                return new DeviceLineBreakComponent(deviceWithStaticData, control);
        }

        // Callers must handle null here: it is returned when the control is missing, its type is
        // missing, or the type matches none of the cases.
        return null;
    }
}
