/*
 * Queues geofence events as one JSON list in private shared preferences under savedEventsList,
 * with a static in-memory copy. addEvent loads the stored list lazily, appends, and rewrites the
 * whole list; popEvents hands back everything queued and clears both copies, so each event is
 * returned once.
 */
package com.prilenia.geofencing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.AppUtils;
import com.prilenia.geofencing.models.GeofenceEvent;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceEventPersistence {
    /**
     * Null means not loaded yet or just popped; the next addEvent rereads preferences.
     */
    private static EventList cachedEvents;

    /**
     * Jackson wrapper with one geofences array; the annotated constructor lets it be built without
     * setters.
     */
    private static class EventList {
        @JsonProperty("geofences")
        private final List<GeofenceEvent> geofences;

        private EventList(@JsonProperty("geofences") List<GeofenceEvent> geofences) {
            this.geofences = geofences;
        }
    }

    public static void addEvent(GeofenceEvent event) {
        if (cachedEvents == null) {
            String value = readValue("savedEventsList");
            if (value != null) {
                cachedEvents = AppUtils.fromJson(value, EventList.class);
            }
        }
        if (cachedEvents == null) {
            // Reached when nothing is stored or fromJson gave null; starts an empty list.
            cachedEvents = new EventList(new ArrayList());
        }
        cachedEvents.geofences.add(event);
        writeValue("savedEventsList", AppUtils.toJson(cachedEvents));
    }

    @Nullable
    public static List<GeofenceEvent> popEvents() {
        EventList events;
        if (cachedEvents != null) {
            events = cachedEvents;
        } else {
            String value = readValue("savedEventsList");
            if (value != null) {
                events = AppUtils.fromJson(value, EventList.class);
            } else {
                events = null;
            }
        }
        cachedEvents = null;
        // Writing null removes the key, so the next read finds nothing.
        writeValue("savedEventsList", null);
        // Returns null, not an empty list, when nothing was cached or stored.
        if (events == null) {
            return null;
        }
        return events.geofences;
    }

    @NonNull
    private static SharedPreferences getPreferences() {
        return HomeAutomationApplication.instance.getSharedPreferences("geofencePreferences", Context.MODE_PRIVATE);
    }

    @Nullable
    private static String readValue(String key) {
        return getPreferences().getString(key, null);
    }

    private static void writeValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
