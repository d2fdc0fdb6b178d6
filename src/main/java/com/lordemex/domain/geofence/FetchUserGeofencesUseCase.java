/*
 * Reads the current user's geofence list from the loaded user data, either at once from what is
 * already loaded or as a stream from CurrentUserDataLoader with RxUtils schedulers applied.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

/**
 * Fetch User Geofences from the current user data
 */
public class FetchUserGeofencesUseCase implements UseCase<List<UserGeofence>> {

    /**
     * Returns null when no user data is loaded, so callers must check for it; otherwise it hands
     * back the user data's own list, not a copy.
     */
    public static List<UserGeofence> getCachedUserGeofences() {
        HttpUserData httpUserData = CurrentUserDataLoader.getCurrentUserData();
        if (httpUserData == null) {
            return null;
        }

        return httpUserData.userGeofences;
    }

    @Override
    public Observable<List<UserGeofence>> execute() {
        // Maps every user data item the loader emits to its geofence list; the save and delete
        // flows choose which emission to act on.
        return new CurrentUserDataLoader()
                .execute()
                .map(data -> data.userGeofences)

                .compose(RxUtils.applySchedulers());

    }
}
