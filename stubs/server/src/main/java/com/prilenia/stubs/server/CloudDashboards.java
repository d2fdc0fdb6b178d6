// Stand-in for the api cloud's custom dashboards and bounce keys: an account's dashboards (what the web
// configurator saves), and the one-off keys with which the app hands its signed identity to a web page
// (the dashboard in kiosk mode, the energy view, the configurator). Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class CloudDashboards {

    /** How long a bounce key can be exchanged, in seconds. */
    private static final long BOUNCE_SECONDS = 300;

    /** Per account: dashboard uuid -> {name, last_modified, entity_type, entity_uuid, data}. */
    private final Map<Long, ObjectNode> dashboards = new HashMap<>();
    /** Bounce key -> {raw, timestamp_expire}. */
    private final Map<String, ObjectNode> bounces = new HashMap<>();

    static boolean handles(String call) {
        return call.startsWith("bounce_") || call.equals("dashboard_templates_list") || call.equals("dashboard_set");
    }

    /**
     * Answers one call into the api cloud envelope {@code o} (status "1" and the data, or status "0"
     * and {"error_code", "error_text"}).
     *
     * "bounce_set" {raw: JSON with the caller's mmsAuth/mmsAuthSig} keeps raw under a new key;
     * "bounce_get" {key} gives raw back once, before it expires; "dashboard_templates_list" lists the
     * account's dashboards; "dashboard_set" {uuid, name?, data?, entity_type?, entity_uuid?, delete?}
     * adds or changes one (a new one needs a name) or with delete=1 removes it.
     */
    synchronized ObjectNode call(ObjectNode o, String call, JsonNode params, CloudState cloud, CloudState.User user) {
        ObjectNode own = dashboards.computeIfAbsent(user.account, a -> CloudState.JSON.createObjectNode());
        String refusal = null;
        ObjectNode data = CloudState.JSON.createObjectNode();
        long now = System.currentTimeMillis() / 1000;
        switch (call) {
            case "bounce_set": {
                JsonNode raw;
                try {
                    raw = CloudState.JSON.readTree(params.path("raw").asText(""));
                } catch (Exception e) {
                    raw = null;
                }
                CloudState.User signed = raw == null ? null
                        : cloud.userOfIdentity(raw.path("mmsAuth").asText(null), raw.path("mmsAuthSig").asText(null));
                if (signed == null || signed.pk != user.pk) {
                    refusal = "raw must carry the caller's signed identity";
                    break;
                }
                String key = UUID.randomUUID().toString().replace("-", "");
                bounces.put(key, CloudState.JSON.createObjectNode().put("raw", params.path("raw").asText())
                        .put("timestamp_expire", now + BOUNCE_SECONDS));
                data.put("key", key).put("timestamp_expire", now + BOUNCE_SECONDS);
                break;
            }
            case "bounce_get": {
                ObjectNode bounce = bounces.remove(params.path("key").asText(""));
                if (bounce == null || bounce.path("timestamp_expire").asLong() < now) refusal = "Unknown or expired key";
                else data.put("raw", bounce.path("raw").asText());
                break;
            }
            case "dashboard_templates_list":
                data.set("dashboards", own.deepCopy());
                break;
            case "dashboard_set": {
                String uuid = params.path("uuid").asText("");
                if (uuid.isEmpty()) {
                    refusal = "uuid is required";
                } else if (params.path("delete").asInt(0) == 1) {
                    if (own.remove(uuid) == null) refusal = "No dashboard " + uuid;
                } else if (!own.has(uuid) && params.path("name").asText("").isEmpty()) {
                    refusal = "A new dashboard needs a name";
                } else {
                    ObjectNode d = own.has(uuid) ? (ObjectNode) own.get(uuid) : own.putObject(uuid);
                    for (String field : new String[]{"name", "data", "entity_type", "entity_uuid"}) {
                        if (params.hasNonNull(field)) d.set(field, params.get(field));
                    }
                    d.put("last_modified", String.valueOf(now));
                    data.put("uuid", uuid);
                }
                break;
            }
            default:
                refusal = "No such call " + call;
        }
        if (refusal != null) {
            o.putObject("data").put("error_code", "refused").put("error_text", refusal);
        } else {
            o.put("status", "1").set("data", data);
        }
        return o;
    }
}
