/*
 * Models a slider control whose range, current position and step come from the selected control
 * state's display settings and the device's live state values. initValues derives these numbers,
 * and it runs both from the constructor and at the end of setupControlState, so a newly chosen
 * state always gets fresh values. sendCommand records the chosen position, writes it into a
 * parameter of the state's command and then sends that command.
 */
package com.prilenia.devices.components;

import android.text.TextUtils;

import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

import timber.log.Timber;

public class DeviceSliderComponent extends DeviceControlComponent {

    private static final long serialVersionUID = 105L;

    private boolean isNumeric;

    private int maxValue;

    private int minValue;

    private int progressValue;

    private int step;

    public DeviceSliderComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        initValues();
    }

    /**
     * Searches the command parameters for one named MaxValue, ignoring case, and returns its
     * value. It returns null when the state, command or parameter list is missing, or when no
     * parameter matches. sendCommand treats any non-null result as a request to cap values at 99.
     */
    public String getMaxCommandValue(){
        if(deviceControlState != null && deviceControlState.controlStateCommand != null && deviceControlState.controlStateCommand.parameters != null){
            for (ControlStateCommandParametersItem item : deviceControlState.controlStateCommand.parameters) {
                if(item.name.equalsIgnoreCase("MaxValue")){
                    return item.value;
                }
            }
        }
        return null;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getProgressValue() {
        return progressValue;
    }

    public int getStep() {
        return step;
    }

    /**
     * Resets to a 0..100 range with position 0 and step 1, then overrides each value from the
     * display and device state where possible. isNumeric is only ever set to true here and is
     * never cleared.
     */
    public void initValues() {
        minValue = 0;
        maxValue = 100;
        progressValue = 0;
        step = 1;
        if (deviceControlState != null && deviceControlState.style != null) {
            if (deviceControlState.style.equalsIgnoreCase("numeric")) {
                isNumeric = true;
            }
        }
        try {
            // isDigitsOnly accepts digit characters only, so a bound such as "-5" or "2.5" leaves
            // the default in place. Any exception, for example from a missing display, is logged
            // and the default kept.
            if (TextUtils.isDigitsOnly(getDeviceControlState().display.minValue)) {
                minValue = Integer.valueOf(getDeviceControlState().display.minValue);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage() == null ? "ERROR" : e.getMessage());
        }

        try {
            if (TextUtils.isDigitsOnly(getDeviceControlState().display.maxValue)) {
                maxValue = Integer.valueOf(getDeviceControlState().display.maxValue);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage() == null ? "ERROR" : e.getMessage());
        }

        // The current position is read from the device's state map, using the service and variable
        // named by the display.
        if (deviceWithStaticData.getDevice().states.containsKey(deviceControlState.display.service)) {
            Map<String, HttpDeviceState> deviceState = deviceWithStaticData.getDevice().states.get(deviceControlState.display.service);
            String value = null;
            if (deviceState.get(getDeviceControlState().display.variable) != null) {
                value = deviceState.get(getDeviceControlState().display.variable).value;
            }
            if (value != null && value.length() > 0) {
                try {
                    // The device value is read first, and an attached action's argument for the
                    // same variable then replaces it. If either parse throws
                    // NumberFormatException, the fallback parses the device value with a default
                    // of 0, so a bad action argument falls back to the device's value rather than
                    // the action's.
                    progressValue = Integer.valueOf(value);
                    if (action != null) {
                        progressValue = Integer.valueOf(action.getArgumentsMap().get(deviceControlState.display.variable));
                    }
                } catch (NumberFormatException e) {
                    progressValue = ParseUtils.safeParseInt(value, 0);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        // The step is truncated by the int cast, so a display step of 2.5 becomes 2.
        step = (int) deviceControlState.display.step;
    }

    public boolean isNumeric() {
        return isNumeric;
    }

    /**
     * The position is stored before any checks, so it changes even when no command exists. On new
     * firmware the parameter named Value is used; otherwise the first parameter in the list is
     * used.
     */
    public void sendCommand(int value) {
        this.progressValue = value;
        if (deviceControlState != null && deviceControlState.controlStateCommand != null) {

            ControlStateCommandParametersItem parameter = null;

            if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
                for (ControlStateCommandParametersItem item : deviceControlState.controlStateCommand.parameters) {
                    if (item.name.equalsIgnoreCase("Value")) {
                        parameter = item;
                        break;
                    }
                }
            } else {
                if (deviceControlState.controlStateCommand.parameters != null && deviceControlState.controlStateCommand.parameters.size() > 0) {
                    parameter = deviceControlState.controlStateCommand.parameters.get(0);
                }
            }

            if (parameter != null) {

                // When a MaxValue parameter exists, any value of 99 or more is sent as 99. For
                // example, 100 becomes 99 while 42 is unchanged. progressValue still holds the
                // uncapped number.
                boolean isMaxValuePresent = getMaxCommandValue() != null;

                //if value is 100 and they have MaxValue defined, send 99
                if (value >= 99 && isMaxValuePresent) {
                    value = 99;
                }

                boolean isCommandReplaced = false;

                // A parameter named newLoadlevelTarget, if present, takes the value in place of
                // the parameter chosen above.
                for (int i = 0; i < deviceControlState.controlStateCommand.parameters.size(); i++) {
                    if (deviceControlState.controlStateCommand.parameters.get(i).name.equalsIgnoreCase("newLoadlevelTarget")) {
                        deviceControlState.controlStateCommand.updateParameter("newLoadlevelTarget", String.valueOf(value));
                        isCommandReplaced = true;
                        break;
                    }
                }

                if (!isCommandReplaced) {
                    deviceControlState.controlStateCommand.updateParameter(parameter.name, String.valueOf(value));
                }

            }
            // The command is sent whenever one exists, even if no parameter was found and nothing
            // was updated.
            sendCommand();
        }
    }

    public void setNumeric(boolean numeric) {
        isNumeric = numeric;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * With several states, the first one whose display value equals the device's current value
     * (ignoring case) becomes deviceControlState. If none match, the previous deviceControlState
     * stays. A single state is used directly, and an empty or null list changes nothing before
     * initValues runs.
     */
    @Override
    protected void setupControlState() {
        if (deviceControl != null && deviceControl.states != null && deviceControl.states.size() > 0) {
            if (deviceControl.states.size() != 1) {
                for (DeviceControlState state : deviceControl.states) {
                    if (state.display != null && state.display.variable != null && state.display.variable.length() > 0 && state.display.value != null) {
                        if (state.display.service != null && state.display.service.length() > 0) {
                            String variable = state.display.variable;
                            String value = state.display.value;
                            String service = state.display.service;
                            if (deviceWithStaticData.getDevice().states.containsKey(service)) {
                                Map<String, HttpDeviceState> states = deviceWithStaticData.getDevice().states.get(service);
                                if (states.containsKey(variable) && states.get(variable) != null) {
                                    String foundValue = states.get(variable).value;
                                    if (value.equalsIgnoreCase(foundValue)) {
                                        deviceControlState = state;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                deviceControlState = deviceControl.states.get(0);
            }
        }
        initValues();
    }
}
