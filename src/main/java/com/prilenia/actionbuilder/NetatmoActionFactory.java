/*
 * Builds a Netatmo thermostat action that re-applies a device's current mode. It reads the mode
 * from the device states through ThermostatUtils and parses the ThermState JSON for the setpoint
 * temperature and end time. It then maps the mode to an action name, and for manual and max modes
 * to temperature and duration arguments. With a null model, the action carries only the service,
 * an empty action name and no arguments.
 */
package com.prilenia.actionbuilder;

import com.prilenia.devicegroups.ThermostatUtils;
import com.prilenia.devicemodes.ThermostatMode;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.prilenia.util.Logger;

import org.json.JSONObject;

public class NetatmoActionFactory {

    /**
     * Returns setpoint.setpoint_temp as an int, or 0 when the key is missing or reading fails. A
     * null jsonObject throws inside the try, so the error is logged and 0 is returned.
     */
    private static int readSetpointTemp(final JSONObject jsonObject) {
        try {
            if (jsonObject.has("setpoint") && jsonObject.getJSONObject("setpoint") != null) {
                JSONObject setpoint = jsonObject.getJSONObject("setpoint");
                if (setpoint.has("setpoint_temp")) {
                    return setpoint.getInt("setpoint_temp");
                }
            }
        } catch (Exception e) {
            // Some exceptions, such as a NullPointerException, carry no message, so a fixed text
            // is logged instead.
            Logger.error(e.getMessage() == null ? "ERROR" : e.getMessage());
        }
        return 0;
    }

    /**
     * Returns the parsed ThermState only when it contains therm_program. It returns null when the
     * service, the entry or that key is absent, or when parsing fails.
     */
    private static JSONObject findThermState(final Map<String, Map<String, HttpDeviceState>> states) {
        if (states.containsKey("urn:orangelabs-com:NetatmoThermostat:Control1")) {
            final Map<String, HttpDeviceState> stateMap = states.get("urn:orangelabs-com:NetatmoThermostat:Control1");
            try {
                // The ThermState entry's value is a JSON string of its own.
                if (stateMap.containsKey("ThermState")) {
                    JSONObject jsonObject = new JSONObject(stateMap.get("ThermState").value);
                    if (jsonObject.has("therm_program")) {
                        return jsonObject;
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage() == null ? "ERROR" : e.getMessage());
            }
        }
        return null;
    }

    public static HttpActionData createThermostatAction(final DeviceTypeComponent toModel) {
        final HttpActionData action = new HttpActionData();
        action.setService("urn:orangelabs-com:NetatmoThermostat:Control1");
        String actionName = "";
        final List<ActionParam> actionParams = new ArrayList<>(0);
        if (toModel != null) {
            final Map<String, Map<String, HttpDeviceState>> states = toModel.getDeviceWithStaticData().getDevice().states;
            final ThermostatMode mode = ThermostatUtils.getThermostatMode(states);
            final JSONObject state = findThermState(states);
            // state can be null here when no usable ThermState was found. In that case
            // readSetpointTemp yields 0.
            long endTimestamp = ThermostatUtils.getSetpointEndTime(state);
            int setpointTemp = readSetpointTemp(state);
            // A mode with no case below keeps the empty action name and gets no arguments.
            switch (mode) {
                case AWAY:
                    actionName = "SetPointModeAway";
                    break;
                case HORSE_GEL:
                    actionName = "SetPointModeHg";
                    break;
                case MANUAL:
                    // The arguments are decimal strings. For example, setpointTemp 21 becomes
                    // "21", and the end time is written as its long value.
                    actionParams.add(new ActionParam("temperature", String.valueOf(setpointTemp)));
                    actionParams.add(new ActionParam("duration", String.valueOf(endTimestamp)));
                    actionName = "SetPointModeManual";
                    break;
                case MAX:
                    // Max mode sends only the end time; it has no temperature.
                    actionParams.add(new ActionParam("duration", String.valueOf(endTimestamp)));
                    actionName = "SetPointModeMax";
                    break;
                case PROGRAM:
                    actionName = "SetPointModeProgram";
                    break;
                case OFF:
                    actionName = "SetPointModeOff";
                    break;
            }
            // The device id is set only when a model is given, so a null model leaves it unset.
            action.setDeviceId(toModel.getDeviceWithStaticData().getDevice().idPK);
        }
        action.setAction(actionName);
        action.setArguments(actionParams);
        return action;
    }

}
