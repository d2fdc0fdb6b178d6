package com.prilenia.geofencing.manager;

import android.content.Context;
import android.content.Intent;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.geofencing.models.GeofenceEvent;
import com.prilenia.geofencing.models.GeofenceTag;

import java.util.List;

/**
 * Manages all geofence operations, Adding, removing and monitoring for enter / exit regions.
 *
 * This class cannot be instantiated and all operations are invoked through {@link GeofenceController} delegate object exported by it.
 */

public final class GeofenceManager {

    /**
     * Kept only to build the Google controller.
     */
    private final Context context;
    private final GoogleGeofenceController googleController;
    private final GeofenceController controller;

    /**
     * Lazily created on first access; creation is not synchronized, so concurrent first calls may
     * build two instances.
     */
    private static GeofenceManager instance;

    private GeofenceManager(final Context context) {
        super();
        this.context = context;
        googleController = new GoogleGeofenceController(context);
        controller = new ControllerDelegate();
    }

    /**
     * Always uses the application context, so callers need not pass one and no activity is
     * retained.
     */
    public static GeofenceController getController() {
        GeofenceManager manager = instance;
        if (manager == null) {
            manager = instance = new GeofenceManager(HomeAutomationApplication.instance);
        }
        return manager.controller;
    }

    /**
     * Callers receive this delegate rather than the Google controller, so the backing
     * implementation can be swapped here alone.
     */
    private class ControllerDelegate implements GeofenceController {

        @Override
        public void addGeofences(final List<GeofenceTag> tags) {
            googleController.addGeofences(tags);
        }

        @Override
        public void removeGeofence(final String geoTagId) {
            googleController.removeGeofence(geoTagId);
        }

        @Override
        public void addGeofence(final GeofenceTag tag) {
            googleController.addGeofence(tag);
        }

        @Override
        public void removeAllGeofences() {
            googleController.removeAllGeofences();
        }

        @Override
        public void removeGeofences(final List<String> geofenceIds) {
            googleController.removeGeofences(geofenceIds);
        }

        @Override
        public GeofenceEvent parseEvent(final Intent intent) {
            return googleController.parseEvent(intent);
        }
    }

    public interface GeofenceController {
        /**
         * Add a list of geo fences.
         * @param tags list of geofences to be monitored.
         */
        void addGeofences(final List<GeofenceTag> tags);

        /**
         * Remove a geofence that matches provided geoId.
         * @param geoId id of the geofence to be removed
         */
        void removeGeofence(final String geoId);

        /**
         * Add a geofence to be monitored event when region is entered or exited.
         * @param tag tag to be monitored.
         */
        void addGeofence(final GeofenceTag tag);

        /**
         * Remove all previously registered geofence tags.
         */
        void removeAllGeofences();

        /**
         * Remove a list of geofencing tags.
         *
         * @param geofenceTagIds list of ids
         */
        void removeGeofences(List<String> geofenceTagIds);

        /**
         * Parses the geofencing event delivered to the geofence receiver.
         *
         * @param intent intent received by the geofence receiver
         *
         * @return converted event, or null if the intent holds none
         */
        GeofenceEvent parseEvent(final Intent intent);
    }
}
