// Stand-in for com.google.android.gms.location.GeofencingClient (play-services-location, not served): no location
// service watches the regions; the client keeps the registered geofences of this process (by request id, with the
// PendingIntent they report to), so adding and removing have their effect on that state.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<String, Registration> REGISTERED = new LinkedHashMap<>();

    GeofencingClient() {
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            for (Geofence geofence : request.getGeofences()) {
                REGISTERED.put(geofence.getRequestId(), new Registration(geofence, pendingIntent));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (REGISTERED) {
            for (String id : requestIds) {
                REGISTERED.remove(id);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            REGISTERED.values().removeIf(registration -> registration.pendingIntent == pendingIntent
                    || (registration.pendingIntent != null && registration.pendingIntent.equals(pendingIntent)));
        }
        return Tasks.forResult(null);
    }

    /** The geofences registered in this process, in the order they were added. */
    public static List<Geofence> getRegisteredGeofences() {
        synchronized (REGISTERED) {
            List<Geofence> geofences = new ArrayList<>();
            for (Registration registration : REGISTERED.values()) {
                geofences.add(registration.geofence);
            }
            return geofences;
        }
    }

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;

        Registration(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }
}
