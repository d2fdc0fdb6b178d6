/*
 * Finds commands in a device's static data and sets their "Value" parameter. Each lookup passes
 * staticDataItem.tab.control to findDeviceControl, which picks the first button control that has a
 * state with the wanted code. It then takes that control's first state with the same code and
 * returns the state's ControlStateCommand. The setters change that command's parameter list in
 * place, so the command held by the device data is the one modified.
 */
package com.prilenia.devices.activities.blindsSettings;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlCommands {
    /**
     * Singleton instance; the static methods route their instance calls through it.
     */
    public static final DeviceControlCommands INSTANCE = new DeviceControlCommands();

    private DeviceControlCommands() {
    }

    @JvmStatic
    public static final ControlStateCommand findControlStateCommand(DeviceWithStaticData deviceWithStaticData, String controlKey, String value) {
        Intrinsics.checkNotNullParameter(deviceWithStaticData, "deviceWithStaticData");
        Intrinsics.checkNotNullParameter(controlKey, "controlKey");
        Intrinsics.checkNotNullParameter(value, "value");
        DeviceControlCommands commands = INSTANCE;
        StaticDataItem staticDataItem = deviceWithStaticData.getStaticDataItem();
        StaticDataTab tab = staticDataItem == null ? null : staticDataItem.tab;
        DeviceControl deviceControl = INSTANCE.findDeviceControl(tab == null ? null : tab.control, controlKey);
        if (deviceControl == null) {
            return null;
        }
        List<DeviceControlState> states = deviceControl.states;
        // findDeviceControl already asserted the returned control's states non-null, so this check
        // cannot fail here.
        Intrinsics.checkNotNullExpressionValue(states, "deviceControl.states");
        // Takes the state whose code matches controlKey, or null.
        DeviceControlState deviceControlState = null;
        for (DeviceControlState element : states) {
            if (Intrinsics.areEqual(element.controlCode, controlKey)) {
                deviceControlState = element;
                break;
            }
        }
        ControlStateCommand controlStateCommand = deviceControlState == null ? null : deviceControlState.controlStateCommand;
        // This also runs when no state matched; the null command then makes it a no-op.
        commands.setValueParameter(controlStateCommand, value);
        return controlStateCommand;
    }

    @JvmStatic
    public static final ControlStateCommand findWcSetStateCommand(DeviceWithStaticData deviceWithStaticData) {
        Intrinsics.checkNotNullParameter(deviceWithStaticData, "deviceWithStaticData");
        DeviceControlCommands commands = INSTANCE;
        StaticDataItem staticDataItem = deviceWithStaticData.getStaticDataItem();
        StaticDataTab tab = staticDataItem == null ? null : staticDataItem.tab;
        DeviceControl deviceControl = commands.findDeviceControl(tab == null ? null : tab.control, "wc_set_state");
        if (deviceControl == null) {
            return null;
        }
        DeviceControlState deviceControlState = null;
        List<DeviceControlState> states = deviceControl.states;
        Intrinsics.checkNotNullExpressionValue(states, "deviceControl.states");
        Iterator<DeviceControlState> iterator = states.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            DeviceControlState element = iterator.next();
            if (Intrinsics.areEqual(element.controlCode, "wc_set_state")) {
                deviceControlState = element;
                break;
            }
        }
        DeviceControlState matchedState = deviceControlState;
        return matchedState == null ? null : matchedState.controlStateCommand;
    }

    @JvmStatic
    public static final ControlStateCommand findWcSetStateCommandAndSetValue(DeviceWithStaticData deviceWithStaticData, String value) {
        Intrinsics.checkNotNullParameter(deviceWithStaticData, "deviceWithStaticData");
        Intrinsics.checkNotNullParameter(value, "value");
        DeviceControlCommands commands = INSTANCE;
        // Example: value "50" on a command with parameters [Value=10, Other=1] returns it with
        // parameters [Other=1, Value=50].
        ControlStateCommand controlStateCommand = findWcSetStateCommand(deviceWithStaticData);
        if (controlStateCommand == null) {
            return null;
        }
        commands.setValueParameter(controlStateCommand, value);
        return controlStateCommand;
    }

    // Replaces any existing "Value" parameter of the command with the given value.
    private final void setValueParameter(ControlStateCommand command, String value) {
        // Every parameter named Value is removed, not just the first, so duplicates collapse to
        // the single new one; the parameters list must be mutable for removeAll.
        if (!(command == null || command.parameters == null)) {
            CollectionsKt.removeAll(command.parameters, ParameterValueMatcher.INSTANCE);
        }
        // A null command or null list skips the add too; otherwise the new Value item is appended
        // after any remaining parameters.
        if (!(command == null || command.parameters == null)) {
            command.parameters.add(new ControlStateCommandParametersItem("Value", value));
        }
    }

    // Finds the first button control that has a state with the given control code.
    public final DeviceControl findDeviceControl(List<DeviceControl> list, String controlCode) {
        DeviceControl candidate;
        Intrinsics.checkNotNullParameter(controlCode, "controlCode");
        // A null list returns null instead of throwing, so callers can pass a missing tab's
        // control list straight through.
        if (list != null) {
            Iterator<DeviceControl> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                DeviceControl deviceControl = candidate;
                List<DeviceControlState> states = deviceControl.states;
                // Throws if any control visited before a match has a null states list.
                Intrinsics.checkNotNullExpressionValue(states, "deviceControl.states");
                boolean matches = true;
                // For a non-null List this instanceof test is always true, so an empty state list
                // simply means no match.
                if (states instanceof Collection && states.isEmpty()) {
                    matches = false;
                } else {
                    Iterator<DeviceControlState> stateIterator = states.iterator();
                    while (true) {
                        if (!stateIterator.hasNext()) {
                            matches = false;
                            break;
                        }
                        DeviceControlState state = stateIterator.next();
                        // The controlType test sits inside the state loop, so a non-button control
                        // is scanned and skipped. For example, a slider with a matching state is
                        // passed over and the search moves on to later controls.
                        if (Intrinsics.areEqual(state.controlCode, controlCode) && Intrinsics.areEqual(deviceControl.controlType, "button")) {
                            matches = true;
                            break;
                        }
                    }
                }
                // The first match in list order wins; later button controls with the same code are
                // ignored.
                if (matches) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
