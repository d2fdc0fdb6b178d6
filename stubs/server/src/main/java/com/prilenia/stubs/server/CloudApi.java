// Stand-in for the vendor's cloud REST endpoints (auth, info/config, account, device registry,
// events, key-value store, privacy), answered from CloudState. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Routes one HTTP request to the cloud endpoint that the app's retrofit interfaces name. */
final class CloudApi {

    /** An answer with a status other than 200. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final ObjectNode body;

        ApiError(int status, String message) {
            this(status, CloudState.JSON.createObjectNode().put("Error", message));
        }

        ApiError(int status, ObjectNode body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private final CloudState cloud;
    private RecordedRequest request;
    private Matcher match;

    CloudApi(CloudState cloud) {
        this.cloud = cloud;
    }

    synchronized MockResponse handle(RecordedRequest r) {
        request = r;
        try {
            Object body = route(r.getMethod(), r.getRequestUrl().encodedPath().replaceAll("/+$", ""));
            if (body == null) return new MockResponse().setResponseCode(200);
            if (body instanceof String) {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain").setBody((String) body);
            }
            return json(200, (JsonNode) body);
        } catch (ApiError e) {
            return json(e.status, e.body);
        } catch (IllegalArgumentException e) {
            return json(400, CloudState.JSON.createObjectNode().put("Error", String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            return json(500, CloudState.JSON.createObjectNode().put("Error", e.toString()));
        }
    }

    private static MockResponse json(int status, JsonNode body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private boolean is(String method, String wanted, String path, String regex) {
        if (!method.equals(wanted)) return false;
        match = Pattern.compile(regex).matcher(path);
        return match.matches();
    }

    private String g(int i) {
        return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8);
    }

    private String q(String name) {
        HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter(name);
    }

    private String header(String name) {
        return request.getHeader(name);
    }

    private JsonNode bodyJson() {
        String text = request.getBody().clone().readUtf8();
        try {
            return text.isEmpty() ? CloudState.JSON.createObjectNode() : CloudState.JSON.readTree(text);
        } catch (Exception e) {
            return CloudState.JSON.getNodeFactory().textNode(text);
        }
    }

    private Map<String, String> form() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The caller, from its session header or its identity headers; 401 otherwise. */
    private CloudState.User caller() {
        CloudState.User u = cloud.userOfSession(header("MMSSession"));
        if (u == null) u = cloud.userOfIdentity(header("MMSAuth"), header("MMSAuthSig"));
        if (u == null) throw new ApiError(401, "Unauthorized");
        return u;
    }

    private CloudState.User callerIn(long account) {
        CloudState.User u = caller();
        if (u.account != account) throw new ApiError(403, "Forbidden");
        return u;
    }

    private CloudState.Controller ownController(String pkDevice) {
        CloudState.User u = caller();
        CloudState.Controller c;
        synchronized (cloud) {
            c = cloud.controllers.get(pkDevice);
        }
        if (c == null) throw new ApiError(404, "No device " + pkDevice);
        if (c.account != u.account) throw new ApiError(403, "Forbidden");
        return c;
    }

    private Object route(String m, String p) {
        // ------------------------------------------------ info/config (public)
        if (is(m, "GET", p, "/info/config/config")) return config();
        if (is(m, "GET", p, "/info/session/token")) {
            CloudState.User u = cloud.userOfIdentity(header("MMSAuth"), header("MMSAuthSig"));
            if (u == null) throw new ApiError(401, "Unauthorized");
            return cloud.newSession(u);
        }
        // ------------------------------------------------ auth
        if (is(m, "POST", p, "/autha/auth/username")) return signUp();
        if (is(m, "GET", p, "/autha/auth/username/([^/]+)")) return signIn(g(1), false);
        if (is(m, "GET", p, "/autha/auth/email/([^/]+)")) return signIn(g(1), true);
        if (is(m, "GET", p, "/autha/auth/user/(\\d+)/token/refresh")) {
            CloudState.User u = caller();
            if (u.pk != Long.parseLong(g(1))) throw new ApiError(403, "Forbidden");
            return cloud.identityConfiguration(u, 0);
        }
        if (is(m, "GET", p, "/autha/auth/user/0/account/(\\d+)/childtoken")) {
            CloudState.User u = caller();
            long child = Long.parseLong(g(1));
            if (u.role != 1 && u.role != 5 && u.role != 6 && u.role != 7) throw new ApiError(403, "Only dealers can impersonate");
            synchronized (cloud) {
                if (!cloud.accounts.containsKey(child)) throw new ApiError(404, "No account " + child);
            }
            return cloud.identityConfiguration(u, child);
        }
        if (is(m, "PUT", p, "/autha/auth/username/([^/]+)/password")) {
            CloudState.User u = knownUser(g(1));
            if (!cloud.checkHashes(u, q("SHA1Password"), q("SHA1PasswordCS"))) throw new ApiError(401, "Wrong password");
            String np = q("NewPassword");
            if (np == null || np.isEmpty()) throw new ApiError(400, "NewPassword is required");
            cloud.changePassword(u, np);
            return null;
        }
        if (is(m, "PUT", p, "/autha/auth/email/([^/]+)/username_remind")) {
            CloudState.User u = cloud.findUser(g(1));
            if (u == null || u.email == null || !u.email.equalsIgnoreCase(g(1))) throw new ApiError(404, "No user with this email");
            return null;
        }
        if (is(m, "PUT", p, "/autha/auth/(username|email)/([^/]+)/password/reset")) {
            knownUser(g(2));
            return null;
        }
        if (is(m, "PUT", p, "/autha/auth/user/(\\d+)/permissions")) return setPermissions(Long.parseLong(g(1)));
        // ------------------------------------------------ account
        if (is(m, "GET", p, "/account/account/account/(\\d+)")) return accountData(callerIn(Long.parseLong(g(1))).account);
        if (is(m, "PUT", p, "/account/account/account/(\\d+)")) {
            long a = callerIn(Long.parseLong(g(1))).account;
            JsonNode body = bodyJson();
            synchronized (cloud) {
                ObjectNode data = cloud.accounts.get(a).data;
                for (String f : new String[]{"Billing", "Mailing", "Phone"}) {
                    if (body.has(f)) data.set(f, body.get(f));
                }
            }
            return null;
        }
        if (is(m, "GET", p, "/account/account/account/(\\d+)/users")) return users(callerIn(Long.parseLong(g(1))).account);
        if (is(m, "DELETE", p, "/account/account/account/(\\d+)/user/(\\d+)")) {
            CloudState.User u = callerIn(Long.parseLong(g(1)));
            long victim = Long.parseLong(g(2));
            synchronized (cloud) {
                CloudState.User v = cloud.users.get(victim);
                if (v == null || v.account != u.account) throw new ApiError(404, "No user " + victim);
                if (v.pk == u.pk) throw new ApiError(400, "A user cannot delete itself");
                cloud.users.remove(victim);
                cloud.sessions.values().removeIf(pk -> pk == victim);
            }
            return null;
        }
        if (is(m, "GET", p, "/account/account/account/(\\d+)/devices")) {
            ObjectNode o = CloudState.JSON.createObjectNode();
            ArrayNode list = o.putArray("Devices");
            for (CloudState.Controller c : cloud.controllersOf(callerIn(Long.parseLong(g(1))).account)) list.add(cloud.simple(c));
            return o;
        }
        if (is(m, "GET", p, "/account/account/account/(\\d+)/installations")) return installations(callerIn(Long.parseLong(g(1))).account);
        if (is(m, "PUT", p, "/account/account/account/(\\d+)/device/([^/]+)/name")) {
            callerIn(Long.parseLong(g(1)));
            CloudState.Controller c = ownController(g(2));
            String name = bodyJson().path("Name").asText("");
            if (name.isEmpty()) throw new ApiError(400, "Name is required");
            synchronized (cloud) {
                c.name = name;
            }
            return null;
        }
        if (is(m, "GET", p, "/account/account/guestuser/(\\d+)/devices")) {
            caller();
            ObjectNode o = CloudState.JSON.createObjectNode();
            o.putArray("Devices");
            return o;
        }
        if (is(m, "POST", p, "/account/installation/installation/(\\d+)/imei/([^/]+)")) {
            CloudState.User u = caller();
            installationOf(u, Long.parseLong(g(1)));
            CloudState.Controller c = cloud.claim(u, g(2));
            if (c == null) throw new ApiError(404, "No free controller " + g(2));
            return c.pkDevice;
        }
        if (is(m, "PUT", p, "/account/installation/installation/(\\d+)/device/([^/]+)")) {
            CloudState.User u = caller();
            installationOf(u, Long.parseLong(g(1)));
            CloudState.Controller c = cloud.claim(u, g(2));
            if (c == null) throw new ApiError(404, "No free controller " + g(2));
            String mac = q("MacAddress");
            if (mac != null && !mac.isEmpty() && !mac.equalsIgnoreCase(c.mac)) throw new ApiError(400, "MacAddress does not match");
            return null;
        }
        if (is(m, "DELETE", p, "/account/installation/installation/(\\d+)/device/([^/]+)")) {
            CloudState.User u = caller();
            installationOf(u, Long.parseLong(g(1)));
            CloudState.Controller c = ownController(g(2));
            synchronized (cloud) {
                c.account = 0;
                c.installation = 0;
                c.assigned = false;
            }
            return null;
        }
        if (is(m, "GET", p, "/account/user/user/(\\d+)")) return userData(Long.parseLong(g(1)));
        if (is(m, "PUT", p, "/account/user/user/(\\d+)")) {
            CloudState.User u = sameUser(Long.parseLong(g(1)));
            JsonNode body = bodyJson();
            synchronized (cloud) {
                body.fields().forEachRemaining(e -> {
                    if (!e.getKey().startsWith("PK_") && !"Username".equals(e.getKey())) u.data.set(e.getKey(), e.getValue());
                });
                if (body.hasNonNull("Email")) u.email = body.get("Email").asText();
            }
            return null;
        }
        if (is(m, "PUT", p, "/account/user/user/(\\d+)/pushnotification")) {
            CloudState.User u = sameUser(Long.parseLong(g(1)));
            String token = q("PlatformToken1");
            if (token == null || token.isEmpty()) throw new ApiError(400, "PlatformToken1 is required");
            ObjectNode t = CloudState.JSON.createObjectNode();
            t.put("PK_PhonePush", Long.toString(cloud.newPk())).put("PushPlatform", q("PushPlatform"))
                    .put("PlatformToken1", token).put("PK_PushApp", q("PK_PushApp")).put("DeviceName", q("DeviceName"));
            synchronized (cloud) {
                u.pushTokens.put(token, t);
            }
            return null;
        }
        if (is(m, "DELETE", p, "/account/user/user/(\\d+)/pushnotification")) {
            CloudState.User u = sameUser(Long.parseLong(g(1)));
            synchronized (cloud) {
                u.pushTokens.values().removeIf(t -> t.path("PK_PhonePush").asText().equals(q("PK_PhonePush"))
                        || t.path("DeviceName").asText().equals(q("DeviceName")));
            }
            return null;
        }
        if (is(m, "GET", p, "/account/user/user/(\\d+)/pushnotifications")) {
            CloudState.User u = sameUser(Long.parseLong(g(1)));
            ArrayNode a = CloudState.JSON.createArrayNode();
            synchronized (cloud) {
                u.pushTokens.values().forEach(a::add);
            }
            return a.toString();
        }
        if (is(m, "PUT", p, "/account/user/user/(\\d+)/validate") || is(m, "GET", p, "/account/user/user/(\\d+)/validate")) {
            sameUser(Long.parseLong(g(1)));
            return null;
        }
        if (p.equals("/account/kvs/kvs")) return kvs(m);
        // ------------------------------------------------ device registry
        if (is(m, "GET", p, "/device/device/device/([^/]+)")) return cloud.details(ownController(g(1)));
        if (is(m, "GET", p, "/device/device/device/([^/]+)/servers")) return cloud.servers(ownController(g(1)));
        if (is(m, "GET", p, "/device/device/device/([^/]+)/guestusers")) {
            ownController(g(1));
            ObjectNode o = CloudState.JSON.createObjectNode();
            o.putArray("Users");
            return o;
        }
        // ------------------------------------------------ events (what the account's hubs recorded)
        if (is(m, "GET", p, "/event/event/events")) return events(false);
        if (is(m, "GET", p, "/event/event/events/count")) return events(true);
        if (is(m, "POST", p, "/event/event/event")) {
            CloudState.Controller c = ownController(q("PK_Device"));
            c.hub.recordEvent(q("EventType"), q("SourceType"), q("Description"), "", "");
            return null;
        }
        // ------------------------------------------------ controller locator and controller EULA (ConnectToControllerService)
        if (is(m, "GET", p, "/locator/locator/locator")) return located(null);
        if (is(m, "GET", p, "/locator/locator/device/0")) {
            if (q("MacAddress") == null || q("MacAddress").isEmpty()) throw new ApiError(400, "MacAddress is required");
            return located(q("MacAddress"));
        }
        if (is(m, "GET", p, "/locator/locator/macaddress/([^/]+)/servers")) return macServers(g(1));
        if (is(m, "GET", p, "/eula/eula/eula")) {
            ObjectNode e = CloudState.JSON.createObjectNode().put("PK_Eula", Integer.toString(PK_CONTROLLER_EULA))
                    .put("EulaVersion", Integer.toString(PRIVACY_VERSION))
                    .put("Eula", "Controller licence agreement of the stand-in cloud, version " + PRIVACY_VERSION + ".");
            if (q("PK_User") != null) {
                CloudState.User u = caller();
                e.put("IsAccepted", cloud.kvsOf("PK_User=" + u.pk).containsKey("controller_eula") ? 1 : 0);
            }
            return e;
        }
        if (is(m, "POST", p, "/eula/eula/eula/accept")) {
            CloudState.User u = caller();
            JsonNode body = bodyJson();
            String version = body.path("EulaVersion").asText(body.path("Version").asText(""));
            if (!Integer.toString(PRIVACY_VERSION).equals(version)) throw new ApiError(400, "Unknown EULA version " + version);
            cloud.kvsOf("PK_User=" + u.pk).put("controller_eula", body);
            return null;
        }
        // ------------------------------------------------ api cloud calls (v1/request): a subscription change is refused (unpaid)
        if (is(m, "POST", p, "/v1/request")) return apiCloudCall();
        // ------------------------------------------------ additional services: the stand-in offers none and takes no payment (unpaid)
        if (p.startsWith("/v1/")) {
            caller();
            if (is(m, "GET", p, "/v1/services/status/account")) {
                ObjectNode o = CloudState.JSON.createObjectNode();
                o.putObject("AdditionalServices");
                o.putObject("LegacyServicesStatus");
                return o;
            }
            if (is(m, "GET", p, "/v1/list/services") || is(m, "GET", p, "/v1/videos")) return CloudState.JSON.createArrayNode();
            if (is(m, "GET", p, "/v1/stripe/key") || is(m, "POST", p, "/v1/stripe/(subscribe|switch/plan)")) {
                throw new ApiError(402, "The stand-in takes no payment");
            }
            if (is(m, "POST", p, "/v1/stripe/unsubscribe")) throw new ApiError(404, "No subscription");
            throw new ApiError(404, "No such service");
        }
        // ------------------------------------------------ privacy (per user, from its own answers)
        if (p.startsWith("/account/privacy/")) return privacy(m, p);
        throw new ApiError(404, "The stand-in has no " + m + " " + p);
    }

    // ------------------------------------------------------------------ handlers

    /**
     * One call of the api cloud ({"call", "params", "version"}, session as "Authorization: Bearer"),
     * answered in its envelope {"data", "complete", "status"}; status "0" carries a refusal as
     * {"error_code", "error_text"}. "update_subscription" is refused: no payment is taken here.
     */
    private ObjectNode apiCloudCall() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || cloud.userOfSession(auth.substring(7)) == null) caller();
        JsonNode body = bodyJson();
        String call = body.path("call").asText("");
        ObjectNode o = CloudState.JSON.createObjectNode().put("complete", "1").put("status", "0");
        if ("update_subscription".equals(call)) {
            o.putObject("data").put("error_code", "payment_required").put("error_text",
                    "The stand-in takes no payment: subscription " + body.path("params").path("subscription").asText("") + " not granted");
            return o;
        }
        throw new ApiError(404, "No such call " + call);
    }

    /** The server list: every role is this machine. */
    private ObjectNode config() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        if ("1".equals(q("Server"))) {
            ArrayNode list = o.putArray("Server");
            long pk = 1;
            for (String role : new String[]{"portal", "api_cloud", "storage", "log", "autha", "authd", "relay", "support",
                    "device", "event", "energy", "cloud", "firmware", "account"}) {
                ObjectNode s = list.addObject();
                s.put("PK_Server", pk++).put("PK_Oem", q("PK_Oem") == null ? "1" : q("PK_Oem")).put("Role", role)
                        .put("PK_Server_Alt", 0).put("PK_Country", 0).put("City", "").put("Host", cloud.host());
            }
        }
        if ("1".equals(q("OemBlacklist"))) o.putArray("OemBlacklist");
        if (q("Language") != null) {
            ArrayNode langs = o.putArray("Language");
            String[][] known = {{"1", "English", "en"}, {"2", "Deutsch", "de"}, {"3", "Français", "fr"}};
            for (String[] l : known) {
                langs.addObject().put("PK_Language", l[0]).put("Description", l[1]).put("LangKey", l[2]).put("GoogleTranslateKey", l[2]);
            }
        }
        return o;
    }

    /**
     * The servers of the hub with this MAC, claimed or not: PK_Account is left out while no account
     * has claimed it (the app reads a missing account as "free to add").
     */
    private ArrayNode macServers(String mac) {
        ArrayNode a = CloudState.JSON.createArrayNode();
        synchronized (cloud) {
            for (CloudState.Controller c : cloud.controllers.values()) {
                if (!c.mac.replace(":", "").equalsIgnoreCase(mac.replace(":", ""))) continue;
                ObjectNode o = a.addObject().put("PK_Device", c.pkDevice).put("Server_Device", cloud.host())
                        .put("Server_Event", cloud.host()).put("Server_Account", cloud.host());
                if (c.account != 0) o.put("PK_Account", Long.toString(c.account));
            }
        }
        if (a.size() == 0) throw new ApiError(404, "No controller with MAC " + mac);
        return a;
    }

    /** Controllers the locator sees: the hubs on this machine that no account has claimed yet. */
    private ObjectNode located(String mac) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("Devices");
        synchronized (cloud) {
            for (CloudState.Controller c : cloud.controllers.values()) {
                if (c.account != 0 || (mac != null && !c.mac.replace(":", "").equalsIgnoreCase(mac.replace(":", "")))) continue;
                list.addObject().put("PK_Device", c.pkDevice).put("MacAddress", c.mac).put("PK_DeviceType", "7")
                        .put("PK_DeviceSubType", "1").put("Server_Device", cloud.host()).put("Server_Event", cloud.host())
                        .put("PK_Account", "0").put("Server_Account", cloud.host()).put("InternalIP", "127.0.0.1")
                        .put("LastAliveReported", Long.toString(System.currentTimeMillis() / 1000)).put("Platform", "ezlo");
            }
        }
        return o;
    }

    private ObjectNode signUp() {
        Map<String, String> f = form();
        String parent = f.get("PK_Account");
        Long account = null;
        if (parent != null && !parent.isEmpty()) {
            CloudState.User admin = caller();
            account = Long.parseLong(parent);
            if (admin.account != account || admin.role != CloudState.ROLE_ADMIN) throw new ApiError(403, "Only the account's admin adds users");
        }
        CloudState.User u = cloud.createUser(f.get("Username"), f.get("Email"), f.get("Password"), account);
        if (u == null) throw new ApiError(409, "Username or email already registered");
        return cloud.identityConfiguration(u, 0);
    }

    private ObjectNode signIn(String name, boolean byEmail) {
        CloudState.User u = cloud.findUser(name);
        ObjectNode err = CloudState.JSON.createObjectNode();
        if (u == null) throw new ApiError(404, err.put("TooManyLogins", 0).put("Error", "Unknown user"));
        synchronized (cloud) {
            if (u.failedLogins >= CloudState.MAX_FAILED_LOGINS) {
                throw new ApiError(429, err.put("TooManyLogins", 1).put("Error", "Too many failed logins"));
            }
            boolean ok = byEmail ? cloud.checkPlain(u, q("Password")) : cloud.checkHashes(u, q("SHA1Password"), q("SHA1PasswordCS"));
            if (!ok) {
                u.failedLogins++;
                throw new ApiError(401, err.put("TooManyLogins", 0).put("Error", "Wrong username or password"));
            }
            u.failedLogins = 0;
            ObjectNode conf = cloud.identityConfiguration(u, 0);
            u.newAccount = false;
            return conf;
        }
    }

    private CloudState.User knownUser(String name) {
        CloudState.User u = cloud.findUser(name);
        if (u == null) throw new ApiError(404, "Unknown user " + name);
        return u;
    }

    private CloudState.User sameUser(long pk) {
        CloudState.User u = caller();
        if (u.pk != pk) {
            synchronized (cloud) {
                CloudState.User other = cloud.users.get(pk);
                if (other == null || other.account != u.account || u.role != CloudState.ROLE_ADMIN) throw new ApiError(403, "Forbidden");
                return other;
            }
        }
        return u;
    }

    private ObjectNode setPermissions(long userPk) {
        CloudState.User admin = caller();
        JsonNode body = bodyJson();
        ObjectNode out = CloudState.JSON.createObjectNode();
        ArrayNode changed = out.putArray("Permissions");
        synchronized (cloud) {
            CloudState.User u = cloud.users.get(userPk);
            if (u == null || u.account != admin.account || admin.role != CloudState.ROLE_ADMIN) throw new ApiError(403, "Forbidden");
            if (body.hasNonNull("PK_PermissionRole")) u.role = body.get("PK_PermissionRole").asInt();
            for (JsonNode perm : body.path("Permissions")) {
                int pk = perm.path("PK_Permission").asInt();
                boolean on = perm.path("Mode").asInt(1) != 0;
                if (on && !u.permissions.contains(pk)) u.permissions.add(pk);
                if (!on) u.permissions.remove(Integer.valueOf(pk));
                changed.add(pk);
            }
        }
        return out;
    }

    private ObjectNode accountData(long account) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        synchronized (cloud) {
            CloudState.Account a = cloud.accounts.get(account);
            o.put("PK_Account_Parent", a.parent).put("PK_AccountType", 1).put("PK_Oem", 1)
                    .put("Server_Event", cloud.host()).put("Server_Event_Alt", cloud.host())
                    .put("Server_Account", cloud.host()).put("Server_Account_Alt", cloud.host());
            o.setAll(a.data);
        }
        return o;
    }

    private ObjectNode users(long account) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("Users");
        synchronized (cloud) {
            for (CloudState.User u : cloud.users.values()) {
                if (u.account != account) continue;
                ObjectNode n = list.addObject();
                n.setAll(u.data);
                n.put("PK_User", u.pk).put("PK_Account", u.account).put("PK_PermissionRole", u.role)
                        .put("Username", u.username).put("Email", u.email == null ? "" : u.email);
            }
        }
        return o;
    }

    private ObjectNode userData(long pk) {
        CloudState.User u = sameUser(pk);
        ObjectNode n = CloudState.JSON.createObjectNode();
        synchronized (cloud) {
            n.setAll(u.data);
            n.remove("PK_User");
            n.put("PK_Account", u.account).put("PK_PermissionRole", u.role).put("Username", u.username)
                    .put("Email", u.email == null ? "" : u.email);
        }
        return n;
    }

    /** Installation 0 stands for the caller's own installation (the app removes hubs with it). */
    private void installationOf(CloudState.User u, long installation) {
        synchronized (cloud) {
            if (installation != 0 && cloud.accounts.get(u.account).installation != installation) throw new ApiError(403, "Not this account's installation");
        }
    }

    private ObjectNode installations(long account) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode inst = o.putArray("Installations");
        ArrayNode devs = o.putArray("Devices");
        synchronized (cloud) {
            CloudState.Account a = cloud.accounts.get(account);
            ObjectNode i = inst.addObject();
            i.put("PK_Installation", a.installation).put("PK_Country", 0);
            JsonNode mailing = a.data.path("Mailing");
            for (String f : new String[]{"FirstName", "LastName", "Address1", "Address2", "City", "PostalCode", "Company"}) {
                i.put(f, mailing.path(f).asText(""));
            }
            ArrayNode own = i.putArray("Devices");
            for (CloudState.Controller c : cloud.controllersOf(account)) {
                own.addObject().put("PK_Device", Long.parseLong(c.pkDevice));
                devs.addObject().put("PK_Device", Long.parseLong(c.pkDevice));
            }
        }
        return o;
    }

    /** Key-value store: the owner is the account, user or device named in the query. */
    private Object kvs(String method) {
        CloudState.User u = caller();
        String owner;
        if (q("PK_Device") != null) {
            ownController(q("PK_Device"));
            owner = "PK_Device=" + q("PK_Device");
        } else if (q("PK_User") != null) {
            owner = "PK_User=" + sameUser(Long.parseLong(q("PK_User"))).pk;
        } else if (q("PK_Account") != null) {
            if (Long.parseLong(q("PK_Account")) != u.account) throw new ApiError(403, "Forbidden");
            owner = "PK_Account=" + u.account;
        } else {
            throw new ApiError(400, "PK_Account, PK_User or PK_Device is required");
        }
        Map<String, JsonNode> store = cloud.kvsOf(owner);
        synchronized (cloud) {
            if ("GET".equals(method)) {
                ArrayNode out = CloudState.JSON.createArrayNode();
                String keys = q("Keys");
                for (Map.Entry<String, JsonNode> e : store.entrySet()) {
                    if (keys == null || List.of(keys.split(",")).contains(e.getKey())) {
                        out.addObject().put("Key", e.getKey()).set("Value", e.getValue());
                    }
                }
                return out;
            }
            if ("PUT".equals(method)) {
                String key = q("Key");
                JsonNode value = q("Value") == null ? null : CloudState.JSON.getNodeFactory().textNode(q("Value"));
                if (value == null) {
                    JsonNode body = bodyJson();
                    if (key == null) key = body.path("Key").asText(null);
                    value = body.has("Value") ? body.get("Value") : body;
                }
                if (key == null || key.isEmpty()) throw new ApiError(400, "Key is required");
                store.put(key, value);
                return "true";
            }
        }
        throw new ApiError(405, "Method not allowed");
    }

    private ObjectNode events(boolean countOnly) {
        CloudState.User u = caller();
        String gateway = q("Gateway");
        long after = q("After") == null ? Long.MIN_VALUE : Long.parseLong(q("After"));
        long before = q("Before") == null || "0".equals(q("Before")) ? Long.MAX_VALUE : Long.parseLong(q("Before"));
        ArrayNode all = CloudState.JSON.createArrayNode();
        for (CloudState.Controller c : cloud.controllersOf(u.account)) {
            if (gateway != null && !gateway.equals(c.pkDevice)) continue;
            for (ObjectNode e : c.hub.events()) {
                long ts = e.path("Timestamp").asLong();
                if (ts >= after && ts <= before && (q("EventType") == null || q("EventType").equals(e.path("EventType").asText()))) all.add(e);
            }
        }
        ObjectNode o = CloudState.JSON.createObjectNode();
        if (countOnly) {
            return o.put("Items", all.size()).put("Date", Long.toString(System.currentTimeMillis() / 1000));
        }
        int start = q("Start") == null ? 0 : Integer.parseInt(q("Start"));
        int count = q("Count") == null ? Integer.MAX_VALUE : Integer.parseInt(q("Count"));
        ArrayNode records = o.putArray("Records");
        for (int i = all.size() - 1 - start; i >= 0 && records.size() < count; i--) records.add(all.get(i));
        return o;
    }

    // ------------------------------------------------------------------ privacy documents (version 1 of each)

    private static final int PRIVACY_VERSION = 1;
    private static final int PK_EULA = 11;
    private static final int PK_CONTROLLER_EULA = 12;
    private static final int PK_NOTICE = 21;
    private static final int PK_CONSENT_GROUP = 31;
    private static final int PK_CONSENT_MANDATORY = 32;
    private static final int PK_CONSENT_OPTIONAL = 33;
    private static final Object[][] COUNTRIES = {{1L, "US", "United States", 13, false}, {2L, "DE", "Germany", 16, true},
            {3L, "FR", "France", 15, true}, {4L, "GB", "United Kingdom", 13, true}};

    private ArrayNode countryAges() {
        ArrayNode a = CloudState.JSON.createArrayNode();
        for (Object[] c : COUNTRIES) {
            a.addObject().put("PK_Country", (Long) c[0]).put("CountryCode", (String) c[1]).put("CountryName", (String) c[2])
                    .put("Age", (Integer) c[3]).put("GDPR", (Boolean) c[4]);
        }
        return a;
    }

    private ObjectNode eula(Map<String, JsonNode> accepted) {
        return CloudState.JSON.createObjectNode().put("PK_Eula", PK_EULA).put("PK_Oem", 1).put("Version", PRIVACY_VERSION)
                .put("EulaContent", "End user licence agreement of the stand-in cloud, version " + PRIVACY_VERSION + ".")
                .put("Accepted", accepted.containsKey("eula"));
    }

    private ObjectNode notice(int env, Map<String, JsonNode> accepted) {
        return CloudState.JSON.createObjectNode().put("PK_Oem", 1).put("PK_Language", 1).put("Environment", env)
                .put("Version", PRIVACY_VERSION).put("Title", "Privacy notice").put("ShortDescription", "How the stand-in cloud keeps your data.")
                .put("MediumDescription", "It keeps your account, controllers and settings in memory only.")
                .put("LongDescription", "It keeps your account, controllers and settings in memory only, until it stops.")
                .put("PK_Notice", PK_NOTICE).put("Accepted", accepted.containsKey("notice/" + env));
    }

    private ObjectNode consentGroup(int env, Map<String, JsonNode> accepted) {
        JsonNode given = accepted.get("consentgroup/" + env);
        ObjectNode g = CloudState.JSON.createObjectNode().put("PK_Oem", 1).put("Environment", env).put("Version", PRIVACY_VERSION)
                .put("Title", "Consents").put("Description", "What you allow").put("PK_ConsentGroup", PK_CONSENT_GROUP);
        ObjectNode section = g.putArray("ConsentSections").addObject().put("Title", "Data use").put("Description", "Your data");
        ArrayNode items = section.putArray("ConsentItems");
        items.addObject().put("ConsentName", "service").put("Version", PRIVACY_VERSION).put("ShortDescription", "Run the service")
                .put("LongDescription", "Use your data to run the service").put("Category", "mandatory").put("Mandatory", true)
                .put("PK_ConsentItem", PK_CONSENT_MANDATORY).put("Accepted", consentGiven(given, PK_CONSENT_MANDATORY));
        items.addObject().put("ConsentName", "news").put("Version", PRIVACY_VERSION).put("ShortDescription", "News")
                .put("LongDescription", "Send you news").put("Category", "marketing").put("Mandatory", false)
                .put("PK_ConsentItem", PK_CONSENT_OPTIONAL).put("Accepted", consentGiven(given, PK_CONSENT_OPTIONAL));
        return g;
    }

    private static boolean consentGiven(JsonNode given, int item) {
        if (given == null) return false;
        for (JsonNode a : given.path("AcceptArray")) {
            if (a.path("PK_ConsentItem").asInt() == item) return a.path("Accepted").asBoolean();
        }
        return false;
    }

    /** Privacy documents and the user's answers, kept per user. */
    private Object privacy(String m, String p) {
        CloudState.User u = caller();
        Map<String, JsonNode> accepted = cloud.kvsOf("privacy:" + u.pk);
        synchronized (cloud) {
            if (is(m, "GET", p, "/account/privacy/countryagelist")) return countryAges();
            if (is(m, "GET", p, "/account/privacy/eula")) return eula(accepted);
            if (is(m, "GET", p, "/account/privacy/notice/(\\d+)")) return notice(Integer.parseInt(g(1)), accepted);
            if (is(m, "GET", p, "/account/privacy/consentgroup/(\\d+)")) return consentGroup(Integer.parseInt(g(1)), accepted);
            if (is(m, "GET", p, "/account/privacy/user/status/(\\d+)")) {
                int env = Integer.parseInt(g(1));
                ObjectNode o = CloudState.JSON.createObjectNode();
                boolean eulaOk = accepted.containsKey("eula");
                boolean noticeOk = accepted.containsKey("notice/" + env);
                boolean consentOk = consentGiven(accepted.get("consentgroup/" + env), PK_CONSENT_MANDATORY);
                boolean ageOk = accepted.containsKey("country/age");
                o.put("UpToDate", eulaOk && noticeOk && consentOk && ageOk);
                if (consentOk) o.putNull("ConsentGroup"); else o.set("ConsentGroup", consentGroup(env, accepted));
                if (noticeOk) o.putNull("Notice"); else o.set("Notice", notice(env, accepted));
                if (eulaOk) o.putNull("EULA"); else o.set("EULA", eula(accepted));
                if (ageOk) o.putNull("CoutryAge"); else o.set("CoutryAge", countryAges());
                return o;
            }
            JsonNode body = bodyJson();
            if (is(m, "POST", p, "/account/privacy/user/eula")) {
                if (body.path("PK_Eula").asInt() != PK_EULA) throw new ApiError(400, "Unknown EULA");
                if (!body.path("Accepted").asBoolean()) throw new ApiError(400, "The EULA must be accepted");
                accepted.put("eula", body);
                return "true";
            }
            if (is(m, "POST", p, "/account/privacy/user/notice/(\\d+)")) {
                if (body.path("PK_Notice").asInt() != PK_NOTICE) throw new ApiError(400, "Unknown notice");
                if (!body.path("Accepted").asBoolean()) throw new ApiError(400, "The notice must be accepted");
                accepted.put("notice/" + g(1), body);
                return "true";
            }
            if (is(m, "POST", p, "/account/privacy/user/consentgroup/(\\d+)")) {
                if (body.path("PK_ConsentGroup").asInt() != PK_CONSENT_GROUP) throw new ApiError(400, "Unknown consent group");
                if (!consentGiven(body, PK_CONSENT_MANDATORY)) throw new ApiError(400, "A mandatory consent is missing");
                accepted.put("consentgroup/" + g(1), body);
                return "true";
            }
            if (is(m, "POST", p, "/account/privacy/user/country/age")) {
                long country = body.path("PK_Country").asLong();
                boolean known = false;
                for (Object[] c : COUNTRIES) known |= (Long) c[0] == country;
                if (!known) throw new ApiError(400, "Unknown country " + country);
                if (!body.path("Accepted").asBoolean()) throw new ApiError(400, "The age requirement must be confirmed");
                accepted.put("country/age", body);
                return "true";
            }
        }
        throw new ApiError(404, "The stand-in has no privacy document " + p);
    }
}
