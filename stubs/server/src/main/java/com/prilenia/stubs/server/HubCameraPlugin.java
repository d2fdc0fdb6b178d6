// Stand-in for a hub's generic IP camera plugin as seen through its WebSocket API: the plugin scripts
// that detect a camera's RTSP path and create the camera device (HubLanPlugins tests a connection). Not the vendor's
// plugin: the hub's network holds one camera of its own (address, credentials, stream path), and the
// answers come from comparing the request with it.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The generic_camera scripts of one {@link HubState}; called with the hub's lock held. */
final class HubCameraPlugin {

    /** The camera on the hub's network: address, user name, password, RTSP path. */
    static final String[] NETWORK_CAMERA = {"192.168.1.64", "admin", "camera-1", "/Streaming/Channels/101"};

    private static final long DETECT_MILLIS = 300;

    private static final ScheduledExecutorService DETECTION = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-camera-detection");
        t.setDaemon(true);
        return t;
    });

    private final HubState hub;

    HubCameraPlugin(HubState hub) {
        this.hub = hub;
    }

    /** Answers hub.extensions.plugin.run of the generic_camera scripts; null for anything else. */
    JsonNode handle(String method, JsonNode params) {
        String script = params == null ? "" : params.path("script").asText("").replaceFirst("^HUB:", "").replaceFirst("\\.lua$", "");
        if (!"hub.extensions.plugin.run".equals(method) || !script.startsWith("generic_camera/")) return null;
        JsonNode args = params.path("scriptParams");
        switch (script) {
            case "generic_camera/scripts/detect_rtsp":
                if (!"cancel_detect".equals(args.path("action").asText())) detect(args);
                break;
            case "generic_camera/scripts/create_device": create(args); break;
            default: throw new HubState.HubError(-32500, "No plugin script " + script, "hub.extensions.plugin.script.notfound");
        }
        return CloudState.JSON.createObjectNode();
    }

    /** The detection probes the camera's stream paths: its outcome is broadcast a moment after the request is answered. */
    private void detect(JsonNode args) {
        String problem = reach(args);
        DETECTION.schedule(() -> {
            synchronized (hub) {
                if (problem != null) {
                    status("invalid_credentials".equals(problem) || "invalid_ip".equals(problem) ? problem : "not_found");
                } else {
                    ObjectNode found = event("found").put("rtsp_url_path", NETWORK_CAMERA[3]).put("ip", NETWORK_CAMERA[0]);
                    hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", found);
                }
            }
        }, DETECT_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void create(JsonNode args) {
        String problem = reach(args);
        if (problem == null) {
            for (ObjectNode d : hub.devices.values()) {
                if ("camera".equals(d.path("category").asText()) && args.path("ip").asText().equals(d.path("info").path("ip").asText())) {
                    problem = "device_already_exists";
                }
            }
        }
        if (problem != null) {
            status(problem);
            return;
        }
        String id = add("IP Camera " + args.path("ip").asText());
        ObjectNode device = hub.devices.get(id);
        ((ObjectNode) device.path("info")).put("ip", args.path("ip").asText());
        hub.lanPlugins.keepCameraInfo(id, args);
        hub.broadcaster.broadcast("hub.device.added", device.deepCopy());
        status("ok");
    }

    /** A camera device of this plugin; returns its id. */
    String add(String name) {
        String id = hub.addDeviceOf(name, "camera");
        hub.devices.get(id).put("gatewayId", "generic_camera").put("deviceTypeId", "ip_camera");
        return id;
    }

    /** Why the camera at the request's address cannot be reached with its credentials; null when it can. */
    private static String reach(JsonNode args) {
        String ip = args.path("ip").asText();
        if (!ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) return "invalid_ip";
        if (!NETWORK_CAMERA[0].equals(ip)) return "create_device_failed";
        if (!NETWORK_CAMERA[1].equals(args.path("username").asText()) || !NETWORK_CAMERA[2].equals(args.path("password").asText())) {
            return "invalid_credentials";
        }
        return null;
    }

    private void status(String status) {
        hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", event(status));
    }

    private static ObjectNode event(String status) {
        return CloudState.JSON.createObjectNode().put("plugin", "generic_camera").put("status", status);
    }
}
