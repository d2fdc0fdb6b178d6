/*
 * Runs cloud API requests through one shared Retrofit service that is built asynchronously from
 * the configured server list. At construction, servers with the role cloud become hosts prefixed
 * with api-, and a round-robin service is built and pushed into a BehaviorSubject. Each public
 * call waits for the cached service, sends its request, and unwraps the CloudResponse envelope
 * into the caller's type or into an error. If the build fails, the subject is errored and
 * replaced, and the next call starts a new build.
 */
package com.lordemex.data.service.mios.http

import com.fasterxml.jackson.core.type.TypeReference
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.retrofit.EzloApiCloudService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils
import com.lordemex.data.service.mios.http.retrofit.interceptors.ApiCloudServiceSessionHeader
import com.lordemex.data.service.mios.http.retrofit.interceptors.RoundRobinRetryInterceptor
import com.lordemex.data.service.mios.models.cloud.common.CloudError
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest
import com.lordemex.data.service.mios.models.cloud.common.CloudResponse
import com.lordemex.data.service.mios.models.config.ServerData
import com.lordemex.data.service.mios.models.configuration.Configuration
import com.lordemex.data.utils.Json

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

private const val X_APP_HEADERS = "X-App"

internal class ApiCloudOperationsHandler(val configuration: Configuration) : ApiCloudOperation {
    /**
     * Assigned in initApiCloudService from init, so it is set before any public call can read it.
     */
    private lateinit var subscription: Disposable

    /**
     * The round-robin interceptor writes the host it switches to here through the server-change
     * listener.
     */
    private var currentServerUsed: String? = null

    /**
     * Caches the built service so later subscribers get it at once. It is a var because a subject
     * that has received onError cannot emit again and must be replaced.
     */
    private var apiCloudServiceObservable = BehaviorSubject.create<EzloApiCloudService>()

    init {
        initApiCloudService(configuration)
    }

    private fun createCloudService(configuration: Configuration, serverChangeListener: RoundRobinRetryInterceptor.ServerChangeListener): Observable<EzloApiCloudService> {
        return Injection.provideConfigServersHandler()
                .serversListV2
                .map { servers -> getApiCloudServers(servers) }
                .map { apiCloudServers ->
                    if (apiCloudServers.isEmpty()) {
                        // Throwing inside map turns an empty or null server list into onError,
                        // which reaches the error branch of initApiCloudService.
                        throw RuntimeException("Servers List is empty")
                    }
                    createCloudService(apiCloudServers, configuration, serverChangeListener)
                }
    }

    private fun createHeaders(configuration: Configuration): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put(X_APP_HEADERS, configuration.authConfiguration.xAppCloudHeader)
        }
    }

    /**
     * Keeps only servers whose role is exactly cloud and prefixes each host, so host h becomes
     * api-h. A null list yields an empty list, and blockingGet is safe here because fromIterable
     * over a list completes synchronously.
     */
    private fun getApiCloudServers(serversList: List<ServerData>?): List<String> {
        return serversList?.let {
            Observable.fromIterable(it)
                    .filter { serverData -> "cloud" == serverData.role }
                    .map { server -> "api-" + server.host }
                    .toList()
                    .blockingGet()
        } ?: ArrayList()
    }

    private fun <R> handleCloudResponse(response: CloudResponse<Any>, resultType: TypeReference<R>): Observable<R> {
        // The untyped data is serialized back to JSON so that it can be parsed again as either the
        // caller's type or CloudError.
        val responseDataString = Json.get().toJson(response.data)
        // A status of 1 marks success. Any other status, including null, is read as a CloudError,
        // and only its errorText is passed on.
        return if (response.status == "1") {
            try {
                Observable.just(Json.get().fromJson<R>(responseDataString, resultType))
            } catch (e: IOException) {
                Observable.error<R>(e)
            }
        } else {
            val error = Json.get().fromJson<CloudError>(responseDataString, CloudError::class.java)
            Observable.error<R>(Throwable(error.errorText))
        }
    }

    private fun initApiCloudService(configuration: Configuration) {
        subscription = createCloudService(configuration) { currentServerUsed = it }
                .subscribe({ miosRestService ->
                    apiCloudServiceObservable.onNext(miosRestService)
                }) { throwable ->
                    apiCloudServiceObservable.onError(throwable)
                    apiCloudServiceObservable = BehaviorSubject.create()
                }
    }

    /**
     * Subscribing to the subject before the rebuild check means a waiting caller receives the new
     * service when it arrives. take(1) uses exactly one service instance and lets the operation
     * complete.
     */
    private fun <T> wrapApiCloudOperation(operation: Function<EzloApiCloudService, Observable<T>>): Observable<T> {
        val wrappedOp = apiCloudServiceObservable
                .take(1)
                .flatMap { operation.apply(it) }
        // A rebuild starts only when no service has been cached and the previous build has
        // finished, since the lambda observer is disposed after onError. This prevents two builds
        // running at once.
        if (apiCloudServiceObservable.value == null) {
            if (subscription.isDisposed) {
                initApiCloudService(configuration)
            }
        }
        return wrappedOp
    }

    override fun <R> getApiCloudService(request: CloudRequest<Any>, resultType: TypeReference<R>): Observable<R> {
        return wrapApiCloudOperation(Function { ezloApiCloudService ->
            val requestString = Json.get().toJson(request)
            ezloApiCloudService.getApiCloud(requestString)
                    .flatMap { response -> handleCloudResponse(response, resultType) }
        })
    }

    override fun <R> getCloudCameraPreview(streamId: String, resultType: TypeReference<R>): Observable<R> {
        return wrapApiCloudOperation(Function { apiCloud -> apiCloud.getCameraPreview(streamId).flatMap { response -> handleCloudResponse(response, resultType) } })
    }

    override fun <R> postApiCloudService(request: CloudRequest<Any>, resultType: TypeReference<R>): Observable<R> {
        return wrapApiCloudOperation(Function { apiCloud -> apiCloud.postApiCloud(request).flatMap({ response -> handleCloudResponse(response, resultType) }) })
    }

    private fun createCloudService(storageServers: List<String>,
                                   configuration: Configuration,
                                   serverChangeListener: RoundRobinRetryInterceptor.ServerChangeListener): EzloApiCloudService {
        // The server list is spread as varargs, so the factory receives every api- host for
        // round-robin retries.
        return MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(configuration, *storageServers.toTypedArray())
                .setSessionStartHeaders(ApiCloudServiceSessionHeader(configuration))
                .setServerChangeListener(serverChangeListener)
                .setHeaders(createHeaders(configuration))
                .build()
                .createService(EzloApiCloudService::class.java)
    }
}
