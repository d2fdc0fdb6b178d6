// Stand-in for the cloud's file storage (the "storage" servers of the server list) as the app uploads
// its own files there (e.g. a dashboard background picture): POST /storage/storage/store (multipart
// Data, PK_Account, Format, Filesize, PK_StorageType) by a signed-in user of that account answers
// {PK_Store, Key}; DELETE /storage/storage/store/{PK_Store}?Key= by that account removes the file;
// GET /storage/storage/store/{PK_Store}/archive?Key= gives its bytes to whoever holds the key. Not the
// vendor's code: the files are kept in memory. Stores it did not make are left to the other handlers.
package com.prilenia.stubs.server;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

final class StorageUploads {

    static final String PATH = "/storage/storage/store";

    private static final class StoredFile {
        final long account;
        final String key;
        final String format;
        final byte[] data;

        StoredFile(long account, String key, String format, byte[] data) {
            this.account = account;
            this.key = key;
            this.format = format;
            this.data = data;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, StoredFile> files = new HashMap<>();
    private long nextStore = 7001;

    /** The answer to a storage request, or null when the request is not about a file stored here. */
    synchronized MockResponse answer(CloudState cloud, RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        if ("POST".equals(method) && path.equals(PATH)) return upload(cloud, request);
        String[] segments = path.substring(Math.min(path.length(), PATH.length())).split("/");
        if (!path.startsWith(PATH + "/") || segments.length < 2 || !segments[1].matches("\\d+")) return null;
        StoredFile file = files.get(Long.parseLong(segments[1]));
        if (file == null) return null;
        String key = request.getRequestUrl().queryParameter("Key");
        if ("GET".equals(method) && segments.length == 3 && "archive".equals(segments[2])) {
            if (!file.key.equals(key)) return refusal(403, "Wrong key");
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/" + file.format)
                    .setBody(new Buffer().write(file.data));
        }
        if ("DELETE".equals(method) && segments.length == 2) {
            CloudState.User user = caller(cloud, request);
            if (user == null) return refusal(401, "Unauthorized");
            if (user.account != file.account || !file.key.equals(key)) return refusal(403, "Forbidden");
            files.remove(Long.parseLong(segments[1]));
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    private MockResponse upload(CloudState cloud, RecordedRequest request) {
        CloudState.User user = caller(cloud, request);
        if (user == null) return refusal(401, "Unauthorized");
        Map<String, String> fields = new HashMap<>();
        byte[] data = null;
        MediaType type = MediaType.parse(request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type"));
        if (type == null || type.parameter("boundary") == null) return refusal(400, "Not a multipart upload");
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), type.parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition == null ? "" : disposition.replaceAll(".*\\bname=\"([^\"]*)\".*", "$1");
                ByteString bytes = part.body().readByteString();
                if ("Data".equals(name)) {
                    data = bytes.toByteArray();
                } else {
                    fields.put(name, bytes.utf8());
                }
            }
        } catch (IOException e) {
            return refusal(400, "Unreadable upload: " + e.getMessage());
        }
        if (data == null) return refusal(400, "No Data part");
        if (!String.valueOf(user.account).equals(fields.get("PK_Account"))) return refusal(403, "Not the caller's account");
        if (!String.valueOf(data.length).equals(fields.get("Filesize"))) return refusal(400, "Filesize does not match the data");
        byte[] keyBytes = new byte[16];
        random.nextBytes(keyBytes);
        String key = ByteString.of(keyBytes).hex();
        long store = nextStore++;
        files.put(store, new StoredFile(user.account, key, fields.getOrDefault("Format", "jpg"), data));
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(CloudState.JSON.createObjectNode().put("PK_Store", store).put("Key", key).toString());
    }

    /** The caller, from its session header or its identity headers; null otherwise. */
    private static CloudState.User caller(CloudState cloud, RecordedRequest request) {
        CloudState.User user = cloud.userOfSession(request.getHeader("MMSSession"));
        return user != null ? user : cloud.userOfIdentity(request.getHeader("MMSAuth"), request.getHeader("MMSAuthSig"));
    }

    private static MockResponse refusal(int code, String text) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(CloudState.JSON.createObjectNode().put("error", text).toString());
    }
}
