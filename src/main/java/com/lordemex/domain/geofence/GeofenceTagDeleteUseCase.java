package com.lordemex.domain.geofence;

import android.util.Pair;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.UserDataModifier;
import com.lordemex.domain.geofence.util.GeofenceListUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import l.e_2;

public class GeofenceTagDeleteUseCase implements UseCase<Void> {

    private final GeoTag tag;

    public GeofenceTagDeleteUseCase(GeoTag tag) {
        this.tag = tag;
    }

    private List<UserGeofence> applyTagUpdate(List<UserGeofence> list) {
        return removeTagFromGeofences(list, tag);

    }

    /**
     * Removes the tag whose id matches from the geofence of the tag's user. Nothing changes when
     * that user or tag is absent.
     */
    private List<UserGeofence> removeTagFromGeofences(List<UserGeofence> list, GeoTag tag) {
        Pair<UserGeofence, Integer> userGeofenceEntry = GeofenceListUtils.findUserGeofenceEntry(list, tag.pkUser);
        if (userGeofenceEntry != null) {
            UserGeofence first = userGeofenceEntry.first;
            // Index of the first tag with the same id, or -1 when none matches.
            int index = e_2.N(first.geoTags)
                    .e(RxUtils.mapWithIndex())
                    .C((pair -> pair.first.id == tag.id))
                    .W(pair -> pair.second)
                    .M0()
                    .c(-1);

            if (index >= 0) {
                first.geoTags.remove(index);
            }
        }

        return list;
    }

    @Override

    public e_2<Void> execute() {
        // Takes one value, edits a copy of it, sends the whole list as user data, then writes the
        // cache.
        return new FetchUserGeofencesUseCase()
                .execute()
                .A0(1)
                .b0(l.s.a_2.c())

                // Copy content
                .W(GeofenceListUtils::copyGeofences)

                // Edit
                .W(this::applyTagUpdate)

                // Add update result to GeoFence items
                .H(list -> new UserDataModifier(GeofenceListUtils.toJson2(list), true)
                        .execute()
                        .W(new SyncedListPassThrough(list)))

                // Write GeoFenceCacheService
                .W(RemoveGeofenceCacheWriter.INSTANCE)

                .e(RxUtils.applySchedulers());
    }
}
