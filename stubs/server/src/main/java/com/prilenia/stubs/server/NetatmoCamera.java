// Stand-in for a Netatmo camera as an old-firmware hub's plugin shows it (device type
// OrangeLabs_NETATMO_CAMERA): the plugin keeps what the camera saw in two state variables,
// eventsJSON (id, type "person" or "movement", message, time in seconds, video_status, person_id)
// and personsJSON (the people it knows: id, pseudo). Not the vendor's code; no camera is watched.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class NetatmoCamera {

    static final String TYPE = "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1";
    static final String SERVICE = "urn:orangelabs-com:NetatmoCamera:Informations1";

    private NetatmoCamera() {
    }

    /** The camera saw someone (a known person by name) or, with no person, a movement; the newest event comes first. */
    static void see(ObjectNode device, String person, long seconds) {
        ArrayNode events = list(device, "eventsJSON");
        ArrayNode persons = list(device, "personsJSON");
        ObjectNode event = CloudState.JSON.createObjectNode().put("id", "event-" + (events.size() + 1)).put("time", seconds)
                .put("video_status", "available").put("video_id", "video-" + (events.size() + 1));
        if (person == null) {
            event.put("type", "movement").put("message", "<b>Motion</b> detected");
        } else {
            String id = null;
            for (JsonNode p : persons) if (p.path("pseudo").asText().equals(person)) id = p.path("id").asText();
            if (id == null) {
                id = "person-" + (persons.size() + 1);
                persons.addObject().put("id", id).put("pseudo", person);
            }
            event.put("type", "person").put("message", "<b>" + person + "</b> seen").put("person_id", id);
        }
        events.insert(0, event);
        LegacyHub.putState(device, SERVICE, "eventsJSON", events.toString());
        LegacyHub.putState(device, SERVICE, "personsJSON", persons.toString());
    }

    private static ArrayNode list(ObjectNode device, String variable) {
        for (JsonNode s : device.path("states")) {
            if (s.path("service").asText().equals(SERVICE) && s.path("variable").asText().equals(variable)) {
                try {
                    return (ArrayNode) CloudState.JSON.readTree(s.path("value").asText());
                } catch (Exception e) {
                    throw new IllegalStateException(variable + " is not a list");
                }
            }
        }
        return CloudState.JSON.createArrayNode();
    }
}
