// Stand-in server for the vendor's cloud (auth, info/config, account, device registry, events) and
// for the hub reached through the cloud relay WebSocket. Not the vendor's code: it keeps its own
// state (accounts it created, controllers, rooms, devices and their states, scenes, house modes,
// pin codes) and computes every answer from the request and that state. It commands no device.
//
// Start:  mvn -q -f stubs/server compile exec:java -Dport=8480       (0 or no port = any free port)
//    or:  java -cp <stubs/server/target/classes + deps> com.prilenia.stubs.server.StandInServer 8480
// From a test:  StandInServer s = new StandInServer(); int port = s.start(0); ... s.stop();
package com.prilenia.stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * HTTP and the hub WebSocket share one port on 127.0.0.1: REST at {@link #baseUrl()}, the hub relay
 * at {@link #relayUrl()}. Every host that the cloud hands out (info/config server list, identity
 * Server_Account/Server_Event, device registry Server_Relay …) is this one.
 */
public final class StandInServer {

    /** Path of the hub relay WebSocket. */
    public static final String RELAY_PATH = "/relay";

    private final CloudState cloud;
    private final CloudApi api;
    private final HubRelay relay;
    private final WizardCatalog wizardCatalog = new WizardCatalog();
    private final StorageUploads storageUploads = new StorageUploads();
    private final CameraAudioStreams cameraAudio;
    private MockWebServer web;
    private HubLocalAccess local;
    private MockWebServer downloads;
    private MockWebServer legacyRelay;

    public StandInServer() {
        this(new CloudState());
    }

    /** With the password salt the app build uses, when it is not the default one. */
    public StandInServer(String passwordSalt) {
        this(new CloudState(passwordSalt));
    }

    private StandInServer(CloudState cloud) {
        this.cloud = cloud;
        this.api = new CloudApi(cloud);
        this.relay = new HubRelay(cloud);
        this.cameraAudio = new CameraAudioStreams(cloud);
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (web != null) throw new IllegalStateException("already started");
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        final MockWebServer server = new MockWebServer();
        web = server;
        server.setServerSocketFactory(cameraAudio);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // the library keeps every request for inspection; a long-running stand-in drops them
                while (server.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                    // dropped
                }
                String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath();
                if (path.startsWith(RELAY_PATH) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(relay.newListener());
                }
                MockResponse timezones = TimezoneManager.answer(request);
                if (timezones != null) return timezones;
                if (path.startsWith(CameraSnapshots.PATH)) return CameraSnapshots.answer(cloud, request);
                MockResponse stored = path.startsWith(StorageUploads.PATH) ? storageUploads.answer(cloud, request) : null;
                if (stored != null) return stored;
                if (path.startsWith(WizardCatalog.PATH) || path.startsWith(WizardCatalog.LEGACY_PATH)) return wizardCatalog.handle(request);
                if (path.startsWith(LegacyHub.PATH)) return LegacyHub.handle(cloud, request);
                if (path.equals(LegacyCameraInstall.KIT_VARIABLES_PATH)) return LegacyHub.kitDeviceVariables(cloud, request);
                if (path.startsWith(NetatmoCamera.PATH)) return NetatmoCamera.answer(cloud, request);
                if (path.equals(LegacyFirmware.RELEASE_PATH)) return LegacyFirmware.release(cloud, request);
                if (path.startsWith(VoiceIntegrations.PATH)) return cloud.voice.handle(request, cloud.host());
                return api.handle(request);
            }
        };
        server.setDispatcher(dispatcher);
        web.start(InetAddress.getByName("127.0.0.1"), port);
        cloud.setAddress(hostPort(), relayUrl());
        try {
            legacyRelay = LegacyRelayHost.start(dispatcher, web.getPort());
            cloud.legacyRelay = LegacyRelayHost.address(web.getPort());
        } catch (IOException e) {
            Logger.getLogger(StandInServer.class.getName()).log(Level.WARNING, "old hubs' relay named with its port: " + e);
        }
        local = HubLocalAccess.start(cloud, relay);
        try {
            downloads = StorageServer.startDownloads(cloud.cameraStorage, web.getPort());
        } catch (IOException e) {
            Logger.getLogger(StandInServer.class.getName()).log(Level.WARNING, "recording downloads not served: " + e);
        }
        return web.getPort();
    }

    public synchronized void stop() throws IOException {
        for (AtomAccessPoint atom : atoms.values()) atom.stop();
        if (hikVisionCamera != null) hikVisionCamera.stop();
        if (storage != null) storage.stop();
        if (web == null) return;
        if (local != null) local.stop();
        if (downloads != null) downloads.shutdown();
        downloads = null;
        if (legacyRelay != null) legacyRelay.shutdown();
        legacyRelay = null;
        relay.closeAll();
        web.shutdown();
        web = null;
    }

    public synchronized int port() {
        if (web == null) throw new IllegalStateException("not started");
        return web.getPort();
    }

    /** "127.0.0.1:PORT": the host value for ConfigurationHolder's servers (with httpProtocol "http://%s"). */
    public String hostPort() {
        return "127.0.0.1:" + port();
    }

    /** "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return "http://" + hostPort();
    }

    /** "ws://127.0.0.1:PORT/relay": the Server_Relay of every controller. */
    public String relayUrl() {
        return "ws://" + hostPort() + RELAY_PATH;
    }

    /**
     * Signs up an account owner as the app's sign-up does (POST autha/auth/username), for tests
     * that start from an existing account.
     */
    public void createAccount(String username, String email, String password) {
        if (cloud.createUser(username, email, password, null) == null) {
            throw new IllegalArgumentException("Username or email already registered");
        }
    }

    /** Pairs a new hub (with its rooms, devices, scenes and house modes) to the user's account; returns its PK_Device. */
    public String addController(String username) {
        return cloud.addControllerTo(username);
    }

    /** Pairs a new old-firmware hub (reached through the legacy relay HTTP, see LegacyHub) to the user's account; returns its PK_Device. */
    public String addLegacyController(String username) {
        return cloud.addLegacyControllerTo(username);
    }

    /** The old-firmware hub's own variable (a top-level user_data field, e.g. "Mode"), for checks in tests. */
    public String legacyVariable(String pkDevice, String name) {
        return legacy(pkDevice).variable(name);
    }

    /** The firmware release an old-firmware hub downloaded and has not installed yet, or null; for checks in tests. */
    public String legacyFirmwareDownloaded(String pkDevice) {
        return legacy(pkDevice).system.firmware.downloaded();
    }

    /** The users' geotags an old-firmware hub keeps (its user_data "usergeofences", JSON text), for checks in tests. */
    public String legacyGeofences(String pkDevice) {
        return legacy(pkDevice).geofences().toString();
    }

    /** A Netatmo camera on an old-firmware hub (added on first use) saw the named person, or a movement when null. */
    public void legacyCameraSaw(String pkDevice, String cameraName, String person) {
        legacy(pkDevice).netatmoSaw(cameraName, person);
    }

    private StorageServer storage;

    /**
     * An IP camera of an old-firmware hub (added on first use) uploaded a recording ("mp4" clip or
     * "jpg" snapshot) to the hub's storage server, which answers over HTTPS (StorageServer, started on
     * first use). Returns the recording's content.
     */
    public synchronized byte[] legacyCameraRecorded(String pkDevice, String cameraName, String fileFormat) throws IOException {
        if (storage == null) {
            storage = new StorageServer();
            storage.start();
        }
        String camera = legacy(pkDevice).camera(cameraName);
        CloudState.Controller hub;
        synchronized (cloud) {
            hub = cloud.controllers.get(pkDevice);
        }
        return storage.store(hub, camera, cameraName, fileFormat);
    }

    /** HTTPS connections that trust the storage servers' self-signed certificate (StorageServer, the cloud's download server), for a test's clients. */
    public synchronized javax.net.ssl.SSLSocketFactory storageTrust() {
        return StorageServer.clientSocketFactory();
    }

    /** The scenes an old-firmware hub keeps (its user_data "scenes", JSON text), for checks in tests. */
    public String legacyScenes(String pkDevice) {
        return legacy(pkDevice).userData().path("scenes").toString();
    }

    /** Puts a scene on an old-firmware hub (as made on another phone); returns its id. */
    public String addLegacyScene(String pkDevice, String name) {
        return legacy(pkDevice).addScene(name);
    }

    /** The plugins an old-firmware hub installed (its user_data "InstalledPlugins2", JSON text), for checks in tests. */
    public String legacyPlugins(String pkDevice) {
        return legacy(pkDevice).userData().path("InstalledPlugins2").toString();
    }

    /** A state variable of the named device of an old-firmware hub (e.g. "CurrentSelectedScene"), for checks in tests. */
    public String legacyDeviceState(String pkDevice, String deviceName, String variable) {
        return legacy(pkDevice).deviceState(deviceName, variable);
    }

    /** The old-firmware hub's number of the named device (the id the app uses for it). */
    public String legacyDeviceNumber(String pkDevice, String deviceName) {
        return legacy(pkDevice).deviceNumber(deviceName);
    }

    /** The PIN codes an old-firmware hub's PIN code plugin keeps (JSON text), for checks in tests. */
    public String legacyPins(String pkDevice) {
        return legacy(pkDevice).pins();
    }

    /** Whether an old-firmware hub's secure unit mode is on (LegacyHubSystem), for checks in tests. */
    public boolean legacySecureUnit(String pkDevice) {
        return legacy(pkDevice).system.secureUnit();
    }

    private LegacyHub legacy(String pkDevice) {
        synchronized (cloud) {
            CloudState.Controller c = cloud.controllers.get(pkDevice);
            if (c == null || c.legacy == null) throw new IllegalArgumentException("No old-firmware controller " + pkDevice);
            return c.legacy;
        }
    }

    /** A hub that no account has claimed yet (to claim through the installation endpoints); returns its PK_Device. */
    public String manufactureController() {
        return cloud.manufactureController();
    }

    private final java.util.Map<String, AtomAccessPoint> atoms = new java.util.HashMap<>();

    /**
     * A new hub (no account has claimed it) in its Wi-Fi setup mode: its local setup API listens on
     * 127.0.0.1:port and sees the home networks given as ssid, passkey pairs. Returns its PK_Device.
     */
    public synchronized String atomInSetupMode(int port, String... networks) throws IOException {
        String pk = cloud.manufactureController();
        java.util.Map<String, String> inRange = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < networks.length; i += 2) inRange.put(networks[i], networks[i + 1]);
        AtomAccessPoint atom;
        synchronized (cloud) {
            atom = new AtomAccessPoint(cloud.controllers.get(pk), inRange);
        }
        atom.start(port);
        atoms.put(pk, atom);
        return pk;
    }

    private HikVisionAccessPoint hikVisionCamera;

    /**
     * A HikVision camera in its Wi-Fi setup mode: its ISAPI listens on 127.0.0.1:port, takes the
     * verification code as admin's password and sees the home networks given as ssid, key pairs.
     */
    public synchronized void hikVisionCameraInSetupMode(int port, String verificationCode, String... networks) throws IOException {
        java.util.Map<String, String> inRange = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < networks.length; i += 2) inRange.put(networks[i], networks[i + 1]);
        hikVisionCamera = new HikVisionAccessPoint(verificationCode, "c0:56:e3:" + verificationCode.substring(0, 2) + ":"
                + verificationCode.substring(2, 4) + ":" + verificationCode.substring(4, 6), inRange);
        hikVisionCamera.start(port);
    }

    /** The home network the HikVision camera in setup mode was told to join, null before. */
    public synchronized String hikVisionCameraNetwork() {
        return hikVisionCamera.joinedNetwork();
    }

    /** The home network the hub in setup mode was told to join, null before. */
    public synchronized String atomNetwork(String pkDevice) {
        return atoms.get(pkDevice).joinedNetwork();
    }

    /** Publishes a video tutorial (v1/videos) for the screens of the given content type (e.g. "controller"). */
    public void publishVideo(String contentType, String title, String url) {
        synchronized (cloud) {
            cloud.videos.addObject().put("id", contentType).put("title", title).put("video_url_web", url)
                    .put("video_url_android", url).put("video_url_ios", url);
        }
    }

    /** The username of the account signed up under an email, or null when there is none. */
    public String usernameOf(String email) {
        synchronized (cloud) {
            CloudState.User u = cloud.findUser(email);
            return u == null ? null : u.username;
        }
    }

    /** The privacy documents a user answered (eula, notice/1, consentgroup/1, country/age), for checks in tests. */
    public java.util.Set<String> privacyAnswers(String username) {
        synchronized (cloud) {
            return new java.util.TreeSet<>(cloud.kvsOf("privacy:" + cloud.findUser(username).pk).keySet());
        }
    }

    /** The user follows the link of the validation mail: the user's email counts as validated from now on. */
    public void confirmEmail(String username) {
        synchronized (cloud) {
            cloud.findUser(username).data.put("Validated", 1);
        }
    }

    /** The user pays for an additional service outside the stand-in (which takes no payment): it waits for its configuration. */
    public void payForService(String username, long serviceId) {
        synchronized (cloud) {
            cloud.catalog.pay(cloud.findUser(username).account, serviceId);
        }
    }

    /** The monitored site of a user's account (its address, contacts and test mode, JSON text), or null; for checks in tests. */
    public String monitoredSite(String username) {
        long account;
        synchronized (cloud) {
            account = cloud.findUser(username).account;
        }
        return api.rapidResponse.site(account);
    }

    /** The MAC address printed on a hub (with its serial, what the user types or scans to add it). */
    public String macOf(String pkDevice) {
        synchronized (cloud) {
            return cloud.controllers.get(pkDevice).mac;
        }
    }

    /** The names of the infrared codes the api cloud keeps for the user's account, for checks in tests. */
    public java.util.List<String> infraredCodeNames(String username) {
        long account;
        synchronized (cloud) {
            account = cloud.findUser(username).account;
        }
        return api.broadlinkCodeNames(account);
    }

    /** The current value (JSON text) of the named item of the named device on a hub, for checks in tests. */
    public String itemValue(String pkDevice, String deviceName, String itemName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode i : hub.items.values()) {
                if (i.path("deviceName").asText().equals(deviceName) && i.path("name").asText().equals(itemName)) {
                    return i.path("value").toString();
                }
            }
        }
        throw new IllegalArgumentException("No item " + itemName + " on " + deviceName);
    }

    /** The value (JSON text) of a camera's device setting (its label, e.g. "Status LED") on a hub, for checks in tests. */
    public String cameraSetting(String pkDevice, String deviceId, String label) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.lanPlugins.cameraSettingValue(deviceId, label);
        }
    }

    /** Puts a Z-Wave device in inclusion range of a hub (its button pressed); dsk: its 40-digit S2 key, or null. */
    public void putZwaveDeviceInRange(String pkDevice, String name, String dsk) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            hub.zwave.putInRange(name, dsk);
        }
    }

    /** The custom Z-Wave parameters the named device keeps on a hub (key: {number, name, value ...}, JSON text). */
    public String zwaveCustomParameters(String pkDevice, String deviceName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.zwave.customParameters(deviceId(pkDevice, deviceName));
        }
    }

    /** The value of the named device's Z-Wave configuration parameter with this number on a hub. */
    public int zwaveParameter(String pkDevice, String deviceName, int number) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.zwave.parameterValue(deviceId(pkDevice, deviceName), number);
        }
    }

    /** A custom Z-Wave parameter set on the named device as the hub's custom parameters setting takes it (one byte, decimal). */
    public void setZwaveCustomParameter(String pkDevice, String deviceName, String key, int number, String name, int value) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            String id = deviceId(pkDevice, deviceName);
            hub.zwave.customParameters(id);
            com.fasterxml.jackson.databind.node.ObjectNode params = CloudState.JSON.createObjectNode().put("_id", id + ".custom").put("key", key);
            params.putObject("value").put("number", number).put("name", name).put("description", name).put("size", 1).put("value", value).put("format", "dec");
            hub.handle("hub.device.setting.dictionary.value.set", params);
        }
    }

    /** Another client of a hub makes the named device a favorite, or with an item name that item of the device. */
    public void setFavorite(String pkDevice, String deviceName, String itemName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            String id = deviceId(pkDevice, deviceName);
            com.fasterxml.jackson.databind.node.ObjectNode params = CloudState.JSON.createObjectNode();
            params.putArray(itemName == null ? "devices" : "items").addObject()
                    .put("_id", itemName == null ? id : hub.itemOf(id, itemName)).put("favorite", true);
            hub.handle("hub.favorite.set", params);
        }
    }

    /** Puts a Broadlink device on a hub's network, for the hub's next discovery to add. */
    public void putBroadlinkDeviceOnNetwork(String pkDevice, String name) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            hub.broadlink.putOnNetwork(name);
        }
    }

    /** Puts an Ezviz camera of the given model on a hub's network, for the hub's next discovery of that model to add. */
    public void putEzvizCameraOnNetwork(String pkDevice, String model, String name) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            hub.ezviz.putOnNetwork(model, name);
        }
    }

    /** Puts a Z-Wave S2 device that authenticates the hub (client-side authentication) in inclusion range of a hub. */
    public void putZwaveCsaDeviceInRange(String pkDevice, String name, String dsk) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            hub.zwave.putInRange(name, dsk, true);
        }
    }

    /** The user types a code on the Z-Wave device waiting for the hub's code (digits only). */
    public void typeCodeOnZwaveDevice(String pkDevice, String code) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            hub.zwave.typedOnDevice(code);
        }
    }

    /** The hub's id of the named device (as the hub lists it to the app). */
    public String deviceId(String pkDevice, String name) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode d : hub.devices.values()) {
                if (d.path("name").asText().equals(name)) return d.path("_id").asText();
            }
        }
        throw new IllegalArgumentException("No device " + name);
    }

    /** The names of the devices a hub now has, for checks in tests. */
    public java.util.List<String> deviceNames(String pkDevice) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            java.util.List<String> names = new java.util.ArrayList<>();
            for (com.fasterxml.jackson.databind.node.ObjectNode d : hub.devices.values()) names.add(d.path("name").asText());
            return names;
        }
    }

    /** The id of the house mode the hub is in now ("1" Home, "2" Away, "3" Night, "4" Vacation), for checks in tests. */
    public String houseMode(String pkDevice) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.currentMode();
        }
    }

    /** The time zone a hub is set to (nma.timezones.set), for checks in tests. */
    public String timezone(String pkDevice) {
        return hub(pkDevice).timezone();
    }

    /** Records an event on a hub (as the hub does when something happens there), for tests that read the event log. */
    public void recordEvent(String pkDevice, String eventType, String description) {
        hub(pkDevice).recordEvent(eventType, "hub", description, "", "");
    }

    /** The events a hub's event log holds (JSON text), for checks in tests. */
    public String eventsOf(String pkDevice) {
        return hub(pkDevice).events().toString();
    }

    /** Adds a device of the given NMA category (e.g. "camera") to a hub, in no room; returns its id. */
    public String addDevice(String pkDevice, String name, String category) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.addDeviceOf(name, category);
        }
    }

    /** Adds an IP camera of the hub's generic camera plugin (its address and credentials not yet set); returns its id. */
    public String addIpCamera(String pkDevice, String name) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            return hub.cameraPlugin.add(name);
        }
    }

    /** The state of the last stream session of the named camera of a hub ("offered", "answered"; null when none), for checks in tests. */
    public String cameraStream(String pkDevice, String cameraName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode i : hub.items.values()) {
                com.fasterxml.jackson.databind.node.ObjectNode session = hub.cameraStreams.sessions.get(i.path("_id").asText());
                if (i.path("deviceName").asText().equals(cameraName) && session != null) return session.path("state").asText();
            }
        }
        return null;
    }

    /** The audio the app sent to the named camera's audio stream (CameraAudioStreams), for checks in tests. */
    public byte[] cameraAudio(String pkDevice, String cameraName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode i : hub.items.values()) {
                if (i.path("deviceName").asText().equals(cameraName) && i.path("name").asText().equals("audio_stream")) {
                    return cameraAudio.received(i.path("_id").asText());
                }
            }
        }
        throw new IllegalArgumentException("No audio stream on " + cameraName);
    }

    /** A recording the named camera of a hub uploads to the cloud storage now ("jpg" snapshot or "mp4" clip; recordType e.g. "motion", "ring"); returns its uuid. */
    public String recordCamera(String pkDevice, String cameraName, String recordType, String fileFormat) {
        return cloud.cameraStorage.store(pkDevice, deviceId(pkDevice, cameraName), recordType, fileFormat, System.currentTimeMillis());
    }

    /** The names of the Lua scripts a hub keeps, for checks in tests. */
    public java.util.List<String> scriptNames(String pkDevice) {
        return namesOf(hub(pkDevice), hub(pkDevice).scripts.values());
    }

    /** Puts a scene on a hub (hub.scenes.create, as made on another phone) whose one action runs the named Lua script. */
    public void addScriptScene(String pkDevice, String name, String scriptName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            com.fasterxml.jackson.databind.node.ObjectNode scene = CloudState.JSON.createObjectNode().put("name", name).put("enabled", true).put("is_group", false).putNull("group_id").put("parent_id", "");
            scene.putArray("house_modes").add("1").add("2").add("3").add("4");
            scene.putArray("user_notifications");
            com.fasterxml.jackson.databind.node.ObjectNode block = scene.putArray("then").addObject().put("blockType", "then");
            block.putObject("blockOptions").putObject("method").put("name", "runCustomScript").putObject("args").put("script", "script");
            com.fasterxml.jackson.databind.node.ObjectNode field = block.putArray("fields").addObject().put("name", "script").put("type", "scriptId");
            for (com.fasterxml.jackson.databind.node.ObjectNode s : hub.scripts.values()) if (s.path("name").asText().equals(scriptName)) field.put("value", s.path("_id").asText());
            hub.handle("hub.scenes.create", scene);
        }
    }

    /** Puts a scene on a hub (hub.scenes.create, as made on another phone) that starts every day at each of the times given ("08:00"). */
    public void addDailyScene(String pkDevice, String name, String... times) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            com.fasterxml.jackson.databind.node.ObjectNode scene = CloudState.JSON.createObjectNode().put("name", name).put("enabled", true).put("is_group", false).putNull("group_id").put("parent_id", "");
            scene.putArray("house_modes").add("1").add("2").add("3").add("4");
            scene.putArray("user_notifications");
            com.fasterxml.jackson.databind.node.ObjectNode block = scene.putArray("when").addObject().put("blockType", "when");
            block.putObject("blockOptions").putObject("method").put("name", "isDate").putObject("args").put("type", "type").put("time", "time");
            com.fasterxml.jackson.databind.node.ArrayNode fields = block.putArray("fields");
            fields.addObject().put("name", "type").put("type", "string").put("value", "daily");
            com.fasterxml.jackson.databind.node.ArrayNode value = fields.addObject().put("name", "time").put("type", "24_hours_time_array").putArray("value");
            for (String time : times) value.add(time);
            hub.handle("hub.scenes.create", scene);
        }
    }

    /** The names of the scenes a hub keeps, for checks in tests. */
    public java.util.List<String> sceneNames(String pkDevice) {
        return namesOf(hub(pkDevice), hub(pkDevice).scenes.values());
    }

    private static java.util.List<String> namesOf(HubState hub, java.util.Collection<com.fasterxml.jackson.databind.node.ObjectNode> items) {
        java.util.List<String> names = new java.util.ArrayList<>();
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode s : items) names.add(s.path("name").asText());
        }
        return names;
    }

    /** Whether the named scene of a hub is enabled, for checks in tests. */
    public boolean sceneEnabled(String pkDevice, String sceneName) {
        HubState hub = hub(pkDevice);
        synchronized (hub) {
            for (com.fasterxml.jackson.databind.node.ObjectNode s : hub.scenes.values()) {
                if (s.path("name").asText().equals(sceneName)) return s.path("enabled").asBoolean();
            }
        }
        throw new IllegalArgumentException("No scene " + sceneName);
    }

    /** Adds a device to a hub: items given as {name, valueType, value, enum values…}, all settable; returns its id. */
    public String addDevice(String pkDevice, String name, String category, String subcategory, Object[][] items) {
        return hub(pkDevice).addDevice(name, category, subcategory, items);
    }

    /** The room name of the named device on a hub ("" when in none), for checks in tests. */
    public String deviceRoom(String pkDevice, String deviceName) {
        return hub(pkDevice).roomOf(deviceName);
    }

    /** Deletes the named room of a hub as another of its users would, for tests. */
    public void deleteRoom(String pkDevice, String roomName) {
        hub(pkDevice).deleteRoomNamed(roomName);
    }

    /** Whether the named device of a hub is armed, for checks in tests. */
    public boolean deviceArmed(String pkDevice, String deviceName) {
        return hub(pkDevice).armedOf(deviceName);
    }

    /** Whether remote support is on for a hub, for checks in tests. */
    public boolean supportEnabled(String pkDevice) {
        return hub(pkDevice).supportEnabled();
    }

    /** A hub setting's value (scale.temperature, time.format, date.format), for checks in tests. */
    public String hubSetting(String pkDevice, String name) {
        return hub(pkDevice).setting(name);
    }

    /** The name the cloud keeps for a hub, for checks in tests. */
    public String controllerName(String pkDevice) {
        synchronized (cloud) {
            return cloud.controllers.get(pkDevice).name;
        }
    }

    private HubState hub(String pkDevice) {
        synchronized (cloud) {
            CloudState.Controller c = cloud.controllers.get(pkDevice);
            if (c == null) throw new IllegalArgumentException("No controller " + pkDevice);
            return c.hub;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 && !args[0].isEmpty() ? Integer.parseInt(args[0]) : 0;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("Stand-in cloud and hub relay listening at " + server.baseUrl() + " (hub WebSocket " + server.relayUrl() + ")");
        System.out.println("Point the app at it: SchemaProtocols(\"http://%s\", \"tcp://%s\", \"http://%s\"), every server host \"" + server.hostPort() + "\"");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (IOException ignored) {
                // stopping anyway
            }
        }));
        Thread.currentThread().join();
    }
}
