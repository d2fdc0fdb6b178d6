// Stand-in for the storage server (an old-firmware hub's Server_Storage) that keeps what the hub's
// cameras upload, answered over HTTPS as the app asks it: https://<Server_Storage>/storage/storage/
// store/<PK_Store>/archive|thumbnail?Key=<Key>. Not the vendor's code: no camera is watched, each
// recording's content is made here (a short MP4's boxes or a JPEG snapshot) and kept with its key.
// Its certificate is self-signed for 127.0.0.1 (and the cloud's download server, startDownloads),
// made once; the tests trust it.
package com.prilenia.stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/** GET archive (the recording) or thumbnail (a small image of it) with the recording's key: else 403, 404 for no recording. */
final class StorageServer {

    private static final Pattern FILE = Pattern.compile("/storage/storage/store/(\\d+)/(archive|thumbnail)");

    private static final class Recording {
        final String key;
        final String fileFormat;
        final byte[] content;

        Recording(String key, String fileFormat, byte[] content) {
            this.key = key;
            this.fileFormat = fileFormat;
            this.content = content;
        }
    }

    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder().commonName("127.0.0.1")
            .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("download-127.0.0.1").build();
    private final Map<Long, Recording> recordings = new HashMap<>();
    private final Random random = new Random();
    private long nextStore = 1;
    private MockWebServer web;

    synchronized void start() throws IOException {
        web = new MockWebServer();
        web.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), false);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    synchronized void stop() throws IOException {
        if (web != null) web.shutdown();
        web = null;
    }

    /** For a client's HTTPS connections: trusts this server's certificate only. */
    static SSLSocketFactory clientSocketFactory() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(CERTIFICATE.certificate()).build().sslSocketFactory();
    }

    /**
     * The cloud's download server, https://download-{cloud host}/?uuid=…&key=… (CameraStorage's
     * recordings): the cloud host is the stand-in's 127.0.0.1:port, so it listens on 127.0.0.2 at
     * that port, the address the tests' hosts file gives the name.
     */
    static MockWebServer startDownloads(CameraStorage storage, int port) throws IOException {
        MockWebServer downloads = new MockWebServer();
        downloads.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), false);
        downloads.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return storage.download(request);
            }
        });
        downloads.start(InetAddress.getByName("127.0.0.2"), port);
        return downloads;
    }

    /**
     * The hub's camera (its device number) uploaded a recording, "mp4" clip or "jpg" snapshot: kept
     * under a new PK_Store with its key, and logged as the hub's event (EventType 2 video, 1 image)
     * that points at it. Returns the recording's content.
     */
    synchronized byte[] store(CloudState.Controller hub, String camera, String cameraName, String fileFormat) {
        boolean video = "mp4".equals(fileFormat);
        byte[] content = video ? clip(random) : jpeg(640, 360, random.nextInt());
        long pkStore = nextStore++;
        String key = new BigInteger(64, random).toString(16);
        recordings.put(pkStore, new Recording(key, fileFormat, content));
        synchronized (hub.hub) {
            hub.hub.recordEvent(video ? "2" : "1", "camera", cameraName + (video ? " recorded a video" : " took a snapshot"), camera, "")
                    .put("DeviceName", cameraName).put("PK_Store", pkStore).put("Server_Storage", "127.0.0.1:" + web.getPort())
                    .put("Key", key).put("Format", fileFormat).put("Filesize", content.length);
        }
        return content;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        Matcher m = FILE.matcher(url == null ? "" : url.encodedPath());
        Recording r = m.matches() && "GET".equals(request.getMethod()) ? recordings.get(Long.parseLong(m.group(1))) : null;
        if (r == null) return new MockResponse().setResponseCode(404);
        if (!r.key.equals(url.queryParameter("Key"))) return new MockResponse().setResponseCode(403);
        boolean archive = "archive".equals(m.group(2));
        return new MockResponse().setHeader("Content-Type", archive && "mp4".equals(r.fileFormat) ? "video/mp4" : "image/jpeg")
                .setBody(new Buffer().write(archive ? r.content : jpeg(160, 90, r.key.hashCode())));
    }

    /** A short MP4: its ftyp box, then an mdat box with the clip's data. */
    static byte[] clip(Random random) {
        byte[] data = new byte[48 * 1024];
        random.nextBytes(data);
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + data.length);
        mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8 + data.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(data);
        return mp4.array();
    }

    /** A JPEG of one colour (also CameraSnapshots' snapshot). */
    static byte[] jpeg(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int colour = new Color(rgb & 0xFFFFFF).getRGB();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) image.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
