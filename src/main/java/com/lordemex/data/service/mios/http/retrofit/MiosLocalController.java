/*
 * Fetches an online check script relative to the base URL and emits its reply body as a String.
 */
package com.lordemex.data.service.mios.http.retrofit;

import rx.Observable;

import retrofit2.http.GET;

public interface MiosLocalController {

    @GET("cgi-bin/cmh/online_check.sh")
    Observable<String> checkOnline();
}
