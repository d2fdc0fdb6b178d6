package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

/**
 * Toggles a Samsung cleaner option. Pressing while selected clears the command, and pressing
 * otherwise sends the control's command.
 */
public class DeviceSamsungCleanerButtonComponent extends DeviceButtonComponent {
    private static final long serialVersionUID = 103;

    /**
     * Initializes a new instance of {@link DeviceSamsungCleanerButtonComponent}.
     *
     * @param deviceWithStaticData the device with static data
     * @param deviceControl        the device control
     */
    public DeviceSamsungCleanerButtonComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    @Override
    protected void setupAction() {
        // With no control state nothing changes, and the action keeps its earlier contents.
        DeviceControlState deviceControl = deviceControlState;
        if (deviceControl != null) {
            ControlStateCommand controlStateCommand = deviceControl.controlStateCommand;
            if (isSelected()) {
                // Empties the action so that pressing a selected button sends nothing.
                action.setAction("");
                action.setService("");
                action.getArguments().clear();
            } else {
                action.setAction(controlStateCommand.action);
                action.setService(controlStateCommand.service);
                action.setArguments(HttpActionData.buildArguments(controlStateCommand.parameters));
            }
            if (controlStateCommand.parameters != null) {
                if (deviceWithStaticData.getDevice().states.containsKey(controlStateCommand.service)) {
                    Map<String, HttpDeviceState> params = deviceWithStaticData.getDevice().states.get(controlStateCommand.service);
                    boolean wasSelected = isSelected;
                    for (ControlStateCommandParametersItem csparams : controlStateCommand.parameters) {
                        // Writes the command value into the device's cached state under the
                        // displayed variable, so the UI reflects it before the controller reports
                        // back. Any number of parameters toggles isSelected exactly once.
                        params.put(deviceControlState.display.variable, new HttpDeviceState(deviceControlState.display.service, deviceControlState.display.variable, 0, csparams.value));
                        isSelected = !wasSelected;
                    }
                }
            }
        }
    }
}
