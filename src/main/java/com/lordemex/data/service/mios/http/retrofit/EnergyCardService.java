/*
 * Fetches energy card data where the whole relative path is the device id, sent as one encoded
 * segment under the base URL.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EnergyCardService {
    @GET("{deviceId}")
    Observable<EnergyCardData> getEnergyCardData(@Path("deviceId") String deviceId);
}
