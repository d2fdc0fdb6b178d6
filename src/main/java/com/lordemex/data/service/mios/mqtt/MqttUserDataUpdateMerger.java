/*
 * Keeps a running JSON tree of controller user data by applying each incoming update message to
 * it. Each message is parsed into a list of path updates: an empty path replaces the whole tree,
 * and a pipe-separated path sets one node deep inside it, creating intermediate objects as needed.
 * If no tree exists after applying a message, a fresh tree is built from that message's updates
 * keyed by their raw paths. The tree lives in one field across calls, so a later update at the
 * same path overwrites an earlier one.
 */
package com.lordemex.data.service.mios.mqtt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUpdate;
import com.lordemex.data.utils.Json;

import java.io.IOException;

/**
 * class responsible to keep local user data as a Json updated from merging all updates arrive from
 * controller User Data
 *
 */
class MqttUserDataUpdateMerger {
    /**
     * Merged tree, null until a message creates it; the same node is returned to callers rather
     * than a copy.
     */
    private ObjectNode localUserData;

    ObjectNode updateLocalCopyOfUserData(String mqttUserDataUpdate) {
        try {
            MqttUpdate userUpdate = Json.get().fromJson(mqttUserDataUpdate, MqttUpdate.class);
            this.localUserData = updateUserData(this.localUserData, userUpdate);
            // A pathed update is skipped while no tree exists, so a first message without an
            // empty-path update leaves the tree null and falls back to initUserData.
            if (this.localUserData == null) {
                this.localUserData = initUserData(userUpdate);
            }
        } catch (IOException e) {
            // On a parse failure the tree is left as it was and the previous value, possibly null,
            // is returned.
            e.printStackTrace();
        }
        return this.localUserData;
    }

    private static ObjectNode updateUserData(ObjectNode userData, MqttUpdate userUpdate) {
        if (userUpdate.updates != null) {
            for (MqttUpdate.PathUpdate update : userUpdate.updates) {
                // An empty path carries the whole tree: it replaces the current one, and later
                // updates in the same message apply to the new tree.
                if ("".equals(update.path)) {
                    userData = update.update;
                } else if (userData != null) {
                    // Example: "devices|3|name" routes through the children devices and then 3,
                    // and sets the key name on that last node.
                    String[] path = update.path.split("[|]");
                    String nodeId = path[path.length - 1];

                    ObjectNode targetNode = userData;
                    for (int i = 0; i < path.length - 1; i++) {
                        String segment = path[i];
                        // Only direct children are looked up. A child that is not an object is
                        // replaced by a new object node.
                        JsonNode child = targetNode.get(segment);
                        ObjectNode node = child instanceof ObjectNode ? (ObjectNode) child : null;

                        if (node == null) {
                            node = Json.get().getMapper().createObjectNode();
                            targetNode.set(segment, node);
                        }
                        targetNode = node;
                    }
                    if (targetNode != null) {
                        targetNode.set(nodeId, update.update);
                    }
                }
            }
        }
        return userData;
    }

    private static ObjectNode initUserData(MqttUpdate userUpdate) throws IOException {
        ObjectNode userData = JsonNodeFactory.instance.objectNode();
        if (userUpdate.updates == null) {
            return userData;
        }
        for (MqttUpdate.PathUpdate update : userUpdate.updates) {
            // Paths are used as keys without splitting, so "devices|3" becomes one top-level key.
            userData.set(update.path, update.update);
        }
        return userData;
    }
}
