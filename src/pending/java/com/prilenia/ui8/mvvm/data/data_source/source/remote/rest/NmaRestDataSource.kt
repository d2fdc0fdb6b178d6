package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest

import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.ApiRest
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request.WifiCredentials
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.AtomStatus
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.CredentialsAccepted
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.Networks
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult
import g.a.y

class NmaRestDataSource(private val restDataSource: RestDataSource) {

	fun atomDisconnect(): y<Networks>? {
		return ApiRest.atomApiService?.atomDisconnect()
			?.let { restDataSource.request(Networks::class.java, it) }
	}

	fun atomNetworks(): y<Networks>? {
		return ApiRest.atomApiService?.atomWifiPoints()
			?.let { restDataSource.request(Networks::class.java, it) }
	}

	fun atomStatus(): y<AtomStatus>? {
		return ApiRest.atomApiService?.atomStatus()
			?.let { restDataSource.request(AtomStatus::class.java, it) }
	}

	fun sendWifiCredentialsForAtom(wifiCredentials: WifiCredentials): y<CredentialsAccepted>? {
		return ApiRest.atomApiService?.sendWifiCredentialsAtom(wifiCredentials)
			?.let { restDataSource.request(CredentialsAccepted::class.java, it) }
	}

	fun finishWifiSetup(): y<RestResult>? {
		return ApiRest.atomApiService?.finishConnectionToNetwork()?.let {
			restDataSource.requestEmpty(it)
		}
	}

}
