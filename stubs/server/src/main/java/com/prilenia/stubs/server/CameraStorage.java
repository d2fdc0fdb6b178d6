// Stand-in for the cloud storage of camera recordings (the snapshots and clips a hub's cameras
// upload), as the api cloud's "storage_list" and "storage_delete" calls see it and its download
// server gives them (StorageServer.startDownloads). Not the vendor's code: it keeps what was
// recorded (no file content) and answers from that; a download's content is made from its key.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The recordings of all hubs; an account sees those of its own hubs. */
final class CameraStorage {

    private final CloudState cloud;
    private final List<ObjectNode> files = new ArrayList<>();

    CameraStorage(CloudState cloud) {
        this.cloud = cloud;
    }

    /** A recording uploaded by a hub's camera (fileFormat "jpg" or "mp4"; recordType e.g. "motion", "ring"); returns its uuid. */
    synchronized String store(String pkDevice, String deviceId, String recordType, String fileFormat, long millis) {
        CloudState.Controller c;
        synchronized (cloud) {
            c = cloud.controllers.get(pkDevice);
        }
        if (c == null) throw new IllegalArgumentException("No controller " + pkDevice);
        String uuid = UUID.randomUUID().toString();
        ObjectNode f = CloudState.JSON.createObjectNode();
        f.put("uuid", uuid).put("key", UUID.randomUUID().toString().replace("-", "")).put("bucket", "default")
                .put("type", "multimedia").put("file_format", fileFormat).put("filename", deviceId + "_" + millis + "." + fileFormat)
                .put("location_uuid", c.uuid).put("size", Integer.toString("jpg".equals(fileFormat) ? 48_000 : 1_200_000))
                .put("timestamp", Long.toString(millis)).put("hub", pkDevice);
        f.putObject("meta").putObject("controller_info").put("controller_uuid", c.uuid).put("device_id", deviceId)
                .put("record_type", recordType).put("timestamp", millis / 1000);
        files.add(f);
        return uuid;
    }

    /** A recording by its uuid and key, as the download server gives it: an "mp4" clip or a "jpg" snapshot; else 404. */
    synchronized MockResponse download(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        for (ObjectNode f : files) {
            String key = f.path("key").asText();
            if (url != null && f.path("uuid").asText().equals(url.queryParameter("uuid")) && key.equals(url.queryParameter("key"))) {
                boolean video = "mp4".equals(f.path("file_format").asText());
                byte[] content = video ? StorageServer.clip(new Random(key.hashCode())) : StorageServer.jpeg(640, 360, key.hashCode());
                return new MockResponse().setHeader("Content-Type", video ? "video/mp4" : "image/jpeg").setBody(new Buffer().write(content));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * "storage_list" {filters: {page, per_page, type, bucket, meta: {"a.b": value}, timestamp_after?,
     * timestamp_before?}} answers the user's recordings that match, newest first, as {"list"};
     * "storage_delete" {files: [uuid]} removes the user's ones and answers {"list": [{uuid, result}]}.
     */
    synchronized ObjectNode answer(ObjectNode envelope, String call, JsonNode params, CloudState.User user) {
        List<String> hubs = new ArrayList<>();
        for (CloudState.Controller c : cloud.controllersOf(user.account)) hubs.add(c.pkDevice);
        ObjectNode data = envelope.putObject("data");
        if ("storage_delete".equals(call)) {
            ArrayNode list = data.putArray("list");
            for (JsonNode uuid : params.path("files")) {
                boolean removed = files.removeIf(f -> f.path("uuid").asText().equals(uuid.asText()) && hubs.contains(f.path("hub").asText()));
                list.addObject().put("uuid", uuid.asText()).put("result", removed ? "ok" : "not_found")
                        .put("error_code", removed ? "" : "file_not_found");
            }
        } else if ("storage_list".equals(call)) {
            JsonNode filters = params.path("filters");
            List<ObjectNode> found = new ArrayList<>();
            for (ObjectNode f : files) {
                if (hubs.contains(f.path("hub").asText()) && matches(f, filters)) found.add(f);
            }
            found.sort((a, b) -> Long.compare(b.path("timestamp").asLong(), a.path("timestamp").asLong()));
            int perPage = filters.path("per_page").asInt(50);
            int from = (filters.path("page").asInt(1) - 1) * perPage;
            ArrayNode list = data.putArray("list");
            for (int i = Math.max(from, 0); i < found.size() && i < from + perPage; i++) {
                ObjectNode shown = found.get(i).deepCopy();
                shown.remove("hub");
                list.add(shown);
            }
        } else {
            throw new IllegalArgumentException("No such call " + call);
        }
        envelope.put("status", "1");
        return envelope;
    }

    private static boolean matches(ObjectNode f, JsonNode filters) {
        long millis = f.path("timestamp").asLong();
        if (filters.has("timestamp_after") && millis < filters.path("timestamp_after").asLong()) return false;
        if (filters.has("timestamp_before") && millis > filters.path("timestamp_before").asLong()) return false;
        for (String field : new String[]{"type", "bucket"}) {
            if (filters.has(field) && !filters.path(field).asText().equals(f.path(field).asText())) return false;
        }
        for (java.util.Iterator<java.util.Map.Entry<String, JsonNode>> it = filters.path("meta").fields(); it.hasNext(); ) {
            java.util.Map.Entry<String, JsonNode> e = it.next();
            JsonNode v = f.path("meta");
            for (String part : e.getKey().split("\\.")) v = v.path(part);
            if (!v.asText().equals(e.getValue().asText())) return false;
        }
        return true;
    }
}
