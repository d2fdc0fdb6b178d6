/*
 * Retrofit description of the HTTP endpoints under the base URL built in ApiRest. The four Single
 * methods wrap the body in Response, so non-2xx replies arrive as values rather than errors, and
 * RequestRestService inspects them. The close endpoint returns a bodiless Call, which
 * RequestRestServiceEmpty executes.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.google.gson.JsonObject
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request.WifiCredentials
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiAtomService {

    @GET("/wifi/status")
    fun atomStatus(): Single<Response<JsonObject>>

    @GET("/wifi/disconnect")
    fun atomDisconnect(): Single<Response<JsonObject>>

    @GET("/wifi/networks")
    fun atomWifiPoints(): Single<Response<JsonObject>>

    @POST("/wifi/network/connect/")
    fun sendWifiCredentialsAtom(@Body wifiPoint: WifiCredentials): Single<Response<JsonObject>>

    @POST("/wifi/network/close")
    fun finishConnectionToNetwork(): Call<Void>

}
