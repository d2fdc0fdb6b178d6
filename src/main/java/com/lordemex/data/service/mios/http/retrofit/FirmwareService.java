/*
 * Asks for the latest firmware release of a device through query parameters. The fixed
 * output_format=json in the path is kept, and the seven @Query values are appended after it in
 * declaration order.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FirmwareService {

    @GET("firmware/firmware/release?output_format=json")
    Observable<LatestFirmwareRequest.Response> getLatestFirmware(@Query("PK_Device") String deviceId,
                                                                    @Query("Platform") String platform,
                                                                    @Query("PK_Language") String pkLanguage,
                                                                    @Query("UISkin") String UI_Skin,
                                                                    @Query("FirmwareVersion") String firmwareVersion,
                                                                    @Query("UI") String firmwareUI,
                                                                    @Query("PK_Oem") String pk_oem);
}
