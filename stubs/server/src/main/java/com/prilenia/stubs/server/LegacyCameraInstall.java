// Stand-in for what an old-firmware hub serves to add an IP camera by hand: the cameras'
// kit device variables (/cmh/kit/KitDevice_Variable.json), the addresses it saw on its network
// (data_request id=lu_iprequests), the snapshot it fetches from the camera (id=lu_wget) and the gateway action CreateDevice, which adds the camera when the
// address and login are those of the camera on the hub's network (HubCameraPlugin.NETWORK_CAMERA).
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class LegacyCameraInstall {

    /** Path of the kit device variables, asked at the root of the relay server. */
    static final String KIT_VARIABLES_PATH = "/cmh/kit/KitDevice_Variable.json";
    static final String CAMERA_SERVICE = "urn:micasaverde-com:serviceId:Camera1";
    /** The camera on the hub's network: its MAC and the name it reports. */
    private static final String MAC = "44:19:b6:01:02:64";
    private static final String NAME = "IPCamera";

    private LegacyCameraInstall() {
    }

    /** The stream and snapshot paths of each camera kit device of the catalogue. */
    static JsonNode kitDeviceVariables() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("KitDevice_Variable");
        int pk = 1;
        for (String[] d : WizardCatalog.cameras()) {
            list.addObject().put("PK_KitDevice_Variable", Integer.toString(pk++)).put("PK_KitDevice", d[0])
                    .put("Service", CAMERA_SERVICE).put("Variable", "StreamingURL").put("Value", HubCameraPlugin.NETWORK_CAMERA[3]);
            list.addObject().put("PK_KitDevice_Variable", Integer.toString(pk++)).put("PK_KitDevice", d[0])
                    .put("Service", CAMERA_SERVICE).put("Variable", "URL").put("Value", "/snapshot.jpg");
        }
        return o;
    }

    /** id=lu_iprequests: the camera on the hub's network, unless the hub has a camera at its address already. */
    static JsonNode ipRequests(LegacyHub hub) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("ip_requests");
        if (cameraAt(hub, HubCameraPlugin.NETWORK_CAMERA[0]) == null) {
            list.addObject().put("ip", HubCameraPlugin.NETWORK_CAMERA[0]).put("mac", MAC).put("name", NAME)
                    .put("date", System.currentTimeMillis() / 1000);
        }
        return o;
    }

    /**
     * id=lu_wget: the hub fetches url on its network with user and pass; the camera there answers its
     * snapshot path (the kits' URL variable) with a JPEG when the login is its own.
     */
    static MockResponse wget(Map<String, String> p) {
        String url = p.getOrDefault("url", "");
        if (!url.equals("http://" + HubCameraPlugin.NETWORK_CAMERA[0] + "/snapshot.jpg")) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain").setBody("Nothing answers at " + url);
        }
        if (!HubCameraPlugin.NETWORK_CAMERA[1].equals(p.get("user")) || !HubCameraPlugin.NETWORK_CAMERA[2].equals(p.get("pass"))) {
            return new MockResponse().setResponseCode(401).setHeader("Content-Type", "text/plain").setBody("The camera refused the login");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                .setBody(new Buffer().write(StorageServer.jpeg(32, 18, url.hashCode())));
    }

    /** Gateway action CreateDevice: IpAddress, Username, Password, Description, RoomNum, StateVariables; returns the new device's number. */
    static String create(LegacyHub hub, Map<String, String> p) {
        String ip = p.getOrDefault("IpAddress", "");
        if (!ip.equals(HubCameraPlugin.NETWORK_CAMERA[0])) throw new IllegalArgumentException("No camera answers at " + ip);
        if (!HubCameraPlugin.NETWORK_CAMERA[1].equals(p.get("Username")) || !HubCameraPlugin.NETWORK_CAMERA[2].equals(p.get("Password"))) {
            throw new IllegalArgumentException("The camera at " + ip + " refused the login");
        }
        if (cameraAt(hub, ip) != null) throw new IllegalArgumentException("A camera at " + ip + " exists already");
        String description = p.getOrDefault("Description", "");
        String room = p.getOrDefault("RoomNum", "0");
        ObjectNode device = hub.addDevice(description.isEmpty() ? "IP Camera " + ip : description, "camera",
                hub.rooms.containsKey(room) ? room : "0");
        device.put("ip", ip);
        LegacyHub.putState(device, CAMERA_SERVICE, "Username", p.get("Username"));
        for (String line : p.getOrDefault("StateVariables", "").split("\n")) {
            int comma = line.indexOf(','), equals = line.indexOf('=');
            if (comma > 0 && equals > comma) {
                LegacyHub.putState(device, line.substring(0, comma), line.substring(comma + 1, equals), line.substring(equals + 1));
            }
        }
        return device.path("id").asText();
    }

    private static ObjectNode cameraAt(LegacyHub hub, String ip) {
        for (ObjectNode d : hub.devices.values()) if (ip.equals(d.path("ip").asText())) return d;
        return null;
    }
}
