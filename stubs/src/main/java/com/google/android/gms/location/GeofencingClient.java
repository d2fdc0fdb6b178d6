// Stand-in for com.google.android.gms.location.GeofencingClient (play-services-location, not
// served): the geofences added are kept for the process with the PendingIntent that reports their
// transitions; nothing watches the device's position.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, nothing here watches the position, sends the PendingIntent or honours the
 * initial trigger. Adding and removing only edit REGISTERED, a static map shared by every client.
 */
public class GeofencingClient {
    /** Registered geofences by request id, with the intent each reports through. */
    static final Map<String, Registration> REGISTERED = new LinkedHashMap<>();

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
            Iterator<Registration> iterator = REGISTERED.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().pendingIntent.equals(pendingIntent)) {
                    iterator.remove();
                }
            }
        }
        return Tasks.forResult(null);
    }

    static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;

        Registration(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }
}
