/*
 * Obtains JWT tokens from the cloud through a lazily built service. Unlike
 * ApiCloudOperationsHandler, it uses the bare cloud hosts, adds no X-App header, and uses its own
 * session-header policy. Construction starts a build whose result is cached in a BehaviorSubject.
 * Each call takes that service once, and after a failed build the next call triggers a rebuild.
 */
package com.lordemex.data.service.mios.http

import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.retrofit.EzloCloudService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils
import com.lordemex.data.service.mios.http.retrofit.interceptors.DefaultSessionStartHeader
import com.lordemex.data.service.mios.http.retrofit.interceptors.RoundRobinRetryInterceptor
import com.lordemex.data.service.mios.models.config.ServerData
import com.lordemex.data.service.mios.models.configuration.Configuration

import io.reactivex.subjects.BehaviorSubject

import okhttp3.Interceptor

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.util.ArrayList

internal class CloudOperationsHandler(val configuration: Configuration) : CloudOperations {
    private lateinit var subscription: Disposable

    private var currentServerUsed: String? = null

    /**
     * Replaced after an error, because a BehaviorSubject that has received onError emits nothing
     * further to new subscribers.
     */
    private var cloudServiceObservable = BehaviorSubject.create<EzloCloudService>()

    init {
        initCloudService(configuration)
    }

    private fun createCloudService(
        configuration: Configuration,
        serverChangeListener: RoundRobinRetryInterceptor.ServerChangeListener
    ): Observable<EzloCloudService> {
        return Injection.provideConfigServersHandler()
            .serversListV2
            .map { servers -> getCloudServers(servers) }
            .map { cloudServers ->
                if (cloudServers.isEmpty()) {
                    // An empty host list becomes onError, which the error branch of
                    // initCloudService handles by swapping in a new subject.
                    throw RuntimeException("Servers List is empty")
                }
                createCloudService(cloudServers, configuration, serverChangeListener)
            }
    }

    /**
     * Hosts of servers with the role cloud are used as they are, with no prefix. A null input
     * gives an empty list, which later fails the build.
     */
    private fun getCloudServers(serversList: List<ServerData>?): List<String> {
        return serversList?.let {
            Observable.fromIterable(it)
                .filter { serverData -> "cloud" == serverData.role }
                .map { server -> server.host }
                .toList()
                .blockingGet()
        } ?: ArrayList()
    }

    private fun initCloudService(configuration: Configuration) {
        subscription = createCloudService(configuration) { currentServerUsed = it }
            .subscribe(
                { miosRestService ->
                    cloudServiceObservable.onNext(miosRestService)
                },
                { throwable ->
                    cloudServiceObservable.onError(throwable)
                    // Callers already waiting get the error, and any call made after this line
                    // waits on the new subject for the next build.
                    cloudServiceObservable = BehaviorSubject.create()
                }
            )
    }

    private fun <T> wrapCloudOperation(operation: Function<EzloCloudService, Observable<T>>): Observable<T> {
        val wrappedOp = cloudServiceObservable
            .take(1)
            .flatMap { operation.apply(it) }
        // A new build starts only when nothing is cached and the earlier build's observer has
        // terminated and is therefore disposed.
        if (cloudServiceObservable.value == null) {
            if (subscription.isDisposed) {
                initCloudService(configuration)
            }
        }
        return wrappedOp
    }

    override fun getJWTToken(): Observable<CloudOperations.Token> {
        return wrapCloudOperation(Function { ezloCloudService ->
            ezloCloudService.getJWTToken()
        })
    }

    private fun createCloudService(
        storageServers: List<String>,
        configuration: Configuration,
        serverChangeListener: RoundRobinRetryInterceptor.ServerChangeListener
    ): EzloCloudService {
        // Every cloud host is passed as varargs so that the round-robin interceptor can switch
        // among them and report the change to the listener.
        return MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(configuration, *storageServers.toTypedArray())
            .setSessionStartHeaders(CloudServiceSessionHeader())
            .setServerChangeListener(serverChangeListener)
            .build()
            .createService(EzloCloudService::class.java)
    }

    /**
     * This session policy sends no session header to any host but does ask for MMS auth headers.
     */
    private class CloudServiceSessionHeader : DefaultSessionStartHeader() {
        override fun shouldAddSessionHeaderForHost(host: String): Boolean = false

        override fun shouldAddMMSAuthHeaders(): Boolean = true

        /**
         * When asked to refresh the session, it returns the result of trySilentLogin and ignores
         * both chain and update.
         */
        override fun refreshSession(chain: Interceptor.Chain, update: Boolean): Boolean? {
            return trySilentLogin()
        }
    }
}
