// Stand-in for a hub's LAN device plugins as seen through its WebSocket API: the generic IP camera
// plugin (a camera's address and credentials, the connection test, its device settings: status LED,
// motion sensitivity, IR LED mode) and the Broadlink discovery.
// Not the vendor's firmware: it opens no connection; what it answers comes from the hub's state.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/** The LAN plugin scripts of one {@link HubState}; called with the hub's lock held. */
final class HubLanPlugins {

    private static final String CAMERA = "generic_camera";

    private final HubState hub;
    /** Per camera device id: {ip, username, password, rtsp_url_path}. */
    private final Map<String, ObjectNode> cameraInfo = new LinkedHashMap<>();
    /** The cameras' device settings by setting id. */
    private final Map<String, ObjectNode> cameraSettings = new LinkedHashMap<>();

    HubLanPlugins(HubState hub) {
        this.hub = hub;
    }

    /** Answers the scripts of these plugins (hub.extensions.plugin.run) and the cameras' setting changes; null for anything else. */
    JsonNode handle(String method, JsonNode params) {
        if ("hub.device.setting.value.set".equals(method) && params != null && cameraSettings.containsKey(params.path("_id").asText())) {
            return setCameraSetting(cameraSettings.get(params.path("_id").asText()), params.get("value"));
        }
        if (!"hub.extensions.plugin.run".equals(method) || params == null) return null;
        String script = params.path("script").asText("").replaceFirst("^HUB:", "").replaceFirst("\\.lua$", "");
        JsonNode args = params.path("scriptParams");
        switch (script) {
            case "broadlink/scripts/discovery": return hub.broadlink.discover(args);
            case "ezviz/scripts/discovery": return hub.ezviz.discover(args);
            case CAMERA + "/scripts/camera": return camera(args);
            case CAMERA + "/scripts/test_connection": return testConnection(args);
            default: return null;
        }
    }

    /** "get_info" {device_id} broadcasts the camera's settings; "set_info" {cameraId, ip, username, password, rtsp_url_path} keeps them. */
    private JsonNode camera(JsonNode args) {
        String action = args.path("action").asText("");
        String deviceId = args.path("get_info".equals(action) ? "device_id" : "cameraId").asText("");
        ObjectNode device = hub.devices.get(deviceId);
        if (device == null || !"camera".equals(device.path("category").asText())) {
            throw new HubState.HubError(-32500, "No camera " + deviceId, "hub.device.notfound");
        }
        if ("get_info".equals(action)) {
            ObjectNode e = info(deviceId).deepCopy().put("plugin", CAMERA).put("event", "camera_info").put("status", "ok");
            hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        } else if ("set_info".equals(action)) {
            String refusal = refusal(args);
            if (refusal != null) {
                broadcast("camera_info", refusal);
            } else {
                keepCameraInfo(deviceId, args);
            }
        } else {
            throw new HubState.HubError(-32602, "Unknown action " + action, "rpc.params.invalid");
        }
        return CloudState.JSON.createObjectNode();
    }

    /** The camera's address, user name, password and stream path, as the plugin tells them again (get_info). */
    void keepCameraInfo(String deviceId, JsonNode args) {
        info(deviceId).put("ip", args.path("ip").asText()).put("username", args.path("username").asText())
                .put("password", args.path("password").asText()).put("rtsp_url_path", args.path("rtsp_url_path").asText());
    }

    /** Valid when the address, credentials and path are those of one of the hub's cameras, or of the camera on its network; a path it does not serve is invalid_rtsp_url. */
    private JsonNode testConnection(JsonNode args) {
        String refusal = refusal(args);
        if (refusal == null) {
            refusal = "invalid_credentials";
            String[] network = HubCameraPlugin.NETWORK_CAMERA;
            ObjectNode onNetwork = CloudState.JSON.createObjectNode().put("ip", network[0]).put("username", network[1])
                    .put("password", network[2]).put("rtsp_url_path", network[3]);
            for (ObjectNode info : concat(cameraInfo.values(), onNetwork)) {
                if (info.path("ip").asText().equals(args.path("ip").asText())
                        && info.path("username").asText().equals(args.path("username").asText())
                        && info.path("password").asText().equals(args.path("password").asText())) {
                    // signed in, but the camera serves no stream at another path
                    if (info.path("rtsp_url_path").asText().equals(args.path("rtsp_url_path").asText())) refusal = null;
                    else if (refusal != null) refusal = "invalid_rtsp_url";
                }
            }
        }
        broadcast("test_connection", refusal == null ? "valid" : refusal);
        return CloudState.JSON.createObjectNode();
    }

    /** The device settings of the listed devices that are cameras (made on first listing). */
    ArrayNode cameraSettings(JsonNode deviceIds) {
        ArrayNode list = CloudState.JSON.createArrayNode();
        for (JsonNode id : deviceIds) {
            ObjectNode d = hub.devices.get(id.asText());
            if (d == null || !"camera".equals(d.path("category").asText())) continue;
            if (!cameraSettings.containsKey(id.asText() + ".status_led")) {
                cameraSetting(id.asText(), "status_led", "Status LED", "bool", 0, 1, false);
                cameraSetting(id.asText(), "motion_sensitivity", "Motion sensitivity", "int", 0, 100, 60);
                ObjectNode ir = cameraSetting(id.asText(), "ir_led_mode", "IR LED mode", "token", 0, 2, "2");
                ObjectNode modes = ir.putObject("enum");
                modes.putObject("0").put("text", "Day");
                modes.putObject("1").put("text", "Night");
                modes.putObject("2").put("text", "Auto");
            }
            for (ObjectNode s : cameraSettings.values()) if (s.path("deviceId").asText().equals(id.asText())) list.add(s.deepCopy());
        }
        return list;
    }

    /** The value (JSON text) of a camera's device setting with this label; null when the camera's settings were never listed. */
    String cameraSettingValue(String deviceId, String label) {
        for (ObjectNode s : cameraSettings.values()) {
            if (s.path("deviceId").asText().equals(deviceId) && s.path("label").path("text").asText().equals(label)) return s.path("value").toString();
        }
        return null;
    }

    private ObjectNode cameraSetting(String deviceId, String name, String label, String valueType, int min, int max, Object value) {
        ObjectNode s = CloudState.JSON.createObjectNode().put("_id", deviceId + "." + name).put("deviceId", deviceId)
                .put("status", "synced").put("valueType", valueType).put("valueMin", min).put("valueMax", max).putNull("scale");
        s.set("value", CloudState.JSON.valueToTree(value));
        s.set("valueDefault", CloudState.JSON.valueToTree(value));
        s.putObject("label").put("text", label);
        cameraSettings.put(deviceId + "." + name, s);
        return s;
    }

    /** A bool setting takes true/false, a token one a key of its enum, an int one a whole number in its range. */
    private JsonNode setCameraSetting(ObjectNode setting, JsonNode value) {
        String type = setting.path("valueType").asText();
        boolean fits = value != null && ("bool".equals(type) ? value.isBoolean() : "token".equals(type) ? value.isTextual() && setting.path("enum").has(value.asText())
                : value.canConvertToInt() && value.asInt() >= setting.path("valueMin").asInt() && value.asInt() <= setting.path("valueMax").asInt());
        if (!fits) throw new HubState.HubError(-32602, "Wrong value " + value + " for " + setting.path("label").path("text").asText(), "rpc.params.invalid");
        setting.set("value", value);
        hub.broadcaster.broadcast("hub.device.setting.updated", setting.deepCopy());
        return CloudState.JSON.createObjectNode();
    }

    private static String refusal(JsonNode args) {
        if (!args.path("ip").asText("").matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) return "invalid_ip";
        if (!args.path("rtsp_url_path").asText("").startsWith("/")) return "invalid_rtsp_url";
        return null;
    }

    private static java.util.List<ObjectNode> concat(java.util.Collection<ObjectNode> known, ObjectNode more) {
        java.util.List<ObjectNode> all = new java.util.ArrayList<>(known);
        all.add(more);
        return all;
    }

    private ObjectNode info(String deviceId) {
        return cameraInfo.computeIfAbsent(deviceId, id -> CloudState.JSON.createObjectNode()
                .put("ip", "").put("username", "").put("password", "").put("rtsp_url_path", ""));
    }

    private void broadcast(String event, String status) {
        hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast",
                CloudState.JSON.createObjectNode().put("plugin", CAMERA).put("event", event).put("status", status));
    }
}
