package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.management.AtomWifiMonitor
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import com.lordemex.domain.util.AppRxSchedulers
import g.a.y
import m.a.a_2
import retrofit2.Call

class RequestRestServiceEmpty(
    val response: Call<Void>,
    val networkStateInteractor: AtomWifiMonitor,
    val appRxSchedulers: AppRxSchedulers
) {

    fun call(
    ): y<RestResult> {
        return y.B(networkStateInteractor.isWifiEnabled()).w {
            a_2.a("RequestRestServiceEmpty isWifiEnabled : $it ")
            if (it) {
                y.z {
                    response.execute()
                }.w { res ->
                    a_2.a("RequestRestServiceEmpty res  : ${res.code() != 200} |  $res ")
                    if (res.code() != 200) y.t(Throwable(res.message()))
                    else y.B(RestResult())
                }
            } else {
                y.t(Throwable(stripDoubleBrackets("ezlo.error.message.lost_server_connection")))
            }
        }.q { a_2.c("RequestRestServiceEmpty doOnError : $it ") }
            .S(appRxSchedulers.network)

    }
}
