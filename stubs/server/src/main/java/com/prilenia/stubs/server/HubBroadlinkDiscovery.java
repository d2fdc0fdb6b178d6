// Stand-in for a hub's Broadlink UDP discovery as seen through its WebSocket API: the Broadlink
// devices on the hub's network (put there by a test) are added by a discovery in create_all mode.
// Not the vendor's plugin: no network traffic.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

/** The Broadlink devices on one {@link HubState}'s network; called with the hub's lock held. */
final class HubBroadlinkDiscovery {

    private final HubState hub;
    /** Devices answering on the network and not yet added, by name. */
    private final List<String> onNetwork = new ArrayList<>();

    HubBroadlinkDiscovery(HubState hub) {
        this.hub = hub;
    }

    void putOnNetwork(String name) {
        onNetwork.add(name);
    }

    /** broadlink/scripts/discovery: in create_all mode each device found is added (hub.device.added). */
    JsonNode discover(JsonNode args) {
        if ("create_all".equals(args.path("mode").asText())) {
            for (String name : onNetwork) {
                String id = hub.addDevice(name, "ir_tx", "", "", false);
                hub.devices.get(id).put("gatewayId", "broadlink");
                hub.broadcaster.broadcast("hub.device.added", hub.devices.get(id).deepCopy());
            }
            onNetwork.clear();
        }
        return CloudState.JSON.createObjectNode();
    }
}
