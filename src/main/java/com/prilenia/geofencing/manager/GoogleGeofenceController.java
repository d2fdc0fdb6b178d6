package com.prilenia.geofencing.manager;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.prilenia.geofencing.GeoFenceBroadcastReceiver;
import com.prilenia.geofencing.manager.GeofenceManager.GeofenceController;
import com.prilenia.geofencing.models.GeofenceEvent;
import com.prilenia.geofencing.models.GeofenceTag;
import com.prilenia.geofencing.services.ReloadGeofencesService;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.prilenia.util.Logger;
import rx.Observable;

/**
 * This class is the concrete implementation of {@link GeofenceController} interface
 * delegating all its method calls to Google Play Services API.
 */

public class GoogleGeofenceController implements GeofenceController {

    private final Context context;
    private PendingIntent pendingIntent;

    GoogleGeofenceController(final Context context) {
        super();
        // The application context is stored so the long-lived singleton never retains an activity.
        this.context = context.getApplicationContext();
    }

    private static GeofencingRequest buildRequest(final Iterable<GeofenceTag> geofenceTags) {
        // Blocks until the list is built; an empty input yields an empty geofence list.
        final List<Geofence> geofences = Observable.from(geofenceTags).map(GoogleGeofenceController::toGeofence).toList().toBlocking().firstOrDefault(new ArrayList<>());
        // INITIAL_TRIGGER_DWELL means regions the device is already inside do not fire an
        // immediate enter event.
        return new GeofencingRequest.Builder()
                // initial trigger on dwelling inside a region
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                // set the to be registered geofencing objects
                .addGeofences(geofences)
                .build();
    }

    /**
     * Convert the provided geoTag to its google play services equivalent
     *
     * @return new object configured as a geofence
     */
    private static Geofence toGeofence(final GeofenceTag geofenceTag) {
        // The request id is the tag id, which is what parseEvent later reports and
        // buildTaggedEvent looks up.
        final GeoTag geoTag = geofenceTag.geoTag;
        return new Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(geofenceTag.tagId)
                // circular region around the tag's location
                .setCircularRegion(geoTag.latitude, geoTag.longitude, geoTag.radius)
                // infinite duration region tracking
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setLoiteringDelay(1)
                .setTransitionTypes(3)
                // Create the geofence.
                .build();
    }

    /**
     * Builds and or retrieves a pending intent to be notified from Google's GeofencingApi callbacks
     * concerning a geofence enter / exit event.
     *
     * @return valid instance of {@link PendingIntent} object
     */
    private PendingIntent getPendingIntent() {
        // The same PendingIntent is reused so removeAllGeofences matches the one used to register.
        if (pendingIntent != null) {
            return pendingIntent;
        }
        final Intent intent = new Intent(context, GeoFenceBroadcastReceiver.class);
        final int requestCode = 0;
        // Request code 0 with FLAG_UPDATE_CURRENT means every call resolves to one shared
        // PendingIntent for the receiver.
        return pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Retrieves the {@link GeofencingClient} for the application context.
     *
     * @return {@link GeofencingClient}
     */
    private GeofencingClient getClient() {
        return LocationServices.getGeofencingClient(context);
    }

    /**
     * Fetch a list of geofences that where under monitored and had an enter or exit event.
     * @param event object used to fetch ids.
     * @return list of ids
     */
    private static List<String> getTriggeredIds(final GeofencingEvent event) {
        // Null-safe: with no triggering geofences an empty list is returned, which isActionable
        // treats as not actionable.
        final List<Geofence> geofences = event.getTriggeringGeofences();
        final List<String> triggeredIds = new ArrayList<>();
        if (geofences != null) {
            for (int i = 0, size = geofences.size(); i < size; i ++) {
                final Geofence geofence = geofences.get(i);
                triggeredIds.add(geofence.getRequestId());
            }
        }
        return triggeredIds;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void addGeofences(final List<GeofenceTag> geoTags) {
        // Geofences are only registered once location is ready; otherwise the call silently does
        // nothing.
        if (!geoTags.isEmpty() && LocationPermissionHelper.isGeofencingReady(context)) {
            final GeofencingRequest request = buildRequest(geoTags);
            getClient()
                    .addGeofences(request, getPendingIntent())
                    .addOnCompleteListener(task -> Logger.log(task.toString()));
        }
    }

    @Override
    public void removeGeofence(final String geoTagId) {
        // Removal runs without a permission check, unlike adding.
        getClient().removeGeofences(Collections.singletonList(geoTagId));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void addGeofence(final GeofenceTag geoTag) {
        if (LocationPermissionHelper.isGeofencingReady(context)) {
            final GeofencingRequest request = buildRequest(Collections.singletonList(geoTag));
            getClient()
                    .addGeofences(request, getPendingIntent())
                    .addOnCompleteListener(task -> Logger.log(task.toString()));
        }
    }

    @Override
    public void removeAllGeofences() {
        // Removes by PendingIntent, so every geofence registered through it is dropped at once.
        getClient().removeGeofences(getPendingIntent());
    }

    @Override
    public void removeGeofences(final List<String> geofenceTagIds) {
        getClient().removeGeofences(geofenceTagIds);
    }

    @Override
    public GeofenceEvent parseEvent(final Intent intent) {
        GeofenceEvent geofenceEvent = null;
        final GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // fromIntent gives null for intents without geofencing data; the method then returns null.
        if (event != null) {
            final List<String> triggeredIds = getTriggeredIds(event);
            // geofences are no longer available
            if (event.hasError() && GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE == event.getErrorCode()) {
                // schedule a resubscribing job when able
                ReloadGeofencesService.enqueueReload(context);
            }
            // get the transition type
            final int geofenceTransition = event.getGeofenceTransition();

            // Any transition other than enter or exit, such as dwell, leaves both flags false.
            final boolean enter = geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER;
            final boolean exit = geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT;

            Integer errorCode = null;
            // An error code is set only when the event has an error, so isActionable rejects error
            // events.
            if (event.hasError()) {
                errorCode = event.getErrorCode();
            }
            final String source = "google";
            // The source label says exit whenever enter is false, including events that are
            // neither.
            geofenceEvent = new GeofenceEvent(triggeredIds, enter, exit, errorCode, enter? source + " enter": source + " exit");
        }

        return geofenceEvent;
    }
}
