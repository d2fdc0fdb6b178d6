/*
 * Wraps SaveGeofenceTagUseCase as an Rx map step: it applies the saver's tag to the list in place
 * and passes the same list on.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;

import java.util.List;

import rx.functions.Func1;

public final class GeofenceTagSaveMapper implements Func1<List<UserGeofence>, List<UserGeofence>> {
    public final SaveGeofenceTagUseCase saver;
    public GeofenceTagSaveMapper(SaveGeofenceTagUseCase saver) {
        this.saver = saver;
    }

    @Override
    public List<UserGeofence> call(List<UserGeofence> list) {
        // The result is not needed because saveToGeofenceList edits the given list itself.
        saver.saveToGeofenceList(list);
        return list;
    }
}
