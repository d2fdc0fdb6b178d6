// Stand-in for a hub's scene block catalogue (hub.scenes.blocks.list): the "when" blocks a scene can
// start from for given devices, made from the hub's own items, and the devices that have such blocks
// (hub.scenes.trigger.devices.list). Not the vendor's firmware.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Called with the hub's lock held. */
final class HubSceneBlocks {

    private HubSceneBlocks() {
    }

    /** {devices: [ids]}: the devices a scene can start from, those with an item (each gives "when" blocks in list). */
    static JsonNode triggerDevices(HubState hub) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode devices = o.putArray("devices");
        for (String id : hub.devices.keySet()) {
            for (ObjectNode item : hub.items.values()) {
                if (item.path("deviceId").asText().equals(id)) {
                    devices.add(id);
                    break;
                }
            }
        }
        return o;
    }

    /**
     * {blockType: "when", devices: [ids]}: for each item of those devices an isItemState block (the item
     * and its present value), labelled with the item's name. Another block type lists none; an unknown
     * device is refused.
     */
    static JsonNode list(HubState hub, JsonNode params) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode when = o.putArray("when");
        if (params == null || !"when".equals(params.path("blockType").asText())) return o;
        for (JsonNode id : params.path("devices")) {
            if (!hub.devices.containsKey(id.asText())) throw new HubState.HubError(-32500, "No device " + id.asText(), "hub.device.notfound");
            for (ObjectNode item : hub.items.values()) {
                if (!item.path("deviceId").asText().equals(id.asText())) continue;
                ObjectNode block = when.addObject().put("blockType", "when");
                ObjectNode method = block.putObject("blockOptions").putObject("method").put("name", "isItemState");
                method.putObject("args").put("item", "item").put("value", "value");
                ArrayNode fields = block.putArray("fields");
                fields.addObject().put("name", "item").put("type", "item").put("value", item.path("_id").asText());
                fields.addObject().put("name", "value").put("type", item.path("valueType").asText()).set("value", item.path("value").deepCopy());
                block.putObject("label").put("text", item.path("name").asText());
            }
        }
        return o;
    }
}
