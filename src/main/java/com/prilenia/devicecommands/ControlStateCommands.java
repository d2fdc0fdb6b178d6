package com.prilenia.devicecommands;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Control state commands for hub items, and values of device control states shared between the
 * hub's two command forms.
 */
public final class ControlStateCommands {
    public static final CommandFactory2 factory = new CommandFactory2();

    private ControlStateCommands() {
    }

    /**
     * Builds the commands that the hub device repository sends: the "item" parameter names the
     * item to write, "Value" the value (the parameter a slider or spinner replaces), "ValueType"
     * the item's value type that the value is converted to.
     */
    public static final class CommandFactory2 {

        private static final String DIMMING_SERVICE = "urn:upnp-org:serviceId:Dimming1";

        /**
         * A door lock's value in a scene action ("1"/"true" locked, "0"/"false" open) to the lock
         * state the hub takes.
         */
        public final Map<String, String> lockStateLabels = new HashMap<>();

        private CommandFactory2() {
            lockStateLabels.put("1", "secured");
            lockStateLabels.put("true", "secured");
            lockStateLabels.put("0", "unsecured");
            lockStateLabels.put("false", "unsecured");
        }

        /** A device without the item gets a command naming no item, which the hub rejects. */
        private ControlStateCommand itemCommand(Item item, String action, String service, String value) {
            List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
            parameters.add(new ControlStateCommandParametersItem("item", item == null ? "" : item.get_id()));
            parameters.add(new ControlStateCommandParametersItem("Value", value));
            parameters.add(new ControlStateCommandParametersItem("ValueType", item == null || item.getValueType() == null ? "" : item.getValueType()));
            return new ControlStateCommand(action, parameters, service, null, "Value", null, null, null);
        }

        /** One command per state: the first for the "true" state, the second for "false". */
        private List<ControlStateCommand> onOffCommands(Item item, String action, String service, String onValue, String offValue) {
            List<ControlStateCommand> commands = new ArrayList<>();
            commands.add(itemCommand(item, action, service, onValue));
            commands.add(itemCommand(item, action, service, offValue));
            return commands;
        }

        /** The item's current value as text, empty when it has none. */
        private String currentValue(Item item) {
            return item == null || item.getValue() == null ? "" : item.getValue().toString();
        }

        /** A press of an action item (snapshot, recording, talk, SD card format). */
        private ControlStateCommand pressCommand(Item item, String action) {
            return itemCommand(item, action, null, "bool".equals(item.getValueType()) ? "true" : "1");
        }

        /** Sets a dimmer or shutter item to [value]; the node id goes along for the hub. */
        public ControlStateCommand dimmingStopCommand(Item item, String value, String nodeId) {
            ControlStateCommand command = itemCommand(item, "SetLoadLevelTarget", DIMMING_SERVICE, value);
            command.parameters.add(new ControlStateCommandParametersItem("NodeId", nodeId));
            return command;
        }

        /** Dimmer slider command; the slider puts its level into "Value". */
        public ControlStateCommand dimmingCommand(Item item) {
            return itemCommand(item, "SetLoadLevelTarget", DIMMING_SERVICE, currentValue(item));
        }

        public ControlStateCommand setTargetCommand(Item item, String service) {
            return itemCommand(item, "SetTarget", service, currentValue(item));
        }

        public ControlStateCommand setCurrentSetpointCommand(Item item, String service) {
            return itemCommand(item, "SetCurrentSetpoint", service, currentValue(item));
        }

        public ControlStateCommand setPointModeCommand(Item item, String mode) {
            return itemCommand(item, "SetModeTarget", null, mode);
        }

        public ControlStateCommand colorRgbCommand(Item item) {
            return itemCommand(item, "SetColorRGB", null, currentValue(item));
        }

        public ControlStateCommand formatSdCardCommand(Item item) {
            return pressCommand(item, "FormatSDCard");
        }

        public ControlStateCommand archiveVideoSingleCommand(Item item) {
            return pressCommand(item, "ArchiveVideoSingle");
        }

        public ControlStateCommand archiveVideoCommand(Item item) {
            return pressCommand(item, "ArchiveVideo");
        }

        public ControlStateCommand audioStreamCommand(Item item) {
            return pressCommand(item, "AudioStream");
        }

        /** Switch on and off. */
        public List<ControlStateCommand> switchStates(Item item) {
            return onOffCommands(item, "SetTarget", "urn:upnp-org:serviceId:SwitchPower1", "true", "false");
        }

        /** A switch that flips between on and off, with the same two commands. */
        public List<ControlStateCommand> switchToggleStates(Item item) {
            return switchStates(item);
        }

        /** A dimmer turned fully on (99) and off (0). */
        public List<ControlStateCommand> dimmerStates(Item item) {
            return onOffCommands(item, "SetLoadLevelTarget", DIMMING_SERVICE, "99", "0");
        }

        /** Lock ("true", secured) and unlock ("false", unsecured). */
        public List<ControlStateCommand> doorLockStates(Item item) {
            return onOffCommands(item, "SetTarget", "urn:micasaverde-com:serviceId:DoorLock1", "true", "false");
        }

        /** Close and open a garage door or gate. */
        public List<ControlStateCommand> barrierStates(Item item) {
            return onOffCommands(item, "SetTarget", null, "barrier_closed", "barrier_opened");
        }

        /**
         * Arm and disarm a security sensor; without an item parameter the hub repository sets the
         * device's armed state.
         */
        public List<ControlStateCommand> securitySensorStates() {
            List<ControlStateCommand> commands = new ArrayList<>();
            for (String armed : new String[]{"true", "false"}) {
                List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
                parameters.add(new ControlStateCommandParametersItem("Value", armed));
                commands.add(new ControlStateCommand("SetArmed", parameters, "urn:micasaverde-com:serviceId:SecuritySensor1", null, "Value", null, null, null));
            }
            return commands;
        }

        /** The state a sensor item reports now, for a sensor of the given device type. */
        public ControlStateCommand sensorState(Item item, String deviceType) {
            return itemCommand(item, "GetValue", deviceType, currentValue(item));
        }
    }
}
