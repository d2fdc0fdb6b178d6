/*
 * Receives geofence transition broadcasts and turns them into user notifications. The intent is
 * parsed by the shared GeofenceManager controller, and only enter or exit events that carry ids
 * and no error are kept. Each kept event's ids are matched against the current user's geo tags,
 * fetched with a blocking call. When online, events stored earlier are replayed first and the live
 * event is then notified. When offline, a no-internet notification is shown and the event is
 * stored, so that syncCachedGeofences can replay it on a later connected receive.
 */
package com.prilenia.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilenia.geofencing.manager.GeofenceManager;
import com.prilenia.geofencing.models.GeofenceEvent;
import com.prilenia.geofencing.utils.GeofenceEventPersistence;
import com.prilenia.geofencing.utils.GeofenceNotifier;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;
import com.lordemex.domain.geofence.GetCurrentUserGeofencesUseCase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Responsible to process all received geofence events and notify when appropriate.
 */

public class GeoFenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Process possible cached geofences, and notifies changes.
     *
     * @param context context used for the notifications
     */
    public static void syncCachedGeofences(final Context context) {
        // Offline, popEvents is never called, so stored events wait for a connected call.
        if (Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            final List<GeofenceEvent> events = GeofenceEventPersistence.popEvents();
            if (events != null) {
                for (int i = 0; i < events.size(); i ++) {
                    // Each stored event is tagged with the tags fetched now, not when it was
                    // stored, and fetchGeoTagsById runs once per event.
                    final TaggedGeofenceEvent taggedEvent = buildTaggedEvent(events.get(i));
                    // The " cache " label marks replayed events; live events from onReceive pass
                    // an empty label.
                    GeofenceNotifier.notifyTransitions(taggedEvent, context, " cache ");
                }
            }
        }
    }

    public static GeofenceEventType toEventType(final GeofenceEvent event) {
        // Anything not an enter maps to EXIT; onReceive only calls this after isActionable has
        // passed.
        return event.isEventEnter? GeofenceEventType.ENTER: GeofenceEventType.EXIT;
    }

    /**
     * Fetch a first tag name.
     *
     * @param taggedEvent event to fetch its first tag name.
     * @param context context to fetch string resources.
     *
     * @return returns a human readable name.
     */
    private static String getFirstTagName(final TaggedGeofenceEvent taggedEvent, final Context context) {
        // take(1) keeps the first value in the HashMap's iteration order, which need not match the
        // order of geofenceIds. With no matched tags the stream is empty and the no-name string is
        // returned.
        return Observable.from(taggedEvent.tagsById.values()).take(1).map(tag -> tag.name).toBlocking()
                .firstOrDefault(context.getString(R.string.kNoName));
    }

    /**
     * Assert if a provided event is actionable.
     *
     * @param event event that might be actionable
     *
     * @return true if an actionable event (enter or exit a geofence tag), false otherwise.
     */
    public static boolean isActionable(final GeofenceEvent event) {
        // The null check comes first, so short-circuiting keeps the field reads from running on a
        // null event. An event with an error code is dropped even if it has a transition.
        return  (event != null) &&
                // at least one geofence.
                (event.geofenceIds.size() != 0) &&
                (event.errorCode == null) &&
                // entering or leaving a geofence region.
                (event.isEventEnter || event.isEventExit);
    }

    public static Map<String, GeoTag> fetchGeoTagsById() {
        // Blocks the calling thread until the use case emits. Keys are tag ids converted to
        // strings so they match geofence request ids. If nothing is emitted, the result is an
        // empty map.
        return new GetCurrentUserGeofencesUseCase().execute()
                .map(tags -> UserDataUtils.convertListToMap(tags, geoTag -> String.valueOf(geoTag.id)))
                .toBlocking()
                .firstOrDefault(new HashMap<>());
    }

    private static TaggedGeofenceEvent buildTaggedEvent(final GeofenceEvent event) {
        final Map<String, GeoTag> tagsById = fetchGeoTagsById();
        final Map<String, GeoTag> foundTags = new HashMap<>();
        final List<String> geofenceIds = event.geofenceIds;
        // Ids without a known tag are skipped: ids ["7","9"] with only tag 7 known give {"7":
        // tag7}, and a repeated id just overwrites its own key.
        for (int i = 0, size = geofenceIds.size(); i < size; i ++) {
            final String item = geofenceIds.get(i);
            final GeoTag tag = tagsById.get(item);
            if (tag != null) {
                foundTags.put(item, tag);
            }
        }

        return new TaggedGeofenceEvent(event, foundTags);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync lets the broadcast outlive onReceive; it is released by the finish call at the
        // end, which runs whether or not the event was actionable.
        final PendingResult pendingResult = goAsync();
        final GeofenceManager.GeofenceController controller = GeofenceManager.getController();
        // parseEvent returns null when the intent holds no geofencing event, and isActionable
        // rejects that.
        final GeofenceEvent event = controller.parseEvent(intent);
        final boolean actionable = isActionable(event);
        if (actionable) {
            final TaggedGeofenceEvent taggedEvent = buildTaggedEvent(event);
            final boolean connected = Injection.provideInternetConnectionUpdates().isConnectedToInternet();
            if (connected) {
                // Stored events are flushed before the live one, so older transitions are notified
                // first.
                syncCachedGeofences(context);
                GeofenceNotifier.notifyTransitions(taggedEvent, context, "");
            } else {
                final String title = context.getString(R.string.ui8_message_geofence_no_internet);
                // The format string receives the title, the first matched tag name and the ENTER
                // or EXIT type, in that order.
                final String message = String.format(context.getString(R.string.geofence_message_no_internet), title, getFirstTagName(taggedEvent, context), toEventType(event));
                GeofenceNotifier.showNotification(message, context, event.type);
                GeofenceEventPersistence.addEvent(event);
            }
        }

        if (pendingResult != null) {
            pendingResult.finish();
        }
    }

    /**
     * Pairs an event with only those of its ids that resolved to a tag, so the map may be empty.
     */
    public static class TaggedGeofenceEvent {
        public final GeofenceEvent event;
        public final Map<String, GeoTag> tagsById;

        public TaggedGeofenceEvent(final GeofenceEvent event, final Map<String, GeoTag> tagsById) {
            this.event = event;
            this.tagsById = tagsById;
        }
    }
}
