/*
 * Turns scene action data into short localized text for display, such as a delay phrase followed
 * by a comma-separated list of action descriptions. describeSceneAction joins the delay text from
 * describeDelay with describeActions, which groups the actions by device id, leaves out one chosen
 * redundant action, and maps each remaining action through ActionTextMapper back into
 * buildDescription. buildDescription picks its wording by the action's service string, reading the
 * "Value" argument and other named arguments, and looks up the device to refine switch and dimmer
 * wording. All strings come from Android resources through the application context, and callers
 * reach the class through its static instance.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.prilenia.util.ColorCodec;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.service.mios.ws.atom_device.RgbColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionDescriber {

    /**
     * Created in the static initializer; describeSceneAction and ActionTextMapper both go through
     * it.
     */
    public static final ActionDescriber instance;

    private ActionDescriber() {

    }

    /**
     * A null or empty list gives an empty string. Otherwise the output keeps the input order,
     * because the final filter walks the original list rather than the per-device grouping.
     */
    public final String describeActions(List<HttpActionData> actions) {
        if (actions == null || actions.isEmpty()) {
            return "";
        }

        // LinkedHashMap keeps devices in first-seen order; actions with the same device id,
        // including a null id, share one list.
        Map<String, List<HttpActionData>> actionsByDevice = new LinkedHashMap<>();
        for (HttpActionData action : actions) {
            String deviceId = action.getDeviceId();
            List<HttpActionData> deviceActions = actionsByDevice.get(deviceId);
            if (deviceActions == null) {
                deviceActions = new ArrayList<>();
                actionsByDevice.put(deviceId, deviceActions);
            }
            deviceActions.add(action);
        }

        // Leave out the switch action of a dimmed device and the setpoint action when the mode is set to off.
        HttpActionData hiddenAction = null;
        // Only one action is held across all devices, so a match on a later device replaces one
        // found on an earlier device.
        for (List<HttpActionData> deviceActions : actionsByDevice.values()) {
            boolean hasDimming = false;
            boolean hasSwitch = false;
            for (HttpActionData action : deviceActions) {
                String service = action.getService();
                if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:Dimming1")) {
                    hasDimming = true;
                }
                else if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:SwitchPower1")) {
                    hasSwitch = true;
                }
            }
            // Both services must appear on the same device; the first SwitchPower1 action of that
            // device is the one chosen.
            if (hasDimming && hasSwitch) {
                for (HttpActionData action : deviceActions) {
                    if (Intrinsics.areEqual(action.getService(), "urn:upnp-org:serviceId:SwitchPower1")) {
                        hiddenAction = action;
                        break;
                    }
                }
            }

            HttpActionData operatingModeAction = null;
            for (HttpActionData action : deviceActions) {
                if (Intrinsics.areEqual(action.getService(), "urn:upnp-org:serviceId:HVAC_UserOperatingMode1")) {
                    operatingModeAction = action;
                    break;
                }
            }

            if (operatingModeAction != null) {
                String argument = operatingModeAction.getArgumentsMap().get("Value");
                // Matches any value starting with "off" case-sensitively; a missing "Value" does
                // not match.
                if (argument != null && StringsKt.startsWith(argument, "off", false)) {
                    // Clearing first means an off mode replaces any switch action chosen earlier,
                    // even when this device has no TemperatureSetpoint1 action, in which case
                    // nothing stays hidden. Only the plain TemperatureSetpoint1 service matches
                    // here, not the _Cool or _Heat variants.
                    hiddenAction = null;
                    for (HttpActionData action : deviceActions) {
                        if (Intrinsics.areEqual(action.getService(), "urn:upnp-org:serviceId:TemperatureSetpoint1")) {
                            hiddenAction = action;
                            break;
                        }
                    }
                }
            }
        }

        List<HttpActionData> actionsToDescribe = new ArrayList<>();
        for (HttpActionData action : actions) {
            // Uses equals, so every action equal to the chosen one is skipped; when nothing was
            // chosen, equals(null) is false under the equals contract and all actions are kept.
            if (!action.equals(hiddenAction)) {
                actionsToDescribe.add(action);
            }
        }

        // Separator ", ", empty prefix and postfix, limit -1 meaning no truncation so "..." is
        // never used, and ActionTextMapper as the per-item transform.
        return CollectionsKt.joinToString(actionsToDescribe, ", ", "", "", -1, "...", ActionTextMapper.instance);
    }

    /**
     * Static bridge that lets ActionTextMapper reach the private buildDescription, with the
     * describer passed as the receiver.
     */
    public static final String describeAction(ActionDescriber describer, HttpActionData action) {
        return describer.buildDescription(action);
    }

    /**
     * Example: 3725 seconds gives hours 1, minutes 125 / 60 = 2 and seconds 5, so the wait phrase
     * is followed by 1 with the hour abbreviation, 2 with the minute one and 5 with the second
     * one. Zero parts are skipped, so 120 shows only minutes, and any negative input yields just
     * the wait phrase because every part is then zero or negative. The result always ends with a
     * space.
     */
    public final String describeDelay(int seconds) {
        StringBuilder strResult = new StringBuilder();
        if (seconds == 0) {
            strResult.append(getStringRes(R.string.ui7_scenes_step_two_delay_immediately));
            strResult.append(" ");
        }
        else {
            strResult.append(getStringRes(R.string.ui7_scenes_step_two_delay_wait_for_simple));
            strResult.append(" ");
            Integer hours = seconds / 3600;
            if (!(hours > 0)) {
                hours = null;
            }
            if (hours != null) {
                strResult.append(hours);
                strResult.append(instance.getStringRes(R.string.ui7_general_abbr_hour));
                strResult.append(" ");
            }
            Integer minutes = (seconds % 3600) / 60;
            if (!(minutes > 0)) {
                minutes = null;
            }
            if (minutes != null) {
                strResult.append(minutes);
                strResult.append(instance.getStringRes(R.string.ui7_general_abbr_minute));
                strResult.append(" ");
            }
            Integer secondInt = seconds % 60;
            if (!(secondInt > 0)) {
                secondInt = null;
            }
            if (secondInt != null) {
                strResult.append(secondInt);
                strResult.append(instance.getStringRes(R.string.ui7_general_abbr_second));
                strResult.append(" ");
            }
        }

        String result = strResult.toString();
        Intrinsics.checkNotNullExpressionValue(result, "strResult.toString()");
        return result;
    }

    /**
     * Null gives an empty string; otherwise the text is the delay phrase, the "and then" phrase, a
     * space and the action list, with describeDelay's trailing space separating the first two.
     */
    public final String describeSceneAction(HttpSceneAction sceneAction) {
        if (sceneAction == null) {
            return "";
        }

        ActionDescriber action = ActionDescriber.instance;

        StringBuilder builder = new StringBuilder();
        builder.append(action.describeDelay(sceneAction.getDelay()));
        builder.append(action.getStringRes(R.string.ui7_scenes_step_two_and_then_simple));
        builder.append(" ");
        builder.append(action.describeActions(sceneAction.getActions()));

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply {\n…ns))\n        }.toString()");
        return result;
    }

    /**
     * A null action or a service matched by no branch below gives an empty string. A missing
     * "Value" argument is read as "0" in every branch that uses it.
     */
    private final String buildDescription(HttpActionData action) {
        if (action == null) {
            return "";
        }

        // device may be null; each use below checks it before dereferencing.
        Device device = DeviceLookup.findDeviceById(action.getDeviceId());
        String value = action.getArgumentsMap().get("Value");
        if (value == null) {
            value = "0";
        }

        String result = "";
        String service = action.getService();
        boolean toStatus;
        boolean toStatus_1;
        if (Intrinsics.areEqual(service, "urn:micasaverde-com:serviceId:SecuritySensor1")) {
            toStatus = ValueConverterKt.convertToBoolean(value);
            result = getStringRes(toStatus ? R.string.ui7_cmd_arm : R.string.ui7_cmd_bypass);
        }
        else if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:SwitchPower1")) {
            // Open/closed wording applies to category 32, or to category 3 with subcategory 7;
            // every other switch gets on/off wording.
            toStatus = device != null && 3 == device.categoryNum;
            toStatus_1 = false;
            if ((toStatus) && device.subcategoryNum == 7) {
                toStatus_1 = true;
            }
            toStatus = device != null && 32 == device.categoryNum;
            if (toStatus || toStatus_1) {
                Integer numericValue = StringsKt.toIntOrNull(ValueConverterKt.convertValueBooleanInNumericValueString(value));
                // The value counts as on when its converted form parses to an integer above zero,
                // or when convertToBoolean reports true.
                toStatus = (numericValue == null ? 0 : numericValue) > 0;
                if (!toStatus) {
                    toStatus = ValueConverterKt.convertToBoolean(value);
                }
                // For category 32 (toStatus_1 false) an on value becomes false and shows "opened",
                // an off value shows "closed"; for category 3 subcategory 7 an on value shows
                // "closed" and an off value "opened".
                toStatus = toStatus ? toStatus_1 : toStatus_1 ^ true;
                result = getStringRes(toStatus ? R.string.ui7_general_ucase_closed : R.string.ui7_general_ucase_opened);
            }
            else {
                // Example: "1" parses to 1 and is on; "true" does not parse, so convertToBoolean
                // decides.
                Integer numericValue = StringsKt.toIntOrNull(value);
                toStatus = (numericValue == null ? 0 : numericValue) > 0;
                if (!toStatus) {
                    toStatus = ValueConverterKt.convertToBoolean(value);
                }
                result = getStringRes(toStatus ? R.string.ui7_general_on : R.string.ui7_general_off);
            }
        }
        else if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:Dimming1")) {
            // A missing MaxValue caps at 99 and a missing MinValue counts as 0.
            String maxValue = action.getArgumentsMap().get("MaxValue");
            if (maxValue == null) {
                maxValue = "99";
            }

            String minValue = action.getArgumentsMap().get("MinValue");
            if (minValue == null) {
                minValue = "0";
            }

            // Values at or above MaxValue are shown as "99": "100" with the default maximum
            // becomes "99", while "40" stays "40". A non-numeric value or MaxValue makes
            // parseDouble throw NumberFormatException.
            String valueNormalized = Double.parseDouble(value) >= Double.parseDouble(maxValue) ? "99" : value;
            Context context = Injection.provideContext();
            // Window-covering wording applies only when the isGraberFlavor resource is true and
            // the device type matches; all other dimmers get the percentage text.
            if (context.getResources().getBoolean(R.bool.isGraberFlavor)
                    && Intrinsics.areEqual(device == null ? null : device.deviceType, "urn:schemas-micasaverde-com:device:WindowCovering:1")) {
                // Finds the argument named "item"; its value is the item code passed to
                // DeviceLookup.findItem.
                Iterable arguments = action.getArguments();
                ActionParam item = null;
                if (arguments != null) {
                    Iterator iterator = arguments.iterator();
                    while (iterator.hasNext()) {
                        ActionParam argument = (ActionParam) iterator.next();
                        if (Intrinsics.areEqual(argument.name, "item")) {
                            item = argument;
                            break;
                        }
                    }
                }

                String itemCode = item != null ? item.value : null;
                Item foundItem = null;
                if (itemCode != null) {
                    foundItem = new DeviceLookup().findItem(action.getDeviceId(), itemCode);
                }
                String itemName = foundItem != null ? foundItem.getName() : null;

                // The raw value is tested for "255" before the open checks, so with the default
                // maximum it wins even though it was normalized to "99". The checks compare
                // strings, not numbers.
                if (Intrinsics.areEqual(value, "255")) {
                    return getStringRes(R.string.ui7_favorite_position);
                }
                else if (Intrinsics.areEqual(valueNormalized, maxValue)) {
                    return getStringRes(R.string.ui7_general_ucase_open);
                }
                else if (Intrinsics.areEqual(valueNormalized, "99")) {
                    return getStringRes(R.string.ui7_general_ucase_open);
                }
                else if (Intrinsics.areEqual(valueNormalized, minValue)) {
                    return getStringRes(R.string.ui7_general_ucase_close);
                }
                else if (itemName != null) {
                    if (Intrinsics.areEqual(itemName, ItemsNames.DIMMER_UP_ITEM_NAME.getItemName())) {
                        return getStringRes(R.string.ui7_general_ucase_open);
                    }
                    else if (Intrinsics.areEqual(itemName, ItemsNames.DIMMER_DOWN_ITEM_NAME.getItemName())) {
                        return getStringRes(R.string.ui7_general_ucase_close);
                    }
                    result = valueNormalized + "% " + getStringRes(R.string.ui7_general_level);
                }
                else {
                    result = valueNormalized + "% " + getStringRes(R.string.ui7_general_level);
                }
            }
            else {
                result = valueNormalized + "% " + getStringRes(R.string.ui7_general_level);
            }
        }
        else if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:HVAC_UserOperatingMode1")) {
            // The operating mode is shown as its raw value, or "0" when missing.
            result = value;
        }
        else if (Intrinsics.areEqual(service, "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool")
                || Intrinsics.areEqual(service, "urn:upnp-org:serviceId:TemperatureSetpoint1_Heat")
                || Intrinsics.areEqual(service, "urn:upnp-org:serviceId:TemperatureSetpoint1")) {
            // Reads NewCurrentSetpoint, then CurrentSetpoint, then "0", and appends a degree sign,
            // so "72" becomes "72°".
            value = action.getArgumentsMap().get("NewCurrentSetpoint");
            if (value == null) {
                value = action.getArgumentsMap().get("CurrentSetpoint");
                if (value == null) {
                    value = "0";
                }
            }

            result = Intrinsics.stringPlus(value, "°");
        }
        else if (Intrinsics.areEqual(service, "urn:micasaverde-com:serviceId:DoorLock1")) {
            toStatus = ValueConverterKt.convertToBoolean(value);
            result = getStringRes(toStatus ? R.string.ui7_general_ucase_locked : R.string.ui7_general_ucase_unlocked);
        }
        else if (Intrinsics.areEqual(service, "urn:micasaverde-com:serviceId:Color1")) {
            // An explicit newColorTarget argument is shown as given; otherwise the Value argument
            // is formatted by rgbSummary.
            String rgbDescription = action.getArgumentsMap().get("newColorTarget");
            if (rgbDescription == null) {
                rgbDescription = rgbSummary(value);
            }

            Intrinsics.checkNotNullExpressionValue(rgbDescription, "action.argumentsMap[Devi…  ?: getRgbSummary(value)");
            result = getStringRes(R.string.ui8_action_rgb_bulb_set_color) + " " + rgbDescription;
        }
        else if (Intrinsics.areEqual(service, ItemsNames.DIMMER_UP_ITEM_NAME.getItemName())) {
            result = getStringRes(R.string.ui7_cmd_open);
        }
        else if (Intrinsics.areEqual(service, ItemsNames.DIMMER_DOWN_ITEM_NAME.getItemName())) {
            result = getStringRes(R.string.ui7_cmd_close);
        }
        else if (Intrinsics.areEqual(service, ItemsNames.RGB_COLOR_ITEM_NAME.getItemName())) {
            result = getStringRes(R.string.ui8_action_rgb_bulb_set_color);
        }
        else if (Intrinsics.areEqual(service, "voi_google") || Intrinsics.areEqual(service, "voi_alexa")
                || Intrinsics.areEqual(service, "voi_control")) {
            // The command is the value of the first argument, whatever its name, placed in
            // parentheses after the voice-command phrase.
            StringBuilder text = new StringBuilder().append(getStringRes(R.string.ui8_action_send_voice_command)).append('(');
            List<ActionParam> arguments = action.getArguments();
            String command = null;
            if (arguments != null) {
                ActionParam param = arguments.get(0);
                if (param != null) {
                    command = param.value;
                }
            }
            result = text.append(command).append(')').toString();
        }
        else if (Intrinsics.areEqual(service, HubScenesArgsMap.SET_HOUSE_MODE.getMethodName())) {
            HouseMode.ModeType type = HouseMode.ModeType.fromValue(value);
            Intrinsics.checkNotNullExpressionValue(type, "fromValue(value)");

            // The mode title resource comes from ControlItemsBuilder.getModeTitle for the mode
            // type parsed from the value.
            int resId = ControlItemsBuilder.getModeTitle(type);
            result = getStringRes(R.string.ui8_action_set_mode) + " " + instance.getStringRes(resId);
        }
        else if (Intrinsics.areEqual(service, HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.getMethodName())) {
            // Script text comes from "text", then "Value", then "0".
            value = action.getArgumentsMap().get("text");
            if (value == null) {
                value = action.getArgumentsMap().get("Value");
                if (value == null) {
                    value = "0";
                }
            }

            String script = value;
            result = getStringRes(R.string.ui8_action_run_script) + ' ' + script;
        }
        else if (Intrinsics.areEqual(service, HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND.getMethodName())) {
            result = getStringRes(R.string.ui8_action_http_request);
        }
        else if (Intrinsics.areEqual(service, "urn:micasaverde-com:serviceId:Camera1")) {
            // Only the exact value "30" means video recording; anything else, including the
            // default "0", shows the snapshot text.
            if (Intrinsics.areEqual(value, "30")) {
                result = getStringRes(R.string.ui7_record_video);
            }
            else {
                result = getStringRes(R.string.ui7_camera_archive_snapshot);
            }
        }
        else if (Intrinsics.areEqual(service, "urn:schemas-micasaverde-com:device:IrTransmitter:1")) {
            // The "text" argument's value is returned directly when present and non-null;
            // otherwise the empty result is returned.
            Iterable arguments = action.getArguments();
            ActionParam item = null;
            if (arguments != null) {
                Iterator iterator = arguments.iterator();
                while (iterator.hasNext()) {
                    ActionParam action_ = (ActionParam) iterator.next();
                    if (Intrinsics.areEqual(action_.name, "text")) {
                        item = action_;
                        break;
                    }
                }
            }

            if (item != null) {
                String text = item.value;
                if (text == null) {
                    return result;
                }
                return text;
            }
        }

        return result;
    }

    /**
     * Any exception from parsing or formatting is caught and the input is returned unchanged, so a
     * colour that cannot be parsed is shown as its raw string.
     */
    private final String rgbSummary(String value) {
        try {
            RgbColor color = ValueConverterKt.toAtomRGBColor(value);
            value = ColorCodec.Companion.formatRgb(color.getRed(), color.getGreen(), color.getBlue());
        }
        catch (Exception exception) {
        }
        return value;
    }

    /**
     * Resolves through the application-wide context rather than a Context passed in by the caller.
     */
    private final String getStringRes(int stringRes) {
        String text = HomeAutomationApplication.Companion.getContext().getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(text, "HomeAutomationApplicatio…xt().getString(stringRes)");
        return text;
    }

    static {
        // The constructor is private and this is its only call, so this is the single instance.
        instance = new ActionDescriber();
    }
}
