/*
 * Starts a JDK HttpServer on the loopback address, on a port the system picks, with one handler at
 * "/" that catches every path. The handler records each request and answers with the status,
 * content type and body fixed at construction. Tests call url() to aim a client at it, read
 * received after the call returns, and close it through try-with-resources. The handler runs on
 * the server's threads, so it adds to received while holding the list's lock.
 */
package com.lordemex.data.service.mios.http;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A server on this machine that answers every request with one body and records what it received.
 */
final class LocalHttpServer implements AutoCloseable {

    /**
     * One recorded request: the method, the raw URI with its query as sent, the request headers
     * and the body decoded as UTF-8.
     */
    static final class Received {
        final String method;
        final String pathAndQuery;
        final Map<String, List<String>> headers;
        final String body;

        Received(String method, String pathAndQuery, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.pathAndQuery = pathAndQuery;
            this.headers = headers;
            this.body = body;
        }

        /**
         * Matches the header name ignoring case and returns only the first value. For example,
         * header("content-type") finds a "Content-type" entry. It returns null when no entry
         * matches.
         */
        String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    /**
     * Requests are appended in arrival order, so get(0) is the first request a test made and
     * get(1) the second.
     */
    final List<Received> received = new ArrayList<>();
    private final HttpServer server;

    LocalHttpServer(int status, String contentType, String body) throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 leaves
        // the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String requestBody;
            try (InputStream in = exchange.getRequestBody()) {
                requestBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (received) {
                received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        exchange.getRequestHeaders(), requestBody));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", contentType);
            // An empty body is sent with length -1, meaning no response body. A length of 0 would
            // instead tell HttpServer to stream a chunked body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            // Ends the exchange in every case, including the empty-body path where no response
            // stream was opened.
            exchange.close();
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
