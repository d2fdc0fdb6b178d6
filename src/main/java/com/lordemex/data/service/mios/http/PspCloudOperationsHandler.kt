/*
 * Creates the PSP cloud Retrofit service from the config servers list. Each emission of that list
 * is filtered to hosts with role cloud, prefixed with psp-, and turned into a service whose
 * sessions start with an ApiCloudServiceSessionHeader. An empty cloud host list becomes an error
 * in the stream.
 */
package com.lordemex.data.service.mios.http

import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.retrofit.EzloPspCloudService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils
import com.lordemex.data.service.mios.http.retrofit.interceptors.ApiCloudServiceSessionHeader
import com.lordemex.data.service.mios.models.config.ServerData
import com.lordemex.data.service.mios.models.configuration.Configuration
import io.reactivex.Observable

class PspCloudOperationsHandler {

    private fun createCloudServiceFactory(servers: List<String>, configuration: Configuration) =
            MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(configuration, *servers.toTypedArray())
                    .setSessionStartHeaders(ApiCloudServiceSessionHeader(configuration))
                    .build()

    private fun getApiCloudServers(serversList: List<ServerData>?): List<String> {
        // A null list is treated as having no servers, which observeCloudServers then turns into
        // an error.
        if (serversList == null) {
            return mutableListOf()
        }
        // Blocks only over the in-memory list; for example, hosts a (role cloud) and b (another
        // role) give [a].
        return Observable.fromIterable(serversList)
                .filter { "cloud" == it.role }
                .map(ServerData::host)
                .toList().blockingGet()
    }

    private fun observeCloudServers() =
            Injection.provideConfigServersHandler()
                    .serversListV2
                    .map { serversList ->
                        getApiCloudServers(serversList)
                    }
                    .map { cloudServers ->
                        if (cloudServers.isEmpty()) {
                            throw RuntimeException("Servers List is empty");
                        }
                        return@map cloudServers
                    }

    fun createPspCloudService(configuration: Configuration): Observable<EzloPspCloudService> =
            observeCloudServers()
                    .map { cloudServers ->
                        createCloudServiceFactory(cloudServers.map { "psp-$it" }, configuration)
                                .createService(EzloPspCloudService::class.java)
                    }
}
