// Stand-in for a Netatmo camera as an old-firmware hub's plugin shows it (device type
// OrangeLabs_NETATMO_CAMERA): the plugin keeps what the camera saw in two state variables,
// eventsJSON (id, type "person" or "movement", message, time in seconds, video_status, person_id)
// and personsJSON (the people it knows: id, pseudo), and StreamURL, the camera's live playlist; the
// recording of an event is its playlist under vod/<video_id>/ beside it (served here, its segments
// named after the video). Not the vendor's code; no camera is watched.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class NetatmoCamera {

    static final String TYPE = "urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1";
    static final String SERVICE = "urn:orangelabs-com:NetatmoCamera:Informations1";

    /** /netatmo/<hub>/<device number>/vod/<video id>/index.m3u8: the recording of one event. */
    static final String PATH = "/netatmo/";
    private static final Pattern VOD = Pattern.compile("/netatmo/(\\d+)/(\\d+)/vod/([^/]+)/index\\.m3u8");

    private NetatmoCamera() {
    }

    /** The live playlist of a hub's camera device, on this stand-in (host:port). */
    static String streamUrl(String host, String pkDevice, String deviceNumber) {
        return "http://" + host + PATH + pkDevice + "/" + deviceNumber + "/live/index.m3u8";
    }

    /** The recording of an event the camera saw (its playlist); 404 for an unknown camera or video. */
    static MockResponse answer(CloudState cloud, RecordedRequest request) {
        Matcher m = VOD.matcher(request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath());
        CloudState.Controller c = null;
        if (m.matches()) {
            synchronized (cloud) {
                c = cloud.controllers.get(m.group(1));
            }
        }
        if (c == null || c.legacy == null) return new MockResponse().setResponseCode(404);
        synchronized (c.legacy) {
            ObjectNode device = c.legacy.devices.get(m.group(2));
            if (device != null) {
                for (JsonNode event : list(device, "eventsJSON")) {
                    if (event.path("video_id").asText().equals(m.group(3))) {
                        return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                                .setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + m.group(3) + "-0.ts\n#EXT-X-ENDLIST\n");
                    }
                }
            }
        }
        return new MockResponse().setResponseCode(404);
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
