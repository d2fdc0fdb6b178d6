/*
 * Turns a device's control tree into a map of HTTP action records, and later attaches those
 * records back onto the controls. buildActionMap walks the top-level controls and picks a fill
 * helper by runtime type. Each helper copies a command's action, service and arguments into a
 * record, and each record with an action name goes into the instance field actionMap, mostly keyed
 * by its service/action identifier. The static applyActions takes such a map and uses the match
 * helpers to look each control's key up again and call setAction. Both sides must agree on keys:
 * most use the service/action identifier, selected thermostat buttons use MODE_TARGET_ACTION, and
 * cleaner children use an argument-list string.
 */
package com.prilenia.actionbuilder;

import android.text.TextUtils;

import com.prilenia.devices.components.DeviceAlarmPartitionComponent;
import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceCustomControlComponent;
import com.prilenia.devices.components.DeviceDomeSirenComponent;
import com.prilenia.devices.components.DeviceQubinoComponent;
import com.prilenia.devices.components.DeviceRelayComponent;
import com.prilenia.devices.components.DeviceSamsungApplianceComponent;
import com.prilenia.devices.components.DeviceSamsungCleanerComponent;
import com.prilenia.devices.components.DeviceSelectComponent;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceWindowCovComponent;
import com.prilenia.devices.components.NestHomeAwayComponent;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.util.DeviceConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActionMapBuilder {

    /**
     * Map filled by the current buildActionMap call. The instance helpers for camera, thermostat,
     * appliance and voice assistant put into it directly, so they must only run after
     * buildActionMap has assigned a new map.
     */
    protected HashMap<String, HttpActionData> actionMap;

    /**
     * Dispatches on the control's runtime type, checking custom controls first because their
     * children need per-type handling in matchCustomControls. A top-level button is matched only
     * when selected, so an unselected button keeps whatever action it already had. Select controls
     * reuse matchSliderAction, since both key on their state command's service/action identifier.
     * Any other type is left untouched.
     */
    public static void applyActions(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        if (control instanceof DeviceCustomControlComponent) {
            matchCustomControls(control, actionMap);
        } else {
            if (control instanceof DeviceButtonComponent) {
                DeviceButtonComponent button = (DeviceButtonComponent) control;
                if (button.isSelected()) {
                    matchButtonAction(button, actionMap);
                }
            } else if (control instanceof DeviceSwitchComponent) {
                matchSwitchAction((DeviceSwitchComponent) control, actionMap);
            } else if (control instanceof DeviceSliderComponent) {
                matchSliderAction(control, actionMap);
            } else if (control instanceof DeviceColorPickerComponent) {
                matchColorPickerAction(control, actionMap);
            } else if (control instanceof DeviceSelectComponent) {
                matchSliderAction(control, actionMap);
            }
        }
    }


    /**
     * Changes the caller's map. When a mode-target action exists but the cool or heat setpoint key
     * is missing, one SetModeAndSetpoint record with NewCurrentSetpoint at -1 is stored under each
     * missing key. For example, a map holding MODE_TARGET_ACTION and COOL_SETPOINT_ACTION gains
     * only HEAT_SETPOINT_ACTION; if both keys were missing, both point to the same instance.
     * Without the mode-target key nothing is added.
     */
    private static void addSetpointAction(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        boolean missingCoolSetpoint = !actionMap.containsKey(DeviceConstants.COOL_SETPOINT_ACTION);
        boolean missingHeatSetpoint = !actionMap.containsKey(DeviceConstants.HEAT_SETPOINT_ACTION);
        if (actionMap.containsKey(DeviceConstants.MODE_TARGET_ACTION) && (missingCoolSetpoint || missingHeatSetpoint)) {
            HttpActionData action = new HttpActionData();
            List<ActionParam> arguments = new ArrayList<>(0);


            ActionParam param = new ActionParam("NewCurrentSetpoint", "-1");
            arguments.add(param);

            action.setDeviceId(control.getDeviceWithStaticData().getDevice().idPK);
            action.setAction("SetModeAndSetpoint");
            action.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            action.setArguments(arguments);
            if (missingCoolSetpoint) {
                actionMap.put(DeviceConstants.COOL_SETPOINT_ACTION, action);
            }
            if (missingHeatSetpoint) {
                actionMap.put(DeviceConstants.HEAT_SETPOINT_ACTION, action);
            }
        }
    }

    /**
     * Sets only the device id of the component's device here; action name, service and arguments
     * are left for a fill helper, and the empty-action checks before each put decide whether the
     * record is kept.
     */
    public static HttpActionData newActionData(DeviceControlComponent component) {
        HttpActionData action = new HttpActionData();
        action.setDeviceId(component.getDeviceWithStaticData().getDevice().idPK);
        return action;
    }

    /**
     * Copies each parameter into an ActionParam in its original order, except those named exactly
     * "Value" (case-sensitive); fillArc uses this so it can append its own value argument.
     */
    private ArrayList<ActionParam> filterArguments(List<ControlStateCommandParametersItem> parameters) {
        ArrayList<ActionParam> arguments = new ArrayList<>();

        for (ControlStateCommandParametersItem param : parameters) {
            if (!param.name.equals("Value")) {
                ActionParam argument = new ActionParam(param.name, param.value);
                arguments.add(argument);
            }
        }

        return arguments;
    }

    /**
     * Each selected button child overwrites the record's fields, so with several selected the last
     * one in list order decides; with none selected the record gets no action name and
     * buildActionMap does not store it.
     */
    private void fillAlarmPartitionData(HttpActionData actionData, DeviceControlComponent control) {
        DeviceAlarmPartitionComponent alarmControl = (DeviceAlarmPartitionComponent) control;
        for (DeviceControlComponent childControl : alarmControl.getControlsList()) {
            if (childControl instanceof DeviceButtonComponent) {
                DeviceButtonComponent button = (DeviceButtonComponent) childControl;
                if (button.isSelected()) {
                    fillFromButton(actionData, button);
                }
            }
        }
    }

    /**
     * Copies the button's state command onto the record: action, service, and arguments built from
     * its parameters. Earlier values are replaced, which is why callers that loop over several
     * buttons end with the last one copied.
     */
    private void fillFromButton(HttpActionData actionData, DeviceButtonComponent deviceButton) {
        ControlStateCommand controlStateCommand = deviceButton.getDeviceControlState().controlStateCommand;
        actionData.setAction(controlStateCommand.action);
        actionData.setService(controlStateCommand.service);
        actionData.setArguments(HttpActionData.buildArguments(controlStateCommand.parameters));
    }

    /**
     * Creates a separate record for each child, and fills only buttons whose control code matches
     * one of the two camera codes, ignoring case; other children produce no entry. Entries go
     * straight into actionMap under the service/action identifier, so the record buildActionMap
     * made for the camera itself is left untouched.
     */
    private void addCameraActions(DeviceControlComponent deviceControl) {
        DeviceCameraComponent cameraControl = (DeviceCameraComponent) deviceControl;
        for (DeviceControlComponent control : cameraControl.getControlsList()) {
            HttpActionData action = newActionData(control);
            if (control instanceof DeviceButtonComponent) {
                DeviceButtonComponent buttonControl = (DeviceButtonComponent) control;
                // The null check comes first because equalsIgnoreCase is called on the code
                // itself.
                if (buttonControl.getDeviceControlState().controlCode != null && (buttonControl.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot")
                        || buttonControl.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video"))) {
                    fillFromButton(action, buttonControl);
                }
            }

            if (!TextUtils.isEmpty(action.getAction())) {
                actionMap.put(HttpActionData.buildIdentifier(action.getService(), action.getAction()), action);
            }
        }
    }

    /**
     * Searches the device's static-data controls for those whose controlType equals this
     * control's, ignoring case. Each match appends arguments built from its first state's command
     * and picks the name that will carry the colour: "Value" on new firmware, else the first
     * parameter's name, else the command's actionArgumentName. With several matches the arguments
     * accumulate and the last match's name wins; with none, the display variable is kept.
     */
    private void fillColorPicker(HttpActionData actionData, DeviceControlComponent control) {
        DeviceColorPickerComponent colorPickerControl = (DeviceColorPickerComponent) control;
        List<DeviceControl> controlList = colorPickerControl.getDeviceWithStaticData().getStaticDataItem().tab.control;
        List<ActionParam> arguments = new ArrayList<>(0);

        String commandName = colorPickerControl.getDeviceControlState().display.variable;


        for (DeviceControl item : controlList) {
            if (item.controlType != null && item.controlType.equalsIgnoreCase(colorPickerControl.getDeviceControl().controlType)) {
                // Only the first state of a matching control is read, so a matching control needs
                // at least one state.
                ControlStateCommand command = item.states.get(0).controlStateCommand;
                List<ControlStateCommandParametersItem> parameters = command.parameters;

                arguments.addAll(HttpActionData.buildArguments(parameters));

                if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
                    commandName = "Value";
                } else if (!parameters.isEmpty()) {
                    commandName = parameters.get(0).name;
                } else {
                    commandName = command.actionArgumentName;
                }
            }
        }

        // Removes only the first argument whose name equals commandName exactly; the colour is
        // then appended under that name. For example, arguments named A and B with commandName A
        // become B followed by A set to the current colour string.
        for (int i = 0; i < arguments.size(); i++) {
            if (arguments.get(i).name.equals(commandName)) {
                arguments.remove(i);
                break;
            }
        }

        ActionParam param = new ActionParam(commandName, colorPickerControl.getCurrentColorString());
        arguments.add(param);
        // Action and service come from the control's own state command, not from the matched
        // static-data command that supplied the arguments; matchColorPickerAction looks the record
        // up by these same two values.
        actionData.setAction(colorPickerControl.getDeviceControlState().controlStateCommand.action);
        actionData.setService(colorPickerControl.getDeviceControlState().controlStateCommand.service);
        actionData.setArguments(arguments);
    }

    /**
     * The value sent is the NewCurrentSetpoint parameter of the arc's state command, or "-1" when
     * there is no state, no command or no such parameter. The command's other parameters are
     * copied except any named Value, and the value is appended under the display variable's name.
     */
    private void fillArc(HttpActionData actionData, DeviceControlComponent arcControl) {
        DeviceArcComponent arcControlComponent = (DeviceArcComponent) arcControl;
        List<ActionParam> arguments = new ArrayList<>(0);

        String progressValue = "-1";

        if (arcControl.getDeviceControlState() != null) {
            if (arcControl.getDeviceControlState().controlStateCommand != null) {
                ControlStateCommandParametersItem parameter = arcControl.getDeviceControlState().controlStateCommand.getParameter("NewCurrentSetpoint");
                if (parameter != null) {
                    progressValue = parameter.value;
                }
            }
        }

        // Unlike the guarded lookup above, this and the following lines read the state and its
        // command directly, so both must be present.
        arguments.addAll(filterArguments(arcControlComponent.getDeviceControlState().controlStateCommand.parameters));
        ActionParam param = new ActionParam(arcControlComponent.getDeviceControlState().display.variable, progressValue);
        arguments.add(param);
        actionData.setAction(arcControlComponent.getDeviceControlState().controlStateCommand.action);
        actionData.setService(arcControlComponent.getDeviceControlState().controlStateCommand.service);
        actionData.setArguments(arguments);
    }

    /**
     * Picks the first selected button and falls back to the first button in the list. For buttons
     * A and B with B selected, B is used; with none selected, A is used. With no buttons the
     * record stays unfilled and is not stored.
     */
    private void fillDomeSiren(HttpActionData actionData, DeviceDomeSirenComponent domeSiren) {
        DeviceButtonComponent activeButton = null;

        for (DeviceControlComponent control : domeSiren.getControlsList()) {
            if (control instanceof DeviceButtonComponent) {
                if (control.isSelected()) {
                    activeButton = (DeviceButtonComponent) control;
                    break;
                } else if (activeButton == null) {
                    activeButton = (DeviceButtonComponent) control;
                }
            }
        }
        if (activeButton != null) {
            fillFromButton(actionData, activeButton);
        }
    }

    /**
     * Unlike the siren helper there is no fallback: only the first selected button is used, and
     * with no selection the record is left unfilled and not stored.
     */
    private void fillNestHomeAway(HttpActionData actionData, NestHomeAwayComponent nestHomeAwayComponent) {
        DeviceButtonComponent activeButton = null;


        for (DeviceControlComponent control : nestHomeAwayComponent.getControlsList()) {
            if (control instanceof DeviceButtonComponent) {
                if (control.isSelected()) {
                    activeButton = (DeviceButtonComponent) control;
                    break;
                }
            }
        }


        if (activeButton != null) {
            fillFromButton(actionData, activeButton);
        }
    }

    /**
     * Uses the first button whose control code is mode_confort, ignoring case, whether or not it
     * is selected. Non-button children are skipped, and the break means later matching buttons are
     * ignored.
     */
    private void fillQubino(HttpActionData actionData, DeviceControlComponent qubinoControl) {
        DeviceQubinoComponent qubino = (DeviceQubinoComponent) qubinoControl;
        for (DeviceControlComponent control : qubino.getControlsList()) {
            if (!(control instanceof DeviceButtonComponent)) {
                continue;
            }
            DeviceButtonComponent button = (DeviceButtonComponent) control;
            if (button.getDeviceControlState().controlCode != null && button.getDeviceControlState().controlCode.equalsIgnoreCase("mode_confort")) {
                fillFromButton(actionData, button);
                break;
            }

        }
    }

    /**
     * Stores entries itself, which is why buildActionMap skips this type at its final put. Each
     * child's record goes into actionMap as soon as it has an action name. Cleaner components key
     * it by the argument list's string form; others use the service/action identifier.
     */
    private void fillSamsungAppliance(HttpActionData action, DeviceControlComponent control) {
        DeviceCustomControlComponent samsungCleaner = (DeviceSamsungApplianceComponent) control;
        for (DeviceControlComponent controlComponent : samsungCleaner.getControlsList()) {
            if (controlComponent instanceof DeviceSwitchComponent) {
                fillSwitch(action, (DeviceSwitchComponent) controlComponent);
            }
            if (controlComponent instanceof DeviceButtonComponent) {
                DeviceButtonComponent buttonComponent = (DeviceButtonComponent) controlComponent;
                if (buttonComponent.isSelected()) {
                    fillFromButton(action, buttonComponent);
                }
            }
            if (controlComponent instanceof DeviceSliderComponent) {
                fillSlider(action, (DeviceSliderComponent) controlComponent);
            }

            // A child that fills nothing, such as an unselected button, leaves the record empty,
            // so the same record carries over to the next child instead of being stored.
            if (!TextUtils.isEmpty(action.getAction())) {
                if (samsungCleaner instanceof DeviceSamsungCleanerComponent) {
                    actionMap.put(action.getArguments().toString(), action);
                } else {
                    actionMap.put(HttpActionData.buildIdentifier(action.getService(), action.getAction()), action);
                }
                // A fresh record replaces the stored one so the next child cannot overwrite it; it
                // is made from the appliance component, so every stored entry carries the parent
                // device's id.
                action = newActionData(control);
            }
        }
    }

    /**
     * Sends a single argument: the current mode as text. Its name is the first parameter name from
     * the first state of the last static-data control whose type matches, or the display variable
     * when none matches. A matching control therefore needs a state with at least one parameter,
     * and the command's other parameters are not sent.
     */
    private void fillSelect(HttpActionData actionData, DeviceControlComponent control) {
        DeviceSelectComponent selectControl = (DeviceSelectComponent) control;
        List<DeviceControl> controlList = selectControl.getDeviceWithStaticData().getStaticDataItem().tab.control;
        List<ActionParam> arguments = new ArrayList<>(0);

        String commandName = selectControl.getDeviceControlState().display.variable;


        for (DeviceControl item : controlList) {
            if (item.controlType != null && item.controlType.equalsIgnoreCase(selectControl.getDeviceControl().controlType)) {
                commandName = item.states.get(0).controlStateCommand.parameters.get(0).name;
            }
        }
        ActionParam param = new ActionParam(commandName, String.valueOf(selectControl.getCurrentMode()));
        arguments.add(param);
        actionData.setAction(selectControl.getDeviceControlState().controlStateCommand.action);
        actionData.setService(selectControl.getDeviceControlState().controlStateCommand.service);
        actionData.setArguments(arguments);
    }

    /**
     * Follows the same scheme as fillColorPicker, except that outside new firmware the name is
     * always the first parameter's name. A matching control's first state must therefore carry at
     * least one parameter. The value is the slider's progress as a string.
     */
    private void fillSlider(HttpActionData actionData, DeviceControlComponent control) {
        DeviceSliderComponent sliderControl = (DeviceSliderComponent) control;
        List<DeviceControl> controlList = sliderControl.getDeviceWithStaticData().getStaticDataItem().tab.control;
        List<ActionParam> arguments = new ArrayList<>(0);

        String commandName = sliderControl.getDeviceControlState().display.variable;

        for (DeviceControl item : controlList) {
            if (item.controlType != null && item.controlType.equalsIgnoreCase(sliderControl.getDeviceControl().controlType)) {
                List<ControlStateCommandParametersItem> parameters = item.states.get(0).controlStateCommand.parameters;
                arguments.addAll(HttpActionData.buildArguments(parameters));

                if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
                    commandName = "Value";
                } else {
                    commandName = parameters.get(0).name;
                }
            }
        }
        // Drops the first argument with the chosen name so the progress value appended next
        // replaces it rather than duplicating it. For example, on new firmware with built
        // arguments Value and X, Value is removed and re-added after X with the progress value.
        for (int i = 0; i < arguments.size(); i++) {
            if (arguments.get(i).name.equals(commandName)) {
                arguments.remove(i);
                break;
            }
        }

        ActionParam param = new ActionParam(commandName, String.valueOf(sliderControl.getProgressValue()));
        arguments.add(param);
        actionData.setAction(sliderControl.getDeviceControlState().controlStateCommand.action);
        actionData.setService(sliderControl.getDeviceControlState().controlStateCommand.service);
        actionData.setArguments(arguments);
    }

    /**
     * Uses the switch's other command rather than its current state's command. Without one, the
     * record stays unfilled and nothing is stored, which matches matchSwitchAction skipping such
     * switches.
     */
    private void fillSwitch(HttpActionData actionData, DeviceSwitchComponent switchCommand) {
        if (switchCommand.getOtherCommand() != null) {
            actionData.setAction(switchCommand.getOtherCommand().action);
            actionData.setService(switchCommand.getOtherCommand().service);
            actionData.setArguments(HttpActionData.buildArguments(switchCommand.getOtherCommand().parameters));
        }
    }

    /**
     * Builds a separate record for each child, each with the thermostat's device id, and stores
     * those that got an action name under the record's identifier. Selected buttons are keyed to
     * MODE_TARGET_ACTION, which matchButtonAction, matchArcAction and addSetpointAction look for.
     * Unselected buttons and other child types produce nothing.
     */
    private void addThermostatActions(DeviceControlComponent control) {
        DeviceThermostatComponent thermostat = (DeviceThermostatComponent) control;
        for (DeviceControlComponent childControl : thermostat.getControlsList()) {
            HttpActionData action = newActionData(control);
            if (childControl instanceof DeviceButtonComponent) {
                DeviceButtonComponent buttonControl = (DeviceButtonComponent) childControl;
                if (buttonControl.isSelected()) {
                    fillFromButton(action, buttonControl);
                    // Set after fillFromButton so the chosen mode button lands under the constant
                    // key used by the put below.
                    action.setIdentifier(DeviceConstants.MODE_TARGET_ACTION);
                }
            } else if (childControl instanceof DeviceSliderComponent) {
                fillSlider(action, (DeviceSliderComponent) childControl);
            } else if (childControl instanceof DeviceArcComponent) {
                fillArc(action, childControl);
            }
            if (!TextUtils.isEmpty(action.getAction())) {
                actionMap.put(action.getIdentifier(), action);
            }
        }
    }

    /**
     * Builds one record whose action, service and identifier all derive from the device type,
     * falling back to "voi_control" when the type is null, with a single "text" argument whose
     * value is empty. It is stored before the controls are walked, so a later control entry with
     * the same key would replace it.
     */
    private void addVoiceAssistantAction(DeviceTypeComponent control) {
        HttpActionData action = new HttpActionData();
        HttpDevice device = control.getDeviceWithStaticData().getDevice();
        action.setDeviceId(device.idPK);
        String type = device.deviceType != null ? device.deviceType : "voi_control";
        action.setIdentifier(HttpActionData.buildIdentifier(type, type));
        action.setAction(type);
        action.setService(type);
        List<ActionParam> arguments = new ArrayList<>();
        ActionParam param = new ActionParam("text", "");
        arguments.add(param);
        action.setArguments(arguments);

        actionMap.put(action.getIdentifier(), action);
    }

    /**
     * Only the first slider child contributes; buttons and later sliders are ignored, and with no
     * slider the record stays unfilled.
     */
    private void fillWindowCover(HttpActionData actionData, DeviceControlComponent control) {
        DeviceWindowCovComponent windowCov = (DeviceWindowCovComponent) control;
        for (DeviceControlComponent childControl : windowCov.getControlsList()) {
            if (childControl instanceof DeviceSliderComponent) {
                fillSlider(actionData, childControl);
                break;
            }
        }
    }

    /**
     * Looks the arc up by its state command's service/action identifier. If nothing is stored but
     * a mode-target action exists, it builds the same SetModeAndSetpoint record with
     * NewCurrentSetpoint at -1 that addSetpointAction uses, without putting it into the map. With
     * neither, setAction is not called and the arc keeps its previous action.
     */
    private static void matchArcAction(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        ControlStateCommand command = control.getDeviceControlState().controlStateCommand;
        String identifier = HttpActionData.buildIdentifier(command.service,
                command.action);
        HttpActionData action = actionMap.get(identifier);
        if (action == null && actionMap.containsKey(DeviceConstants.MODE_TARGET_ACTION)) {
            action = new HttpActionData();
            List<ActionParam> arguments = new ArrayList<>(0);


            ActionParam param = new ActionParam(
                    "NewCurrentSetpoint", "-1");

            arguments.add(param);

            action.setDeviceId(control.getDeviceWithStaticData().getDevice().idPK);
            action.setAction("SetModeAndSetpoint");
            action.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            action.setArguments(arguments);
        }
        if (action != null) {
            control.setAction(action);
        }
    }

    /**
     * Tries the button's own action identifier, then the mode-target entry; setAction is called
     * even when both lookups miss, which sets a null action.
     */
    private static void matchButtonAction(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        HttpActionData action = actionMap.get(control.getActionIdentifier());
        if (action == null) {
            action = actionMap.get(DeviceConstants.MODE_TARGET_ACTION);
        }
        control.setAction(action);
    }

    private static void matchColorPickerAction(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        String action = HttpActionData.buildIdentifier(control.getDeviceControlState().controlStateCommand.service,
                control.getDeviceControlState().controlStateCommand.action);
        control.setAction(actionMap.get(action));
    }

    /**
     * Has three branches. Cleaner components try the service/action identifier, then the parameter
     * list's string form, then the fallback keys. Thermostats first add missing setpoint entries
     * and then match only button and arc children. All other custom controls dispatch each child
     * as applyActions does, except that buttons are matched whether or not they are selected.
     */
    private static void matchCustomControls(DeviceControlComponent customControl, HashMap<String, HttpActionData> actionMap) {
        if (customControl instanceof DeviceSamsungCleanerComponent) {
            // The counter is shared by all children, so each fallback key is handed out at most
            // once. Trace: the first child needing a fallback gets "0" and the counter becomes 1;
            // the next gets "1"; later ones get nothing.
            int counter = 0;
            DeviceCustomControlComponent samsungCleaner = (DeviceCustomControlComponent) customControl;
            for (DeviceControlComponent control : samsungCleaner.getControlsList()) {
                String action = HttpActionData.buildIdentifier(control.getDeviceControlState().controlStateCommand.service,
                        control.getDeviceControlState().controlStateCommand.action);
                HttpActionData actionData = actionMap.get(action);
                if (actionData == null) {
                    actionData = actionMap.get(control.getDeviceControlState().controlStateCommand.parameters.toString());
                }
                // fall back to the actions stored under the keys "0" and "1"
                while (actionData == null && counter <= 1) {
                    actionData = actionMap.get(counter + "");
                    counter++;
                }
                control.setAction(actionData);
            }

        } else if (customControl instanceof DeviceThermostatComponent) {
            // Runs before the child loop and writes the added entries into the caller's map.
            addSetpointAction(customControl, actionMap);
            DeviceThermostatComponent thermostat = (DeviceThermostatComponent) customControl;
            for (DeviceControlComponent control : thermostat.getControlsList()) {
                if (control instanceof DeviceButtonComponent) {
                    matchButtonAction(control, actionMap);
                } else if (control instanceof DeviceArcComponent) {
                    matchArcAction(control, actionMap);
                }
            }
        } else {
            DeviceCustomControlComponent customControlComponent = (DeviceCustomControlComponent) customControl;
            for (DeviceControlComponent control : customControlComponent.getControlsList()) {
                if (control instanceof DeviceSwitchComponent) {
                    matchSwitchAction((DeviceSwitchComponent) control, actionMap);
                } else if (control instanceof DeviceButtonComponent) {
                    matchButtonAction(control, actionMap);
                } else if (control instanceof DeviceSliderComponent) {
                    matchSliderAction(control, actionMap);
                } else if (control instanceof DeviceArcComponent) {
                    matchArcAction(control, actionMap);
                }
            }
        }
    }

    /**
     * Also serves select controls; both are keyed by their state command's service and action, and
     * a miss sets a null action.
     */
    private static void matchSliderAction(DeviceControlComponent control, HashMap<String, HttpActionData> actionMap) {
        String action = HttpActionData.buildIdentifier(control.getDeviceControlState().controlStateCommand.service,
                control.getDeviceControlState().controlStateCommand.action);
        control.setAction(actionMap.get(action));
    }

    /**
     * Matches on the other command, the same command fillSwitch stores; when there is none the
     * switch's action is left unchanged.
     */
    private static void matchSwitchAction(DeviceSwitchComponent control, HashMap<String, HttpActionData> actionMap) {
        ControlStateCommand command = control.getOtherCommand();
        if (command != null) {
            String action = HttpActionData.buildIdentifier(command.service,
                    command.action);
            control.setAction(actionMap.get(action));
        }
    }

    /**
     * Returns a fresh map on every call and replaces the field that the helper methods write into.
     * A component that is not defined, and is not the named thermostat type, produces an empty
     * map. A null deviceType matches no named type.
     */
    public HashMap<String, HttpActionData> buildActionMap(DeviceTypeComponent customControl) {
        // Replaced before any helper runs so entries from an earlier build do not carry over; a
        // map returned earlier keeps its own entries.
        actionMap = new HashMap<>();
        // The device-type string is compared ignoring case, and that type is accepted even when
        // isDefined is false.
        if (customControl.isDefined() || "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1".equalsIgnoreCase(customControl.getDeviceWithStaticData().getDevice().deviceType)) {

            if ("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1".equalsIgnoreCase(customControl.getDeviceWithStaticData().getDevice().deviceType)) {
                prepareDevice(customControl);
            }


            if (customControl.isVoiceAssistants()) {
                addVoiceAssistantAction(customControl);
            }
            // Each top-level control gets its own record. Helpers that take the record fill it,
            // while the camera and thermostat helpers store their own per-child records and leave
            // this one untouched.
            for (DeviceControlComponent control : customControl.getControlsArrayList()) {
                HttpActionData action = newActionData(control);
                if (control instanceof DeviceCustomControlComponent) {
                    if (control instanceof DeviceCameraComponent) {
                        addCameraActions(control);
                    } else if (control instanceof DeviceThermostatComponent) {
                        addThermostatActions(control);
                    } else if (control instanceof DeviceWindowCovComponent) {
                        fillWindowCover(action, control);
                    } else if (control instanceof DeviceAlarmPartitionComponent) {
                        fillAlarmPartitionData(action, control);
                    } else if (control instanceof DeviceQubinoComponent) {
                        fillQubino(action, control);
                    } else if (control instanceof DeviceSamsungApplianceComponent) {
                        fillSamsungAppliance(action, control);
                    } else if (control instanceof DeviceDomeSirenComponent) {
                        fillDomeSiren(action, (DeviceDomeSirenComponent) control);
                    } else if (control instanceof NestHomeAwayComponent) {
                        fillNestHomeAway(action, (NestHomeAwayComponent) control);
                    } else if (control instanceof DeviceRelayComponent) {
                        // Every button child is copied in turn, so the last button in list order
                        // decides the record whatever its selection; a null list leaves the record
                        // unfilled.
                        DeviceRelayComponent deviceRelayComponent = (DeviceRelayComponent) control;
                        if (deviceRelayComponent.getControlsList() != null) {
                            for (DeviceControlComponent controlComponent : deviceRelayComponent.getControlsList()) {
                                if (controlComponent instanceof DeviceButtonComponent) {
                                    fillFromButton(action, (DeviceButtonComponent) controlComponent);
                                }
                            }
                        }
                    }
                } else {
                    if (control instanceof DeviceButtonComponent) {
                        // Top-level buttons count only when selected, matching the selection check
                        // in applyActions.
                        if (control.isSelected()) {
                            DeviceButtonComponent buttonControl = (DeviceButtonComponent) control;
                            fillFromButton(action, buttonControl);
                        }
                    } else if (control instanceof DeviceSwitchComponent) {
                        fillSwitch(action, (DeviceSwitchComponent) control);
                    } else if (control instanceof DeviceSliderComponent) {
                        fillSlider(action, control);
                    } else if (control instanceof DeviceColorPickerComponent) {
                        fillColorPicker(action, control);
                    } else if (control instanceof DeviceSelectComponent) {
                        fillSelect(action, control);
                    }
                }
                // Stores under the service/action identifier, so a later control with the same
                // service and action replaces an earlier one. Appliance components are excluded
                // because fillSamsungAppliance already stored their entries.
                if (!TextUtils.isEmpty(action.getAction()) && !(control instanceof DeviceSamsungApplianceComponent)) {
                    actionMap.put(HttpActionData.buildIdentifier(action.getService(), action.getAction()), action);
                }
            }
        }
        return actionMap;
    }


    /**
     * Fills the shared ActionHolder only while it holds no action. The factory is called only when
     * the component has no actions; otherwise null is stored, the holder stays empty and the next
     * call repeats the check. An action already held is left as it is, and actionMap is not
     * touched here.
     */
    protected void prepareDevice(DeviceTypeComponent component) {
        HttpActionData action = ActionHolder.getInstance().getAction();
        if (action == null) {
            action = component.getActions() != null ? null : NetatmoActionFactory.createThermostatAction(component);
            ActionHolder.getInstance().setAction(action);
        } else {
            action = ActionHolder.getInstance().getAction();
        }
    }


}
