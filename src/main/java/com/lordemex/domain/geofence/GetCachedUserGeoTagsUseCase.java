/*
 * Collects the current user's geo tags from the fetched geofence list. Filtering runs on the io
 * scheduler and results are delivered on the Android main thread. Each emission of the fetch
 * produces one flattened tag list.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Get User GeoTags from the last known geofence list
 */
public class GetCachedUserGeoTagsUseCase implements UseCase<List<GeoTag>> {

    @Override
    public Observable<List<GeoTag>> execute() {
        return new FetchUserGeofencesUseCase()
                .execute()
                .observeOn(rx.schedulers.Schedulers.io())
                .map((stream) -> {
                    final List<UserGeofence> lastKnownSyncedList = stream;
                    // A null geofence list goes downstream as a null emission, not as an empty
                    // list.
                    if (lastKnownSyncedList == null) return null;

                    final List<GeoTag> resultList = new ArrayList<>();

                    // Get only current user GeoTags
                    final long currentUserId = Injection.provideCurrentUserPK();
                    final int userGeofenceCount = lastKnownSyncedList.size();
                    // Tags from every geofence whose pkUser matches are merged, so several entries
                    // for one user all contribute; for example, two matching geofences with 2 and
                    // 3 tags give 5 tags.
                    for (int i = 0; i < userGeofenceCount; i++) {
                        final UserGeofence userGeofence = lastKnownSyncedList.get(i);
                        boolean isCurrentUserGeofence = userGeofence.pkUser == currentUserId;
                        if (isCurrentUserGeofence) {
                            // Adds the tag objects themselves, so the result shares them with the
                            // fetched data.
                            resultList.addAll(userGeofence.geoTags);
                        }
                    }

                    return resultList;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
