/*
 * Declares a Retrofit endpoint that downloads a JSON list of blacklisted state strings as an
 * Observable.
 */
package com.lordemex.data.service.mios.http.retrofit;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface MiosDownloadService {

    String MIOS_DOWNLOAD_SERVICE_HOST_URL = "dl.homecontrol.example";

    @GET("/constellation/blacklist.json")
    Observable<List<String>> getCMSBlacklistStates();

}
