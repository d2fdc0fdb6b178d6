/*
 * Looks up the logged-in user's geo tags in the geofence cache service and maps each cached list
 * to that user's tags.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.geofence.util.GeofenceListUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Get Geofences of currently logged in User
 */
public class GetCurrentUserGeofencesUseCase implements UseCase<List<GeoTag>> {

    @Override
    public Observable<List<GeoTag>> execute() {
        final Long userPk = Injection.provideCurrentUserPK();
        // A negative pk emits a single empty list without querying the cache.
        if (userPk < 0) {
            return Observable.just(new ArrayList<>());
        }

        // A user with no entry in the list yields an empty list; otherwise the cached geofence's
        // own tag list is emitted.
        return Injection
                .provideGeofenceCacheService()
                .getCachedGeoFences()
                .map(list -> GeofenceListUtils.getGeoTagsForUser(userPk, list));

    }
}
