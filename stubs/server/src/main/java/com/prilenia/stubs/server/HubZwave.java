// Stand-in for a hub's Z-Wave gateway plugin as seen through its WebSocket API: the gateway list and
// settings, and the plugin scripts (include, exclude, learn, S2 key exchange, reset, reconstruct).
// Not the vendor's firmware: no radio; a device "in range" is put there by a test.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Z-Wave side of one {@link HubState}; called with the hub's lock held. */
final class HubZwave {

    static final String GATEWAY = "zwave";

    private final HubState hub;
    /** A device waiting to be included: name and its 40-digit DSK (null: no S2). */
    private String pendingName;
    private String pendingDsk;
    /** The waiting device authenticates the hub itself (client-side authentication): the user types the hub's code on it. */
    private boolean pendingCsa;
    private boolean including;
    private String region = "US";

    HubZwave(HubState hub) {
        this.hub = hub;
    }

    /** A device in inclusion range (its button pressed), taken by the next inclusion. */
    void putInRange(String name, String dsk) {
        putInRange(name, dsk, false);
    }

    /** csa: the device asks for the hub's code (client-side authentication) instead of giving its DSK. */
    void putInRange(String name, String dsk, boolean csa) {
        pendingName = name;
        pendingDsk = dsk;
        pendingCsa = csa;
        if (including) found();
    }

    /** Answers the Z-Wave methods; null for any other method. */
    JsonNode handle(String method, JsonNode params) {
        switch (method) {
            case "hub.gateways.list": return gateways();
            case "hub.gateway.settings.list": return settings(params);
            case "hub.extensions.plugin.run": return run(params);
            case "hub.device.setting.value.set": return setParameter(params);
            case "hub.device.setting.reset": return resetParameters(params);
            case "hub.device.setting.dictionary.value.set": return setCustomParameter(params);
            case "hub.addons.zwave.nodes.provisioning.list": return provisioningList();
            case "hub.addons.zwave.nodes.provisioning.add": return provision(params);
            case "hub.addons.zwave.nodes.provisioning.remove": return unprovision(params);
            default: return null;
        }
    }

    private JsonNode gateways() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ObjectNode g = o.putArray("gateways").addObject();
        g.put("_id", GATEWAY).put("addItemDictionaryValueCommand", "").put("forceRemoveDeviceCommand", "")
                .put("label", "Z-Wave").put("name", "zwave").put("pluginId", "zwave").put("ready", true).put("reason", "")
                .put("removeItemDictionaryValueCommand", "").put("setItemDictionaryValueCommand", "")
                .put("setItemValueCommand", "").put("status", "ready");
        g.putObject("api").putObject("devices");
        g.putObject("operations").put("adding", including ? "include" : "none");
        g.putArray("unreachableActions");
        g.putArray("unreachableReasons");
        return o;
    }

    private JsonNode settings(JsonNode params) {
        for (JsonNode id : params == null ? CloudState.JSON.createArrayNode() : params.path("gatewayIds")) {
            if (!GATEWAY.equals(id.asText())) throw new HubState.HubError(-32500, "No gateway " + id.asText(), "hub.gateway.notfound");
        }
        int nodes = 0;
        for (ObjectNode d : hub.devices.values()) if (GATEWAY.equals(d.path("gatewayId").asText())) nodes++;
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("settings");
        setting(list, "region", "string", "Region", region);
        setting(list, "nodes", "int", "Nodes", nodes);
        setting(list, "home_id", "string", "Home ID", String.format("%08X", Long.parseLong(hub.serial) & 0xffffffffL));
        return o;
    }

    private static void setting(ArrayNode list, String id, String type, String label, Object value) {
        ObjectNode s = list.addObject().put("_id", id).put("gatewayId", GATEWAY).put("valueType", type).put("hasSetter", false);
        s.putObject("label").put("lang_tag", id).put("text", label);
        s.set("value", CloudState.JSON.valueToTree(value));
    }

    /** Z-Wave parameters by setting id, made for a device when first listed. */
    private final Map<String, ObjectNode> parameters = new LinkedHashMap<>();
    private final java.util.Set<String> seeded = new java.util.HashSet<>();

    /**
     * The configuration parameters of the listed devices: a dimmer has "LED indicator" (3) and
     * "Dim level after power failure" (1), a switch the first; values synced at once (mains powered).
     */
    ArrayNode parameters(JsonNode deviceIds) {
        ArrayNode list = CloudState.JSON.createArrayNode();
        for (JsonNode id : deviceIds) {
            ObjectNode d = hub.devices.get(id.asText());
            if (d == null || !GATEWAY.equals(d.path("gatewayId").asText())) continue;
            String category = d.path("category").asText();
            if (seeded.add(id.asText()) && (category.equals("dimmable_light") || category.equals("switch"))) {
                if (category.equals("dimmable_light")) parameter(id.asText(), 3, "Dim level after power failure", 0, 99, 0);
                parameter(id.asText(), 1, "LED indicator", 0, 2, 1);
                ObjectNode r = CloudState.JSON.createObjectNode().put("_id", id.asText() + ".rediscover").put("deviceId", id.asText())
                        .put("status", "synced").put("valueType", "action").putNull("scale");
                r.putObject("label").put("text", "Rediscover device");
                parameters.put(id.asText() + ".rediscover", r);
                ObjectNode general = CloudState.JSON.createObjectNode().put("_id", id.asText() + ".custom").put("deviceId", id.asText())
                        .put("status", "synced").put("valueType", "dictionary").put("elementType", "zwave_configuration")
                        .put("elementsMaxNumber", 32).putNull("scale");
                general.putObject("label").put("text", "Custom parameters");
                general.putObject("value");
                parameters.put(id.asText() + ".custom", general);
            }
            for (ObjectNode p : parameters.values()) if (p.path("deviceId").asText().equals(id.asText())) list.add(p.deepCopy());
        }
        return list;
    }

    private void parameter(String deviceId, int number, String label, int min, int max, int value) {
        ObjectNode p = CloudState.JSON.createObjectNode().put("_id", deviceId + "." + number).put("deviceId", deviceId)
                .put("status", "synced").put("valueType", "int").put("valueMin", min).put("valueMax", max)
                .put("value", value).put("valueDefault", value).putNull("scale");
        p.putObject("info").put("zwave.parameter_number", String.valueOf(number)).put("zwave.parameter_size", "1");
        p.putObject("label").put("text", label);
        p.putObject("description").put("text", label + " (" + min + "-" + max + ")");
        parameters.put(deviceId + "." + number, p);
    }

    private ObjectNode parameter(String id) {
        ObjectNode p = parameters.get(id);
        if (p == null) throw new HubState.HubError(-32500, "No device setting " + id, "hub.device.setting.notfound");
        return p;
    }

    private JsonNode setParameter(JsonNode params) {
        ObjectNode p = parameter(params == null ? "" : params.path("_id").asText());
        if (p.path("valueType").asText().equals("action")) return rediscover(p);
        JsonNode value = params.get("value");
        if (value == null || !value.canConvertToInt() || value.asInt() < p.path("valueMin").asInt() || value.asInt() > p.path("valueMax").asInt()) {
            throw new HubState.HubError(-32602, "Value out of range " + p.path("valueMin") + "-" + p.path("valueMax"), "rpc.params.invalid");
        }
        p.put("value", value.asInt()).put("status", "synced");
        hub.broadcaster.broadcast("hub.device.setting.updated", p.deepCopy());
        return CloudState.JSON.createObjectNode();
    }

    /**
     * A custom parameter of the device's custom parameters setting (a dictionary): {_id, key, value:
     * {number, name, description, size, value, format}} adds it under that key or replaces it; no
     * value removes the key. The app hears hub.device.setting.dictionary.updated.
     */
    private JsonNode setCustomParameter(JsonNode params) {
        ObjectNode p = parameter(params == null ? "" : params.path("_id").asText());
        if (!p.path("valueType").asText().equals("dictionary")) throw new HubState.HubError(-32602, p.path("_id").asText() + " is no dictionary", "rpc.params.invalid");
        String key = params.path("key").asText("");
        if (key.isEmpty()) throw new HubState.HubError(-32602, "Missing param key", "rpc.params.invalid");
        ObjectNode dictionary = (ObjectNode) p.get("value");
        JsonNode value = params.get("value");
        String operation;
        ObjectNode element;
        if (value == null || value.isNull()) {
            if (!dictionary.has(key)) throw new HubState.HubError(-32500, "No key " + key, "hub.device.setting.dictionary.key.notfound");
            element = (ObjectNode) dictionary.remove(key);
            operation = "removed";
        } else {
            for (String field : new String[]{"number", "size", "value"}) {
                if (!value.path(field).canConvertToInt()) throw new HubState.HubError(-32602, field + " is a number", "rpc.params.invalid");
            }
            operation = dictionary.has(key) ? "updated" : "added";
            element = CloudState.JSON.createObjectNode().put("number", value.get("number").asInt()).put("name", value.path("name").asText(""))
                    .put("description", value.path("description").asText("")).put("size", value.get("size").asInt())
                    .put("value", value.get("value").asInt()).put("status", "synced").put("format", value.path("format").asText("dec"));
            dictionary.set(key, element);
        }
        ObjectNode event = CloudState.JSON.createObjectNode().put("_id", p.path("_id").asText()).put("deviceId", p.path("deviceId").asText())
                .put("operation", operation);
        event.putObject("element").putObject(key).set("value", element.deepCopy());
        hub.broadcaster.broadcast("hub.device.setting.dictionary.updated", event);
        return CloudState.JSON.createObjectNode();
    }

    /** The device's custom parameters (the dictionary, JSON text), its settings made as on a first listing; for tests. */
    String customParameters(String deviceId) {
        parameters(CloudState.JSON.createArrayNode().add(deviceId));
        return parameter(deviceId + ".custom").path("value").toString();
    }

    /** The value of the device's configuration parameter with this number, its settings made as on a first listing; for tests. */
    int parameterValue(String deviceId, int number) {
        parameters(CloudState.JSON.createArrayNode().add(deviceId));
        return parameter(deviceId + "." + number).path("value").asInt();
    }

    /** Rediscovery: the device's information is read again (pending), then synced a moment later. */
    private JsonNode rediscover(ObjectNode p) {
        p.put("status", "pending");
        hub.broadcaster.broadcast("hub.device.setting.updated", p.deepCopy());
        Thread later = new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (hub) {
                p.put("status", "synced");
                hub.broadcaster.broadcast("hub.device.setting.updated", p.deepCopy());
            }
        }, "stand-in-rediscover");
        later.setDaemon(true);
        later.start();
        return CloudState.JSON.createObjectNode();
    }

    /** One setting ({_id}) or all of a device's ({deviceId}) back to their defaults. */
    private JsonNode resetParameters(JsonNode params) {
        String id = params == null ? "" : params.path("_id").asText("");
        String device = params == null ? "" : params.path("deviceId").asText("");
        if (!id.isEmpty()) parameter(id);
        else if (!hub.devices.containsKey(device)) throw new HubState.HubError(-32500, "No device " + device, "hub.device.notfound");
        for (ObjectNode p : parameters.values()) {
            if ((p.path("_id").asText().equals(id) || p.path("deviceId").asText().equals(device)) && p.has("valueDefault")) {
                p.set("value", p.get("valueDefault"));
                hub.broadcaster.broadcast("hub.device.setting.updated", p.deepCopy());
            }
        }
        return CloudState.JSON.createObjectNode();
    }

    /** SmartStart: devices the hub includes by themselves when they appear, by id. */
    private final Map<String, ObjectNode> provisioning = new LinkedHashMap<>();
    private int nextProvisioning = 1;

    private JsonNode provisioningList() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("provisioning");
        for (ObjectNode p : provisioning.values()) list.add(p.deepCopy());
        return o;
    }

    /** {dsk: 8 numbers, name, room, securityModes, addingMode}; a DSK already provisioned is refused. */
    private JsonNode provision(JsonNode params) {
        JsonNode dsk = params == null ? null : params.get("dsk");
        if (dsk == null || !dsk.isArray() || dsk.size() != 8) throw new HubState.HubError(-32602, "dsk is 8 numbers", "rpc.params.invalid");
        for (ObjectNode p : provisioning.values()) {
            if (p.get("dsk").equals(dsk)) throw new HubState.HubError(-32500, "DSK already provisioned", "zwave.provisioning.duplicate");
        }
        String id = String.format("prov%04d", nextProvisioning++);
        ObjectNode p = CloudState.JSON.createObjectNode().put("_id", id).put("addingMode", params.path("addingMode").asText("smart"));
        p.set("dsk", dsk.deepCopy());
        p.put("name", params.path("name").asText("")).put("room", params.path("room").asText("")).put("maxRequestInterval", 512).put("status", "pending");
        p.set("securityModes", params.has("securityModes") ? params.get("securityModes").deepCopy() : CloudState.JSON.createArrayNode());
        provisioning.put(id, p);
        ObjectNode b = CloudState.JSON.createObjectNode();
        b.putArray("provisioning").add(p.deepCopy());
        hub.broadcaster.broadcast("hub.addons.zwave.nodes.provisioning.added", b);
        return CloudState.JSON.createObjectNode();
    }

    private JsonNode unprovision(JsonNode params) {
        ArrayNode removed = CloudState.JSON.createArrayNode();
        for (JsonNode id : params == null ? CloudState.JSON.createArrayNode() : params.path("provisioning")) {
            if (provisioning.remove(id.asText()) == null) throw new HubState.HubError(-32500, "No provisioning " + id.asText(), "zwave.provisioning.notfound");
            removed.add(id.asText());
        }
        ObjectNode b = CloudState.JSON.createObjectNode();
        b.set("provisioning", removed);
        hub.broadcaster.broadcast("hub.addons.zwave.nodes.provisioning.removed", b);
        return CloudState.JSON.createObjectNode();
    }

    /** The plugin scripts, named "HUB:zwave/scripts/x" or "zwave/scripts/x.lua". */
    private JsonNode run(JsonNode params) {
        String script = params == null ? "" : params.path("script").asText("");
        String name = script.replaceFirst("^HUB:", "").replaceFirst("\\.lua$", "");
        JsonNode args = params == null ? null : params.get("scriptParams");
        switch (name) {
            case "zwave/scripts/start_include": including = true; event("include_invoked", "invoked"); event("include_started", "started"); if (pendingName != null) found(); break;
            case "zwave/scripts/stop_include": including = false; break;
            case "zwave/scripts/start_exclude": event("exclude_started", "started"); break;
            case "zwave/scripts/stop_exclude": break;
            case "zwave/scripts/set_authentication_mode": authenticationModes(args); break;
            case "zwave/scripts/set_device_specific_key": deviceSpecificKey(args); break;
            case "zwave/scripts/stop_security_include": stopSecurity(); break;
            case "zwave/scripts/start_learn": learn(); break;
            case "zwave/scripts/reset": reset(); break;
            case "zwave/scripts/reconstruct_network": event("reconstruct_finished", "finished"); break;
            default: throw new HubState.HubError(-32500, "No plugin script " + script, "hub.extensions.plugin.script.notfound");
        }
        return CloudState.JSON.createObjectNode();
    }

    /** A device without S2 is included at once (its added device, then the include_device finished). */
    private void found() {
        if (pendingDsk == null) {
            include();
        } else {
            event("include_device", "found");
            ObjectNode e = event("s2_select_authentication_modes", "started", false);
            e.putArray("modes").add(pendingCsa ? "clientSide" : "accessControl").add("authenticated").add("unauthenticated").add("s0");
            hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        }
    }

    private void authenticationModes(JsonNode args) {
        if (pendingName == null) throw new HubState.HubError(-32500, "No device in inclusion", "zwave.include.none");
        boolean s2 = false;
        for (JsonNode m : args == null ? CloudState.JSON.createArrayNode() : args.path("modes")) s2 |= !"s0".equals(m.asText());
        if (s2 && pendingCsa) {
            ObjectNode e = event("s2_show_device_side_key", "started", false);
            e.putArray("key").add(hubCode()[0]).add(hubCode()[1]);
            hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        } else if (s2) {
            ObjectNode e = event("s2_request_device_specific_key", "started", false);
            // the DSK's public blocks (all but the first, which the user types in)
            ArrayNode key = e.putArray("key");
            for (int i = 5; i < pendingDsk.length(); i += 5) key.add(pendingDsk.substring(i, i + 5));
            hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        } else {
            include();
        }
    }

    /** The key the user typed: the first five digits of the device's DSK (its first block). */
    private void deviceSpecificKey(JsonNode args) {
        if (pendingDsk == null) throw new HubState.HubError(-32500, "No device waiting for its key", "zwave.include.none");
        int key = args == null ? -1 : args.path("key").asInt(-1);
        if (key == Integer.parseInt(pendingDsk.substring(0, 5))) {
            include();
        } else {
            pendingName = null;
            pendingDsk = null;
            including = false;
            event("include_finished_error", "failed");
        }
    }

    /** The user typed a code on the device waiting for client-side authentication: the hub's code includes it. */
    void typedOnDevice(String code) {
        if (!pendingCsa || pendingName == null) throw new IllegalStateException("No device waiting for the hub's code");
        pendingCsa = false;
        if (code.equals(hubCode()[0] + hubCode()[1])) {
            include();
        } else {
            pendingName = null;
            pendingDsk = null;
            including = false;
            event("include_finished_error", "failed");
        }
    }

    /** The first two blocks of the hub's own DSK, from its serial. */
    private String[] hubCode() {
        long serial = Long.parseLong(hub.serial);
        return new String[]{String.format("%05d", serial % 65536), String.format("%05d", (serial / 65536) % 65536)};
    }

    private void stopSecurity() {
        if (pendingName != null && pendingDsk != null) {
            pendingName = null;
            pendingDsk = null;
            event("include_finished_error", "failed");
        }
    }

    private void include() {
        String id = hub.addDevice(pendingName, "switch", "interior_plugin", "", false);
        hub.addItem(id, "switch", "bool", true, false);
        pendingName = null;
        pendingDsk = null;
        including = false;
        hub.broadcaster.broadcast("hub.device.added", hub.devices.get(id).deepCopy());
        event("include_device", "finished");
        event("include_finished", "finished");
    }

    /** Learn mode: the hub shows the first block of its own DSK for the including controller. */
    private void learn() {
        event("learn_invoked", "invoked");
        event("learn_started", "started");
        ObjectNode e = event("learn_show_key", "started", false);
        e.putArray("key").add(String.format("%05d", Long.parseLong(hub.serial) % 65536));
        hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
    }

    /** A reset leaves the controller alone in a new network: every Z-Wave device is gone. */
    private void reset() {
        List<String> gone = new ArrayList<>();
        for (ObjectNode d : hub.devices.values()) if (GATEWAY.equals(d.path("gatewayId").asText())) gone.add(d.path("_id").asText());
        for (String id : gone) {
            hub.devices.remove(id);
            hub.items.values().removeIf(i -> i.path("deviceId").asText().equals(id));
            hub.broadcaster.broadcast("hub.device.removed", CloudState.JSON.createObjectNode().put("_id", id));
        }
        event("module_reset", "finished");
    }

    private ObjectNode event(String name, String status) {
        return event(name, status, true);
    }

    private ObjectNode event(String name, String status, boolean send) {
        ObjectNode e = CloudState.JSON.createObjectNode().put("plugin", "zwave").put("event", name).put("status", status);
        if (send) hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        return e;
    }
}
