/*
 * Builds a request object for each Retrofit reply, sharing one scheduler set and Wi-Fi monitor,
 * and returns that object's Single. request parses a JSON body into the given RestResult type;
 * requestEmpty only reports success for calls that have no body.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.google.gson.JsonObject
import com.prilenia.ui8.management.AtomWifiMonitor
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response

class RestDataSource(
    private val appRxSchedulers: AppRxSchedulers,
    private val networkStateInteractor: AtomWifiMonitor
) {

    fun <T : RestResult> request(
        clazz: Class<T>,
        response: Single<Response<JsonObject>>
    ): Single<T> {
        // A new RequestRestService is built per call, so requests share nothing but the injected
        // dependencies.
        return RequestRestService(clazz, response, networkStateInteractor, appRxSchedulers).call()
    }

    fun requestEmpty(
        response: Call<Void>
    ): Single<RestResult> {
        return RequestRestServiceEmpty(response, networkStateInteractor, appRxSchedulers).call()
    }
}
