// Stand-in for one hub (controller) as seen through its WebSocket API: rooms, devices and their
// items (states), scenes, house modes and pin codes. Not the vendor's firmware; it commands no device.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** One hub's state. Requests go through {@link #handle}; changes are announced through the broadcaster. */
public final class HubState {

    static final String FIRMWARE = "2.0.35.2150.2";

    /** Where the hub's broadcasts go (the relay sends them to the sockets registered to this hub). */
    interface Broadcaster {
        void broadcast(String msgSubclass, JsonNode result);
    }

    /** A hub error answer (JSON-RPC style code, message, data). */
    static final class HubError extends RuntimeException {
        final int code;
        final String data;

        HubError(int code, String message, String data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-hub-timer");
        t.setDaemon(true);
        return t;
    });

    final String serial;
    final String uuid;
    private final long bootMillis = System.currentTimeMillis();
    private int nextId = 1;
    volatile Broadcaster broadcaster = (s, r) -> { };
    final HubZwave zwave = new HubZwave(this);
    final HubNetwork network = new HubNetwork(this);
    final HubLanPlugins lanPlugins = new HubLanPlugins(this);
    final HubLockIntervals lockIntervals = new HubLockIntervals(this);
    final HubCameraPlugin cameraPlugin = new HubCameraPlugin(this);
    final HubEcobeePlugin ecobeePlugin = new HubEcobeePlugin(this);
    final HubTwoGigPlugin twoGigPlugin = new HubTwoGigPlugin(this);
    final HubBroadlinkDiscovery broadlink = new HubBroadlinkDiscovery(this);
    final HubEzvizDiscovery ezviz = new HubEzvizDiscovery(this);
    final HubCameraStreams cameraStreams = new HubCameraStreams(this);

    final Map<String, ObjectNode> rooms = new LinkedHashMap<>();
    final Map<String, ObjectNode> devices = new LinkedHashMap<>();
    final Map<String, ObjectNode> items = new LinkedHashMap<>();
    final Map<String, ObjectNode> scenes = new LinkedHashMap<>();
    final Map<String, ObjectNode> modes = new LinkedHashMap<>();
    final Map<String, ObjectNode> scripts = new LinkedHashMap<>();
    private String currentMode = "1";
    private String switchTo;
    private ScheduledFuture<?> pendingSwitch;
    private final List<ObjectNode> events = new ArrayList<>();
    private final List<String> favoriteDevices = new ArrayList<>();
    private final List<String> favoriteItems = new ArrayList<>();
    /** hub settings: name -> {allowed values…}; values in hubSettings */
    private static final Map<String, String[]> SETTING_CHOICES = Map.of(
            "scale.temperature", new String[]{"celsius", "fahrenheit"},
            "time.format", new String[]{"12", "24"},
            "date.format", new String[]{"mmddyy", "ddmmyy", "yymmdd"});
    private final Map<String, String> hubSettings = new LinkedHashMap<>(Map.of(
            "scale.temperature", "celsius", "time.format", "24", "date.format", "ddmmyy"));
    private boolean supportEnabled;
    private double latitude = 40.0;
    private double longitude = -74.0;
    private String timezone = "America/New_York";

    HubState(String serial, String uuid) {
        this.serial = serial;
        this.uuid = uuid;
        seed();
    }

    void setBroadcaster(Broadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    synchronized String timezone() {
        return timezone;
    }

    private String newId() {
        return String.format("%08x%04x", Long.parseLong(serial) & 0xffffffffL, nextId++);
    }

    // ---------------------------------------------------------------- what a new hub comes with

    private void seed() {
        String living = addRoom("Living Room");
        String kitchen = addRoom("Kitchen");
        String light = addDevice("Living Room Light", "switch", "interior_plugin", living, false);
        addItem(light, "switch", "bool", true, false);
        String dimmer = addDevice("Kitchen Dimmer", "dimmable_light", "dimmable_bulb", kitchen, false);
        ObjectNode level = addItem(dimmer, "dimmer", "int", true, 0);
        level.put("minValue", 0).put("maxValue", 100);
        addItem(dimmer, "switch", "bool", true, false);
        String lock = addDevice("Front Door Lock", "door_lock", "", living, true);
        ObjectNode lockState = addItem(lock, "door_lock", "token", true, "secured");
        lockState.putArray("enum").add("secured").add("unsecured");
        ObjectNode codes = addItem(lock, "user_codes", "dictionary", true, null);
        codes.putObject("value");
        codes.put("elementsMaxNumberPerArray", 10);
        lockIntervals.addTo(lock);
        addItem(lock, "battery", "int", false, 90);
        String temp = addDevice("Kitchen Temperature", "temperature", "", kitchen, true);
        ObjectNode t = addItem(temp, "temp", "temperature", false, 21.5);
        t.put("scale", "celsius");
        String door = addDevice("Back Door Sensor", "security_sensor", "door", kitchen, true);
        addItem(door, "dw_state", "bool", false, false);

        addMode("1", "Home", false, 0);
        addMode("2", "Away", true, 0);
        addMode("3", "Night", true, 0);
        addMode("4", "Vacation", true, 0);

        addScene("All lights on", new Object[][]{{itemOf(light, "switch"), true}, {itemOf(dimmer, "switch"), true}, {itemOf(dimmer, "dimmer"), 100}});
        addScene("All lights off", new Object[][]{{itemOf(light, "switch"), false}, {itemOf(dimmer, "switch"), false}});
    }

    private String addRoom(String name) {
        String id = newId();
        ObjectNode r = CloudState.JSON.createObjectNode();
        r.put("_id", id).put("name", name).put("imageId", "").put("subtype", "").put("type", "room").put("view", "");
        rooms.put(id, r);
        return id;
    }

    String addDeviceOf(String name, String category) {
        return addDevice(name, category, "", "", false);
    }

    String addDevice(String name, String category, String subcategory, String roomId, boolean battery) {
        String id = newId();
        ObjectNode d = CloudState.JSON.createObjectNode();
        d.put("_id", id).put("parentDeviceId", "").put("category", category).put("subcategory", subcategory)
                .put("deviceTypeId", "stand-in_" + category).put("gatewayId", "zwave").put("name", name)
                .put("type", category).put("batteryPowered", battery).put("reachable", true).put("armed", false)
                .put("roomId", roomId).put("security", "no").put("status", "idle").put("persistent", false);
        d.putObject("info").put("manufacturer", "Stand-in").put("model", category);
        devices.put(id, d);
        return id;
    }

    ObjectNode addItem(String deviceId, String name, String valueType, boolean hasSetter, Object value) {
        String id = newId();
        ObjectNode i = CloudState.JSON.createObjectNode();
        i.put("_id", id).put("deviceId", deviceId).put("deviceName", devices.get(deviceId).path("name").asText())
                .put("deviceArmed", false).put("hasGetter", true).put("hasSetter", hasSetter).put("name", name)
                .put("show", true).put("valueType", valueType);
        i.putArray("enum");
        i.set("value", CloudState.JSON.valueToTree(value));
        i.put("valueFormatted", value == null ? "" : String.valueOf(value));
        items.put(id, i);
        return i;
    }

    /** A device in the first room whose items {name, valueType, value, enum values…} are settable (for tests). */
    synchronized String addDevice(String name, String category, String subcategory, Object[][] itemSpecs) {
        String id = addDevice(name, category, subcategory, rooms.keySet().iterator().next(), false);
        for (Object[] spec : itemSpecs) {
            ObjectNode item = addItem(id, (String) spec[0], (String) spec[1], true, spec[2]);
            for (int k = 3; k < spec.length; k++) item.withArray("enum").add((String) spec[k]);
        }
        return id;
    }

    String itemOf(String deviceId, String name) {
        for (ObjectNode i : items.values()) {
            if (i.path("deviceId").asText().equals(deviceId) && i.path("name").asText().equals(name)) return i.path("_id").asText();
        }
        throw new IllegalStateException(name);
    }

    private void addMode(String id, String name, boolean disarmedDefault, int delay) {
        ObjectNode m = CloudState.JSON.createObjectNode();
        m.put("_id", id).put("name", name).put("description", name + " mode").put("disarmedDefault", disarmedDefault)
                .put("switchToDelay", delay).put("alarmDelay", 0).put("protect", false);
        m.putArray("notifications");
        m.putArray("disarmedDevices");
        m.putArray("alarmsOffDevices");
        modes.put(id, m);
    }

    /** A scene whose actions are setItemValue blocks, in the shape the app's scene adapters read. */
    private void addScene(String name, Object[][] actions) {
        ObjectNode s = CloudState.JSON.createObjectNode();
        String id = newId();
        s.put("_id", id).put("enabled", true).put("is_group", false).putNull("group_id").put("name", name).put("parent_id", "");
        s.putArray("house_modes").add("1").add("2").add("3").add("4");
        s.putArray("user_notifications");
        ArrayNode then = s.putArray("then");
        for (Object[] a : actions) {
            String itemId = (String) a[0];
            ObjectNode block = then.addObject();
            ObjectNode method = block.putObject("blockOptions").putObject("method");
            method.put("name", "setItemValue");
            method.putObject("args").put("item", "item").put("value", "value");
            block.put("blockType", "then");
            ArrayNode fields = block.putArray("fields");
            fields.addObject().put("name", "item").put("type", "item").put("value", itemId);
            ObjectNode v = fields.addObject().put("name", "value").put("type", items.get(itemId).path("valueType").asText());
            v.set("value", CloudState.JSON.valueToTree(a[1]));
        }
        s.putArray("when");
        scenes.put(id, s);
    }

    // ---------------------------------------------------------------- requests

    /** Answers one hub request (method + params); the result is what goes under "result". */
    synchronized JsonNode handle(String method, JsonNode params) {
        switch (method) {
            case "hub.info.get": return info();
            case "hub.devices.list": return wrap("devices", devices.values());
            case "hub.items.list": return itemsList(params);
            case "hub.room.list": return array(rooms.values());
            case "hub.room.create": return createRoom(params);
            case "hub.room.name.set": return renameRoom(params);
            case "hub.room.delete": return deleteRoom(params);
            case "hub.device.room.set": return placeDevice(params);
            case "hub.device.name.set": return renameDevice(params);
            case "hub.device.force_remove": return removeDevice(params);
            case "hub.item.value.set": return setItemValue(text(params, "_id"), params.get("value"));
            case "hub.scenes.list": return wrap("scenes", scenes.values());
            case "hub.scenes.blocks.list": return HubSceneBlocks.list(this, params);
            case "hub.scenes.trigger.devices.list": return HubSceneBlocks.triggerDevices(this);
            case "hub.scenes.get": return scene(text(params, "_id")).deepCopy();
            case "hub.scenes.run": return runScene(text(params, "sceneId"));
            case "hub.scenes.create": return createScene(params);
            case "hub.scenes.edit": return editScene(params);
            case "hub.scenes.delete": return deleteScene(text(params, "_id"));
            case "hub.scenes.enabled.set": return enableScene(params);
            case "hub.scenes.scripts.list": return array(scripts.values());
            case "hub.scenes.scripts.get": return script(text(params, "_id")).deepCopy();
            case "hub.scenes.scripts.add": return addScript(params);
            case "hub.scenes.scripts.set": return setScript(params);
            case "hub.scenes.scripts.delete": scripts.remove(script(text(params, "_id")).path("_id").asText()); return empty();
            case "hub.scenes.scripts.run": return runScript(text(params, "_id"));
            case "hub.modes.get": return modesGet();
            case "hub.modes.switch": return modesSwitch(text(params, "modeId"));
            case "hub.modes.cancel_switch": return cancelSwitch();
            case "hub.item.dictionary.value.add": return pinCodeAdd(params);
            case "hub.item.dictionary.value.set": return pinCodeSet(params);
            case "hub.item.dictionary.value.remove": return pinCodeRemove(params);
            case "hub.favorite.list": return favorites();
            case "hub.favorite.set": return setFavorites(params);
            case "hub.device.armed.set": return setArmed(params);
            case "hub.software.info.get": return softwareInfo();
            case "hub.settings.list": return settingsList();
            case "hub.gateways.list": return gatewaysList();
            case "hub.setting.value.set": return setSetting(params);
            case "hub.data.list": return dataList(params);
            case "hub.features.list": return features();
            case "hub.device.settings.list": return deviceSettings(params);
            case "hub.coordinates.set": return setCoordinates(params);
            case "hub.time.location.get": return CloudState.JSON.createObjectNode().put("location", timezone);
            case "nma.timezones.set": return setTimezone(params);
            case "hub.ssh_tunnel.support.enabled.set": return setSupport(params);
            default:
                JsonNode lanAnswer = lanPlugins.handle(method, params);
                if (lanAnswer != null) return lanAnswer;
                JsonNode cameraAnswer = cameraPlugin.handle(method, params);
                if (cameraAnswer != null) return cameraAnswer;
                JsonNode ecobeeAnswer = ecobeePlugin.handle(method, params);
                if (ecobeeAnswer != null) return ecobeeAnswer;
                JsonNode twoGigAnswer = twoGigPlugin.handle(method, params);
                if (twoGigAnswer != null) return twoGigAnswer;
                JsonNode streamAnswer = cameraStreams.handle(method, params);
                if (streamAnswer != null) return streamAnswer;
                JsonNode zwaveAnswer = zwave.handle(method, params);
                if (zwaveAnswer != null) return zwaveAnswer;
                JsonNode networkAnswer = network.handle(method, params);
                if (networkAnswer != null) return networkAnswer;
                throw new HubError(-32601, "Unknown method " + method, "rpc.method.notfound");
        }
    }

    private static String text(JsonNode params, String field) {
        JsonNode v = params == null ? null : params.get(field);
        if (v == null || v.isNull() || v.asText().isEmpty()) {
            throw new HubError(-32602, "Missing param " + field, "rpc.params.invalid");
        }
        return v.asText();
    }

    private static ArrayNode array(Iterable<ObjectNode> nodes) {
        ArrayNode a = CloudState.JSON.createArrayNode();
        for (ObjectNode n : nodes) a.add(n.deepCopy());
        return a;
    }

    private static ObjectNode wrap(String field, Iterable<ObjectNode> nodes) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        o.set(field, array(nodes));
        return o;
    }

    private static ObjectNode empty() {
        return CloudState.JSON.createObjectNode();
    }

    private ObjectNode info() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        o.put("model", "h2.1").put("firmware", FIRMWARE).put("architecture", "armv7l").put("kernel", "4.14")
                .put("hardware", "stand-in").put("serial", serial);
        o.putObject("build").put("time", "2024-01-01T00:00:00Z").put("builder", "stand-in").put("branch", "stand-in").put("commit", "0");
        // Uptime counts from bootMillis, which is taken when this object is built, not from any
        // device boot as a real uptime would.
        o.put("uptime", ((System.currentTimeMillis() - bootMillis) / 1000) + "s");
        o.put("localtime", OffsetDateTime.now().toString());
        o.putObject("location").put("latitude", latitude).put("longitude", longitude).put("timezone", timezone).put("state", "customer");
        o.set("battery", HubBattery.of(bootMillis));
        o.put("uuid", uuid);
        o.putObject("support").put("status", supportEnabled ? "connected" : "disconnected").putNull("endTime");
        return o;
    }

    private ObjectNode itemsList(JsonNode params) {
        JsonNode filter = params == null ? null : params.get("deviceIds");
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode a = o.putArray("items");
        for (ObjectNode i : items.values()) {
            if (filter == null || !filter.isArray() || contains(filter, i.path("deviceId").asText())) a.add(i.deepCopy());
        }
        return o;
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode n : array) if (n.asText().equals(value)) return true;
        return false;
    }

    // ---------------------------------------------------------------- rooms and devices

    private ObjectNode room(String id) {
        ObjectNode r = rooms.get(id);
        if (r == null) throw new HubError(-32500, "No room " + id, "hub.room.notfound");
        return r;
    }

    private ObjectNode device(String id) {
        ObjectNode d = devices.get(id);
        if (d == null) throw new HubError(-32500, "No device " + id, "hub.device.notfound");
        return d;
    }

    private JsonNode createRoom(JsonNode params) {
        String id = addRoom(text(params, "name"));
        broadcaster.broadcast("hub.room.created", rooms.get(id).deepCopy());
        return rooms.get(id).deepCopy();
    }

    private JsonNode renameRoom(JsonNode params) {
        ObjectNode r = room(text(params, "_id"));
        r.put("name", text(params, "name"));
        broadcaster.broadcast("hub.room.edited", r.deepCopy());
        return empty();
    }

    private JsonNode deleteRoom(JsonNode params) {
        String id = text(params, "_id");
        room(id);
        rooms.remove(id);
        for (ObjectNode d : devices.values()) {
            if (d.path("roomId").asText().equals(id)) d.put("roomId", "");
        }
        broadcaster.broadcast("hub.room.deleted", empty().put("_id", id));
        return empty();
    }

    private JsonNode placeDevice(JsonNode params) {
        ObjectNode d = device(text(params, "_id"));
        String roomId = params.path("roomId").asText("");
        if (!roomId.isEmpty()) room(roomId);
        d.put("roomId", roomId);
        broadcaster.broadcast("hub.device.updated", empty().put("_id", d.path("_id").asText()).put("roomId", roomId));
        return empty();
    }

    /** The device goes, with its items (and its place among the favourites); the app hears hub.device.removed. */
    private JsonNode removeDevice(JsonNode params) {
        String id = device(text(params, "_id")).path("_id").asText();
        devices.remove(id);
        items.values().removeIf(i -> i.path("deviceId").asText().equals(id));
        favoriteDevices.remove(id);
        broadcaster.broadcast("hub.device.removed", empty().put("_id", id));
        return empty();
    }

    private JsonNode renameDevice(JsonNode params) {
        ObjectNode d = device(text(params, "_id"));
        String name = text(params, "name");
        d.put("name", name);
        for (ObjectNode i : items.values()) {
            if (i.path("deviceId").asText().equals(d.path("_id").asText())) i.put("deviceName", name);
        }
        broadcaster.broadcast("hub.device.updated", empty().put("_id", d.path("_id").asText()).put("name", name));
        return empty();
    }

    private JsonNode setArmed(JsonNode params) {
        ObjectNode d = device(text(params, "_id"));
        if (params.get("armed") == null || !params.get("armed").isBoolean()) throw new HubError(-32602, "armed is a boolean", "rpc.params.invalid");
        boolean armed = params.get("armed").asBoolean();
        d.put("armed", armed);
        for (ObjectNode i : items.values()) {
            if (i.path("deviceId").asText().equals(d.path("_id").asText())) i.put("deviceArmed", armed);
        }
        broadcaster.broadcast("hub.device.updated", empty().put("_id", d.path("_id").asText()).put("armed", armed));
        recordEvent("device", "armed", d.path("name").asText() + (armed ? " armed" : " disarmed"), d.path("_id").asText(), String.valueOf(armed));
        return empty();
    }

    private JsonNode favorites() {
        ObjectNode o = empty();
        ObjectNode f = o.putObject("favorites");
        ArrayNode devs = f.putArray("devices");
        favoriteDevices.forEach(devs::add);
        favoriteItems.forEach(f.putArray("items")::add);
        f.putArray("rules");
        return o;
    }

    /** Devices and items made favorites or not; the broadcasts list the devices and the items changed. */
    private JsonNode setFavorites(JsonNode params) {
        ObjectNode added = empty();
        ObjectNode removed = empty();
        for (String kind : new String[]{"devices", "items"}) {
            List<String> kept = kind.equals("devices") ? favoriteDevices : favoriteItems;
            ArrayNode a = added.putArray(kind);
            ArrayNode r = removed.putArray(kind);
            for (JsonNode d : params == null ? CloudState.JSON.createArrayNode() : params.path(kind)) {
                String id = d.path("_id").asText();
                if (kind.equals("devices")) device(id);
                else if (!items.containsKey(id)) throw new HubError(-32500, "No item " + id, "hub.item.notfound");
                boolean fav = d.path("favorite").asBoolean();
                if (fav && !kept.contains(id)) {
                    kept.add(id);
                    a.add(id);
                } else if (!fav && kept.remove(id)) {
                    r.add(id);
                }
            }
        }
        if (added.path("devices").size() + added.path("items").size() > 0) broadcaster.broadcast("hub.favorite.added", added);
        if (removed.path("devices").size() + removed.path("items").size() > 0) broadcaster.broadcast("hub.favorite.removed", removed);
        return empty();
    }

    private JsonNode softwareInfo() {
        ObjectNode o = empty().put("firmware", FIRMWARE);
        o.putArray("plugins");
        o.putArray("addons");
        return o;
    }

    // ---------------------------------------------------------------- device states

    /** Checks the value against the item's type and range, stores it and broadcasts hub.item.updated. */
    JsonNode setItemValue(String itemId, JsonNode value) {
        ObjectNode item = items.get(itemId);
        if (item == null) throw new HubError(-32500, "No item " + itemId, "hub.item.notfound");
        if (!item.path("hasSetter").asBoolean()) throw new HubError(-32500, "Item " + itemId + " is read-only", "hub.item.readonly");
        if (value == null || value.isNull()) throw new HubError(-32602, "Missing param value", "rpc.params.invalid");
        JsonNode stored;
        switch (item.path("valueType").asText()) {
            case "bool":
                if (value.isBoolean()) stored = value;
                else if (value.isTextual() && ("true".equals(value.asText()) || "false".equals(value.asText()))) stored = CloudState.JSON.getNodeFactory().booleanNode(value.asBoolean());
                else throw badValue(itemId, value);
                break;
            case "int":
                if (!value.isNumber() && !(value.isTextual() && value.asText().matches("-?\\d+"))) throw badValue(itemId, value);
                int v = value.isNumber() ? value.intValue() : Integer.parseInt(value.asText());
                if ((item.has("minValue") && v < item.get("minValue").asInt()) || (item.has("maxValue") && v > item.get("maxValue").asInt())) {
                    throw badValue(itemId, value);
                }
                stored = CloudState.JSON.getNodeFactory().numberNode(v);
                break;
            case "float":
            case "temperature":
                if (!value.isNumber()) throw badValue(itemId, value);
                stored = CloudState.JSON.getNodeFactory().numberNode(value.doubleValue());
                break;
            case "token":
                if (!contains(item.path("enum"), value.asText())) throw badValue(itemId, value);
                stored = CloudState.JSON.getNodeFactory().textNode(value.asText());
                break;
            default:
                stored = value;
        }
        item.set("value", stored);
        item.put("valueFormatted", stored.isTextual() ? stored.asText() : stored.toString());
        // a level above zero turns the device's switch on, zero turns it off
        if ("dimmer".equals(item.path("name").asText())) {
            for (ObjectNode other : items.values()) {
                if (other.path("deviceId").equals(item.path("deviceId")) && "switch".equals(other.path("name").asText())
                        && other.path("value").asBoolean() != stored.asInt() > 0) {
                    other.put("value", stored.asInt() > 0).put("valueFormatted", String.valueOf(stored.asInt() > 0));
                    broadcaster.broadcast("hub.item.updated", other.deepCopy());
                }
            }
        }
        broadcaster.broadcast("hub.item.updated", item.deepCopy());
        HubCameraAudio.controlled(this, item);
        recordEvent("device", "item", item.path("deviceName").asText() + " " + item.path("name").asText() + " changed to "
                + item.path("valueFormatted").asText(), item.path("deviceId").asText(), item.path("valueFormatted").asText());
        return empty();
    }

    private static HubError badValue(String itemId, JsonNode value) {
        return new HubError(-32602, "Wrong value " + value + " for item " + itemId, "rpc.params.invalid");
    }

    // ---------------------------------------------------------------- scenes

    private ObjectNode scene(String id) {
        ObjectNode s = scenes.get(id);
        if (s == null) throw new HubError(-32500, "No scene " + id, "hub.scene.notfound");
        return s;
    }

    /** Runs the scene's setItemValue actions in order, with started/finished progress broadcasts. */
    private JsonNode runScene(String id) {
        ObjectNode s = scene(id);
        if (!s.path("enabled").asBoolean()) throw new HubError(-32500, "Scene " + id + " is disabled", "hub.scene.disabled");
        if (s.has("house_modes") && s.get("house_modes").size() > 0 && !contains(s.get("house_modes"), currentMode)) {
            throw new HubError(-32500, "Scene " + id + " does not run in house mode " + currentMode, "hub.scene.house_mode");
        }
        broadcaster.broadcast("hub.scene.run.progress", progress(s, "started"));
        String status = "finished";
        for (JsonNode block : s.path("then")) {
            if (!"setItemValue".equals(block.path("blockOptions").path("method").path("name").asText())) continue;
            String itemId = null;
            JsonNode value = null;
            for (JsonNode f : block.path("fields")) {
                if ("item".equals(f.path("name").asText())) itemId = f.path("value").asText();
                if ("value".equals(f.path("name").asText())) value = f.get("value");
            }
            try {
                setItemValue(itemId, value);
            } catch (HubError e) {
                status = "partially_finished";
            }
        }
        broadcaster.broadcast("hub.scene.run.progress", progress(s, status));
        recordEvent("scene", "scene", "Scene " + s.path("name").asText() + " " + status, "", status);
        return empty();
    }

    private ObjectNode progress(ObjectNode s, String status) {
        ObjectNode p = empty();
        p.put("scene_id", s.path("_id").asText()).put("scene_name", s.path("name").asText()).put("status", status)
                .put("userNotification", false).put("room_id", "").put("room_name", "");
        p.putArray("notifications");
        return p;
    }

    private JsonNode createScene(JsonNode params) {
        text(params, "name");
        ObjectNode s = blocks(((ObjectNode) params).deepCopy());
        String id = newId();
        s.put("_id", id);
        scenes.put(id, s);
        broadcaster.broadcast("hub.scene.added", s.deepCopy());
        return empty().put("_id", id);
    }

    private JsonNode editScene(JsonNode params) {
        String id = text(params, "_id");
        scene(id);
        // the edited scene comes whole under "eo"
        if (!params.path("eo").isObject()) throw new HubError(-32602, "The edited scene (eo) is missing", "rpc.params.invalid");
        ObjectNode s = blocks(((ObjectNode) params.path("eo")).deepCopy());
        s.put("_id", id);
        scenes.put(id, s);
        broadcaster.broadcast("hub.scene.changed", s.deepCopy());
        return empty();
    }

    /** A hub scene always has its when and then blocks (a request may leave an empty list out). */
    private static ObjectNode blocks(ObjectNode s) {
        if (!s.has("when")) s.putArray("when");
        if (!s.has("then")) s.putArray("then");
        return s;
    }

    private JsonNode deleteScene(String id) {
        scene(id);
        scenes.remove(id);
        broadcaster.broadcast("hub.scene.deleted", empty().put("_id", id));
        return empty();
    }

    private JsonNode enableScene(JsonNode params) {
        ObjectNode s = scene(text(params, "_id"));
        s.put("enabled", params.path("enabled").asBoolean());
        broadcaster.broadcast("hub.scene.changed", s.deepCopy());
        return empty();
    }

    // ---------------------------------------------------------------- Lua scripts (kept, not interpreted)

    private ObjectNode script(String id) {
        ObjectNode sc = scripts.get(id);
        if (sc == null) throw new HubError(-32500, "No script " + id, "hub.scenes.scripts.notfound");
        return sc;
    }

    private JsonNode addScript(JsonNode params) {
        String id = newId();
        scripts.put(id, empty().put("_id", id).put("name", text(params, "name")).put("code", params.path("code").asText("")));
        return empty().put("_id", id);
    }

    private JsonNode setScript(JsonNode params) {
        ObjectNode sc = script(text(params, "_id"));
        sc.put("name", text(params, "name")).put("code", params.path("code").asText(""));
        return empty();
    }

    /** The stand-in has no Lua interpreter: a run is logged as an event, the code itself is not executed. */
    private JsonNode runScript(String id) {
        ObjectNode sc = script(id);
        if (sc.path("code").asText().trim().isEmpty()) throw new HubError(-32500, "Script " + id + " has no code", "hub.scenes.scripts.empty");
        recordEvent("script", "script", "Script " + sc.path("name").asText() + " run", "", id);
        return empty();
    }

    // ---------------------------------------------------------------- house modes

    private JsonNode modesGet() {
        ObjectNode o = empty();
        o.put("current", currentMode);
        o.putArray("devices");
        if (switchTo == null) o.putNull("switchTo");
        else o.put("switchTo", switchTo);
        o.put("switchToDelay", switchTo == null ? 0 : modes.get(switchTo).path("switchToDelay").asInt());
        o.set("modes", array(modes.values()));
        o.putArray("alarms");
        return o;
    }

    String currentMode() {
        return currentMode;
    }

    /** Switches now, or after the target mode's switchToDelay (seconds), with begin/done broadcasts. */
    private JsonNode modesSwitch(String modeId) {
        ObjectNode mode = modes.get(modeId);
        if (mode == null) throw new HubError(-32500, "No house mode " + modeId, "hub.modes.notfound");
        int delay = mode.path("switchToDelay").asInt();
        if (pendingSwitch != null) pendingSwitch.cancel(false);
        String from = currentMode;
        switchTo = modeId;
        broadcaster.broadcast("hub.modes.switched", switched(from, modeId, "begin", delay));
        if (delay <= 0) {
            finishSwitch(from, modeId);
        } else {
            pendingSwitch = TIMER.schedule(() -> {
                synchronized (HubState.this) {
                    if (modeId.equals(switchTo)) finishSwitch(from, modeId);
                }
            }, delay, TimeUnit.SECONDS);
        }
        return empty().put("switchToDelay", delay);
    }

    private void finishSwitch(String from, String to) {
        currentMode = to;
        switchTo = null;
        pendingSwitch = null;
        broadcaster.broadcast("hub.modes.switched", switched(from, to, "done", 0));
        recordEvent("house_mode", "hub", "House mode changed to " + modes.get(to).path("name").asText(), "", to);
    }

    // ---------------------------------------------------------------- event log (read by the cloud's event endpoints)

    synchronized ObjectNode recordEvent(String eventType, String sourceType, String description, String deviceId, String newValue) {
        long now = System.currentTimeMillis() / 1000;
        ObjectNode e = empty();
        ObjectNode device = devices.get(deviceId);
        e.put("PK_Event", serial + "-" + (events.size() + 1)).put("PK_Device", serial).put("DeviceID", deviceId == null ? "" : deviceId)
                .put("Timestamp", Long.toString(now)).put("LocalDate", OffsetDateTime.now().toString()).put("Read", "0")
                .put("EventType", eventType == null ? "" : eventType).put("SourceType", sourceType == null ? "" : sourceType)
                .put("NewValue", newValue == null ? "" : newValue).put("Description", description == null ? "" : description)
                .put("Severity", "1").put("DeviceName", device == null ? "" : device.path("name").asText());
        events.add(e);
        return e;
    }

    synchronized int removeEvents(java.util.Collection<String> pkEvents) {
        int before = events.size();
        events.removeIf(e -> pkEvents.contains(e.path("PK_Event").asText()));
        return before - events.size();
    }

    synchronized List<ObjectNode> events() {
        List<ObjectNode> copy = new ArrayList<>();
        for (ObjectNode e : events) copy.add(e.deepCopy());
        return copy;
    }

    private JsonNode cancelSwitch() {
        if (switchTo == null) throw new HubError(-32500, "No house mode switch in progress", "hub.modes.no_switch");
        if (pendingSwitch != null) pendingSwitch.cancel(false);
        String to = switchTo;
        switchTo = null;
        pendingSwitch = null;
        broadcaster.broadcast("hub.modes.switched", switched(currentMode, to, "cancel", 0));
        return empty().put("modeId", currentMode);
    }

    private static ObjectNode switched(String from, String to, String status, int delay) {
        return empty().put("from", from).put("to", to).put("status", status).put("switchToDelay", delay);
    }

    // ---------------------------------------------------------------- pin codes (user_codes dictionary)

    private ObjectNode dictionaryItem(String itemId) {
        ObjectNode item = items.get(itemId);
        if (item == null || !"dictionary".equals(item.path("valueType").asText())) {
            throw new HubError(-32500, "No dictionary item " + itemId, "hub.item.notfound");
        }
        return item;
    }

    private ObjectNode itemHoldingKey(String key) {
        for (ObjectNode i : items.values()) {
            if ("dictionary".equals(i.path("valueType").asText()) && i.path("value").has(key)) return i;
        }
        throw new HubError(-32500, "No dictionary element " + key, "hub.item.dictionary.key.notfound");
    }

    private static ObjectNode pinCode(JsonNode element) {
        JsonNode v = element == null ? null : element.get("value");
        if (v == null || v.path("code").asText().isEmpty() || !v.path("code").asText().matches("\\d{4,10}")) {
            throw new HubError(-32602, "A pin code needs 4 to 10 digits", "rpc.params.invalid");
        }
        return empty().put("name", v.path("name").asText()).put("code", v.path("code").asText());
    }

    private JsonNode pinCodeAdd(JsonNode params) {
        ObjectNode item = dictionaryItem(text(params, "_id"));
        ObjectNode code = pinCode(params.get("element"));
        ObjectNode dict = (ObjectNode) item.get("value");
        int max = item.path("elementsMaxNumberPerArray").asInt(Integer.MAX_VALUE);
        if (dict.size() >= max) throw new HubError(-32500, "No free pin code slot", "hub.item.dictionary.full");
        for (JsonNode c : dict) {
            if (c.path("code").asText().equals(code.path("code").asText())) throw new HubError(-32500, "Pin code already used", "hub.item.dictionary.duplicate");
        }
        int slot = 1;
        while (dict.has(Integer.toString(slot))) slot++;
        String key = Integer.toString(slot);
        dict.set(key, code);
        dictionaryBroadcast(item, "added", key, code);
        return empty().put("key", key);
    }

    private JsonNode pinCodeSet(JsonNode params) {
        // the app sends the element key as _id (EditPinCode); an item id with a key is taken too
        String id = text(params, "_id");
        if (lockIntervals.holds(id)) return lockIntervals.set(params);
        ObjectNode item;
        String key;
        if (items.containsKey(id)) {
            item = dictionaryItem(id);
            key = text(params, "key");
        } else {
            key = id;
            item = itemHoldingKey(key);
        }
        ObjectNode dict = (ObjectNode) item.get("value");
        if (!dict.has(key)) throw new HubError(-32500, "No dictionary element " + key, "hub.item.dictionary.key.notfound");
        ObjectNode code = pinCode(params.get("element"));
        dict.set(key, code);
        dictionaryBroadcast(item, "updated", key, code);
        return empty();
    }

    private JsonNode pinCodeRemove(JsonNode params) {
        ObjectNode item = dictionaryItem(text(params, "_id"));
        String key = text(params, "key");
        ObjectNode dict = (ObjectNode) item.get("value");
        if (!dict.has(key)) throw new HubError(-32500, "No dictionary element " + key, "hub.item.dictionary.key.notfound");
        ObjectNode code = (ObjectNode) dict.remove(key);
        dictionaryBroadcast(item, "removed", key, code);
        return empty();
    }

    private void dictionaryBroadcast(ObjectNode item, String operation, String key, ObjectNode code) {
        ObjectNode device = devices.get(item.path("deviceId").asText());
        ObjectNode b = empty();
        b.put("_id", item.path("_id").asText()).put("deviceId", device.path("_id").asText())
                .put("deviceName", device.path("name").asText()).put("deviceCategory", device.path("category").asText())
                .put("deviceSubcategory", device.path("subcategory").asText()).put("serviceNotification", false)
                .put("roomName", rooms.containsKey(device.path("roomId").asText()) ? rooms.get(device.path("roomId").asText()).path("name").asText() : "")
                .put("userNotification", false).put("name", item.path("name").asText()).put("operation", operation);
        b.putArray("notifications");
        b.putObject("element").putObject(key).set("value", code.deepCopy());
        broadcaster.broadcast("hub.item.dictionary.updated", b);
    }

    // ---------------------------------------------------------------- hub settings and features

    /**
     * One gateway (plugin) per gatewayId that the hub's devices name, all ready, and the hub's IP
     * camera gateway ("ip", served by HubCameraPlugin), which every hub has.
     */
    private JsonNode gatewaysList() {
        ObjectNode o = empty();
        ArrayNode list = o.putArray("gateways");
        java.util.Set<String> ids = new java.util.TreeSet<>();
        ids.add("ip");
        for (ObjectNode d : devices.values()) ids.add(d.path("gatewayId").asText());
        for (String id : ids) {
            ObjectNode g = list.addObject().put("_id", id).put("name", id).put("label", id).put("pluginId", id)
                    .put("ready", true).put("status", "ready").put("reason", "")
                    .put("addItemDictionaryValueCommand", "").put("removeItemDictionaryValueCommand", "")
                    .put("setItemDictionaryValueCommand", "").put("setItemValueCommand", "").put("forceRemoveDeviceCommand", "");
            g.putObject("api").putObject("devices");
            g.putObject("operations").put("adding", "");
            g.putArray("unreachableActions");
            g.putArray("unreachableReasons");
        }
        return o;
    }

    private JsonNode settingsList() {
        ObjectNode o = empty();
        ArrayNode list = o.putArray("settings");
        for (Map.Entry<String, String> e : hubSettings.entrySet()) {
            ObjectNode n = list.addObject().put("name", e.getKey()).put("valueType", "token");
            ArrayNode choices = n.putArray("enum");
            for (String c : SETTING_CHOICES.get(e.getKey())) choices.add(c);
            n.put("value", e.getValue());
        }
        return o;
    }

    private JsonNode setSetting(JsonNode params) {
        String name = text(params, "name");
        String value = text(params, "value");
        String[] choices = SETTING_CHOICES.get(name);
        if (choices == null) throw new HubError(-32500, "No hub setting " + name, "hub.setting.notfound");
        if (!List.of(choices).contains(value)) throw new HubError(-32602, "Wrong value " + value + " for " + name, "rpc.params.invalid");
        hubSettings.put(name, value);
        broadcaster.broadcast("hub.setting.updated", empty().put("name", name).put("value", value));
        return empty();
    }

    private JsonNode dataList(JsonNode params) {
        ObjectNode o = empty();
        ObjectNode settings = o.putObject("settings");
        JsonNode names = params == null ? null : params.path("settings").get("names");
        for (Map.Entry<String, String> e : hubSettings.entrySet()) {
            if (names == null || contains(names, e.getKey())) settings.putObject(e.getKey()).put("value", e.getValue());
        }
        return o;
    }

    private JsonNode features() {
        ObjectNode o = empty();
        ObjectNode f = o.putObject("features");
        for (String name : new String[]{"advanced_Scenes", "device_settings", "local_mode", "protect"}) {
            f.putObject(name).put("status", "ON").put("version", "1");
        }
        for (String name : new String[]{"backups", "cameras", "cloud_devices", "webrtc"}) {
            f.putObject(name).put("status", "OFF").put("version", "1");
        }
        return o;
    }

    /** The Z-Wave parameters of the listed devices (each must exist). */
    private JsonNode deviceSettings(JsonNode params) {
        for (JsonNode id : params == null ? CloudState.JSON.createArrayNode() : params.path("deviceIds")) device(id.asText());
        ObjectNode o = empty();
        o.set("settings", zwave.parameters(params == null ? CloudState.JSON.createArrayNode() : params.path("deviceIds"))
                .addAll(lanPlugins.cameraSettings(params == null ? CloudState.JSON.createArrayNode() : params.path("deviceIds"))));
        return o;
    }

    // ---------------------------------------------------------------- location

    private JsonNode setCoordinates(JsonNode params) {
        if (params == null || !params.path("latitude").isNumber() || !params.path("longitude").isNumber()) {
            throw new HubError(-32602, "latitude and longitude are numbers", "rpc.params.invalid");
        }
        latitude = params.get("latitude").asDouble();
        longitude = params.get("longitude").asDouble();
        broadcaster.broadcast("hub.info.changed", empty().set("location", info().get("location")));
        return empty();
    }

    private JsonNode setTimezone(JsonNode params) {
        String tz = params == null ? null : params.path("timezone").asText("");
        if (tz == null || tz.isEmpty()) throw new HubError(-32602, "Missing param timezone", "rpc.params.invalid");
        timezone = tz;
        return empty();
    }

    // ---------------------------------------------------------------- gateways

    /** Remote support (the support tunnel) on or off; hub.info.get tells its status. */
    private JsonNode setSupport(JsonNode params) {
        if (params == null || !params.path("enabled").isBoolean()) throw new HubError(-32602, "Missing param enabled", "rpc.params.invalid");
        supportEnabled = params.get("enabled").asBoolean();
        return empty();
    }

    synchronized String setting(String name) {
        return hubSettings.get(name);
    }

    synchronized boolean supportEnabled() {
        return supportEnabled;
    }

    /** Whether the named device is armed, for checks in tests. */
    synchronized boolean armedOf(String deviceName) {
        for (ObjectNode d : devices.values()) {
            if (d.path("name").asText().equals(deviceName)) return d.path("armed").asBoolean();
        }
        throw new IllegalArgumentException("No device " + deviceName);
    }

    /** The named room deleted as another user of the hub deletes it (hub.room.delete), for tests. */
    synchronized void deleteRoomNamed(String roomName) {
        for (ObjectNode r : rooms.values()) {
            if (r.path("name").asText().equals(roomName)) {
                deleteRoom(empty().put("_id", r.path("_id").asText()));
                return;
            }
        }
        throw new IllegalArgumentException("No room " + roomName);
    }

    /** The name of the room of the named device ("" when it is in none), for checks in tests. */
    synchronized String roomOf(String deviceName) {
        for (ObjectNode d : devices.values()) {
            if (d.path("name").asText().equals(deviceName)) {
                ObjectNode r = rooms.get(d.path("roomId").asText());
                return r == null ? "" : r.path("name").asText();
            }
        }
        throw new IllegalArgumentException("No device " + deviceName);
    }
}
