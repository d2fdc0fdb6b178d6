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

        private ControlStateCommand itemCommand(Item item, String action, String service, String value) {
            List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
            parameters.add(new ControlStateCommandParametersItem("item", item.get_id()));
            parameters.add(new ControlStateCommandParametersItem("Value", value));
            parameters.add(new ControlStateCommandParametersItem("ValueType", item.getValueType() == null ? "" : item.getValueType()));
            return new ControlStateCommand(action, parameters, service, null, "Value", null, null, null);
        }

        /** The item's current value as text, empty when it has none. */
        private String currentValue(Item item) {
            return item.getValue() == null ? "" : item.getValue().toString();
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
            return pressCommand(item, "FormatSdCard");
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
    }
}
