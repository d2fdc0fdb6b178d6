/*
 * Turns one Retrofit reply into a parsed RestResult subclass, behind a Wi-Fi check. call() first
 * asks AtomWifiMonitor and fails early when Wi-Fi is off. makeRequest then turns a non-2xx reply,
 * an empty body, or a body whose status is "error" into an error. Any other body is parsed from
 * JSON into clazz and given the response headers.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.google.gson.JsonObject
import com.prilenia.ui8.dashboard.util.StringsKt
import com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets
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
        return response.flatMap wC@{ resp ->
            return@wC if (resp.isSuccessful) {
                resp.body()?.let { jsonObject ->
                    if (jsonObject.get("status")?.takeIf { it.isJsonPrimitive }?.asString.equals("error")) {
                        // The error element is turned into its JSON text, so a string value keeps
                        // its quotes. A missing element gives a null message.
                        val errorMes = jsonObject.get("error")?.toString() ?: null
                        Single.error(Throwable(errorMes))
                    } else {
                        Single.fromCallable { Optional(StringsKt.fromJson(jsonObject.toString(), clazz)) }
                            .map { optionalRest ->
                                optionalRest.get().apply {
                                    // Response headers are copied onto the parsed result so
                                    // callers can read them from it.
                                    header = resp.headers()
                                }
                            }
                    }
                } ?: Single.error(Throwable("Empty request body"))
            } else {
                // The status code alone becomes the message; for example, a 404 reply fails with
                // "404".
                Single.error(Throwable(resp.code().toString()))
            }
        }.doOnError { Timber.d("doOnError : $it ") }
    }

    fun call(
    ): Single<T> {
        // isWifiEnabled() is evaluated when call() builds the Single, not at subscription.
        // subscribeOn then runs the request on the network scheduler.
        return Single.just(networkStateInteractor.isWifiEnabled()).flatMap {
            if (it) makeRequest(clazz, response)
            else Single.error(Throwable(stripDoubleBrackets("ezlo.error.message.lost_server_connection")))
        }.subscribeOn(appRxSchedulers.network)
    }
}
