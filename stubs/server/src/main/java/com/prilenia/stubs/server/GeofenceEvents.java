// Stand-in for the account server's geofence event calls
// (account/user/user/{PK_User}/device/{PK_Device}/geofence/key and .../geofence): a user's phone
// takes a key for one of its account's hubs, then reports with it that the user entered or left one
// of its geotags; an old-firmware hub keeps that as the geotag's status (as its own SetGeoFence
// action does). Not the vendor's code: nothing here watches a position.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The keys handed out, one per user and hub; an event counts only with the user's current key for that hub. */
final class GeofenceEvents {

    static final Pattern PATH = Pattern.compile("/account/user/user/(\\d+)/device/([^/]+)/geofence(/key)?");

    private final CloudState cloud;
    /** "PK_User/PK_Device" -> the key last handed out. */
    private final Map<String, String> keys = new HashMap<>();

    GeofenceEvents(CloudState cloud) {
        this.cloud = cloud;
    }

    /** POST .../geofence/key: a new key (RefreshKeyRequest.Response); POST .../geofence: an event sent with it. */
    synchronized Object handle(String method, String path, CloudState.User caller, JsonNode body) {
        Matcher m = PATH.matcher(path);
        if (!"POST".equals(method) || !m.matches()) throw new CloudApi.ApiError(404, "The stand-in has no " + method + " " + path);
        long user = Long.parseLong(m.group(1));
        if (user != caller.pk) throw new CloudApi.ApiError(403, "Forbidden");
        CloudState.Controller c;
        synchronized (cloud) {
            c = cloud.controllers.get(m.group(2));
        }
        if (c == null || c.account != caller.account) throw new CloudApi.ApiError(404, "No device " + m.group(2) + " in this account");
        String owner = user + "/" + c.pkDevice;
        if (m.group(3) != null) {
            String key = UUID.randomUUID().toString();
            keys.put(owner, key);
            return CloudState.JSON.createObjectNode().put("Key", key).put("PK_User", user);
        }
        if (!body.path("Key").asText("").equals(keys.get(owner))) throw new CloudApi.ApiError(401, "Wrong geofence key");
        if (c.legacy == null) throw new CloudApi.ApiError(404, "Hub " + c.pkDevice + " keeps no geotags");
        c.legacy.setGeofence(Long.toString(user), body.path("GeofenceId").asText(), body.path("Event").asText());
        return null;
    }
}
