// Stand-in for the api cloud's voice integration ("voi_control") and its abstracts: the integration's
// link pages for Amazon Alexa and Google Home (the account linking that those services do is played
// here: opening the page with the account's user key links it), the voice accounts and virtual devices
// an account has (abstract_list), virtual devices set up on a voice account (virtual_device_set), and
// commands to abstracts (abstract_command): a text command goes to the voice account, a virtual
// switch or dimmer says its command to its voice account. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class VoiceIntegrations {

    /** The link pages: PATH + "link/{system}?userKey=…" links, PATH + "api/{alexa|google}_authorized" says so. */
    static final String PATH = "/voi/";
    private static final String[][] SYSTEMS = {{"amazon_alexa", "Amazon Alexa", "alexa"}, {"google_home", "Google Home", "google"}};

    /** Per account: its integration uuid and user key. */
    private final Map<Long, String[]> integrations = new HashMap<>();
    /** Per account: abstract uuid -> abstract {uuid, name, capabilities, details, return, (virtual devices) map, state}. */
    private final Map<Long, Map<String, ObjectNode>> abstracts = new HashMap<>();

    static boolean handles(String call) {
        return call.startsWith("integrations_") || call.startsWith("abstract_") || call.equals("virtual_device_set");
    }

    private String[] integrationOf(long account) {
        return integrations.computeIfAbsent(account, a -> new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", "")});
    }

    /** The page the app opens to link a voice system: the user key names the account; links once per system. */
    synchronized MockResponse handle(RecordedRequest request, String host) {
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
        if (path.startsWith(PATH + "api/")) return new MockResponse().setResponseCode(200).setBody("Linked");
        String key = request.getRequestUrl().queryParameter("userKey");
        for (String[] system : SYSTEMS) {
            if (!path.equals(PATH + "link/" + system[0])) continue;
            for (Map.Entry<Long, String[]> e : integrations.entrySet()) {
                if (!e.getValue()[1].equals(key)) continue;
                Map<String, ObjectNode> own = abstracts.computeIfAbsent(e.getKey(), a -> new LinkedHashMap<>());
                String flag = "ui_flag_" + system[2] + "_account";
                if (own.values().stream().noneMatch(a -> a.path("capabilities").toString().contains(flag))) {
                    String uuid = UUID.randomUUID().toString();
                    ObjectNode a = own.computeIfAbsent(uuid, u -> CloudState.JSON.createObjectNode()).put("uuid", uuid)
                            .put("name", system[1]).put("return", e.getValue()[0]);
                    a.putArray("capabilities").add("text_command").add(flag);
                    a.putObject("details").put("source", "integration").put("integration_uuid", e.getValue()[0]);
                }
                return new MockResponse().setResponseCode(302).setHeader("Location", "http://" + host + PATH + "api/" + system[2] + "_authorized");
            }
            return new MockResponse().setResponseCode(403).setBody("Unknown user key");
        }
        return new MockResponse().setResponseCode(404).setBody("No such page");
    }

    /** Answers one api cloud call into the envelope {@code o}, as CloudDashboards does. */
    synchronized ObjectNode call(ObjectNode o, String call, JsonNode params, String host, CloudState.User user) {
        String[] integration = integrationOf(user.account);
        Map<String, ObjectNode> own = abstracts.computeIfAbsent(user.account, a -> new LinkedHashMap<>());
        ObjectNode data = CloudState.JSON.createObjectNode();
        String refusal = null;
        switch (call) {
            case "integrations_list":
                data.putObject("integrations").putObject(integration[0]).put("name", "voi_control").put("enabled", 1);
                break;
            case "integrations_config_list": {
                ObjectNode list = data.putObject("integrations");
                for (JsonNode uuid : params.path("uuids")) {
                    if (!uuid.asText().equals(integration[0])) continue;
                    ObjectNode i = list.putObject(integration[0]).put("name", "voi_control").put("enabled", 1);
                    ObjectNode pages = i.putObject("config_public");
                    for (String[] system : SYSTEMS) {
                        pages.putObject(system[0]).put("config_url", "http://" + host + PATH + "link/" + system[0] + "?userKey={userKey}");
                    }
                    i.putObject("config_entity").put("userKey", integration[1]);
                }
                break;
            }
            case "abstract_list": {
                ArrayNode list = data.putArray("abstracts");
                // what only the stand-in keeps (a virtual device's voice account, state, spoken name) stays here
                own.values().forEach(a -> list.add(a.deepCopy().without(java.util.List.of("account", "state", "text_device"))));
                break;
            }
            case "virtual_device_set":
                refusal = setVirtualDevice(own, params, data);
                break;
            case "abstract_command":
                refusal = command(own, params, data);
                break;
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

    private static ObjectNode virtualDevice(Map<String, ObjectNode> own, String uuid) {
        for (ObjectNode a : own.values()) {
            if (a.path("details").path("source").asText().equals("virtual_device")
                    && (a.path("uuid").asText().equals(uuid) || a.path("details").path("virtual_device_uuid").asText().equals(uuid))) return a;
        }
        return null;
    }

    /** New {name, configuration.map[{map_type, capability, map_conf{abstract, text_device}}]}, edit {uuid, …}, delete {uuid, delete: 1}. */
    private static String setVirtualDevice(Map<String, ObjectNode> own, JsonNode params, ObjectNode data) {
        String uuid = params.path("uuid").asText("");
        ObjectNode device = uuid.isEmpty() ? null : virtualDevice(own, uuid);
        if (!uuid.isEmpty() && device == null) return "No virtual device " + uuid;
        if (params.path("delete").asInt(0) == 1) {
            own.remove(device.path("uuid").asText());
            data.put("uuid", device.path("details").path("virtual_device_uuid").asText()).put("abstract_uuid", device.path("uuid").asText()).put("deleted", 1);
            return null;
        }
        String name = params.path("name").asText("").trim();
        JsonNode map = params.path("configuration").path("map");
        if (name.isEmpty()) return "A virtual device needs a name";
        if (map.size() == 0) return "A virtual device needs a capability";
        String account = device == null ? map.get(0).path("map_conf").path("abstract").asText("") : device.path("account").asText();
        ObjectNode voice = own.get(account);
        if (voice == null || !voice.path("details").path("source").asText().equals("integration")) return "No voice account " + account;
        if (device == null) {
            String abstractUuid = UUID.randomUUID().toString();
            device = own.computeIfAbsent(abstractUuid, u -> CloudState.JSON.createObjectNode()).put("uuid", abstractUuid).put("account", account);
            device.putObject("details").put("source", "virtual_device").put("virtual_device_uuid", UUID.randomUUID().toString());
            device.put("state", 0);
        }
        ArrayNode capabilities = device.put("name", name).putArray("capabilities");
        for (JsonNode m : map) capabilities.add(m.path("capability").asText());
        device.put("text_device", map.get(0).path("map_conf").path("text_device").path("name").asText(name));
        data.put("uuid", device.path("details").path("virtual_device_uuid").asText()).put("abstract_uuid", device.path("uuid").asText()).put("deleted", 0);
        return null;
    }

    /**
     * A voice account's "text_command" "send" {text}: its answer; a virtual device's "power_command"
     * {target_status} or "dimmer_command" {target}: its state, said to its voice account as "turn on|off X" / "set X to N".
     */
    private static String command(Map<String, ObjectNode> own, JsonNode params, ObjectNode data) {
        ObjectNode a = own.get(params.path("uuid").asText(""));
        String capability = params.path("capability").asText("");
        if (a == null) return "No abstract " + params.path("uuid").asText("");
        if (!a.path("capabilities").toString().contains("\"" + capability + "\"")) return a.path("name").asText() + " has no " + capability;
        JsonNode p = params.path("parameters");
        String said;
        if (capability.equals("text_command")) {
            said = p.path("text").asText("").trim();
            if (said.isEmpty()) return "Nothing to say";
        } else {
            int value = capability.equals("power_command") ? p.path("target_status").asInt(0) : p.path("target").asInt(0);
            a.put("state", value);
            said = capability.equals("power_command") ? "turn " + (value == 0 ? "off " : "on ") + a.path("text_device").asText()
                    : "set " + a.path("text_device").asText() + " to " + value;
            a = own.get(a.path("account").asText());
        }
        data.put("status", 1).putObject("capabilities").putObject("text_command").putObject("variables")
                .put("text", a.path("name").asText() + ": " + answer(own, said));
        return null;
    }

    /** What the voice account answers: a virtual device it knows by name is switched; anything else it cannot do. */
    private static String answer(Map<String, ObjectNode> own, String said) {
        String lower = said.toLowerCase();
        for (ObjectNode device : own.values()) {
            String name = device.path("text_device").asText("").toLowerCase();
            if (name.isEmpty() || !lower.endsWith(" " + name)) continue;
            if (lower.startsWith("turn on ")) return "OK, " + device.path("text_device").asText() + " is on";
            if (lower.startsWith("turn off ")) return "OK, " + device.path("text_device").asText() + " is off";
        }
        return "Sorry, I can't do \"" + said + "\"";
    }
}
