// Stand-in for the two-way audio channel of a hub's camera as the app's live view opens it: the
// app writes "create" or "delete" to the camera's audio_stream_control item, and the hub answers by
// turning the same device's audio_stream item to "opened" or "closed" (hub.item.updated). Not the
// vendor's service: no audio is received here.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/** The audio channels of one {@link HubState}; called with the hub's lock held. */
final class HubCameraAudio {

    private HubCameraAudio() {
    }

    /** After an item was set: a camera's audio control opens or closes the device's audio stream. */
    static void controlled(HubState hub, ObjectNode control) {
        if (!"audio_stream_control".equals(control.path("name").asText())) return;
        String state = "create".equals(control.path("value").asText()) ? "opened" : "closed";
        for (ObjectNode stream : hub.items.values()) {
            if (stream.path("deviceId").equals(control.path("deviceId")) && "audio_stream".equals(stream.path("name").asText())
                    && !state.equals(stream.path("value").asText())) {
                stream.put("value", state).put("valueFormatted", state);
                hub.broadcaster.broadcast("hub.item.updated", stream.deepCopy());
            }
        }
    }
}
