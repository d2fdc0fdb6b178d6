package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.google.gson.JsonObject
import com.prilenia.ui8.core.dashboard.util.fromJson2
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.management.AtomWifiMonitor
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import com.lordemex.domain.util.AppRxSchedulers
import com.lordemex.domain.util.Optional
import io.reactivex.Single
import timber.log.Timber
import retrofit2.Response

class RequestRestService<T : RestResult>(
    val clazz: Class<T>,
    val response: Single<Response<JsonObject>>,
    val networkStateInteractor: AtomWifiMonitor,
    val appRxSchedulers: AppRxSchedulers
) {

    private fun makeRequest(clazz: Class<T>, response: Single<Response<JsonObject>>): Single<T> {
        return response.w wC@{ resp ->
            return@wC if (resp.isSuccessful) {
                resp.body()?.let { jsonObject ->
                    if (jsonObject.r("status")?.toString().equals("error")) {
                        val errorMes = jsonObject.r("error")?.toString() ?: null
                        Single.t(Throwable(errorMes))
                    } else {
                        Single.z { Optional(jsonObject.toString().fromJson2(clazz)) }
                            .C { optionalRest ->
                                optionalRest.value.apply {
                                    header = resp.headers()
                                }
                            }
                    }
                } ?: Single.t(Throwable("Empty request body"))
            } else {
                Single.t(Throwable(resp.code().toString()))
            }
        }.q { Timber.d("doOnError : $it ") }
    }

    fun call(
    ): Single<T> {
        return Single.B(networkStateInteractor.isWifiEnabled()).w {
            if (it) makeRequest(clazz, response)
            else Single.t(Throwable(stripDoubleBrackets("ezlo.error.message.lost_server_connection")))
        }.S(appRxSchedulers.network)
    }
}
