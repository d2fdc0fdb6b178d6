// Stand-in for the firmware releases of old-firmware hubs: the cloud's release query
// (firmware/firmware/release?PK_Device=…, with the user's MMSSession) and the hub's upgrade scripts
// reached through the legacy relay (cgi-bin/cmh/upgrade_step2.sh?squashfs={image URL} downloads a
// release, upgrade_step4.sh installs the downloaded one). Not the vendor's firmware: no image is
// fetched or run; the hub only keeps which release it downloaded and which one it runs.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** One old-firmware hub's firmware: the release it runs and the one it downloaded. */
final class LegacyFirmware {

    static final String RELEASE_PATH = "/firmware/firmware/release";
    /** The newest release for old-firmware hubs; every stand-in old-firmware hub starts on the one before. */
    private static final String NEWEST = "1.7.5300";
    static final String FIRST = "1.7.5186";

    private String running = FIRST;
    private String downloaded;

    /** Where the stand-in says the image of a release is (on this machine; nothing is served there). */
    private static String imagePath(String version) {
        return "/firmware/images/legacy-" + version + ".squashfs";
    }

    /** The release query: the newest release when the user's hub runs an older one, else 404. */
    static MockResponse release(CloudState cloud, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String pk = url == null ? null : url.queryParameter("PK_Device");
        CloudState.User user = cloud.userOfSession(request.getHeader("MMSSession"));
        CloudState.Controller c;
        String host;
        synchronized (cloud) {
            c = pk == null ? null : cloud.controllers.get(pk);
            host = cloud.host();
        }
        if (user == null) return answer(401, "Unauthorized");
        if (c == null || c.account != user.account) return answer(404, "No hub " + pk + " in this account");
        if (c.legacy == null) return answer(404, "No release for new-firmware hubs here");
        String running = c.legacy.system.firmware.version();
        if (running.compareTo(NEWEST) >= 0) return answer(404, "Hub " + pk + " runs the newest release");
        ObjectNode o = CloudState.JSON.createObjectNode().put("Version", NEWEST).put("URL", "http://" + host + imagePath(NEWEST));
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(o.toString());
    }

    private static MockResponse answer(int status, String text) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/plain").setBody(text);
    }

    /** The hub's upgrade scripts; IllegalArgumentException for another script or an unknown image. */
    synchronized String run(String script, Map<String, String> p) {
        switch (script) {
            case "upgrade_step2": {
                String image = p.getOrDefault("squashfs", "");
                HttpUrl url = HttpUrl.parse(image);
                if (url == null || !url.encodedPath().equals(imagePath(NEWEST))) throw new IllegalArgumentException("No firmware image at " + image);
                downloaded = NEWEST;
                return "OK";
            }
            case "upgrade_step4": {
                if (downloaded == null) throw new IllegalArgumentException("No firmware downloaded");
                running = downloaded;
                downloaded = null;
                return "OK";
            }
            default: throw new IllegalArgumentException("No script " + script);
        }
    }

    synchronized String version() {
        return running;
    }

    /** The release downloaded and not yet installed, or null. */
    synchronized String downloaded() {
        return downloaded;
    }
}
