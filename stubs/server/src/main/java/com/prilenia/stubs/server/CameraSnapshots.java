// Stand-in for the cloud's firmware API ("firmware-api-" + serverCloudEzlo) as the camera preview
// asks it: GET /v1/addons/cameras/stream/snapshot/{stream item id} on the hub named by
// X-ControllerUUID, with the user's login to that hub (Basic, from access_keys_sync) and the cloud
// token (X-Authorization). Not the vendor's code: there is no camera, the snapshot is a small JPEG
// drawn here whose colour comes from the stream item.
package com.prilenia.stubs.server;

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
        if (!cloud.accessKeys.basicLogin(user, hub.uuid).equals(request.getHeader("Authorization"))) {
            return refusal(401, "Wrong hub login");
        }
        String streamId = path.substring(PATH.length());
        synchronized (hub.hub) {
            com.fasterxml.jackson.databind.JsonNode item = hub.hub.items.get(streamId);
            if (item == null || !"cameraStream".equals(item.path("valueType").asText())) return refusal(404, "No camera stream " + streamId);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(StorageServer.jpeg(32, 18, streamId.hashCode())));
    }

    private static MockResponse refusal(int code, String text) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(CloudState.JSON.createObjectNode().put("error", text).toString());
    }
}
