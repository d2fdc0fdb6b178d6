package com.lordemex.domain.geofence;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.UserDataModifier;
import com.lordemex.domain.geofence.util.GeofenceListUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * User Geofence tags update use case.
 * {@link GeoTag}s are used as individual items in geofence list with unique 'user' attribute
 */
public class SaveGeofenceTagUseCase implements UseCase<Void> {

    private final GeoTag tag;

    public SaveGeofenceTagUseCase(GeoTag tag) {
        this.tag = tag;
    }

    @Override
    public Observable<Void> execute() {
        return new FetchUserGeofencesUseCase()
                .execute()
                .observeOn(rx.schedulers.Schedulers.io())

                // Take last synced content
                .skip(1)
                .take(1)

                // Copy content
                .map(GeofenceListUtils::copyGeofences)

                // Edit
                .map(new GeofenceTagSaveMapper(this))

                // Add update result to GeoFence items
                .flatMap(list -> new UserDataModifier(GeofenceListUtils.toJson(list), true)
                        .execute()
                        .map(new SaveSyncedListPassThrough(list)))

                // Write GeoFenceCacheService
                .map(SaveGeofenceCacheWriter.INSTANCE)

                .compose(RxUtils.applySchedulers());
    }

    /**
     * Builds the final tag, stores it in its user's geofence and keeps at most one home tag for
     * that user. Changes the list in place.
     */
    private List saveTagToList(List<UserGeofence> list) {
        GeoTag.Builder geoTag = new GeoTag.Builder(tag);

        // The user key is filled in before the id so the tag lands in the right user's geofence.
        ensurePkUser(geoTag);
        // Must run before the tag is added so the new id does not collide with any existing one.
        ensureTagId(list, geoTag);

        final GeoTag builtTag = geoTag.build();
        addTagToGeofence(builtTag, list);

        boolean isHome = ValueConverters.isOne(builtTag.isHome);
        if (isHome) {
            // Only a tag marked home clears the flag on the user's other tags; saving a non-home
            // tag leaves them as they are.
            updateHomeFlags(list, builtTag);
        }

        return list;
    }

    // New tags need a unique tag id.
    // Tag ids are generated as the largest id number + 1
    private static void ensureTagId(List<UserGeofence> list, GeoTag.Builder geoTag) {
        long tagId = geoTag.getId();
        // Zero or negative marks a tag not yet stored.
        if (tagId <= 0) {
            tagId = GeofenceListUtils.nextFreeTagId(list);
            geoTag.setId(tagId);
        }
    }

    private static void ensurePkUser(GeoTag.Builder geoTag) {
        long userPk = geoTag.getPkUser();
        if (userPk <= 0) {
            // A tag with no user key is saved for the current user.
            userPk = Injection.provideCurrentUserPK();
            geoTag.setPkUser(userPk);
        }
    }

    // Find UserGeofence by given tag
    private static void addTagToGeofence(GeoTag tag, List<UserGeofence> geofences) {
        UserGeofence geofence = GeofenceListUtils.findUserGeofence(geofences, tag.pkUser);
        if (geofence == null) {
            // A user with no entry yet gets a new one appended to the list.
            geofence = new UserGeofence(tag.pkUser, new ArrayList<>());
            geofences.add(geofence);
        }

        replaceOrAddTag(tag, geofence.geoTags);
    }

    // If a tag with the same id already exists, replace it with given tag.
    // If a tag with the same id is not found, append given tag to the list
    private static void replaceOrAddTag(GeoTag tag, List<GeoTag> list) {
        final int index = indexOfTagById(list, tag);
        if (index < 0) {
            list.add(tag);
        } else {
            list.set(index, tag);
        }
    }

    // Find a GeoTag in a list by tag.id comparison
    private static int indexOfTagById(List<GeoTag> list, GeoTag tag) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            GeoTag tagInList = list.get(i);
            // Matches by id alone; the tag's other fields may differ.
            if (tagInList.id == tag.id) {
                return i;
            }
        }

        return -1;
    }

    // Make the given tag the only home tag of its user
    private void updateHomeFlags(List<UserGeofence> list, GeoTag tag) {
        UserGeofence userGeofence = GeofenceListUtils.findUserGeofence(list, tag.pkUser);
        if (userGeofence == null) {
            return;
        }

        final int count = userGeofence.geoTags.size();
        for (int i = 0; i < count; i++) {
            GeoTag geoTag = userGeofence.geoTags.get(i);

            // Home becomes 1 for the tag with the saved id and 0 for every other tag of that user.
            int wouldBeIsHomeValue = ValueConverters.booleanToInteger(geoTag.id == tag.id);
            boolean willIsHomeValueBeChanged = geoTag.isHome != wouldBeIsHomeValue;
            if (!willIsHomeValueBeChanged) continue;

            // Create and update slightly modified tag
            GeoTag newGeoTag = new GeoTag.Builder(geoTag)
                    .setIsHome(wouldBeIsHomeValue)
                    .build();

            userGeofence.geoTags.set(i, newGeoTag);
        }
    }

    public List<UserGeofence> saveToGeofenceList(List<UserGeofence> list) {
        saveTagToList(list);
        return list;
    }
}
