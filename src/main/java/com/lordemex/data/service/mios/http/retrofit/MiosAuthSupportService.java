/*
 * Turns technical support on or off for a device. Enabling posts an EnableTechSupport body under
 * the account and device path, and disabling sends a DELETE with the account only as a query
 * parameter.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.account.EnableTechSupport;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosAuthSupportService {

    @DELETE("/autha/support/device/{deviceId}")
    Observable<Void> disableTechnicalSupport(@Path("deviceId") String hubId, @Query("PK_Account") long accountID);

    @POST("/autha/support/account/{accountId}/device/{deviceId}")
    Observable<Void> enableTechnicalSupport(@Path("accountId") long accountID, @Path("deviceId") String deviceId,
                                                    @Body EnableTechSupport enableTechSupport);
}
