// Stand-in for a hub's ecobee plugin as seen through its WebSocket API: the account linking script,
// whose get_auth_url broadcasts the address of the authorisation page. Not the vendor's plugin and
// not ecobee's page: the address names this machine and carries the hub's serial as its state.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** The ecobee scripts of one {@link HubState}; called with the hub's lock held. */
final class HubEcobeePlugin {

    private final HubState hub;

    HubEcobeePlugin(HubState hub) {
        this.hub = hub;
    }

    /** Answers hub.extensions.plugin.run of the ecobee scripts; null for anything else. */
    JsonNode handle(String method, JsonNode params) {
        String script = params == null ? "" : params.path("script").asText("").replaceFirst("^HUB:", "").replaceFirst("\\.lua$", "");
        if (!"hub.extensions.plugin.run".equals(method) || !script.startsWith("ecobee/")) return null;
        String action = params.path("scriptParams").path("action").asText();
        if (!"ecobee/scripts/account_linking".equals(script) || !"get_auth_url".equals(action)) {
            throw new HubState.HubError(-32500, "No plugin script " + script + " " + action, "hub.extensions.plugin.script.notfound");
        }
        ObjectNode e = CloudState.JSON.createObjectNode().put("plugin", "ecobee").put("event", "account_linking").put("status", "started")
                .put("auth_url", "http://127.0.0.1/ecobee/authorize?response_type=code&state=" + hub.serial);
        hub.broadcaster.broadcast("hub.extensions.plugin.ui_broadcast", e);
        return CloudState.JSON.createObjectNode();
    }
}
