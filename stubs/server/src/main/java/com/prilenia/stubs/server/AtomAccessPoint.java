// Stand-in for a new hub (an Atom) in its Wi-Fi setup mode: the local setup API that the hub serves
// on its own access point (http://<gateway>:54540), answered here on 127.0.0.1. Not the vendor's
// code: it keeps the hub's setup state (the home networks it sees, the one it was told to join) and
// computes every answer from the request and that state.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * GET /wifi/status (the hub's serial, MAC, uuid and its connection state), GET /wifi/networks (the
 * home networks in range), POST /wifi/network/connect/ {ssid, passkey} (refused with 400 for an
 * unknown network or a wrong key; the hub then reports itself connected), POST /wifi/network/close
 * (the setup mode ends) and GET /wifi/disconnect.
 */
final class AtomAccessPoint {

    private final CloudState.Controller hub;
    /** ssid -> passkey ("" for an open network) */
    private final Map<String, String> networksInRange = new LinkedHashMap<>();
    private String joined;
    private boolean closed;
    private MockWebServer web;

    AtomAccessPoint(CloudState.Controller hub, Map<String, String> networksInRange) {
        this.hub = hub;
        this.networksInRange.putAll(networksInRange);
    }

    synchronized void start(int port) throws IOException {
        web = new MockWebServer();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
    }

    synchronized void stop() throws IOException {
        if (web != null) web.shutdown();
        web = null;
    }

    /** The network the hub joined, null before. */
    synchronized String joinedNetwork() {
        return joined;
    }

    private synchronized MockResponse answer(RecordedRequest r) {
        String path = r.getRequestUrl() == null ? "" : r.getRequestUrl().encodedPath();
        String method = r.getMethod();
        ObjectNode o = CloudState.JSON.createObjectNode().put("status", "success");
        if (closed) return new MockResponse().setResponseCode(404);
        if ("GET".equals(method) && "/wifi/status".equals(path)) {
            o.put("state", joined == null ? "" : "connected").put("SN", hub.pkDevice).put("MAC", hub.mac)
                    .put("UUID", hub.uuid).put("IP", joined == null ? "" : "127.0.0.1").put("SW", "1.0");
        } else if ("GET".equals(method) && "/wifi/networks".equals(path)) {
            ArrayNode list = o.putArray("networks");
            int signal = 90;
            for (Map.Entry<String, String> n : networksInRange.entrySet()) {
                list.addObject().put("ssid", n.getKey()).put("open", n.getValue().isEmpty())
                        .put("connected", n.getKey().equals(joined)).put("signal", signal).put("signalLevel", signal / 25);
                signal -= 10;
            }
        } else if ("POST".equals(method) && "/wifi/network/connect/".equals(path)) {
            JsonNode body;
            try {
                body = CloudState.JSON.readTree(r.getBody().readUtf8());
            } catch (IOException e) {
                return new MockResponse().setResponseCode(400);
            }
            String ssid = body.path("ssid").asText("");
            if (!networksInRange.containsKey(ssid) || !networksInRange.get(ssid).equals(body.path("passkey").asText(""))) {
                return new MockResponse().setResponseCode(400).setBody("{\"status\":\"error\",\"error\":\"wrong network or key\"}");
            }
            joined = ssid;
            o.put("state", "connecting");
        } else if ("POST".equals(method) && "/wifi/network/close".equals(path)) {
            closed = true;
            return new MockResponse().setResponseCode(200);
        } else if ("GET".equals(method) && "/wifi/disconnect".equals(path)) {
            joined = null;
            o.putArray("networks");
        } else {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(o.toString());
    }
}
