/*
 * Retrofit endpoints for geofence traffic under one user's device path. One posts a request for a
 * geofence key, and the other posts an event body; both carry a Rand query value.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import com.lordemex.data.service.mios.http.controller.geofence.model.RefreshKeyRequest;
import com.lordemex.data.service.mios.http.controller.geofence.model.SendGeoFenceEventRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GeofenceService {
    /**
     * userId and deviceId fill the path, and the caller supplies a random Rand value on each call.
     */
    @POST("account/user/user/{userId}/device/{deviceId}/geofence/key")
    Observable<RefreshKeyRequest.Response> refreshKey(
            @Path("userId") long userId, @Path("deviceId") String deviceId,
            @Query("Rand") Double rand, @Body RefreshKeyRequest.Request body);

    @POST("account/user/user/{userId}/device/{deviceId}/geofence")
    Observable<Void> sendGeofenceEvent(
            @Path("userId") long userId,
            @Path("deviceId") String deviceId, @Query("Rand") Double rand, @Body SendGeoFenceEventRequest.Request body);

}
