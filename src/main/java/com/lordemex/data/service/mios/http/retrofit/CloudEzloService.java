/*
 * Declares two Retrofit calls, a detailed timezone list and a MAC sync token check. Both paths
 * begin with a slash, so they resolve from the host root and ignore any path in the base URL.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.cloud.common.Timezone;
import com.lordemex.data.service.mios.models.controller.SyncMacToAtom;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CloudEzloService {

    @GET("/timezone-manager/api/timezone/detailed-list")
    Observable<List<Timezone>> getTimezonesList();

    @POST("/mms-mac-sync/api/v1/mac-sync/auth-validate-token")
    Observable<Void> changeMACToAtom(@Body SyncMacToAtom requestQueryParams);
}
