/*
 * Static helpers over a list of user geofences, each holding a pkUser and its geo tags. They copy
 * the list, serialize it to JSON for upload, allocate tag ids and look up entries by user. The
 * save and delete flows use them to copy, edit and serialize the list before caching it.
 */
package com.lordemex.domain.geofence.util;

import android.util.Pair;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.useCases.controllers.geofence.models.UserDataGeofenceList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.exceptions.Exceptions;

/**
 * Various util methods to manipulate with Mobile Controller GeoFence list.
 */
public final class GeofenceListUtils {

    /**
     * Copies every geofence together with its own tag list.
     */
    public static List<UserGeofence> copyGeofences(Iterable<UserGeofence> list) {
        // The copy is shallow at the tag level: each geofence and its tag list are new objects,
        // but the tag objects are shared. An empty input yields an empty list.
        return
                Observable.from(list)
                        .map(it -> new UserGeofence(it.pkUser, new ArrayList<>(it.geoTags)))
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<UserGeofence>());
    }

    /**
     * Wraps the list in UserDataGeofenceList before serializing. A JsonProcessingException is
     * rethrown unchecked through Exceptions.propagate, which fails any Rx stream that calls this.
     */
    public static String toJson(List<UserGeofence> geofenceList) throws RuntimeException {
        UserDataGeofenceList json = new UserDataGeofenceList(geofenceList);

        try {
            return Json.get().toJson(json);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Returns one more than the highest tag id across all users, and never less than 1. For
     * example, ids 2, 5 and 4 give 6, and an empty list gives 1.
     */
    public static long nextFreeTagId(List<UserGeofence> all) {
        long maxId = 1;
        final int count = all.size();
        for (int i = 0; i < count; i++) {
            UserGeofence userGeofence = all.get(i);
            final int size = userGeofence.geoTags.size();
            for (int k = 0; k < size; k++) {
                GeoTag tag = userGeofence.geoTags.get(k);
                if (tag.id >= maxId) {
                    maxId = tag.id + 1;
                }
            }
        }

        return maxId;
    }

    public static List<GeoTag> getGeoTagsForUser(long pkUser, List<UserGeofence> geoFencesList) {
        UserGeofence entry = findUserGeofence(geoFencesList, pkUser);
        if (entry == null) {
            return new ArrayList<>();
        }

        // This is the geofence's own tag list, so changes to it also change the geofence.
        return entry.geoTags;
    }

    /**
     * Returns the first geofence with that pkUser, or null for a null list or when none matches.
     */
    public static UserGeofence findUserGeofence(List<UserGeofence> all, final long userPk) {
        if (all == null) {
            return null;
        }

        return Observable.from(all)
                .filter(it -> it.pkUser == userPk)
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Returns the first geofence whose pkUser matches, paired with the index given by
     * mapWithIndex, or null when none matches.
     */
    public static Pair<UserGeofence, Integer> findUserGeofenceEntry(List<UserGeofence> all, final long userPk) {
        return Observable.from(all)
                .compose(RxUtils.mapWithIndex())
                .toBlocking()
                .firstOrDefault(null, e -> e.first.pkUser == userPk);

    }
}
