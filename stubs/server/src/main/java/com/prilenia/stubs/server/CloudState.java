// Stand-in for the vendor's cloud (auth, account, device registry): the accounts, users, sessions,
// key-value store and controllers it holds, and the identity tokens it signs. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** All state of the stand-in cloud; every method is synchronized on this object. */
public final class CloudState {

    /** The salt the app mixes into its SHA-1 password hashes (MiosRestCredentials). */
    public static final String DEFAULT_PASSWORD_SALT = "YOUR_PASSWORD_SALT";
    /** Role numbers of Identity.Permission. The account's own administrator (its owner) holds 10, which the
     *  app reads as UserPermissionEndUser, "Account administrator" (RoleResources): the role that may add hubs and users. */
    public static final int ROLE_ADMIN = 10;
    public static final int ROLE_END_USER = 10;
    /** Failed logins in a row after which the answer says TooManyLogins. */
    static final int MAX_FAILED_LOGINS = 5;
    static final long IDENTITY_LIFETIME_SECONDS = 24 * 3600;
    /** Feature permissions an account owner holds (the numbers the app's PermissionChecker asks for). */
    static final int[] OWNER_PERMISSIONS = {172, 192, 202, 212, 222, 232, 242, 262, 282, 292, 302, 582, 695, 802, 803, 1800};

    static final ObjectMapper JSON = new ObjectMapper();

    static final class User {
        long pk;
        String username;
        String email;
        String hashNormal;   // SHA1(lower(username) + password + salt)
        String hashCs;       // SHA1(username + password + salt)
        long account;
        int role;
        List<Integer> permissions = new ArrayList<>();
        int failedLogins;
        boolean newAccount;
        ObjectNode data = JSON.createObjectNode();   // account/user/user/{pk}
        Map<String, ObjectNode> pushTokens = new LinkedHashMap<>();
    }

    static final class Account {
        long pk;
        long parent;
        long installation;
        ObjectNode data = JSON.createObjectNode();   // Mailing, Billing, Phone …
    }

    static final class Controller {
        String pkDevice;
        String mac;
        String name;
        long account;        // 0 = not claimed
        long installation;
        boolean assigned;
        final String uuid = UUID.randomUUID().toString();
        HubState hub;
        /** Set for an old-firmware hub (reached through the legacy relay HTTP), null for a new-firmware one. */
        LegacyHub legacy;
    }

    private final String salt;
    private final byte[] signingKey = new byte[32];
    private long nextPk = 1000;
    private String host = "127.0.0.1";
    private String relayUrl = "ws://127.0.0.1/relay";
    /** The old-firmware hubs' relay, a plain host (LegacyRelayHost); null: the stand-in's host. */
    volatile String legacyRelay;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Controller> controllers = new LinkedHashMap<>();
    final CameraStorage cameraStorage = new CameraStorage(this);
    final GeofenceEvents geofenceEvents = new GeofenceEvents(this);
    final CloudAccessKeys accessKeys = new CloudAccessKeys(this);
    final Map<String, Long> sessions = new LinkedHashMap<>();
    /** owner ("PK_Account=…", "PK_User=…", "PK_Device=…") -> key -> value */
    final Map<String, Map<String, JsonNode>> kvs = new LinkedHashMap<>();
    /** The video tutorials the additional-services server lists (v1/videos), in the order published. */
    final com.fasterxml.jackson.databind.node.ArrayNode videos = JSON.createArrayNode();
    /** The additional services offered (v1/list/services) and their plans. */
    final ServicesCatalog catalog = new ServicesCatalog();
    final VoiceIntegrations voice = new VoiceIntegrations();

    public CloudState() {
        this(DEFAULT_PASSWORD_SALT);
    }

    public CloudState(String salt) {
        this.salt = salt;
        new SecureRandom().nextBytes(signingKey);
    }

    synchronized void setAddress(String hostPort, String relayUrl) {
        this.host = hostPort;
        this.relayUrl = relayUrl;
    }

    synchronized String host() {
        return host;
    }

    synchronized String relayUrl() {
        return relayUrl;
    }

    synchronized long newPk() {
        return ++nextPk;
    }

    // ---------------------------------------------------------------- users and sign-in

    String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized User findUser(String usernameOrEmail) {
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(usernameOrEmail)) return u;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(usernameOrEmail)) return u;
        }
        return null;
    }

    /**
     * Creates a user; with parentAccount == null a new account is made and the user owns it,
     * otherwise the user joins that account as an end user. Returns null when the name is taken.
     */
    public synchronized User createUser(String username, String email, String password, Long parentAccount) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Username and Password are required");
        }
        if (findUser(username) != null || (email != null && !email.isEmpty() && findUser(email) != null)) return null;
        User u = new User();
        u.pk = newPk();
        u.username = username;
        u.email = email;
        setPassword(u, password);
        if (parentAccount == null) {
            Account a = new Account();
            a.pk = newPk();
            a.installation = newPk();
            accounts.put(a.pk, a);
            u.account = a.pk;
            u.role = ROLE_ADMIN;
            for (int p : OWNER_PERMISSIONS) u.permissions.add(p);
            u.newAccount = true;
        } else {
            if (!accounts.containsKey(parentAccount)) throw new IllegalArgumentException("Unknown account " + parentAccount);
            u.account = parentAccount;
            u.role = ROLE_END_USER;
        }
        u.data.put("PK_User", u.pk).put("Username", username).put("Email", email == null ? "" : email);
        users.put(u.pk, u);
        return u;
    }

    /**
     * Keeps the hashes of the password without the blanks at its ends: the app sends a new password
     * (sign-up, change) as typed, but signs in with the typed password trimmed.
     */
    private void setPassword(User u, String password) {
        password = password.trim();
        u.hashNormal = sha1(u.username.toLowerCase(Locale.ROOT) + password + salt);
        u.hashCs = sha1(u.username + password + salt);
    }

    /** Checks the hashes the app sends at sign-in against the ones kept at sign-up. */
    synchronized boolean checkHashes(User u, String sha1Password, String sha1PasswordCs) {
        return u.hashNormal.equalsIgnoreCase(nz(sha1Password)) || u.hashCs.equalsIgnoreCase(nz(sha1PasswordCs))
                || u.hashCs.equalsIgnoreCase(nz(sha1Password)) || u.hashNormal.equalsIgnoreCase(nz(sha1PasswordCs));
    }

    synchronized boolean checkPlain(User u, String password) {
        return password != null && u.hashCs.equals(sha1(u.username + password + salt));
    }

    synchronized void changePassword(User u, String newPassword) {
        setPassword(u, newPassword);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---------------------------------------------------------------- identity tokens

    /** The IdentityConfiguration answer: a signed identity naming this machine as every server. */
    synchronized ObjectNode identityConfiguration(User u, long childAccount) {
        long now = System.currentTimeMillis() / 1000;
        ObjectNode id = JSON.createObjectNode();
        id.put("Expires", now + IDENTITY_LIFETIME_SECONDS);
        id.put("Generated", now);
        ArrayNode perms = id.putArray("PermissionsEnabled");
        for (int p : u.permissions) perms.add(p);
        id.putArray("PermissionsDisabled");
        id.put("Version", 2);
        id.put("PK_Account", u.account);
        id.put("PK_AccountType", 1);
        id.put("PK_AccountChild", childAccount);
        Account a = accounts.get(u.account);
        id.put("PK_Account_Parent", a == null ? 0 : a.parent);
        id.put("PK_App", 0);
        id.put("PK_Oem", 1);
        id.put("PK_Oem_User", "");
        id.put("PK_PermissionRole", u.role);
        id.put("PK_User", u.pk);
        id.put("PK_Server_Auth", 1);
        id.put("PK_Server_Account", 2);
        id.put("PK_Server_Event", 3);
        id.put("Server_Auth", host);
        id.put("Username", u.username);
        id.put("Seq", Long.toString(newPk()));
        id.put("IsNewAccount", u.newAccount ? 1 : 0);
        String identity = Base64.getEncoder().encodeToString(id.toString().getBytes(StandardCharsets.UTF_8));
        ObjectNode conf = JSON.createObjectNode();
        conf.put("Identity", identity);
        conf.put("IdentitySignature", sign(identity));
        conf.put("Server_Account", host);
        conf.put("Server_Account_Alt", host);
        conf.put("Server_Event", host);
        conf.put("Server_Event_Alt", host);
        return conf;
    }

    private String sign(String identity) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(identity.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user an identity/signature pair was issued to, or null when forged or expired. */
    synchronized User userOfIdentity(String identity, String signature) {
        if (identity == null || signature == null || !MessageDigest.isEqual(
                sign(identity).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        try {
            JsonNode id = JSON.readTree(Base64.getMimeDecoder().decode(identity));
            if (id.path("Expires").asLong() < System.currentTimeMillis() / 1000) return null;
            return users.get(id.path("PK_User").asLong());
        } catch (Exception e) {
            return null;
        }
    }

    synchronized String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.pk);
        return token;
    }

    synchronized User userOfSession(String token) {
        Long pk = token == null ? null : sessions.get(token);
        return pk == null ? null : users.get(pk);
    }

    // ---------------------------------------------------------------- controllers

    /**
     * A hub made by the factory and not yet claimed by any account; its serial (PK_Device) is
     * numeric, as the app parses it.
     */
    public synchronized String manufactureController() {
        Controller c = new Controller();
        c.pkDevice = Long.toString(90000000L + newPk());
        c.mac = String.format("00:1a:2b:%02x:%02x:%02x", (c.pkDevice.hashCode() >> 16) & 0xff,
                (c.pkDevice.hashCode() >> 8) & 0xff, c.pkDevice.hashCode() & 0xff);
        c.name = "Hub " + c.pkDevice;
        c.hub = new HubState(c.pkDevice, c.uuid);
        controllers.put(c.pkDevice, c);
        return c.pkDevice;
    }

    /** Gives the account of {@code username} a new hub (what pairing a hub at home does). */
    public synchronized String addControllerTo(String username) {
        User u = findUser(username);
        if (u == null) throw new IllegalArgumentException("No such user " + username);
        String pk = manufactureController();
        claim(u, pk);
        return pk;
    }

    /** Gives the account of {@code username} a new old-firmware hub, reached through the legacy relay HTTP. */
    public synchronized String addLegacyControllerTo(String username) {
        String pk = addControllerTo(username);
        Controller c = controllers.get(pk);
        c.legacy = new LegacyHub(this, c);
        return pk;
    }

    synchronized Controller claim(User u, String pkDeviceOrMac) {
        Controller c = controllers.get(pkDeviceOrMac);
        if (c == null) {
            for (Controller x : controllers.values()) {
                if (x.mac.replace(":", "").equalsIgnoreCase(pkDeviceOrMac.replace(":", ""))) c = x;
            }
        }
        if (c == null || (c.account != 0 && c.account != u.account)) return null;
        c.account = u.account;
        c.installation = accounts.get(u.account).installation;
        c.assigned = true;
        return c;
    }

    synchronized List<Controller> controllersOf(long account) {
        List<Controller> list = new ArrayList<>();
        for (Controller c : controllers.values()) {
            if (c.account == account) list.add(c);
        }
        return list;
    }

    /** The Controller.Simple record of the device registry. */
    synchronized ObjectNode simple(Controller c) {
        ObjectNode n = JSON.createObjectNode();
        n.put("PK_Device", c.pkDevice);
        n.put("PK_DeviceType", c.legacy == null ? "7" : "35");
        n.put("PK_DeviceSubType", "1");
        n.put("MacAddress", c.mac);
        n.put("Server_Device", host);
        n.put("Server_Device_Alt", host);
        n.put("PK_Installation", Long.toString(c.installation));
        n.put("Name", c.name);
        n.put("Using_2G", "0");
        n.put("DeviceAssigned", c.assigned ? "1" : "0");
        n.put("Platform", "ezlo");
        n.put("PK_Oem_Device", "1");
        return n;
    }

    /** The Controller.Details record; Server_Relay is this machine's hub WebSocket. */
    synchronized ObjectNode details(Controller c) {
        ObjectNode n = JSON.createObjectNode();
        n.put("PK_Device", c.pkDevice);
        n.put("MacAddress", c.mac);
        n.put("Using_2G", 0);
        if (c.legacy == null) n.put("InternalIP", "127.0.0.1");
        n.put("FirmwareVersion", HubState.FIRMWARE);
        n.put("Server_Device", host);
        n.put("Server_Event", host);
        n.put("Server_Relay", relayUrl);
        n.put("Server_Support", host);
        n.put("Server_Storage", host);
        n.put("Timezone", c.hub.timezone());
        n.put("Platform", "ezlo");
        n.put("UI", "8");
        n.put("NMAControllerStatus", 1);
        n.put("NMAUuid", c.uuid);
        if (c.legacy == null) n.put("LinuxFirmware", 1);
        return n;
    }

    synchronized ObjectNode servers(Controller c) {
        ObjectNode n = JSON.createObjectNode();
        for (String role : new String[]{"Energy", "Event", "Firmware", "Storage", "Support", "Log"}) {
            n.put("Server_" + role, host);
            n.put("Server_" + role + "_Alt", host);
        }
        // the legacy relay list (RelayServersProvider) takes plain hosts; the hub WebSocket is Details.Server_Relay
        String relay = c.legacy != null && legacyRelay != null ? legacyRelay : host;
        n.put("Server_Relay", relay);
        n.put("Server_Relay_Alt", relay);
        return n;
    }

    // ---------------------------------------------------------------- key-value store

    synchronized Map<String, JsonNode> kvsOf(String owner) {
        return kvs.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }
}
