/*
 * Adds a bearer token to cloud requests. getRequestWithHeaders sets Authorization: Bearer with the
 * session stored for the request host. refreshSession fetches a new JWT through a
 * CloudOperationsHandler built from the configuration, then stores it under that host in
 * sessionKeys. The host check, the session lookup and sessionKeys come from
 * DefaultSessionStartHeader.
 */
package com.lordemex.data.service.mios.http.retrofit.interceptors

import com.lordemex.data.service.mios.http.CloudOperations
import com.lordemex.data.service.mios.http.CloudOperationsHandler
import com.lordemex.data.service.mios.models.configuration.Configuration

import io.reactivex.functions.Function
import io.reactivex.Observable

import okhttp3.Request
import okhttp3.Interceptor

class ApiCloudServiceSessionHeader(configuration: Configuration) : DefaultSessionStartHeader() {

    private var cloudOperations: CloudOperations = CloudOperationsHandler(configuration)

    private fun addSessionHeader(host: String, requestBuilder: Request.Builder) : Request.Builder {
        var requestBuilderWithHeader = requestBuilder

        if (shouldAddSessionHeaderForHost(host)) {
            val sessionValue = getSessionForHost(host)
            if (sessionValue != null) {
                // header() replaces any existing Authorization value instead of adding a second
                // one. If no session is stored for the host, the request goes out unchanged.
                requestBuilderWithHeader = requestBuilderWithHeader.header("Authorization", "Bearer $sessionValue")
            }
        }
        return requestBuilderWithHeader
    }

    override fun getRequestWithHeaders(chain: Interceptor.Chain): Request {
        val request = chain.request()

        return addSessionHeader(host = request.url.host,
            requestBuilder = request.newBuilder()).build()
    }

    /**
     * Blocks the calling thread until the first token or error arrives. Any error is printed and
     * reported as false, and the update flag is not used.
     */
    override fun refreshSession(chain: Interceptor.Chain, update: Boolean): Boolean {
        return executeCloudOperation { it.getJWTToken() }
            .map { sessionKeys[chain.request().url.host] = it.token; true }
            .doOnError { error -> error?.printStackTrace() }
            .onErrorReturn { false }
            .blockingFirst()
    }

    /**
     * Runs the given call against the handler created from the configuration.
     */
    fun <T> executeCloudOperation(operation: Function<CloudOperations, Observable<T>>): Observable<T> =
        callObservableInterface(operation, cloudOperations)

    private fun <T, I> callObservableInterface(operation: Function<I, Observable<T>>, interfaceImplementation: I?): Observable<T> =
        if (interfaceImplementation == null) {
            Observable.error(Throwable())
        } else {
            operation.apply(interfaceImplementation)
        }
}
