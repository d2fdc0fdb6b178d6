// Stand-in for an old-firmware hub reached through the cloud's legacy relay over HTTP: the relay's
// connection check and the hub's data_request calls (user_data, status, action, scene create,
// variableset/variableget). Not the vendor's firmware; it commands no device. Its user_data is
// built from its own state: rooms and devices taken from the hub it was made from (numbered the
// old way), scenes, users' geotags, house mode variables; the calls change that state and every
// change raises the data version that the app's long poll waits on.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** One old-firmware hub's state; {@link #handle} answers the relay paths under {@link #PATH}. */
public final class LegacyHub {

    /** Every legacy relay path starts so: relay/relay/device/{pk}/checkraport, relay/relay/relay/device/{pk}/port_3480/... */
    static final String PATH = "/relay/relay/";
    private static final Pattern CHECK = Pattern.compile("/relay/relay/device/([^/]+)/checkraport");
    private static final Pattern DATA_REQUEST = Pattern.compile("/relay/relay/relay/device/([^/]+)/(?:session/([^/]+)/)?port_3480/data_request");
    static final String GATEWAY_SERVICE = "urn:micasaverde-com:serviceId:HomeAutomationGateway1";
    static final String SWITCH_SERVICE = "urn:upnp-org:serviceId:SwitchPower1";
    static final String DIMMING_SERVICE = "urn:upnp-org:serviceId:Dimming1";
    static final String WIZ_SERVICE = "urn:micasaverde-com:serviceId:WizLighting";
    static final String SECURITY_SERVICE = "urn:micasaverde-com:serviceId:SecuritySensor1";
    static final String PIN_SERVICE = "urn:micasaverde-com:serviceId:PinManagementCenter";
    /** The longest a status long poll is held when nothing changed (the app asks for up to 30 s). */
    private static final long LONG_POLL_MILLIS = 2000;

    private final CloudState cloud;
    private final CloudState.Controller controller;
    private final long loadTime = System.currentTimeMillis() / 1000;
    private long dataVersion = 1;
    private int nextDevice = 1;
    /** Top-level user_data fields this hub keeps besides the lists below (Mode, homeStateAnyUserAtHome, …). */
    private final ObjectNode variables = CloudState.JSON.createObjectNode();
    final Map<String, ObjectNode> rooms = new LinkedHashMap<>();
    final Map<String, ObjectNode> devices = new LinkedHashMap<>();
    final Map<String, ObjectNode> scenes = new LinkedHashMap<>();
    private ArrayNode userGeofences = CloudState.JSON.createArrayNode();
    final LegacyHubSystem system;
    private final LegacyHubPlugins plugins = new LegacyHubPlugins(this);

    /** An old-firmware hub with the rooms and devices of the given new-firmware hub state. */
    LegacyHub(CloudState cloud, CloudState.Controller controller) {
        this.cloud = cloud;
        this.controller = controller;
        this.system = new LegacyHubSystem(controller);
        variables.put("Mode", 1).put("mode_change_delay", 30).put("breach_delay", 30).put("mode_change_time", 0)
                .put("homeStateAnyUserAtHome", 0).put("awayStateAllUserNotAtHome", 0).put("TemperatureFormat", "C")
                .put("gmt_offset", 0).put("Using_2G", 0).put("BuildVersion", "*1.7.5186*").put("UnsafeLua", 0).put("EnableUPnP", 0);
        HubState hub = controller.hub;
        synchronized (hub) {
            Map<String, String> roomNumbers = new LinkedHashMap<>();
            for (ObjectNode r : hub.rooms.values()) {
                String id = Integer.toString(rooms.size() + 1);
                roomNumbers.put(r.path("_id").asText(), id);
                rooms.put(id, CloudState.JSON.createObjectNode().put("id", id).put("name", r.path("name").asText()).put("section", 1));
            }
            for (ObjectNode d : hub.devices.values()) {
                String room = roomNumbers.getOrDefault(d.path("roomId").asText(), "0");
                ObjectNode device = addDevice(d.path("name").asText(), d.path("category").asText(), room);
                for (ObjectNode item : hub.items.values()) {
                    if (item.path("deviceId").asText().equals(d.path("_id").asText())) setItemState(device, item);
                }
            }
            // a light of a kind only old hubs serve: its moods (light scenes) are a state variable
            ObjectNode wiz = addDevice("Porch Light", "wiz_light", rooms.keySet().iterator().next());
            putState(wiz, "urn:upnp-org:serviceId:SwitchPower1", "Status", "0");
            ArrayNode moods = CloudState.JSON.createArrayNode();
            String[] names = {"Ocean", "Romance", "Sunset", "Party", "Fireplace"};
            for (int i = 0; i < names.length; i++) moods.addObject().put("id", i + 1).putObject("name").put("lang_tag", "wiz_scene_" + (i + 1)).put("text", names[i]);
            putState(wiz, WIZ_SERVICE, "Scenes", moods.toString());
            putState(wiz, WIZ_SERVICE, "CurrentSelectedScene", "0");
            // the PIN code plugin: one device that keeps the PIN codes of every lock (PinData)
            ObjectNode plugin = addDevice("PIN Code Manager", "pin_management_center", "0");
            ObjectNode pinData = CloudState.JSON.createObjectNode();
            pinData.putArray("pins");
            ArrayNode locks = pinData.putArray("devices");
            for (ObjectNode d : devices.values()) {
                if (d.path("category_num").asInt() == 7) {
                    locks.addObject().put("device_id", d.path("id").asText()).put("restriction_type", "Restriction")
                            .put("max_pin_number", 10).put("desync", false).put("pending", false).putArray("pins");
                }
            }
            putState(plugin, PIN_SERVICE, "PinData", pinData.toString());
            LegacyDeviceKinds.addTo(this, rooms.keySet().iterator().next());
        }
    }

    // ---------------------------------------------------------------- devices the old way

    /** Device type, category and the services of its states, per new-firmware category. */
    ObjectNode addDevice(String name, String category, String room) {
        String id = Integer.toString(nextDevice++);
        ObjectNode d = CloudState.JSON.createObjectNode();
        String type;
        int categoryNum;
        switch (category) {
            case "switch": type = "urn:schemas-upnp-org:device:BinaryLight:1"; categoryNum = 3; break;
            case "dimmable_light": type = "urn:schemas-upnp-org:device:DimmableLight:1"; categoryNum = 2; break;
            case "door_lock": type = "urn:schemas-micasaverde-com:device:DoorLock:1"; categoryNum = 7; break;
            case "temperature": type = "urn:schemas-micasaverde-com:device:TemperatureSensor:1"; categoryNum = 17; break;
            case "security_sensor": type = "urn:schemas-micasaverde-com:device:DoorSensor:1"; categoryNum = 4; break;
            case "wiz_light": type = "urn:schemas-micasaverde-com:device:WizLight:1"; categoryNum = 2; break;
            case "netatmo_camera": type = NetatmoCamera.TYPE; categoryNum = 6; break;
            case "camera": type = "urn:schemas-upnp-org:device:DigitalSecurityCamera:1"; categoryNum = 6; break;
            case "pin_management_center": type = "urn:schemas-micasaverde-com:device:PinManagementCenter:1"; categoryNum = 0; break;
            default: type = "urn:schemas-micasaverde-com:device:Generic:1"; categoryNum = 0;
        }
        d.put("id", id).put("name", name).put("device_type", type).put("room", room).put("category_num", categoryNum)
                .put("subcategory_num", 0).put("id_parent", "1").put("status", -1).put("altid", id)
                .put("device_file", "D_" + type.split(":")[3] + "1.xml").put("device_json", "D_" + type.split(":")[3] + "1.json")
                .put("time_created", loadTime);
        d.putArray("states");
        devices.put(id, d);
        return d;
    }

    /** The new-firmware item as the old hub's state variable. */
    private static void setItemState(ObjectNode device, ObjectNode item) {
        JsonNode v = item.get("value");
        switch (item.path("name").asText()) {
            case "switch": putState(device, "urn:upnp-org:serviceId:SwitchPower1", "Status", v.asBoolean() ? "1" : "0"); break;
            case "dimmer": putState(device, "urn:upnp-org:serviceId:Dimming1", "LoadLevelStatus", v.asText()); break;
            case "door_lock": putState(device, "urn:micasaverde-com:serviceId:DoorLock1", "Status", "secured".equals(v.asText()) ? "1" : "0"); break;
            case "temp": putState(device, "urn:upnp-org:serviceId:TemperatureSensor1", "CurrentTemperature", v.asText()); break;
            case "dw_state": putState(device, "urn:micasaverde-com:serviceId:SecuritySensor1", "Tripped", v.asBoolean() ? "1" : "0"); break;
            case "battery": putState(device, "urn:micasaverde-com:serviceId:HaDevice1", "BatteryLevel", v.asText()); break;
            default: break;
        }
    }

    /** A state variable's value, or null when the device has none. */
    private static String stateValue(ObjectNode device, String service, String variable) {
        for (JsonNode s : device.path("states")) {
            if (s.path("service").asText().equals(service) && s.path("variable").asText().equals(variable)) return s.path("value").asText();
        }
        return null;
    }

    static void putState(ObjectNode device, String service, String variable, String value) {
        ArrayNode states = device.withArray("states");
        for (JsonNode s : states) {
            if (s.path("service").asText().equals(service) && s.path("variable").asText().equals(variable)) {
                ((ObjectNode) s).put("value", value);
                return;
            }
        }
        states.addObject().put("id", states.size()).put("service", service).put("variable", variable).put("value", value);
    }

    // ---------------------------------------------------------------- requests

    /** Answers a legacy relay request for any of the stand-in's old-firmware hubs. */
    /** The cameras' kit device variables (LegacyCameraInstall), for a signed-in session. */
    static MockResponse kitDeviceVariables(CloudState cloud, RecordedRequest request) {
        if (cloud.userOfSession(request.getHeader("MMSSession")) == null) return text(401, "Unauthorized");
        return json(LegacyCameraInstall.kitDeviceVariables());
    }

    static MockResponse handle(CloudState cloud, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        if (path.endsWith(LegacyCameraInstall.KIT_VARIABLES_PATH)) return kitDeviceVariables(cloud, request);
        Matcher check = CHECK.matcher(path);
        Matcher data = DATA_REQUEST.matcher(path);
        Matcher script = LegacyHubSystem.PATH.matcher(path);
        String pk = check.matches() ? check.group(1) : data.matches() ? data.group(1) : script.matches() ? script.group(1) : null;
        if (pk == null) return text(404, "No such relay path " + path);
        CloudState.Controller c;
        // an image address (a camera snapshot) carries the session in its path, as no header can be set on it
        CloudState.User user = cloud.userOfSession(request.getHeader("MMSSession") != null || !data.matches() ? request.getHeader("MMSSession") : data.group(2));
        synchronized (cloud) {
            c = cloud.controllers.get(pk);
        }
        if (user == null) return text(401, "Unauthorized");
        if (c == null || c.legacy == null) return text(404, "No old-firmware hub " + pk);
        if (c.account != user.account) return text(403, "Controller not in this account");
        if (check.matches()) return text(200, "OK " + pk);
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        params.putAll(form(request));
        try {
            if (script.matches()) return text(200, c.legacy.system.run(script.group(2), params));
            return c.legacy.dataRequest(params);
        } catch (IllegalArgumentException e) {
            return text(400, "ERROR: " + e.getMessage());
        }
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return map;
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static MockResponse text(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/plain").setBody(body);
    }

    private static MockResponse json(JsonNode body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private MockResponse dataRequest(Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        switch (id) {
            case "user_data": return json(userData());
            case "status": return json(status(p.get("DataVersion"), p.get("Timeout")));
            case "lu_status": return json(status(p.get("DataVersion"), p.get("Timeout")));
            case "action": case "lu_action": return json(action(p));
            case "lu_iprequests": return json(LegacyCameraInstall.ipRequests(this));
            case "lu_wget": return LegacyCameraInstall.wget(p);
            case "scene": return text(200, scene(p));
            case "variableset": return text(200, variableSet(p.get("DeviceNum"), p.get("serviceId"), required(p, "Variable"), p.getOrDefault("Value", "")));
            case "variableget": return text(200, variableGet(p.get("DeviceNum"), p.get("serviceId"), required(p, "Variable")));
            case "lr_get_pin_data": return text(200, pinData().toString());
            case "lr_set_pin_data": return json(setPinData(required(p, "pin_data")));
            default: throw new IllegalArgumentException("Unknown data_request id " + id);
        }
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(name + " is required");
        return v;
    }

    /** The whole user_data, from this hub's state and its account's users. */
    synchronized ObjectNode userData() {
        ObjectNode o = variables.deepCopy();
        o.put("DataVersion", dataVersion).put("LoadTime", loadTime).put("PK_AccessPoint", controller.pkDevice);
        o.set("devices", list(devices));
        o.set("rooms", list(rooms));
        o.set("scenes", list(scenes));
        o.set("usergeofences", userGeofences.deepCopy());
        ArrayNode users = o.putArray("users");
        synchronized (cloud) {
            for (CloudState.User u : cloud.users.values()) {
                if (u.account == controller.account) {
                    users.addObject().put("id", u.pk).put("Name", u.username).put("Level", u.role == CloudState.ROLE_ADMIN ? 1 : 0);
                }
            }
        }
        o.set("InstalledPlugins2", plugins.installed());
        ArrayNode staticData = o.putArray("static_data");
        java.util.Set<String> types = new java.util.TreeSet<>();
        for (ObjectNode d : devices.values()) types.add(d.path("device_type").asText());
        for (String type : types) {
            ObjectNode item = staticDataOf(type);
            if (item != null) staticData.add(item);
        }
        return o;
    }

    // ---------------------------------------------------------------- what the hub's device types offer

    /**
     * A device type's description (its D_*.json): the controls of its panel and the actions a
     * scene can run, for the types this hub has actions for; null for display-only types.
     */
    private static ObjectNode staticDataOf(String type) {
        String name = type.split(":")[3];
        ObjectNode item = CloudState.JSON.createObjectNode();
        item.put("device_json", "D_" + name + "1.json").put("device_type", type).put("inScene", "1").put("ToggleButton", 1);
        ArrayNode controls = item.putArray("Tabs").addObject().put("TabType", "flash").putArray("Control");
        ObjectNode scene = item.putObject("sceneList").putObject("group_1");
        switch (name) {
            case "BinaryLight":
            case "DimmableLight":
            case "WizLight":
                for (String[] b : new String[][]{{"0", "Off", "cmd_off"}, {"1", "On", "cmd_on"}}) {
                    ObjectNode c = controls.addObject().put("ControlGroup", "1").put("ControlType", "button");
                    c.putObject("Label").put("lang_tag", b[2]).put("text", b[1]);
                    c.putObject("Display").put("Service", SWITCH_SERVICE).put("Variable", "Status").put("Value", b[0]);
                    c.putObject("Command").put("Service", SWITCH_SERVICE).put("Action", "SetTarget")
                            .putArray("Parameters").addObject().put("Name", "newTargetValue").put("Value", b[0]);
                    scene.putObject(b[2]).put("label", b[1].toUpperCase(java.util.Locale.ROOT)).put("serviceId", SWITCH_SERVICE)
                            .put("action", "SetTarget").putObject("arguments").put("newTargetValue", b[0]);
                }
                if ("DimmableLight".equals(name)) {
                    ObjectNode c = controls.addObject().put("ControlGroup", "2").put("ControlType", "slider");
                    c.putObject("Display").put("Service", DIMMING_SERVICE).put("Variable", "LoadLevelStatus").put("MinValue", "0").put("MaxValue", "100");
                    c.putObject("Command").put("Service", DIMMING_SERVICE).put("Action", "SetLoadLevelTarget")
                            .putArray("Parameters").addObject().put("Name", "newLoadlevelTarget").put("ID", "NewLoadLevelTarget");
                }
                if ("WizLight".equals(name)) {
                    ObjectNode c = controls.addObject().put("ControlGroup", "3").put("ControlType", "select");
                    ObjectNode state = c.putArray("states").addObject();
                    state.putObject("Display").put("Service", WIZ_SERVICE).put("Variable", "Scenes");
                    state.putObject("Command").put("Service", WIZ_SERVICE).put("Action", "SetScene")
                            .putArray("Parameters").addObject().put("Name", "SceneId");
                }
                return item;
            case "DoorSensor": {
                // what a scene can be triggered by: the sensor tripped (or no longer tripped)
                ObjectNode event = item.putArray("eventList2").addObject().put("id", "1").put("serviceId", SECURITY_SERVICE);
                event.putObject("label").put("lang_tag", "ui7_a_sensor_is_tripped").put("text", "A sensor (door/window/motion/etc.) is tripped");
                ObjectNode argument = event.putArray("argumentList").addObject().put("id", "1").put("dataType", "boolean")
                        .put("defaultValue", "1").put("name", "Tripped").put("comparisson", "=");
                ArrayNode values = argument.putArray("allowedValueList");
                values.addObject().put("Yes", "1").putObject("HumanFriendlyText").put("lang_tag", "hft_sensor_tripped").put("text", "_DEVICE_NAME_ is tripped");
                values.addObject().put("No", "0").putObject("HumanFriendlyText").put("lang_tag", "hft_sensor_not_tripped").put("text", "_DEVICE_NAME_ is not tripped");
                return item;
            }
            default:
                return LegacyDeviceKinds.describe(name, controls) ? item : null;
        }
    }

    private static ArrayNode list(Map<String, ObjectNode> map) {
        ArrayNode a = CloudState.JSON.createArrayNode();
        for (ObjectNode n : map.values()) a.add(n.deepCopy());
        return a;
    }

    /**
     * The status long poll: held while the caller already has the current data version (at most
     * the Timeout it asks for, capped), then the devices' and scenes' states and the mode variables.
     */
    private synchronized ObjectNode status(String knownVersion, String timeoutSeconds) {
        long wait = Math.min(LONG_POLL_MILLIS, parseLong(timeoutSeconds) * 1000);
        long until = System.currentTimeMillis() + wait;
        while (Long.toString(dataVersion).equals(knownVersion) && System.currentTimeMillis() < until) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ObjectNode o = CloudState.JSON.createObjectNode();
        o.put("DataVersion", dataVersion).put("UserData_DataVersion", dataVersion).put("LoadTime", loadTime)
                .put("TimeStamp", System.currentTimeMillis() / 1000);
        for (String v : new String[]{"Mode", "mode_change_time", "mode_change_delay", "breach_delay", "homeStateAnyUserAtHome", "awayStateAllUserNotAtHome", "Using_2G"}) {
            o.set(v, variables.get(v));
        }
        ArrayNode ds = o.putArray("devices");
        int failed = 0, tripped = 0, notTripped = 0;
        for (ObjectNode d : devices.values()) {
            // Every device reports status -1, meaning no job is pending, because actions here
            // never leave a pending job behind.
            ds.addObject().put("id", d.path("id").asText()).put("status", -1).set("states", d.path("states").deepCopy());
            if ("1".equals(stateValue(d, "urn:micasaverde-com:serviceId:HaDevice1", "CommFailure"))) failed++;
            String t = stateValue(d, SECURITY_SERVICE, "Tripped");
            if ("1".equals(t)) tripped++;
            else if ("0".equals(t)) notTripped++;
        }
        // the home's totals that the status card and the security card read
        o.put("visible_devices", devices.size()).put("failed_devices", failed)
                .put("sensors_tripped", tripped).put("sensors_not_tripped", notTripped);
        ArrayNode ss = o.putArray("scenes");
        for (ObjectNode s : scenes.values()) {
            long lastRun = s.path("last_run").asLong();
            ss.addObject().put("id", s.path("id").asText()).put("status", -1).put("active", false).putObject("tooltip")
                    .put("display", 1).put("tag2", lastRun == 0 ? "Not run yet" : "Last run " + lastRun);
        }
        return o;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void changed() {
        dataVersion++;
        notifyAll();
    }

    /** id=action: the gateway's own actions (ModifyUserData, SetHouseMode, RunScene); device actions set their state. */
    private synchronized ObjectNode action(Map<String, String> p) {
        String service = required(p, "serviceId");
        String action = required(p, "action");
        ObjectNode answer = CloudState.JSON.createObjectNode();
        ObjectNode response = answer.putObject("u:" + action + "Response");
        if (GATEWAY_SERVICE.equals(service)) {
            switch (action) {
                case "ModifyUserData": modifyUserData(required(p, "inUserData")); break;
                case "SetHouseMode": variables.put("Mode", Integer.parseInt(required(p, "Mode"))); changed(); break;
                case "RunScene": runScene(required(p, "SceneNum")); break;
                case "SetGeoFence": setGeofence(required(p, "userId"), required(p, "GeofenceId"), required(p, "event")); break;
                case "CreatePlugin": case "CreatePluginDevice": plugins.run(action, p); changed(); break;
                case "CreateDevice": response.put("DeviceNum", LegacyCameraInstall.create(this, p)); changed(); break;
                default: throw new IllegalArgumentException("No action " + action + " on " + service);
            }
            response.put("OK", "OK");
            return answer;
        }
        String deviceNum = p.getOrDefault("DeviceNum", p.get("device_id"));
        ObjectNode device = device(deviceNum);
        runDeviceAction(device, service, action, p);
        // The device's new state is already in place when this answers, and the JobID is only the
        // data version that the change raised. The hub's firmware instead queues an action as a
        // job and reports the new state in a later status.
        response.put("JobID", Long.toString(dataVersion));
        return answer;
    }

    private ObjectNode device(String deviceNum) {
        ObjectNode d = deviceNum == null ? null : devices.get(deviceNum);
        if (d == null) throw new IllegalArgumentException("No device " + deviceNum);
        return d;
    }

    /** The actions whose target variable the old way names: SetTarget, SetLoadLevelTarget, SetArmed. */
    private void runDeviceAction(ObjectNode device, String service, String action, Map<String, String> arguments) {
        if (LegacyDeviceKinds.run(device, service, action, arguments)) {
            changed();
            return;
        }
        switch (action) {
            case "SetTarget": putState(device, service, "Status", required(arguments, "newTargetValue")); break;
            case "SetLoadLevelTarget": putState(device, service, "LoadLevelStatus", required(arguments, "newLoadlevelTarget")); break;
            case "SetArmed": putState(device, service, "Armed", required(arguments, "newArmedValue")); break;
            case "SetScene": putState(device, service, "CurrentSelectedScene", mood(device, required(arguments, "SceneId"))); break;
            default: throw new IllegalArgumentException("No action " + action + " on " + service);
        }
        changed();
    }

    /** The id of one of the device's moods (its Scenes variable). */
    private static String mood(ObjectNode device, String id) {
        for (JsonNode s : device.path("states")) {
            if (s.path("service").asText().equals(WIZ_SERVICE) && s.path("variable").asText().equals("Scenes")) {
                try {
                    for (JsonNode m : CloudState.JSON.readTree(s.path("value").asText())) {
                        if (m.path("id").asText().equals(id)) return id;
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }
        throw new IllegalArgumentException("No mood " + id + " on device " + device.path("id").asText());
    }

    /**
     * Merges the given user_data: lists of objects with an id (scenes, rooms, devices) replace or
     * add entries by id; the geotags and any other field replace the hub's.
     */
    private void modifyUserData(String json) {
        JsonNode in;
        try {
            in = CloudState.JSON.readTree(json);
        } catch (Exception e) {
            throw new IllegalArgumentException("inUserData is not JSON");
        }
        if (!in.isObject()) throw new IllegalArgumentException("inUserData is not an object");
        for (Iterator<Map.Entry<String, JsonNode>> i = in.fields(); i.hasNext(); ) {
            Map.Entry<String, JsonNode> e = i.next();
            switch (e.getKey()) {
                case "scenes": mergeById(scenes, e.getValue()); break;
                case "rooms": mergeById(rooms, e.getValue()); break;
                case "devices": mergeById(devices, e.getValue()); break;
                case "usergeofences":
                    if (!e.getValue().isArray()) throw new IllegalArgumentException("usergeofences is not a list");
                    userGeofences = (ArrayNode) e.getValue().deepCopy();
                    break;
                case "users": case "DataVersion": case "LoadTime": break;
                default: variables.set(e.getKey(), e.getValue().deepCopy());
            }
        }
        changed();
    }

    private static void mergeById(Map<String, ObjectNode> map, JsonNode list) {
        if (!list.isArray()) throw new IllegalArgumentException("not a list");
        for (JsonNode n : list) {
            String id = n.path("id").asText("");
            if (!n.isObject() || id.isEmpty()) throw new IllegalArgumentException("an entry without id");
            map.put(id, ((ObjectNode) n).deepCopy());
        }
    }

    /** id=scene&action=create|delete|rename: a scene given as JSON is stored under its id (a new id when it has none or 0). */
    private synchronized String scene(Map<String, String> p) {
        String action = required(p, "action");
        switch (action) {
            case "create": {
                JsonNode in;
                try {
                    in = CloudState.JSON.readTree(required(p, "json"));
                } catch (Exception e) {
                    throw new IllegalArgumentException("json is not a scene");
                }
                if (!in.isObject() || in.path("name").asText("").isEmpty()) throw new IllegalArgumentException("a scene needs a name");
                ObjectNode s = ((ObjectNode) in).deepCopy();
                String id = s.path("id").asText("");
                if (id.isEmpty() || "0".equals(id) || !scenes.containsKey(id) && parseLong(id) <= 0) id = Long.toString(nextSceneId());
                s.put("id", id);
                scenes.put(id, s);
                changed();
                return "OK";
            }
            case "delete": {
                if (scenes.remove(required(p, "scene")) == null) throw new IllegalArgumentException("No scene " + p.get("scene"));
                changed();
                return "OK";
            }
            case "rename": {
                ObjectNode s = scenes.get(required(p, "scene"));
                if (s == null) throw new IllegalArgumentException("No scene " + p.get("scene"));
                s.put("name", required(p, "name"));
                changed();
                return "OK";
            }
            default: throw new IllegalArgumentException("No scene action " + action);
        }
    }

    /** A scene with no actions, as the hub keeps one made on another phone; returns its id. */
    synchronized String addScene(String name) {
        String id = Long.toString(nextSceneId());
        ObjectNode s = CloudState.JSON.createObjectNode().put("id", id).put("name", name).put("room", 0);
        s.putArray("groups");
        s.putArray("triggers");
        s.putArray("timers");
        scenes.put(id, s);
        changed();
        return id;
    }

    private long nextSceneId() {
        long max = 0;
        for (String id : scenes.keySet()) max = Math.max(max, parseLong(id));
        return max + 1;
    }

    /** Runs a scene's actions (its groups' device actions). */
    private void runScene(String sceneNum) {
        ObjectNode s = scenes.get(sceneNum);
        if (s == null) throw new IllegalArgumentException("No scene " + sceneNum);
        for (JsonNode group : s.path("groups")) {
            for (JsonNode a : group.path("actions")) {
                Map<String, String> arguments = new LinkedHashMap<>();
                for (JsonNode arg : a.path("arguments")) arguments.put(arg.path("name").asText(), arg.path("value").asText());
                runDeviceAction(device(a.path("device").asText()), a.path("service").asText(), a.path("action").asText(), arguments);
            }
        }
        s.put("last_run", System.currentTimeMillis() / 1000);
        changed();
    }

    // ---------------------------------------------------------------- the PIN code plugin

    private ObjectNode pinPlugin() {
        for (ObjectNode d : devices.values()) {
            if (d.path("device_type").asText().endsWith("PinManagementCenter:1")) return d;
        }
        throw new IllegalArgumentException("The PIN code plugin is not installed");
    }

    private synchronized ObjectNode pinData() {
        for (JsonNode s : pinPlugin().path("states")) {
            if (s.path("variable").asText().equals("PinData")) {
                try {
                    return (ObjectNode) CloudState.JSON.readTree(s.path("value").asText());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no PinData");
    }

    /**
     * lr_set_pin_data: each request adds (a new name, 4 to 8 digits, on the given locks in a free
     * slot), edits (by name) or deletes a PIN code; one status per request, in order.
     */
    private synchronized ArrayNode setPinData(String json) {
        JsonNode requests;
        try {
            requests = CloudState.JSON.readTree(json);
        } catch (Exception e) {
            throw new IllegalArgumentException("pin_data is not JSON");
        }
        if (!requests.isArray()) throw new IllegalArgumentException("pin_data is not a list");
        ObjectNode data = pinData();
        ArrayNode pins = (ArrayNode) data.path("pins");
        ArrayNode statuses = CloudState.JSON.createArrayNode();
        for (JsonNode r : requests) {
            String name = r.path("name").asText("");
            String error = applyPin(data, pins, r, name);
            ObjectNode status = statuses.addObject().put("status", error == null ? "ok" : "error").put("name", name);
            ArrayNode errors = status.putArray("errors");
            if (error != null) errors.addObject().put("error", error).put("lang_tag", "pmc_error").put("details", name);
        }
        putState(pinPlugin(), PIN_SERVICE, "PinData", data.toString());
        changed();
        return statuses;
    }

    /** Applies one request; the error text, or null. */
    private static String applyPin(ObjectNode data, ArrayNode pins, JsonNode r, String name) {
        int index = -1;
        for (int i = 0; i < pins.size(); i++) if (pins.get(i).path("name").asText().equals(name)) index = i;
        switch (r.path("action").asText()) {
            case "add": {
                if (name.isEmpty() || index >= 0) return "A PIN code named " + name + " exists already";
                String value = r.path("value").asText("");
                if (!value.matches("\\d{4,8}")) return "A PIN code has 4 to 8 digits";
                if (!r.path("devices").isArray() || r.path("devices").size() == 0) return "No lock chosen";
                ObjectNode pin = pins.addObject().put("slot", Integer.toString(nextSlot(pins))).put("value", value).put("name", name)
                        .put("once", false).put("desync", false).put("pending", false);
                pin.set("restrictions", r.has("restrictions") ? r.get("restrictions").deepCopy() : CloudState.JSON.createArrayNode());
                ArrayNode on = pin.putArray("on_device");
                for (JsonNode lock : r.path("devices")) {
                    ObjectNode device = lockOf(data, lock.asText());
                    if (device == null) return "No lock " + lock.asText();
                    on.addObject().put("id", lock.asText()).put("slot", pin.path("slot").asText());
                    device.withArray("pins").addObject().put("slot", pin.path("slot").asText());
                }
                return null;
            }
            case "edit": {
                if (index < 0) return "No PIN code named " + name;
                ObjectNode pin = (ObjectNode) pins.get(index);
                if (r.hasNonNull("value")) pin.put("value", r.path("value").asText());
                if (r.hasNonNull("new_name")) pin.put("name", r.path("new_name").asText());
                if (r.has("restrictions")) pin.set("restrictions", r.get("restrictions").deepCopy());
                return null;
            }
            case "delete": {
                if (index < 0) return "No PIN code named " + name;
                String slot = pins.get(index).path("slot").asText();
                pins.remove(index);
                for (JsonNode device : data.path("devices")) {
                    ArrayNode onLock = (ArrayNode) device.path("pins");
                    for (int i = onLock.size() - 1; i >= 0; i--) if (onLock.get(i).path("slot").asText().equals(slot)) onLock.remove(i);
                }
                return null;
            }
            default: return "Unknown action " + r.path("action").asText();
        }
    }

    private static int nextSlot(ArrayNode pins) {
        int max = 0;
        for (JsonNode p : pins) max = Math.max(max, p.path("slot").asInt());
        return max + 1;
    }

    private static ObjectNode lockOf(ObjectNode data, String id) {
        for (JsonNode d : data.path("devices")) if (d.path("device_id").asText().equals(id)) return (ObjectNode) d;
        return null;
    }

    /** The PIN codes the plugin keeps (JSON text), for checks in tests. */
    synchronized String pins() {
        return pinData().path("pins").toString();
    }

    /** Without DeviceNum the variable is the hub's own (a top-level user_data field). */
    private synchronized String variableSet(String deviceNum, String service, String variable, String value) {
        if (deviceNum == null || deviceNum.isEmpty()) {
            JsonNode old = variables.get(variable);
            if (old != null && old.isNumber()) {
                try {
                    variables.put(variable, Long.parseLong(value));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(variable + " takes a number");
                }
            } else {
                variables.put(variable, value);
            }
        } else {
            if (service == null || service.isEmpty()) throw new IllegalArgumentException("serviceId is required");
            putState(device(deviceNum), service, variable, value);
        }
        changed();
        return "OK";
    }

    private synchronized String variableGet(String deviceNum, String service, String variable) {
        if (deviceNum == null || deviceNum.isEmpty()) {
            JsonNode v = variables.get(variable);
            if (v == null) throw new IllegalArgumentException("No variable " + variable);
            return v.asText();
        }
        for (JsonNode s : device(deviceNum).path("states")) {
            if (s.path("variable").asText().equals(variable) && (service == null || s.path("service").asText().equals(service))) {
                return s.path("value").asText();
            }
        }
        throw new IllegalArgumentException("No variable " + variable + " on device " + deviceNum);
    }

    /** The hub's own variable (a top-level user_data field), as text; for checks in tests. */
    synchronized String variable(String name) {
        JsonNode v = variables.get(name);
        return v == null ? null : v.asText();
    }

    /** A device's state variable (by device name and variable), for checks in tests. */
    synchronized String deviceState(String deviceName, String variable) {
        for (ObjectNode d : devices.values()) {
            if (!d.path("name").asText().equals(deviceName)) continue;
            for (JsonNode s : d.path("states")) if (s.path("variable").asText().equals(variable)) return s.path("value").asText();
        }
        return null;
    }

    /** The hub's number of the named device. */
    synchronized String deviceNumber(String deviceName) {
        for (ObjectNode d : devices.values()) if (d.path("name").asText().equals(deviceName)) return d.path("id").asText();
        throw new IllegalArgumentException("No device " + deviceName);
    }

    /** SetGeoFence: the user entered or left one of its geotags, which keeps that as its status ("Enter" or "Exit"). */
    synchronized void setGeofence(String user, String geofenceId, String event) {
        String status = "enter".equalsIgnoreCase(event) ? "Enter" : "exit".equalsIgnoreCase(event) ? "Exit" : null;
        if (status == null) throw new IllegalArgumentException("No geofence event " + event);
        for (JsonNode u : userGeofences) {
            if (!u.path("iduser").asText().equals(user)) continue;
            for (JsonNode tag : u.path("geotags")) {
                if (tag.path("id").asText().equals(geofenceId)) {
                    ((ObjectNode) tag).put("status", status);
                    changed();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No geotag " + geofenceId + " of user " + user);
    }

    /** The named Netatmo camera (added on first use) saw a person (null: a movement). */
    synchronized void netatmoSaw(String camera, String person) {
        ObjectNode device = null;
        for (ObjectNode d : devices.values()) if (d.path("name").asText().equals(camera)) device = d;
        if (device == null) {
            device = addDevice(camera, "netatmo_camera", rooms.keySet().iterator().next());
            putState(device, NetatmoCamera.SERVICE, "StreamURL", NetatmoCamera.streamUrl(cloud.host(), controller.pkDevice, device.path("id").asText()));
        }
        NetatmoCamera.see(device, person, System.currentTimeMillis() / 1000);
        changed();
    }

    /** The number of the named IP camera, added on first use. */
    synchronized String camera(String name) {
        for (ObjectNode d : devices.values()) if (d.path("name").asText().equals(name)) return d.path("id").asText();
        ObjectNode device = addDevice(name, "camera", rooms.keySet().iterator().next());
        changed();
        return device.path("id").asText();
    }

    /** The users' geotags (usergeofences), for checks in tests. */
    synchronized ArrayNode geofences() {
        return userGeofences.deepCopy();
    }
}
