/*
 * Runs a bodiless Retrofit Call and reports plain success or failure as a Single<RestResult>,
 * after the same Wi-Fi check used by RequestRestService. The call executes synchronously inside
 * fromCallable, on the network scheduler set by subscribeOn.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets
import com.prilenia.ui8.management.AtomWifiMonitor
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import com.lordemex.domain.util.AppRxSchedulers
import io.reactivex.Single
import timber.log.Timber
import retrofit2.Call

class RequestRestServiceEmpty(
    val response: Call<Void>,
    val networkStateInteractor: AtomWifiMonitor,
    val appRxSchedulers: AppRxSchedulers
) {

    fun call(
    ): Single<RestResult> {
        // As in RequestRestService, the Wi-Fi state is sampled when call() runs, not when the
        // Single is subscribed.
        return Single.just(networkStateInteractor.isWifiEnabled()).flatMap {
            Timber.d("RequestRestServiceEmpty isWifiEnabled : $it ")
            if (it) {
                Single.fromCallable {
                    // A Retrofit Call can be executed only once, so a second subscription to this
                    // Single fails.
                    response.execute()
                }.flatMap { res ->
                    Timber.d("RequestRestServiceEmpty res  : ${res.code() != 200} |  $res ")
                    // Only code 200 counts as success. Any other code, even another 2xx such as
                    // 204, fails with the HTTP reason phrase.
                    if (res.code() != 200) Single.error(Throwable(res.message()))
                    else Single.just(RestResult())
                }
            } else {
                Single.error(Throwable(stripDoubleBrackets("ezlo.error.message.lost_server_connection")))
            }
        }.doOnError { Timber.e("RequestRestServiceEmpty doOnError : $it ") }
            .subscribeOn(appRxSchedulers.network)

    }
}
