/*
 * Retrofit endpoint that polls user data as raw JSON text, passing a data version and a timeout.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeofenceRelayService {
    @GET("port_3480/data_request?id=action&output_format=json")
    Observable<String> getUserData(
            @Query("DataVersion") Long dataVersion, @Query("Timeout") long timeout);
}
