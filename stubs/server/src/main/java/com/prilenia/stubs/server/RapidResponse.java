// Stand-in for the rapid-response (monitoring) endpoints of the account server
// (account/rapidresponse/account/{PK_Account}...): each account's monitored site, its emergency
// contacts, permit acceptance and live test mode; and the look-ups of the site form (the postal
// codes it covers, their emergency agencies, time zones). Not the vendor's code; it alerts no one.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One monitored site per account, made by the activation of the monitoring service (which the
 * account must have paid for: the stand-in takes no payment, so only a test's own call pays).
 * A new site starts in live test mode.
 */
final class RapidResponse {

    private static final Pattern ACCOUNT = Pattern.compile("/account/rapidresponse/account/(\\d+)(/contacts?|/testmode|/device/([^/]+)/permitinfo)?");
    /** The fields of a site that the app reads back (RapidResponseSettingsRequest.Address). */
    private static final String[] SITE_FIELDS = {"Address1", "Address2", "City", "State", "Region", "PostalCode", "CrossStreet",
            "Directions", "TimeZoneNum", "SiteName", "SiteType", "PK_Device"};

    /**
     * The postal codes the stand-in's monitoring covers: code -> {City, County, State} and, where
     * the place lacks some of them, the agency types it has (M medical, F fire, P police).
     */
    private static final Map<String, String[]> POSTAL_CODES = Map.of(
            "07001", new String[]{"Avenel", "Middlesex", "NJ"},
            "08005", new String[]{"Barnegat", "Ocean", "NJ", "MF"},
            "10001", new String[]{"New York", "New York", "NY"},
            "60601", new String[]{"Chicago", "Cook", "IL"});
    /** The time zones a site can be in: TimeZoneNum -> {Option, description}. */
    private static final String[][] TIME_ZONES = {{"1", "America/New_York", "Eastern"}, {"2", "America/Chicago", "Central"},
            {"3", "America/Denver", "Mountain"}, {"4", "America/Los_Angeles", "Pacific"}};

    private final CloudState cloud;
    /** PK_Account -> its site (RapidResponseSettingsRequest.Address fields). */
    private final Map<Long, ObjectNode> sites = new LinkedHashMap<>();
    private long nextNumber = 7000;

    RapidResponse(CloudState cloud) {
        this.cloud = cloud;
    }

    /** The account's monitored site (JSON text), or null; for checks in tests. */
    synchronized String site(long account) {
        ObjectNode site = sites.get(account);
        return site == null ? null : site.toString();
    }

    /** Answers one call (for the caller's account, or a look-up); null body = an empty 200. */
    synchronized Object handle(String method, String path, String postalCode, CloudState.User caller, JsonNode body) {
        if ("GET".equals(method) && path.equals("/account/rapidresponse/postalcode")) return postalCode(postalCode);
        if ("GET".equals(method) && path.equals("/account/rapidresponse/agency")) return agencies(postalCode);
        if ("GET".equals(method) && path.equals("/account/rapidresponse/timezonenum")) return timeZones();
        Matcher m = ACCOUNT.matcher(path);
        if (!m.matches()) throw new CloudApi.ApiError(404, "The stand-in has no rapid response " + path);
        long account = Long.parseLong(m.group(1));
        if (account != caller.account) throw new CloudApi.ApiError(403, "Forbidden");
        String tail = m.group(2) == null ? "" : m.group(2);
        ObjectNode site = sites.get(account);
        if (tail.isEmpty() && "GET".equals(method)) {
            ObjectNode o = CloudState.JSON.createObjectNode();
            ArrayNode list = o.putArray("Sites");
            if (site != null) list.add(site.deepCopy());
            return o;
        }
        if (tail.isEmpty() && "POST".equals(method)) return activate(account, body.path("Gateways").path(0));
        if (site == null) throw new CloudApi.ApiError(404, "No monitored site for account " + account);
        if (tail.isEmpty() && "PUT".equals(method)) {
            JsonNode gateway = body.path("Gateways").path(0);
            checkTransmitter(site, gateway);
            copyAddress(gateway, site);
            site.set("Contacts", contacts(gateway.path("Contacts")));
            return null;
        }
        if (tail.equals("/contacts") && "POST".equals(method)) {
            checkTransmitter(site, body);
            ((ArrayNode) site.get("Contacts")).addAll(contacts(body.path("Contacts")));
            return null;
        }
        if (tail.equals("/contact") && "PUT".equals(method)) {
            checkTransmitter(site, body);
            site.set("Contacts", contacts(body.path("Contacts")));
            return null;
        }
        if (tail.equals("/contacts") && "DELETE".equals(method)) {
            checkTransmitter(site, body);
            for (JsonNode gone : body.path("Contacts")) {
                for (Iterator<JsonNode> i = site.get("Contacts").iterator(); i.hasNext(); ) {
                    if (i.next().path("ContactNum").asText().equals(gone.path("ContactNum").asText())) i.remove();
                }
            }
            return null;
        }
        if (m.group(3) != null && "PUT".equals(method)) {
            site.put("PermitInfoAccepted", body.path("Accepted").asInt());
            return null;
        }
        if (tail.equals("/testmode") && "POST".equals(method)) {
            site.put("TestMode", Integer.parseInt(body.path("TestMode").asText("0")));
            return null;
        }
        throw new CloudApi.ApiError(405, "Method not allowed");
    }

    private static String[] covered(String postalCode) {
        String[] place = postalCode == null ? null : POSTAL_CODES.get(postalCode.trim());
        if (place == null) throw new CloudApi.ApiError(404, "Postal code " + postalCode + " is not covered");
        return place;
    }

    private static ObjectNode postalCode(String postalCode) {
        String[] place = covered(postalCode);
        ObjectNode o = CloudState.JSON.createObjectNode();
        o.putArray("ZipSelectAutoComplete").addObject().put("ZipSelect", postalCode.trim())
                .put("ZipSelectDescription", place[0] + ", " + place[2] + " " + postalCode.trim())
                .put("City", place[0]).put("County", place[1]).put("State", place[2]).put("PostalCode", postalCode.trim());
        return o;
    }

    /** The place's medical, fire and police agencies (those it has), numbered after the postal code. */
    private static ObjectNode agencies(String postalCode) {
        String[] place = covered(postalCode);
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("Agencies");
        String[][] kinds = {{"M", "Emergency Medical Services"}, {"F", "Fire Department"}, {"P", "Police Department"}};
        for (String[] kind : kinds) {
            if (place.length > 3 && !place[3].contains(kind[0])) continue;
            list.addObject().put("AgencyNum", kind[0] + postalCode.trim()).put("AgencyType", kind[0]).put("Name", place[0] + " " + kind[1]);
        }
        return o;
    }

    private static ObjectNode timeZones() {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode list = o.putArray("TimeZoneList");
        for (String[] zone : TIME_ZONES) {
            list.addObject().put("Option", zone[1]).put("ShortDescription", zone[2]).put("TimeZoneDescription", zone[2] + " time (" + zone[1] + ")")
                    .put("TimeZoneNum", Integer.parseInt(zone[0])).put("UseFlag", true);
        }
        return o;
    }

    /** The monitoring service's activation: only for an account that paid for it (state PendingUser or Active). */
    private Object activate(long account, JsonNode gateway) {
        synchronized (cloud) {
            if (!cloud.catalog.paidFor(account, ServicesCatalog.MONITORING)) {
                throw new CloudApi.ApiError(402, "Monitoring is not paid for");
            }
            ObjectNode site = CloudState.JSON.createObjectNode();
            copyAddress(gateway, site);
            site.put("TransmitterCode", "T" + (++nextNumber)).put("SiteNum", "S" + nextNumber).put("AlarmFlag", false)
                    .put("TestMode", 1).put("PermitInfoAccepted", 0);
            site.set("Contacts", contacts(gateway.path("Contacts")));
            site.putArray("SiteAgencyList");
            sites.put(account, site);
            cloud.catalog.activate(account, ServicesCatalog.MONITORING);
        }
        return null;
    }

    private static void checkTransmitter(ObjectNode site, JsonNode request) {
        if (!site.path("TransmitterCode").asText().equals(request.path("TransmitterCode").asText())) {
            throw new CloudApi.ApiError(404, "No site with transmitter " + request.path("TransmitterCode").asText());
        }
    }

    private static void copyAddress(JsonNode from, ObjectNode to) {
        for (String field : SITE_FIELDS) if (from.hasNonNull(field)) to.set(field, from.get(field));
    }

    /** Contacts as the app sends them (FirstName, LastName, Phone, PIN) kept as it reads them, each with a number. */
    private ArrayNode contacts(JsonNode sent) {
        ArrayNode out = CloudState.JSON.createArrayNode();
        for (JsonNode c : sent) {
            ObjectNode contact = out.addObject().put("ContactNum", c.hasNonNull("ContactNum") && !c.path("ContactNum").asText().isEmpty()
                    ? c.path("ContactNum").asText() : Long.toString(++nextNumber));
            contact.put("FirstName", c.path("FirstName").asText()).put("LastName", c.path("LastName").asText()).put("PassCode", c.path("PIN").asText());
            contact.putArray("PhoneList").addObject().put("Phone", c.path("Phone").asText()).put("PhoneType", c.path("PhoneType").asText("C"));
        }
        return out;
    }
}
