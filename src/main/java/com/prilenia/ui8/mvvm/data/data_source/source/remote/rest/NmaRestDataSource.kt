/*
 * Exposes the atom Wi-Fi endpoints as RxJava 2 Singles. Each method takes the Retrofit Single or
 * Call from ApiRest.atomApiService and hands it to the injected RestDataSource, which adds the
 * Wi-Fi check, error mapping and parsing into the requested RestResult subclass. Every method uses
 * ?. on atomApiService, so each returns null instead of a Single until ApiRest.initAtom has run,
 * and callers must handle that null.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest

import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.ApiRest
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request.WifiCredentials
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.AtomStatus
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.CredentialsAccepted
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.Networks
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import io.reactivex.Single

class NmaRestDataSource(private val restDataSource: RestDataSource) {

	fun atomDisconnect(): Single<Networks>? {
		return ApiRest.atomApiService?.atomDisconnect()
			?.let { restDataSource.request(Networks::class.java, it) }
	}

	fun atomNetworks(): Single<Networks>? {
		return ApiRest.atomApiService?.atomWifiPoints()
			?.let { restDataSource.request(Networks::class.java, it) }
	}

	fun atomStatus(): Single<AtomStatus>? {
		return ApiRest.atomApiService?.atomStatus()
			?.let { restDataSource.request(AtomStatus::class.java, it) }
	}

	fun sendWifiCredentialsForAtom(wifiCredentials: WifiCredentials): Single<CredentialsAccepted>? {
		return ApiRest.atomApiService?.sendWifiCredentialsAtom(wifiCredentials)
			?.let { restDataSource.request(CredentialsAccepted::class.java, it) }
	}

	fun finishWifiSetup(): Single<RestResult>? {
		// The close endpoint returns no body, so it goes through requestEmpty, which checks only
		// the status code.
		return ApiRest.atomApiService?.finishConnectionToNetwork()?.let {
			restDataSource.requestEmpty(it)
		}
	}

}
