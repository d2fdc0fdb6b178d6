// Stand-in for a door lock's user code restrictions as a hub keeps them: the dictionary items
// daily_user_code_intervals (date-time windows) and weekly_user_code_intervals (times on week days),
// each keyed by the user code's key in the lock's user_codes. Not the vendor's firmware: the hub
// checks and stores the intervals, no lock enforces them.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;

/** The restriction items of one {@link HubState}'s locks; called with the hub's lock held. */
final class HubLockIntervals {

    static final String DAILY = "daily_user_code_intervals";
    static final String WEEKLY = "weekly_user_code_intervals";
    /** Intervals a lock keeps per user code and kind. */
    private static final int MAX_PER_CODE = 2;
    private static final List<String> DAYS = Arrays.asList("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'H:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:mm:ss");

    private final HubState hub;

    HubLockIntervals(HubState hub) {
        this.hub = hub;
    }

    /** Gives a lock its two (empty) restriction items. */
    void addTo(String lockId) {
        for (String name : new String[]{DAILY, WEEKLY}) {
            ObjectNode item = hub.addItem(lockId, name, "dictionary", true, null);
            item.putObject("value");
            item.put("elementsMaxNumberPerArray", MAX_PER_CODE);
        }
    }

    /** Whether the item is a restriction item (its dictionary value set is answered here). */
    boolean holds(String itemId) {
        ObjectNode item = hub.items.get(itemId);
        return item != null && (DAILY.equals(item.path("name").asText()) || WEEKLY.equals(item.path("name").asText()));
    }

    /**
     * hub.item.dictionary.value.set on a restriction item: the user code's whole list of intervals
     * (an empty list drops them), each checked; broadcasts hub.item.dictionary.updated.
     */
    JsonNode set(JsonNode params) {
        ObjectNode item = hub.items.get(params.path("_id").asText());
        String key = params.path("key").asText();
        boolean weekly = WEEKLY.equals(item.path("name").asText());
        if (!userCodeExists(item.path("deviceId").asText(), key)) {
            throw new HubState.HubError(-32500, "No user code " + key, "hub.item.dictionary.key.notfound");
        }
        JsonNode element = params.path("element");
        if (!(weekly ? "array.weekly_interval" : "array.daily_interval").equals(element.path("type").asText())) {
            throw new HubState.HubError(-32602, "Wrong element type " + element.path("type").asText(), "rpc.params.invalid");
        }
        ArrayNode intervals = CloudState.JSON.createArrayNode();
        for (JsonNode interval : element.path("value")) intervals.add(weekly ? weeklyInterval(interval) : dailyInterval(interval));
        if (intervals.size() > item.path("elementsMaxNumberPerArray").asInt()) {
            throw new HubState.HubError(-32500, "Too many intervals for user code " + key, "hub.item.dictionary.full");
        }
        ObjectNode dict = (ObjectNode) item.get("value");
        String operation = intervals.size() == 0 ? "removed" : dict.has(key) ? "updated" : "added";
        if (intervals.size() == 0) dict.remove(key);
        else dict.set(key, intervals);
        broadcast(item, operation, key, intervals);
        return CloudState.JSON.createObjectNode();
    }

    private boolean userCodeExists(String lockId, String key) {
        for (ObjectNode i : hub.items.values()) {
            if (i.path("deviceId").asText().equals(lockId) && "user_codes".equals(i.path("name").asText())) return i.path("value").has(key);
        }
        return false;
    }

    private static ObjectNode dailyInterval(JsonNode interval) {
        LocalDateTime start = dateTime(interval, "startDateTime");
        LocalDateTime stop = dateTime(interval, "stopDateTime");
        if (!start.isBefore(stop)) throw invalid("An interval must start before it stops");
        return CloudState.JSON.createObjectNode().put("startDateTime", interval.path("startDateTime").asText())
                .put("stopDateTime", interval.path("stopDateTime").asText());
    }

    private static ObjectNode weeklyInterval(JsonNode interval) {
        time(interval, "startTime");
        time(interval, "stopTime");
        ObjectNode o = CloudState.JSON.createObjectNode().put("startTime", interval.path("startTime").asText())
                .put("stopTime", interval.path("stopTime").asText());
        ArrayNode days = o.putArray("weekDays");
        for (JsonNode day : interval.path("weekDays")) {
            if (!DAYS.contains(day.asText())) throw invalid("No week day " + day.asText());
            days.add(day.asText());
        }
        if (days.size() == 0) throw invalid("A weekly interval needs a week day");
        return o;
    }

    private static LocalDateTime dateTime(JsonNode interval, String field) {
        try {
            return LocalDateTime.parse(interval.path(field).asText(), DATE_TIME);
        } catch (DateTimeParseException e) {
            throw invalid("Wrong " + field + " " + interval.path(field).asText());
        }
    }

    private static LocalTime time(JsonNode interval, String field) {
        try {
            return LocalTime.parse(interval.path(field).asText(), TIME);
        } catch (DateTimeParseException e) {
            throw invalid("Wrong " + field + " " + interval.path(field).asText());
        }
    }

    private static HubState.HubError invalid(String message) {
        return new HubState.HubError(-32602, message, "rpc.params.invalid");
    }

    private void broadcast(ObjectNode item, String operation, String key, ArrayNode intervals) {
        ObjectNode device = hub.devices.get(item.path("deviceId").asText());
        ObjectNode b = CloudState.JSON.createObjectNode();
        b.put("_id", item.path("_id").asText()).put("deviceId", device.path("_id").asText())
                .put("deviceName", device.path("name").asText()).put("deviceCategory", device.path("category").asText())
                .put("deviceSubcategory", device.path("subcategory").asText()).put("serviceNotification", false)
                .put("roomName", hub.rooms.containsKey(device.path("roomId").asText()) ? hub.rooms.get(device.path("roomId").asText()).path("name").asText() : "")
                .put("userNotification", false).put("name", item.path("name").asText()).put("operation", operation);
        b.putArray("notifications");
        b.putObject("element").putObject(key).set("value", intervals.deepCopy());
        hub.broadcaster.broadcast("hub.item.dictionary.updated", b);
    }
}
