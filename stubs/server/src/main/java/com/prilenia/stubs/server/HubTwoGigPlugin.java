// Stand-in for a hub's 2GIG plugin as seen through its WebSocket API: add_device adds the 2GIG sensor
// whose model and serial (TX id) the app sends. Not the vendor's plugin: no radio; the sensor is
// added as asked, named by its model and serial.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

/** The 2gig scripts of one {@link HubState}; called with the hub's lock held. */
final class HubTwoGigPlugin {

    private final HubState hub;

    HubTwoGigPlugin(HubState hub) {
        this.hub = hub;
    }

    /** Answers hub.extensions.plugin.run of the 2gig scripts; null for anything else. */
    JsonNode handle(String method, JsonNode params) {
        String script = params == null ? "" : params.path("script").asText("").replaceFirst("^HUB:", "").replaceFirst("\\.lua$", "");
        if (!"hub.extensions.plugin.run".equals(method) || !script.startsWith("2gig/")) return null;
        JsonNode args = params.path("scriptParams");
        if (!"2gig/scripts/add_device".equals(script) || args.path("model").asText().isEmpty() || args.path("serial").asLong() <= 0) {
            throw new HubState.HubError(-32500, "Bad 2gig request " + script, "hub.extensions.plugin.script.notfound");
        }
        String id = hub.addDevice(args.path("model").asText() + " " + args.path("serial").asLong(), "security_sensor", "door", "", true);
        hub.devices.get(id).put("gatewayId", "2gig");
        hub.addItem(id, "dw_state", "security_threat", false, "dw_is_closed");
        hub.broadcaster.broadcast("hub.device.added", hub.devices.get(id).deepCopy());
        hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", CloudState.JSON.createObjectNode()
                .put("plugin", "2gig").put("event", "add_device").put("status", "finished"));
        return CloudState.JSON.createObjectNode();
    }
}
