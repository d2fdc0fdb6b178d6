/*
 * Deletes one geo tag from its user's geofence. The geofence list is fetched once, copied, and the
 * tag is removed from the copy. The copy is then serialized and sent through UserDataModifier, and
 * when that call emits, the edited list is written to the geofence cache. Because the edit happens
 * on a copy whose tag lists are new, the loaded user data is left unchanged if the upload fails.
 */
package com.lordemex.domain.geofence;

import android.util.Pair;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.UserDataModifier;
import com.lordemex.domain.geofence.util.GeofenceListUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class GeofenceTagDeleteUseCase implements UseCase<Void> {

    /**
     * The geofence is found by matching pkUser, and the tag inside it by matching id.
     */
    private final GeoTag tag;

    public GeofenceTagDeleteUseCase(GeoTag tag) {
        this.tag = tag;
    }

    private List<UserGeofence> applyTagUpdate(List<UserGeofence> list) {
        return removeTagFromGeofences(list, tag);

    }

    /**
     * Leaves the list untouched when the user has no geofence or no tag has the id, and removes
     * only the first matching tag. It edits and returns the same list.
     */
    private List<UserGeofence> removeTagFromGeofences(List<UserGeofence> list, GeoTag tag) {
        Pair<UserGeofence, Integer> userGeofenceEntry = GeofenceListUtils.findUserGeofenceEntry(list, tag.pkUser);
        if (userGeofenceEntry != null) {
            UserGeofence first = userGeofenceEntry.first;
            // The position comes from mapWithIndex and is passed straight to remove; -1 stands for
            // no matching id.
            int index = Observable.from(first.geoTags)
                    .compose(RxUtils.mapWithIndex())
                    .filter((pair -> pair.first.id == tag.id))
                    .map(pair -> pair.second)
                    .toBlocking()
                    .firstOrDefault(-1);

            if (index >= 0) {
                first.geoTags.remove(index);
            }
        }

        return list;
    }

    @Override

    public Observable<Void> execute() {
        // take(1) makes the delete act on a single emission of the fetched list. The Void result
        // is the null returned by the cache writer.
        return new FetchUserGeofencesUseCase()
                .execute()
                .take(1)
                .observeOn(rx.schedulers.Schedulers.io())

                // Copy content
                .map(GeofenceListUtils::copyGeofences)

                // Edit
                .map(this::applyTagUpdate)

                // Add update result to GeoFence items
                .flatMap(list -> new UserDataModifier(GeofenceListUtils.toJson(list), true)
                        .execute()
                        .map(new SyncedListPassThrough(list)))

                // Write GeoFenceCacheService
                .map(RemoveGeofenceCacheWriter.INSTANCE)

                .compose(RxUtils.applySchedulers());
    }
}
