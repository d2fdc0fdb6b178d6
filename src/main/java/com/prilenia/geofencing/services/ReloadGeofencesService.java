/*
 * Re-registers each of the current user's geofence tags with the geofence controller as background
 * work. enqueueReload schedules the job; onHandleWork fetches the tags with a blocking call and
 * adds each one as a GeofenceTag, but only when the list is non-empty and geofencing is ready.
 */
package com.prilenia.geofencing.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.prilenia.geofencing.manager.GeofenceManager;
import com.prilenia.geofencing.models.GeofenceTag;
import com.prilenia.geofencing.utils.GeofenceUtils;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.List;

public class ReloadGeofencesService extends JobIntentService {
    public static void enqueueReload(Context context) {
        // JobIntentService requires the same job ID for every enqueue of one service class.
        JobIntentService.enqueueWork(context, ReloadGeofencesService.class, 1000, new Intent(context, ReloadGeofencesService.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        List<GeoTag> geoTags = GeofenceUtils.getGeoTags();
        if (geoTags.size() > 0 && LocationPermissionHelper.isGeofencingReady(Injection.provideContext())) {
            int size = geoTags.size();
            for (int i = 0; i < size; i++) {
                GeofenceManager.getController().addGeofence(new GeofenceTag(geoTags.get(i)));
            }
        }
    }
}
