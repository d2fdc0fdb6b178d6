/*
 * Models a two-way switch by choosing the control state that matches the device's current on/off
 * value and recording the command that goes with it. setAction writes an action's value into the
 * device's shared state map and then reruns state selection, so the component reflects what the
 * action will set. The device category number decides the ActionType, and that is recomputed after
 * every state selection.
 */
package com.prilenia.devices.components;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.ui.list.items.ActionType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

public class DeviceSwitchComponent extends DeviceControlComponent {

    private static final long serialVersionUID = 106L;

    /**
     * Switch values are compared after conversion by DeviceStateUtils.toSwitchValue: 0 means off
     * and anything above 0 means on.
     */
    private static final int DEFAULT_SWITCH_VALUE = 0;

    /**
     * In the two-state case this holds the matched state's own command, while deviceControlState
     * carries the other state's command; isValid also requires it to be non-null.
     */
    private ControlStateCommand otherCommand;

    private ActionType switchType;

    public DeviceSwitchComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        initComponent();
    }

    private String getActionValueByKey(Iterable<ActionParam> args, String key) {
        for (ActionParam param : args) {
            if (param.name.equals(key)) {
                return param.value;
            }
        }
        return null;
    }

    /**
     * Categories 4, 5, 12 and 18 map to SENSOR and 7 maps to DOOR. Category 24 maps to EZLO_SIREN
     * or SIREN depending on isSirenDevice, and every other category stays ON_OFF.
     */
    private void initComponent() {
        switchType = ActionType.ON_OFF;
        switch (deviceWithStaticData.getDevice().categoryNum) {
            case 4:
            case 5:
            case 12:
            case 18:
                switchType = ActionType.SENSOR;
                break;
            case 7:
                switchType = ActionType.DOOR;
                break;
            case 24:
                if (DeviceStateUtils.isSirenDevice(deviceWithStaticData.getDevice())) {
                    switchType = ActionType.EZLO_SIREN;
                } else {
                    switchType = ActionType.SIREN;
                }
                break;
            default:
                //do nothing
                break;
        }
    }

    public ControlStateCommand getOtherCommand() {
        return otherCommand;
    }

    public ActionType getSwitchType() {
        return switchType;
    }

    @Override
    public boolean isValid() {
        return otherCommand != null && super.isValid();
    }

    @Override
    public void setAction(HttpActionData action){
        super.setAction(action);

        if (action != null){
            Iterable<ActionParam> args = action.getArguments();

            if (deviceControlState == null || deviceControlState.display == null ||
                    deviceControlState.display.variable == null) {
                return;
            }

            Map<String, Map<String, HttpDeviceState>> states = this.deviceWithStaticData.getDevice().states;
            // If the action's service has no state map, an empty one is created and stored in the
            // device's states. This changes the shared device data that setupControlState reads.
            Map<String, HttpDeviceState> service = states.get(action.getService());
            if (service == null) {
                service = new HashMap<>();
                states.put(action.getService(), service);
            }

            String value = getActionValueByKey(args, "Value");
            // On new firmware, a boolean-style Value argument is converted to a numeric string
            // before storing. Otherwise every argument is written to the same variable, so the
            // last argument wins; isSelected is set only on this path, and only when there is at
            // least one argument.
            if (ControllerUtils.isOnNewFirmware() && value != null) {
                value = ValueConverterKt.convertValueBooleanInNumericValueString(value);
                service.put(deviceControlState.display.variable,
                        new HttpDeviceState(action.getService(), deviceControlState.display.variable,DEFAULT_SWITCH_VALUE, value));
            } else {
                for (ActionParam param : args) {
                    service.put(deviceControlState.display.variable,
                            new HttpDeviceState(action.getService(), deviceControlState.display.variable, DEFAULT_SWITCH_VALUE, param.value));
                    isSelected = true;
                }
            }
            // State selection runs again so it uses the value just written.
            setupControlState();
        }

    }

    @Override
    protected void setupControlState() {
        if (deviceControl != null && deviceControl.states != null && deviceControl.states.size() > 0) {
            if (deviceControl.states.size() == 1) {
                deviceControlState = deviceControl.states.get(0);
                otherCommand = deviceControlState.controlStateCommand;
            } else if (deviceControl.states.size() == 2) {
                // The loop counter i stays at 0 only when the first state matches and breaks the
                // loop; it reaches 1 when the second state matches or when neither does.
                // DeviceControlState_OFF keeps the last state whose display value converts to 0.
                DeviceControlState selectedState = null, DeviceControlState_ON = null, DeviceControlState_OFF = null;
                int i = -1;
                // pick the state whose on/off value matches the device's current value
                for (DeviceControlState state : deviceControl.states) {
                    i++;
                    if (state.display != null && state.display.variable != null && state.display.variable.length() > 0 && state.display.value != null) {
                        if (state.display.service != null && state.display.service.length() > 0) {
                            String variable = state.display.variable;
                            String value = state.display.value;
                            String service = state.display.service;
                            int controlValue = DeviceStateUtils.toSwitchValue(this, value);
                            if (controlValue == DEFAULT_SWITCH_VALUE) {
                                DeviceControlState_OFF = state;
                            }
                            if (deviceWithStaticData.getDevice().states.containsKey(service)) {
                                Map<String, HttpDeviceState> states = deviceWithStaticData.getDevice().states.get(service);
                                if (states.containsKey(variable)) {
                                    int deviceValue = DeviceStateUtils.toSwitchValue(this, states.get(variable).value);
                                    if ((deviceValue == DEFAULT_SWITCH_VALUE && controlValue == DEFAULT_SWITCH_VALUE) || (deviceValue > DEFAULT_SWITCH_VALUE && controlValue > DEFAULT_SWITCH_VALUE)) {
                                        selectedState = state;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (selectedState != null) {
                    deviceControlState = new DeviceControlState.Builder(selectedState).build();
                }

                // With no match, a previously selected state is kept, and only when there is none
                // does the off state take its place.
                if (deviceControlState == null) {
                    deviceControlState = DeviceControlState_OFF;
                }

                DeviceControlState otherState;
                // Trace with states [OFF, ON] and the device on: ON matches at i=1, so
                // otherCommand is ON's command and the selected state is rebuilt with OFF's
                // command. With the device off, OFF matches at i=0, so otherCommand is OFF's
                // command and the selected state gets ON's command.
                if (i == 1 && deviceControlState != null) {
                    otherState = deviceControl.states.get(0);
                    DeviceControlState_ON = deviceControl.states.get(1);
                    otherCommand = DeviceControlState_ON.controlStateCommand;
                } else {
                    otherState = deviceControl.states.get(1);
                    otherCommand = deviceControl.states.get(0).controlStateCommand;
                }
                if (deviceControlState != null && otherState != null) {
                    deviceControlState = new DeviceControlState.Builder(deviceControlState).setControlStateCommand(otherState.controlStateCommand).build();
                }
            } else {
                // Lists with more than two states use the base selection, and the resulting
                // state's own command becomes otherCommand.
                super.setupControlState();
                otherCommand = deviceControlState.controlStateCommand;
            }
        }
        initComponent();
    }
}
