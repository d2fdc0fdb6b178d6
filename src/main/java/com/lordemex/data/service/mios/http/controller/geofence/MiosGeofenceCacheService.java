/*
 * Caches user geofence lists in memory and in fixed shared-preference storage. A new list replaces
 * the in-memory copy and is written to storage at once. Reads prefer memory, then the stored list,
 * then an empty list.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofencesList;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MiosGeofenceCacheService implements GeofenceCacheService {
    private static final String GEOFENCE_KEY = "geofenceList";
    /**
     * Stays null until onNewGeoFenceList runs. Reading the stored list does not fill it, so every
     * read before then goes back to storage.
     */
    private List<UserGeofence> cachedUserGeofences;

    @Override
    public void onNewGeoFenceList(List<UserGeofence> geofencesList) {
        cachedUserGeofences = geofencesList;
        saveGeofences();
    }

    @Override
    public Observable<List<UserGeofence>> getCachedGeoFences() {
        //if we have new geofences use those ones
        if (cachedUserGeofences != null) {
            return Observable.just(cachedUserGeofences);
        }
        //use cached ones
        SharedPreferenceFixedPersister p =
                Injection.provideFixedPersister();
        // Storage is checked only when nothing is in memory. A stored list is read back through
        // its GeofencesList wrapper, and when neither is present an empty list is emitted.
        if (p.has(SharedPreferenceFixedPersister.Keys.GeoFenceCacheList, GEOFENCE_KEY)) {
            return Observable.just(
                    Injection
                            .provideFixedPersister()
                            .getObject(SharedPreferenceFixedPersister.Keys.GeoFenceCacheList, GEOFENCE_KEY, GeofencesList.class)
                            .getGeofenceList());
        }
        //or just an empty list
        return Observable.just(new ArrayList<>(0));
    }

    public void saveGeofences() {
        Injection.provideFixedPersister()
                .setObject(SharedPreferenceFixedPersister.Keys.GeoFenceCacheList, GEOFENCE_KEY, new GeofencesList(cachedUserGeofences));
    }

}
