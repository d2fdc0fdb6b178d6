/*
 * Builds readable text for scene actions: a delay phrase, then one description per device action,
 * joined by commas. Each action is described by finding its device and static data through
 * DeviceLookup, then trying a matching control state from the static data's tab, then a matching
 * scene-list command. A custom-action string is used when the device is unknown. Public helpers
 * also rewrite a built action name: they append thermostat setpoints, translate setpoint-mode
 * tokens and trim the last word for known HTTP devices. Every method is static and keeps no state;
 * the temperature unit follows the global DataCoreManager.IS_FAHRENHEIT flag.
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.DataCoreManager;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.core.AppUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.SceneList;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command.SceneArgument;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command.SceneCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SceneActionFormatter {

    /**
     * Produces "name action". describeDeviceAction returns an empty string rather than null when
     * nothing matches, so action stays null only when the device is not found. An unknown device
     * therefore gives a leading space plus the custom-action text. A known device with no match
     * gives its name followed by a single space.
     */
    private static String describeActionData(Context context, HttpActionData actionData) {
        HttpDevice device = DeviceLookup.findDeviceById(actionData.getDeviceId());
        String name = "";
        String action = null;
        if (device != null) {
            name = device.name;
            action = describeDeviceAction(context, device, actionData);
        }
        action = action == null
                ? context.getString(R.string.ui7_scenes_custom_action)
                : action;
        return name + " " + action;
    }

    /**
     * The caller has already checked that controlStateCommand is non-null. The text comes from the
     * first source present, in this order: the command's humanFriendlyText, the state label, then
     * the raw action name.
     */
    private static String describeControlState(Context context, DeviceControlState controlState, HttpActionData actionData) {
        Text label = controlState.label;
        ControlStateCommand command = controlState.controlStateCommand;
        StringBuilder resultBuilder = new StringBuilder();
        if (command.humanFriendlyText != null) {
            resultBuilder.append(ResourceUtils.resolveString(context, command.humanFriendlyText.langTag, command.humanFriendlyText.text));
        } else if (label != null) {
            resultBuilder.append(ResourceUtils.resolveString(context, label.langTag, label.text));
        } else if (!TextUtils.isEmpty(command.action)) {
            resultBuilder.append(command.action);
        }

        // Appends, in argument order, the values of arguments named exactly "Value" or starting
        // with newLoad, NewCurrent or newColor; the match is case-sensitive. For example, a label
        // "Dim" with newLoadlevelTarget=50 and suffix "%" gives "Dim 50 %".
        for (ActionParam arg : actionData.getArguments()) {
            if (arg.name.equals("Value") ||arg.name.startsWith("newLoad") || arg.name.startsWith("NewCurrent") || arg.name.startsWith("newColor")) {
                resultBuilder.append(" ");
                resultBuilder.append(arg.value);
            }
        }
        if (!TextUtils.isEmpty(command.suffix)) {
            String suffix = command.suffix;
            resultBuilder.append(" ").append(replaceTemperatureFormat(context, suffix));
        }
        return resultBuilder.toString();
    }

    /**
     * Delays of zero seconds or less take the "immediately" phrase. Any other value is split by
     * integer division. For 3725 s: hours = 3725/3600 = 1, mins = (3725 % 3600)/60 = 125/60 = 2,
     * secs = 3725 % 60 = 5, giving "wait 1h 2m 5s and then ". Units equal to zero are left out,
     * and the result always ends with a space so the first action text can follow directly.
     */
    private static String describeDelay(Context context, int delayInSeconds) {
        String description = "";
        if (delayInSeconds == 0) {
            description += context.getString(R.string.ui7_scenes_step_two_delay_immediately) + " ";
        } else {
            description += context.getString(R.string.ui7_scenes_step_two_delay_wait_for_simple) + " ";
            long hourInSeconds = TimeUnit.HOURS.toSeconds(1);
            long minuteInSeconds = TimeUnit.MINUTES.toSeconds(1);
            long hours = delayInSeconds / hourInSeconds;
            description += hours > 0 ? hours + context.getString(R.string.ui7_general_abbr_hour) + " " : "";
            long mins = delayInSeconds % hourInSeconds / minuteInSeconds;
            description += mins > 0 ? mins + context.getString(R.string.ui7_general_abbr_minute) + " " : "";
            long secs = delayInSeconds % minuteInSeconds;
            description += secs > 0 ? secs + context.getString(R.string.ui7_general_abbr_second) + " " : "";
            description += context.getString(R.string.ui7_scenes_step_two_and_then_simple) + " ";
        }
        return description;
    }

    // Returns the word(s) that describe the action of the device that is relative to its respective context
    private static String describeDeviceAction(Context context, HttpDevice device, HttpActionData actionData) {
        // Without static data the action text is empty, so describeActionData shows just the
        // device name.
        StaticDataItem staticDataItem = DeviceLookup.findStaticData(device.deviceJsonFilename);
        if (staticDataItem == null) {
            return "";
        }
        // A matching control state with a command takes precedence over the static data's
        // scene-list commands.
        DeviceControlState controlState = findControlState(staticDataItem, actionData);
        if (controlState != null && controlState.controlStateCommand != null) {
            return describeControlState(context, controlState, actionData);
        }

        return describeSceneCommand(context, staticDataItem, actionData);
    }

    /**
     * Entry point. A null action list leaves only the delay phrase. Actions are separated by ", "
     * with none after the last, e.g. "wait 5s and then Lamp On, Fan Off".
     */
    public static String describeSceneAction(Context context, HttpSceneAction httpSceneAction) {
        String delayDescription = describeDelay(context, httpSceneAction.getDelay());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(delayDescription);
        List<HttpActionData> actionDatas = httpSceneAction.getActions();
        if (actionDatas != null) {
            for (int i = 0; i < actionDatas.size(); i++) {
                HttpActionData localizedActionData = actionDatas.get(i);
                stringBuilder.append(describeActionData(context, localizedActionData));
                if (i < actionDatas.size() - 1) {
                    // This is not the last action so add a comma
                    stringBuilder.append(", ");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the first state, scanning every control's states in order, whose command has the
     * same service and action as the scene action and whose parameters agree with it; returns null
     * if none does.
     */
    private static DeviceControlState findControlState(StaticDataItem staticData, HttpActionData httpActionData) {
        // Static data without a tab has no control states to match, so the scene-list commands are
        // used instead.
        if (staticData.tab == null) {
            return null;
        }
        Map<String, String> argumentMap = httpActionData.getArgumentsMap();
        for (DeviceControl deviceControl : staticData.tab.control) {
            for (DeviceControlState state : deviceControl.states) {
                ControlStateCommand controlStateCommand = state.controlStateCommand;
                if (controlStateCommand == null) {
                    continue;
                }

                // Check for matching service and action
                if (!TextUtils.equals(controlStateCommand.service, httpActionData.getService())
                        || !TextUtils.equals(controlStateCommand.action, httpActionData.getAction())) {
                    continue;
                }
                // Compare arguments
                if (controlStateCommand.parameters == null || controlStateCommand.parameters.size() != httpActionData.getArguments().size()) {
                    if (!hasArgumentNamed(controlStateCommand.actionArgumentName, httpActionData.getArguments())) {
                        continue;
                    }
                }
                boolean matchFound = true;
                // Only parameters with a non-empty value must equal the action's argument;
                // parameters with an empty value match anything. A missing argument yields null,
                // which never equals a non-empty value, so parameter newTargetValue=1 matches only
                // an argument newTargetValue of "1".
                if (controlStateCommand.parameters != null && controlStateCommand.parameters.size() > 0) {
                    for (ControlStateCommandParametersItem controlStateCommandParametersItem : controlStateCommand.parameters) {
                        String argValue = argumentMap.get(controlStateCommandParametersItem.name);
                        if (!TextUtils.isEmpty(controlStateCommandParametersItem.value)) {
                            if (!TextUtils.equals(argValue, controlStateCommandParametersItem.value)) {
                                matchFound = false;
                                break;
                            }
                        }
                    }
                }

                if (matchFound) {
                    return state;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first scene-list command whose serviceId and action match and whose argument map
     * has the same size as the action's argument list, or null if none does.
     */
    private static SceneCommand findSceneCommand(StaticDataItem staticData, HttpActionData httpActionData) {
        SceneList sceneList = staticData.sceneList;
        if (sceneList == null || sceneList.commands == null) {
            return null;
        }
        for (SceneCommand command : sceneList.commands) {
            if (!TextUtils.equals(command.serviceId, httpActionData.getService())
                    || !TextUtils.equals(command.action, httpActionData.getAction())) {
                continue;
            }
            // Compare arguments
            if (command.arguments == null || command.arguments.size() != httpActionData.getArguments().size()) {
                continue;
            }
            boolean matchFound = true;
            // Each action argument whose name is a key in the command's map must have the same
            // value; arguments not in the map are ignored.
            for (ActionParam actionParam : httpActionData.getArguments()) {
                String staticArgValue = command.arguments.get(actionParam.name);
                if (staticArgValue != null) {
                    if (!TextUtils.equals(staticArgValue, actionParam.value)) {
                        matchFound = false;
                        break;
                    }
                }
            }
            if (matchFound) {
                return command;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when no scene-list command matches; describeActionData then shows
     * only the device name.
     */
    private static String describeSceneCommand(Context context, StaticDataItem staticData, HttpActionData httpActionData) {
        SceneCommand actionData = findSceneCommand(staticData, httpActionData);
        StringBuilder stringBuilder = new StringBuilder();
        if (actionData == null) {
            return stringBuilder.toString();
        }
        // Use the label text before any '<' markup, otherwise fall back to the action name
        if (TextUtils.isEmpty(actionData.label)) {
            stringBuilder.append(actionData.action);
        } else {
            // The cut keeps any space before '<', so "Set level <input>" becomes "Set level ".
            int index = actionData.label.indexOf('<');
            if (index != -1) {
                stringBuilder.append(actionData.label.substring(0, index));
            } else {
                stringBuilder.append(actionData.action);
            }
        }

        Map<String, String> argumentMap = httpActionData.getArgumentsMap();
        // Each scene argument adds a space and its prefix, then a second space only if the prefix
        // did not already end in one; an empty prefix therefore adds one space. Next comes the
        // action's value for that argument name, or nothing when it is absent, then the suffix
        // with its temperature placeholder resolved. Prefix "to", value "72" and a placeholder
        // suffix give " to 72 °F"-style text.
        for (SceneArgument arg : actionData.sceneArguments) {
            stringBuilder.append(" ").append(arg.prefix);
            if (stringBuilder.charAt(stringBuilder.length() - 1) != (' ')) {
                stringBuilder.append(" ");
            }
            String localizedArgValue = argumentMap.get(arg.name);
            if (localizedArgValue != null) {
                stringBuilder.append(localizedArgValue);
            }
            if (!TextUtils.isEmpty(arg.suffix)) {
                String suffix = arg.suffix;
                stringBuilder.append(" ").append(replaceTemperatureFormat(context, suffix));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Exact, case-sensitive name comparison; a null name never matches because equals(null) is
     * false.
     */
    private static boolean hasArgumentNamed(String name, List<ActionParam> actionParamList) {
        for (ActionParam actionParam : actionParamList) {
            if (actionParam.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the heat and cool setpoint temperatures in the supplied scene action and appends them to the action name.
     */
    public static String appendThermostatSetpoints(Context context, HttpSceneAction httpSceneAction, String actionName) {
        // Only the first action is examined, and an empty action list returns the name unchanged.
        if (httpSceneAction.getActions().isEmpty()) {
            return actionName;
        }
        HttpActionData actionData = httpSceneAction.getActions().get(0);
        String heatSetpointValue = "";
        String coolSetpointValue = "";
        String setpointValue = "";
        String mode = "";
        if (actionData.getArguments().isEmpty()) {
            // There aren't any action arguments, so insert the set-mode text before the last word
            int lastSpace = actionName.lastIndexOf(" ");
            // actionName must contain a space, because lastIndexOf returns -1 otherwise and
            // substring(0, -1) throws. For "Living Room Heat", lastSpace is 11, so deviceName is
            // "Living Room" and heatWord is " Heat", which keeps its leading space.
            String deviceName = actionName.substring(0, lastSpace);
            String heatWord = actionName.substring(lastSpace);
            return String.format(Locale.getDefault(), "%s %s %s", deviceName, context.getString(R.string.ui7_set_mode), heatWord);
        } else {
            HttpDevice device = DeviceLookup.findDeviceById(actionData.getDeviceId());
            // For devices whose states contain this service id, the last word of the name is
            // removed before setpoint text is added; this needs a space in the name for the same
            // reason as above.
            if (device != null && device.states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1")) {
                int lastSpace = actionName.lastIndexOf(" ");
                actionName = actionName.substring(0, lastSpace);
            }
            Map<String, String> actionParamMap = actionData.getArgumentsMap();
            Set<String> actionParamKeySet = actionParamMap.keySet();
            // Keys are compared case-insensitively. The mode is set only for NewModeTarget values
            // CoolOn or HeatOn and stays empty for any other value.
            for (String paramKey : actionParamKeySet) {
                if (paramKey.equalsIgnoreCase("NewHeatSetpoint")) {
                    heatSetpointValue = actionParamMap.get(paramKey);
                } else if (paramKey.equalsIgnoreCase("NewCoolSetpoint")) {
                    coolSetpointValue = actionParamMap.get(paramKey);
                } else if (paramKey.equalsIgnoreCase("NewCurrentSetpoint")) {
                    setpointValue = actionParamMap.get(paramKey);
                } else if (paramKey.equalsIgnoreCase("NewModeTarget")) {
                    if (actionParamMap.get(paramKey).equalsIgnoreCase("CoolOn")) {
                        mode = context.getString(R.string.thermostat_cool);
                    } else if (actionParamMap.get(paramKey).equalsIgnoreCase("HeatOn")) {
                        mode = context.getString(R.string.thermostat_heat);
                    }
                }
            }

            // With both heat and cool setpoints the name gets set-mode, auto, "with 68 - 74" and
            // the temperature word, in that order. Otherwise a single current setpoint is added
            // with the mode, which may be empty. With neither, the name is returned after any
            // trimming.
            if (!TextUtils.isEmpty(heatSetpointValue) && !TextUtils.isEmpty(coolSetpointValue)) {
                actionName = String.format(Locale.getDefault(), "%s %s %s", actionName, context.getString(R.string.ui7_set_mode), context.getString(R.string.ui7_general_auto));
                actionName = String.format(Locale.getDefault(), "%s %s %s", actionName, context.getString(R.string.ui7_with), heatSetpointValue);
                actionName = String.format(Locale.getDefault(), "%s - %s %s", actionName, coolSetpointValue, context.getString(R.string.ui7_temperature_lowercase));
            } else if (!TextUtils.isEmpty(setpointValue)) {
                actionName = String.format(Locale.getDefault(), "%s %s %s %s %s", actionName, context.getString(R.string.ui7_set_mode), mode, context.getString(R.string.ui7_with), setpointValue);
            }
        }
        return actionName;
    }

    /**
     * Replaces SetPointMode's from hard coded english to translated values
     */
    public static String replaceSetPointModes(String actionName) {
        // Each call replaces every occurrence of its token. No token is a prefix of another, so
        // the order of the calls does not change the result. The strings come from the application
        // instance rather than a passed Context.
        actionName = actionName.replace("SetPointModeOff", HomeAutomationApplication.instance.getString(R.string.ui7_general_off));
        actionName = actionName.replace("SetPointModeManual", HomeAutomationApplication.instance.getString(R.string.kManual));
        actionName = actionName.replace("SetPointModeHg", HomeAutomationApplication.instance.getString(R.string.ui7_netatmo_thermostat_hg));
        actionName = actionName.replace("SetPointModeAway", HomeAutomationApplication.instance.getString(R.string.ui7_netatmo_thermostat_absent));
        actionName = actionName.replace("SetPointModeMax", HomeAutomationApplication.instance.getString(R.string.ui7_hvac_zonethermostat_coolpoint_label_max));
        actionName = actionName.replace("SetPointModeProgram", HomeAutomationApplication.instance.getString(R.string.ui7_netatmo_thermostat_program));
        return actionName;
    }

    /* If the first action's device is a known HTTP device, drop the last word of the scene name.
     */
    public static String trimLastWordForDevice(HttpSceneAction selectedScene, String sceneName) {
        // A null scene or an empty action list returns the name unchanged, and only the first
        // action's device is checked. For a known HTTP device the name must contain a space, since
        // lastIndexOf would otherwise return -1 and substring would throw.
        if (selectedScene != null) {
            List<HttpActionData> list = selectedScene.getActions();
            String deviceName;
            if (!list.isEmpty() && AppUtils.isKnownHttpDevice(DeviceLookup.findDeviceById(list.get(0).getDeviceId()))) {
                int lastSpace = sceneName.lastIndexOf(" ");
                deviceName = sceneName.substring(0, lastSpace);
                return deviceName;
            } else {
                return sceneName;
            }
        }
        return sceneName;
    }


    private static String replaceTemperatureFormat(Context context, String suffix) {
        // Replaces every placeholder with the Fahrenheit or Celsius string, reading the global
        // unit flag at call time.
        suffix = suffix.replace("_TEMPERATURE_FORMAT_", context.getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius));
        return suffix;
    }
}
