// Stand-in for the video forwarding of a hub's cameras as the app's live view signals it
// ("cloudvideo.forward" through the cloud, "hub.videoforward" in local mode). Not the vendor's
// service: a camera's stream item (valueType cameraStream) gets a session per request whose offer
// names that camera; the app's answer and candidates are kept with the session. No media flows.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The stream sessions of one {@link HubState}; called with the hub's lock held. */
final class HubCameraStreams {

    private final HubState hub;
    /** Per stream item id: its last session {rnd_client_id, state "offered"/"answered", answer, candidates}. */
    final Map<String, ObjectNode> sessions = new LinkedHashMap<>();

    HubCameraStreams(HubState hub) {
        this.hub = hub;
    }

    /** Answers the video forwarding calls; null for anything else. */
    JsonNode handle(String method, JsonNode params) {
        if (!"cloudvideo.forward".equals(method) && !"hub.videoforward".equals(method)) return null;
        JsonNode data = params == null ? CloudState.JSON.createObjectNode() : params.path("data");
        String identity = data.path("identity").asText();
        ObjectNode item = hub.items.get(identity);
        if (item == null || !"cameraStream".equals(item.path("valueType").asText())) {
            throw new HubState.HubError(-32500, "No camera stream " + identity, "hub.item.notfound");
        }
        String action = data.path("action").asText();
        if ("initiate_to_start_stream".equals(action)) {
            ObjectNode session = CloudState.JSON.createObjectNode().put("rnd_client_id", data.path("rnd_client_id").asInt())
                    .put("state", "offered");
            session.putArray("candidates");
            sessions.put(identity, session);
            return answer(item, session, "endpoint_ready", offer(item));
        }
        ObjectNode session = sessions.get(identity);
        if (!"signalling".equals(action) || session == null || session.path("rnd_client_id").asInt() != data.path("rnd_client_id").asInt()) {
            throw new HubState.HubError(-32602, "No stream session of client " + data.path("rnd_client_id").asText(), "rpc.params.invalid");
        }
        if ("answer".equals(data.path("type").asText())) {
            session.put("state", "answered").put("answer", data.path("sdp").path("sdp").asText());
        } else {
            session.withArray("candidates").add(data.path("sdp").path("candidate").asText());
        }
        return answer(item, session, "signalling_ok", null);
    }

    /** The camera's offer: one video stream sent, named after its device. */
    private String offer(ObjectNode item) {
        return "v=0\r\no=- " + ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE) + " 2 IN IP4 127.0.0.1\r\n"
                + "s=" + item.path("deviceName").asText() + "\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\n"
                + "a=mid:0\r\na=sendonly\r\na=rtpmap:96 H264/90000\r\n";
    }

    private static JsonNode answer(ObjectNode item, ObjectNode session, String action, String offer) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ObjectNode d = o.putObject("data").put("action", action).put("identity", item.path("_id").asText())
                .put("fake_url", false).put("rnd_client_id", session.path("rnd_client_id").asInt())
                .put("rtsp_offer_expires_at", System.currentTimeMillis() / 1000 + 180).put("rtsp_url_valid_for", 3)
                .put("sdp", offer == null ? "" : offer).put("type", offer == null ? "" : "offer");
        d.set("client_rtsp_url", item.path("value").path("cloudLiveStreamUrl"));
        ObjectNode remote = d.putObject("remote_offer");
        remote.putArray("candidates").addObject().put("candidate", "candidate:1 1 UDP 2122260223 127.0.0.1 50000 typ host")
                .put("id", "0").put("label", 0);
        if (offer != null) remote.putObject("offer").put("cameraFps", 15).put("sdp", offer).put("type", "offer");
        d.putObject("turn_stun_config").putArray("iceServers").addObject().put("url", "stun:127.0.0.1:3478");
        o.putNull("error_code");
        return o;
    }
}
