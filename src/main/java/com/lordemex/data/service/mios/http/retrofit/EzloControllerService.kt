/*
 * Declares a Retrofit GET that returns the raw response body of a camera stream snapshot, chosen
 * by stream id.
 */
package com.lordemex.data.service.mios.http.retrofit

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path

interface EzloControllerService {
    @GET("v1/addons/cameras/stream/snapshot/{streamId}")
    fun getCameraPreview(@Path("streamId") streamId: String): Observable<ResponseBody>
}
