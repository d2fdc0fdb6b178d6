// Stand-in for a hub's local (LAN) NMA WebSocket, what the app reaches at wss://<the hub's
// InternalIP from the device registry>:17000 (the port the app fixes) besides the cloud relay. It
// listens on this machine (the InternalIP the stand-in cloud hands out) with a self-signed
// certificate, whose public key the app pins by the hash the cloud's access keys give for the hub
// (CloudAccessKeys). A socket logs in with "hub.offline.login.ui" {user, token}: the user's access
// key to one of the account's hubs; its requests then go to that hub's state and it gets that hub's
// broadcasts, as a socket registered through the relay (HubRelay). All the stand-in's hubs share
// this one address and key pair. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

final class HubLocalAccess {

    /** The hubs' local port, as the app writes it (ControllerConnectionsManager.CONTROLLER_LOCAL_PORT). */
    static final int PORT = 17000;
    /** The hubs' key pair and certificate, made once per process (self-signed). */
    private static HeldCertificate keys;

    private final CloudState cloud;
    private final HubRelay relay;
    private final MockWebServer web = new MockWebServer();

    private HubLocalAccess(CloudState cloud, HubRelay relay) {
        this.cloud = cloud;
        this.relay = relay;
    }

    /** Starts listening on 127.0.0.1:17000; null (logged) when that port is taken, then the app uses the relay only. */
    static HubLocalAccess start(CloudState cloud, HubRelay relay) {
        HubLocalAccess local = new HubLocalAccess(cloud, relay);
        try {
            local.web.useHttps(new HandshakeCertificates.Builder().heldCertificate(keys()).build().sslSocketFactory(), false);
            local.web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return new MockResponse().setResponseCode(404);
                    return new MockResponse().withWebSocketUpgrade(local.newListener());
                }
            });
            local.web.start(InetAddress.getByName("127.0.0.1"), PORT);
            return local;
        } catch (IOException e) {
            Logger.getLogger(HubLocalAccess.class.getName()).log(Level.WARNING, "hub local access not served: " + e);
            return null;
        }
    }

    void stop() throws IOException {
        web.shutdown();
    }

    /** The hash the app compares with its access key's: SHA-256 (hex) of the public key in PEM form. */
    static String publicKeyHash() {
        try {
            String encoded = Base64.getEncoder().encodeToString(keys().keyPair().getPublic().getEncoded());
            String separator = System.lineSeparator();
            StringBuilder pem = new StringBuilder("-----BEGIN PUBLIC KEY-----").append(separator);
            for (int i = 0; i < encoded.length(); i += 64) {
                if (i > 0) pem.append(separator);
                pem.append(encoded, i, Math.min(encoded.length(), i + 64));
            }
            pem.append(separator).append("-----END PUBLIC KEY-----");
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(pem.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized HeldCertificate keys() {
        if (keys == null) keys = new HeldCertificate.Builder().commonName("hub").addSubjectAlternativeName("127.0.0.1").build();
        return keys;
    }

    /** The relay's socket handling, after the local login. */
    private WebSocketListener newListener() {
        WebSocketListener relayed = relay.newListener();
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                relayed.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                ObjectNode login = login(webSocket, text);
                if (login != null) webSocket.send(login.toString());
                else relayed.onMessage(webSocket, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                relayed.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                relayed.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                relayed.onFailure(webSocket, t, response);
            }
        };
    }

    /** The answer to "hub.offline.login.ui": the socket is registered to the hub the user's key opens; null for other requests. */
    private ObjectNode login(WebSocket socket, String text) {
        JsonNode request;
        try {
            request = CloudState.JSON.readTree(text);
        } catch (IOException e) {
            return null;
        }
        if (!"hub.offline.login.ui".equals(request.path("method").asText())) return null;
        ObjectNode out = CloudState.JSON.createObjectNode();
        out.put("id", request.path("id").asText()).put("method", "hub.offline.login.ui").put("msg_subclass", "hub.offline.login.ui");
        String user = request.path("params").path("user").asText("");
        String token = request.path("params").path("token").asText("");
        synchronized (cloud) {
            for (CloudState.User u : cloud.users.values()) {
                if (!user.equals("user-" + u.pk)) continue;
                for (CloudState.Controller c : cloud.controllersOf(u.account)) {
                    if (c.legacy == null && token.equals(cloud.accessKeys.derive(user, c.uuid))) {
                        relay.registered(socket, u, c);
                        out.putObject("result");
                        return out;
                    }
                }
            }
        }
        out.putNull("result");
        out.putObject("error").put("code", 401).put("message", "Wrong user or token").put("data", "user.login.badcredentials");
        return out;
    }
}
