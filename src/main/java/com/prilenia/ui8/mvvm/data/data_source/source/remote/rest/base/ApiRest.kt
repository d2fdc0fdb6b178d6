/*
 * Holds the one Retrofit service for the atom device. initAtom creates it from a host and replaces
 * it on each call; until then atomApiService is null.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiRest {

    var atomApiService: ApiAtomService? = null

    private fun configAtom(ip: String): Retrofit {
        val host = String.format(URL_FORMAT, ip)
        return retrofitConfig(host)
    }

    private fun retrofitConfig(host: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(host)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(UnsafeOkHttpClient.unsafeOkHttpClient)
            .build()
    }

    fun initAtom(url: String) {
        atomApiService = configAtom(url).create(ApiAtomService::class.java)
    }

    private const val URL_FORMAT = "http://%s:54540"

}
