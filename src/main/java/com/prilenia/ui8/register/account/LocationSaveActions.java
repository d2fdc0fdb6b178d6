package com.prilenia.ui8.register.account;

import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import rx.functions.Action1;

/**
 * Saves the weather location and the geofence of the account setup
 */
public interface LocationSaveActions {

    /**
     * Each save reports its outcome through saveResult; city travels alongside the location.
     */
    void saveLocation(ControllerWeatherRequest.Location location, Action1<Boolean> saveResult, String city);

    /**
     * Reports the geofence save outcome through saveResult.
     */
    void saveGeofence(GeoTag geoTag, Action1<Boolean> saveResult);
}
