// Stand-in: the plugins an old-firmware hub installs from the plugin store (the gateway actions
// CreatePlugin and CreatePluginDevice) and lists in its user_data (InstalledPlugins2). Not the
// vendor's firmware: a plugin is known by its number only, and each one installed adds one device.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/** One old-firmware hub's installed plugins and the devices they made. */
final class LegacyHubPlugins {

    private final LegacyHub hub;
    /** PluginNum -> its InstalledPlugins2 entry */
    private final Map<String, ObjectNode> installed = new LinkedHashMap<>();

    LegacyHubPlugins(LegacyHub hub) {
        this.hub = hub;
    }

    /**
     * CreatePlugin installs plugin PluginNum (at Version when given) and adds its device;
     * CreatePluginDevice adds one more device of an installed plugin. IllegalArgumentException
     * for another action or a CreatePluginDevice of a plugin that is not installed.
     */
    void run(String action, Map<String, String> p) {
        String number = p.get("PluginNum");
        if (number == null || !number.matches("\\d+")) throw new IllegalArgumentException("PluginNum is required");
        if (action.equals("CreatePlugin") && !installed.containsKey(number)) {
            ObjectNode plugin = CloudState.JSON.createObjectNode().put("id", Integer.parseInt(number))
                    .put("Title", "Plugin " + number).put("Version", p.getOrDefault("Version", "1")).put("AllowMultiple", "0");
            plugin.putArray("Files");
            plugin.putArray("Devices");
            installed.put(number, plugin);
        } else if (!action.equals("CreatePluginDevice") || !installed.containsKey(number)) {
            throw new IllegalArgumentException("No plugin " + number + " to " + action);
        }
        ObjectNode device = hub.addDevice("Plugin " + number, "plugin", "0");
        device.put("plugin", number);
        ((ArrayNode) installed.get(number).get("Devices")).addObject().put("DeviceFileName", device.path("device_file").asText());
    }

    /** user_data's InstalledPlugins2. */
    ArrayNode installed() {
        ArrayNode list = CloudState.JSON.createArrayNode();
        for (ObjectNode plugin : installed.values()) list.add(plugin.deepCopy());
        return list;
    }
}
