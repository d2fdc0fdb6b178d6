// Stand-in for the cloud's firmware API ("firmware-api-" + serverCloudEzlo) as the camera preview
// asks it: GET /v1/addons/cameras/stream/snapshot/{stream item id} on the hub named by
// X-ControllerUUID, with the user's login to that hub (Basic, from access_keys_sync) and the cloud
// token (X-Authorization). Not the vendor's code: there is no camera, the snapshot is a small JPEG
// drawn here whose colour comes from the stream item.
package com.prilenia.stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class CameraSnapshots {

    static final String PATH = "/v1/addons/cameras/stream/snapshot/";

    private CameraSnapshots() {
    }

    static MockResponse answer(CloudState cloud, RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
        String bearer = request.getHeader("X-Authorization");
        CloudState.User user = bearer == null || !bearer.startsWith("Bearer ") ? null : cloud.userOfSession(bearer.substring(7));
        if (user == null) return refusal(401, "No cloud token");
        CloudState.Controller hub = null;
        synchronized (cloud) {
            for (CloudState.Controller c : cloud.controllers.values()) {
                if (c.uuid.equals(request.getHeader("X-ControllerUUID")) && c.account == user.account) hub = c;
            }
        }
        if (hub == null || hub.hub == null) return refusal(404, "No hub " + request.getHeader("X-ControllerUUID") + " in this account");
        String login = "user-" + user.pk + ":" + cloud.accessKeys.derive("user-" + user.pk, hub.uuid);
        if (!("Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8))).equals(request.getHeader("Authorization"))) {
            return refusal(401, "Wrong hub login");
        }
        String streamId = path.substring(PATH.length());
        synchronized (hub.hub) {
            com.fasterxml.jackson.databind.JsonNode item = hub.hub.items.get(streamId);
            if (item == null || !"cameraStream".equals(item.path("valueType").asText())) return refusal(404, "No camera stream " + streamId);
        }
        BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(streamId.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(jpeg.toByteArray()));
    }

    private static MockResponse refusal(int code, String text) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(CloudState.JSON.createObjectNode().put("error", text).toString());
    }
}
