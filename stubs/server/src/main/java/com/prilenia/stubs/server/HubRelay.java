// Stand-in for the vendor's hub relay WebSocket (controller.serverRelay): signs a user in with the
// identity the stand-in cloud issued, registers the user's hub and passes the hub requests to that
// hub's HubState; the hub's broadcasts go to every socket registered to it. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** One listener per socket; messages are JSON requests {id, method, params}. */
final class HubRelay {

    private final CloudState cloud;
    /** socket -> connection state */
    private final Map<WebSocket, Peer> peers = new ConcurrentHashMap<>();

    private static final class Peer {
        CloudState.User user;
        CloudState.Controller controller;
    }

    HubRelay(CloudState cloud) {
        this.cloud = cloud;
    }

    WebSocketListener newListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                peers.put(webSocket, new Peer());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                webSocket.send(answer(webSocket, text).toString());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                peers.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                peers.remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                peers.remove(webSocket);
            }
        };
    }

    /** A socket that logged in to a hub on the hub's own network (HubLocalAccess): registered to it as by "register". */
    void registered(WebSocket socket, CloudState.User user, CloudState.Controller controller) {
        Peer peer = peers.computeIfAbsent(socket, s -> new Peer());
        peer.user = user;
        peer.controller = controller;
        controller.hub.setBroadcaster((subclass, result) -> broadcast(controller.hub, subclass, result));
    }

    void closeAll() {
        for (WebSocket ws : peers.keySet()) ws.close(1001, "server stopping");
        peers.clear();
    }

    private ObjectNode answer(WebSocket socket, String text) {
        ObjectNode out = CloudState.JSON.createObjectNode();
        JsonNode request;
        try {
            request = CloudState.JSON.readTree(text);
        } catch (Exception e) {
            return error(out.put("id", ""), -32700, "Parse error", CloudErrorData.UNSUPPORTED);
        }
        out.put("id", request.path("id").asText());
        String method = request.path("method").asText();
        out.put("method", method);
        out.put("msg_subclass", method);
        JsonNode params = request.path("params");
        Peer peer = peers.computeIfAbsent(socket, s -> new Peer());
        switch (method) {
            case "loginUserMios": {
                CloudState.User u = cloud.userOfIdentity(params.path("MMSAuth").asText(null), params.path("MMSAuthSig").asText(null));
                if (u == null) return error(out, 401, "Wrong identity or signature", "user.login.badcredentials");
                peer.user = u;
                ObjectNode result = out.putObject("result");
                result.put("expires", Long.toString(System.currentTimeMillis() / 1000 + CloudState.IDENTITY_LIFETIME_SECONDS));
                result.put("peer_unique_id", Integer.toHexString(System.identityHashCode(socket)));
                return out;
            }
            case "register": {
                if (peer.user == null) return error(out, 401, "Not logged in", "user.login.required");
                String serial = params.path("serial").asText(params.path("PK_Device").asText(""));
                CloudState.Controller c;
                synchronized (cloud) {
                    c = cloud.controllers.get(serial);
                }
                if (c == null) return error(out, -32500, "No controller " + serial, CloudErrorData.NMA_NOT_FOUND);
                if (c.account != peer.user.account) return error(out, 403, "Controller not in this account", "user.controller.forbidden");
                peer.controller = c;
                HubState hub = c.hub;
                hub.setBroadcaster((subclass, result) -> broadcast(hub, subclass, result));
                out.putObject("result");
                return out;
            }
            case "unregister": {
                peer.controller = null;
                out.putObject("result");
                return out;
            }
            default: {
                if (peer.user == null || peer.controller == null) {
                    return error(out, -32500, "No controller selected", CloudErrorData.NOT_SELECTED);
                }
                try {
                    out.set("result", peer.controller.hub.handle(method, params));
                    return out;
                } catch (HubState.HubError e) {
                    return error(out, e.code, e.getMessage(), e.data);
                } catch (RuntimeException e) {
                    return error(out, -32602, "Bad params: " + e, "rpc.params.invalid");
                }
            }
        }
    }

    private static ObjectNode error(ObjectNode out, int code, String message, String data) {
        out.putNull("result");
        out.putObject("error").put("code", code).put("message", message).put("data", data);
        return out;
    }

    /** Sends a ui_broadcast to every socket registered to the hub the change came from. */
    private void broadcast(HubState hub, String msgSubclass, JsonNode result) {
        ObjectNode b = CloudState.JSON.createObjectNode();
        b.put("id", "ui_broadcast");
        b.put("msg_subclass", msgSubclass);
        b.set("result", result);
        String text = b.toString();
        for (Map.Entry<WebSocket, Peer> e : peers.entrySet()) {
            CloudState.Controller c = e.getValue().controller;
            if (c != null && c.hub == hub) e.getKey().send(text);
        }
    }

    /** Error data strings the app's CloudError knows. */
    private static final class CloudErrorData {
        static final String UNSUPPORTED = "cloud.error.unsupported_message_type";
        static final String NOT_SELECTED = "cloud.error.controller_not_selected";
        static final String NMA_NOT_FOUND = "nma.ezlo.notfound";
    }
}
