// Stand-in for com.google.android.gms.location.GeofencingEvent (play-services-location, not
// served): read from the intent that reports a transition, under the real library's extra keys
// (transition type, ids of the triggering geofences, error code).
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_GEOFENCE_IDS = "com.google.android.location.intent.extra.geofence_list";
    static final String EXTRA_ERROR_CODE = "gms_error_code";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** Null when the intent carries no geofencing data. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !(intent.hasExtra(EXTRA_TRANSITION) || intent.hasExtra(EXTRA_ERROR_CODE))) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        List<Geofence> geofences = null;
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOFENCE_IDS);
        if (ids != null) {
            geofences = new ArrayList<>();
            for (String id : ids) {
                GeofencingClient.Registration registration;
                synchronized (GeofencingClient.REGISTERED) {
                    registration = GeofencingClient.REGISTERED.get(id);
                }
                // Unlike the library, each triggering geofence is looked up by id in
                // GeofencingClient.REGISTERED. An unknown id yields a geofence with only that id
                // and its transition types, which are 3 (enter plus exit) when the intent has no
                // positive transition.
                geofences.add(registration != null ? registration.geofence
                        : new Geofence.Builder().setRequestId(id).setTransitionTypes(transition > 0 ? transition : 3).build());
            }
        }
        return new GeofencingEvent(errorCode, transition, geofences);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
