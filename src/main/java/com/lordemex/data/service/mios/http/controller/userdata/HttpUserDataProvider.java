/*
 * Extends the user data provider contract for HTTP controllers with status updates, offered both
 * as streams and as the current value, and with access to house mode settings data.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;

import rx.Observable;

public interface HttpUserDataProvider extends UserDataProvider<HttpUserData> {

    Observable<HttpStatusUpdate> getAnonymousStatusUpdates();

    HttpStatusUpdate getCurrentStatusUpdateValue();

    HouseModeSettingsDataProvider getHouseModeSettingsDataProvider();

    Observable<HttpStatusUpdate> getStatusUpdates();

}
