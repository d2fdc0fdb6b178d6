// Stand-in for the cloud's time zone manager (CloudEzloService, on the controller configuration's
// serverCloudEzlo): the time zones a hub can be set to, from this machine's time zone database.
// Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.TreeSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** GET /timezone-manager/api/timezone/detailed-list: [{name, current_gmt_offset (s), text {lang_tag, text}}]. */
final class TimezoneManager {

    static final String LIST_PATH = "/timezone-manager/api/timezone/detailed-list";

    private TimezoneManager() {
    }

    /** The answer to a time zone manager call, or null when the request is not one. */
    static MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
        if (!path.startsWith("/timezone-manager/")) return null;
        if (!"GET".equals(request.getMethod()) || !path.equals(LIST_PATH)) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                    .setBody(CloudState.JSON.createObjectNode().put("Error", "The stand-in has no " + request.getMethod() + " " + path).toString());
        }
        ArrayNode list = CloudState.JSON.createArrayNode();
        Instant now = Instant.now();
        // region zones only ("Europe/Dublin"), not the aliases ("EST5EDT", "Etc/GMT+5")
        for (String name : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
            if (!name.matches("(Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.+")) continue;
            ZoneId zone = ZoneId.of(name);
            list.addObject().put("name", name).put("current_gmt_offset", zone.getRules().getOffset(now).getTotalSeconds())
                    .putObject("text").put("lang_tag", "en").put("text", zone.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " (" + name + ")");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(list.toString());
    }
}
