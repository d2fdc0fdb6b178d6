// Stand-in for a hub's network manager as seen through its WebSocket API: the interfaces (Ethernet,
// Wi-Fi), Wi-Fi scans of the access points around the hub, joining one of them, enabling and resetting
// an interface. Not the vendor's firmware: no radio; the access points "in range" are the hub's state.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The network side of one {@link HubState}; called with the hub's lock held. */
final class HubNetwork {

    static final String ETHERNET = "eth0";
    static final String WIFI = "wlan0";
    /** How long the hub takes to join an access point (or give up) before it tells the apps. */
    private static final long CONNECT_MILLIS = 300;

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-hub-network");
        t.setDaemon(true);
        return t;
    });

    private final HubState hub;
    private final Map<String, ObjectNode> interfaces = new LinkedHashMap<>();
    /** Access points around the hub: ssid -> {ssid, bssid, security, channel, signalLevel, key}. */
    private final Map<String, ObjectNode> accessPoints = new LinkedHashMap<>();

    HubNetwork(HubState hub) {
        this.hub = hub;
        ObjectNode ethernet = addInterface(ETHERNET, "ethernet", "on", 1);
        ethernet.put("internetAvailable", true);
        // The address, mask, gateway and DNS server are fixed here even though the mode says dhcp,
        // whereas under DHCP a host's address and settings come from the lease the local server
        // hands out.
        ethernet.putObject("ipv4").put("mode", "dhcp").put("ip", "192.168.1.20").put("mask", "255.255.255.0")
                .put("gateway", "192.168.1.1").putArray("dns").add("192.168.1.1");
        addInterface(WIFI, "wifi", "auto", 2).putObject("wifi").put("channel", 0).put("mode", "sta").put("region", "US");
        addAccessPoint("Home WiFi", "home-secret", "psk2", 6, 80);
        addAccessPoint("Neighbour", "other-secret", "psk2", 11, 30);
    }

    private ObjectNode addInterface(String id, String type, String enabled, int priority) {
        ObjectNode i = CloudState.JSON.createObjectNode();
        i.put("_id", id).put("type", type).put("enabled", enabled).put("network", "wan").put("status", "up")
                .put("internetAvailable", false).put("priority", priority)
                .put("hwaddr", String.format("00:1b:c5:00:00:%02x", interfaces.size()));
        interfaces.put(id, i);
        return i;
    }

    private void addAccessPoint(String ssid, String key, String security, int channel, int signalLevel) {
        ObjectNode p = CloudState.JSON.createObjectNode();
        p.put("ssid", ssid).put("bssid", String.format("a0:b1:c2:d3:%02x:%02x", accessPoints.size(), channel))
                .put("security", security).put("channel", channel).put("signalLevel", signalLevel).put("key", key);
        accessPoints.put(ssid, p);
    }

    /** Answers the network methods; null for any other method. */
    JsonNode handle(String method, JsonNode params) {
        switch (method) {
            case "hub.network.get": return list();
            case "hub.network.enabled.set": return setEnabled(params);
            case "hub.network.wifi.scan.start": return scan(params);
            case "hub.network.wifi.scan.stop": interfaceOf(params); return CloudState.JSON.createObjectNode();
            case "hub.network.wifi.try_connect": return tryConnect(params);
            case "hub.network.reset": return reset(params);
            default: return null;
        }
    }

    private JsonNode list() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("interfaces");
        for (ObjectNode i : interfaces.values()) list.add(i.deepCopy());
        return o;
    }

    private ObjectNode interfaceOf(JsonNode params) {
        String id = params == null ? "" : params.path("interfaceId").asText();
        ObjectNode i = interfaces.get(id);
        if (i == null) throw new HubState.HubError(-32500, "No interface " + id, "network.interface.notfound");
        return i;
    }

    private ObjectNode wifiOf(JsonNode params) {
        ObjectNode i = interfaceOf(params);
        if (!"wifi".equals(i.path("type").asText())) {
            throw new HubState.HubError(-32602, "Not a Wi-Fi interface " + i.path("_id").asText(), "rpc.params.invalid");
        }
        return i;
    }

    private JsonNode setEnabled(JsonNode params) {
        ObjectNode i = interfaceOf(params);
        String enabled = params.path("enabled").asText();
        if (!enabled.equals("on") && !enabled.equals("off") && !enabled.equals("auto")) {
            throw new HubState.HubError(-32602, "Bad enabled value " + enabled, "rpc.params.invalid");
        }
        i.put("enabled", enabled);
        if (enabled.equals("off")) {
            i.put("internetAvailable", false).put("status", "down");
        } else {
            i.put("status", "up");
        }
        changed(i);
        return CloudState.JSON.createObjectNode();
    }

    /** A scan finds the access points around the hub and reports them as finished. */
    private JsonNode scan(JsonNode params) {
        ObjectNode i = wifiOf(params);
        if ("off".equals(i.path("enabled").asText())) {
            throw new HubState.HubError(-32500, "Wi-Fi is off", "network.wifi.disabled");
        }
        String id = i.path("_id").asText();
        TIMER.schedule(() -> {
            synchronized (hub) {
                ObjectNode progress = CloudState.JSON.createObjectNode().put("interfaceId", id).put("status", "finished");
                ArrayNode networks = progress.putArray("networks");
                for (ObjectNode p : accessPoints.values()) networks.add(p.deepCopy().without("key"));
                hub.broadcaster.broadcast("hub.network.wifi.scan.progress", progress);
            }
        }, CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        return CloudState.JSON.createObjectNode();
    }

    /**
     * The hub tries the access point: joined when it is in range and the key matches, else the
     * interface reports a failed connection; either way the apps learn it from hub.network.changed.
     */
    private JsonNode tryConnect(JsonNode params) {
        ObjectNode i = wifiOf(params);
        JsonNode network = params.path("network");
        String ssid = network.path("ssid").asText();
        ObjectNode point = accessPoints.get(ssid);
        boolean joined = point != null && ("none".equals(point.path("security").asText())
                || point.path("key").asText().equals(network.path("key").asText()));
        TIMER.schedule(() -> {
            synchronized (hub) {
                ObjectNode wifi = i.putObject("wifi").put("mode", "sta").put("region", "US");
                if (joined) {
                    wifi.put("channel", point.path("channel").asInt());
                    wifi.putObject("network").put("ssid", ssid).put("bssid", point.path("bssid").asText())
                            .put("encryption", point.path("security").asText());
                    i.put("enabled", "on").put("internetAvailable", true).put("status", "up").remove("error");
                    // A successful join always yields this same fixed address under dhcp mode,
                    // rather than a lease from the joined network's DHCP server.
                    i.putObject("ipv4").put("mode", "dhcp").put("ip", "192.168.1.21").put("mask", "255.255.255.0")
                            .put("gateway", "192.168.1.1").putArray("dns").add("192.168.1.1");
                } else {
                    wifi.put("channel", 0);
                    i.put("internetAvailable", false).remove("ipv4");
                    i.putObject("error").put("code", -32500).put("data", "network.wifi.connection.failed")
                            .put("message", "Failed to connect to " + ssid);
                }
                changed(i);
            }
        }, CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        return CloudState.JSON.createObjectNode();
    }

    /** Forgets the joined network of a Wi-Fi interface. */
    private JsonNode reset(JsonNode params) {
        ObjectNode i = wifiOf(params);
        i.putObject("wifi").put("channel", 0).put("mode", "sta").put("region", "US");
        i.put("internetAvailable", false).remove("ipv4");
        i.remove("error");
        changed(i);
        return CloudState.JSON.createObjectNode();
    }

    private void changed(ObjectNode i) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        o.putArray("interfaces").add(i.deepCopy());
        hub.broadcaster.broadcast("hub.network.changed", o);
    }
}
