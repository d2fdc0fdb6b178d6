// Stand-in for the cloud's firmware API ("firmware-api-" + serverCloudEzlo) as a camera's two-way
// audio reaches it: once the hub opened the camera's audio channel (HubCameraAudio), the app opens a
// socket and writes POST (Vistacam 701, G.711) or PUT (Foscam, HikVision)
// /v1/addons/cameras/stream/audio/{audio_stream item id} with the user's login to the hub (Basic,
// from access_keys_sync) and "Content-Length: 0", then the microphone's encoded audio on the same
// socket for as long as the user talks. MockWebServer would read that audio as further requests, so
// this stand-in takes such a connection at the socket before MockWebServer parses it: it answers the
// request itself and keeps every byte received after it, per camera. Not the vendor's code: there is
// no camera, nothing is played.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ServerSocketFactory;

/** The sockets of the stand-in's MockWebServer, whose audio stream requests are served here. */
final class CameraAudioStreams extends ServerSocketFactory {

    static final String PATH = "/v1/addons/cameras/stream/audio/";
    private static final Pattern REQUEST = Pattern.compile("(POST|PUT) " + Pattern.quote(PATH) + "([^ /?]+)[^ ]* HTTP/1\\.1\r\n");

    private final CloudState cloud;
    /** The audio received per audio_stream item id. */
    private final Map<String, ByteArrayOutputStream> received = new HashMap<>();

    CameraAudioStreams(CloudState cloud) {
        this.cloud = cloud;
    }

    /** The bytes a camera's audio stream (its audio_stream item) received so far. */
    synchronized byte[] received(String itemId) {
        ByteArrayOutputStream bytes = received.get(itemId);
        return bytes == null ? new byte[0] : bytes.toByteArray();
    }

    @Override
    public ServerSocket createServerSocket() throws IOException {
        return new ServerSocket() {
            @Override
            public Socket accept() throws IOException {
                Socket socket = new Connection();
                implAccept(socket);
                return socket;
            }
        };
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        throw new IOException("bound by MockWebServer");
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog) throws IOException {
        throw new IOException("bound by MockWebServer");
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
        throw new IOException("bound by MockWebServer");
    }

    /** A connection whose first request line is read here: an audio stream is served, anything else goes on to MockWebServer. */
    private final class Connection extends Socket {
        private InputStream input;

        @Override
        public synchronized InputStream getInputStream() throws IOException {
            if (input == null) input = new FirstRequest(this, super.getInputStream());
            return input;
        }
    }

    private final class FirstRequest extends InputStream {
        private final Socket socket;
        private final InputStream in;
        private byte[] head;
        private int position;

        FirstRequest(Socket socket, InputStream in) {
            this.socket = socket;
            this.in = in;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (head == null) head = readHead();
            if (head.length == 0) return -1;
            if (position < head.length) {
                int count = Math.min(length, head.length - position);
                System.arraycopy(head, position, buffer, offset, count);
                position += count;
                return count;
            }
            return in.read(buffer, offset, length);
        }

        /** The first request line, handed on; or, for an audio stream, its whole request served here and nothing (the connection's end) handed on. */
        private byte[] readHead() throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            readLine(line);
            Matcher audio = REQUEST.matcher(line.toString(StandardCharsets.ISO_8859_1));
            if (!audio.matches()) return line.toByteArray();
            String authorization = null;
            for (ByteArrayOutputStream header = new ByteArrayOutputStream(); readLine(header) > 2; header.reset()) {
                String text = header.toString(StandardCharsets.ISO_8859_1).trim();
                if (text.regionMatches(true, 0, "Authorization:", 0, 14)) authorization = text.substring(14).trim();
            }
            String refusal = refusal(audio.group(2), authorization);
            socket.getOutputStream().write(((refusal == null ? "HTTP/1.1 200 OK" : "HTTP/1.1 " + refusal) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            socket.getOutputStream().flush();
            if (refusal == null) keep(audio.group(2));
            return new byte[0];
        }

        /** Reads up to and with "\n" (at most 8 KB); returns the line's length. */
        private int readLine(ByteArrayOutputStream line) throws IOException {
            for (int b = in.read(); b != -1 && line.size() < 8192; b = in.read()) {
                line.write(b);
                if (b == '\n') break;
            }
            return line.size();
        }

        /** Everything the app sends until it closes the stream. */
        private void keep(String itemId) {
            byte[] buffer = new byte[4096];
            try {
                for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
                    synchronized (CameraAudioStreams.this) {
                        received.computeIfAbsent(itemId, id -> new ByteArrayOutputStream()).write(buffer, 0, count);
                    }
                }
            } catch (IOException ended) {
                // the app or the stand-in's shutdown closed the socket
            }
        }
    }

    /** Null when the item is a camera's opened audio stream and the login is a user's of its hub's account; else the HTTP status line's refusal. */
    private String refusal(String itemId, String authorization) {
        List<CloudState.Controller> hubs;
        synchronized (cloud) {
            hubs = new ArrayList<>(cloud.controllers.values());
        }
        CloudState.Controller owner = null;
        JsonNode item = null;
        for (CloudState.Controller c : hubs) {
            if (c.hub == null) continue;
            synchronized (c.hub) {
                if (c.hub.items.containsKey(itemId)) {
                    owner = c;
                    item = c.hub.items.get(itemId).deepCopy();
                }
            }
        }
        if (item == null || !"audio_stream".equals(item.path("name").asText())) return "404 Not Found";
        if (!"opened".equals(item.path("value").asText())) return "409 Conflict";
        synchronized (cloud) {
            for (CloudState.User user : cloud.users.values()) {
                if (user.account == owner.account && cloud.accessKeys.basicLogin(user, owner.uuid).equals(authorization)) {
                    return null;
                }
            }
        }
        return "401 Unauthorized";
    }
}
