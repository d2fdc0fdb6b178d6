/*
 * Retrofit declarations for the cloud request endpoint, reached either by POSTing a CloudRequest
 * body or by a GET that carries the request as a payload query string, plus a lookup of a camera
 * stream snapshot.
 */
package com.lordemex.data.service.mios.http.retrofit

import com.lordemex.data.service.mios.models.cloud.common.CloudRequest
import com.lordemex.data.service.mios.models.cloud.common.CloudResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EzloApiCloudService {
    @POST("v1/request")
    fun postApiCloud(@Body request: CloudRequest<Any>): Observable<CloudResponse<Any>>

    @GET("v1/request")
    fun getApiCloud(@Query("payload") request: String): Observable<CloudResponse<Any>>

    @GET("v1/addons/cameras/stream/snapshot/{streamId}")
    fun getCameraPreview(@Path("streamId") streamId: String): Observable<CloudResponse<Any>>
}
