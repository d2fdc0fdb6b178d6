// Stand-in for a hub's Ezviz camera discovery as seen through its WebSocket API: the Ezviz cameras
// on the hub's network (put there by a test) are added by a UDP discovery for their model. Not the
// vendor's plugin: no network traffic.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

/** The Ezviz cameras on one {@link HubState}'s network; called with the hub's lock held. */
final class HubEzvizDiscovery {

    private final HubState hub;
    /** Cameras answering on the network and not yet added: {model, name}. */
    private final List<String[]> onNetwork = new ArrayList<>();

    HubEzvizDiscovery(HubState hub) {
        this.hub = hub;
    }

    void putOnNetwork(String model, String name) {
        onNetwork.add(new String[]{model, name});
    }

    /** ezviz/scripts/discovery: udp_discovery {model} adds the cameras of that model found (hub.device.added). */
    JsonNode discover(JsonNode args) {
        if ("udp_discovery".equals(args.path("action").asText())) {
            List<String[]> found = new ArrayList<>();
            for (String[] camera : onNetwork) if (camera[0].equals(args.path("model").asText())) found.add(camera);
            for (String[] camera : found) {
                String id = hub.addDevice(camera[1], "camera", "", "", false);
                hub.devices.get(id).put("gatewayId", "ezviz");
                hub.broadcaster.broadcast("hub.device.added", hub.devices.get(id).deepCopy());
            }
            onNetwork.removeAll(found);
        }
        return CloudState.JSON.createObjectNode();
    }
}
